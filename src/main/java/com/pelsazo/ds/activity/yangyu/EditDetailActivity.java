/*
 * Edits one pipeline step held in the temporary row whose id arrives as the id launch parameter,
 * and saves it to the server. initData loads that row and registers for EventBus events. initView
 * rebuilds the list on create, on every resume and on an initview event for this page. The list
 * shows the pipeline name and step number decoded from the data parameter above the editable
 * fields. Save reads the user's values and sends them with the step's setup_id and index;
 * destruction deletes the temporary row and unregisters from EventBus.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityEditDetailBinding;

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
import rxaa.df.ListViewEx;

/***
 * 编辑详情
 */
public class EditDetailActivity extends ActCompat {
    ActivityEditDetailBinding binding;

    ListViewEx<ObjListItem> lve;      //List

    ListToolbarView bar;      //Toolbar
    /**
     * Id of the temporary row being edited. Its part before the first | is what initData passes to
     * isTempTable.
     */
    String _sid;
    db_base db = null;
    PagePara par;
    JSONObject jsonObject;


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_detail);
        initUI();
        initData();
    }



    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        initView();
    }

    @Override
    public void onDestoryEx() throws Exception {
        try {
            // The temporary row is removed here whether or not the step was saved.
            DsClass.getInst().delTempTable(_sid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check covers launches whose parameters were null, where initData never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestoryEx();
    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "步骤");
        lve = ListItemView.toList(binding.recyclerview2);
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                // Edited values are read from the row's _u part, while the detail page seeded the
                // starting values under _d.
                String day = DsClass.getInst().SafeGetJsonString("ds," + _sid + ",_u,day");
                String type =  DsClass.getInst().SafeGetJsonString("ds," + _sid + ",_u,type");
                String text =  DsClass.getInst().SafeGetJsonString("ds," + _sid + ",_u,text");
                String index = jsonObject.getString("index");
                // The data parameter is parsed without restoring the & and = placeholders. Those
                // characters can only occur inside JSON strings, so the structure still parses and
                // setup_id is read as it was sent.
                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
                String setup_id = jsonObject2.getString("setup_id");
                apiDS.funUpdatesetupstep(setup_id,index,day,type,text)
                        .ok(new Function1<JSONArray, Unit>() {
                            @Override
                            public Unit invoke(JSONArray jsonArray) {
                                // The screen closes only on success; a failure shows the error
                                // message and keeps the edits on screen.
                                finish();
                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        Toast.makeText(EditDetailActivity.this, "保存失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                        return null;
                    }
                });
            }
        }
        );

    }

    //Unicode转码
    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);// 取出每一个字符
            int a = (int) c;
            if (a > 255) {
                unicode.append("\\u" + Integer.toHexString(c));// 转换为unicode
            } else {
                unicode.append(string.charAt(i));
            }
        }
        return unicode.toString();
    }

    //Unicode解码
    public static String unicodeToString(String unicode) {


        String str = unicode;
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    private void initData() throws Exception {
        jsonObject = DsClass.getActParamJson(this);
        if (jsonObject!=null) {
            lve.clear();
            _sid = jsonObject.getString("id");
            DsClass.getInst().UpdateData(_sid); //刷新数据
            par = DsClass.getActPara(this);
            db = new db_base();
            db.init(this);
            String[] tmp = _sid.split("\\|");
            if (DsClass.getInst().isTempTable(tmp[0])) {
                String edit = _sid.split("\\|")[0];

                //设置字段名对应字段显示名称
                JSONArray arr = new JSONArray();

                String edit_def = DsClass.getInst().SafeGetJsonString("p,db,dt_" + edit + ",def,edit,e1");
                JSONObject fss = DsClass.getInst().SafeGetJson("p,db,dt_" + edit + ",fs");

                String[] def = edit_def.split(";");
                for (int i = 0; i < def.length; i++) {
                    String[] kv = def[i].split(":");
                    String[] vs = kv[1].split(",");
                    for (int j = 0; j < vs.length; j++) {
                        arr.put(vs[j]);
                    }
                }

            }

            // Registration happens only when the parameters were present.
            EventBus.getDefault().register(this);
            initView();
        }
    }

    //初始化数据
    void initView() throws Exception {
        lve.clear();
        // initView runs from initData and again from onResumeEx, so the first display builds the
        // list twice.
        DsClass.getInst().UpdateData(_sid); //刷新数据
        init(lve);
        lve.update();
    }

    public void init(ListViewEx<ObjListItem> lve) throws Exception {

        lve.clear();

        // If the row does not exist, a toast shows the page parameters and the list stays empty.
        if (DsClass.getInst().d.getJSONObject("ds").isNull(_sid)) {  //判断数据是否存在
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        // Reverses the placeholders the detail page put in for & and = before the pipeline name is
        // read.
        JSONObject jsonObject3 = new JSONObject(jsonObject.getString("data").replaceAll("##%26##", "&").replaceAll("##%3d##","="));
        AddObjListItem("流水线:",jsonObject3.getString("name"));
        AddObjListItem("步骤",jsonObject.getString("index")+"#");
        FsClass.getInst().GetEditFsItem(lve, _sid,false);    //编辑字段
        lve.add(new ObjListItem("group_title", true,
                new JSONObject().put("title", "通配符:[客户名称][姓名][我姓名][我手机]"), "", "", ""));
    }

    @Subscribe
    public void onMessageEvent(final  MessageEvent event) throws Exception {
        // Only events addressed to this page as pagename|param are acted on. The log line below
        // runs for every event.
        if (event.pagesel.equals(par.getPagename() + "|" + par.getParam())) {
                    if ("initview".equals(event.act)) {
                        initView();
                    } else if ("editok".equals(event.act)){
                        // nothing to do on editok
                    }
        }
        Log.i("##debug", "Edit: "+event.pagesel+"onMessageEvent " + par.getPagename() + "|" + par.getParam());
    }

    /**
     * Adds one read-only label/value row of type yangyu_editshow above the editable fields.
     */
    private void AddObjListItem(String name,String info) throws JSONException {
        JSONObject data2=new JSONObject();
        data2.put("name",name);
        data2.put("content",info);
        lve.add(new ObjListItem("yangyu_editshow", false, data2, "", "", ""));
    }
}
