/*
 * Turns a screenshot of a contact profile into a new customer record. It gets a record id for
 * "sv_customer", has UCrop cut the image square, sends the cropped file as Base64 to the general
 * OCR call and maps the recognised words into the record's fields. The OCR reply goes through
 * mHandler, so jiexiData parses it and rebuilds the form list on the thread that created the
 * activity. The save button commits the record through UpdateCore and a "dbup" request, then
 * uploads the image to OSS and closes. iseditok is set only after that upload completes, and it
 * tells onDestoryEx whether to cancel a non-temporary record's pending update.
 */
package com.pelsazo.ds.activity.yunmai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityYunMaiImgBinding;
import com.pelsazo.zzbplus.util.FileUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class YunMaiImgActivity extends ActCompat {
    ActivityYunMaiImgBinding binding;
    /**
     * Message code posted by the OCR callback and dispatched to jiexiData by mHandler.
     */
    private final int JIEXI = 1;
    /**
     * Starts as the intent's "path" extra and is replaced by the crop output path once UCrop
     * returns RESULT_OK.
     */
    String imgPath = "";
    /**
     * 0 takes the line parser's WeChat-label branch and any other value its QQ branch. Only 1
     * fills qq_name from the first line and runs the account/nickname pairing pass.
     */
    int showType = 0;

    PagePara par;
    /**
     * The part before the first '|' is the table name used for permissions and the op_ class
     * lookup.
     */
    String _sid;
    ListViewEx<ObjListItem> lve;
    /**
     * Assigned only on onCreateEx's non-temporary path, so it stays null for temporary tables.
     */
    db_base db = null;
    /**
     * Set only when the image upload finishes. While it is false, onDestoryEx cancels the pending
     * update of a non-temporary record.
     */
    boolean iseditok = false;

    ListToolbarView bar;

    public YunMaiImgActivity() {}

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_yun_mai_img);
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        bar.setTitle("云脉解析");
        lve = ListItemView.toList(binding.recyclerview);
        // Runs after lve exists, because initData fills the list and also launches the crop
        // screen.
        initData();

        if(!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
            String str = _sid.split("\\|")[0];
            try {
                // Loads a table-specific subclass named op_<table> by reflection. When no such
                // class exists, plain db_base handles the table.
                Class<?> clazz = Class.forName("com.pelsazo.ds.db.op_"+str);
                this.db = (db_base) clazz.newInstance();
            } catch (ClassNotFoundException e) {
                this.db = new db_base();
            }
            this.db.init(this);

            //临时设置权限
            String tmpPriv = DsClass.getInst().SafeGetJsonString("p,db,dt_"+_sid.split("\\|")[0]+","+"def,edit,d_sh");
            // d_sh is read before dbLoadformFile reloads the table definition and is written back
            // after it, so the reload does not change that edit setting.
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);

            DsClass.getInst().SafeGetJson("p,db,dt_"+_sid.split("\\|")[0]+",def,edit").put("d_sh", tmpPriv);

            this.db.BeforeView(_sid);
            // Any ReadPower result other than 2 shows a toast and closes the activity before the
            // save button is added. By then the crop screen from initData has already been
            // launched.
            if(this.db.ReadPower(_sid) != 2){
                Toast.makeText(YunMaiImgActivity.this,"当前数据您没有权限".toString(),Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        // Captured for the upload callback; it is null when the table is temporary.
        db_base finalDb = this.db;
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                // UpdateCore runs first, then the "dbup" request. The reply's ds.<_sid>._s object
                // decides the outcome.
                DsClass.getInst().UpdateCore(_sid);
                DsClass.getInst().getfdp_nocmd(YunMaiImgActivity.this, "dbup", new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject o) throws Exception {
                        // A reply with no ds, an empty ds array, no entry for _sid or no _s closes
                        // the activity without uploading. iseditok stays false, so onDestoryEx
                        // cancels a non-temporary table's update.
                        if (o.isNull("ds")) {
                            YunMaiImgActivity.this.finish();
                            return;
                        }
                        if(o.optString("ds").equals("[]"))
                        {
                            YunMaiImgActivity.this.finish();
                            return;
                        }else if(o.getJSONObject("ds").isNull(_sid))
                        {
                            YunMaiImgActivity.this.finish();
                            return;
                        }else if(o.getJSONObject("ds").getJSONObject(_sid).isNull("_s"))
                        {
                            YunMaiImgActivity.this.finish();
                            return;
                        }
                        // An empty em means the save was accepted. The new id comes from _s.newid,
                        // and its second '|' part names the customer folder.
                        if (o.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em").equals("")) {
                            //上传图片
                            String id= o.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").getString("newid");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String keyname=sdf.format(new Date());

                            // The object key is <session com>/customer/<second part of newid>/<MD5
                            // of the image file>. For example, com "c1", newid "x|42" and MD5
                            // "ab12" give "c1/customer/42/ab12".
                            String mima=DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+"customer"+"/"+id.split("\\|")[1]+"/"+FileUtil.getFileMD5(new File(imgPath));


                            buildProgressDialog();
                            OssUpload.getInstance(YunMaiImgActivity.this).UploadPicfile(mima, "customer", imgPath, id.split("\\|")[1], keyname, new UploadListener() {
                                // Runs whatever isSuccessful is: afterEdit, iseditok=true and
                                // finish happen on both outcomes, and afterEdit errors are only
                                // logged.
                                @Override
                                public void onUploadComplete(Boolean isSuccessful, String obj) {
                                    try {
                                        finalDb.afterEdit(_sid);
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    iseditok = true;
                                    cancelProgressDialog();
                                    YunMaiImgActivity.this.finish();
                                }
                            });
                        } else {
                            // A non-empty em is shown as a toast, and the activity stays open with
                            // the form rebuilt from the current data.
                            Toast.makeText(YunMaiImgActivity.this,o.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"),Toast.LENGTH_SHORT).show();
                            YunMaiImgActivity.this.init(YunMaiImgActivity.this.lve);
                            YunMaiImgActivity.this.lve.update();
                        }
                    }
                });
            }
        });

    }



    /**
     * 初始化创建dialog
     */
    ProgressDialog progressDialog;

    /**
     * Creates the dialog once and reuses it on later saves; only the message and cancelable flag
     * are set again on each call.
     */
    public void buildProgressDialog(){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 进度条取消
     */
    public void cancelProgressDialog(){
        // Covers a dialog that was never built or was already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
        EventBus.getDefault().unregister(this);
        try {
            // Temporary tables are deleted outright. Otherwise the pending update is cancelled
            // unless the save path finished its upload. Errors are logged so teardown continues.
            if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                DsClass.getInst().delTempTable(_sid);
            }else if(!iseditok){
                DsClass.getInst().CancelUpdate(_sid);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        imgPath = intent.getExtras().getString("path");
        showType = intent.getExtras().getInt("type");

        try {
            // UpdateData runs before init, which needs ds to hold an entry for _sid to build any
            // fields.
            _sid = DsClass.getInst().GetInsID("sv_customer");
            new PagePara();
            JSONObject jorder = new JSONObject();
            // The param string has the form "_id=<sid>&issync=1". It is stored as the "para" extra
            // on this activity's own intent before getActPara is called below.
            jorder.put("param", "_id=" + _sid + "&issync=1");
            intent.putExtra("para", jorder.toString());
            DsClass.getInst().UpdateData(_sid);
            init(lve);
            lve.update();
        } catch (Exception e) {
            e.printStackTrace();
        }

        par = DsClass.getActPara(this);

        File file;
        file = new File(imgPath);
        // The crop output sits next to the source with "1" appended, e.g. "/x/a.jpg" becomes
        // "/x/a.jpg1".
        File cropFile = new File(imgPath+"1");
        //裁剪图片
        int dimension = getWindowManager().getDefaultDisplay().getWidth();  //获取屏幕宽度
        // Square crop with a maximum result size of (screen width − 20) by screen width, so a
        // 1080-pixel-wide screen gives 1060 by 1080. The result arrives in onActivityResultEx.
        UCrop.of(Uri.fromFile(file), Uri.fromFile(cropFile))//源文件和输出文件
                .withAspectRatio(1, 1)  //裁剪比例
                .withMaxResultSize(dimension - 20, dimension)  //最大尺寸
                .start(this);


    }

    public void init(ListViewEx<ObjListItem> lve) throws Exception {
        lve.clear();

        // Without a ds entry for _sid, the list is left empty after a toast showing the page
        // parameters.
        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)) {
            Toast.makeText(this,"数据调用参数非法：" + par.getParam().toString(),Toast.LENGTH_LONG).show();
            return;
        }
        FsClass.getInst().GetQQEditFsItem(lve,_sid,showType);

        String tb_name = _sid.split("\\|")[0];
        // An optional editsm hint from the table definition is appended as a basetext row below
        // the fields.
        String edit_sm = DsClass.getInst().SafeGetJsonString("p,db,dt_"+tb_name+",def,edit,editsm");
        if(!edit_sm.equals(""))
        {
            JSONObject o = new JSONObject();
            o.put("name",edit_sm);
            lve.add(new ObjListItem("basetext",true,o,"","",""));
        }


    }

    @Override
    public void onActivityResultEx(final int requestCode, final int resultCode, Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);

        // Any result other than RESULT_OK and RESULT_CANCELED keeps the uncropped path and still
        // runs OCR on it.
        if(resultCode==RESULT_OK && requestCode==UCrop.REQUEST_CROP){
            final Uri uri = UCrop.getOutput(data);
            imgPath = uri.getPath();
        }
        if(resultCode==RESULT_CANCELED ) {
            finish();
            return;
        }
        // getDiskBitmap can return null, which clears the image view; OCR still runs on the file.
        binding.imgJietu.setImageBitmap(getDiskBitmap(imgPath));
        ymImg();
    }

    /**
     * Returns null when the file is missing, cannot be decoded, or decoding throws.
     */
    private Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    /**
     * Shows a spinner, reads the whole file and sends it Base64-encoded to the OCR call. The
     * spinner is dismissed on success, after a JSON error and on failure.
     */
    private void ymImg() {
        ProgressDialog dialog = new ProgressDialog(YunMaiImgActivity.this);
        dialog.setMessage("正在解析中");
        dialog.show();
        byte[] data = com.pelsazo.ds.util.FileUtil.getByteFromPath(imgPath);
        if (data.length <= 0) {
            dialog.dismiss();
            Toast.makeText(YunMaiImgActivity.this, "未找到图片",Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // A failure to store the path as temp value "mppic" is only logged, and OCR still
            // proceeds.
            DsClass.getInst().putTemp("mppic", imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiDS.funocr_general(Base64.encode(data)).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject o) {
                try {
                    Log.e("1111111111111111funocr_general", o.toString());
                    // Only ok==1 with res.success equal to "true" in any letter case posts the ret
                    // array. Other replies just close the spinner without a message.
                    if (o.getInt("ok") == 1) {
                        if (o.getJSONObject("res").getString("success").toLowerCase().equals("true")) {
                            JSONArray array = o.getJSONObject("res").getJSONArray("ret");
                            // Posting through mHandler runs jiexiData on the handler's thread
                            // rather than the callback's.
                            mHandler.sendMessage(mHandler.obtainMessage((JIEXI),array));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                dialog.dismiss();
                return null;
            }
        });
    }

    /**
     * Created during construction without a Looper argument, so it uses the creating thread's
     * Looper. Returning false also lets the Handler's own handleMessage run, which for a plain
     * Handler does nothing.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case JIEXI:
                    jiexiData((JSONArray) msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * Parses the OCR word list in up to three passes: join words into lines, scan each line for
     * labels, then pair label and value lines for QQ. It writes all seven fields and rebuilds the
     * form.
     */
    private void jiexiData(JSONArray array) {
        try {
            String qq_name = "";
            String wx_name = "";
            String name = "";
            String qq_num = "";
            String wx_num = "";
            String phone = "";
            String cu_remark = "";

            List<String> t_list = new ArrayList<>();

            // Words are concatenated, with a newline before each word starting with one of the
            // profile labels. Other words join the current line with no separator, e.g. ["Tom",
            // "昵称:tom1", "微信号:", "wx01"] becomes "Tom\n昵称:tom1\n微信号:wx01".
            for (int i = 0; i < array.length(); i++) {
                String word = array.getJSONObject(i).getString("word");
                if (word.startsWith("昵称")) {
                    cu_remark+="\n";
                }
                if (word.startsWith("微信号")) {
                    cu_remark+="\n";
                }
                if (word.startsWith("地区")) {
                    cu_remark+="\n";
                }
                if (word.startsWith("朋友资料")) {
                    cu_remark+="\n";
                }
                if (word.startsWith("电话")) {
                    cu_remark+="\n";
                }
                if (word.startsWith("朋友权限")) {
                    cu_remark+="\n";
                }
                cu_remark += word;
            }

            String[] split = cu_remark.split("\n");
            for (int i = 0; i < split.length; i++) {

                // A leading label word makes cu_remark start with a newline, which gives an empty
                // first element; it is skipped here.
                if (split[i].equals("")) {
                    continue;
                }
                t_list.add(split[i]);
                // The first non-empty line minus its last character becomes name (and wx_name or
                // qq_name by type), e.g. "Tom," gives "Tom". A one-character line gives "", so the
                // next line is tried.
                if (name.length() == 0 ) {
                    name = split[i].substring(0, split[i].length() - 1);
                }
                if (wx_name.length() == 0&&showType==0) {
                    wx_name = split[i].substring(0, split[i].length() - 1);
                }
                if (qq_name.length() == 0&&showType==1) {
                    qq_name = split[i].substring(0, split[i].length() - 1);
                }


                if(showType==0)//微信
                {

                    int index = split[i].indexOf("微信号");
                    if (index != -1) {
                        // Each offset skips the matched label plus one separator character. If the
                        // line is shorter than that, the value is empty. A later matching line
                        // overwrites an earlier value.
                        wx_num = split[i].substring(Math.min(index+4, split[i].length()));
                    }else {
                        index = split[i].indexOf("微信");
                        if (index != -1) {
                            wx_num = split[i].substring(Math.min(index+3, split[i].length()));
                        } else {
                            index = split[i].indexOf("信号");
                            if (index != -1) {
                                wx_num = split[i].substring(Math.min(index+3, split[i].length()));
                            }
                        }
                    }

                    // The offset skips the two-character label and one separator, so "昵称:tom1"
                    // gives "tom1". It overrides the wx_name taken from the first line.
                    index = split[i].indexOf("昵称");
                    if (index != -1) {
                        wx_name = split[i].substring(index+3);

                    }

                    // These offsets skip only the label, so "电话123" gives "123" while "电话: 123"
                    // keeps ": 123". The longest label is tried first because the shorter ones
                    // match inside it.
                    index = split[i].indexOf("电话号码");
                    if (index != -1) {
                        phone = split[i].substring(index+4);
                    }else {
                        index = split[i].indexOf("电话号");
                        if (index != -1) {
                            phone = split[i].substring(index+3);
                        } else {
                            index = split[i].indexOf("电话");
                            if (index != -1) {
                                phone = split[i].substring(index+2);
                            }
                        }
                    }
                }

                else { //QQ
                    // A line that is a QQ number on its own, with spaces ignored, is kept as it
                    // is, spaces included.
                    if (isQQNum(split[i])) {
                        qq_num = split[i];
                    } else {
                        // For "name(digits)" lines, the text before the bracket becomes qq_name
                        // and the digits become qq_num; "Tom(12345)" gives "Tom" and "12345".
                        // Either closing bracket ends the number, and with neither the rest of the
                        // line is tested. The full-width opening bracket is tried only when no
                        // ASCII one exists.
                        int start = split[i].indexOf("(");
                        if (start != -1) {
                            String substring = split[i].substring(start + 1);
                            int end = substring.indexOf(")");
                            if (end != -1) {
                                substring = substring.substring(0, end);
                            } else {
                                end = substring.indexOf("）");
                                if (end != -1) {
                                    substring = substring.substring(0, end);
                                }
                            }
                            if (isQQNum(substring)) {
                                qq_name = split[i].substring(0, start);
                                qq_num = substring;
                            }
                        } else {
                            start = split[i].indexOf("（");
                            if (start != -1) {
                                String substring = split[i].substring(start + 1);
                                int end = substring.indexOf(")");
                                if (end != -1) {
                                    substring = substring.substring(0, end);
                                } else {
                                    end = substring.indexOf("）");
                                    if (end != -1) {
                                        substring = substring.substring(0, end);
                                    }
                                }
                                if (isQQNum(substring)) {
                                    qq_name = split[i].substring(0, start);
                                    qq_num = substring;
                                }
                            }
                        }
                    }
                }

            }

            // A line that is exactly the account or nickname label takes the following line as its
            // value, overriding what the per-line scan found.
            if(showType==1) {
                for (int j = 0; j < t_list.size(); j++) {
                    if (t_list.get(j).equals("账号")) {
                        if (t_list.size() > (j + 1)) {
                            qq_num = t_list.get(j + 1);
                            // 跳过已取用的值
                            j++;
                        }
                    } else if (t_list.get(j).equals("昵称")) {
                        if (t_list.size() > (j + 1)) {
                            qq_name = t_list.get(j + 1);
                            // 跳过已取用的值
                            j++;
                        }
                    }
                }
            }


            // Every field is written, so fields not found or not used by the current type are set
            // to "". cu_remark receives the whole joined text, newlines included.
            DsClass.getInst().SetFieldVal(_sid, "qq_name", qq_name);
            DsClass.getInst().SetFieldVal(_sid, "wx_name", wx_name);
            DsClass.getInst().SetFieldVal(_sid, "name", name);
            DsClass.getInst().SetFieldVal(_sid, "msn", qq_num);
            DsClass.getInst().SetFieldVal(_sid, "weixin", wx_num);
            DsClass.getInst().SetFieldVal(_sid, "mphone", phone);
            DsClass.getInst().SetFieldVal(_sid, "cu_remark", cu_remark);

            lve.clear();
            // UpdateData and init rebuild the list so the form shows the parsed values.
            DsClass.getInst().UpdateData(_sid);
            init(lve);
            lve.update();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-empty digit string that does not start with 0 once spaces are removed:
     * "1 2345" is true, while "012" and "" are false.
     */
    public static boolean isQQNum(String str) {
        str = str.replaceAll(" ","");
        String regEx = "^[1-9]\\d*";
        Pattern p = Pattern.compile(regEx);
        Matcher matcher = p.matcher(str);
        return matcher.matches();
    }

}
