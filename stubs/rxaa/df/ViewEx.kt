// Stands in for the rxaa helper library (rxaa.df): ViewEx, a holder of one view (from a layout id, a view or a
// binding's root) with the same bind/find/render view DSL as ActCompat.
package rxaa.df

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

open class ViewEx(open val context: Context) : ViewDsl {
    override val viewBinds = ViewBinds()

    private var root: View? = null

    @JvmName("contextOf")
    fun getContext() = context

    /** The held view. */
    val view: View
        @JvmName("view") get() = root ?: throw IllegalStateException("ViewEx: no content view set")

    fun getView(): View = view

    fun setContentView(layoutId: Int) {
        root = df.createView(context, layoutId)
    }

    fun setContentView(v: View) {
        root = v
    }

    /** Puts this holder in the view's tag (where list rows find it) and gives the view. */
    fun setViewToTag(): View {
        view.tag = this
        return view
    }

    /** Runs [f] on each click of the view; its exception is logged. */
    fun onClick(f: (View) -> Unit) {
        view.onClick(f)
    }

    private var dialog: Dialog? = null

    /** Shows the view in a dialog of its own. */
    fun showAsDialog() {
        closeDialog()
        (view.parent as? ViewGroup)?.removeView(view)
        val d = Dialog(context)
        d.setContentView(view)
        onDialogShow(d)
        d.show()
        dialog = d
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }

    val isDialogShowing get() = dialog?.isShowing == true

    /** Sets up the dialog of [showAsDialog] before it shows. */
    open fun onDialogShow(dialog: Dialog) {}

    override fun <T : View> find(id: Int): T = view.findViewById<T>(id) ?: throw NullPointerException("find: no view with id $id")

    /** [ViewDsl.render] on this view. */
    @JvmName("renderThis")
    fun <T : View> T.render(f: T.() -> Unit): T = viewBinds.render(this, f)
}
