// Stands in for the rxaa helper library (rxaa.df), which no registry serves: downloads a URL to a cache file.
package rxaa.df

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executors

open class HttpDown(var url: String) {

    companion object {
        /** downloads run here one after another */
        @JvmStatic
        val pool = Executors.newFixedThreadPool(1) { r -> Thread(r, "HttpDown").apply { isDaemon = true } }

        @JvmStatic
        fun getCacheMenu(): File = File(df.getCacheDir(), "down")
    }

    /** a file name made from the URL */
    open fun urlHash(): String = "" + url.hashCode() + url.takeLast(8).replace("/", "")

    private var prog: (transferSize: Long, fileSize: Long) -> Unit = { _, _ -> }

    /** download progress (transferred, total or -1), called on the download thread */
    open fun progress(func: (transferSize: Long, fileSize: Long) -> Unit): HttpDown {
        prog = func
        return this
    }

    fun setProg(func: (transferSize: Long, fileSize: Long) -> Unit) {
        prog = func
    }

    private var tempFile = true

    /** true: resume a partial download and keep a file already there; false: always download anew */
    open fun temp(temp: Boolean): HttpDown {
        tempFile = temp
        return this
    }

    /** where the file goes */
    open fun FileMenu(): File = File(getCacheMenu(), urlHash())

    private var acti: Activity? = null

    /** closing this activity stops the download */
    open fun activity(act: Context): HttpDown {
        if (act is Activity) acti = act
        return this
    }

    @Volatile
    var isCancel = false

    open fun cancel() {
        isCancel = true
    }

    /** downloads unless the file is there already; [res] gets null on success, else the error, on the UI thread */
    open fun start(res: (e: Exception?) -> Unit): HttpDown {
        isCancel = false
        pool.execute {
            var ex: Exception? = null
            val file = FileMenu()
            if (!file.exists() || !tempFile) {
                try {
                    HttpEx(url).downloadFile(file, tempFile) { trans, size ->
                        prog(trans, size)
                        if (acti?.isFinishing == true) throw MsgException("取消下载", ExceptionCode.activityClosed)
                        if (isCancel) throw MsgException("取消下载", ExceptionCode.cancelHttp)
                    }
                } catch (e: Exception) {
                    ex = e
                }
            }
            Handler(Looper.getMainLooper()).post { res(ex) }
        }
        return this
    }
}
