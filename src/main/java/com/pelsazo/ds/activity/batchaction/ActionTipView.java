/*
 * Shows a 140dp strip across the bottom of the screen as an overlay window and uses it to step
 * through the share entries that EffectFile provides, one at a time. show() inflates the strip and
 * adds it to the WindowManager. It then loads the list and at once opens the step-execution page
 * for the first entry. Each advance raises currentNum, refreshes the progress and title text and
 * reopens that page for the new entry. Passing the last entry removes the strip. The static
 * instance field points at the strip while it is shown.
 */
package com.pelsazo.ds.activity.batchaction;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.yangyu.BuzouZhixingActivity;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;

import org.json.JSONException;

import rxaa.df.df;

public class ActionTipView implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {
    /**
     * Zero-based index into shareModelList for the entry being worked on. Reaching size() means
     * every entry is done, and each advance path then removes the strip.
     */
    private int currentNum = 0;
    private ArrayList<ShareModel> shareModelList = new ArrayList<>();
    private LinearLayout btCurrent;
    private LinearLayout btNext;
    private LinearLayout btStop;
    private TextView txt_title;
    private TextView txt_pro;
    private TextView bt_com;
    private LinearLayout btUnext;
    private TextView txtBtNext;
    private ComponentName comp;

    /**
     * Root of the overlay window. It is set in show() and is the view that
     * removePoppedViewAndClear() detaches from the WindowManager.
     */
    public ViewContainer mWholeView;

    private Context mContext;
    private WindowManager mWindowManager;

    /**
     * Only caches the context and the WindowManager. No view exists until show() runs, so show()
     * must be called before any other method.
     */
    public ActionTipView(Context mContext) {
        this.mContext = mContext;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * 在屏幕上添加一个Button容器，该方法需要悬浮窗权限且必须在主线程中调用
     */
    public void show() {
        // Publishes this strip statically before the window is added. removePoppedViewAndClear()
        // resets it to null.
        instance = this;

        ViewContainer temp = (ViewContainer) View.inflate(mContext, R.layout.pop_action_batch, null);

        btCurrent = temp.findViewById(R.id.tipview_bt_current);
        btNext = temp.findViewById(R.id.tipview_bt_next);

        btStop = temp.findViewById(R.id.tipview_bt_stop);
        txt_title = temp.findViewById(R.id.tipview_txt_title);
        txt_pro = temp.findViewById(R.id.tipview_txt_pro);
        bt_com = temp.findViewById(R.id.tipview_bt_com);
        btUnext = temp.findViewById(R.id.tipview_bt_unext);
        txtBtNext = temp.findViewById(R.id.tipview_bt_nexttxt);

        mWholeView = temp;
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);

        // Strip height is 140dp, converted by BaseUtil into pixels for the current screen density.
        int height = BaseUtil.dip2px(mContext, 140);
        txtBtNext.setText("记录影响,继续下一个");
        // From Android 8.0 an app overlay window must use TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_PHONE.
        int mLayoutType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);

        // FLAG_NOT_TOUCH_MODAL lets touches outside the strip pass to the windows behind it, so
        // the app underneath stays usable while the strip is up.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.MATCH_PARENT,
          height,
          mLayoutType,
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
          PixelFormat.TRANSLUCENT
        );
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindowManager.addView(mWholeView, mLayoutParams);

        // getShareList() resets currentNum to 0, so the final-entry label check must follow it.
        // With one entry, 0 == 1 - 1 and the label switches at once. With an empty list,
        // shareBuzouZhixing() returns without opening anything.
        getShareList();
        if (currentNum == shareModelList.size() - 1) {
            txtBtNext.setText("记录影响,结束");
        }
        shareBuzouZhixing();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tipview_bt_current:
                shareBuzouZhixing();
                break;
            case R.id.tipview_bt_next:
                try {
                    // Advancing is allowed only once yxJson holds the value "1" under the current
                    // index as a decimal key. For example, at currentNum 2 it checks key "2".
                    // Otherwise a toast asks the user to act first.
                    if (EffectFile.getData().yxJson.has(currentNum + "") && EffectFile.getData().yxJson.getString(currentNum + "").equals("1")) {
                        // For a 3-entry list, moving from 1 to 2 switches the label to the finish
                        // text. Moving from 2 to 3 removes the strip, and shareBuzouZhixing() then
                        // returns because 3 >= 3.
                        currentNum++;
                        if (currentNum == shareModelList.size() - 1) {
                            txtBtNext.setText("记录影响,结束");
                        }
                        if (currentNum >= shareModelList.size()) {
                            removePoppedViewAndClear();
                        }
                        shareBuzouZhixing();
                    } else {
                        Toast.makeText(mContext, "请先操作影响，再记录", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tipview_bt_stop:
                removePoppedViewAndClear();
                break;
            // Opens the customer page for the current entry's cu_id. The index guard stops a
            // lookup after the list has been exhausted.
            case R.id.tipview_bt_com:
                if (currentNum >= shareModelList.size()) {
                    return;
                }
                ShareModel shareModel = shareModelList.get(currentNum);
                try {
                    PageManage.view.go(((Activity) mContext), "_id=customer|" + shareModel.cu_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Advances the same way as the "next" control but skips the yxJson check.
            case R.id.tipview_bt_unext:
                currentNum++;
                if (currentNum == shareModelList.size() - 1) {
                    txtBtNext.setText("记录影响,结束");
                }
                if (currentNum >= shareModelList.size()) {
                    removePoppedViewAndClear();
                }
                shareBuzouZhixing();
                break;
        }
    }

    /**
     * Shows a one-based position, so currentNum 0 of 5 entries reads "1/5". The title shows the
     * entry's name and cu_name.
     */
    private void setViewData() {
        if (currentNum >= shareModelList.size()) {
            return;
        }
        ShareModel shareModel = shareModelList.get(currentNum);
        txt_pro.setText((currentNum + 1) + "/" + shareModelList.size());
        txt_title.setText("已复制号码：" + shareModel.name + "  " + shareModel.cu_name);

    }

    /**
     * On ACTION_DOWN only, the touch point is tested against the visible rectangles of the five
     * controls in a fixed order, and the first rectangle that contains it decides the action. The
     * actions match onClick for the same controls. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            Rect rect3 = new Rect();
            Rect rect4 = new Rect();
            Rect rect5 = new Rect();
            btCurrent.getGlobalVisibleRect(rect1);
            btNext.getGlobalVisibleRect(rect2);
            btStop.getGlobalVisibleRect(rect3);
            bt_com.getGlobalVisibleRect(rect4);
            btUnext.getGlobalVisibleRect(rect5);
            if (rect1.contains(x, y)) {
                shareBuzouZhixing();
            } else if (rect2.contains(x, y)) {
                try {
                    if (EffectFile.getData().yxJson.has(currentNum + "") && EffectFile.getData().yxJson.getString(currentNum + "").equals("1")) {
                        currentNum++;
                        if (currentNum == shareModelList.size() - 1) {
                            txtBtNext.setText("记录影响,结束");
                        }
                        if (currentNum >= shareModelList.size()) {
                            removePoppedViewAndClear();
                        }
                        shareBuzouZhixing();
                    } else {
                        Toast.makeText(mContext, "请先操作影响，再记录", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (rect3.contains(x, y)) {
                removePoppedViewAndClear();
            } else if (rect4.contains(x, y)) {
                if (currentNum >= shareModelList.size()) {
                    return false;
                }
                ShareModel shareModel = shareModelList.get(currentNum);
                try {
                    PageManage.view.go(((Activity) mContext), "_id=customer|" + shareModel.cu_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (rect5.contains(x, y)) {
                currentNum++;
                if (currentNum == shareModelList.size() - 1) {
                    txtBtNext.setText("记录影响,结束");
                }
                if (currentNum >= shareModelList.size()) {
                    removePoppedViewAndClear();
                }
                shareBuzouZhixing();
            }
        }
        return false;
    }

    /**
     * Non-null only between show() and removePoppedViewAndClear().
     */
    public static ActionTipView instance;

    /**
     * 把已经显示的小悬浮窗移除
     */
    private void removePoppedViewAndClear() {
        // Clears the static reference before detaching, so it no longer points at a strip that is
        // being removed.
        instance = null;
        if (mWindowManager != null && mWholeView != null) {
            mWindowManager.removeView(mWholeView);
        }
        mWholeView.setOnTouchListener(null);//清空点击返回监听
        mWholeView.setKeyEventHandler(null);//清空点击返回监听
    }

    private final int SYS71 = 24;//音量+

    @Override
    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回键
            if (event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
    }

    //获取分享信息
    private void getShareList() {
        // Replaces the list with EffectFile's current effect list and restarts from the first
        // entry.
        this.shareModelList = EffectFile.getData().getEffectList();
        currentNum = 0;
    }

    /**
     * 打开步骤执行页面，执行第currentNum个分享
     */
    private void shareBuzouZhixing() {
        // Past the end there is nothing to open.
        if (currentNum >= shareModelList.size()) {
            return;
        }
        // Text is refreshed before the page is opened, so the strip matches the entry that is
        // being launched.
        setViewData();

        try {
            // Finishes any BuzouZhixingActivity already in front before the page for the new entry
            // is started. getShareModeText(currentNum) supplies that page's input. Exceptions are
            // printed and swallowed, so the strip stays up.
            if (df.getCurrentActivity() instanceof BuzouZhixingActivity) {
                df.getCurrentActivity().finish();
            }
            PageManage.bzzx.go(mContext, EffectFile.getData().getShareModeText(currentNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
