/*
 * Builds HttpReq objects for the server at cfg.ZZBhost2 and sets how each one posts its body and
 * parses its reply. crm and crmZZB both finish through httpZZB, which installs a GZIP keep-alive
 * connection factory and a JSON parser, then passes the request to DsHttp.httpMsgProg. crmSyncD
 * starts from crm, then changes the URL, adds session fields and replaces the parser. Its parser
 * reads a file name from the reply, and unzipMD downloads and decompresses that file.
 */
package com.pelsazo.zzbplus.http

import com.pelsazo.ds.DsClass
import com.pelsazo.ds.DsHttp
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.SyncFileMd
import com.pelsazo.zzbplus.util.MD
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject
import rxaa.df.Crypt
import rxaa.df.ExceptionCode
import rxaa.df.HttpEx
import rxaa.df.HttpReq
import rxaa.df.Json
import rxaa.df.MsgException
import rxaa.df.df
import rxaa.df.readToString

/**
 * ZZB请求
 */
object ZZBHttp {


    val urlInf2 = "/inf2/api.xt"

    val urlInf2ZZB = "/inf2/zzbapi.xt"


    /**
     * Example: filemd "abc" gives cfg.ZZBhost2 + "/system/mpinf_down.xt?abc.gz".
     */
    fun urlFilemd(filemd: String): String { //{ZZBhost2}/system/mpinf_down.xt?${filemd}.gz
        return cfg.ZZBhost2 + "/system/mpinf_down.xt?" + filemd + ".gz"
    }

    val urlSyncD = "/inf/sync/d.xt?sys=1"


    val urlSyncU = "/inf/sync/u.xt?sys=1"


    val urlIndex = "/inf2/index.xt"


    @JvmStatic
    val shake = "/inf2/zzb_shake.xt"


    @JvmStatic
    val confirm = "/inf2/zzb_shake_confirm.xt"


    @JvmStatic
    fun <T : Any> crm(cmd: String, respObj: T): HttpReq<T> {
        val req = HttpReq<T>()

        // The request text is logged by hand inside postContent instead, and httpZZB is asked to
        // log replies.
        req.httpLog = false

        req.url = cfg.ZZBhost2 + ZZBHttp.urlInf2

        req.paras[("cmd")] = cmd

        // The body is built only when posted, so parameters that crmSyncD adds after crm returns
        // are included. The form string is passed through MD.decode with cfg.key and cfg.action,
        // stripped of newlines and URL-encoded as the single action field.
        req.postContent = { http ->
            http.setContentTypeForm()
            val str = HttpEx.objToForm(req.paras) + req.extParas
            df.writeLog("post:\r\n${req.url}\r\naction:\r\n" + str, HttpReq.getHttpLogFile())

            "action=" + URLEncoder.encode(MD.decode(str, cfg.key, cfg.action).replace("\n", ""), http.charset)
        }

        httpZZB(req, respObj, true)

        return req
    }

    fun <T : Any> crmSyncD(cmd: String, respObj: T, respSubType: Class<*>? = null): HttpReq<T> {

        // This keeps crm's encoded body and connection factory; the url and parseResp set by crm
        // are overwritten below.
        val req = crm(cmd, respObj)

        req.url = cfg.ZZBhost2 + urlSyncD

        req.paras["sid"] = cfg.userDat.getsid()
        req.paras["ssn"] = cfg.userDat.getssn()
        req.paras["ccn"] = cfg.userDat.getccn()
        // This parser replaces the one from httpZZB, so no ok/errmsg check happens. The reply JSON
        // only names a file, and the file's text is mapped according to respObj: with respSubType,
        // a List is filled from a JSON array and a HashMap from a JSON object. Without
        // respSubType, a String respObj gets the raw text and any other object is filled from a
        // JSON object.
        req.parseResp = { respCont, i ->
            if (i == 200) {

                df.writeLog("resp code:$i\r\n$respCont", HttpReq.getHttpLogFile())

                val md = Json.jsonToObj(respCont, SyncFileMd())

                val respText = unzipMD(md.filemd)

                if (respSubType != null) {

                    when (respObj) {
                        is List<*> -> {

                            val jsonObj = JSONArray(respText)

                            df.writeLog("resp:\r\n$jsonObj", HttpReq.getHttpLogFile())

                            Json.jsonToObj(jsonObj, respObj as MutableList<*>, respSubType) as T
                        }
                        is HashMap<*, *> -> {

                            val jsonObj = JSONObject(respText)

                            df.writeLog("resp:\r\n$jsonObj", HttpReq.getHttpLogFile())

                            Json.jsonToObj(jsonObj, respObj as HashMap<String, *>, respSubType) as T
                        }
                        else -> {
                            // Any other respObj type is returned unfilled when respSubType is
                            // given.
                            respObj//出错
                        }
                    }

                } else {

                    when {
                        respObj is String -> {

                            df.writeLog("resp:\r\n$respText", HttpReq.getHttpLogFile())

                            respText as T
                        }
                        else -> {

                            val jsonObj = JSONObject(respText)

                            df.writeLog("resp:\r\n$jsonObj", HttpReq.getHttpLogFile())

                            Json.jsonToObj(jsonObj, respObj) as T
                        }
                    }
                }


            } else {
                throw MsgException("网络异常:$i", ExceptionCode.statusCodeError)
            }
        }



        return req
    }

    /**
     * 解压文件内容
     */
    internal fun unzipMD(filemd: String): String {
        // An empty name is rejected before any download is made.
        if (filemd.isEmpty()) {
            throw MsgException("网络异常:empty filemd")
        }

        val byteArrayOutput = ByteArrayOutputStream()

        // Every chunk is buffered in memory, then the whole body is gunzipped and read as text.
        HttpEx(ZZBHttp.urlFilemd(filemd)).get().respContent { byteArray, availableLen ->
            byteArrayOutput.write(byteArray, 0, availableLen)
        }

        return GZIPInputStream(ByteArrayInputStream(byteArrayOutput.toByteArray())).readToString()
    }






    fun <T : Any> crmZZB(cmd: String, respObj: T): HttpReq<T> {


        var req = HttpReq<T>()

        // Here cmd travels on the query string, and the body is the plain form of req.paras with
        // no MD encoding.
        req.url = cfg.ZZBhost2 + ZZBHttp.urlInf2ZZB + "?cmd=" + cmd

        // When not logged in, no credentials are sent. cr is computed over exactly this auth
        // string, so changing the field order or format changes cr.
        if(DsClass.getInst().loginRes.isLogin) {
            val auth = "sid=" + DsClass.getInst().loginRes.osid + "&ssn=" + DsClass.getInst().loginRes.ossn + "&ccn=" + DsClass.getInst().loginRes.occn

            val cr = Crypt.getMD5(auth)

            req.url += "&" + auth + "&cr=" + cr
        }


        req.postContent = { http ->
            http.setContentTypeForm()
            HttpEx.objToForm(req.paras)
        }

        httpZZB(req, respObj)


        return req
    }


    private fun <T : Any> httpZZB(req: HttpReq<T>, respObj: T, log: Boolean = false) {

        req.onNewHttpEx = {
            HttpEx(req.url).setAcceptGZIP().setKeepAlive()
        }

        req.parseResp = { respCont, i ->
            if (i == 200) {

                var jsonobj = JSONObject(respCont)

                if (log) {
                    df.writeLog("resp code: $i\r\n$jsonobj", HttpReq.getHttpLogFile())
                }

                // optInt returns 0 when ok is missing, so a reply without ok also fails and throws
                // errmsg, or an empty text if errmsg is absent.
                if (jsonobj.optInt("ok") == 0) {
                    throw MsgException(jsonobj.optString("errmsg"))
                }

                Json.jsonToObj(jsonobj, respObj) as T

            } else {
                throw MsgException("网络异常:$i", ExceptionCode.statusCodeError)
            }
        }
        DsHttp.httpMsgProg(req)
    }

}
