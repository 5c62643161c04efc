/*
 * Sends HTTP requests to a configurable host and turns each reply into a PomeRespMsg. sendJson
 * builds a local send() that builds the URL, logs the request and response to http.txt, turns
 * non-200 codes and exceptions into status-0 messages, and parses the body according to respClass.
 * With no callback, send() runs on the caller's thread and its result is returned. With a
 * callback, it runs on the one-thread getPool, so such requests run one at a time in order. The
 * callback is then posted to the UI thread, and the caller gets an empty placeholder back at once.
 */
package com.alvevex.pomelopush

import com.pelsazo.ds.DsHttp
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject
import rxaa.df.HttpEx
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.plus

object PomeHttp {

    val httpLogFile: File get() = df.getFileDir() + "/http.txt"
    //接口url地址

    var host = ""
    /**
     * Has a single thread, so queued requests and tasks passed to run() never overlap.
     */
    val getPool = Executors.newFixedThreadPool(1)

    var Charset = "UTF-8"
        private set


    init {
        if (DsHttp.getEnableTest().equals("218")) {
            host = "http://203.0.113.10:6100"
        } else if (DsHttp.getEnableTest().equals("211")) {
            host = "http://203.0.113.10:6100"
        } else if (DsHttp.getEnableTest().equals("zs")) {
            host = "http://203.0.113.20:6100"
        }
        // The value chosen from the test setting is passed to DsHttp.setting under "pomehost", and
        // its return value becomes the final host.
        host = DsHttp.setting("pomehost", host)
        Charset = "UTF-8"
    }


    fun <T> sendJson(respClass: Class<T>,
                     paras: Map<String, Any?>,
                     url: String,
                     res: ((PomeRespMsg<T>) -> Unit)?,
                     isPost: Boolean = true,
                     faildMsg: Boolean = true,
                     arrayType: Class<*>? = null): PomeRespMsg<T> {

        fun send(): PomeRespMsg<T> {
            // Shadows the url parameter and reads host at call time, so a changed host applies to
            // later requests.
            var url = host + url

            val content: String
            try {

                // GET puts the parameters in the query string, with no "?" if the map is empty;
                // POST sends the map as a JSON body instead.
                if (!isPost && paras.size > 0) {
                    url += "?" + HttpEx.urlEncode(paras, Charset)
                }


                val http = HttpEx(url).setAcceptGZIP().setKeepAlive()
                if (isPost) {
                    val json = Json.objToJson(paras, false)

                    df.writeLog("post:\r\n$url\r\n$json", httpLogFile)

                    http.setContentTypeJSON()
                    http.post(json)
                } else {
                    df.writeLog("get:\r\n" + url, httpLogFile)
                    http.get()
                }

                val code = http.respCode()
                // A non-200 reply is not read; for example, code 500 gives status 0 with a message
                // ending in ",500".
                if (code != 200) {
                    df.writeLog("resp code: " + code, httpLogFile)
                    return PomeRespMsg(0, "网络异常," + code)
                }
                content = http.respContent()

                df.writeLog("resp code: " + code + "\r\n" + content, httpLogFile)


            } catch (e: Throwable) {
                // Any throwable while connecting or reading becomes a status-0 result instead of
                // propagating.
                df.logException(e, false)
                return PomeRespMsg(0, "链接失败,请检查网络!")
            }


            try {
                val json = JSONObject(content)

                val msg: PomeRespMsg<*>
                // Only the primitive long class matches the Long branch; ArrayList uses arrayType
                // for its elements. Any other class is built with newInstance, so it needs a
                // no-argument constructor, and is filled from the "dat" object.
                if (respClass == String::class.java) {
                    msg = PomeRespMsg(status = json.optInt("status"), msg = json.optString("msg"), dat = json.optString("dat"))
                } else if (respClass == Long::class.javaPrimitiveType) {
                    msg = PomeRespMsg(status = json.optInt("status"), msg = json.optString("msg"), dat = json.optLong("dat"))
                } else if (respClass == ArrayList::class.java) {
                    val lst = Json.jsonToObj(json.optJSONArray("dat"), arrayListOf<Any?>(), arrayType)
                    msg = PomeRespMsg(status = json.optInt("status"), msg = json.optString("msg"), dat = lst)
                } else {
                    msg = PomeRespMsg(status = json.optInt("status"), msg = json.optString("msg"),
                            dat = Json.jsonToObj(json.optJSONObject("dat"), respClass.newInstance()))
                }


                return msg as PomeRespMsg<T>

            } catch (e: Throwable) {
                df.logException(e, false)

                return PomeRespMsg(0, "网络异常:" + e.message)
            }
        }

        // In the synchronous path no failure message is shown; the caller must check the result
        // itself.
        if (res == null) {
            return send()
        }

        df.runOnPool(getPool) {
            val msg = send()

            // When faildMsg is set, a failure is only displayed, with an empty message replaced
            // first, and res is never called.
            if (faildMsg && msg.failed()) {
                if (msg.msg.equals("")) {
                    msg.msg = "网络异常"
                }

                df.msg(msg.msg)
                return@runOnPool
            }


            df.runOnUi {
                res(msg)
            }

        }
        return PomeRespMsg()
    }

    /**
     * 从获取 ArrayList
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> sendArray(
            paras: Map<String, Any?>,
            url: String,
            noinline res: ((PomeRespMsg<ArrayList<T>>) -> Unit)?,
            isPost: Boolean = true,
            faildMsg: Boolean = true): PomeRespMsg<ArrayList<T>> {

        // Passes T's class as arrayType so that each list element is converted to T.
        return sendJson(ArrayList::class.java as Class<ArrayList<T>>, paras,
                url, res, isPost, faildMsg, T::class.java)
    }

    /**
     * 获取返回结果为 T 类型的对象
     */
    private inline fun <reified T> send(
            paras: Map<String, Any?>,
            url: String,
            noinline res: ((PomeRespMsg<T>) -> Unit)?,
            isPost: Boolean = true,
            faildMsg: Boolean = true): PomeRespMsg<T> {

        return sendJson(T::class.java, paras, url, res, isPost, faildMsg)
    }


    /**
     * Queues func behind any pending requests on the same single thread.
     */
    fun run(func: () -> Unit) {
        df.runOnPool(getPool, func)
    }


}
