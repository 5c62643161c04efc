package com.pelsazo.ds;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditEmailBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKaiguanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzhenewBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditPhonecontactsBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditQqBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuandanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuanduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRydxdhBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShoujihaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditUrlBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditWeixinBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanbumenBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowQqBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowRydxdhBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowWeixinBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXuaniconBinding;
import org.json.JSONObject;

/**
 * Builds the per-field widgets of an object form. A func_make_* method fills actionDat "_v" with
 * the display text for field en. A func_edit_*, func_show_* or func_notedit_* method casts the
 * ViewDataBinding to its layout's binding and wires up listeners. Each cast throws
 * ClassCastException if handed another layout's binding.
 */
public class FsClass {
	/*****************************************************************************************************************************************************************************/
    @SuppressLint("MissingPermission")
	public void func_edit_shoujihao(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception
    {
        ObjFsEditShoujihaoBinding binding = (ObjFsEditShoujihaoBinding) v;

        final ObjFsEditShoujihaoBinding finalBinding = binding;

        // The loaded number is reformatted once here, before FormatPhoneNumberWatcher is set up
        // for this field.
        binding.shoujihao.setText(formatPhoneNum(binding.shoujihao.getText().toString()));
        FormatPhoneNumberWatcher(swin,dat,binding.shoujihao);

        // The bi marker hides while the field has focus and comes back on blur only if the field
        // is still empty.
        binding.shoujihao.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.shoujihao.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        // A prefilled field starts with bi hidden. An empty one keeps the layout's default
        // visibility.
        if(binding.shoujihao.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }

    }

	/*****************************************************************************************************************************************************************************/
    //动作表单

    //客户选择
    public void func_make_kehuxuanzhe(JSONObject actionDat, String en,  String SV, String ZB) throws Exception {
        // isNull is true for a missing key and for JSON null, so either case shows "" instead of
        // the text "null".
        if (actionDat.isNull("_i") || actionDat.getJSONObject("_i").isNull(en)) {
            actionDat.getJSONObject("_v").put(en, "");
        } else {
            actionDat.getJSONObject("_v").put(en, actionDat.getJSONObject("_i").optString(en));
        }
    }
    public void func_show_kehuxuanzhe(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowKehuxuanzheBinding binding = (ObjFsShowKehuxuanzheBinding) v;

        binding.kehuxuanzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                try {
                    // Both checks are needed: optString requires a non-empty value, and optInt
                    // returns 0 for text that is not a number, so only a positive numeric customer
                    // id opens the view page.
                    if(dat.getD().optString(dat.getD().optString("en")).length() > 0 && dat.getD().optInt(dat.getD().optString("en")) > 0) {
                        // The name comes from the record's "_i" map under the same field key.
                        // goforresult returns to swin with Run.viewRequestcode, and any lookup
                        // failure is only logged.
                        PageManage.view.goforresult(swin, "_id=customer|"
                                        + dat.getD().optString(dat.getD().optString("en"))
                                        + "&name=" + DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString(dat.getD().optString("en")),
                                Run.viewRequestcode);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public void func_edit_kehuxuanzhe(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKehuxuanzheBinding binding = (ObjFsEditKehuxuanzheBinding) v;

        // The clear button is shown only when a customer is already filled in.
        if(binding.kehuxuanzhe.getText().toString().length() > 0){
            binding.clean.setVisibility(View.VISIBLE);
        }else{
            binding.clean.setVisibility(View.GONE);
        }

        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both the "_u" and "_i" entries are blanked, then update_initview redraws the
                    // form from the cleared data.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().optString("en"), "");
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i").put(dat.getD().optString("en"), "");
                    DiaLogView.update_initview(swin);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.add.setOnClickListener(view -> {
            try {
                // A new sv_customer id is taken for the create page. The current record id and
                // field name are passed on as tag_id and tag_field.
                String tID = DsClass.getInst().GetInsID("sv_customer");
                //跳转到客戶新建頁面
                PageManage.newcreateedit.go(swin,"_id=" + tID + "&issync=1&tag_id=" + dat.getD().optString("_id") + "&tag_field=" + dat.getD().optString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    public void func_notedit_kehuxuanzhe(final Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsNoteditKehuxuanzheBinding binding = (ObjFsNoteditKehuxuanzheBinding) v;

        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same positive numeric id check as in func_show_kehuxuanzhe. This uses go
                    // rather than goforresult, so no result comes back to swin.
                    if(dat.getD().optString(dat.getD().optString("en")).length() > 0 && dat.getD().optInt(dat.getD().optString("en")) > 0) {
                        //交给 PageManage 处理界面跳转
                        PageManage.view.go(swin, "_id=customer|"
                                + dat.getD().optString(dat.getD().optString("en")));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //添加客户
    private void func_make_kehuxuanzhenew(JSONObject actionDat, String en,  String SV, String ZB) throws Exception {
        // Same rule as func_make_kehuxuanzhe: a missing or null "_i" entry becomes "".
        if (actionDat.isNull("_i") || actionDat.getJSONObject("_i").isNull(en)) {
            actionDat.getJSONObject("_v").put(en, "");
        } else {
            actionDat.getJSONObject("_v").put(en, actionDat.getJSONObject("_i").optString(en));
        }
    }
    public void func_edit_kehuxuanzhenew(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKehuxuanzhenewBinding binding = (ObjFsEditKehuxuanzhenewBinding) v;

        // The arrow is shown only while nothing is selected.
        if(binding.kehuxuanzhe.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //人员单选
    public void func_init_人员单选(JSONObject actionDat, String fs, String fsv) throws Exception {
        // Only fsv "1" presets the field to loginRes.getPart(). optJSONObject returns null when
        // "_u" is absent, so "_u" must exist or this throws.
        if("1".equals(fsv)){
            actionDat.optJSONObject("_u").put(fs,DsClass.getInst().loginRes.getPart());
        }
    }
    public void func_init_人员单选txaction(JSONObject actionDat ,String fs, String fsv) throws Exception {
        if("1".equals(fsv)){
            actionDat.optJSONObject("_u").put(fs,DsClass.getInst().loginRes.getPart());
        }
    }
    public void func_make_renyuandanxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        String uid = ZB.replace(",", "");
        String val = uid;
        // ZB has its commas stripped to form a single user id, so ",12," becomes "12". optString
        // returns "" for an unknown id, and the raw id is then shown instead of a name.
        if(!"".equals(DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(uid))) {
            val = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(uid);
        }
        actionDat.getJSONObject("_v").put(en,val);
    }
    public void func_edit_renyuandanxuan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRenyuandanxuanBinding binding = (ObjFsEditRenyuandanxuanBinding) v;

        if(binding.renyuandanxuan.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    public void func_make_rydxdh(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        // Unlike renyuandanxuan there is no fallback here, so an id missing from p.pr.pr yields
        // "".
        actionDat.getJSONObject("_v").put(en,DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(ZB.replace(",","")));
    }
    public void func_show_rydxdh(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowRydxdhBinding binding = (ObjFsShowRydxdhBinding) v;

        binding.rydxdhPhone.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                try {
                    // The owner must exist in p.pr.user and have an "mphone" key. Otherwise the
                    // JSONException is logged and the tap does nothing.
                    String userTel = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(dat.getD().getString("owner")).getString("mphone");
                    if("".equals(userTel)){
                        Toast.makeText(swin, "号码为空", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + userTel);
                        intent.setData(data);
                        // Without CALL_PHONE already granted the tap does nothing. No permission
                        // request is made here.
                        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        swin.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public void func_edit_rydxdh(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRydxdhBinding binding = (ObjFsEditRydxdhBinding) v;

        if(binding.rydxdh.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    private void func_make_renyuanduoxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        // Empty pieces from leading, trailing or doubled commas are skipped. Example: "3,,5" gives
        // "<name of 3>,<name of 5>". An id not in p.pr.pr still adds "" plus a comma.
        String[] vals = ZB.split(",");
        String tempzb = "";
        for (int xx = 0; xx < vals.length; xx++) {
            String val = vals[xx];
            if(!"".equals(val)) {
                tempzb +=  DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(val) + ",";
            }
        }

        if(!"".equals(tempzb)) {
            // Drops the trailing comma that the loop always appends.
            tempzb = tempzb.substring(0, tempzb.length() - 1);
            actionDat.getJSONObject("_v").put(en,tempzb);
        }else{
            actionDat.getJSONObject("_v").put(en,"");
        }
    }
    public void func_edit_renyuanduoxuan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRenyuanduoxuanBinding binding = (ObjFsEditRenyuanduoxuanBinding) v;
        // Visibility is checked after parseFSV, so it reflects the text the field holds once that
        // call returns.
        parseFSV(swin,dat,binding.renyuanduoxuan);

        if(binding.renyuanduoxuan.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    /*****************************************************************************************************************************************************************************/
    //QQ
    public void func_show_qq(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowQqBinding binding = (ObjFsShowQqBinding) v;

        binding.qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ is launched only when its package is installed; otherwise a toast is shown.
                boolean result = BaseUtil.isAppInstalled(swin, "com.tencent.mobileqq");
                if(result){
                    //唤起QQ到指定聊天页面
                    String qqurl = "mqqwpa://im/chat?chat_type=wpa&uin=" + binding.qq.getText().toString() +"&version=1";
                    Uri uri = Uri.parse(qqurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    swin.startActivity(intent);
                }else{
                    Toast.makeText(swin, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void func_edit_qq(Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditQqBinding binding = (ObjFsEditQqBinding) v;
        editTextChangedListener(dat, binding.qq);

        final ObjFsEditQqBinding finalBinding = binding;
        binding.qq.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.qq.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.qq.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }

    }
    /*****************************************************************************************************************************************************************************/
    //微信
    public void func_show_weixin(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowWeixinBinding binding = (ObjFsShowWeixinBinding) v;

        final ObjFsShowWeixinBinding finalBinding = binding;

        binding.weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied before the dialog appears, so it is on the clipboard even if
                // the dialog is dismissed another way.
                BaseUtil.copyToClipboard(swin,finalBinding.weixin.getText().toString(),"");

                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(swin);
                builder2.setTitle("找微信好友" );
                builder2.setMessage("已经复制,请粘贴到微信搜索框.现在启动微信" );
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // WeChat is opened only on "确定" and only if its package is installed.
                        boolean result = BaseUtil.isAppInstalled(swin, "com.tencent.mm");
                        if(result){
                            BaseUtil.openApp(swin,"com.tencent.mm");
                        }else{
                            Toast.makeText(swin, "没有安装微信应用", Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                });

                builder2.show();
            }
        });
    }
    public void func_edit_weixin(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditWeixinBinding binding = (ObjFsEditWeixinBinding) v;

        final ObjFsEditWeixinBinding finalBinding = binding;

        editTextChangedListener(dat, binding.weixin);
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Takes the record's current "_u" mobile number. A missing record or "_u"
                    // throws, which is only logged.
                    finalBinding.weixin.setText(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("mphone"));

                    // The value is written with SetFieldVal directly, after setText, so the stored
                    // value matches the text now shown.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),dat.getD().getString("en"),finalBinding.weixin.getText().toString());

                    // bi is hidden only when a number was actually found. An empty result leaves
                    // it as it was.
                    if(finalBinding.weixin.getText().toString().length() > 0){
                        finalBinding.bi.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.weixin.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.weixin.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.weixin.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //邮件
    public void func_edit_email(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditEmailBinding binding = (ObjFsEditEmailBinding) v;

        final ObjFsEditEmailBinding finalBinding = binding;

        editTextChangedListener(dat, binding.email);

        binding.email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = binding.email.getText().toString();
                    if ((s.indexOf("@") == -1) || (s.indexOf(".") == -1)) {
                        Toast.makeText(swin, "邮件地址格式不正确", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // bi is shown again on blur only when the address is empty.
        binding.email.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.email.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        // A prefilled address starts with bi hidden.
        if(binding.email.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //网址
    public void func_edit_url(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditUrlBinding binding = (ObjFsEditUrlBinding) v;

        final ObjFsEditUrlBinding finalBinding = binding;

        editTextChangedListener(dat, binding.url);

        binding.url.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.url.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.url.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //联系人
    public void func_edit_phonecontacts(Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditPhonecontactsBinding binding = (ObjFsEditPhonecontactsBinding) v;

        final ObjFsEditPhonecontactsBinding finalBinding = binding;

        editTextChangedListener(dat, binding.phonecontacts);

        binding.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS};
                //查询是否获取了读取通讯录权限
                if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //未获得权限
                    new AlertDialog.Builder(swin)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("姓名需要拥有读取联系人权限才能访问通讯录,请允许读取联系人信息权限")
                            .setPositiveButton("授权", (dialog, which) ->
                                    ActivityCompat.requestPermissions(swin, PERMISSIONS_CONTACT, 1))
                            .setNegativeButton("关闭", (dialog, which) -> {
                            })
                            .show();
                } else {
                    //已获得授权
                    try {
                        // Passes the record id and field name so the picker knows where to write
                        // the chosen contact.
                        PageManage.select_phonecontacts.go(swin,"_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.phonecontacts.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.phonecontacts.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.phonecontacts.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    private void func_make_bumendanxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        if(ZB.length() > 0) {
            // Department keys carry a "dept|" prefix. If ZB is empty or not found, "_v" is left
            // untouched rather than set to "".
            if (DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept").has("dept|" + ZB)) {
                actionDat.getJSONObject("_v").put(en, DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept").getJSONObject("dept|" + ZB).optString("nm"));
            }
        }
    }
    public void func_edit_xuanbumen(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditXuanbumenBinding binding = (ObjFsEditXuanbumenBinding) v;

        if(binding.xuanbumen.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    public void func_edit_kaiguan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKaiguanBinding binding = (ObjFsEditKaiguanBinding) v;

        // The initial state is set before the listener is attached, so this setChecked never calls
        // SetFieldVal. Only a stored "1" counts as checked; any other value, including "", leaves
        // it off.
        if("1".equals(DsClass.getInst().ReCallfcField(dat.getD().getString("_id")).getString(dat.getD().getString("en")))){
            binding.kaiguan.setChecked(true);
        }else{
            binding.kaiguan.setChecked(false);
        }

        binding.kaiguan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    // The field is always stored as "1" or "0", whatever form the value had when
                    // loaded.
                    String v = b ? "1" : "0";
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"),v);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void func_show_xuanicon(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowXuaniconBinding binding = (ObjFsShowXuaniconBinding) v;

        Typeface font = ResourcesCompat.getFont(swin,R.font.ionicons);
        String z = "";
        try {
            //控制是否开启新组件,这个是应用 p,db,dt_xxx,fs,xx,fsv
            z = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs,"+dat.getD().getString("en") +",fsv");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only fsv "1" switches to the iconfont face. Every other value keeps ionicons.
        if("1".equals(z)) {
            //new
            font = ResourcesCompat.getFont(swin, R.font.iconfont);
        }
        binding.xuanicon.setTypeface(font);
        // The glyph is a string resource whose name is stored at ds,<_id>,_d,<en>.
        int resId = BaseUtil.getResId(swin,DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_d,"+dat.getD().getString("en")),"string");
        binding.xuanicon.setText(swin.getResources().getString(resId));
    }
}
