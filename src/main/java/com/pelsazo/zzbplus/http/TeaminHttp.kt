/*
 * Builds HttpReq objects for one backend and for arbitrary URLs. The base URL comes from
 * httpServer and the ports when httpServer is set, otherwise from cfg. The teamin builders attach
 * login-session parameters from DsClass, install a GZIP keep-alive connection factory and a parser
 * for the JSON envelope, and pass the request to DsHttp.httpMsgProg before returning it.
 * parseHttpRes unwraps that envelope's "dat" into the requested type. httpPlain instead form-posts
 * req.paras and parses the raw body.
 */
package com.pelsazo.zzbplus.http

import android.util.Log

import com.pelsazo.ds.DsClass
import com.pelsazo.ds.DsHttp
import com.pelsazo.ds.db.db_base
import com.pelsazo.zzbplus.cfg

import rxaa.df.ExceptionCode
import rxaa.df.HttpEx
import rxaa.df.HttpReq
import rxaa.df.Json
import rxaa.df.MsgException
import rxaa.df.Pack

import org.json.JSONArray
import org.json.JSONObject

object TeaminHttp {


    val httpUrl: String
        get() =
            if(DsHttp.enableTest=="211")"http://203.0.113.10:8080" else
            if (httpServer.length == 0)
                cfg.host
            else
                "http://$httpServer:$httpPort"

    /**
     * Unlike httpUrl, this ignores the test flag and uses httpPort2.
     */
    val httpsUrl: String
        get() = if (httpServer.length == 0)
            cfg.host2
        else
            "https://$httpServer:$httpPort2"

    /**
     * It is read each time a request is built, so a change only affects requests created
     * afterwards.
     */
    var httpServer: String = ""

    /**
     * Only used when httpServer is non-empty; left at 0 the URL ends in ":0".
     */
    var httpPort: Long = 0
    var httpPort2: Long = 0


    /**
     * The reified T supplies the element class for the list, and the array argument only drives
     * type inference.
     */
    private inline fun <reified T>  teamin(route: String, array: java.util.ArrayList<T>): HttpReq<java.util.ArrayList<T>> {
        return teamin(route, java.util.ArrayList::class.java as Class<java.util.ArrayList<T>>, T::class.java)
    }

    /**
     * arrayType is needed only when respClass is ArrayList, to type its elements.
     */
    fun <T>  teamin(route: String, respClass: Class<T>, arrayType: Class<*>? = null): HttpReq<T> {
        val req = HttpReq<T>()
        req.url = this.httpUrl + route
        // uid is part and occn concatenated as strings.
        req.paras["uid"] = DsClass.getInst().loginRes.part + DsClass.getInst().loginRes.occn
        req.paras["cid"] = DsClass.getInst().loginRes.occn
        req.paras["sid"] = DsClass.getInst().loginRes.osid
        req.paras["ssn"] = DsClass.getInst().loginRes.ossn
        // getJSONObject throws if the session object has no "session" entry, and a missing "comi"
        // becomes an empty string.
        req.paras["comi"] = DsClass.getInst().d.getJSONObject("session").optString("comi")
        req.paras["device"] = Pack.getDeviceID()
        req.setOnNewHttpEx {
            HttpEx(req.url).setAcceptGZIP().setKeepAlive()
        }
        req.setParseResp { respCont: String, resCode: Int ->
            when (resCode) {
                200 -> {
                    // request parameters carry session credentials, so they are not logged
                    Log.i("#######resp", "##" + req.acti + "##" + req.url)
                    Log.i("#######resp", respCont)

                    parseHttpRes(respCont, respClass, arrayType) as T
                }
                1, -1 ->
                    throw MsgException("网络异常:" + resCode, ExceptionCode.statusCodeError, false)
                else -> throw MsgException("网络异常:" + resCode, ExceptionCode.statusCodeError)
            }
        }
        DsHttp.httpMsgProg(req)
        return req
    }

    /**
     * Same as teamin but without uid, and every non-200 code takes the same exception path.
     */
    fun <T> teamin1(route: String, respClass: Class<T>, arrayType: Class<*>? = null): HttpReq<T> {
        val req = HttpReq<T>()
        req.url = this.httpUrl + route
        req.paras["cid"] = DsClass.getInst().loginRes.occn
        req.paras["sid"] = DsClass.getInst().loginRes.osid
        req.paras["ssn"] = DsClass.getInst().loginRes.ossn
        req.paras["comi"] = DsClass.getInst().d.getJSONObject("session").optString("comi")
        req.paras["device"] = Pack.getDeviceID()
        req.setOnNewHttpEx {
            HttpEx(req.url).setAcceptGZIP().setKeepAlive()
        }
        req.setParseResp { respCont: String, resCode: Int ->
            if (resCode != 200)
                throw MsgException("网络异常:" + resCode, ExceptionCode.statusCodeError)

            // request parameters carry session credentials, so they are not logged
            Log.i("#######resp", "##" + req.acti + "##" + req.url)
            Log.i("#######resp", respCont)

            parseHttpRes(respCont, respClass, arrayType)
        }
        DsHttp.httpMsgProg(req)
        return req
    }


    fun <T> parseHttpRes(respCont: String, respClass: Class<T>, arrayType: Class<*>? = null): T
    {

        val jsonRes = JSONObject(respCont)
        Log.i("##parseHttpRes", jsonRes.toString())
        // optInt yields 0 when "status" is absent, so an envelope without it is rejected too.
        if (jsonRes.optInt("status") == 0) {
            throw MsgException(jsonRes.optString("msg"))
        } else {

            // String、long、List<T>单独处理

            val res= if (respClass == String::class.java)
                (jsonRes.optString("dat") as T)
            else if (respClass == Long::class.java)
                // optLong yields 0 when "dat" is missing or not numeric.
                java.lang.Long(jsonRes.optLong("dat")) as T
            else if (respClass == java.util.ArrayList::class.java)
                    Json.jsonToObj(jsonRes.optJSONArray("dat"), java.util.ArrayList<T>(), arrayType) as T
            else {
                // Any object response carrying push_id updates db_base.newPomeloUid as a side
                // effect. If "dat" exists but is not an object, getJSONObject throws here.
                if (jsonRes.has("dat") && jsonRes.getJSONObject("dat").has("push_id")) {
                    db_base.newPomeloUid = jsonRes.getJSONObject("dat").getString("push_id")
                }
                // respClass must have a no-argument constructor for newInstance.
                Json.jsonToObj(jsonRes.optJSONObject("dat"),respClass.newInstance());
            }

            return res
        }
    }

    private inline fun <reified T> httpPlain(url: String, respClass: java.util.ArrayList<T>): HttpReq<java.util.ArrayList<T>> {
        return httpPlain(url, respClass, T::class.java);
    }

    /**
     * respClass is an instance that gets filled, not a Class.
     */
    fun <T>  httpPlain(url: String, respClass: T, arrayType: Class<*>? = null): HttpReq<T> {

        val req = HttpReq<T>()
        req.url = url
        req.setOnNewHttpEx { HttpEx(url).setAcceptGZIP().setKeepAlive() }
        // The lambda reads req.paras when it runs, not when the request is built.
        req.setPostContent { http: HttpEx ->
            http.setContentTypeForm()
            HttpEx.objToForm(req.paras)
        }
        req.setParseResp { respCont: String, resCode: Int ->
            when (resCode) {
                200 -> {
                    // With arrayType the whole body must be a JSON array. Otherwise a non-String
                    // template is filled from the body, and a null or String template returns the
                    // body as is.
                    if (arrayType != null) {
                        //map转对象
                        (Json.jsonToObj(JSONArray(respCont), java.util.ArrayList<Any>(), arrayType)) as T
                    } else
                        if (respClass != null && respClass !is String) Json.jsonToObj(respCont, respClass) else respCont as T
                }
                -1 ->
                    throw MsgException("网络异常: "+respCont)
                else -> throw MsgException("网络异常:" + resCode, ExceptionCode.statusCodeError)
            }
        }
        DsHttp.httpMsgProg(req)
        return req
    }
}
