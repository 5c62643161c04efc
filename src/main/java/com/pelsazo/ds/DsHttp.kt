package com.pelsazo.ds

import com.pelsazo.zzbplus.Application
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.Properties
import org.json.JSONArray
import org.json.JSONObject
import rxaa.df.Crypt
import rxaa.df.ExceptionCode
import rxaa.df.HttpReq
import rxaa.df.Json
import rxaa.df.MsgException
import rxaa.df.df

/**
 * Requests to the main server: form "cmd, appid, param, upr, stamp, md" posted to [host], answer
 * {"ret": …} (refused: {"err": {"errmsg"}}).
 *
 * Addresses are settings: the JVM system property "hyquick.<key>" when a run sets one, else the key
 * in assets/client_config.properties; all derive from the base address URL by default.
 */
object DsHttp {

    private const val SESSION_OUT = "session已经失效，请进行重新登录!"

    private var props: Properties? = null

    @JvmStatic
    fun setting(key: String, def: String): String {
        System.getProperty("hyquick.$key")?.let { return it }
        var p = props
        if (p == null) {
            val cont = Application.getContext() ?: return def
            p = Properties()
            try {
                cont.assets.open("client_config.properties").use { p.load(InputStreamReader(it, "UTF-8")) }
            } catch (e: Exception) {
            }
            props = p
        }
        val v = p.getProperty(key)
        return if (v.isNullOrEmpty()) def else v
    }

    //服务器根地址, 例如 http://127.0.0.1:8080
    val baseUrl: String get() = setting("URL", "").trimEnd('/')

    //接口地址 (以 open/? 结尾)
    @JvmStatic
    val host: String get() = setting("dshost", "$baseUrl/open/?")

    val webhost: String get() = setting("webhost", baseUrl)

    //晨会接口
    val chhostjava: String get() = setting("chhostjava", baseUrl)

    //OSS 上传完成后的回调地址
    val osscallback: String get() = setting("osscallback", "$baseUrl/open/osscallback.xt")

    //OSS 地址 (bucket 在路径中)
    val ossendpoint: String get() = setting("ossendpoint", baseUrl)

    //"zs" 正式, "211"/"218"… 测试
    val enableTest: String @JvmName("enableTestValue") get() = setting("enableTest", "zs")

    @JvmStatic
    fun getEnableTest(): String = enableTest

    /**
     * The request's progress dialog and messages go to the screen in front.
     */
    @JvmStatic
    fun httpMsgProg(req: HttpReq<*>) {
        req.activity(df.getCurrentActivity())
    }

    @JvmStatic
    fun <T> req(cmd: String, respObj: T): HttpReq<T> {
        val req = HttpReq<T>()
        req.url = host
        req.postContent = { http ->
            http.setContentTypeForm()
            form(cmd, req.paras)
        }
        req.parseResp = { resp, code -> parse(cmd, req, respObj, resp, code) }
        httpMsgProg(req)
        return req
    }

    //md = md5(param + stamp + upr + cmd + appkey)
    private fun form(cmd: String, paras: Map<String, Any?>): String {
        val param = paras[apiDS.PARAM]?.toString() ?: "{}"
        val upr = paras[apiDS.UPR]?.toString() ?: "{}"
        val stamp = HttpUtil.getTime()
        val md = Crypt.getMD5(param + stamp + upr + cmd + HttpUtil.appkey)
        return "cmd=" + enc(cmd) + "&appid=" + enc(HttpUtil.appid) + "&param=" + enc(param) +
                "&upr=" + enc(upr) + "&stamp=" + stamp + "&md=" + md
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(cmd: String, req: HttpReq<T>, respObj: T, resp: String, code: Int): T {
        if (code != 200)
            throw MsgException("网络异常:$code", ExceptionCode.statusCodeError)
        val json = JSONObject(resp)
        json.optJSONObject("err")?.let { throw MsgException(it.optString("errmsg")) }
        val ret = json.opt("ret") ?: throw MsgException("网络异常:no ret")

        if (cmd != "user.login" && ret is JSONObject && ret.optJSONObject("err")?.optString("errmsg") == SESSION_OUT) {
            // session lost: log in again; a page's data request is sent again (ApiDsRereq)
            val acti = req.acti
            if (cmd == "fdp.getfdp" && acti != null) {
                apiDS.autoLogin().hideProg().ok(ApiDsRereq(cmd, req.paras, acti))
            } else {
                DsClass.getInst().loginRes.sid = ""
                throw MsgException(SESSION_OUT)
            }
        }

        return when (respObj) {
            is JSONObject -> ret as? JSONObject ?: throw MsgException("网络异常:ret")
            is JSONArray -> ret as? JSONArray ?: throw MsgException("网络异常:ret")
            is String -> ret.toString()
            else -> Json.jsonToObj(ret as? JSONObject ?: throw MsgException("网络异常:ret"), respObj)
        } as T
    }
}
