/*
 * Builds an editable form for a new customer record and pre-fills it from a list of text lines
 * taken from a WeChat or QQ profile. initData creates the record id _sid in sv_customer, builds
 * the form and queues the line list on mHandler. onCreateEx then loads the table helper and checks
 * edit rights, and the queued message later runs jiexiData, which extracts fields by showType,
 * writes them with SetFieldVal and rebuilds the form. Saving commits through UpdateCore and a
 * "dbup" request, and onDestoryEx deletes a temporary record or cancels the update unless the save
 * succeeded.
 */
package com.pelsazo.ds.activity.yunmai;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityAddFriendEditBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class AddFriendEditActivity extends ActCompat {
    ActivityAddFriendEditBinding binding;
    ListViewEx<ObjListItem> lve;
    ListToolbarView bar;
    PagePara par;

    String _sid;

    /**
     * Message code that routes the queued line list to jiexiData.
     */
    private final int JIEXI =1;
    /**
     * From the "type" extra: 0 parses the lines as a WeChat profile and any other value as QQ;
     * also passed to GetQQEditFsItem to pick the form fields.
     */
    int showType=0;
    //传入数据更新表单
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case JIEXI:
                    // Only an ArrayList payload is parsed; the callback returns false in every
                    // case.
                    if (msg.obj instanceof ArrayList) {
                        ArrayList list = (ArrayList<String>) msg.obj;
                        jiexiData(list);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend_edit);
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        bar.setTitle("加客户");
        lve=  ListItemView.toList(binding.recyclerview);
        initData();
        // The table name is the part of _sid before the first '|'; temporary tables skip helper
        // loading and the permission check.
        if(!DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
            String table = _sid.split("\\|")[0];
            try {
                // Loads a table-specific subclass named op_<table> by reflection; when no such
                // class exists the plain db_base is used, while other reflection errors propagate
                // out of onCreateEx.
                db = (db_base) Class.forName("com.pelsazo.ds.db.op_" + table).newInstance();
            } catch (ClassNotFoundException e) {
                db = new db_base();
            }
            db.init(this);
            // d_sh is read before dbLoadformFile reloads the table definition and is written back
            // into the reloaded edit section, so the earlier value survives the reload.
            String oldsh = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit,d_sh");
            DsClass.getInst().dbLoadformFile(_sid.split("\\|")[0]);
            JSONObject dt_obj = DsClass.getInst().SafeGetJson("p,db,dt_" + _sid.split("\\|")[0] + ",def,edit");
            dt_obj.put("d_sh", oldsh);
            db.BeforeView(_sid);
            // Only a ReadPower result of 2 keeps the form open; any other value shows a toast and
            // closes the activity.
            if (db.ReadPower(_sid) != 2) {
                Toast.makeText(this, "当前数据您没有权限".toString(), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
        // Copied to a final local so the save callback can use it.
        db_base finalDb = db;
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                DsClass.getInst().UpdateCore(_sid);
                DsClass.getInst().getfdp_nocmd(AddFriendEditActivity.this, "dbup", new Func1<JSONObject>() {
                    @Override
                    public void run(JSONObject jsonObject) throws Exception {
                        // A response without ds, with an empty ds array, without this record or
                        // without its _s status closes the screen without setting iseditok, so
                        // onDestoryEx then cancels the update for a non-temporary table.
                        if(jsonObject.isNull("ds"))
                        {
                            finish();
                            return;
                        }
                        if(jsonObject.optString("ds").equals("[]"))
                        {
                            finish();
                            return;
                        }
                        if(jsonObject.getJSONObject("ds").isNull(_sid))
                        {
                            finish();
                            return;
                        }
                        if(jsonObject.getJSONObject("ds").getJSONObject(_sid).isNull("_s"))
                        {
                            finish();
                            return;
                        }
                        // An empty em means the save succeeded: afterEdit runs and iseditok stops
                        // onDestoryEx from cancelling; otherwise em is shown as the error and the
                        // form is rebuilt for another try.
                        if(jsonObject.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em").equals("")) {
                            finalDb.afterEdit(_sid);
                            iseditok = true;
                            finish();
                        }else{
                            Toast.makeText(AddFriendEditActivity.this, jsonObject.getJSONObject("ds").getJSONObject(_sid).getJSONObject("_s").optString("em"),Toast.LENGTH_SHORT).show();
                            init(lve);
                            lve.update();
                        }
                    }
                });
            }
        });
    }



    /**
     * Stays null for temporary tables; set in onCreateEx otherwise.
     */
    db_base db = null;
    /**
     * Set only after a save with no error message; decides whether onDestoryEx cancels the update.
     */
    boolean iseditok = false;

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();

        EventBus.getDefault().unregister(this);
        try {
            if(DsClass.getInst().isTempTable(_sid.split("\\|")[0])) {
                DsClass.getInst().delTempTable(_sid);
            }
            else {
                if (!iseditok) {
                    DsClass.getInst().CancelUpdate(_sid);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * A missing "type" extra reads as 0, so the lines are parsed as WeChat.
     */
    private void initData() {
        Intent intent = getIntent();
        ArrayList<String> editData=intent.getStringArrayListExtra("list");
        Bundle bundle=intent.getExtras();
        showType=bundle.getInt("type");
        try {
            // Allocates a new sv_customer record id and writes a para extra of _id=<sid>&issync=1
            // into this activity's Intent before getActPara(this) is called below.
            _sid = DsClass.getInst().GetInsID("sv_customer");
            PagePara par=new PagePara();
            JSONObject p = new JSONObject();
            p.put("param","_id="+_sid+"&issync=1");
            intent.putExtra("para", p.toString());
            DsClass.getInst().UpdateData(_sid);
            // Builds the not-yet-filled form now; jiexiData fills and rebuilds it later.
            init(lve);
            lve.update();
        }catch (Exception e){
            e.printStackTrace();
        }
        // The line list is then queued rather than parsed here, so jiexiData runs on the main
        // looper only after onCreateEx has returned and its table setup is done.
        par =  DsClass.getActPara(this);
        //调用handler进行解析操作
        mHandler.sendMessage(mHandler.obtainMessage(JIEXI,editData));
    }

    /**
     * Clears the list first; if ds holds no entry for _sid it shows a toast and leaves the form
     * empty. Otherwise GetQQEditFsItem adds the field rows for showType, and a non-empty editsm
     * note from the table definition is appended as a basetext row.
     */
    public void init(ListViewEx<ObjListItem> lve) throws Exception {
        lve.clear();

        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)) {
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }
        FsClass.getInst().GetQQEditFsItem(lve, _sid,showType);
        String table = _sid.split("\\|")[0];
        String editsm = DsClass.getInst().SafeGetJsonString("p,db,dt_" + table + ",def,edit,editsm");
        if (!editsm.equals("")) {
            JSONObject obj = new JSONObject();
            obj.put("name", editsm);
            lve.add(new ObjListItem("basetext", true, obj, "", "", ""));
        }
    }

    private void jiexiData(ArrayList<String> list){
        try {
            String name="",qq_name="",addstr="",msn="",weixin="",wx_name="",mphone="";

            // WeChat: the line after "头像" becomes the name, and that marker line and everything
            // before it are dropped. With ["返回","头像","Tom","微信号:abc"], toutpos is 1, name is "Tom"
            // and two lines are removed, leaving ["Tom","微信号:abc"]. If the marker is missing,
            // toutpos is -1 and nothing is removed.
            if(showType==0) {
                //解析微信图片
                int toutpos = list.indexOf("头像");
                if(toutpos != -1&&toutpos+1<list.size()){
                    name = list.get(toutpos + 1);
                }
                for (int i = 0; i <= toutpos; i++) {
                    list.remove(0);
                }
                for (int i = 0; i < list.size(); i++) {
                     String currentstr = list.get(i);
                        // Every remaining line not filtered by isAddStr, including the name line,
                        // goes into the remark text.
                        if (isAddStr(currentstr)) {
                            addstr += currentstr + "\n";
                        }
                    if (currentstr.contains("微信号:")) {
                        // substring(4) skips the four characters of "微信号:", so "微信号:abc" gives
                        // "abc"; the label is expected at the start of the line.
                        weixin = currentstr.substring(4);
                    }
                    // The phone number is the line after a "电话号码" label, kept only if isQQNum
                    // accepts it.
                    if(currentstr.contains("电话号码")
                            &&i+1<list.size()){
                        String currentstr2=list.get(i+1);
                        if(isQQNum(currentstr2)){
                            mphone=currentstr2;
                        }
                    }
                    if (currentstr.contains("昵称:")) {
                        // substring(3) drops the three-character "昵称:" label.
                        wx_name = currentstr.substring(3);
                    }
                }
                if (name.length() <= 0)
                    name = wx_name;
            }else{
                //解析QQ图片
                ArrayList<String> currentlist=getSigleList(list);
                // QQ: lines are first reduced by getSigleList, and the first line that isQQNum
                // accepts becomes msn.
                for (int i = 0; i < currentlist.size(); i++) {
                    String currentstr = currentlist.get(i);
                    if (isAddStr(currentstr))
                        addstr += currentstr + "\n";
                    if (isQQNum(currentstr)&&msn.length()<=0)
                        msn = currentstr;
                    // A line like "Tom(12345)" yields qq_name "Tom" and msn "12345" when the
                    // bracketed part is a number and those fields are still empty.
                    if (currentstr.contains("(")
                            && currentstr.indexOf(")", currentstr.indexOf("(")) != -1) {
                        String WXnameStr = currentstr.substring(0, currentstr.indexOf("("));
                        String WXQQStr = currentstr.substring(currentstr.indexOf("(") + 1);
                        WXQQStr = WXQQStr.substring(0, WXQQStr.indexOf(")"));
                        if (isQQNum(WXQQStr)) {
                            if(msn.length()<=0)
                                msn = WXQQStr;
                            if(qq_name .length()<=0)
                                qq_name = WXnameStr;
                        }
                    }
                    // A "QQ号" label line overrides any msn found earlier; substring(4) strips the
                    // four-character label in either colon form.
                    if (currentstr.contains("QQ号：") || currentstr.contains("QQ号:")) {
                         msn = currentstr.substring(4);
                    }
                    // After the half-width "昵称:" label the next line becomes name if none is set
                    // yet; the full-width "昵称：" form below sets only qq_name.
                    if (currentstr.contains("昵称:")) {
                        if (i + 1 < currentlist.size()&&name.length()<=0)
                            name = currentlist.get(i+1);
                        qq_name = currentstr.substring(3);
                    }
                    // A remark name on the next line replaces name unless it reads "未填写".
                    if (currentstr.contains("备注名") &&
                            i< currentlist.size() - 1) {
                        if(!currentlist.get(i+1).equals("未填写")) {
                            name = currentlist.get(i + 1);
                        }
                    }
                    if(currentstr.contains("昵称：")){
                        qq_name = currentstr.substring(3);
                    }
                }
                if (name.length() <= 0)
                    name = qq_name;

            }
            // Only ASCII spaces are removed from each value before it is stored.
            name=name.replaceAll(" ","");
            qq_name=qq_name.replaceAll(" ","");
            wx_name=wx_name.replaceAll(" ","");
            msn=msn.replaceAll(" ","");
            weixin=weixin.replaceAll(" ","");
            mphone=mphone.replaceAll(" ","");
            addstr=addstr.replaceAll(" ","");

            DsClass.getInst().SetFieldVal(_sid,"qq_name",qq_name);
            DsClass.getInst().SetFieldVal(_sid,"wx_name",wx_name);
            DsClass.getInst().SetFieldVal(_sid,"name",name);
            DsClass.getInst().SetFieldVal(_sid,"msn",msn);
            DsClass.getInst().SetFieldVal(_sid,"weixin",weixin);
            DsClass.getInst().SetFieldVal(_sid,"mphone",mphone);
            DsClass.getInst().SetFieldVal(_sid,"cu_remark",addstr);
            lve.clear();
            DsClass.getInst().UpdateData(_sid);
            init(lve);
            lve.update();

        }catch (Exception e){
            // Any exception is logged and parsing stops; values already written with SetFieldVal
            // stay.
            e.printStackTrace();
        }
    }

    /**
     * Accepts strings of at least five raw characters that, once spaces are removed, are a digit
     * 1-9 followed only by digits: "12345" and "1 2345" pass, "01234" and "1234" fail.
     */
    public static boolean isQQNum(String qq){
        if(qq.length()<5)
            return false;
        String regex = "^[1-9]\\d*";//regex就是正则表达式
        qq=qq.replaceAll(" ","");
        return qq.matches(regex);
    }

    /**
     * Returns false for lines containing any of the listed interface labels (separator, album,
     * more, send message, video call, back, QQ call, privilege services), keeping them out of the
     * remark; all other lines return true.
     */
    public boolean isAddStr(String str){
        if(str.contains("分隔栏") ||
                str.contains("个人相册") ||
                str.contains("更多") ||
                str.contains("发消息") ||
                str.contains("视频通话") ||
                str.contains("返回") ||
                str.contains("QQ电话") ||
                str.contains("服务特权") ||
                str.contains("特权服务")){
            return false;
        }
        return true;
    }
    /**
     * Drops a line only when it repeats the line directly before it: ["a","a","b","a"] becomes
     * ["a","b","a"].
     */
    public ArrayList<String> getSigleList(ArrayList<String> list){
        //去掉连续重复的行
        ArrayList<String> newList = new ArrayList<>();
        for (int i=0;i<list.size();i++) {
            String idr=list.get(i);
            if(!newList.contains(idr)) {
                newList.add(idr);
            }else{
                if(!idr.equals(list.get(i - 1))) {
                    newList.add(idr);
                }
            }
        }
        return newList;
    }
}
