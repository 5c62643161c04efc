/*
 * Turns content shared into the app into work: a shared chat-text export becomes a new action
 * record, and any other single ACTION_SEND is resolved to a path or URI for the file-list page.
 * For text, onCreateEx, or init after a fresh login, creates the record in _sid, checks its read
 * power, wires the add button and calls initData. initData matches customers by the chat name and
 * parses the first command block into upJson. The add button posts codes to mHandler, whose cases
 * chain contact or customer saving into upload, while a confirmed command goes to upData. The
 * other fields hold the state these steps share.
 */
package com.pelsazo.ds.activity.repository;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.login.Denglu;
import com.pelsazo.ds.activity.login.LoginMgr;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.LoginRet;
import com.pelsazo.ds.model.LoginUserInfoModel;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.model.SyncRes;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ContentUriUtil;
import com.pelsazo.ds.util.PhoneInfoUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityRepositoryShareBinding;
import com.pelsazo.zzbplus.model.apiZZB;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class RepositoryShareActivity extends ActCompat {
    ActivityRepositoryShareBinding binding;
    ListToolbarView bar;
    ListViewEx<ObjListItem> lve;
    PagePara par;
    /**
     * Parameter JSON of the page that opened this activity, reread from DsClass.getActParamJson
     * during setup and in init(v); CHOSECUID passes its pagename, param and mk to insdateok when
     * it saves the contact or customer record.
     */
    public JSONObject pjson;
    /**
     * Operation object for the action table: an instance of com.pelsazo.ds.db.op_<table> when such
     * a class exists, else a plain db_base. It is set only for non-temporary tables, and UPLOAD
     * passes it to upload as the first argument.
     */
    db_base db;
    /**
     * Chat name cut from the shared text by initData; it stays empty when neither chat marker is
     * found. CHOSECUID writes it into the wx_name field of the chosen contact or customer.
     */
    String name = "";
    /**
     * Customer id of the action. It comes from the first lookup match in initData, from a tapped
     * name row, or from the record's _u data when the add button is pressed. While it is empty,
     * UPLOAD asks whether the action is unrelated to any customer; the command parser copies it
     * into upJson whenever it is non-empty.
     */
    String cu_id = "";
    /**
     * Description of the action; UPLOAD shows an error dialog and stops while it is empty.
     * initData sets it to the whole shared text, and the add button replaces it with the record's
     * content value.
     */
    String content = "";
    /**
     * Id of the action record being edited. It is split on '|', and the first segment is used as
     * the table name for the temp-table check, the operation class, the form keys and the clean-up
     * in onDestoryEx.
     */
    String _sid;
    /**
     * Read only in onDestoryEx: while it is false, pending changes to a non-temporary action
     * record are cancelled when the activity is destroyed.
     */
    boolean iseditok = false;
    /**
     * Chat kind found by initData: 0 for the group marker, 1 for the personal marker, -1 for
     * neither. With 1 the add button looks up the customer's contacts, and any other value asks
     * about saving the name to the customer. CHOSECUID overwrites wx_name for 1 and appends to it
     * otherwise.
     */
    int chatType = -1;
    /**
     * Holds "contactview" or "customerview" and is set just before the matching dialog. CHOSECUID
     * derives the "contact|" or "customer|" record id from it and passes it to getfpd as the page
     * name.
     */
    String choseDsName = "";
    /**
     * Request body for a text command, built by initData's parser and read by upData, SEACHUID and
     * NEWKEHU. Depending on the command it holds goods, addr, lxr, mphone, cu_sn, zk, money,
     * expense, cu_id and memo.
     */
    JSONObject upJson;
    /**
     * Command kind chosen by the parser: "新订单", "新订单储值消费", "储值消费", "新回款" or "充值". It is empty when
     * no header was found or parsing threw. upData picks its endpoint from it and sends nothing
     * for any other value.
     */
    String cmdtype = "";


    /**
     * Builds the page from the incoming intent. A text share runs either the direct setup below
     * or, when the in-memory login result reports no login, init() posted to mHandler. Other
     * single sends go to the file-list page, and the activity then finishes.
     */
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // Registered here and unregistered in onDestoryEx, so onMessageEvent receives MessageEvent
        // posts while the activity lives.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repository_share);
        lve = ListItemView.toList(binding.recyclerview);

        bar = new ListToolbarView(this,binding.viewToolbar,"");
        bar.setTitle("选择客户");
        // par supplies the page name and param that onMessageEvent compares with each event's
        // pagesel.
        par = DsClass.getActPara(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        extras.keySet().toArray();

        String action = intent.getAction();
        // The chat-to-action flow starts for a multi-item share that carries EXTRA_TEXT, and for a
        // single share of text alone (no stream). Any other multi-item share returns here with nothing done.
        if (Intent.ACTION_SEND_MULTIPLE.equals(action) || extras.containsKey(Intent.EXTRA_TEXT) && !extras.containsKey(Intent.EXTRA_STREAM)) {
            //多文件分享
            if (extras.containsKey(Intent.EXTRA_TEXT)) {
                // Posting init() runs it after onCreateEx returns. init logs in again from stored
                // credentials and, on the password path, repeats the record setup that the else
                // branch performs here.
                if(!DsClass.getInst().loginRes.isLogin()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                init();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }else {
                    // Creates the new action record and keeps its id in _sid; UpdateData runs on
                    // it before the parameter JSON and the form are read.
                    _sid = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().UpdateData(_sid);
                    pjson = DsClass.getActParamJson(this);
                    //check modify right
                    if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                        String sid=_sid.split("\\|")[0];

                        try {
                            // The class name is built from the table segment, so a table "action"
                            // loads com.pelsazo.ds.db.op_action. Only ClassNotFoundException falls
                            // back to db_base; other reflection failures leave onCreateEx as
                            // exceptions.
                            db=(db_base) Class.forName("com.pelsazo.ds.db.op_"+sid).newInstance();
                        }catch (ClassNotFoundException cnf){
                            db=new db_base();
                        }
                        db.init(this);

                        //加载表单
                        String d_shTmp="";
                        // d_sh is read before dbLoadformFile reloads the form definition and is
                        // written back into the edit node afterwards, so its value survives the
                        // reload. Reading it after the load would only return the reloaded value.
                        String dbkey="p,db,dt_"+_sid.split("\\|")[0]+",def,edit,d_sh";
                        d_shTmp= DsClass.getInst().SafeGetJsonString(dbkey);
                        DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
                        String editkey="p,db,dt_"+_sid.split("\\|")[0]+",def,edit";
                        DsClass.getInst().SafeGetJson(editkey).put("d_sh",d_shTmp);

                        db.BeforeView(_sid);

                        // Only a ReadPower result of exactly 2 lets the page continue. Any other
                        // value shows a toast and finishes, and the return skips the button wiring
                        // and initData.
                        if (db.ReadPower(_sid) != 2) {
                            Toast.makeText(RepositoryShareActivity.this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        }
                    }


                    initView();
                    // Add button: reads cu_id and content from the record's "_u" node, where
                    // getString throws if either key is absent. It copies content into the title
                    // field, stamps sttime and stdate with the current time, then decides whether
                    // a customer-name dialog is needed before uploading.
                    df.setOnClick(binding.add, new Func0() {
                        @Override
                        public void run() throws Exception {
                            JSONObject jsonString = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                            cu_id = jsonString.getString("cu_id");
                            String con = jsonString.getString("content");
                            content = con;

                            DsClass.getInst().SetFieldVal(_sid, "title", con);
                            DsClass.getInst().SetFieldVal(_sid, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
                            DsClass.getInst().SetFieldVal(_sid, "stdate", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));

                            // isc becomes true when cu_id equals the id of an entry in _i.WXNAME,
                            // the customers initData matched by chat name. Such a customer is
                            // already linked to the name, so no saving dialog is shown.
                            boolean isc = false;
                            if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).isNull("_i")) {
                                if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").isNull("WXNAME")) {
                                    JSONArray jsonArray = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").getJSONArray("WXNAME");
                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            if (jsonArray.getJSONObject(i).getString("id").equals(cu_id)) {
                                                isc = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // A non-empty cu_id that is not in the matched list fetches the
                            // customer's contacts when chatType is 1 and posts SHOWCONTANT or
                            // ERROR; with any other chatType it posts SHOWQUN. An empty or
                            // already-matched cu_id posts UPLOAD with no object, so upload runs
                            // with db alone.
                            if (cu_id.length() > 0 && !isc) {
                                if (chatType == 1) {
                                    apiDS.funFindCOnByCusId(cu_id).ok(new Function1<JSONObject, Unit>() {
                                        @Override
                                        public Unit invoke(JSONObject data) {
                                            if (data.has("ok")) {
                                                try {
                                                    // Only ok 1 posts the contact array. Any other ok
                                                    // posts ERROR with the server's msg, and a response
                                                    // without ok posts a generic error text.
                                                    if (data.getInt("ok") == 1) {
                                                        JSONArray jsonArray = data.getJSONArray("data");
                                                        choseDsName = "contactview";
                                                        mHandler.sendMessage(mHandler.obtainMessage(SHOWCONTANT, jsonArray));
                                                    } else {
                                                        mHandler.sendMessage(mHandler.obtainMessage(ERROR, data.getString("msg")));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                mHandler.sendMessage(mHandler.obtainMessage(ERROR, "请求数据错误"));
                                            }
                                            return null;
                                        }
                                    }).failed(new Function1<Throwable, Unit>() {
                                        @Override
                                        public Unit invoke(Throwable data) {
                                            mHandler.sendMessage(mHandler.obtainMessage(ERROR, "请求数据错误"));
                                            return null;
                                        }
                                    });

                                } else {
                                    choseDsName = "customerview";
                                    mHandler.sendEmptyMessage(SHOWQUN);

                                }

                            } else {
                                mHandler.sendMessage(mHandler.obtainMessage(UPLOAD, null));

                            }
                        }
                    });
                    // initData runs last, after the button is wired, so the lookup and the command
                    // parsing start once the record and the list exist.
                    initData();
                }




            } else if (extras.containsKey(Intent.EXTRA_TEXT)) {

            }
            return;
        }
        // Reached for ACTION_SEND when the intent has a stream or has no text. The URI comes from
        // getData, and otherwise from the first ClipData item on API 16 and later, where
        // getClipData exists.
        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && uri == null && intent.getClipData() != null ) {
                ClipData mClipData = intent.getClipData();
                ClipData.Item mItem = mClipData.getItemAt(0);
                if (mItem != null)
                    uri = mItem.getUri();
            }

            try {

                // A resolvable path opens the file list with "path=<path>". If resolving throws,
                // the raw URI string is passed as "uri=<uri>" instead, and in both cases the
                // activity then finishes.
                String path = ContentUriUtil.getPath(this, uri);

                PageManage.filelist.go(this,"path="+path);

            } catch (Exception e) {
                PageManage.filelist.go(this,"uri="+uri.toString());
            }

            finish();

        }
    }

    /**
     * Login path for the posted start. It needs the "islogin" flag in the "kuaimubiao"
     * preferences, then logs in through the WeChat platform profile when "iswxlogin" is set, or
     * else with the stored company, name and password. A login or sync failure opens Denglu for a
     * result with request code 1. Without stored user data nothing happens.
     */
    private void init() throws Exception {


        //检验是否处于登录状态
        SharedPreferences sharedPref = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        boolean islogin = sharedPref.getBoolean("islogin", false);
        if (!islogin) {
            // Without the flag a message is shown and returned from, so no record is created and
            // the list stays empty.
            df.msg("请先登录超兔");

            return;
        }
        //获取登录用户的基础数据
        LoginUserInfoModel loginModel = LoginMgr.getUserDat();
        if (loginModel != null) {
            boolean iswxlogin = sharedPref.getBoolean("iswxlogin", false);
            if (iswxlogin) {
                // Fetches the WeChat profile through the Umeng share API. Only onComplete
                // continues; onError and onCancel just show a toast.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        String uid = data.get("uid");
                        String openid = data.get("openid");
                        String unionid = data.get("unionid");
                        String accessToken = data.get("access_token");
                        String refreshToken = data.get("refresh_token");
                        String expiration_in = data.get("expires_in");
                        String name = data.get("name");
                        String gender = data.get("gender");
                        String iconurl = data.get("iconurl");


                        // Only unionid, openid and access_token from the profile are sent,
                        // together with the phone info converted by paramtojson. On success this
                        // path replaces loginRes and calls initData; it neither syncs nor creates
                        // a record here.
                        apiDS.wxlogin(unionid, openid, accessToken, new url2hashmap().paramtojson(PhoneInfoUtil.getPhoneInfo())).ok(new Function1<LoginRet, Unit>() {
                            @Override
                            public Unit invoke(LoginRet loginRet) {
                                try

                                {
                                    DsClass.getInst().loginRes = loginRet;
                                    initData();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable error) {

                                Intent intent = new Intent(RepositoryShareActivity.this, Denglu.class);
                                startActivityForResult(intent, 1);

                                return null;
                            }
                        });

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(RepositoryShareActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(RepositoryShareActivity.this, "授权取消", Toast.LENGTH_LONG).show();
                    }

                });


            } else {

                // Password path. On success loginRes is stored, local data is reloaded from file
                // and a sync by the returned sid runs. Only after the sync succeeds is the action
                // record created, checked and shown, in the same steps as the direct setup in
                // onCreateEx.
                apiDS.login(loginModel.getCom(), loginModel.getName(), loginModel.getPass(), new url2hashmap().paramtojson(PhoneInfoUtil.getPhoneInfo()))
                        .activity(this).hideHodianPro().ok(new Function1<LoginRet, Unit>() {
                    @Override
                    public Unit invoke(LoginRet loginRet) {
                        //登录接口，存数据
                        try {
                            DsClass.getInst().loginRes = loginRet;
                            //同步
                            try {
                                // A failed reload from file is only printed, so the sync still
                                // runs.
                                DsClass.getInst().DSallloadfromfile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            apiDS.sync(loginRet.getSid()).hideHodianPro().ok(new Function1<SyncRes, Unit>() {
                                @Override
                                public Unit invoke(SyncRes res) {
                                    try {
                                        // The sync result is applied and the user is initialised
                                        // before GetInsID creates the action record.
                                        DsClass.getInst().sync(res);

                                        apiZZB.initUser();
                                        //根据参数打开新增action
                                        _sid = DsClass.getInst().GetInsID("action");
                                        DsClass.getInst().UpdateData(_sid);
                                        // The list adapter is rebuilt over the same RecyclerView
                                        // before initView fills it.
                                        lve=ListItemView.toList(binding.recyclerview);
                                        pjson = DsClass.getActParamJson(RepositoryShareActivity.this);

                                        //check modify right
                                        if (!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                                            String sid=_sid.split("\\|")[0];

                                            try {
                                                db=(db_base) Class.forName("com.pelsazo.ds.db.op_"+sid).newInstance();
                                            }catch (ClassNotFoundException cnf){
                                                db=new db_base();
                                            }
                                            db.init(RepositoryShareActivity.this);

                                            //加载表单
                                            String d_shTmp="";
                                            String dbkey="p,db,dt_"+_sid.split("\\|")[0]+",def,edit,d_sh";
                                            d_shTmp= DsClass.getInst().SafeGetJsonString(dbkey);
                                            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
                                            String editkey="p,db,dt_"+_sid.split("\\|")[0]+",def,edit";
                                            DsClass.getInst().SafeGetJson(editkey).put("d_sh",d_shTmp);

                                            db.BeforeView(_sid);

                                            if (db.ReadPower(_sid) != 2) {
                                                Toast.makeText(RepositoryShareActivity.this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                                                finish();
                                                // Returning null ends the sync callback after finish
                                                // and skips the button wiring and initData, just as
                                                // the direct path returns early.
                                                return null;
                                            }
                                        }


                                        initView();
                                        // Same add-button handler as in onCreateEx; a change to
                                        // one needs the same change in the other.
                                        df.setOnClick(binding.add, new Func0() {
                                            @Override
                                            public void run() throws Exception {
                                                JSONObject jsonString = DsClass.getInst().SafeGetJson("ds," + _sid + ",_u");
                                                cu_id = jsonString.getString("cu_id");
                                                String con = jsonString.getString("content");
                                                content = con;

                                                DsClass.getInst().SetFieldVal(_sid, "title", con);
                                                DsClass.getInst().SetFieldVal(_sid, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
                                                DsClass.getInst().SetFieldVal(_sid, "stdate", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));

                                                boolean isc = false;
                                                if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).isNull("_i")) {
                                                    if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").isNull("WXNAME")) {
                                                        JSONArray jsonArray = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").getJSONArray("WXNAME");
                                                        if (jsonArray != null) {
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                if (jsonArray.getJSONObject(i).getString("id").equals(cu_id)) {
                                                                    isc = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                if (cu_id.length() > 0 && !isc) {
                                                    if (chatType == 1) {
                                                        apiDS.funFindCOnByCusId(cu_id).ok(new Function1<JSONObject, Unit>() {
                                                            @Override
                                                            public Unit invoke(JSONObject data) {
                                                                if (data.has("ok")) {
                                                                    try {
                                                                        if (data.getInt("ok") == 1) {
                                                                            JSONArray jsonArray = data.getJSONArray("data");
                                                                            choseDsName = "contactview";
                                                                            mHandler.sendMessage(mHandler.obtainMessage(SHOWCONTANT, jsonArray));
                                                                        } else {
                                                                            mHandler.sendMessage(mHandler.obtainMessage(ERROR, data.getString("msg")));
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    mHandler.sendMessage(mHandler.obtainMessage(ERROR, "请求数据错误"));
                                                                }
                                                                return null;
                                                            }
                                                        }).failed(new Function1<Throwable, Unit>() {
                                                            @Override
                                                            public Unit invoke(Throwable data) {
                                                                mHandler.sendMessage(mHandler.obtainMessage(ERROR, "请求数据错误"));
                                                                return null;
                                                            }
                                                        });

                                                    } else {
                                                        choseDsName = "customerview";
                                                        mHandler.sendEmptyMessage(SHOWQUN);

                                                    }

                                                } else {
                                                    mHandler.sendMessage(mHandler.obtainMessage(UPLOAD, null));

                                                }
                                            }
                                        });
                                        initData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;

                                }
                            }).failed(new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable error) {

                                    Intent intent = new Intent(RepositoryShareActivity.this, Denglu.class);
                                    startActivityForResult(intent, 1);

                                    return null;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable error) {
                        Intent intent = new Intent(RepositoryShareActivity.this, Denglu.class);
                        startActivityForResult(intent, 1);
                        return null;
                    }
                });

            }

        }

    }

    /**
     * Reads the shared text, derives the chat name and chatType, and starts the customer lookup by
     * that name. It then fills the action's default fields, parses the first command block into
     * upJson and, if a header was recognised, asks whether to run the command. The matched
     * customer is applied inside the lookup's ok callback, not in the statements that follow the
     * call.
     */
    public void initData() throws Exception {
        Bundle bundle = getIntent().getExtras();
        chatType = -1;
        try {

            // EXTRA_TEXT is read as a String. When it is absent, wxname is null and the contains
            // call throws; the outer catch logs that and the rest of the method is skipped.
            String wxname = (String) bundle.get(Intent.EXTRA_TEXT);
            name = "";
            // Group marker: the name is the text before the single character that precedes the
            // marker. For "Team1的微信群上的聊天记录如下…" the marker starts at index 6, so substring(0, 5)
            // gives "Team1".
            if (wxname.contains("微信群上的聊天记录如下")) {

                int index = wxname.indexOf("微信群上的聊天记录如下");
                if (index != -1) {
                    name = wxname.substring(0, index - 1);
                }

                chatType = 0;
            } else if (wxname.contains("在微信上的聊天记录如下")) {
                //个人
                int index = wxname.indexOf("在微信上的聊天记录如下");
                // Personal marker: the character before the marker is dropped, then only the text
                // before " 和 " is kept. For "Ann 和 Bob 在微信上的聊天记录如下" the marker starts at index 10,
                // giving "Ann 和 Bob" and then "Ann".
                if (index != -1) {
                    name = wxname.substring(0, index - 1);
                    int id1 = name.indexOf(" 和 ");
                    if (id1 != -1) {
                        name =name.substring(0,id1);
                    }
                }
                chatType = 1;
            }

            //find customers by WeChat name
            apiDS.funFindCOnByWXName(name).hideHodianPro().ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject data) {
                    Log.e("111111 WXName", data.toString());
                    if (data.has("ok")) {
                        try {
                            // ok is compared as the string "1", which getString also returns for a
                            // numeric 1. With at least one match, the whole array is stored as
                            // _i.WXNAME for the add button's check. The first entry becomes the
                            // default customer, with con_id set when a non-empty conid is given,
                            // and one tappable name row is added per entry.
                            if (!data.getString("ok").equals("1")) {
                                mHandler.sendEmptyMessage(GETCUFAL);

                            } else {
                                try {
                                    JSONArray jsonArray = data.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        //存储到json中
                                        if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).isNull("_i")) {
                                            DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).put("_i", new JSONObject());
                                        }
                                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").put("WXNAME", jsonArray);


                                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                                        cu_id = jsonObject.getString("id");
                                        DsClass.getInst().SetFieldVal(_sid, "cu_id", jsonObject.getString("id"));
                                        if (jsonObject.has("conid")) {
                                            String conid = jsonObject.getString("conid");
                                            if (conid.length() > 0) {
                                                DsClass.getInst().SetFieldVal(_sid, "con_id", conid);
                                            }
                                        }
                                        // runOnUiThread runs the block at once on the main thread
                                        // and posts it there otherwise, so the rows are inflated
                                        // and added on the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.Linear);
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    // Each row is inflated from textviewname and shows
                                                    // the entry's m_name. The click handler captures the
                                                    // index in finalI, because an anonymous class can
                                                    // only use effectively final locals.
                                                    View view = LayoutInflater.from(getContext()).inflate(R.layout.textviewname, null);
                                                    TextView textView1 = (TextView) view.findViewById(R.id.t1);
                                                    int finalI = i;
                                                    textView1.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            try {
                                                                JSONObject json = jsonArray.getJSONObject(finalI);
                                                                String m_name = json.getString("m_name");
                                                                DsClass.getInst().UpdateData(_sid);

                                                                // isValueChange is checked before SetFieldVal,
                                                                // because once the value is set it would compare
                                                                // equal. callOnEditFunc then runs the field's edit
                                                                // hooks only when the customer actually changed.
                                                                boolean ischange = FsClass.isValueChange(_sid, "cu_id", json.getString("id"));
                                                                DsClass.getInst().SetFieldVal(_sid, "cu_id", json.getString("id"));
                                                                if (json.has("conid")) {
                                                                    String conid = json.getString("conid");
                                                                    if (conid.length() > 0) {
                                                                        DsClass.getInst().SetFieldVal(_sid, "con_id", conid);
                                                                    }
                                                                }
                                                                if (ischange) {
                                                                    FsClass.callOnEditFunc(_sid, "cu_id");
                                                                }

                                                                if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).isNull("_i")) {
                                                                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).put("_i", new JSONObject());
                                                                }
                                                                // The chosen entry's m_name is kept under _i.cu_id,
                                                                // next to the id stored in the cu_id field, and
                                                                // initView then redraws the list.
                                                                DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").put("cu_id", m_name);
                                                                initView();//刷新
                                                            } catch (Exception e) {
                                                                df.logException(e);
                                                            }

                                                        }
                                                    });
                                                    try {
                                                        textView1.setText(jsonArray.getJSONObject(i).optString("m_name"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    linearLayout.addView(view);
                                                }
                                            }
                                        });
                                        // The same selection as a row tap, applied to the first
                                        // match, so a customer is set without user input. A
                                        // failure here is only logged, and GETCUSU is still
                                        // posted.
                                        try {
                                            String m_name = jsonObject.getString("m_name");
                                            DsClass.getInst().UpdateData(_sid);

                                            boolean ischange = FsClass.isValueChange(_sid, "cu_id", jsonObject.getString("id"));
                                            DsClass.getInst().SetFieldVal(_sid, "cu_id", jsonObject.getString("id"));
                                            if (jsonObject.has("conid")) {
                                                String conid = jsonObject.getString("conid");
                                                if (conid.length() > 0) {
                                                    DsClass.getInst().SetFieldVal(_sid, "con_id", conid);
                                                }
                                            }
                                            //触发其他字段值变化
                                            if (ischange) {
                                                FsClass.callOnEditFunc(_sid, "cu_id");
                                            }

                                            if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).isNull("_i")) {
                                                DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).put("_i", new JSONObject());
                                            }
                                            DsClass.getInst().d.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_i").put("cu_id", m_name);


                                        } catch (Exception e) {
                                            df.logException(e);
                                        }

                                        mHandler.sendMessage(mHandler.obtainMessage(GETCUSU, jsonObject.get("m_name")));
                                    } else {
                                        mHandler.sendEmptyMessage(GETCUFAL);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // initView runs after every lookup response, whether it matched, found nothing
                    // or threw inside the block above.
                    try {
                        initView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
            // These defaults are written right after the lookup is started: cale, type, the
            // current time and date, the whole text as content, and owner from the session's part
            // value.
            DsClass.getInst().SetFieldVal(_sid, "cale", "3");
            DsClass.getInst().SetFieldVal(_sid, "type", "-3");
            DsClass.getInst().SetFieldVal(_sid, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
            DsClass.getInst().SetFieldVal(_sid, "stdate", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));
            DsClass.getInst().SetFieldVal(_sid, "content", wxname);
            JSONObject session= DsClass.getInst().d.getJSONObject("session");
            String part= session.getString("part");
            DsClass.getInst().SetFieldVal(_sid, "owner", part);

            content = wxname;
            // Lines are split on "\n" and trimmed, and blank lines are skipped.
            String[] cmd = wxname.split("\n");
            ArrayList<String> list = new ArrayList();

            if (cmd.length > 0) {

                // collect the first command block: its header line and the lines after it
                for (int z = 0; z < cmd.length; z++) {
                    String s = cmd[z].trim();
                    if (s.length() > 0){
                        // A header is a line that starts with "新订单", "新回款" or "充值", or that equals
                        // "储值消费". Lines before the first header are ignored, and the next header
                        // ends the block. For example, the lines "hi", "新订单", "品名:A", "数量:2",
                        // "储值消费", "新回款" give the list "新订单", "品名:A", "数量:2", "储值消费".
                        if (s.startsWith("新订单")) {
                            if(list.size()>0)break;
                            list.add(s);
                        } else if (s.equals("储值消费")) {

                            // "储值消费" after an open block is appended only when that block began
                            // with "新订单", and the loop stops in both cases. As the first header,
                            // it starts its own block.
                            if(list.size()>0)
                            {
                                if(list.get(0).toString().startsWith("新订单"))list.add(s);
                                break;
                            }
                            list.add(s);
                        }else if (s.startsWith("新回款")) {
                            if(list.size()>0)break;
                            list.add(s);
                        } else if (s.startsWith("充值")) {
                            if(list.size()>0)break;
                            list.add(s);
                        }
                        else if (list.size() > 0) {
                            list.add(s);
                        }

                    }
                }

            }
            try {

            // No header means no command, so this return leaves initData without showing the
            // command dialog.
            if(list.size()<1)return;
                String o = list.get(0).toString();
                upJson = new JSONObject();
                cmdtype = "";
                // Order parsing: each line after the header is tested against every label, and
                // both the ASCII ':' and the full-width '：' are accepted after a label.
                if (o.startsWith("新订单")) {
                    cmdtype = "新订单";
                    JSONArray jsonArray = new JSONArray();
                    boolean isfirst = true;
                    JSONObject jsonObject1 = new JSONObject();
                    // Each "品名" line closes the current item and starts a new one, and the last
                    // item is added after the loop. "品名:A", "数量:2", "品名:B", "金额:5" give goods
                    // [{name:A,num:2},{name:B,sum:5}]. Item keys seen before the first "品名" go
                    // into the first object, which is then replaced and not kept.
                    for (int z = 1; z < list.size(); z++) {
                        String ss = list.get(z).toString().trim();
                        if (ss.equals("储值消费")) {
                            cmdtype = "新订单储值消费";
                        }
                        //keys
                        if (ss.startsWith("品名:") || ss.startsWith("品名：")) {
                            if (isfirst == false) {
                                jsonArray.put(jsonObject1);
                            }
                            isfirst = false;
                            jsonObject1 = new JSONObject();
                            String val = ss.replaceFirst("品名:","").replaceFirst("品名：","");
                            if (val.length() > 0)
                                jsonObject1.put("name", val);
                        }
                        if (ss.startsWith("型号:") || ss.startsWith("型号：")) {
                            String val = ss.replaceFirst("型号:","").replaceFirst("型号：","");
                            if (val.length() > 0)
                                jsonObject1.put("model", val);
                        }
                        if (ss.startsWith("编号:") || ss.startsWith("编号：")) {
                            String val = ss.replaceFirst("编号:","").replaceFirst("编号：","");
                            if (val.length() > 0)
                                jsonObject1.put("sn", val);
                        }
                        if (ss.startsWith("数量:") || ss.startsWith("数量：")) {
                            // The number the pattern finds, or the whole text when it finds none,
                            // goes to Double.parseDouble. A value that does not parse throws
                            // NumberFormatException, and the catch at the end of the parse block
                            // takes it, which ends the whole parse with upJson only partly filled.
                            Pattern p = Pattern.compile("-?(([1-9]\\d*\\.\\d*)|(0\\.\\d*[1-9]\\d*)|([1-9]\\d*))");
                            Matcher matcher = p.matcher(ss.replaceFirst("数量:","").replaceFirst("数量：",""));
                            String val = matcher.find() ? matcher.group() : matcher.replaceAll("");
                            if (val.length() > 0){
                                jsonObject1.put("num", Double.parseDouble(val));

                            }
                        }
                        if (ss.startsWith("金额:") || ss.startsWith("金额：")) {
                            // Amount example: "金额:¥12.50元" becomes "¥12.50元", the pattern finds
                            // "12.50", and 12.5 is stored. For "0" no alternative matches, so
                            // replaceAll returns the text unchanged and it parses as 0.0.
                            Pattern p = Pattern.compile("-?(([1-9]\\d*\\.\\d*)|(0\\.\\d*[1-9]\\d*)|([1-9]\\d*))");
                            Matcher matcher = p.matcher(ss.replaceFirst("金额:","").replaceFirst("金额：",""));
                            String val = matcher.find() ? matcher.group() : matcher.replaceAll("");
                            if (val.length() > 0)
                                jsonObject1.put("sum", Double.parseDouble(val));
                        }
                        // After the label is removed, the first remaining "备注" in the value is
                        // removed as well.
                        if (ss.startsWith("备注:") || ss.startsWith("备注：")) {
                            String val = ss.replaceFirst("备注:","").replaceFirst("备注：","");
                            if (val.length() > 0)
                                jsonObject1.put("memo", val.replaceFirst("备注", ""));
                        }
                        if (ss.startsWith("地址:") || ss.startsWith("地址：")) {
                            String val = ss.replaceFirst("地址:","").replaceFirst("地址：","");
                            if (val.length() > 0)
                                upJson.put("addr", val);
                        }
                        // Two or more space-separated parts give lxr from the first and mphone
                        // from the last. A single part is split by its digits: for "Ann123" the
                        // digits "123" are found at index 3, giving lxr "Ann" and mphone "123". A
                        // value without digits becomes lxr alone, and digits that are not one run,
                        // as in "A1n2", leave the whole value as lxr.
                        if (ss.startsWith("收件人:") || ss.startsWith("收件人：")) {
                            String val = ss.replaceFirst("收件人:","").replaceFirst("收件人：","");
                            String[] sl = val.split(" ");
                            if (sl.length > 1) {
                                upJson.put("lxr", sl[0]);
                                upJson.put("mphone", sl[sl.length - 1]);
                            } else {
                                Pattern p = Pattern.compile("[^0-9]");
                                Matcher matcher = p.matcher(val.trim());
                                if(matcher.replaceAll("").length()<=0)
                                {
                                    if(val.length()>0)
                                    upJson.put("lxr", val);

                                }
                                else{
                                    String fff=val.trim();
                                    int idx=fff.indexOf(matcher.replaceAll("").trim());
                                    if(idx!=-1)
                                    {
                                       String r1= fff.replaceAll(matcher.replaceAll(""),"");
                                        if(r1.length()>0)
                                        upJson.put("lxr", r1);
                                       String r2= matcher.replaceAll("");
                                        if(r2.length()>0)
                                        upJson.put("mphone", r2);
                                    }
                                    else {
                                        if(val.length()>0)
                                        upJson.put("lxr", val);

                                    }
                                }

                            }
                        }
                        // "客户编号" and "会员卡号" both fill cu_sn, so whichever appears later in the
                        // block wins.
                        if (ss.startsWith("客户编号:") || ss.startsWith("客户编号：")) {
                            String val = ss.replaceFirst("客户编号:","").replaceFirst("客户编号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);
                        }
                        if (ss.startsWith("会员卡号:") || ss.startsWith("会员卡号：")) {
                            String val = ss.replaceFirst("会员卡号:","").replaceFirst("会员卡号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);
                        }
                        // Spaces are removed first. With "%", the number is divided by 100, so
                        // "85%" gives 0.85. Otherwise "折" is removed; values below 10 are divided
                        // by 10 ("8.5折" gives 0.85) and others by 100 ("85" gives 0.85). A
                        // non-numeric value throws and ends the parse through the catch below.
                        if (ss.startsWith("折扣:") || ss.startsWith("折扣：")) {
                            String val = ss.replaceFirst("折扣:","").replaceFirst("折扣：","").replaceAll(" ", "");
                            if (val.contains("%")) {
                                upJson.put("zk", Double.parseDouble(val.replaceAll("%", "")) / 100);
                            } else {
                                if (val.replaceAll("折", "").length() > 0) {
                                    Double f = Double.parseDouble(val.replaceAll("折", ""));
                                    if (f < 10) {
                                        upJson.put("zk", (f) / 10);
                                    } else {
                                        upJson.put("zk", (f) / 100);
                                    }

                                }

                            }
                        }
                        // cu_id is copied with its value at parse time; the confirm dialog copies
                        // it again, so a customer set later by the lookup or a row tap is still
                        // sent.
                        if (cu_id.length() > 0) {
                            upJson.put("cu_id", cu_id);
                        }
                    }
                    // The last item is always added, so goods holds at least one object, which is
                    // empty when the block had no item lines.
                    jsonArray.put(jsonObject1);
                    upJson.put("goods", jsonArray);

                }
                // Stored-value spend: money is fixed at the string "0", expense comes from the
                // amount, and the "客户" line uses the same name and phone split as the order's
                // recipient line. A block that began with "新订单" never reaches this branch; it was
                // marked "新订单储值消费" above.
                if (o.startsWith("储值消费")) {
                    cmdtype = "储值消费";
                    upJson.put("money", "0");
                    for (int z = 1; z < list.size(); z++) {
                        String ss = list.get(z).toString().trim();
                        if (ss.startsWith("金额:") || ss.startsWith("金额：")) {
                            Pattern p = Pattern.compile("-?(([1-9]\\d*\\.\\d*)|(0\\.\\d*[1-9]\\d*)|([1-9]\\d*))");
                            Matcher matcher = p.matcher(ss.replaceFirst("金额:","").replaceFirst("金额：",""));
                            String val = matcher.find() ? matcher.group() : matcher.replaceAll("");
                            if (val.length() > 0){
                                upJson.put("expense", Double.parseDouble(val));

                            }
                        }
                        if (ss.startsWith("客户编号:") || ss.startsWith("客户编号：")) {
                            String val = ss.replaceFirst("客户编号:","").replaceFirst("客户编号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);

                        }
                        if (ss.startsWith("会员卡号:") || ss.startsWith("会员卡号：")) {
                            String val = ss.replaceFirst("会员卡号:","").replaceFirst("会员卡号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);
                        }
                        if (ss.startsWith("客户:") || ss.startsWith("客户：")) {
                            String val = ss.replaceFirst("客户:","").replaceFirst("客户：","");
                            String[] sl = val.split(" ");
                            if (sl.length > 1) {
                                upJson.put("lxr", sl[0]);
                                upJson.put("mphone", sl[sl.length - 1]);
                            } else {
                                Pattern p = Pattern.compile("[^0-9]");
                                Matcher matcher = p.matcher(val.trim());
                                if(matcher.replaceAll("").length()<=0)
                                {
                                    if(val.length()>0)
                                        upJson.put("lxr", val);

                                }
                                else{
                                    String fff=val.trim();
                                    int idx=fff.indexOf(matcher.replaceAll("").trim());
                                    if(idx!=-1)
                                    {
                                        String r1= fff.replaceAll(matcher.replaceAll(""),"");
                                        if(r1.length()>0)
                                            upJson.put("lxr", r1);
                                        String r2= matcher.replaceAll("");
                                        if(r2.length()>0)
                                            upJson.put("mphone", r2);
                                    }
                                    else {
                                        if(val.length()>0)
                                            upJson.put("lxr", val);

                                    }
                                }

                            }
                        }
                        if (cu_id.length() > 0) {
                            upJson.put("cu_id", cu_id);
                        }
                    }

                }

                // Payment block: the amount goes to money, and cu_sn, lxr, mphone and cu_id are
                // filled by the same rules as in the stored-value spend.
                if (o.startsWith("新回款")) {
                    cmdtype = "新回款";

                    for (int z = 1; z < list.size(); z++) {
                        String ss = list.get(z).toString().trim();
                        if (ss.startsWith("金额:") || ss.startsWith("金额：")) {
                            Pattern p = Pattern.compile("-?(([1-9]\\d*\\.\\d*)|(0\\.\\d*[1-9]\\d*)|([1-9]\\d*))");
                            Matcher matcher = p.matcher(ss.replaceFirst("金额:","").replaceFirst("金额：",""));
                            String val = matcher.find() ? matcher.group() : matcher.replaceAll("");
                            if (val.length() > 0){
                                upJson.put("money", Double.parseDouble(val));

                            }
                        }
                        if (ss.startsWith("客户编号:") || ss.startsWith("客户编号：")) {
                            String val = ss.replaceFirst("客户编号:","").replaceFirst("客户编号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);

                        }
                        if (ss.startsWith("会员卡号:") || ss.startsWith("会员卡号：")) {
                            String val = ss.replaceFirst("会员卡号:","").replaceFirst("会员卡号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);
                        }
                        if (ss.startsWith("客户:") || ss.startsWith("客户：")) {
                            String val = ss.replaceFirst("客户:","").replaceFirst("客户：","");
                            String[] sl = val.split(" ");
                            if (sl.length > 1) {
                                upJson.put("lxr", sl[0]);
                                upJson.put("mphone", sl[sl.length - 1]);
                            } else {
                                Pattern p = Pattern.compile("[^0-9]");
                                Matcher matcher = p.matcher(val.trim());
                                if(matcher.replaceAll("").length()<=0)
                                {
                                    if(val.length()>0)
                                        upJson.put("lxr", val);
                                }
                                else{
                                    String fff=val.trim();
                                    int idx=fff.indexOf(matcher.replaceAll("").trim());
                                    if(idx!=-1)
                                    {
                                        String r1= fff.replaceAll(matcher.replaceAll(""),"");
                                        if(r1.length()>0)
                                            upJson.put("lxr", r1);
                                        String r2= matcher.replaceAll("");
                                        if(r2.length()>0)
                                            upJson.put("mphone", r2);
                                    }
                                    else {
                                        if(val.length()>0)
                                            upJson.put("lxr", val);

                                    }
                                }

                            }
                        }
                        if (cu_id.length() > 0) {
                            upJson.put("cu_id", cu_id);
                        }

                    }
                }

                // Top-up block, with the same keys and rules as the payment block above.
                if (o.startsWith("充值")) {
                    cmdtype = "充值";
                    for (int z = 1; z < list.size(); z++) {
                        String ss = list.get(z).toString().trim();
                        if (ss.startsWith("金额:") || ss.startsWith("金额：")) {
                            Pattern p = Pattern.compile("-?(([1-9]\\d*\\.\\d*)|(0\\.\\d*[1-9]\\d*)|([1-9]\\d*))");
                            Matcher matcher = p.matcher(ss.replaceFirst("金额:","").replaceFirst("金额：",""));
                            String val = matcher.find() ? matcher.group() : matcher.replaceAll("");
                            if (val.length() > 0) {
                                upJson.put("money", Double.parseDouble(val));

                            }
                        }
                        if (ss.startsWith("客户编号:") || ss.startsWith("客户编号：")) {
                            String val = ss.replaceFirst("客户编号:","").replaceFirst("客户编号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);

                        }
                        if (ss.startsWith("会员卡号:") || ss.startsWith("会员卡号：")) {
                            String val = ss.replaceFirst("会员卡号:","").replaceFirst("会员卡号：","");
                            if (val.length() > 0)
                                upJson.put("cu_sn", val);
                        }
                        if (ss.startsWith("客户:") || ss.startsWith("客户：")) {
                            String val = ss.replaceFirst("客户:","").replaceFirst("客户：","");
                            String[] sl = val.split(" ");
                            if (sl.length > 1) {
                                upJson.put("lxr", sl[0]);
                                upJson.put("mphone", sl[sl.length - 1]);
                            } else {
                                Pattern p = Pattern.compile("[^0-9]");
                                Matcher matcher = p.matcher(val.trim());
                                if(matcher.replaceAll("").length()<=0)
                                {
                                    if(val.length()>0)
                                        upJson.put("lxr", val);
                                }
                                else{
                                    String fff=val.trim();
                                    int idx=fff.indexOf(matcher.replaceAll("").trim());
                                    if(idx!=-1)
                                    {
                                        String r1= fff.replaceAll(matcher.replaceAll(""),"");
                                        if(r1.length()>0)
                                            upJson.put("lxr", r1);
                                        String r2= matcher.replaceAll("");
                                        if(r2.length()>0)
                                            upJson.put("mphone", r2);
                                    }
                                    else {
                                        if(val.length()>0)
                                            upJson.put("lxr", val);

                                    }
                                }

                            }
                        }
                        if (cu_id.length() > 0) {
                            //充值
                            upJson.put("cu_id", cu_id);
                        }
                    }
                }

                // memo receives the whole shared text, separate from any per-item memo inside
                // goods.
                upJson.put("memo", wxname);
                Log.e("1111111",upJson.toString());
            }
            catch (Exception e){
                Log.e("111111",e.toString());
                // Any exception while parsing, such as an unparsable number, clears cmdtype, so no
                // command dialog is shown and upData would send nothing.
                cmdtype = "";
            }
            // The dialog appears only when a command header was recognised and parsed. Confirming it sends
            // the command through upData. This runs independently of the action upload started by
            // the add button.
            if (cmdtype.length() > 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", "发现微信文本指令：" + cmdtype + "，是否执行？");

                DsClass.getInst().godialog(this, "dia_message", jsonObject, new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject data) throws Exception {
                        // cu_id is read again at confirmation time, before upData dispatches by
                        // cmdtype.
                        if (cu_id.length() > 0) {
                            upJson.put("cu_id", cu_id);
                        }

                        upData();

                    }
                });
            }

        } catch (Exception e) {
            // Any failure above, including a missing EXTRA_TEXT or a session without part, is only
            // logged, and the remaining steps of initData are skipped without a message.
            Log.e(getClass().getName(),e.toString());
        }
    }


    /**
     * Rebuilds the field list: it clears the list, refreshes the record data for _sid, refills the
     * list through init(v) and then redraws it.
     */
    void initView() throws Exception {
        lve.clear();

        DsClass.getInst().UpdateData(_sid);
        init(lve);
        lve.update();

    }

    @Override
    public void onResumeEx() throws Exception {
        // The list is rebuilt on each resume, in addition to after customer changes and "initview"
        // events.
        super.onResumeEx();
        initView();

    }

    /**
     * Fills v with the record's editable field items and, when the table's edit definition has a
     * non-empty editsm text, appends it as one "basetext" row. Each call also refreshes pjson from
     * the activity parameters.
     */
    public void init(ListViewEx<ObjListItem> v) throws Exception {
        v.clear();

        pjson = DsClass.getActParamJson(this);

        FsClass.getInst().GetEditFsItem(v, _sid, false);

        //判断是否设置访销要求
        String editSM="";
        try {

            String key="p,db,"+
                    "dt_" + _sid.split("\\|")[0] +
                    ",def,edit,editsm";
            // A failure while reading editsm is ignored and leaves editSM empty, so no extra row
            // is added.
            editSM= DsClass.getInst().SafeGetJsonString(key);
        } catch (Exception e) {
        }

        if(!editSM.equals(""))
        {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("name",editSM);
            v.add(new ObjListItem("basetext", true, jsonObject, "", "", ""));
        }



    }

    /**
     * Unregisters from EventBus, then deletes a temporary record or, unless iseditok is set,
     * cancels the record's pending changes. Errors here are only printed, so destruction still
     * completes.
     */
    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
        EventBus.getDefault().unregister(this);

        try {
            // If _sid was never set, split throws, the catch takes it and no clean-up runs.
            if (DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                DsClass.getInst().delTempTable(_sid);
            } else if (!iseditok) {
                DsClass.getInst().CancelUpdate(_sid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only events whose pagesel equals "<pagename>|<param>" of par and whose act is "initview"
     * rebuild the list, while every event is logged.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        if (event.pagesel.equals(par.getPagename() + "|" +
                par.getParam())) {
            if (event.act.equals("initview")) {
                initView();
            }
        }

        Log.i("##debug", "Edit: " + event.pagesel + "onMessageEvent " + par.getPagename() + "|" + par.getParam());
    }



    /**
     * Sends the record's ds_u data for _sid to funWeiXinAction. With ok 1, the view page opens for
     * the returned viewId with type=wx and isnew=true, and this activity finishes. Otherwise the
     * server's msg is shown as a toast; optInt treats a missing ok as 0.
     */
    public void upload(db_base db,db_base operation) throws Exception {
        RepositoryShareActivity actv=this;
        String _id= _sid;



        //获取ds.u
        apiDS.funWeiXinAction(DsClass.getInst().getds_u(_id)).ok( new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject data) {
                if (data.optInt("ok") == 1) {
                    try {
                        PageManage.view.go(actv,"_id="+data.optString("viewId")+"&type=wx&isnew=true");
                        actv.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                } else {

                    Toast.makeText(actv, data.optString("msg"), Toast.LENGTH_LONG).show();
                    return null;
                }
            }
        });
    }

    /**
     * Returns the segment after the last '/' of the URI path, so "/docs/a.txt" gives "a.txt". It
     * returns null for a null URI or for a path with no '/'.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }
    /**
     * Opens the source through the content resolver and writes it to dest. A null stream returns
     * before dest is created, and any exception is printed and not rethrown.
     */
    public void copyFile(Uri sourceUri, File dest) {
        try {
            InputStream is=getContentResolver().openInputStream(sourceUri);

            if( is==null)return;

            OutputStream fos=new FileOutputStream(dest);
                copyStream(is, fos);
                is.close();
                fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies through 2 KiB buffers and returns the number of bytes copied; 5000 bytes read as 2048
     * + 2048 + 904 return 5000. Both buffered wrappers are closed in finally, which also closes
     * the wrapped streams, and errors on close are ignored.
     */
    public int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException
    {
        final int IO_BUFFER_SIZE = 2 * 1024;
        byte[] buffer = new byte[IO_BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, IO_BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, IO_BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, IO_BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    // strips quote and escape characters so user text cannot leave the LIKE literal
    private static String likeValue(String value) {
        return value.replace("'", "").replace("\\", "");
    }

    /**
     * Message codes for mHandler. The switch acts on ERROR, SHOWCONTANT, CHOSECUID, SHOWQUN,
     * NEWKEHU, SEACHUID and UPLOAD; any other code reaches the final return false with no action.
     */
    final int GETCUSU = 1;
    final int GETCUFAL = 2;
    final int ERROR = 3;
    final int SHOWCONTANT = 4;
    final int CHOSECUID = 5;
    final int UPLOAD = 6;
    final int SHOWQUN = 7;
    final int NEWKEHU=8;
    final int SEACHUID=9;
    /**
     * Index of the chosen contact. It is reset to 0 before the list dialog opens, so pressing "是"
     * without choosing takes the first contact.
     */
    int selectIndex;
    /**
     * Created with a callback while the activity's fields are initialised, so it uses the looper
     * of the main thread, where activities are constructed. Its cases show dialogs and toasts
     * there, and network callbacks post to it instead of touching views themselves.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case ERROR:
                    // ERROR carries a message string in obj, and that string is shown.
                    df.msg(msg.obj.toString());

                    break;
                case SHOWCONTANT:
                    if (msg.obj instanceof JSONArray) {
                        selectIndex = 0;
                        JSONArray jsonArray = (JSONArray) msg.obj;
                        // An empty contact list skips the dialog: CHOSECUID receives "" and goes
                        // on to UPLOAD.
                        if (jsonArray.length() <= 0) {
                            //为空
                            mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, ""));
                            return true;
                        } else {

                            AlertDialog.Builder listDialog = new AlertDialog.Builder(RepositoryShareActivity.this);
                            listDialog.setIcon(R.mipmap.ic_launcher);
                            listDialog.setTitle("是否保存此昵称到联系人？（下次自动识别客户）");
                            // Dialog rows are the contacts' name values; an entry whose name
                            // cannot be read stays null.
                            String[] ss = new String[jsonArray.length()];
                            //弹框选择具体为哪个联系人
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    ss[i] = jsonArray.getJSONObject(i).getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            listDialog.setCancelable(false);
                            listDialog.setSingleChoiceItems(ss, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    selectIndex = i;

                                }
                            });

                            listDialog.setNegativeButton("否",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // "否" sends an empty id, which skips saving the name,
                                            // while "是" sends the id of the selected contact.
                                            mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, ""));


                                        }
                                    }
                            );
                            listDialog.setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String s = null;
                                            try {
                                                s = jsonArray.getJSONObject(selectIndex).getString("id");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, s));


                                        }
                                    }
                            );
                            listDialog.show();


                        }
                    } else {
                        mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, ""));

                    }
                    break;
                case CHOSECUID:
                    try {
                        // An empty id means nothing is saved, so UPLOAD runs with no operation
                        // object.
                        if (msg.obj.toString().length() <= 0) {
                            mHandler.sendMessage(mHandler.obtainMessage(UPLOAD, null));
                            return false;
                        }
                        JSONObject jsonObject = new JSONObject();
                        String id = "";
                        // The record id is "<kind>|<id>": with choseDsName "contactview" and id 42
                        // it is "contact|42", and the action's con_id becomes 42. With
                        // "customerview" it is "customer|42".
                        if (choseDsName.contains("contact")) {
                            id = "contact|" + msg.obj.toString();

                            DsClass.getInst().SetFieldVal(_sid, "con_id", msg.obj.toString());
                        } else if (choseDsName.contains("customer")) {
                            id = "customer|" + msg.obj.toString();

                        }

                        jsonObject.put("_id", id);

                        // Loads that record, stores it with GetFDP_RET, creates its operation
                        // class from the table segment, and keeps d_sh across dbLoadformFile as
                        // onCreateEx does before BeforeView.
                        apiDS.getfpd(choseDsName, jsonObject, null).ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject data) {
                                try {
                                    DsClass.getInst().GetFDP_RET(data, RepositoryShareActivity.this);

                                    String tabName = jsonObject.getString("_id");

                                    String opName = tabName.split("\\|")[0];
                                    db_base u = null;
                                    try {
                                        u = (db_base) Class.forName("com.pelsazo.ds.db.op_" + opName).newInstance();
                                    } catch (ClassNotFoundException e) {
                                        u = new db_base();
                                    }
                                    u.init(RepositoryShareActivity.this);

                                    //加载表单
                                    String d_shTmp = "";
                                    String dbkey = "p,db,dt_" + tabName.split("\\|")[0] + ",def,edit,d_sh";
                                    d_shTmp = DsClass.getInst().SafeGetJsonString(dbkey);
                                    DsClass.getInst().dbLoadformFile(tabName.split("\\|")[0]);
                                    String editkey = "p,db,dt_" + tabName.split("\\|")[0] + ",def,edit";
                                    DsClass.getInst().SafeGetJson(editkey).put("d_sh", d_shTmp);

                                    u.BeforeView(tabName);

                                    // A personal chat overwrites wx_name with name. Otherwise name
                                    // is appended on a new line unless already contained: "GroupA"
                                    // plus "GroupB" gives "GroupA\r\nGroupB", and an empty value
                                    // becomes "GroupB". If the current wx_name cannot be read, the
                                    // field is left untouched.
                                    if (chatType == 1)
                                        DsClass.getInst().SetFieldVal(tabName, "wx_name", name);
                                    else {
                                        //不是个人，那么追加，文档字段的值
                                        //获取值
                                        try {
                                            String weixinName = data.getJSONObject("ds").getJSONObject(tabName).getJSONObject("_d").getString("wx_name");
                                            if (!weixinName.contains(name)) {
                                                //另起一行

                                                if (weixinName.length() <= 0) {
                                                    weixinName = name;
                                                } else {
                                                    weixinName = weixinName + "\r\n" + name;
                                                }
                                            }
                                            DsClass.getInst().SetFieldVal(tabName, "wx_name", weixinName);

                                        } catch (Exception ex) {

                                        }

                                    }

                                    String pagename = pjson.optString("pagename");
                                    String param = pjson.optString("param");
                                    String mk = pjson.optString("mk");
                                    // The record is saved with the opener's pagename, param and
                                    // mk, committed with UpdateCore and passed to afterEdit;
                                    // UPLOAD then receives its operation object.
                                    DsClass.getInst().insdateok(tabName, pagename, param, mk);
                                    DsClass.getInst().UpdateCore(tabName);
                                    u.afterEdit(tabName);

                                    mHandler.sendMessage(mHandler.obtainMessage(UPLOAD, u));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable data) {
                                // When the record load fails, only an error message is shown, and
                                // the action is not uploaded.
                                mHandler.sendMessage(mHandler.obtainMessage(ERROR, "请求数据错误"));
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SHOWQUN:
                    JSONArray jsonArray = (JSONArray) msg.obj;
                    AlertDialog.Builder listDialog = new AlertDialog.Builder(RepositoryShareActivity.this);
                    listDialog.setIcon(R.mipmap.ic_launcher);
                    listDialog.setTitle("");
                    listDialog.setMessage("是否将微信群昵称添加到客户的微信昵称字段？(供下次添加自动识别)");
                    listDialog.setCancelable(false);

                    listDialog.setNegativeButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, ""));


                                }
                            }
                    );
                    listDialog.setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // "是" sends cu_id to CHOSECUID so the customer record gets the
                                    // group name, while "否" sends an empty id and goes on to
                                    // UPLOAD.
                                    mHandler.sendMessage(mHandler.obtainMessage(CHOSECUID, cu_id));


                                }
                            }
                    );
                    listDialog.show();
                    break;
                case NEWKEHU:

                    // Creates a customer from the parsed command when upJson has lxr or mphone;
                    // otherwise this case does nothing. The name comes from lxr, else from mphone,
                    // the phone goes to tel and addr goes to address.
                    if (upJson.has("lxr")||upJson.has("mphone")){
                        //有此姓名数据，那么新建
                        try {
                            String _id=DsClass.getInst().GetInsID("sv_customer");

                            //set fields
                            if (upJson.has("lxr")) {
                                DsClass.getInst().SetFieldVal(_id, "name", upJson.getString("lxr"));

                            }else
                            if (upJson.has("mphone")) {
                                DsClass.getInst().SetFieldVal(_id, "name", upJson.getString("mphone"));

                            }
                            if (upJson.has("mphone")) {
                                DsClass.getInst().SetFieldVal(_id, "tel", upJson.getString("mphone"));

                            }
                            if (upJson.has("addr")) {
                                DsClass.getInst().SetFieldVal(_id, "address", upJson.getString("addr"));

                            }
                            DsClass.getInst().UpdateCore(_id);
                            BaseUtil.EmojiFilter emojiFilter=new BaseUtil.EmojiFilter();
                            // Post data is built from the local store after UpdateCore, passed
                            // through EmojiFilter, and sent as the body of a "dbup" request.
                            JSONObject jsonObject=new JSONObject(emojiFilter.filter(DsClass.getInst().MakePostData().toString()));

                            Log.e("11111 updata",jsonObject.toString());
                            apiDS.getfpd("dbup",
                                    new JSONObject(),jsonObject)
                                    .activity(RepositoryShareActivity.this).ok(new Function1<JSONObject, Unit>() {

                                @Override
                                public Unit invoke(JSONObject data) {
                                    Log.e("1111 updata",data.toString());
                                    if(data.has("ds"))
                                    {
                                        try {
                                            Iterator<String> ds_ite= data.getJSONObject("ds").keys();
                                            while (ds_ite.hasNext()){
                                                String key=ds_ite.next();

                                                // The first returned key "sv_customer|<n>" with n
                                                // above 0 supplies the new cu_id, so
                                                // "sv_customer|57" gives "57", and upData runs. If
                                                // no such key exists, a creation-failed message is
                                                // shown.
                                                if(key.startsWith("sv_customer")){
                                                    String[] idArr=key.split("\\|");
                                                    int id_int= Integer.valueOf(idArr[1]);
                                                    if(id_int>0){

                                                        upJson.put("cu_id", key.split("\\|")[1]);
                                                        upData();
                                                        return null;

                                                    }
                                                }
                                            }

                                            df.msg("创建客户失败");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    return null;
                                }

                            })
                                    .failed(new Function1<Throwable, Unit>() {
                                        @Override
                                        public Unit invoke(Throwable data) {
                                            // On failure a timeout message is shown and upData is
                                            // not called.
                                            df.msg("网络超时");
                                            return null;
                                        }
                                    });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case SEACHUID:
                    try {
                        // Builds a filter from the parsed contact: name alone, phone alone, or
                        // both joined with and. lxr "Ann" with mphone "123" gives "(cu_name
                        // like('%Ann%') ) and (tel like('%123%') ) ". With neither, advsql stays
                        // empty.
                        String advsql = "";
                        if (upJson.has("lxr") && upJson.getString("lxr").length() > 0) {
                            advsql = "(cu_name like('%" + likeValue(upJson.getString("lxr")) + "%') ) ";
                            if (upJson.has("mphone") && upJson.getString("mphone").length() > 0) {
                                advsql = advsql + "and (tel like('%" + likeValue(upJson.getString("mphone")) + "%') ) ";
                            }
                        } else if (upJson.has("mphone") && upJson.getString("mphone").length() > 0) {
                            advsql = "(tel like('%" + likeValue(upJson.getString("mphone")) + "%') ) ";
                        }
                        // The query template asks the customerlist page for up to 20 customers
                        // ordered by id; only advsql is changed.
                        JSONObject query = new JSONObject("{\"wn\":\"0\",\"dtname\":\"customer\",\"order\":\"id\",\"fx\":\"1\",\"start\":\"0\",\"limit\":20,\"bwhere\":\"\",\"wparam\":\"\",\"advsql\":\"\",\"advtit\":\"\"}");
                        query.put("advsql", advsql);
                        Log.e("1111 sel", query.toString());
                        apiDS.getfpd("customerlist", query, null)
                                .activity(RepositoryShareActivity.this).ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject data) {
                                Log.e("1111 updata", data.toString());
                                if (data.has("ds")) {
                                    try {
                                        Iterator<String> ds_ite = data.getJSONObject("ds").keys();
                                        while (ds_ite.hasNext()) {
                                            String key = ds_ite.next();
                                            // The first key "customer|<n>" with n above 0 becomes
                                            // cu_id and upData runs. A non-numeric n throws into
                                            // the catch, which ends the search without creating a
                                            // customer, and a response without ds does nothing.
                                            if (key.split("\\|")[0].equals("customer")
                                                    && Integer.valueOf(key.split("\\|")[1]) > 0) {
                                                upJson.put("cu_id", key.split("\\|")[1]);
                                                upData();
                                                return null;
                                            }
                                        }
                                        // no matching customer found: create one
                                        mHandler.sendEmptyMessage(NEWKEHU);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD:
                    // Checks before uploading: empty content shows an error dialog and stops. An
                    // empty cu_id asks for confirmation and uploads with no operation object only
                    // when confirmed. Otherwise upload runs with db and the object in obj, which
                    // is non-null only after CHOSECUID saved a record.
                    db_base u = (db_base) msg.obj;

                    if (content.length() <= 0) {
                        JSONObject dia = null;
                        try {
                            dia = new JSONObject()
                                    .put("message", "请填写行动描述")
                                    .put("title", "错误：");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            DsClass.getInst().godialog(RepositoryShareActivity.this, "dia_message", dia, new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject data) throws Exception {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return false;
                    }
                    if (cu_id.length() <= 0) {
                        JSONObject dia = null;
                        try {
                            dia = new JSONObject()
                                    .put("message", "未填写客户,确认是与客户无关的行动?")
                                    .put("title", "注意：");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            DsClass.getInst().godialog(RepositoryShareActivity.this, "dia_message", dia, new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject data) throws Exception {
                                    // Confirmed: upload runs with db and no operation object, and
                                    // without confirmation nothing is sent.
                                    upload(db, null);

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }



                    //加载行动
                    try {
                        upload(db, (db_base) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * Sends upJson to the endpoint that matches cmdtype: "新订单储值消费" to addOrderExpense, "新订单" to
     * addOrder, "充值" to addImprest, "储值消费" to addExpense and "新回款" to addHuikuan. Each branch then
     * opens the wxcmd page: with ok 1 it passes the URL-encoded msg and pm plus pn and type,
     * otherwise the encoded msg and type. A failed request passes a fixed timeout message, and any
     * other cmdtype sends nothing.
     */
    public void upData()
    {
       if(cmdtype.equals("新订单储值消费")){
           apiDS.addOrderExpense(upJson).ok(new Function1<JSONObject, Unit>() {
               @Override
               public Unit invoke(JSONObject data) {
                   Log.e("1111 新订单储值消费", data.toString());
                   try {
                       // getInt throws when ok is missing or not numeric; the catch prints the
                       // exception and no page opens.
                       if(data.getInt("ok")==1){
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&pn="+data.getString("pn")+"&pm="+ URLEncoder.encode(data.getString("pm"), "UTF-8")+"&type="+cmdtype );
                       }
                       else{
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&type="+cmdtype );
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           }).failed(new Function1<Throwable, Unit>() {
               @Override
               public Unit invoke(Throwable data) {
                   try {
                       PageManage.wxcmd.go(RepositoryShareActivity.this, "msg=网络超时");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           });
       } else if(cmdtype.equals("新订单")){
           // Plain order without the stored-value line; the response is handled the same way as in
           // the branch above.
           apiDS.addOrder(upJson).ok(new Function1<JSONObject, Unit>() {
               @Override
               public Unit invoke(JSONObject data) {
                   Log.e("1111 新订单", data.toString());
                   try {
                       if(data.getInt("ok")==1){
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&pn="+data.getString("pn")+"&pm="+ URLEncoder.encode(data.getString("pm"), "UTF-8")+"&type="+cmdtype );
                       }
                       else{
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&type="+cmdtype );
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           }).failed(new Function1<Throwable, Unit>() {
               @Override
               public Unit invoke(Throwable data) {
                   try {
                       PageManage.wxcmd.go(RepositoryShareActivity.this, "msg=网络超时");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           });
       }else if(cmdtype.equals("充值")){
           // Top-up command; money and the customer keys come from the "充值" block.
           apiDS.addImprest(upJson).ok(new Function1<JSONObject, Unit>() {
               @Override
               public Unit invoke(JSONObject data) {
                   Log.e("1111 充值", data.toString());
                   try {
                       if(data.getInt("ok")==1){
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&pn="+data.getString("pn")+"&pm="+ URLEncoder.encode(data.getString("pm"), "UTF-8")+"&type="+cmdtype );
                       }
                       else{
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&type="+cmdtype );
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           }).failed(new Function1<Throwable, Unit>() {
               @Override
               public Unit invoke(Throwable data) {
                   try {
                       PageManage.wxcmd.go(RepositoryShareActivity.this, "msg=网络超时");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           });
       }else if(cmdtype.equals("储值消费")){
           // Stored-value spend on its own; the body carries money "0" and the parsed expense.
           apiDS.addExpense(upJson).ok(new Function1<JSONObject, Unit>() {
               @Override
               public Unit invoke(JSONObject data) {
                   Log.e("1111 储值消费", data.toString());
                   try {
                       if(data.getInt("ok")==1){
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&pn="+data.getString("pn")+"&pm="+ URLEncoder.encode(data.getString("pm"), "UTF-8")+"&type="+cmdtype );
                       }
                       else{
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&type="+cmdtype );
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           }).failed(new Function1<Throwable, Unit>() {
               @Override
               public Unit invoke(Throwable data) {
                   try {
                       PageManage.wxcmd.go(RepositoryShareActivity.this, "msg=网络超时");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           });
       }else  if(cmdtype.equals("新回款")){
           // Payment command; money comes from the amount line of the "新回款" block.
           apiDS.addHuikuan(upJson).ok(new Function1<JSONObject, Unit>() {
               @Override
               public Unit invoke(JSONObject data) {
                   Log.e("1111 新回款", data.toString());
                   try {
                       if(data.getInt("ok")==1){
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&pn="+data.getString("pn")+"&pm="+ URLEncoder.encode(data.getString("pm"), "UTF-8")+"&type="+cmdtype );
                       }
                       else{
                           PageManage.wxcmd.go(RepositoryShareActivity.this, "msg="+ URLEncoder.encode(data.getString("msg"), "UTF-8")+"&type="+cmdtype );
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           }).failed(new Function1<Throwable, Unit>() {
               @Override
               public Unit invoke(Throwable data) {
                   try {
                       PageManage.wxcmd.go(RepositoryShareActivity.this, "msg=网络超时");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return null;
               }
           });
       }
    }

}
