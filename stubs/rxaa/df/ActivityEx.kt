// Stands in for the rxaa helper library (rxaa.df): ActivityEx, an ActCompat whose companion passes callbacks
// to the activity an intent starts, and hands out request codes with their result and permission callbacks.
package rxaa.df

import android.app.Activity
import android.content.Context
import android.content.Intent

open class ActivityEx : ActCompat() {
    companion object {
        private const val PARA = "rxaa.df.intentPara"
        internal const val KEEP = "rxaa.df.keepWhenKilled"
        private val paras = HashMap<Long, (Activity) -> Unit>()
        internal val results = HashMap<Int, (Int, Intent?) -> Unit>()
        private var code = 0

        /** Callbacks waiting for a permission answer, by request code; true when all were granted. */
        @JvmStatic
        val permissionCameraFunc = HashMap<Int, (Boolean) -> Unit>()

        /** A new request code (FragmentActivity takes only the lower 16 bits). */
        @JvmStatic
        val reqCode: Int
            @Synchronized get() {
                code = code % 0xBFFF + 1
                return 0x4000 + code
            }

        /** [f] runs with the activity [intent] starts, when it is created (before onCreateEx). */
        @JvmStatic
        fun addIntentPara(intent: Intent, f: (Activity) -> Unit) {
            val id = df.getID()
            synchronized(paras) { paras[id] = f }
            intent.putExtra(PARA, id)
        }

        @JvmStatic
        fun <T : Activity> createIntent(cont: Context, cls: Class<T>, f: Func1<T>): Intent {
            val intent = Intent(cont, cls)
            @Suppress("UNCHECKED_CAST")
            addIntentPara(intent) { f.run(it as T) }
            return intent
        }

        /** Runs the callback the activity's intent carries; closes the activity when it is lost (see disableKilled). */
        internal fun runIntentPara(act: Activity) {
            val intent = act.intent ?: return
            val id = intent.getLongExtra(PARA, 0L)
            val f = synchronized(paras) { paras[id] }
            if (f != null) f(act) else if (id != 0L && !intent.getBooleanExtra(KEEP, false)) act.finish()
        }

        internal fun dropIntentPara(act: Activity) {
            val id = act.intent?.getLongExtra(PARA, 0L) ?: return
            synchronized(paras) { paras.remove(id) }
        }

        /** Starts [intent] from [act]; its ActCompat hands the result to [f] (result code, data). */
        internal fun startForResult(act: Activity, intent: Intent, f: (Int, Intent?) -> Unit) {
            val c = reqCode
            results[c] = f
            act.startActivityForResult(intent, c)
        }
    }
}
