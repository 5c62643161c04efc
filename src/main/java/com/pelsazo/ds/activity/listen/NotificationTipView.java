/*
 * Shows the shared notification list from ListenData.install() as a floating overlay window pinned
 * near the top-right of the screen. show() builds and adds the window on first use and afterwards
 * only refreshes it. A button toggles the list between collapsed, where the adapter gets an empty
 * list, and expanded, where it gets the shared list. Tapping a row opens that customer's page and
 * deletes the row from the shared list. Once the list is empty the window is removed, so the next
 * show() builds it again.
 */
package com.pelsazo.ds.activity.listen;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;

public class NotificationTipView implements AdapterView.OnItemClickListener {


    private ComponentName comp;
    private Context mContext;
    private WindowManager mWindowManager;

    private NotificationAdapter adapter;

    private LinearLayout mWholeView;

    private ListView listView;
    private LinearLayout btMoreOrLess;
    private TextView iconFontTextview;

    /**
     * Decides by the adapter's current count: a non-empty adapter counts as expanded, so it is
     * emptied and the label switches; an empty one reloads the shared list. The label text comes
     * from a string resource whose name is derived from fixed text by PinYin.getQuanPin and
     * resolved with BaseUtil.getResId.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (adapter.getCount() > 0) {
                adapter.uploadData(new ArrayList<NotificationModel>());
                String resviceString = mContext.getResources().getString((BaseUtil.getResId(mContext, PinYin.getQuanPin("展开"), "string")));
                iconFontTextview.setText(resviceString);
            } else {
                adapter.uploadData(ListenData.install().notificationList);
                String resviceString = mContext.getResources().getString((BaseUtil.getResId(mContext, PinYin.getQuanPin("收起"), "string")));
                iconFontTextview.setText(resviceString);
            }

        }
    };

    public NotificationTipView(Context mContext) {

        this.mContext = mContext;

        // 获取WindowManager
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);


    }

    public void show() {

        // mWholeView is null before the first show() and again after removePoppedViewAndClear(),
        // so either case builds and adds a fresh window.
        if (mWholeView != null) {
            upViewData();
        } else {
            initUi();
        }

    }

    private void initUi() {

        // Runs only when no window exists, and the adapter starts expanded with the shared list.
        adapter = new NotificationAdapter(mContext, ListenData.install().notificationList);

        mWholeView = (LinearLayout) View.inflate(mContext, R.layout.tipview_notification, null);

        listView = (ListView) mWholeView.findViewById(R.id.notification_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);


        btMoreOrLess = (LinearLayout) mWholeView.findViewById(R.id.notification_bt_more);
        btMoreOrLess.setOnClickListener(listener);

        iconFontTextview = (TextView) mWholeView.findViewById(R.id.notification_icon);


        // The window is a fixed 100dp wide and as tall as its content. From Android O (API 26) on,
        // overlays must use TYPE_APPLICATION_OVERLAY; earlier releases use TYPE_SYSTEM_ALERT.
        int viewWidth = BaseUtil.dip2px(mContext, 100);

        int viewHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        int layoutFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(viewWidth, viewHeight, layoutFlag, 40, -3);
        mParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // With TOP|RIGHT gravity, x counts inward from the right edge and y counts down from the
        // top, so the window sits 10dp from the right and 80dp below the top.
        mParams.y = BaseUtil.dip2px(mContext, 80);
        mParams.x = BaseUtil.dip2px(mContext, 10);


        mWindowManager.addView(mWholeView, mParams);

    }

    private void removePoppedViewAndClear() {
        if (mWindowManager != null && mWholeView != null) {
            mWindowManager.removeView(mWholeView);
            // Clearing the reference makes the next show() rebuild the window instead of
            // refreshing a detached view.
            mWholeView = null;
        }
    }

    public void upViewData() {
        // Refreshes only while expanded; a collapsed list, with count 0, stays empty until the
        // toggle is pressed.
        if (adapter.getCount() > 0) {
            adapter.uploadData(ListenData.install().notificationList);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the shared list, so the adapter rows must
        // follow that list's order.
        NotificationModel model = ListenData.install().notificationList.get(position);

        try {
            if (Desktop.mainActity != null) {
                // Navigation needs the desktop activity; for uid 42 the target is
                // "_id=customer|42". Any exception here is printed and does not stop the row from
                // being removed.
                PageManage.view.go(Desktop.mainActity, "_id=customer|" + model.uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tapped entry is dropped even if navigation failed. When none remain, the overlay is
        // removed; otherwise the adapter is reloaded with the shortened list.
        ListenData.install().notificationList.remove(position);
        if (ListenData.install().notificationList.size() <= 0) {
            removePoppedViewAndClear();
        } else {
            adapter.uploadData(ListenData.install().notificationList);
        }
    }


}
