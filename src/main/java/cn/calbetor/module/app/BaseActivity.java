package cn.calbetor.module.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends Activity implements ActivityHook {
    /**
     * Dialogs are held through weak references, so this list does not keep them alive.
     */
    private ArrayList autoDismiss;
    private ProgressDialog progressDialog;
    private ArrayList stackArr;

    public BaseActivity() {
        this.stackArr = new ArrayList();
        this.autoDismiss = new ArrayList();
    }

    /**
     * A String is returned as is and an Integer is resolved as a string resource ID. Any other
     * value, including null, gives null.
     */
    private String obj2Str(Object o) {
        String result = null;
        if (o instanceof String) {
            result = (String) o;
        } else if (o instanceof Integer) {
            // An Integer that is not a valid string resource ID makes getString throw.
            result = getString(((Integer) o).intValue());
        }

        return result;
    }

    public void addAutoDismiss(Dialog dialog) {
        if (dialog != null) {
            this.autoDismiss.add(new WeakReference(dialog));
        }
    }

    /**
     * A null element is ignored. A duplicate element is added again.
     */
    public void addStackElement(StackElement stackElement) {
        if (stackElement != null) {
            this.stackArr.add(stackElement);
        }
    }

    public void delStackElement(StackElement stackElement) {
        if (stackElement != null) {
            // Only the first matching occurrence is removed.
            this.stackArr.remove(stackElement);
        }
    }

    public void mumDismiss() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    public void mumShow(Object titleObj, Object msgObj,
                        final DialogInterface.OnCancelListener listener) {
        String title = obj2Str(titleObj);
        String msg = obj2Str(msgObj);
        // Nothing is shown when both the title and the message resolve to null.
        if (title != null || msg != null) {
            if (this.progressDialog == null) {
                // Only one progress dialog is ever created per activity. Later calls reuse it and
                // replace its listener, title and message.
                this.progressDialog = ProgressDialog.show(this, title, msg,
                        true, true, listener);
                // It is registered once, so onDestroy dismisses it if it still exists.
                this.addAutoDismiss(this.progressDialog);
            } else {
                this.progressDialog.setOnCancelListener(
                        listener);
                this.progressDialog.setTitle(title);
                this.progressDialog.setMessage(msg);
                this.progressDialog.show();
            }
        }
    }

    protected void onDestroy() {
        int cnt;
        for (cnt = this.stackArr.size() - 1; cnt >= 0; --cnt) {
            this.stackArr.get(cnt);
        }

        Iterator it = this.autoDismiss.iterator();
        while (it.hasNext()) {
            // Entries whose dialog was already collected return null and are skipped.
            Dialog dlg = (Dialog) ((WeakReference) it.next()).get();

            if (dlg != null) {
                dlg.dismiss();
            }
        }
        super.onDestroy();
    }

    protected void onStart() {
        super.onStart();
        Iterator it = this.stackArr.iterator();
        while (it.hasNext()) {
            it.next();
        }

    }

    protected void onStop() {
        int index;
        int size = this.stackArr.size();
        for (index = size - 1; index >= 0; --index) {
            this.stackArr.get(index);
        }

        super.onStop();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This runs only for the resource-ID overload. initViews runs before initData, after the
        // layout has been inflated.
        this.initViews();
        this.initData();
    }

    public void showActivity(Class<?> activityClass) {
        this.startActivity(new Intent(this, (Class<?>) activityClass));
    }

    public void showLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
