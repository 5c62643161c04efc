// Stands in for the rxaa helper library (rxaa.df), which no registry serves: df, the app-wide helpers
// (app context, activity stack, UI thread and pools, toasts, keyboard, log, folders), and their top-level forms.
package rxaa.df

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong

object df {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val ids = AtomicLong(System.currentTimeMillis())
    private var resumed: Activity? = null
    private var watched: Application? = null

    /** Activities alive, oldest first. */
    @JvmStatic
    val actStack = ArrayList<Activity>()

    /** The application; found through the running process when no activity has set it yet. */
    @JvmStatic
    var appContext: Context? = null
        @JvmName("appContext") get() {
            if (field == null) field = runCatching {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            }.getOrNull()
            (field as? Application)?.let { watch(it) }
            return field
        }

    @JvmStatic
    fun getAppContext() = appContext

    /** Keeps [actStack] and the current activity from the application's activity life cycle. */
    internal fun watch(app: Application) {
        if (watched === app) return
        // one application per process; a new one (a test's) starts afresh
        if (watched != null) {
            actStack.clear()
            resumed = null
        }
        watched = app
        if (appContext == null || appContext is Application) appContext = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {
                if (!actStack.contains(a)) actStack.add(a)
                catchLog { ActivityEx.runIntentPara(a) }
            }
            override fun onActivityResumed(a: Activity) { resumed = a }
            override fun onActivityPaused(a: Activity) { if (resumed === a) resumed = null }
            override fun onActivityDestroyed(a: Activity) {
                actStack.remove(a)
                if (resumed === a) resumed = null
                if (a.isFinishing) ActivityEx.dropIntentPara(a)
            }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }

    /** The activity in front, else the newest alive. */
    @JvmStatic
    fun getCurrentActivity(): Activity? = resumed?.takeIf { !it.isFinishing } ?: actStack.lastOrNull { !it.isFinishing }

    /** Runs [f] on the UI thread (at once when already there); its exception is logged. */
    @JvmStatic
    fun runOnUi(f: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) catchLog(f) else handler.post { catchLog(f) }
    }

    /** Runs [f] on the UI thread after [delayMs]; the returned task can be taken back with [removeOnUi]. */
    @JvmStatic
    fun runOnUi(delayMs: Long, f: () -> Unit): Runnable {
        val r = Runnable { catchLog(f) }
        handler.postDelayed(r, delayMs)
        return r
    }

    @JvmStatic
    fun removeOnUi(r: Runnable?) {
        if (r != null) handler.removeCallbacks(r)
    }

    @JvmStatic
    fun runOnPool(pool: ExecutorService, f: () -> Unit) {
        pool.execute { catchLog(f) }
    }

    private val density get() = (appContext?.resources?.displayMetrics?.density ?: 1f)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun px2dp(px: Float): Int = (px / density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = px2dp(px.toFloat())

    /** Shows [text] as a toast (long when [long]). */
    @JvmStatic
    @JvmOverloads
    fun msg(text: String?, long: Boolean = false) {
        val cont = appContext ?: return
        if (text == null) return
        runOnUi { Toast.makeText(cont, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun imeOpen(edit: EditText) {
        edit.requestFocus()
        (edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun imeClose(edit: EditText) {
        (edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(edit.windowToken, 0)
    }

    /** Inflates [layoutId], keeping its root's layout parameters. */
    @JvmStatic
    fun createView(cont: Context, layoutId: Int): View =
        LayoutInflater.from(cont).inflate(layoutId, FrameLayout(cont), false)

    /**
     * Logs [e] and writes it to the log file; with [showMsg] the user sees its message ([prefix] first),
     * unless it is a MsgException that asked not to be shown.
     */
    @JvmStatic
    @JvmOverloads
    fun logException(e: Throwable, showMsg: Boolean = true, prefix: String? = null) {
        Log.e("rxaa.df", "exception", e)
        runCatching { writeLog(Log.getStackTraceString(e)) }
        if (showMsg && (e !is MsgException || e.showMsg)) msg((prefix ?: "") + (e.message ?: e.javaClass.simpleName))
    }

    @JvmStatic
    fun catchLog(f: () -> Unit) {
        try {
            f()
        } catch (e: Throwable) {
            logException(e)
        }
    }

    @JvmStatic
    fun catchLogNoMsg(f: () -> Unit) {
        try {
            f()
        } catch (e: Throwable) {
            logException(e, false)
        }
    }

    /** Appends [text] with the time to [file]. */
    @JvmStatic
    @JvmOverloads
    fun writeLog(text: String, file: File = getFileDir() + "/log.txt") {
        file.parentFile?.mkdirs()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        synchronized(this) { file.appendText("$time $text\r\n") }
    }

    private fun app(): Context = appContext ?: throw IllegalStateException("no application context yet")

    @JvmStatic
    fun getCacheDir(): File = app().externalCacheDir ?: app().cacheDir

    val cacheDir: File
        @JvmName("cacheDirFile") get() = getCacheDir()

    @JvmStatic
    fun getFileDir(): File = app().getExternalFilesDir(null) ?: app().filesDir

    @JvmStatic
    fun getInnerFileDir(): File = app().filesDir

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getExternalDir(): File = Environment.getExternalStorageDirectory()

    @JvmStatic
    fun calendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun calendar(timeMs: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timeMs }

    /** A number not handed out before in this process (nor, being time based, in an earlier one). */
    @JvmStatic
    fun getID(): Long = ids.incrementAndGet()

    @JvmStatic
    fun setOnClick(v: View, f: Func0) {
        v.setOnClickListener { catchLog { f.run() } }
    }
}

val appContext get() = df.appContext

val cacheDir get() = df.cacheDir

fun getCurrentActivity() = df.getCurrentActivity()

fun runOnUi(f: () -> Unit) = df.runOnUi(f)

fun runOnUi(delayMs: Long, f: () -> Unit) = df.runOnUi(delayMs, f)

fun runOnPool(pool: ExecutorService, f: () -> Unit) = df.runOnPool(pool, f)

fun msg(text: String?, long: Boolean = false) = df.msg(text, long)

fun logException(e: Throwable, showMsg: Boolean = true, prefix: String? = null) = df.logException(e, showMsg, prefix)

fun writeLog(text: String, file: File = df.getFileDir() + "/log.txt") = df.writeLog(text, file)
