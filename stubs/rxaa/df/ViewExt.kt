// Stands in for the rxaa helper library (rxaa.df): extensions on views and contexts.
package rxaa.df

import android.content.Context
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.PowerManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

/** Reading it makes the view visible. */
val View.show: Unit
    get() {
        visibility = View.VISIBLE
    }

/** Reading it makes the view invisible (keeping its room). */
val View.hide: Unit
    get() {
        visibility = View.INVISIBLE
    }

/** Reading it removes the view from the layout. */
val View.gone: Unit
    get() {
        visibility = View.GONE
    }

/** The same on the view a holder holds. */
val ViewEx.show get() = view.show

val ViewEx.hide get() = view.hide

val ViewEx.gone get() = view.gone

/** Runs [f] with the view on each click; its exception is logged. */
fun <T : View> T.onClick(f: (T) -> Unit): T {
    setOnClickListener { df.catchLog { f(this) } }
    return this
}

/** [f] gets each touch event and says whether it used it. */
fun <T : View> T.onTouch(f: (MotionEvent) -> Boolean): T {
    setOnTouchListener { _, e -> f(e) }
    return this
}

/** Runs [f] on the view with its new text after each change of its text. */
fun <T : TextView> T.onTextChange(f: T.(String) -> Unit): T {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = df.catchLog { f(s.toString()) }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    return this
}

/** Animations of one view, built in [View.animator]. */
class AnimatorDsl(val view: View) {
    /** Moves the view to [y] in [timeMs], then runs [onEnd]. */
    fun y(y: Float, timeMs: Long, onEnd: () -> Unit = {}) {
        view.animate().y(y).setDuration(timeMs).withEndAction { df.catchLog(onEnd) }.start()
    }
}

fun View.animator(f: AnimatorDsl.() -> Unit) = AnimatorDsl(this).f()

/** True when the list cannot scroll further up. */
fun RecyclerView.isScrollTop() = !canScrollVertically(-1)

/** True when the list cannot scroll further down. */
fun RecyclerView.isScrollBottom() = !canScrollVertically(1)

val Context.windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.audioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

val Context.sensorManager get() = getSystemService(Context.SENSOR_SERVICE) as SensorManager

val Context.powerManager get() = getSystemService(Context.POWER_SERVICE) as PowerManager
