/*
 * Acts as the launch screen: on first use it shows a consent dialog with linked agreement texts,
 * and once that is accepted it tries to log in again without user input. The init path either
 * opens the Denglu login page for a result, or logs in through apiDS using a WEIXIN authorization
 * or the saved company, name and password. After login it syncs data, optionally starts the
 * background location service, records the login state in the "kuaimubiao" preferences, routes to
 * a page and then finishes. A failure at any network step sends the user to Denglu, and a result
 * code of 1 from it runs init again.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.dingwei.BackstageBDService;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.login.LoginMgr;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.LoginUserInfoModel;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.WelcomeTishiBinding;
import com.pelsazo.zzbplus.model.apiZZB;
import com.pelsazo.zzbplus.model.db;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class WelComeActivity extends ActCompat {
    /**
     * Preferences file "kuaimubiao" holding the keys welcome_tishi (consent accepted), islogin and
     * iswxlogin, which decide the path init takes. It is assigned in onCreateEx, so onStart relies
     * on onCreateEx having run first.
     */
    SharedPreferences sp_kuaimubiao;
    /**
     * onStart runs again whenever the activity comes back to the foreground, for example after the
     * login page or a linked agreement page closes. This flag limits the dialog and init to the
     * first call.
     */
    private boolean started;

    @Override
    public void onCreateEx() throws Exception {
        // When an existing task is brought to the front, this new instance closes at once, so the
        // screens already open stay in place and no second login starts.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        LocaleHelper.onAttach(getBaseContext());                    // 进入Activity时调用
        sp_kuaimubiao = getSharedPreferences("kuaimubiao", MODE_PRIVATE);
        setContentView(R.layout.activity_wel_come);

    }
    @Override
    protected void onStart() {
        super.onStart();
        if (started) {
            return;
        }
        started = true;
        if(!sp_kuaimubiao.getBoolean("welcome_tishi",false)){//第一次进来需要弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);//点击弹窗外区域时弹窗不消失
            WelcomeTishiBinding binding = WelcomeTishiBinding.inflate(getLayoutInflater());
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            spannableStr.append("欢迎使用云帆，本应用为用户提供的销售管理工具，支持用户客户新建，采购，订单，库存，回访等功能。我们将按照法律法规要求处理您相关信息。在此，我们郑重提醒您：\n" +
                    "1.在您使用云帆软件前，请您务必仔细阅读并理解《用户协议》、《隐私政策》，在确认充分理解并同意后再使用该软件。\n" +
                    "2.如您不同意开启相关权限，将会给您带来不便，可能导致App的某些功能无法正常使用。\n" +
                    "3.我们非常重视及保护您的个人信息。如您对本政策内容有任何疑问、意见或建议，您可以访问 https://www.salesapp.example/home5/about.html 与我们取得联系。");
            //设置点击页面链接样式
            ClickableSpan userContract=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openURL("用户协议" , "http://www.salesapp.example/free/contract3.html");
                }
            };
            ClickableSpan privateContract=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openURL("隐私政策" , "http://www.salesapp.example/free/contract2.html");
                }
            };
            ClickableSpan info=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openURL("已收集个人信息清单" , "http://file.salesapp.example/apk/salesapp_yszc/salesapp-grxxqd.html");
                }
            };
            ClickableSpan sdkinfo=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openURL("接入第三方SDK目录" , "http://file.salesapp.example/apk/salesapp_yszc/salesapp-sdk.html");
                }
            };
            ClickableSpan perminfo=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openURL("应用权限列表" , "http://file.salesapp.example/apk/salesapp_yszc/yyqxlb.html");
                }
            };
            // These are fixed character offsets into the text appended above, with exclusive ends,
            // so 101–107 covers six characters. Editing any text before them changes which
            // characters become links and get coloured.
            spannableStr.setSpan(userContract, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(privateContract, 108, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tishiText.setText(spannableStr);
            //设置点击链接颜色
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#62bf8f"));
            // The colour spans use the same offsets as the click spans, so the green text and the
            // clickable text stay aligned.
            spannableStr.setSpan(colorSpan,101,107,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#62bf8f")),108,114,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tishiText.setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件
            binding.tishiText.setText(spannableStr);
            TextView titleview=new TextView(this);
            titleview.setGravity(Gravity.CENTER);
            // setPadding takes pixels, not dp, so this 70 gives a different visual gap at each
            // screen density.
            titleview.setPadding(0,70,0,0);
            titleview.setTextSize(22);
            titleview.setTextColor(getResources().getColor(com.lzy.imagepicker.R.color.black));
            titleview.setText("欢迎使用云帆");
            titleview.getPaint().setFakeBoldText(true);
            builder.setCustomTitle(titleview)
                    .setView(binding.getRoot())
                    .setPositiveButton("同意并继续", (dialog, id) -> {
                        // commit writes synchronously, so the flag is saved before init runs. From
                        // then on, every launch skips the dialog and goes straight to init.
                        sp_kuaimubiao.edit().putBoolean("welcome_tishi", true).commit();
                        //保存数据,点击同意后同意后再也不不弹框了
                        dialog.dismiss(); //关闭dialog
                        try {
                            init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .setNeutralButton("退出应用", (dialog, which) -> {
                        dialog.dismiss(); //关闭dialog
                        finish();
                    });
            builder.create().show();
        }else{
            // This branch runs init only on the first start of this activity instance.
            try {
                init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the tbs page with a query string. Only the url value is URL-encoded, so its own ':'
     * and '/' characters survive inside the query, while the title is passed unchanged. Exceptions
     * from the launch are printed and otherwise ignored.
     */
    private void openURL(String title, String url) {
        try {
            PageManage.tbs.go(this,"title="+title+"&url="+ URLEncoder.encode(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three paths. If the islogin flag is unset, it opens Denglu. If credentials are
     * stored and iswxlogin is true, it uses a WEIXIN authorization. Otherwise it sends the saved
     * company, name and password to apiDS.login. Both login paths run the same sequence on success
     * and open Denglu for a result on any failure.
     */
    private void init() throws Exception {
        //是否登录
        if(!sp_kuaimubiao.getBoolean("islogin",false)){
            // Request code 1. onActivityResultEx reruns init when the result code is 1, whatever
            // the request code was.
            Intent intent=new Intent(this, Denglu.class);
            //打开登录界面
            startActivityForResult(intent,1);
            return;
        }
        //获取本地保存的数据
        LoginUserInfoModel info = LoginMgr.getUserDat();
        // If the flag says logged in but no user data is stored, init returns without opening any
        // page, so this screen stays visible.
        if (info == null) {
            return;
        }
        boolean loginType = sp_kuaimubiao.getBoolean("iswxlogin", false);
        if (loginType) {
            //微信登录
            UMShareAPI.get(this).getPlatformInfo(WelComeActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // 授权开始的回调
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    String uid = data.get("uid");
                    String openid = data.get("openid");//微信openid
                    String unionid = data.get("unionid");//微信unionid
                    String access_token = data.get("access_token");
                    String refresh_token = data.get("refresh_token");
                    String expires_in = data.get("expires_in");
                    String name = data.get("name");
                    String gender = data.get("gender");
                    String iconurl = data.get("iconurl");
                    //此次登录使用的手机信息
                    String param = PhoneInfoUtil.getPhoneInfo();
                    // Only unionid, openid and access_token from the authorization map are sent,
                    // together with the phone description converted to JSON.
                    apiDS.wxlogin(unionid, openid, access_token, new url2hashmap().paramtojson(param))
                            .ok(loginRes -> {
                                try {
                                    // Stores the login result on the DsClass singleton. The sync
                                    // request below then uses its session id.
                                    DsClass.getInst().loginRes = loginRes;
                                    // Push is turned on for every device brand except the one
                                    // compared here. Build.BRAND is lowercased first, so the case
                                    // of the brand string does not matter.
                                    if (!Build.BRAND.toLowerCase().equals("samsung")) {
                                        PushManager.getInstance().turnOnPush(df.getAppContext());
                                    }
                                    // A failure to load local data from file is printed and
                                    // ignored, so login continues with whatever DsClass already
                                    // holds.
                                    try {
                                        DsClass.getInst().DSallloadfromfile();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The local database is reset before sync, and apiZZB.initUser
                                    // runs only after the sync result has been applied to DsClass.
                                    db.resetDb();
                                    apiDS.sync(loginRes.getSid()).hideHodianPro().ok(res -> {
                                        try {
                                            DsClass.getInst().sync(res);
                                            apiZZB.initUser();
                                            SharedPreferences sharedPreferences = getSharedPreferences("Guiji_", MODE_PRIVATE);
                                            // The background location service starts only when the
                                            // "gj" flag in the Guiji_ preferences is true. Both
                                            // outcomes are written to the guiji log.
                                            if (sharedPreferences.getBoolean("gj", false)) {
                                                startBackstageBDService();
                                                BaseUtil.saveLogToTxt("guiji", "welcome微信开启定位服务");
                                            } else {
                                                BaseUtil.saveLogToTxt("guiji", "welcome微信开启定位服务获取不应开启");
                                            }
                                            // The login flags are saved only after sync succeeds.
                                            // iswxlogin is set to true, so the next launch takes
                                            // the WEIXIN path again.
                                            sp_kuaimubiao.edit()
                                                    .putBoolean("islogin", true)
                                                    .putBoolean("iswxlogin", true)
                                                    .commit();
                                            // onChange is an optional static hook. Its exceptions
                                            // are logged, so they cannot stop the routing and
                                            // finish that follow.
                                            if (onChange != null) {
                                                try {
                                                    onChange.run();
                                                } catch (Exception e) {
                                                    df.logException(e);
                                                }
                                            }
                                            // Routing starts the next page before this activity
                                            // finishes. If any earlier step in this block throws,
                                            // the exception is printed and the activity neither
                                            // routes nor finishes.
                                            changeLanguage();
                                            finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }).failed(e -> {
                                        Intent intent = new Intent(WelComeActivity.this, Denglu.class);
                                        startActivityForResult(intent, 1);
                                        return null;
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }).failed(e -> {
                                Intent intent = new Intent(WelComeActivity.this, Denglu.class);
                                startActivityForResult(intent, 1);
                                return null;
                            });
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Authorisation errors and cancels show a toast and open the login page.
                    Toast.makeText(WelComeActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                    startActivityForResult(new Intent(WelComeActivity.this, Denglu.class), 1);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Toast.makeText(WelComeActivity.this, "授权取消", Toast.LENGTH_LONG).show();
                    startActivityForResult(new Intent(WelComeActivity.this, Denglu.class), 1);
                }
            });
        } else {
            //获取当前手机的信息
            String param = PhoneInfoUtil.getPhoneInfo();
            //获取登录客户的信息
            apiDS.login(info.getCom(), info.getName(), info.getPass(),
                    new url2hashmap().paramtojson(param))
                    .activity(WelComeActivity.this).hideHodianPro()
                    .ok(loginRes -> {
                        try {
                            // Same success sequence as the WEIXIN path, except that iswxlogin is
                            // saved as false, so the next launch uses password login again.
                            DsClass.getInst().loginRes = loginRes;
                            if (!Build.BRAND.toLowerCase().equals("samsung")) {
                                PushManager.getInstance().turnOnPush(df.getAppContext());
                            }
                            Log.e("xiaoxi", "自动登录 =" + DsClass.getInst().loginRes.getOccn());
                            try {
                                DsClass.getInst().DSallloadfromfile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            db.resetDb();
                            apiDS.sync(loginRes.getSid()).hideHodianPro().ok(res -> {
                                try {
                                    DsClass.getInst().sync(res);
                                    apiZZB.initUser();
                                    SharedPreferences sharedPreferences = getSharedPreferences("Guiji_", MODE_PRIVATE);
                                    if (sharedPreferences.getBoolean("gj", false)) {
                                        startBackstageBDService();
                                        BaseUtil.saveLogToTxt("guiji", "welcome开启定位服务获取开启" + "Guiji_");
                                    } else {
                                        BaseUtil.saveLogToTxt("guiji", "welcome开启定位服务获取不应开启" + "Guiji_");
                                    }
                                    sp_kuaimubiao.edit()
                                            .putBoolean("islogin", true)
                                            .putBoolean("iswxlogin", false)
                                            .commit();
                                    if (onChange != null) {
                                        try {
                                            onChange.run();
                                        } catch (Exception e) {
                                            df.logException(e);
                                        }
                                    }
                                    changeLanguage();
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }).failed(e -> {
                                        Intent intent = new Intent(WelComeActivity.this, Denglu.class);
                                        //打开登录界面
                                        startActivityForResult(intent, 1);
                                        return null;
                                    }
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    })
                    .failed(e -> {
                        Intent intent = new Intent(WelComeActivity.this, Denglu.class);
                        //打开登录界面
                        startActivityForResult(intent, 1);
                        return null;
                    });
        }
    }

    /**
     * Only result code 1 reruns init. Any other code, such as RESULT_CANCELED (0) from a page
     * closed with Back, leaves this activity open with nothing retried.
     */
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, @Nullable Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        if (resultCode == 1) {
            init();
        }
    }

    /**
     * Routes through goPage. If goPage throws, it is called once more and the first exception is
     * printed after that retry.
     */
    public void changeLanguage() {
        try {
            goPage();
        } catch (Exception e) {
            goPage();
            e.printStackTrace();
        }
    }

    /**
     * Routing depends on the launch extras: "url" picks a picture page, and "data" is URL-encoded
     * as that page's data parameter. If there are no extras, or the extras branch throws, it picks
     * a desktop from the session in DsClass. For example, a missing "url" makes the switch on a
     * null string throw and leads to the desktop choice. A "url" matching neither case opens no
     * page.
     */
    private void goPage() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                String title = bundle.getString("url");
                String data = bundle.getString("data");
                Log.i("####@@@@", title + "#####" + data);

                switch (title) {

                    // 备货单图片
                    case "libout_uppic":
                        PageManage.libout_uppic.go(WelComeActivity.this, "data=" + URLEncoder.encode(data, "UTF-8"));
                        break;

                    // 采购单图片
                    case "libin_uppic":
                        PageManage.libin_uppic.go(WelComeActivity.this, "data=" + URLEncoder.encode(data, "UTF-8"));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                //判断是分销商还是库存
                try {
                    // The desktop choice works like this: a dealer object whose dea_id is above 0
                    // opens desktop_jxs, otherwise a workspace of 1 opens desktop2, and anything
                    // else opens desktop. For example, dea_id 0 with workspace 1 gives desktop2. A
                    // missing session object makes the chain throw, and the catch then opens no
                    // page.
                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") &&
                            DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                        PageManage.desktop_jxs.go(getContext(), "");
                    } else if (DsClass.getInst().d.optJSONObject("session").optInt("workspace") == 1) {
                        PageManage.desktop2.go(getContext(), "");
                    } else {
                        PageManage.desktop.go(getContext(), "");
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            //判断是分销商还是库存
            try {
                // Same desktop choice as the one in the catch branch above, used when the activity
                // was started without extras.
                if (DsClass.getInst().d.optJSONObject("session").has("dealer") &&
                        DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                    PageManage.desktop_jxs.go(getContext(), "");
                } else if (DsClass.getInst().d.optJSONObject("session").optInt("workspace") == 1) {
                    PageManage.desktop2.go(getContext(), "");
                } else {
                    PageManage.desktop.go(getContext(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts BackstageBDService. When guiji_tongzhilan in Guiji_ is true on API 26 or later, it
     * uses startForegroundService, which requires the service to call startForeground shortly
     * afterwards. In every other case it uses a plain startService.
     */
    private void startBackstageBDService() {              //后台定位服务

        SharedPreferences spGuiji_ = getSharedPreferences("Guiji_", MODE_PRIVATE);
        Intent intent = new Intent(getContext(), BackstageBDService.class);  //打开后台定位服务
        if (spGuiji_.getBoolean("guiji_tongzhilan", false)) { //是否在通知栏显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } else {
            startService(intent);
        }
    }

    /**
     * Static hook run after a successful automatic login and before routing; null means nothing
     * runs. Because it is static, it is shared by all instances and stays set until reassigned.
     */
    public static Func0 onChange;
}
