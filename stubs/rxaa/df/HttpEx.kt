// Stands in for the rxaa helper library (rxaa.df), which no registry serves: one HTTP exchange, sent with okhttp.
package rxaa.df

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source

/** The parts of a multipart/form-data POST ([HttpEx.postMultipart]); [addFile] reports the bytes sent through [prog]. */
class MultipartForm {
    internal val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    /** the text fields, for the log */
    var textStr = ""

    fun addText(name: String, value: String) {
        textStr += "$name=$value, "
        builder.addFormDataPart(name, value)
    }

    fun addFile(name: String, file: File, prog: (transferSize: Long, fileSize: Long) -> Unit = { _, _ -> }) {
        builder.addFormDataPart(name, file.name, object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaTypeOrNull()
            override fun contentLength() = file.length()
            override fun writeTo(sink: BufferedSink) {
                val size = file.length()
                var sent = 0L
                file.source().use { src ->
                    while (true) {
                        val n = src.read(sink.buffer, 8 * 1024)
                        if (n < 0) break
                        sink.emit()
                        sent += n
                        prog(sent, size)
                    }
                }
            }
        })
    }
}

/**
 * One request to [url]: set headers, then [get]/[post]/[postMultipart]; the exchange runs when the answer is first read
 * ([respCode], [respContent]).
 */
class HttpEx(val url: String) {
    var charset = "UTF-8"
    private val req = Request.Builder().url(url)
    private var contentType = "application/x-www-form-urlencoded"
    private var resp: Response? = null

    fun setHeader(key: String, value: String): HttpEx {
        req.header(key, value)
        return this
    }

    fun setContentType(type: String): HttpEx {
        contentType = type
        return this
    }

    fun setContentTypeJSON() {
        setContentType("application/json")
    }

    fun setContentTypeForm() {
        setContentType("application/x-www-form-urlencoded")
    }

    fun setKeepAlive() = setHeader("Connection", "keep-alive")

    /** okhttp asks for gzip itself and inflates the answer, so nothing more is needed here. */
    fun setAcceptGZIP(): HttpEx = this

    fun get(): HttpEx {
        req.get()
        return this
    }

    fun post(content: String): HttpEx {
        req.post(content.toByteArray(charset(charset)).toRequestBody("$contentType; charset=$charset".toMediaTypeOrNull()))
        return this
    }

    fun postMultipart(cont: (form: MultipartForm) -> Unit): MultipartForm {
        val form = MultipartForm()
        cont(form)
        req.post(form.builder.build())
        return form
    }

    private fun response(): Response {
        var r = resp
        if (r == null) {
            r = client.newCall(req.build()).execute()
            resp = r
        }
        return r
    }

    fun respCode(): Int = response().code

    fun respContentLength(): Long = response().body?.contentLength() ?: -1L

    /** Reads the body in chunks: [func] gets the buffer and how many bytes of it are filled. */
    fun respContent(func: (bytes: ByteArray, size: Int) -> Unit) {
        response().use { r ->
            val input = r.body?.byteStream() ?: return
            val buf = ByteArray(8 * 1024)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                func(buf, n)
            }
        }
    }

    fun respContent(): String = respContentProg { _, _ -> }

    /** The body as text; [prog] gets (bytes read, body length or -1). */
    fun respContentProg(prog: (transferSize: Long, fileSize: Long) -> Unit): String {
        val size = respContentLength()
        val out = java.io.ByteArrayOutputStream()
        respContent { b, n ->
            out.write(b, 0, n)
            prog(out.size().toLong(), size)
        }
        return out.toString(charset)
    }

    /**
     * Downloads to [file] through "[file].temp"; with [tempFile] a partial temp file is resumed with a Range request.
     * [prog] gets (bytes so far, total) and may throw to stop.
     */
    fun downloadFile(file: File, tempFile: Boolean, prog: (transferSize: Long, fileSize: Long) -> Unit) {
        val temp = File(file.path + ".temp")
        val old = if (tempFile) temp.length() else 0L
        if (old > 0) setHeader("Range", "bytes=$old-")
        file.parentFile?.mkdirs()
        val code = respCode()
        if (code == 404) {
            temp.delete()
            throw MsgException("404,文件不存在!")
        }
        if (code != 200 && code != 206) {
            if (code == 416) temp.delete()
            throw MsgException("$code,下载失败:" + response().message)
        }
        val append = old > 0 && code == 206
        var done = if (append) old else 0L
        val len = respContentLength()
        val total = if (len < 0) -1L else len + done
        java.io.FileOutputStream(temp, append).use { out ->
            respContent { b, n ->
                out.write(b, 0, n)
                done += n
                prog(done, total)
            }
        }
        if (!temp.renameTo(file)) throw IOException("文件重命名失败!")
    }

    companion object {
        @JvmStatic
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()

        /** "k1=v1&k2=v2" with URL-encoded values (keys as they are), the form body and query string. */
        @JvmStatic
        @JvmOverloads
        fun objToForm(list: Map<String, *>, charset: String = "UTF-8"): String =
            list.entries.joinToString("&") { it.key + "=" + URLEncoder.encode("" + it.value, charset) }

        @JvmStatic
        @JvmOverloads
        fun urlEncode(list: Map<String, *>, charset: String = "UTF-8"): String = objToForm(list, charset)

        @JvmStatic
        @JvmOverloads
        fun urlEncode(list: Array<out Pair<String, *>>, charset: String = "UTF-8"): String =
            list.joinToString("&") { it.first + "=" + URLEncoder.encode("" + it.second, charset) }
    }
}
