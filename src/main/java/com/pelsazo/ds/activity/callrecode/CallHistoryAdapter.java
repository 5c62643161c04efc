package com.pelsazo.ds.activity.callrecode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.Xuanfukuang.Xuanfukuang;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.ds.util.PhoneNumUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.BaseUtils;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

/**
 * Adapter for the call and SMS history list. Row 0 is always a settings header, and data rows
 * start at position 1. Header widgets are kept in fields so the shared click and check listeners
 * can tell them apart by identity.
 */
public class CallHistoryAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private Context context;
    private LayoutInflater listContainer;
    private List<CallLogModel> listItems;
    private Switch sw_master;
    private Switch sw_record;
    private Switch sw_flow;
    private RadioButton ra_app;
    private RadioButton ra_ost;
    private TextView txt_sum;
    private LinearLayout bttton;
    private LinearLayout clearBt;
    private TextView txt_ly;
    private TextView btLywz;
    private TextView btSdzd;
    private SharedPreferences sp;

    public CallHistoryAdapter(Context context, List<CallLogModel> mlistItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        listItems = mlistItems;
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Registration lets onMessageEvent receive the "jixin" events that refresh the recording
        // path.
        EventBus.getDefault().register(this);
        notifyDataSetChanged();
    }

    public void updata(List<CallLogModel> mlistItems) {
        this.listItems = mlistItems;
        notifyDataSetChanged();
    }

    public int getCount() {
        // The extra item is the header row, not a data row.
        return listItems.size() + 1;
    }//返回数据项数量（含头部）

    public Object getItem(int position) {
        return position == 0 ? null : listItems.get(position - 1);
    }//根据位置返回数据项

    public long getItemId(int position) {
        return 0;
    }

    /**
     * ListView Item设置
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.e("method", "getView");
        ListItemView listItemView = new ListItemView();
        View  view;
        if (position == 0) {
            view = listContainer.inflate(R.layout.list_callhistroy_head, null);
            sw_master = (Switch) view.findViewById(R.id.callrecord_switch_master);
            sw_record = (Switch) view.findViewById(R.id.callrecord_switch_call);
            sw_flow = (Switch) view.findViewById(R.id.callrecord_switch_flow);
            ra_app = (RadioButton) view.findViewById(R.id.callrecord_radio_app);
            ra_ost = (RadioButton) view.findViewById(R.id.callrecord_radio_ost);
            txt_sum = (TextView) view.findViewById(R.id.textsum);
            bttton = (LinearLayout) view.findViewById(R.id.callrecord_bt_log);
            clearBt = (LinearLayout) view.findViewById(R.id.callrecord_bt_clear);
            txt_ly = (TextView) view.findViewById(R.id.lujing);
            btLywz = (TextView) view.findViewById(R.id.hqlywz);
            btSdzd = (TextView) view.findViewById(R.id.sdzd);
            bttton.setOnClickListener(this);
            sw_master.setOnCheckedChangeListener(this);
            sw_record.setOnCheckedChangeListener(this);
            sw_flow.setOnCheckedChangeListener(this);
            ra_app.setOnClickListener(this);
            ra_ost.setOnClickListener(this);
            clearBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("message", "注意：是否删除之前录音？");
                        DsClass.getInst().godialog((Activity) context, "dia_message", obj, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject f) throws Exception {
                                // Deletes only the entries directly inside this folder, after the
                                // dialog is confirmed. listFiles returns null when the folder is
                                // missing, and then nothing is deleted.
                                String path = Environment.getExternalStorageDirectory() + File.separator + "belnetia/zzb/callrecord/";
                                File[] files = new File(path).listFiles();
                                if (files != null) {
                                    for (File file : files) {
                                        file.delete();
                                    }
                                }
                                df.msg("清除完成");
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btSdzd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SlectFolderActivity.class));
                }
            });
            btLywz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("说明");
                    builder.setMessage("将在与客户通话后,自动启动获取位置程序。\n" +
                            "现在，您什么都不用操作。");
                    builder.setCancelable(false);
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            });
            String luyinpath = PhoneInfoUtil.getData().getCallRecPath();
            txt_ly.setText(luyinpath);
            int caiji = sp.getInt("cti_caiji", 0);
            boolean isCaiji = caiji == 1 ? true : false;
            boolean isLuyin = sp.getInt("cti_luyin", 0) == 1 ? true : false;
            // Defaults to 1, which checks ra_ost. Value 2 leaves both radio buttons in their
            // layout state.
            int fun = sp.getInt("recordType", 1);
            // The change listeners are attached above, so restoring a checked state here also runs
            // onCheckedChanged. Restoring sw_master to on starts MobileService, and restoring
            // sw_record to on writes cti_caiji and lastcallTime again. Setting a fresh, unchecked
            // switch to false fires nothing.
            sw_master.setChecked(isCaiji);
            // The record switch shows as on only when both cti_caiji and cti_luyin are 1.
            isCaiji = isCaiji ? isLuyin : isCaiji;
            sw_record.setChecked(isCaiji);

            boolean isFlow = sp.getInt("cti_luyin_isflow", 0) == 1 ? true : false;
            sw_flow.setChecked(isFlow);
            switch (fun) {
                case 0:
                    ra_app.setChecked(true);
                    ra_ost.setChecked(false);
                    break;
                case 1:
                    ra_ost.setChecked(true);
                    ra_app.setChecked(false);
                    break;
                case 2:
                    break;
            }
            // The count excludes the header row.
            txt_sum.setText("(" + listItems.size() + "条)");

        } else {
            view = listContainer.inflate(R.layout.list_callhistroy, null);

            listItemView.txt_time = (TextView) view.findViewById(com.tencent.wwapi.R.id.time);
            listItemView.txt_type = (TextView) view.findViewById(R.id.type);
            listItemView.txt_luyin = (TextView) view.findViewById(R.id.luyin);
            listItemView.txt_updoad = (TextView) view.findViewById(R.id.shangchuan);
            listItemView.txt_num = (TextView) view.findViewById(R.id.num);
            listItemView.txt_content = (TextView) view.findViewById(com.tencent.wwapi.R.id.content);

            // Position 0 is the header, so data row n maps to listItems index n - 1.
            CallLogModel model = listItems.get(position - 1);
            if (model != null) {

                listItemView.txt_time.setText(BaseUtils.getDate(model.callTime, "yyyy-MM-dd HH:mm:ss"));
                listItemView.txt_num.setText(model.num);
                listItemView.txt_content.setText(model.contentstr);
                String type = "";
                // Type 1 is an SMS; any other type is shown as a call. An inout_flag of 0 means
                // incoming; any other value means outgoing.
                if (model.type == 1) {
                    if (model.inout_flag == 0) {
                        type = "短信-接收";
                    } else {
                        type = "短信-发送";
                    }
                    listItemView.txt_type.setText(type);
                    listItemView.txt_luyin.setVisibility(View.GONE);
                } else {
                    if (model.inout_flag == 0) {
                        type = "电话-打入";
                    } else {
                        type = "电话-打出";
                    }
                    // A call_flag of 0 replaces the content text with the missed-call label.
                    if (model.call_flag == 0) {

                        listItemView.txt_content.setText("未接");
                    }
                    listItemView.txt_type.setText(type);
                    listItemView.txt_luyin.setVisibility(View.VISIBLE);
                    String url = FileUtil.getRootCallPath() + model.locaName;
                    // locaName must not be null. An empty name or a missing file is shown as no
                    // recording and written to the log.
                    if (model.locaName.length() > 0 && new File(url).exists()) {
                        listItemView.txt_luyin.setText("有录音");
                        // setBackground exists from API 16 on. On older versions the background is
                        // left as in the layout, and only the text changes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            listItemView.txt_luyin.setBackground(context.getResources().getDrawable(R.drawable.text_call_haverecord));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            listItemView.txt_luyin.setBackground(context.getResources().getDrawable(R.drawable.text_call_norecord));
                        }
                        listItemView.txt_luyin.setText("无录音");
                        BaseUtil.saveLogToTxt("jixin1", "无录音"+model.locaName);
                    }
                }
                if (model.isUp) {
                    listItemView.txt_updoad.setText("已上传");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        listItemView.txt_updoad.setBackground(context.getResources().getDrawable(R.drawable.text_call_haverecord));
                    }
                } else {
                    listItemView.txt_updoad.setText("未上传");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        listItemView.txt_updoad.setBackground(context.getResources().getDrawable(R.drawable.text_call_noupload));
                    }
                }
            }
        }
        // convertView is never reused, since every call inflates a new view. The tag is set but
        // not read in this class.
        view.setTag(listItemView);
        return view;
    }

    /**
     * 开关监听
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView == sw_master) {

            if (!isChecked) {
                // Turning the master switch off also turns the record switch off. That in turn
                // runs the sw_record branch, which stores cti_luyin 0 and disables both radio
                // buttons.
                sw_record.setChecked(isChecked);

                // MobileService is stopped only when an instance exists.
                if (MobileService.mobileService != null) {
                    MobileService.serStop(context);
                }
                // commit writes synchronously, so lastcallTime is stored before this handler
                // returns.
                sp.edit().putLong("lastcallTime", (new Date()).getTime()).commit();
            } else {
                MobileService.serStart(context);
            }
            sp.edit().putInt("cti_caiji", isChecked ? 1 : 0).apply();


        } else if (buttonView == sw_record) {
            if (isChecked) {
                // Turning recording on forces the master switch on, which starts MobileService
                // through the branch above. The cascade runs in one direction only: master on
                // never turns recording on, and recording off never turns master off, so the two
                // switches cannot loop.
                sw_master.setChecked(isChecked);
                sp.edit().putInt("cti_caiji", 1).apply();
                sp.edit().putLong("lastcallTime", (new Date()).getTime()).commit();
            }
            ra_app.setEnabled(isChecked);
            ra_ost.setEnabled(isChecked);

            sp.edit().putInt("cti_luyin", isChecked ? 1 : 0).apply();

        } else if (buttonView == sw_flow) {

            // commit writes cti_luyin_isflow synchronously, unlike the apply calls used for the
            // other flags.
            sp.edit().putInt("cti_luyin_isflow", isChecked ? 1 : 0).commit();

        }
    }

    public final class ListItemView {    //自定义控件集合
        public TextView txt_time;// 时间
        public TextView txt_type;//类型
        public TextView txt_num;//号码
        public TextView txt_content;  //内容
        public TextView txt_luyin;
        public TextView txt_updoad;
    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Override
    public void onClick(final View v) {

        if (v == ra_app) {
            // recordType is stored as 0 before the permission check, whether or not RECORD_AUDIO
            // is granted. The request code is 1.
            sp.edit().putInt("recordType", 0).apply();
            final String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.RECORD_AUDIO
            };
            int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(context)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("电话录音需要录音权限才能录音，请允许录音权限。")
                        .setPositiveButton("授权", (dialog, which) -> {
                            //申请录音权限
                            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1);
                        })
                        .setNegativeButton("关闭", (dialog, which) -> {
                        })
                        .show();
            }


        } else if (v == ra_ost) {

            // While ra_app is still checked, the click does nothing, and no confirmation dialog is
            // shown.
            if (ra_app.isChecked())
                return;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("注意!");
            builder.setMessage("请先确认您的手机支持原生录音，并已经开启");
            builder.setCancelable(false);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Cancelling returns to in-app recording, and recordType is stored as 0 again.
                    ra_app.setChecked(true);
                    sp.edit().putInt("recordType", 0).apply();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sp.edit().putInt("recordType", 1).apply();
                    PermissionUtil.askForPermission(df.getCurrentActivity());
                    ra_app.setChecked(false);
                }
            });
            builder.create().show();


        }
        if (v == bttton) {
            int fun = sp.getInt("recordType", 1);
            int opens = sp.getInt("cti_luyin", 0);

            String path = df.getAppContext().getSharedPreferences("jixin", Context.MODE_PRIVATE).getString("path", "");

            // The user is asked only when no "jixin" path is saved, recordType is 1 and recording
            // is on. The two dialog buttons differ only in the flag passed to addOLdLog: true for
            // confirm, false for cancel.
            if (path.length() <= 0 && fun == 1 && opens == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("注意!");
                builder.setMessage("如有录音，请点击确定，定位录音文件位置。");
                builder.setCancelable(false);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("title", "");
                            obj.put("content", "正在读取,请稍候...");
                            BaseUtil.saveLogToTxt("bk","开启悬浮框");
                            Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj);
                            BaseUtil.saveLogToTxt("bk","开启悬浮框1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // addOLdLog runs on its own thread. The floating box and any list refresh
                        // are posted back through df.runOnUi, because views may only be touched on
                        // the UI thread.
                        new RxThreadFactory("chazhao").newThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseUtil.saveLogToTxt("bk","线程查找");
                                int num = PhoneNumUtil.addOLdLog(context, false);
                                df.runOnUi(new kotlin.jvm.functions.Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        try {
                                            JSONObject obj = new JSONObject();
                                            obj.put("title", "");
                                            obj.put("content", "完成,读取数据" + num + "条!");
                                            Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj, 2000);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                });
                            }
                        }).start();

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("title", "");
                            obj.put("content", "正在读取,请稍候...");

                            Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new RxThreadFactory("chazhao").newThread(new Runnable() {
                            @Override
                            public void run() {
                                int num = PhoneNumUtil.addOLdLog(context, true);
                                df.runOnUi(new kotlin.jvm.functions.Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {

                                        JSONObject obj = new JSONObject();
                                        try {
                                            obj.put("title", "");
                                            obj.put("content", "完成,读取数据" + num + "条!");
                                            Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj, 2000);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                });
                            }
                        }).start();
                    }
                });
                builder.create().show();
            } else {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("title", "");
                    obj.put("content", "正在读取,请稍候...");
                    Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new RxThreadFactory("chazhao").newThread(new Runnable() {
                    @Override
                    public void run() {
                        int num = PhoneNumUtil.addOLdLog(context, false);
                        df.runOnUi(new kotlin.jvm.functions.Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("title", "");
                                    obj.put("content", "完成,读取数据" + num + "条!");
                                    // This sorts the list passed to the constructor or updata in
                                    // place, so the caller's list is reordered too. Only this
                                    // branch re-sorts and refreshes the rows after an import.
                                    Collections.sort(listItems, new Comparator<CallLogModel>() {
                                        @Override
                                        public int compare(CallLogModel o1, CallLogModel o2) {
                                            // This sorts newest first by comparing callTime as
                                            // decimal text. That matches numeric order only when
                                            // both values have the same number of digits. For
                                            // example, 13-digit millisecond stamps sort correctly,
                                            // but as text "9" ranks above "10".
                                            return ("" + o2.callTime).compareTo("" + o1.callTime);
                                        }
                                    });

                                    notifyDataSetChanged();
                                    Xuanfukuang.getInstance(context).show("tishi", Gravity.CENTER, ImageUtil.dp2px(context, 300), WindowManager.LayoutParams.WRAP_CONTENT, obj, 2000);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        });
                    }
                }).start();

            }

        }
    }

    /**
     * 通信监听
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // Subscribed through EventBus in the constructor. The event may arrive on the poster's
        // thread, so the path label is only updated inside df.runOnUi.
        if (event.act.equals("jixin")) {

            if (event.pagesel.equals("czjs")) {
                try {
                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            String luyinpath = PhoneInfoUtil.getData().getCallRecPath();
                            txt_ly.setText(luyinpath);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                }


            } else if (event.pagesel.equals("czls")) {
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        int fun = sp.getInt("recordType", 1);
                        int opens = sp.getInt("cti_luyin", 0);
                        String luyinpath = PhoneInfoUtil.getData().getCallRecPath();

                        txt_ly.setText(luyinpath);
                        return null;
                    }
                });

            }

        }

    }

    /**
     * 收到消息时通知刷新录音路径
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Any message sent to this handler is turned into a "jixin"/"czjs" event, which
            // onMessageEvent above answers by reloading the recording path label. Returning false
            // lets the Handler's own handleMessage run as well.
            EventBus.getDefault().post(new MessageEvent("jixin", "czjs"));
            return false;
        }
    });

    /**
     * 获取当前时间偏移指定天数后的时间戳
     *
     * @param date 偏移天数
     * @return
     */
    private long getOldDate(int date) {
        long oldDate = 0;
        Date time = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        int day = cal.get(Calendar.DATE);
        // Calendar is lenient here, so a day outside the month rolls into the next or previous
        // month while the time of day is kept. For example, on April 30 with date = 5 the day
        // becomes 35, which gives May 5. With date = -7 on the 3rd, the result falls in the
        // previous month.
        cal.set(Calendar.DATE, day + date);
        oldDate = cal.getTimeInMillis();
        return oldDate;
    }

}
