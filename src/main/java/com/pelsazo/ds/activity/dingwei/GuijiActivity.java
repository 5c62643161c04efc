/*
 * Screen for setting up and controlling background track recording. It shows setup instructions
 * and a list of recorded days, lets the user choose standard or mixed mode, and has an on/off
 * switch. Default track parameters in settingInfo are merged with the server's tx_param by
 * setCanshu. initData then writes them to the "Guiji_" SharedPreferences file, which also holds
 * the "gj", "ishh" and "dbst" flags. Turning the switch on checks five runtime permissions, or
 * requests them; onRequestPermissionsResult may then ask for background location before
 * startBackstageBDService runs. Turning it off stops BackstageBDService and BDReceiver's service,
 * and tapping a day opens TestDituActivity for that day.
 */
package com.pelsazo.ds.activity.dingwei;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityGuijiBinding;
import com.pelsazo.zzbplus.model.api;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class GuijiActivity  extends ActCompat  implements AdapterView.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActivityGuijiBinding binding;
    ListToolbarView bar;
    /**
     * Day strings shown in the list view. initList replaces this list on every call, and
     * onItemClick reads it by position, so clicks always refer to the list built most recently.
     */
    private List<String> dataList = new ArrayList<>();
    private ArrayAdapter mAdapter;
    /**
     * Request code for the batch of five foreground permissions; onRequestPermissionsResult tells
     * it apart from 1002, which is used only for the single background-location request.
     */
    static int requestPermissionCode = 1001;
    private static int requestBACKGROUND_LOCATION = 1002;


    /**
     * Name of the SharedPreferences file for all track flags and parameters. It is assigned in
     * onCreateEx before initData, the click handlers or the service start read it; before that
     * assignment it is null.
     */
    String getPreferencesKey ;
    /**
     * Holds the defaults set in onCreateEx until setCanshu replaces it with the merged server
     * object. initData reads its five keys with getString/getInt, which throw if a key is absent.
     */
    private JSONObject settingInfo = new JSONObject();//轨迹参数


    public void setBar(ListToolbarView bar){
        this.bar = bar ;
    }

    /**
     * Startup order matters: the prefs name and defaults are set first, then the layout binding,
     * then initData. Only after that are the switch listeners attached.
     */
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        getPreferencesKey="Guiji_";
        // In the task_cycle string, each character stands for one weekday, starting at index 0 =
        // 周一. In setCanshu, "1111100" decodes to Monday through Friday.
        settingInfo.put("close_date", "18:00")
                .put("location_rate", 10)
                .put("location_upload", 10)
                .put("open_date", "09:00")
                .put("task_cycle", "1111100");
        // Every later access through binding depends on this call having inflated the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guiji);
        binding.jc.setText("注意! 以下选项必须确定设置，请自行检查");
        binding.guijiText.setText(Html.fromHtml("1.定位权限为始终允许<br>" +
                "位置：手机设置->应用设置->应用管理->示例应用->权限-><span style='color:red;'>定位（始终允许）</span><br>" +
                "2.手动去设置将APP应用进行锁定<br>" +
                "位置：手机主页->从底部上划停顿->到系统任务界面-><span style='color:red;'>锁定示例应用进程。</span>（锁定方式有的是下滑，有的是长按。锁定后会看到应用上有个小锁）<br>" +
                "3.常驻通知显示<br>" +
                "位置：从顶部下滑，看看手机消息通知栏，确保有轨迹的<span style='color:red;'>常驻通知驻留</span>（若无驻留，请检查通知权限）"));
        binding.guijiSet.setText("查看主流手机设置方法>");
        // Opens the phone-settings help page through PageManage.tbs. The page address goes
        // URL-encoded as the url parameter.
        df.setOnClick(binding.guijiSet, () ->
                PageManage.tbs.go(GuijiActivity.this, "title=&url=" + URLEncoder.encode("https://help.example/guiji/phone-settings?singleDoc#")));
        bar = new ListToolbarView(this, binding.viewToolbar, "返回");
        // Rebuilds the day list on demand and shows a toast when LocationMgr returns no days.
        df.setOnClick(binding.btnStart, () -> {
            initList();
                if (dataList.size() == 0) {
                Toast.makeText(GuijiActivity.this, "暂无最近轨迹", Toast.LENGTH_SHORT). show();
            }
        });
        initData();


        //读取当前的轨迹方式
        SharedPreferences sp = getSharedPreferences(getPreferencesKey, MODE_PRIVATE);
        // "ishh" false means standard mode, true means mixed mode; a missing key counts as
        // standard.
        if(!sp.getBoolean("ishh",false)){
            binding.xzfstitle.setText("标准方式");
        }else{
            binding.xzfstitle.setText("混合方式");
        }

        //选择轨迹方式
        binding.xzfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Option index 0 is standard and 1 is mixed; selected_i preselects the option
                    // that matches the current "ishh" value.
                    JSONArray items = new JSONArray();items.put("标准模式");
                    items.put("混合模式");
                    JSONObject params = new JSONObject();
                    params.put("click_run", 1);
                    params.put("items", items);
                    if(sp.getBoolean("ishh",false)){params.put("selected_i",1);}else{params.put("selected_i",0);}
                    // The dialog callback gets a JSON object. Only btn_ok == 1 applies a choice,
                    // and selected_i gives the chosen index.
                    DsClass.getInst().godialog(GuijiActivity.this, "dia_singleSelect", params, i -> {
                        if (1 == i.optInt("btn_ok")) {

                            int selected_i = i.optInt("selected_i") ;
                            if(selected_i == 0){
                                binding.xzfstitle.setText("标准方式");
                                // The service is restarted only when the mode really changes and
                                // tracking is switched on. Picking the current mode, or changing
                                // mode while tracking is off, just stores the flag.
                                if(sp.getBoolean("ishh",false)){//修改前是混合方式
                                    if(sp.getBoolean("gj",false)){//轨迹开关是打开状态
                                        BackstageBDService.serStop(GuijiActivity.this);
                                        startBackstageBDService();
                                    }
                                }
                                sp.edit().putBoolean("ishh",false).commit();
                                BaseUtil.saveLogToTxt("guiji", "选择标准模式");
                            }
                            if(selected_i == 1){
                                binding.xzfstitle.setText("混合方式");
                                if(!sp.getBoolean("ishh",false)){
                                    if(sp.getBoolean("gj",false)){
                                        BackstageBDService.serStop(GuijiActivity.this);
                                        startBackstageBDService();
                                    }
                                }
                                sp.edit().putBoolean("ishh",true).commit();
                                BaseUtil.saveLogToTxt("guiji", "选择混合模式");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.listview.setOnItemClickListener(this);
        // "gj" is stored before the permission check, so it records the switch position even when
        // the permissions turn out to be missing.
        binding.switchOff.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPreferences sharedPreferences = getSharedPreferences(getPreferencesKey, MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("gj", binding.switchOff.isChecked()).commit();
            if (b) {

                // All five permissions must already be granted to start at once; if any one is
                // missing, the dialog below requests all five under code 1001.
                if (
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                ) {
                    BaseUtil.saveLogToTxt("guiji", "打开轨迹定位");
                    startLocation();
                    initList();

                    try {
                        LoginRet loginRes = DsClass.getInst().loginRes;
                        // The notification is sent only when p.kv.location_flag has value 1 under
                        // the user's part. If p, kv, pr, user or the part entry is missing,
                        // getJSONObject throws and the catch below skips the notice.
                        if (DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").has("location_flag") && DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("location_flag").optInt(loginRes.getPart()) == 1){
                            //通知本人和上级：轨迹开关状态已改变
                            String s = loginRes.getPart() + loginRes.getOccn();
                            ArrayList<String> rec = new ArrayList<>() ;
                            rec.add("B1" + loginRes.getOccn());
                            String supervise = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(loginRes.getPart()).getString("supervise");
                            if (!"".equals(supervise)) {
                                rec.add(supervise + loginRes.getOccn());
                            }
                            String sourceid = loginRes.getOccn();
                            String name_self = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(loginRes.getPart()).getString("name");
                            String s_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                            // This branch runs only when b is true, so the switch is checked here
                            // and s_gj is always 打开.
                            String s_gj = binding.switchOff.isChecked() ? "打开" :  "关闭";
                            String content =  name_self + " " + s_time + " " + s_gj + "轨迹 <示例应用>";
                            // Both the ok and failed callbacks return null, so the outcome of the
                            // notification does not change the switch or the service.
                            api.notifyAdd(rec, s, sourceid, 0l, DateUtil.getTime(), content, "轨迹开关", "", "", "", "ion-merge")
                                    .ok(s1 -> {
                                        return null ;
                                    })
                                    .failed(f -> {
                                        return null ;
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    //没有权限 则提示
                    new AlertDialog.Builder(GuijiActivity.this).setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("轨迹需要获取新的位置信息，拥有定位权限才能获取位置信息，请允许定位权限。")
                            .setPositiveButton("授权", (di, i) -> {
                                ActivityCompat.requestPermissions(GuijiActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                                                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                        requestPermissionCode);
                            }).setNegativeButton("关闭", (di, i) -> {
                            }).show();
                }

            } else {
                // Switching off stops BackstageBDService and, when BDReceiver holds a live service
                // instance, stops its positioning as well.
                BackstageBDService.serStop(GuijiActivity.this);
                if(BDReceiver.service != null) {
                    BDReceiver.service.stopDw();
                }
            }

        });


        // dbst taps go to onClick, which stores the flag and tells any running service to update
        // its map settings.
        binding.dbst.setOnClickListener(this);
        //活体音乐设置
        binding.livemusic.setOnCheckedChangeListener(this);
        //刷新事件
        binding.canshuRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    apiDS.sync(DsClass.getInst().loginRes.getOsid()).ok(e -> {
                        try {
                            DsClass.getInst().sync(e);
                            setCanshu();
                        } catch (Exception c) {
                            c.printStackTrace();
                        }

                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //默认先加载一次参数
        setCanshu();

        // On Android 10 and up, if tracking was left on but background location is not granted,
        // the user is asked for it under code 1002.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && sp.getBoolean("gj", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(GuijiActivity.this).setTitle("定位权限申请说明").setMessage("轨迹定位需要在后台运行位置定位,为了更好的使用轨迹定位请将定位权限选择始终允许").setPositiveButton("开启权限", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(GuijiActivity.this,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                            requestBACKGROUND_LOCATION);
                }
            })
                    .setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })

                    .show();
        }
        // On Android 11 and up without all-files access, this offers the system screen for this
        // package's file-access setting, opened with request code 1024.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean manager = Environment.isExternalStorageManager();
            if (!manager) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("轨迹记录权限申请")
                        .setMessage("轨迹记录需要保存到手机本地，所以请请允许手机文件管理权限和存储权限。")
                        .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 1024);
                            }
                        }).setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        }
    }




    /**
     * 活体音乐开关的设置
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
       // Stores "swmusic" in the separate "liveset" file, which initData reads back into the
       // livemusic switch. Only turning the switch off shows the dialog telling the user to
       // force-quit the app so the service stops.
       getSharedPreferences("liveset",MODE_PRIVATE).edit().putBoolean("swmusic",b).commit();
       if(b == false){
           new android.app.AlertDialog.Builder(this)
                   .setTitle("请强制退出app，服务关闭生效")
                   .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   })
                   .show();
       }

    }

    Intent musicIntent;
    /**
     * Starts musicIntent when isopen is true. When it is false, it stops musicIntent only if that
     * is non-null.
     */
    private void muisc(boolean isopen) {
        if (isopen) {
            startService(musicIntent);
        } else if (musicIntent != null) {
            stopService(musicIntent);
        }
    }

    /**
     * setCanshu 渲染 右侧参数
     */
    private void setCanshu() throws Exception {
        // Runs only when p.kv.tx_param exists and is not the string "null" (getString also returns
        // "null" for a JSON null). Otherwise nothing is shown and settingInfo keeps its defaults.
        if (DsClass.getInst().d.getJSONObject("p").has("kv") && DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").has("tx_param") && !"null".equals(DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getString("tx_param"))) {
            JSONObject singData = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("tx_param");

            /**
             * 逻辑： 遍历默认参数的所有 key，接口参数中为空的（定位间隔和上报间隔除外），就用默认值补上。
             */
            JSONObject defalutData = settingInfo;
            JSONArray names = defalutData.names(); //拿到了所有的 key值 .
            for (int i = 0 ; i< names.length(); i++){

                // location_rate and location_upload are never filled from the defaults, so their
                // values come only from the server object.
                if("location_rate".equals(names.getString(i)) ||  "location_upload".equals(names.getString(i))){
                    //持续 地位 跟 上报轨迹时间
                }else {
                    // optString returns "" for a missing key as well as an empty one, so both
                    // cases receive the default.
                    if ("".equals(singData.optString(names.getString(i)))) {  //说明 这个参数 没有值
                        singData.put(names.getString(i) , defalutData.getString(names.getString(i))); //给 参数赋值 对应的  默认参数 的值。
                    }
                }
            }
            // From here settingInfo is the server object itself, now filled in, so initData
            // persists the merged values.
            settingInfo = singData; //补全后的参数作为当前参数
            StringBuilder str = new StringBuilder(); // 定义一个存储 上班日 的 变量

            String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"}; //定义 数组
            //循环 拿到  task_cycle ，是个人的上班日详情
            int length = singData.getString("task_cycle").length();
            for(int j=0; j<length; j++){ // task_cycle
                char task_day =  singData.getString("task_cycle").charAt(j); //返回指定索引处 char值。

                if("1".equals(String.valueOf(task_day))){
                      //删除 为0 的 日期，只拼接上班的 日期
                    str.append(days[j]);
                    str.append(" ");
                }

            }
                                                         //去掉空格
           if("".equals(str.toString().replace(" ", ""))){
               // When no character is '1', the day part becomes this placeholder text instead of
               // an empty string.
               str.append("未设置定位日期");
           }
                                                      //去掉 空格.trim()
            String s = str.toString().trim();
            // The trimmed day text is rebuilt with the hours appended, for example "周一 周二 周三 周四
            // 周五, 09:00-18:00".
            str.delete(0,str.length()).append(s).append(", ");
            str.append(singData.getString("open_date")).append("-").append(singData.getString("close_date"));
            binding.canshu.setText(str.toString());
            initData(); //刷新 右侧 和左侧  日期 视图
        }

    }

    @Override
    public void onResumeEx() throws Exception {
        // Re-runs initData on every resume, so the list and switches match what was stored while
        // the screen was hidden.
        super.onResumeEx();
        initData();
    }

    /**
     * Five separate commits write the current parameters. If a key is missing, getString/getInt
     * throws and the remaining steps, including the switch restores, are skipped.
     */
    private void initData() {
        try {
            initList();
            SharedPreferences sp = getSharedPreferences("liveset",MODE_PRIVATE);
            SharedPreferences sharedPreferences = getSharedPreferences(getPreferencesKey, MODE_PRIVATE);
            sharedPreferences.edit().putString("open_date", settingInfo.getString("open_date")).commit();
            sharedPreferences.edit().putString("close_date", settingInfo.getString("close_date")).commit();
            sharedPreferences.edit().putInt("location_rate", settingInfo.getInt("location_rate")).commit();
            sharedPreferences.edit().putInt("location_upload", settingInfo.getInt("location_upload")).commit();
            sharedPreferences.edit().putString("task_cycle", settingInfo.getString("task_cycle")).commit();
            // Once listeners are attached, setChecked calls them only when the state actually
            // changes, so restoring an unchanged "gj" does not restart tracking.
            binding.switchOff.setChecked(sharedPreferences.getBoolean("gj", false));
            binding.livemusic.setChecked(sp.getBoolean("swmusic",false));
            binding.dbst.setChecked(sharedPreferences.getBoolean("dbst", false));
        } catch (Exception e) {
                e.printStackTrace();
        }
    }


    /**
     * 加载轨迹日期列表
     */
    final void initList() {
        // Swaps in the list returned by LocationMgr.getDayList and builds a new adapter, so the
        // view and dataList always refer to the same list.
        dataList.clear();

        dataList = LocationMgr.getDayList();
        mAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, dataList);
        binding.listview.setAdapter(mAdapter);

        // The return value of getnoUpList is not used here.
        LocationMgr.getnoUpList();
    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside dataList are ignored; a valid position passes that day's string to
        // TestDituActivity as the "time" extra.
        if (position < dataList.size()) {
            String time = dataList.get(position);
            Intent intent = new Intent(GuijiActivity.this, TestDituActivity.class);
            intent.putExtra("time", time);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.switchDw) {
            //开关
            getSharedPreferences(getPreferencesKey, MODE_PRIVATE);
        }

        // The new dbst state is committed before either service is told to call upMapSetting. Each
        // service is told only if its static instance exists.
        if (view == binding.dbst) {
            //保存状态
            getSharedPreferences(getPreferencesKey, MODE_PRIVATE)
                    .edit()
                    .putBoolean("dbst", binding.dbst.isChecked())
                    .commit();
            if (BackstageBDService.service != null) {
                BackstageBDService.service.upMapSetting();
            }
            if (BDReceiver.service != null){
                BDReceiver.service.upMapSetting();
            }
        }

    }

    final void startLocation() {
        // Two log lines are written to the "guiji" text log, then the service is started.
        BaseUtil.saveLogToTxt("guiji", "进入 startLocation");

        BaseUtil.saveLogToTxt("guiji", "开始 BackstageBDService.serStart");
        startBackstageBDService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the five-permission request on Android 10 and up, missing background location leads
        // to a second request. Otherwise only grantResults[0], the fine-location result, decides
        // whether the service starts.
        if (requestCode == requestPermissionCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(GuijiActivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限 ,请求后台定位权限
                    new AlertDialog.Builder(GuijiActivity.this).setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("应用后台获取位置信息需要后台定位权限，请允许后台定位权限。")
                            .setPositiveButton("授权", (di, i) -> {
                                ActivityCompat.requestPermissions(GuijiActivity.this,
                                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                        requestBACKGROUND_LOCATION);
                            }).setNegativeButton("关闭", (di, i) -> {
                            }).show();
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The App uses the permission
                        startBackstageBDService();
                    } else {
                        // The App don't have the permission
                        Toast.makeText(getApplicationContext(), "开启定位权限,并选择'始终允许'", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The App uses the permission
                    startBackstageBDService();
                } else {
                    // The App don't have the permission
                    Toast.makeText(getApplicationContext(), "开启定位权限,并选择'始终允许'", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == requestBACKGROUND_LOCATION) {
            // The single background-location result decides on its own: granted starts the
            // service, and anything else shows the "始终允许" hint.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The App uses the permission
                startBackstageBDService();
            } else {
                // The App don't have the permission
                Toast.makeText(getApplicationContext(), "开启定位权限,并选择'始终允许'", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     *  启动后台定位服务
     */
    private void startBackstageBDService() {
        getSharedPreferences(getPreferencesKey, MODE_PRIVATE);

        // Android 8 and up requires startForegroundService for a service started this way, and the
        // service must then call startForeground itself; older versions use plain startService.
        Intent serIntent = new Intent(getContext(), BackstageBDService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serIntent);
        } else {
            startService(serIntent);
        }
    }

}
