/*
 * Runs the login screen: it fills the user, company and password fields from the last saved
 * account, from a clipboard text or received SMS in a fixed marked format, or signs in through
 * WEIXIN authorization. Both the password and WEIXIN paths store the returned LoginRet in the
 * DsClass singleton, reset the local db and call syncBySid. syncBySid syncs session data, fires
 * the static onChange callback, may start the background location service, and then calls
 * changeLanguage. changeLanguage applies a language, opens one of three desktop pages and finishes
 * every activity on df's stack, including this one.
 */
package com.pelsazo.ds.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.ds.model.LoginUserInfoModel;
import com.pelsazo.ds.model.SyncRes;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.Application;
import com.pelsazo.zzbplus.model.apiZZB;
import com.pelsazo.zzbplus.model.db;
import com.pelsazo.zzbplus.util.sys;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.df;

public class Denglu extends ActCompat implements View.OnClickListener {
    static final String TAG = "denglu";
    private CheckBox cbxieye;
    EditText name, company, password;
    SharedPreferences spkmb;
    TextView ZhuceBt;
    TextView dxBt;
    TextView wxLoginBt;
    Button LoginBt;
    ImageView x_name;
    ImageView x_com;
    ImageView x_password;
    TextView btxieye,btyszc;
    private ProgressDialog progressDialog;
    public static String APP_PASS_KEY = "d367e38d24c39f1e0d77a0c73b9eeda9";
    /**
     * Optional static hook run once after a successful post-login sync; any exception it throws is
     * logged through df.logException and does not stop the login flow.
     */
    public static Func0 onChange;

    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_denglu);
        Denglu.this.iniUI();
        Denglu.this.initData();
        ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
        // The SMS-login button is wired in iniUI but hidden here, so smsLogin is reached from this
        // screen only through the permission result path in onActivityResultEx.
        dxBt.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResultEx(int requestCode, int resultCode, @Nullable Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // 2000 is the same request code passed to requestPermissions for READ_SMS in onClick, so a
        // result carrying it retries the SMS login.
        if (requestCode == 2000) {
            smsLogin();
        }
    }

    int type = 0;

    Handler myHandler = new Handler();

    @Override
    public void onResumeEx() {
        // The clipboard check runs 500 ms after every resume through myHandler, not on create, so
        // text copied while the app was in the background is picked up when the user returns.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cliLogin();
            }
        }, 500);
    }

    private void cliLogin() {
        Log.e("111111111111","检测剪切板");
        String str= getClipboardContent(this);
        // Only clipboard text containing the fixed user marker is parsed; null or empty clipboard
        // content (see getClipboardContent) is ignored.
        if (str != null && str.length()>0 && str.contains("【超兔XTools】用户：")) {
            // Fields are separated by the full-width comma. For "<marker>u1，公司：c1，密码：p1。" this
            // gives three parts; splitting the first on the marker yields ["", "u1"], so the
            // length-2 check picks "u1".
            String[] arr = str.split("，");
            Log.e("111111111111","arrleng"+arr.length);
            if (arr.length >= 3) {
                String a1 = arr[0];
                String b2 = arr[1];
                String c3 = arr[2];
                String[] s_1s = a1.split("【超兔XTools】用户：");
                // When a marker is missing, the split returns one element and the raw part is kept
                // as the value, so user and company never block the prompt; only the password part
                // must split into exactly two pieces.
                a1 = 2 == s_1s.length ? s_1s[1] : a1;
                String[] s_2s = b2.split("公司：");
                b2 = 2 == s_2s.length ? s_2s[1] : b2;
                String[] s_3s = c3.split("密码：");
                if (2 == s_3s.length) {
                    String c_3 = s_3s[1];
                    // Cuts the password at the first full stop, so "p1。" becomes "p1"; text
                    // without a full stop is kept whole.
                    int i = c_3.indexOf("。");
                    if (i != -1) {
                        c_3 = c_3.substring(0, i);
                    }
                    try {
                        String fa1 = a1;
                        String fb2=b2;
                        String fc_3=c_3;
                        String s = "发现剪贴板中示例App登录信息\n";
                        s += "用户名：" + fa1 + ",";
                        s += "公司名：" + fb2 + "" + "\n";
                        s += "是否登录此用户？";
                        JSONObject message = new JSONObject().put("message", s);
                        // The parsed values are copied into final locals for the dialog callback,
                        // and the fields are filled only when the user confirms in the
                        // "dia_message" dialog.
                        DsClass.getInst().godialog(df.getCurrentActivity(), "dia_message", message, new Func1<JSONObject>() {
                            public void run(JSONObject data) throws Exception {
                                Denglu.this.name.setText(fa1);
                                Denglu.this.company.setText(fb2);
                                Denglu.this.password.setText(fc_3);
                                // The clipboard is overwritten with empty text before logging in;
                                // otherwise every later resume would find the same text and prompt
                                // again.
                                ClipData clipData = ClipData.newPlainText("text", "");
                                ClipboardManager clipboardManager = (ClipboardManager) Denglu.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(clipData);
                                loginByUser();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化界面控件与监听
     */
    private void iniUI() {
        name = (EditText) findViewById(R.id.denglu_name);
        company = (EditText) findViewById(R.id.denglu_company);
        password = (EditText) findViewById(R.id.denglu_password);
        ZhuceBt = (TextView) findViewById(R.id.denglu_zhece);
        LoginBt = (Button) findViewById(R.id.denglu_denglu);
        wxLoginBt = (TextView) findViewById(R.id.denglu_wxdenglu);
        dxBt = (TextView) findViewById(R.id.denglu_dxdenglu);
        x_name = (ImageView) findViewById(R.id.x_name);
        x_name.setOnClickListener(this);
        x_com = (ImageView) findViewById(R.id.x_com);
        x_com.setOnClickListener(this);
        x_password = (ImageView) findViewById(R.id.x_password);
        x_password.setOnClickListener(this);
        btxieye = (TextView) findViewById(R.id.xieyi);
        btyszc = (TextView) findViewById(R.id.yinsizhengce);
        cbxieye = (CheckBox) findViewById(R.id.cb_xieyi);
        // The agreement checkbox state lives in the "kuaimubiao" preferences under "cbxieyi",
        // defaulting to unchecked, and each toggle is written at once with commit.
        spkmb = getSharedPreferences("kuaimubiao", MODE_PRIVATE);
        boolean cbxieyi = spkmb.getBoolean("cbxieyi", false);
        cbxieye.setChecked(cbxieyi);
        cbxieye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                spkmb.edit().putBoolean("cbxieyi",isChecked).commit();
            }
        });
        btxieye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The target address is URL-encoded because it is passed as the value of a
                    // "title=...&url=..." parameter string, and its own ":" and "/" must not be
                    // read as separators.
                    PageManage.tbs.go(Denglu.this, "title=用户协议&url=" + URLEncoder.encode("http://www.app.example/free/contract3.html"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btyszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.tbs.go(Denglu.this, "title=隐私政策&url=" + URLEncoder.encode("http://www.app.example/free/contract2.html"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each field's clear icon is visible only while the field has text; when the text
                // becomes empty, the watcher refocuses the field and asks for the soft keyboard.
                if (s.length() > 0) {
                    x_name.setVisibility(View.VISIBLE);
                } else {
                    x_name.setVisibility(View.GONE);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.showSoftInput(name, 0);
                    name.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    x_com.setVisibility(View.VISIBLE);
                } else {
                    x_com.setVisibility(View.GONE);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.showSoftInput(company, 0);
                    company.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    x_password.setVisibility(View.VISIBLE);
                } else {
                    x_password.setVisibility(View.GONE);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.showSoftInput(password, 0);
                    password.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ZhuceBt.setOnClickListener(this);
        LoginBt.setOnClickListener(this);
        wxLoginBt.setOnClickListener(this);
        dxBt.setOnClickListener(this);
    }

    /**
     * Converts pixels to density-independent units, rounding to nearest for positive values. At
     * density 2.0, 101 px gives 101/2 + 0.5 = 51.0, so 51.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Inverse of px2dip with the same rounding. At density 1.5, 10 dip gives 15 + 0.5 = 15.5,
     * which truncates to 15.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取上次登录过的用户信息
     */
    private void initData() {
        try {
            // Prefills the fields from LoginMgr's stored account. A WEIXIN login stores three
            // empty strings there, so after it the fields come back empty; any read failure is
            // only printed.
            LoginUserInfoModel userDat = LoginMgr.getUserDat();
            if (userDat != null) {
                company.setText(userDat.getCom());
                password.setText(userDat.getPass());
                name.setText(userDat.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches every click registered in iniUI by view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.x_name:
                // Setting empty text also fires the field's TextWatcher, which hides the clear
                // icon; the focus and keyboard calls repeat what the watcher does.
                name.setText("");
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(name, 0);
                name.requestFocus();
                break;
            case R.id.x_com:
                company.setText("");
                InputMethodManager c = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                c.showSoftInput(company, 0);
                company.requestFocus();
                break;
            case R.id.x_password:
                password.setText("");
                InputMethodManager p = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                p.showSoftInput(password, 0);
                password.requestFocus();
                break;
            case R.id.denglu_zhece:
                try {
                    PageManage.tbs.go(Denglu.this, "title=注册&url=" + URLEncoder.encode("https://www.app.example/free/indexapp.html"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.denglu_wxdenglu:
                // sys.loadStart is called before the authorization request is started.
                sys.loadStart();
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
                break;

            case R.id.denglu_dxdenglu:
                // 没有读短信权限，申请
                if (ActivityCompat.checkSelfPermission(Denglu.this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(Denglu.this)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("短信登录要读取短信内容需要读短信权限，请允许读短信权限。")
                        .setPositiveButton("授权", (dialog, which) -> {
                            ActivityCompat.requestPermissions(Denglu.this, new String[]{Manifest.permission.READ_SMS}, 2000);
                        })
                        .setNegativeButton("关闭", (dialog, which) -> {
                        })
                        .show();
                    break;
                }

                smsLogin();
                break;

            case R.id.denglu_denglu:
                loginByUser();
                break;
        }
    }

    private void smsLogin() {
        try {
            ContentResolver cr = getContentResolver();
            String[] projection = new String[]{"address", "body", "date", "type"};
            // Reads the SMS content provider newest first, so the most recent matching message
            // wins. A null cursor or missing permission throws, and the exception is caught below.
            Cursor cur = cr.query(Uri.parse("content://sms/"), projection, null, null, "date DESC");
            if (cur.moveToFirst()) {
                int index_Address = cur.getColumnIndex("address");
                int index_Body = cur.getColumnIndex("body");
                int index_Date = cur.getColumnIndex("date");
                int index_Type = cur.getColumnIndex("type");
                do {
                    String strAddress = cur.getString(index_Address);
                    String strbody = cur.getString(index_Body);

                    Date d = new Date(Long.parseLong(cur.getString(index_Date)));
                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    String time = dateformat.format(d);

                    // A row qualifies only when it is a received message (type 1), its address
                    // contains "1069" and its body contains the user marker.
                    if (cur.getInt(index_Type) == 1 && strAddress.contains("1069") && strbody.contains("【超兔XTools】用户：")) {
                        // SMS bodies are split on the ASCII comma, unlike clipboard text, which
                        // uses the full-width comma; the marker, company and password parsing is
                        // otherwise the same as in cliLogin.
                        String[] sarr = strbody.split(",");
                        if (sarr.length >= 3) {
                            String juid_1 = sarr[0];
                            String juid_2 = sarr[1];
                            String juid_3 = sarr[2];
                            /** 获取用户名 */
                            String[] s_1s = juid_1.split("【超兔XTools】用户：");
                            juid_1 = 2 == s_1s.length ? s_1s[1] : juid_1;

                            /** 获取公司 */
                            String[] s_2s = juid_2.split("公司：");
                            juid_2 = 2 == s_2s.length ? s_2s[1] : juid_2;

                            /** 获取密码 */
                            String[] s_3s = juid_3.split("密码：");
                            // A qualifying row whose password part does not split into exactly two
                            // pieces is skipped, and the scan moves on to older messages.
                            if (2 == s_3s.length) {
                                juid_3 = s_3s[1];

                                int i = juid_3.indexOf("。");
                                if (i != -1) {
                                    juid_3 = juid_3.substring(0, i);
                                }

                                name.setText(juid_1);
                                company.setText(juid_2);
                                password.setText(juid_3);
                                loginByUser();
                                // Stops at the first usable message, so the "not found" message
                                // below appears only after every row was checked without a match.
                                return;
                            }
                        }
                    }

                } while (cur.moveToNext());

                // Shown only when the cursor had rows; an empty inbox exits silently because
                // moveToFirst returns false.
                df.msg("未找到匹配短信");
            }
        } catch (Exception ex) {
            // Exceptions are only logged with an empty tag. Log.d is given ex.getMessage(), which
            // may be null.
            Log.d("", ex.getMessage());
        }
    }

    public void shareLoginUmeng(Activity context, SHARE_MEDIA share_media) {
        // Asks the social SDK for the user's profile on the given platform. Of the fields it
        // returns, only openid, unionid and access_token are sent to the server; the rest are only
        // logged.
        UMShareAPI.get(context).getPlatformInfo(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "onStart授权开始: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String uid = map.get("uid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");

                // Device details from PhoneInfoUtil are converted to JSON by url2hashmap and sent
                // with the WEIXIN identifiers.
                apiDS.wxlogin(unionid, openid, access_token, new url2hashmap().paramtojson(PhoneInfoUtil.getPhoneInfo()))
                    .ok(new Function1<LoginRet, Unit>() {
                        @Override
                        public Unit invoke(LoginRet loginReturnModel) {
                            try {
                                DsClass.getInst().loginRes = loginReturnModel;
                                DsClass.getInst().DSallloadfromfile();
                                // A WEIXIN login clears the stored user, company and password, so
                                // initData shows empty fields next time.
                                LoginMgr.setUserInfo("", "", "");//清空账号登录信息
                                db.resetDb();
                                // Sync must follow the db reset and the setting of loginRes,
                                // because syncBySid feeds its result into the DsClass singleton;
                                // syncBySid also finishes this activity.
                                syncBySid(DsClass.getInst().loginRes.getSid());
                                //三星手机不开启推送
                                if (!Build.BRAND.toLowerCase().equals("samsung")) {
                                    PushManager.getInstance().turnOnPush(df.getAppContext());
                                }
                                // "iswxlogin" records which path succeeded: this path writes true,
                                // while loginByUser writes false.
                                spkmb.edit().putBoolean("islogin", true).putBoolean("iswxlogin", true).commit();
                                spkmb.edit().putString("uid", loginReturnModel.getPart() + loginReturnModel.getOccn()).commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return null;
                        }
                    })
                    .failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // A failed WEIXIN login is ignored here; no message or state change
                            // follows.
                            return null;
                        }
                    });

                Log.e(TAG, "onStart授权完成: " + openid);
                Log.e(TAG, "onStart授权完成: " + unionid);
                Log.e(TAG, "onStart授权完成: " + expires_in);
                Log.e(TAG, "onStart授权完成: " + uid);
                Log.e(TAG, "onStart授权完成: " + name);
                Log.e(TAG, "onStart授权完成: " + gender);
                Log.e(TAG, "onStart授权完成: " + iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_LONG).show();
                Log.e(TAG, "onError: 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_LONG).show();
                Log.e(TAG, "onError: 授权取消");
            }
        });
    }

    private void umengDeleteOauth(SHARE_MEDIA shareMedia) {
        // Removes the stored authorization for the given platform; every listener callback only
        // logs.
        UMShareAPI.get(this).deleteOauth(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e(TAG, "onComplete: ");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e(TAG, "onError: ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e(TAG, "onCancel: ");
            }
        });
    }

    /**
     * 登录
     */
    private void loginByUser() {
        /** 解析复制在用户名内的登录信息 */
        String us_name=name.getText().toString();
        // Lets the user type "user@company" in the name field when company is empty. For "u1@c1",
        // name becomes "u1" and company becomes "c1"; us_name keeps the original text, because
        // name is overwritten first.
        if(company.getText().toString().isEmpty() && name.getText().toString().indexOf("@")!=-1){
            // 切割用户名
            name.setText(us_name.split("@")[0]);
            // 切割公司名
            try {
                // For "u1@", split returns only ["u1"], so index 1 throws. The exception is
                // printed, company stays empty, and auth() below rejects the attempt.
                company.setText(us_name.split("@")[1]);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // All three fields must be non-empty before any request is sent; otherwise a toast asks
        // the user to fill them in.
        if (!auth()) {
            Toast.makeText(Denglu.this, "请完整填写用户名、公司名、密码", Toast.LENGTH_LONG).show();
            return;
        }

        // Company, user and password are all lowercased before sending, and the same lowercased
        // values are saved by LoginMgr.setUserInfo on success.
        apiDS.login(String.valueOf(company.getText()).toLowerCase(), String.valueOf(name.getText()).toLowerCase(), String.valueOf(password.getText()).toLowerCase(), new url2hashmap().paramtojson(PhoneInfoUtil.getPhoneInfo()))
                .showProg()
                .ok(new Function1<LoginRet, Unit>() {
                    @Override
                    public Unit invoke(LoginRet loginReturnModel) {
                        try {
                            DsClass.getInst().loginRes = loginReturnModel;
                            //三星手机不开启推送
                            if (!Build.BRAND.toLowerCase().equals("samsung")) {
                                PushManager.getInstance().turnOnPush(df.getAppContext());
                            }

                            Log.e("xiaoxi","登录 ="+DsClass.getInst().loginRes.getOccn());

                            DsClass.getInst().DSallloadfromfile();
                            // Stores the credentials that initData reads back on the next visit,
                            // in the lowercased form that was sent to the server.
                            LoginMgr.setUserInfo(company.getText().toString().toLowerCase(), name.getText().toString().toLowerCase(), password.getText().toString().toLowerCase());
                            db.resetDb();
                            // Uses the sid of the just-returned login result. As in the WEIXIN
                            // path, the db reset must come first, and syncBySid closes this screen
                            // when it finishes.
                            syncBySid(loginReturnModel.getSid());
                            spkmb.edit().putBoolean("islogin", true).putBoolean("iswxlogin", false).commit();
                            spkmb.edit().putString("uid", loginReturnModel.getPart() + loginReturnModel.getOccn()).commit();
                            // Application.initialize runs only on this password path, not after a
                            // WEIXIN login.
                            Application.initialize();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }


    /**
     * 检查用户名、公司名、密码是否都已填写
     */
    private boolean auth() {
        // Checks only emptiness, so a single space counts as filled.
        return !company.getText().toString().isEmpty() && !name.getText().toString().isEmpty()
                && !password.getText().toString().isEmpty();
    }

    /**
     * 初始化后台生成数据
     *
     * @param sid
     */
    private void syncBySid(String sid) {
        // Only a successful sync continues the flow; this call has no failure handler, so a failed
        // sync leaves the login screen open.
        apiDS.sync(sid).ok(new Function1<SyncRes, Unit>() {
            @Override
            public Unit invoke(SyncRes syncRes) {
                try {
                    DsClass.getInst().sync(syncRes);
                    apiZZB.initUser();
                    // onChange is static, so whatever was set last is run after each successful
                    // sync.
                    if (onChange != null) {
                        try {
                            Denglu.onChange.run();
                        } catch (Exception ex) {
                            df.logException(ex);
                        }
                    }
                    // Result code 1 tells the activity that launched this screen that login and
                    // sync completed.
                    Denglu.this.setResult(1);

                    SharedPreferences guiji = getSharedPreferences("Guiji_", MODE_PRIVATE);
                    // The location service starts only when the "gj" flag in the "Guiji_"
                    // preferences is true; both outcomes are written to the "guiji" log file.
                    if(guiji.getBoolean("gj",false) == true){
                        BaseUtil.saveLogToTxt("guiji","登录同步开启定位服务"+"Guiji_");
                        startLocation();
                    }else{
                        BaseUtil.saveLogToTxt("guiji","登录同步开启定位服务获取不应开启"+"Guiji_");
                    }
                    // changeLanguage opens the desktop page and finishes the activities on df's
                    // stack; finish() then closes this screen if it is still open.
                    changeLanguage();
                    Denglu.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * 统一中英文
     */
    public void changeLanguage() {
        try {
            // A non-empty session property wins. With an empty value, the device locale decides
            // below.
            String lang = DsClass.getInst().SafeGetJsonString("session,property,kmb_langugae_android");//获取kmb_langugae字段
            if (!"".equals(lang)) {
                BaseUtil.setLanguage(this, lang);
            } else {
                String language = this.getResources().getConfiguration().locale.getLanguage();
                // Devices whose language is neither "en" nor "zh" are set to "zh".
                List<String> list = Arrays.asList(new String[]{"en", "zh"});
                if (list.contains(language)) {
                    BaseUtil.setLanguage(this, lang);
                } else {
                    BaseUtil.setLanguage(this, "zh");
                }
            }

            //跳转桌面
            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                PageManage.desktop_jxs.go(this.getContext(), "");
            } else {
                if (DsClass.getInst().d.optJSONObject("session").optInt("workspace") == 1) {
                    PageManage.desktop2.go(this.getContext(), "");
                } else {
                    PageManage.desktop.go(this.getContext(), "");
                }
            }

            // Walks df's activity stack from the last entry to the first and finishes each one, so
            // screens left from before the login are closed.
            List<?> actstack = df.getActStack();
            for (int i = actstack.size() - 1; i >= 0; i--) {
                Activity activity = (Activity) actstack.get(i);
                activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the login screen
        // cannot be dismissed to reveal the activities behind it.
        moveTaskToBack(true);
    }


    /**
     * 开启定位
     */
    private void startLocation() {
        int coarseLocationGrant = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);//成功的值是0，失败-1
        int fineLocationGrant = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int phoneStateGrant = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        // The service starts here only when coarse location, fine location and phone state are all
        // already granted; if any one is missing, all three are requested with code 1 and no
        // service is started in this call.
        if (!(coarseLocationGrant == PackageManager.PERMISSION_GRANTED && fineLocationGrant == PackageManager.PERMISSION_GRANTED && phoneStateGrant == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            startBackstageBDService();
        }
    }

    private void startBackstageBDService() {
        SharedPreferences guiji = getSharedPreferences("Guiji_", MODE_PRIVATE);
        Context _context = this.getContext();
        Intent intent = new Intent(_context, BackstageBDService.class);
        // A foreground start is used only when the "guiji_tongzhilan" flag is true and the device
        // runs Android O or later. In every other case a plain startService is used.
        if (guiji.getBoolean("guiji_tongzhilan",false)){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            }else{
                startService(intent);
            }
        }else{
            startService(intent);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns the first clip item coerced to text, or null when there is no clipboard service, no
     * clip, no item or no text.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.coerceToText(context);
                    if (text != null) {
                        return text.toString();
                    }
                }
            }
        }
        return null;
    }
}
