// Stands in for the rxaa helper library (rxaa.df): the base of the app's activities (AppCompatActivity), with life-cycle hooks
// run from the real life cycle (their exceptions reported through df) and the bind/find/render view DSL.
package rxaa.df

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class ActCompat : ActCompatBase(), ViewDsl {
    override val viewBinds = ViewBinds()

    val context: ActCompat
        @JvmName("context") get() = this

    fun getContext(): ActCompat = this

    /** A property kept as a string extra of the intent, under the property's name. */
    fun getStringExtra() = object : ReadWriteProperty<Activity, String?> {
        override fun getValue(thisRef: Activity, property: KProperty<*>): String? = thisRef.intent?.getStringExtra(property.name)
        override fun setValue(thisRef: Activity, property: KProperty<*>, value: String?) {
            thisRef.intent = (thisRef.intent ?: Intent()).putExtra(property.name, value)
        }
    }

    private var first = true
    private var shown = false

    /** True until the first onResumeEx has run. */
    fun isFirst() = first

    val isFirst: Boolean
        @JvmName("isFirstNow") get() = first

    @Throws(Exception::class) open fun onCreateEx() {}
    @Throws(Exception::class) open fun onResumeEx() {}
    @Throws(Exception::class) open fun onPauseEx() {}
    @Throws(Exception::class) open fun onDestoryEx() {}
    /** Runs once, just before the screen is first drawn. */
    @Throws(Exception::class) open fun onPreDraw() {}
    @Throws(Exception::class) open fun onActivityResultEx(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** True while the screen is in front (between onResume and onPause). */
    fun isShow() = shown

    /**
     * Lets the screen come back when the system recreates it after ending the process: the callbacks
     * its intent carried (ActivityEx.addIntentPara) are gone then, and without this it closes.
     */
    fun disableKilled() {
        intent.putExtra(ActivityEx.KEEP, true)
    }

    /** For screens that colour or clear their status bar themselves; the theme's stands otherwise. */
    open fun setStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        df.watch(application)
        super.onCreate(savedInstanceState)
        if (!isFinishing) df.catchLog { onCreateEx() }
        val observer = window.decorView.viewTreeObserver
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                df.catchLog { this@ActCompat.onPreDraw() }
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        shown = true
        df.catchLog { onResumeEx() }
        first = false
    }

    override fun onPause() {
        super.onPause()
        shown = false
        df.catchLog { onPauseEx() }
    }

    override fun onDestroy() {
        df.catchLog { onDestoryEx() }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityEx.results.remove(requestCode)?.let { f -> df.catchLog { f(resultCode, data) } }
        df.catchLog { onActivityResultEx(requestCode, resultCode, data) }
    }

    override fun <T : View> find(id: Int): T = findViewById<T>(id) ?: throw NullPointerException("find: no view with id $id")

    /** [ViewDsl.render] on this view. */
    @JvmName("renderThis")
    fun <T : View> T.render(f: T.() -> Unit): T = viewBinds.render(this, f)
}

/** The view DSL of ActCompat and ViewEx: bound values made on first use, render blocks run again by renderAll. */
interface ViewDsl {
    val viewBinds: ViewBinds

    fun <T : View> find(id: Int): T

    /** A value made by [init] on first use (or by [renderAll]). */
    fun <T> bind(init: () -> T): Lazy<T> = viewBinds.bind(init)

    /** Runs [f] on [v] now and again at each [renderAll]. */
    fun <T : View> render(v: T, f: T.() -> Unit): T = viewBinds.render(v, f)

    fun <T : View> render(v: T, f: (T, T) -> Unit): T = viewBinds.render(v) { f(this, this) }

    /** Makes every bound value and runs every render block again. */
    fun renderAll() = viewBinds.renderAll()
}

class ViewBinds {
    private val binds = ArrayList<Lazy<*>>()
    private val renders = ArrayList<() -> Unit>()

    fun <T> bind(init: () -> T): Lazy<T> = lazy(init).also { binds.add(it) }

    fun <T : View> render(v: T, f: T.() -> Unit): T {
        val r = { v.f() }
        renders.add(r)
        r()
        return v
    }

    fun renderAll() {
        val old = renders.size
        for (i in 0 until binds.size) binds[i].value
        for (i in 0 until old) renders[i]()
    }
}
