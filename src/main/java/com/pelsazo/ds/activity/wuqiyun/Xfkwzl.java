/*
 * Runs two overlay windows over other apps: a narrow floating button pinned to the right edge that
 * can be dragged vertically, and a search panel opened by tapping it. A search queries the remote
 * API first and then a local file index, merges both result lists into one ListView, and stores
 * the query in a SharedPreferences history shown as up to five recent terms. Picking a result
 * either hands text to Weixin or opens, or queues the download of, a file, and then brings the
 * button back. A single instance from instan shares the window parameters and view fields;
 * showList binds the panel views that the search, history and panel-touch code read.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.ds.activity.wuqiyun.adapter.WaListAdapter;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class Xfkwzl implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {

    /**
     * Set by show() and cleared only by removePoppedViewAndClear(), so it stays true while the
     * panel hides the button.
     */
    public boolean isSHow = false;
    private Context mContext;
    private WindowManager mWindowManager;
    private ViewContainer mWholeView;
    /**
     * Pixel height used to turn raw screen Y into a window-relative Y; it is -1 when the lookup in
     * getStatusHeight fails.
     */
    private int statusHeight;// 状态栏高度
    /**
     * The start point moves forward after every drag step, so each step applies only the change
     * since the previous event.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private float rawX, rawYOffset;
    private WindowManager.LayoutParams wmParams;
    /**
     * mLastTime holds the down time and mCurrentTime the up time; their difference decides whether
     * a touch counts as a tap.
     */
    private long mCurrentTime;
    private long mLastTime;
    private float mStartX, mStartY;
    private float mLastX, mLastY;
    private static Xfkwzl instance;
    private WaListAdapter listAdapter;
    private ImageView btshareWz;
    private ViewContainer mListWholeView;
    /**
     * Local coordinates of the down event inside the button window, tested on up against the share
     * icon's rectangle.
     */
    int downX;
    int downY;
    /**
     * Creates the instance on the first call only; later calls return it and ignore their
     * argument, so the first Context is the one used for all windows and preferences.
     */
    public static Xfkwzl instan(Context context) {
        if (instance == null) {
            instance = new Xfkwzl(context);
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Xfkwzl(Context mContext) {
        super();
        this.mContext = mContext;

        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        statusHeight = getStatusHeight(this.mContext);

        // Search history lives here under the key "cx"; sp must exist before updateHistoryTexts or
        // saveConfig run.
        sp = mContext.getSharedPreferences("wazhuli", Context.MODE_PRIVATE);

    }

    /**
     * Rounds half up, e.g. 40 dp at density 3.0 gives 120 + 0.5 = 120.5, truncated to 120 px.
     */
    public static int dip2px(Context ctx, float dip) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Reuses the existing button window when there is one, otherwise inflates it, attaches it and
     * places it.
     */
    public void show() {

        isSHow = true;
        // A window that was hidden by showList is only made visible again, keeping its dragged
        // position.
        if (mWholeView != null) {
            mWholeView.setVisibility(View.VISIBLE);
            return;
        }
        // 拦截触摸的自定义view
        mWholeView = (ViewContainer) ViewContainer.inflate(mContext,
                R.layout.pop_wzl, null);

        btshareWz = mWholeView
                .findViewById(R.id.sharewx);
        // Touches on the button window come back to onTouch, where the drag and tap handling
        // lives.
        mWholeView.setOnTouchListener(this);
        mWholeView.setKeyEventHandler(this);

        // The button window is 40 dp wide, converted to pixels for this density.
        int w = dip2px(mContext, 40);

        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older levels use
        // TYPE_SYSTEM_ALERT.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // FLAG_NOT_FOCUSABLE keeps the button from taking key focus, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside it reach the app underneath.
        wmParams = new WindowManager.LayoutParams(
                w,
                ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // With CENTER_VERTICAL, wmParams.y is an offset from the screen's vertical middle, and
        // drags change only this offset.
        wmParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        mWindowManager.addView(mWholeView, wmParams);

        // Shifts the new window 500 px above the middle; the change to params after addView needs
        // updateViewLayout to take effect.
        wmParams.y -= 500;
        mWindowManager.updateViewLayout(mWholeView, wmParams);

    }

    private LinearLayout linearLayout;
    TextView emptyHintText, historyText1, historyText2, historyText3, historyText4, historyText5;
    SharedPreferences sp;

    /**
     * Refreshes the five history texts from preferences and reloads cxlist, which saveConfig then
     * reads.
     */
    private void updateHistoryTexts() {
        if (sp.getString("cx", "").length() <= 0) {
            emptyHintText.setVisibility(View.VISIBLE);
            historyText1.setVisibility(View.GONE);
            historyText2.setVisibility(View.GONE);
            historyText3.setVisibility(View.GONE);
            historyText4.setVisibility(View.GONE);
            historyText5.setVisibility(View.GONE);
            // Five nulls leave saveConfig nothing to merge, so the next save stores only the new
            // term.
            cxlist = new String[5];
        } else {
            emptyHintText.setVisibility(View.GONE);
            historyText1.setVisibility(View.VISIBLE);
            historyText2.setVisibility(View.VISIBLE);
            historyText3.setVisibility(View.VISIBLE);
            historyText4.setVisibility(View.VISIBLE);
            historyText5.setVisibility(View.VISIBLE);
            // For example "a;;b" gives ["a","b"], which fills texts 1 and 2 and blanks texts 3 to
            // 5; entries past the fifth are not shown.
            cxlist = sp.getString("cx", "").split(";;");
            if (cxlist.length > 4) {
                historyText5.setText(cxlist[4]);
                historyText4.setText(cxlist[3]);
                historyText3.setText(cxlist[2]);
                historyText2.setText(cxlist[1]);
                historyText1.setText(cxlist[0]);
            } else if (cxlist.length > 3) {
                historyText5.setText("");
                historyText4.setText(cxlist[3]);
                historyText3.setText(cxlist[2]);
                historyText2.setText(cxlist[1]);
                historyText1.setText(cxlist[0]);
            } else if (cxlist.length > 2) {
                historyText5.setText("");
                historyText4.setText("");
                historyText3.setText(cxlist[2]);
                historyText2.setText(cxlist[1]);
                historyText1.setText(cxlist[0]);
            } else if (cxlist.length > 1) {
                historyText5.setText("");
                historyText4.setText("");
                historyText3.setText("");
                historyText2.setText(cxlist[1]);
                historyText1.setText(cxlist[0]);
            } else if (cxlist.length > 0) {
                historyText5.setText("");
                historyText4.setText("");
                historyText3.setText("");
                historyText2.setText("");
                historyText1.setText(cxlist[0]);
            }
        }
    }

    /**
     * History terms as last loaded by updateHistoryTexts, newest first.
     */
    String[] cxlist = new String[5];

    /**
     * Puts the new term first, followed by the earlier terms in order with any copy of the new
     * term dropped. For example, cxlist ["a","b","c"] and str "b" store "b;;a;;c".
     */
    private void saveConfig(String str) {
        String joined = str;
        for (int i = 0; i < cxlist.length; i++) {
            String term = cxlist[i];
            // Reads at most five earlier terms, so the stored string holds at most six; only five
            // are ever displayed.
            if (i > 4) {
                break;
            }
            if (term != null) {
                if (!term.equals(str)) {
                    joined = joined + ";;" + term;
                }
            }
        }
        sp.edit().putString("cx", joined).commit();
    }

    /**
     * Empty input does nothing. Otherwise remote results are collected first and local results are
     * appended in getLocalHS, on both success and failure.
     */
    private void clickEdit() {
        hideKeyboard(edit);
        String editStr = edit.getText().toString();
        if (editStr.length() > 0) {
            // Shared by both callbacks, so remote hits always come before local ones in the list.
            List mList = new ArrayList();
            apiDS.funKmType(editStr).ok((t) -> {
                for (int i = 0; i < t.length(); i++) {

                    try {
                        JSONObject jsonObject = t.getJSONObject(i);
                        Map map = new HashMap();
                        // Title and content are stripped of markup before display; an element
                        // missing either field is skipped through the catch.
                        map.put("title", getHtmlString(jsonObject.getString("title")));
                        map.put("info", getHtmlString(jsonObject.getString("content")));
                        // "0" marks a remote text result; the item click listener branches on this
                        // value.
                        map.put("type", "0");
                        mList.add(map);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                getLocalHS(editStr, mList);
                return null;
            }).failed((e) -> {
                // When the request fails, only local results reach the list.
                getLocalHS(editStr, mList);
                return null;
            });
        }
    }

    /**
     * Turns an HTML fragment into plain text. For example "<p>Hi&amp;<em>you</em></p>" is
     * unescaped to "<p>Hi&<em>you</em></p>", then becomes "Hi&you\n" and is trimmed to "Hi&you".
     */
    private String getHtmlString(String txt) {

        txt = StringEscapeUtils.unescapeHtml(txt);


        // Entities are decoded first, so a literal "&nbsp;" survives only where the input was
        // escaped twice, such as "&amp;nbsp;".
        txt = txt.replaceAll("&nbsp;", " ");
        txt = txt.replaceAll("<em>", "");
        txt = txt.replaceAll("</em>", "");
        txt = txt.replaceAll("<br>", "");
        // Closing "</br>" and "</p>" become line breaks, while the other listed tags are simply
        // dropped.
        txt = txt.replaceAll("</br>", "\n");
        txt = txt.replaceAll("<div>", "");
        txt = txt.replaceAll("</div>", "");
        txt = txt.replaceAll("<p>", "");
        txt = txt.replaceAll("</p>", "\n");

        // 定义script的正则表达式
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        // 定义style的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        // 定义HTML标签的正则表达式
        String regEx_html = "<[^>]+>";

        // Script and style blocks are removed with their contents before the generic tag pattern
        // runs, which would otherwise strip only the tags and keep the code inside.
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(txt);
        txt = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(txt);
        txt = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(txt);
        txt = m_html.replaceAll(""); // 过滤html标签
        // Trimming removes the newline left behind by a trailing "</p>".
        txt = txt.trim();
        return txt;
    }

    /**
     * Appends local search hits to mList, then shows either the list or the empty view.
     */
    private void getLocalHS(String editStr, List mList) {
        FileDataUtl.getFileManager().getSeachData(editStr, new FileDataUtl.SeachCallBack() {
            @Override
            public void seachList(List list) {
                mainLine.setVisibility(View.VISIBLE);
                mList.addAll(list);
                if (mList.size() <= 0) {
                    listView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    // A term enters the history only when the merged search returns at least one
                    // result.
                    saveConfig(editStr);
                    updateHistoryTexts();
                }

                // A new adapter is built for every search; the item click listener reads
                // listAdapter to resolve the tapped row.
                listAdapter = new WaListAdapter(mContext, mList, editStr);
                listView.setAdapter(listAdapter);
            }
        });
    }

    private EditText edit;
    private ImageView backButton;
    private ImageView mainLine;
    private ImageView closeButton;
    private ImageView searchButton;
    private ListView listView;

    /**
     * Inflates a new panel on every call and hides the button window, so show() must already have
     * created mWholeView.
     */
    public void showList() {
        mListWholeView = (ViewContainer) ViewContainer.inflate(mContext,
                R.layout.pop_list, null);
        linearLayout = (LinearLayout) mListWholeView.findViewById(R.id.line);
        mainLine = (ImageView) mListWholeView.findViewById(R.id.mline);
        emptyHintText = (TextView) mListWholeView.findViewById(R.id.ts);
        historyText1 = (TextView) mListWholeView.findViewById(R.id.t1);
        historyText2 = (TextView) mListWholeView.findViewById(R.id.t2);
        historyText3 = (TextView) mListWholeView.findViewById(R.id.t3);
        historyText4 = (TextView) mListWholeView.findViewById(R.id.t4);
        historyText5 = (TextView) mListWholeView.findViewById(R.id.t5);
        // Called only after the history views are bound, since it writes to them.
        updateHistoryTexts();
        edit = (EditText) mListWholeView.findViewById(R.id.edit);

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions go back to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickEdit();
                    return true;
                }
                return false;
            }
        });
        closeButton = (ImageView) mListWholeView.findViewById(R.id.gb);
        backButton = (ImageView) mListWholeView.findViewById(R.id.fh);
        searchButton = (ImageView) mListWholeView.findViewById(R.id.ss);

        listView = (ListView) mListWholeView.findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (listAdapter == null) return;
                // The button is restored before the panel is removed, so one overlay stays on
                // screen.
                show();
                mWindowManager.removeView(mListWholeView);
                Map itemAtPosition = (Map) listAdapter.getItem(position);
                if (itemAtPosition.containsKey("type")) {
                    if (itemAtPosition.get("type").toString().equals("0")) {
                        // When the accessibility service is not running, the settings screen opens
                        // instead of sending the text.
                        if(!ChatService.isRunning()){
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            mContext.startActivity(intent);
                            df.msg("请获取\"示例应用\"辅助权限，再开启微信浮窗！");
                        }else
                            if (!ChatService.isRunning()) {
                                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                mContext.startActivity(intent);
                                df.msg("请获取\"示例应用\"辅助权限，再开启微信浮窗！");
                            } else {
                                // "info" holds the content already cleaned by getHtmlString.
                                String info = itemAtPosition.get("info").toString();
                                Weixin.instance().SetWxData(mContext, info, new Weixin.WXCall() {
                                    @Override
                                    public void wxcallback(boolean isSend) {
                                    }
                                });
                            }
                    } else {
                        // Any item whose type is not "0" comes from the local index and carries
                        // "path" and "data".
                        if (FileUtil.isExistFile(itemAtPosition.get("path").toString())) {

                            Weixin.instance().openSharefile(mContext, itemAtPosition.get("path").toString());

                        } else {
                            try {
                                // Queues the entry in the download list when the file is not on
                                // disk.
                                WqyDownLoad.instance(df.getCurrentActivity()).addData((JSONObject) itemAtPosition.get("data"), -1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONObject numType = new JSONObject().put("message", "是否跳转到下载列表查看下载进度?").put("title", "加入下载列表");
                                // Confirming the dialog opens the download page.
                                DsClass.getInst().godialog(df.getCurrentActivity(), "dia_message", numType, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject t) throws Exception {
                                        PageManage.wqydownload.go(df.getCurrentActivity(), "");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the dialog call so the app comes forward from the overlay
                            // when it is in the background.
                            setbgTopApp(mContext);
                        }

                    }
                }
            }
        });


        mListWholeView.setOnTouchListener(this);

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Without FLAG_NOT_FOCUSABLE this window can take focus, so the search field can receive
        // keyboard input.
        WindowManager.LayoutParams wmParams2 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        wmParams2.gravity = Gravity.CENTER;

        mWindowManager.addView(mListWholeView, wmParams2);
        // The button stays hidden but attached while the panel is open; show() makes it visible
        // again.
        mWholeView.setVisibility(View.GONE);
        showKeyboard(edit);
    }

    /**
     * Does nothing if the app is already in the foreground.
     */
    public void setbgTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks and brings the first one whose top activity belongs to this
        // package to the front.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(info.id, 0);
                return;     //第一个会动Task是本应用就行了
            }
        }
    }

    /**
     * True only when some process has foreground importance and its name equals this app's process
     * name.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {

        removePoppedViewAndClear();
    }

    /**
     * Clears the flag, detaches the button window and its handlers, and sets mWholeView to null so
     * the next show() builds a new one.
     */
    private void removePoppedViewAndClear() {
        isSHow = false;
        if (mWindowManager != null && mWholeView != null) {
            mWindowManager.removeView(mWholeView);
        }

        mWholeView.setOnTouchListener(null);
        mWholeView.setKeyEventHandler(null);
        mWholeView = null;
    }

    private boolean isMove = false;

    @SuppressLint("MissingPermission")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The panel handles its own taps on ACTION_DOWN by testing the touch point against each
        // view's global visible rectangle.
        if (v == mListWholeView) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect frame = new Rect();
                Rect frame2 = new Rect();
                Rect frame3 = new Rect();
                Rect frame4 = new Rect();
                // A history text with content that contains the point is copied into the search
                // field and searched.
                if (historyText1.getText().length() > 0) {
                    historyText1.getGlobalVisibleRect(frame4);
                    if (frame4.contains(x, y)) {
                        edit.setText(historyText1.getText());
                        clickEdit();
                    }
                }
                if (historyText2.getText().length() > 0) {
                    historyText2.getGlobalVisibleRect(frame4);
                    if (frame4.contains(x, y)) {
                        edit.setText(historyText2.getText());
                        clickEdit();
                    }
                }
                if (historyText3.getText().length() > 0) {
                    historyText3.getGlobalVisibleRect(frame4);
                    if (frame4.contains(x, y)) {
                        edit.setText(historyText3.getText());
                        clickEdit();
                    }
                }
                if (historyText4.getText().length() > 0) {
                    historyText4.getGlobalVisibleRect(frame4);
                    if (frame4.contains(x, y)) {
                        edit.setText(historyText4.getText());
                        clickEdit();
                    }
                }
                if (historyText5.getText().length() > 0) {
                    historyText5.getGlobalVisibleRect(frame4);
                    if (frame4.contains(x, y)) {
                        edit.setText(historyText5.getText());
                        clickEdit();
                    }
                }
                closeButton.getGlobalVisibleRect(frame);
                backButton.getGlobalVisibleRect(frame2);
                searchButton.getGlobalVisibleRect(frame3);
                // Close removes both windows; the search and back icons instead restore the button
                // and remove only the panel.
                if (frame.contains(x, y)) {
                    mWindowManager.removeView(mListWholeView);
                    removePoppedViewAndClear();
                } else if (frame3.contains(x, y)) {
                    show();
                    mWindowManager.removeView(mListWholeView);

                } else if (frame2.contains(x, y)) {
                    show();
                    mWindowManager.removeView(mListWholeView);
                    // Back also opens the directory list activity.
                    setTopApp(mContext);
                }
            }
            // All panel touches are consumed.
            return true;
        } else {


            // Button window path: raw coordinates, with Y made relative to the area below the
            // status bar.
            rawX = event.getRawX();
            rawYOffset = event.getRawY() - statusHeight; // 相对于整个窗口的Y坐标
            Log.i("currP", "currX" + rawX + "====currY" + rawYOffset);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    mTouchStartX = event.getRawX();
                    mTouchStartY = event.getRawY() - statusHeight;
                    mStartX = event.getRawX();
                    mStartY = event.getRawY();
                    mLastTime = System.currentTimeMillis();
                    Log.i("currP", "startX" + mTouchStartX + "====startY"
                            + mTouchStartY);
                    // Cleared on every down event; any move event sets it.
                    isMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateViewPosition();
                    isMove = true;
                    break;
                case MotionEvent.ACTION_UP:
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();

                    mCurrentTime = System.currentTimeMillis();
                    // A tap means up within 800 ms of down and less than 10 px of travel on each
                    // axis. For example, down at (100,600) and up at (105,604) after 300 ms counts
                    // as a tap.
                    if (mCurrentTime - mLastTime < 800&& Math.abs(mStartX - mLastX)<10
                                && Math.abs(mStartY - mLastY)<10) {
                        Rect frame = new Rect();
                        Rect frame2 = new Rect();
                        btshareWz.getGlobalVisibleRect(frame);
                        // Only a tap on the share icon acts: it opens accessibility settings when
                        // the service is not running, otherwise the panel.
                        if (frame.contains(downX, downY)) {
                           if(!ChatService.isRunning()){
                               Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                               mContext.startActivity(intent);
                           }else {
                               showList();
                           }

                        }
                    }


                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * 更新view位置
     */
    private void updateViewPosition() {
        // 更新悬浮窗位置
        wmParams.y = wmParams.y
                + (int) (rawYOffset - mTouchStartY);
        // Only y changes. For example, start Y 400 and current Y 430 add 30 to wmParams.y, and the
        // start then moves to 430.
        mWindowManager.updateViewLayout(mWholeView, wmParams);
        mTouchStartX = rawX;
        mTouchStartY = rawYOffset;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusHeight(Context context) {

        // Returned unchanged if any step of the lookup throws.
        int statusHeight = -1;
        try {
            // Reads the platform's internal status_bar_height resource id through reflection, then
            // resolves it to pixels.
            Class<?> clazz = Class
                    .forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz
                    .getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    @Override
    public void onKeyEvent(KeyEvent paramKeyEvent) {
        if (paramKeyEvent.getKeyCode() == 4) {
            switch (paramKeyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    break;
                case KeyEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
        }
        return;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(View view) {
        // The view is focused first so that showSoftInput has a focused target to attach the
        // keyboard to.
        InputMethodManager inputManager = (InputMethodManager) view
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            view.requestFocus();
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Uses the view's window token to close whatever keyboard is attached to that window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Replaces a directory list activity already in front with a new one started from the given
     * context.
     */
    public void setTopApp(Context context) {
        if (df.getCurrentActivity().getClass().equals(WQYdirlistActivity.class)) {
            df.getCurrentActivity().finish();
        }
        context.startActivity(new Intent(context, WQYdirlistActivity.class));
    }
}
