/*
 * Presents one step's message and lets the user send it through QQ or TIM, WeChat, email or SMS.
 * Each send is reported back as a finished step. initData reads the step record, stored in
 * DsClass.getInst().d under "ds" and keyed by the activity's "_id" parameter, and picks the text
 * from it. It then requests the contact's details, whose result reaches mHandler; mHandler stores
 * each address and enables the matching button. The tap handlers call finishStep with a type code
 * from 1 to 4, and a successful report shows the matching check image. onResumeEx asks for SMS
 * permission on every resume while it is not granted.
 */
package com.pelsazo.ds.activity.yangyu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.batchaction.HelpServiceActivity;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.listen.Email;
import com.pelsazo.ds.activity.listen.QQmgs;
import com.pelsazo.ds.activity.listen.SMS;
import com.pelsazo.ds.activity.listen.Tim;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityYangyuZhixingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class YangyuZhixingActivity extends ActCompat {

    ActivityYangyuZhixingBinding v;
    ListToolbarView bar;
    String text = "";
    String _id;
    final int RELOADDATA = 1;
    String qq, wx, email, sms;
    /**
     * Built with only a callback, this Handler uses the Looper of the thread that constructs the
     * activity. That lets the network result be posted here and the views be touched on that
     * thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // RELOADDATA (1) is the only message code; any other message passes through untouched.
            if (msg.what == RELOADDATA) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                // When a key is absent, the address field stays null and the button keeps its
                // layout state. When the value is an empty string, the button is disabled and the
                // text colours are not changed.
                if (jsonObject.has("qq")) {
                    try {
                        qq = jsonObject.getString("qq");
                        if (qq.length() > 0) {
                            v.qq.setEnabled(true);
                            v.iqq.setTextColor(getResources().getColor(R.color.text_0));
                            v.tqq.setTextColor(getResources().getColor(R.color.text_0));
                        } else {
                            v.qq.setEnabled(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("weixin")) {
                    try {
                        wx = jsonObject.getString("weixin");
                        if (wx.length() > 0) {
                            v.weixin.setEnabled(true);
                            v.iwx.setTextColor(getResources().getColor(R.color.text_0));
                            v.twx.setTextColor(getResources().getColor(R.color.text_0));
                        } else {
                            v.weixin.setEnabled(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("email")) {
                    try {
                        email = jsonObject.getString("email");
                        if (email.length() > 0) {
                            v.email.setEnabled(true);
                            v.iemail.setTextColor(getResources().getColor(R.color.text_0));
                            v.temail.setTextColor(getResources().getColor(R.color.text_0));
                        } else {
                            v.email.setEnabled(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("mphone")) {
                    try {
                        sms = jsonObject.getString("mphone");
                        if (sms.length() > 0) {
                            v.sms.setEnabled(true);
                            v.isms.setTextColor(getResources().getColor(R.color.text_0));
                            v.tsms.setTextColor(getResources().getColor(R.color.text_0));
                        } else {
                            v.sms.setEnabled(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Returning false lets the Handler's own handleMessage run as well; this plain Handler
            // does nothing there.
            return false;
        }
    });


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_yangyu_zhixing);
        // bar is created before initUI, which adds the back icon to it.
        bar = new ListToolbarView(this, v.viewToolbar, "步骤");
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // This check repeats on every resume, so declining or closing the non-cancelable dialog
        // makes it appear again next time. A grant request uses request code 1.
        if (ContextCompat.checkSelfPermission(this, "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("该功能需要短信权限，请允许短信权限。")
                    .setPositiveButton("授权", (di, i) -> ActivityCompat.requestPermissions(YangyuZhixingActivity.this, new String[]{
                            "android.permission.SEND_SMS"}, 1))
                    .setNegativeButton("关闭", (di, i) -> {
                    })
                    .show();
        }
    }

    public void initUI() {
        df.setOnClick(v.qq, new Func0() {
            @Override
            public void run() throws Exception {
                // The QQ button proceeds if either QQ or TIM is installed.
                if (!BaseUtil.isAppInstalled(YangyuZhixingActivity.this, getString(R.string.qq_package)) &&
                        !BaseUtil.isAppInstalled(YangyuZhixingActivity.this, getString(R.string.tim_package))) {
                    Toast.makeText(YangyuZhixingActivity.this, "未检测到安装QQ", Toast.LENGTH_LONG).show();
                } else {

                    // While ChatService is not running, no step is reported and nothing is shared.
                    // The "isshowService" preference, which defaults to true, picks the help
                    // screen; once it is false, the system accessibility settings open instead.
                    if (ChatService.isRunning() == false) {
                        SharedPreferences preferences = getSharedPreferences("kuaimubiao", MODE_PRIVATE);
                        boolean isshowService = preferences.getBoolean("isshowService", true);
                        if (isshowService) {
                            Intent intent = new Intent(YangyuZhixingActivity.this, HelpServiceActivity.class);
                            startActivity(intent);
                        } else {
                            df.msg("请到示例应用，开启辅助权限！");
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            startActivity(intent);
                        }
                    } else {
                        // The step report is sent before, and independently of, the share, so type
                        // 2 is recorded even if opening the share fails afterwards.
                        finishStep(2);
                        // When both apps are installed, QQ is preferred; TIM is used only when QQ
                        // itself is missing.
                        if (!BaseUtil.isAppInstalled(YangyuZhixingActivity.this, getString(R.string.qq_package))) {
                            Tim.instance().openShare(YangyuZhixingActivity.this, qq, text);
                        } else {
                            QQmgs.instance().openShare(YangyuZhixingActivity.this, qq, text);
                        }
                    }


                }

            }
        });

        df.setOnClick(v.weixin, new Func0() {
            @Override
            public void run() throws Exception {
                if (!BaseUtil.isAppInstalled(YangyuZhixingActivity.this, getString(R.string.wx_package))) {
                    Toast.makeText(YangyuZhixingActivity.this, "未检测到安装微信", Toast.LENGTH_LONG).show();
                } else {
                    if (ChatService.isRunning() == false) {
                        SharedPreferences preferences = getSharedPreferences("kuaimubiao", MODE_PRIVATE);
                        boolean isshowService = preferences.getBoolean("isshowService", true);
                        if (isshowService) {
                            Intent intent = new Intent(YangyuZhixingActivity.this, HelpServiceActivity.class);
                            startActivity(intent);
                        } else {
                            df.msg("请到示例应用，开启辅助权限！");
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            startActivity(intent);
                        }
                    } else {
                        // Type 1 marks the WeChat step; the same reporting order as the QQ branch
                        // applies.
                        finishStep(1);
                        Weixin.instance().openShare(YangyuZhixingActivity.this, wx, text);
                    }

                }

            }
        });

        df.setOnClick(v.email, new Func0() {
            @Override
            public void run() throws Exception {
                // Email skips the app and service checks and reports type 3 before sending.
                finishStep(3);
                Email.instance().sendMsg(YangyuZhixingActivity.this, email, text);

            }
        });

        df.setOnClick(v.sms, new Func0() {
            @Override
            public void run() throws Exception {
                // Unlike the other channels, SMS sends first and then reports, so an exception
                // from sendMsg means step 4 is never reported.
                SMS.instance().sendMsg(YangyuZhixingActivity.this, sms, text);
                finishStep(4);
            }
        });
        df.setOnClick(v.buzouliebiao, new Func0() {
            @Override
            public void run() throws Exception {
                // DelPageLastdl is called with the same dt value that the list is opened with
                // right after.
                DsClass.getInst().DelPageLastdl("list", "dt=auto_step");
                DsClass.getInst().gopage(YangyuZhixingActivity.this, "list", "dt=auto_step&bwhere=1&bwhere_title=今天需我执行");

            }
        });
        bar.addIcon("fanhui", new Func0() {
            @Override
            public void run() throws Exception {
                PageManage.desktop.go(YangyuZhixingActivity.this, "");
            }
        });
    }

    private void initData() throws Exception {

        // If the activity has no "_id" parameter or the record lacks "_d" or "_v", this throws and
        // propagates out of onCreateEx.
        String paramjson = DsClass.getActParamJson(this).getString("_id");
        JSONObject _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(paramjson).getJSONObject("_d");
        JSONObject _v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(paramjson).getJSONObject("_v");
        _id = _d.getString("id");
        // step_text is read after text, so it wins when both exist. With neither key, text stays
        // "" and an empty message is sent.
        if (_v.has("text")) {
            text = _v.getString("text");
        }
        if (_v.has("step_text")) {
            text = _v.getString("step_text");
        }
        // A failed contact lookup is ignored, so every channel button keeps the state it has in
        // the layout.
        apiDS.funContactdetail(_d.getString("cu_id"), _d.getString("con_id"))
                .activity(this)
                .ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        // The result object rides in msg.obj to mHandler, which does the view
                        // updates.
                        mHandler.sendMessage(mHandler.obtainMessage(RELOADDATA, jsonObject));
                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });

    }

    /**
     * Type codes map to channels as 1 WeChat, 2 QQ, 3 email and 4 SMS, matching the switch below.
     * On failure nothing happens, and the check image stays hidden.
     */
    private void finishStep(final int type) {
        apiDS.funFinishstep(_id, "1", type)
                .ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray jsonArray) {
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                switch (type) {
                                    case 1:
                                        v.imgwx.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        v.imgqq.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        v.imgemail.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        v.imgsms.setVisibility(View.VISIBLE);
                                        break;
                                    // Any code outside 1 to 4 is reported to the server but
                                    // changes no image.
                                    default:
                                        break;
                                }
                                return null;
                            }
                        });

                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }

}
