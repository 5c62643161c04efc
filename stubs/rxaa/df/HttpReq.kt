// Stands in for the rxaa helper library (rxaa.df), which no registry serves: an HTTP request whose answer is
// parsed into T on a pool thread and handed to ok { } / failed { } on the UI thread.
package rxaa.df

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class HttpReq<T> {

    companion object {
        private fun pool(): ExecutorService = Executors.newFixedThreadPool(1) { r -> Thread(r, "HttpReq").apply { isDaemon = true } }

        /** requests run here one after another */
        @JvmStatic
        var poolHttp: ExecutorService = pool()

        /** multipart uploads run here, so a long upload does not hold up the other requests */
        @JvmStatic
        var poolUpload: ExecutorService = pool()

        @JvmStatic
        fun getHttpLogFile(): File = File(df.getFileDir(), "http.txt")

        private val ui = Handler(Looper.getMainLooper())
    }

    var Charset = "UTF-8"
    var url = ""
    var isPost = true

    /** request parameters: a JSON body by default, the query string with [isGET] */
    var paras = HashMap<String, Any?>()

    /** a ready "k=v&..." string added to the query string of a GET */
    @set:JvmName("setExtParasVar")
    var extParas = ""

    fun setExtParas(ext: String): HttpReq<T> {
        extParas = ext
        return this
    }

    fun isGET(): HttpReq<T> {
        isPost = false
        return this
    }

    /** puts one request parameter */
    fun minus(key: String, value: Any?): HttpReq<T> {
        paras[key] = value
        return this
    }

    /** whether a failure is shown to the user (as a toast) */
    var failMsg = true

    fun hideMsg(): HttpReq<T> {
        failMsg = false
        return this
    }

    /** whether a progress dialog is shown on [acti] while the request runs */
    var showProg = true
    var progText = "加载中，请稍候..."

    fun showProg(): HttpReq<T> {
        showProg = true
        return this
    }

    fun hideProg(): HttpReq<T> {
        showProg = false
        return this
    }

    /** the same as [hideProg] */
    fun hideHodianPro(): HttpReq<T> = hideProg()

    fun setProgText(text: String): HttpReq<T> {
        progText = text
        return this
    }

    /** the activity the request belongs to: it shows the progress dialog, and closing it cancels the request */
    var acti: Activity? = null

    fun activity(act: Context?): HttpReq<T> {
        if (act is Activity) acti = act
        return this
    }

    @Volatile
    var isCancel = false

    fun cancel() {
        isCancel = true
    }

    private fun checkCancel() {
        // a closed (destroyed) screen; one that is just finishing still gets what it sent off before closing
        if (acti?.isDestroyed == true) throw MsgException("取消传输,activity close", ExceptionCode.activityClosed, false)
        if (isCancel) throw MsgException("取消传输", ExceptionCode.cancelHttp, false)
    }

    private var progSend: (transferSize: Long, fileSize: Long) -> Unit = { _, _ -> }

    /** upload progress (called on the pool thread) */
    fun progressSend(func: (transferSize: Long, fileSize: Long) -> Unit): HttpReq<T> {
        progSend = func
        return this
    }

    /** hand this to MultipartForm.addFile: reports to [progressSend] and stops a cancelled upload */
    val progressSendProc: (Long, Long) -> Unit = { t, f ->
        progSend(t, f)
        checkCancel()
    }

    private var multipart: (MultipartForm.() -> Unit)? = null

    /** sends the request as multipart/form-data built by [func] */
    fun postMultipart(func: MultipartForm.(req: HttpReq<T>) -> Unit): HttpReq<T> {
        multipart = { func(this@HttpReq) }
        return this
    }

    /** makes the [HttpEx] for the request (reads [url] when the request runs) */
    @set:JvmName("setOnNewHttpExFunc")
    var onNewHttpEx: () -> HttpEx = { HttpEx(url).setAcceptGZIP().setKeepAlive() }

    fun setOnNewHttpEx(func: () -> HttpEx): HttpReq<T> {
        onNewHttpEx = func
        return this
    }

    /** the POST body (default: [paras] as JSON) */
    @set:JvmName("setPostContentFunc")
    var postContent: (http: HttpEx) -> String = { http ->
        http.setContentTypeJSON()
        Json.objToJson(paras)
    }

    fun setPostContent(func: (http: HttpEx) -> String): HttpReq<T> {
        postContent = func
        return this
    }

    /** turns (answer text, HTTP status) into the result */
    @set:JvmName("setParseRespFunc")
    var parseResp: (resp: String, code: Int) -> T = { _, _ -> throw MsgException("未实现parseResp") }

    fun setParseResp(func: (resp: String, code: Int) -> T): HttpReq<T> {
        parseResp = func
        return this
    }

    /** whether the exchange is written to [getHttpLogFile] */
    var httpLog = true

    private fun log(text: String) {
        if (httpLog) df.writeLog(text, getHttpLogFile())
    }

    /** sends the request and returns the parsed answer, blocking (run it off the UI thread) */
    var request: () -> T = {
        checkCancel()
        if (!isPost) {
            val query = HttpEx.objToForm(paras, Charset) + extParas
            if (query.isNotEmpty())
                url += (if (url.endsWith("?") || url.endsWith("&")) "" else if (url.contains('?')) "&" else "?") + query
        }
        val http = onNewHttpEx()
        checkCancel()
        val multi = multipart
        if (multi != null) {
            val form = http.postMultipart(multi)
            log("postMultipart:\r\n$url\r\n${form.textStr}")
        } else if (isPost) {
            val content = postContent(http)
            log("post: $url\r\n$content")
            http.post(content)
        } else {
            log("get:\r\n$url")
            http.get()
        }
        val code = http.respCode()
        checkCancel()
        val text = http.respContent()
        log("resp code: $code\r\n$text")
        parseResp(text, code)
    }

    private var okFun: (T) -> Unit = {}
    private var failFun: ((Throwable) -> Unit)? = null

    /** called on the UI thread when the request fails (instead of the toast) */
    fun failed(res: (e: Throwable) -> Unit): HttpReq<T> {
        failFun = res
        return this
    }

    /** starts the request on the pool; [res] gets the parsed answer on the UI thread */
    fun ok(res: (T) -> Unit): HttpReq<T> {
        okFun = res
        var dialog: ProgressDialog? = null
        val act = acti
        if (showProg && act != null) ui.post {
            if (!act.isFinishing) dialog = ProgressDialog.show(act, null, progText, true, false)
        }
        (if (multipart != null) poolUpload else poolHttp).execute {
            val result = try {
                Result.success(request())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            ui.post {
                try {
                    dialog?.dismiss()
                } catch (e: Throwable) {
                }
                val e = result.exceptionOrNull()
                try {
                    if (e == null) okFun(result.getOrThrow())
                    else {
                        df.logException(e, false)
                        val f = failFun
                        if (f != null) f(e)
                        else if (failMsg && (e !is MsgException || e.showMsg)) df.msg(e.message ?: "网络异常")
                    }
                } catch (ex: Throwable) {
                    df.logException(ex, false)
                }
            }
        }
        return this
    }
}
