package com.pelsazo.ds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.pelsazo.ds.fs.VoiceInput;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditAnniuduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditIconduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceeditBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShoujihaoBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func1;

/**
 * 扩展字段的解析类。
 */
public class FsClass {

    /**
     * 单选：把选中的值转成显示文本
     */
    public void func_make_danxuan(JSONObject rec, String fieldEn,
                                   String x_fld_item, String danxuan_sel) throws Exception {
        if ("".equals(danxuan_sel)) {
            rec.getJSONObject("_v").put(fieldEn, danxuan_sel);
        } else {
            String optionsItem = "";

            String tmpfileds = "";
            if (x_fld_item.indexOf(":") == -1) {
                x_fld_item = initFsv(x_fld_item);
            }

            String[] danxuan_items = x_fld_item.split(";");
            for (String str : danxuan_items) {
                String[] tmp = str.split(":");
                // The first entry whose value equals the selection wins. A match with no label
                // still breaks out and yields "", as does no match at all. Example: fsv
                // "1:Red*;2:Blue|x" with selection "2" stores "Blue".
                if (tmp[0].equals(danxuan_sel)) {
                    if (tmp.length == 2) {
                        // Only a label of exactly two "|" parts is cut to its first part, so
                        // "Red|x" gives "Red". "a|b|c" splits into three parts and is kept whole
                        // before the marker strip.
                        String danxuan_items2[] = tmp[1].split("\\|");
                        tmpfileds = tmp[1];
                        if (danxuan_items2.length == 2) {
                            tmpfileds = danxuan_items2[0];
                        }
                        // 去掉 * 和 # 标记
                        optionsItem = tmpfileds.replace("*", "").replace("#", "");
                    }
                    break;
                }
            }
            rec.getJSONObject("_v").put(fieldEn, optionsItem);
        }

    }

    /**
     * Binds a single-select tag list built from the field's "fsv" string of "value:label" pairs
     * separated by ";". An empty fsv after initFsv gives an empty list.
     */
    public void func_edit_danxuan(final Activity swin, ViewDataBinding Fsbind,
                                   final ObjListItem dat) throws Exception {

        String[] mVals = new String[]{};
        String[] optionsValue = new String[]{};

        String x_fld_item = dat.getD().getString("fsv");

        x_fld_item = initFsv(x_fld_item);


        if (!"".equals(x_fld_item)) {
            mVals = x_fld_item.split(";");

            // Split a second time so values and labels are separate arrays of the same length,
            // both indexed by adapter position.
            optionsValue = x_fld_item.split(";");

            for (int i = 0; i < mVals.length; i++) {

                // An entry without ":" keeps its whole text as the value and gets a single-space
                // label so the tag still shows. Parts after the second ":" are ignored, so "1:a:b"
                // shows "a".
                optionsValue[i] = mVals[i].split(":")[0];

                if (mVals[i].split(":").length > 1) {

                    String tmpfileds = mVals[i].split(":")[1];
                    mVals[i] = tmpfileds;

                } else {
                    mVals[i] = " ";
                }
            }
        }

        final ObjFsEditDanxuanBinding icon = (ObjFsEditDanxuanBinding) Fsbind;
        icon.idFlowlayout.setMaxSelectCount(1);
        final TagAdapter  tagAdapter =new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(swin).inflate(R.layout.flowlayout_tv,
                        icon.idFlowlayout, false);
                tv.setText(o);
                return tv;
            }
        };// 单选
        icon.idFlowlayout.setAdapter(tagAdapter);

        // Mirrors the tag selection by position. JSONArray.put(index, value) pads skipped indexes
        // with null. Untouched positions and positions past the end both read as isNull and count
        // as unselected.
        final JSONArray mSelectedArr = new JSONArray();

        final String[] tmpoptionsValue = optionsValue;
        final String[]tmpmVals = mVals;

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Tapping an unselected tag marks it and clears the first other selected one.
                    // Tapping a selected tag clears it. Only one selection is allowed, so at most
                    // one other entry is true and breaking after the first is enough.
                    if (mSelectedArr.isNull(position) || !mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, true);
                        // 单选：取消另一个已选中的项
                        for (int other = 0; other < mSelectedArr.length(); other++) {
                            if (!mSelectedArr.isNull(other) && mSelectedArr.getBoolean(other) && other != position) {
                                mSelectedArr.put(other, false);
                                break;
                            }
                        }
                    } else {
                        mSelectedArr.put(position, false);
                    }
                    int select = -1; // 是否有被选中

                    // The first true position decides the value, and its option value is parsed as
                    // an integer. A non-integer value throws, the catch below prints it, and
                    // neither field is updated for that tap.
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {

                            if (mSelectedArr.getBoolean(indext)) {
                                select = Integer.parseInt(tmpoptionsValue[indext]);
                                break;
                            }
                        }
                    } // 遍历选中的节点
                    // The raw value goes through SetFieldVal and the label goes into ds[_id]._v,
                    // so the shown text follows the choice. With nothing selected, both are set to
                    // "".
                    if (select != -1) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(select));

                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"))
                                .getJSONObject("_v").put(dat.getD().getString("en"), tmpmVals[select]);
                    } else {

                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), "");

                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"))
                                .getJSONObject("_v").put(dat.getD().getString("en"), "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }

        });
        // Restore the saved choice by comparing the stored value with the labels. It is also
        // recorded in mSelectedArr so the first tap toggles from the right state.
        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal = optionsval_obj.optString(dat.getD().optString("en"));

        for (int clo = 0; clo < mVals.length; clo++) {
            if (mVals[clo].equals(optionsVal)) {

                tagAdapter.setSelectedList(clo);
                mSelectedArr.put(clo, true);
            }

        }

    }


    /**
     * 图标多选框
     */
    public void func_edit_iconduoxuan(final Activity swin, ViewDataBinding Fsbind,
                                        final ObjListItem dat) throws Exception {

        final String[] iconVals = new String[]{"\u5927\u4ea4\u901a", "\u5e02\u5185\u4ea4\u901a", "\u9910\u996e", "\u62db\u5f85", "\u4f4f\u5bbf",
                "\u5176\u4ed6"};

        final ObjFsEditIconduoxuanBinding icon=(ObjFsEditIconduoxuanBinding)Fsbind;
        // -1 lets any number of the fixed six tags be selected.
        icon.idFlowlayout.setMaxSelectCount(-1);
        TagAdapter  tagAdapter =new TagAdapter<String>(iconVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View itemView=LayoutInflater.from(swin).inflate(R.layout.flowlayout_icon_tv,
                        icon.idFlowlayout, false);

                TextView tv_icon=(TextView) itemView.findViewById(com.igexin.hwp.R.id.icon);

                // The icon glyph is the string resource named by the label's full pinyin. getResId
                // returns 0 when none exists, and then the queshengicon string is used.
                String iconid = PinYin.getQuanPin(o);


                int ids = BaseUtil.getResId(swin, iconid,  "string");
                if (ids != 0) {

                    tv_icon.setText( swin.getResources()
                            .getString(ids));

                } else {
                    tv_icon.setText(swin.getResources()
                            .getString(R.string.queshengicon));
                }



                TextView tv=(TextView) itemView.findViewById(R.id.tv);
                tv.setText(o);

                return itemView;
            }
        };
        icon.idFlowlayout.setAdapter(tagAdapter);

        final JSONArray mSelectedArr = new JSONArray();
        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // A position never tapped reads as null and becomes selected; otherwise its
                    // flag is flipped.
                    if (mSelectedArr.isNull(position)) {
                        mSelectedArr.put(position, true);
                    } else if (mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, false);
                    } else {
                        mSelectedArr.put(position, true);
                    }
                    String select = ""; // 是否有被选中
                    // The stored value joins the selected labels with "," in list order, not tap
                    // order. Tapping the fifth tag and then the first saves "<first>,<fifth>". The
                    // trailing comma is cut before saving, and no selection saves "".
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {
                            if (mSelectedArr.getBoolean(indext)) {
                                select = select + iconVals[indext] + ",";
                            }
                        }
                    } // 遍历选中的节点
                    if (select.length() > 0) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), select.substring(0,
                                select.length() - 1));
                    } else {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"),  "");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal = optionsval_obj.optString(dat.getD().optString("en"));

        for (int clo = 0; clo < iconVals.length; clo++) {
            // Restore matches by substring containment on the stored string, not by splitting it
            // on ",".
            if (optionsVal.indexOf(iconVals[clo]) != -1) {

                tagAdapter.setSelectedList(clo);
                mSelectedArr.put(clo, true);
            }

        }


    }


    /**
     * Turns a comma-separated list of selected values into display text in rec._v[fieldEn]. Each
     * value is looked up in a value-to-label map built from x_fld_item. Unknown values and empty
     * labels are skipped, and the rest are joined with ", ". Example: "1:A;2:B*;3:C" with
     * selection "2,3,9" gives "B, C".
     */
    public void func_make_anniuduoxuan(JSONObject rec, String fieldEn,
                                        String x_fld_item, String anniuduoxuan_sel) throws Exception {
        // An empty selection is stored as "" without parsing the options.
        if ("".equals(anniuduoxuan_sel)) {
            rec.getJSONObject("_v").put(fieldEn, anniuduoxuan_sel);
        } else {

            String mVal = "";
            if (x_fld_item.indexOf(":") == -1) {
                x_fld_item = initFsv(x_fld_item);
            }
            JSONObject tmpobjx = new JSONObject();

            String[] managers = x_fld_item.split(";");
            for (String str : managers) {
                String[] tmp = str.split(":");
                // Only entries with exactly one ":" get a label. "1:a" maps to "a", while "1" or
                // "1:a:b" maps to "". A repeated value keeps the label of its last entry. Unlike
                // the single-select path, "|" is not split here.
                if (tmp.length == 2) {
                    // 去掉 * 和 # 标记
                    mVal = tmp[1].replace("*", "").replace("#", "");
                    tmpobjx.put(tmp[0], mVal);
                } else {
                    mVal = "";
                    tmpobjx.put(tmp[0], mVal);
                }

            }
            String[] anniuduoxuan_tmp = anniuduoxuan_sel.split(",");// 选择的值

            String tmpfileds = "";
            String optionsVal = "";

            for (String str : anniuduoxuan_tmp) {
                optionsVal = tmpobjx.optString(str);
                if (!"".equals(optionsVal)) {
                    tmpfileds = "".equals(tmpfileds) ? optionsVal : tmpfileds
                            + ", " + optionsVal;
                }
            }

            rec.getJSONObject("_v").put(fieldEn, tmpfileds);
        }

    }


    /**
     * Binds a multi-select tag list. The tags show labels, and the saved value is the comma-joined
     * option values of the selected tags.
     */
    public void func_edit_anniuduoxuan(final Activity swin, ViewDataBinding Fsbind,
                                        final ObjListItem dat) throws Exception {

        final String anniuduoxuan = dat.getD().getString("fsv");

        String optionsItem = initFsv(anniuduoxuan);

        String[] optionsValue_tmp = new String[]{};
        JSONArray optionsVal = new JSONArray();

        if (!"".equals(optionsItem)) {
            optionsValue_tmp = optionsItem.split(";");
            for (int i = 0; i < optionsValue_tmp.length; i++) {
                String[] tmp = optionsValue_tmp[i].split(":");
                String tmpid = tmp[0];
                optionsValue_tmp[i] = tmpid;
                // An entry without ":" throws here, and the catch drops only its label while its
                // value stays in optionsValue_tmp. Tag positions index both arrays, so every entry
                // needs a label for them to line up.
                try {
                    String tmpv = tmp[1];
                    optionsVal.put(tmpv);
                } catch (Exception ex) {
                }
            }
        }

        String[] mVals = new String[optionsVal.length()];

        for (int i = 0; i < optionsVal.length(); i++) {
            mVals[i] = optionsVal.optString(i);
        }

        final ObjFsEditAnniuduoxuanBinding icon=(ObjFsEditAnniuduoxuanBinding)Fsbind;
        TagAdapter  tagAdapter =new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View itemView=LayoutInflater.from(swin).inflate(R.layout.flowlayout_icon_tv,
                        icon.idFlowlayout, false);

                TextView tv_icon=(TextView) itemView.findViewById(com.igexin.hwp.R.id.icon);
                // These tags show text only, so the icon view from the shared layout is hidden.
                tv_icon.setVisibility(View.GONE);

                TextView tv=(TextView) itemView.findViewById(R.id.tv);
                tv.setText(o);

                return itemView;
            }
        };
        icon.idFlowlayout.setAdapter(tagAdapter);

        final JSONArray mSelectedArr = new JSONArray();

        final String[] finalOptionsValue_tmp = optionsValue_tmp;

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    if (mSelectedArr.isNull(position)) {
                        mSelectedArr.put(position, true);
                    } else if (mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, false);
                    } else {
                        mSelectedArr.put(position, true);
                    }
                    String select = ""; // 是否有被选中
                    // Selected option values are joined with "," in list order, and the trailing
                    // comma is cut below.
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {
                            if (mSelectedArr.getBoolean(indext)) {
                                select = select + finalOptionsValue_tmp[indext] + ",";
                            }else{
                                select.replace(finalOptionsValue_tmp[indext] , "");
                            }
                        }else{
                            select.replace(finalOptionsValue_tmp[indext] , "");
                        }
                    } // 遍历选中的节点
                    if (select.length() > 0) {
                        select = select.substring(0, select.length() - 1);
                    }
                    // Always saved, so clearing the last tag stores "".
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), select);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });

        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal_tmp = optionsval_obj.optString(dat.getD().optString("en"));

        for (int clo = 0; clo < mVals.length; clo++) {
            if (optionsVal_tmp.indexOf(mVals[clo]) != -1) {

                tagAdapter.setSelectedList(clo);
                mSelectedArr.put(clo, true);
            }

        }

    }


    // 文本语音编辑

    public void func_edit_textvoiceinput(final Activity swin, ViewDataBinding Fsbind,
                                           ObjListItem dat) throws Exception {

        final ObjFsEditTextvoiceinputBinding inputBinding=(ObjFsEditTextvoiceinputBinding)Fsbind;

        // The arrow shows only while the box is empty.
        if (inputBinding.textvoiceinput.getText().length() > 0) {
            inputBinding.jiantou.setVisibility(View.GONE);
        } else {
            inputBinding.jiantou.setVisibility(View.VISIBLE);
        }

    }

    public void func_edit_textvoiceedit(final Activity swin, ViewDataBinding Fsbind,
                                         final ObjListItem dat) throws Exception {

        final ObjFsEditTextvoiceeditBinding textvoiceeditBinding=(ObjFsEditTextvoiceeditBinding)Fsbind;
        // Every edit writes the whole current text to the field, so typed text, recognized speech
        // and setText calls all reach it.
        textvoiceeditBinding.textvoiceedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), textvoiceeditBinding.textvoiceedit
                            .getText().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The recording indicator starts hidden. The voice button stays disabled from the start of
        // recording until the indicator is tapped to stop.
        textvoiceeditBinding.voiceing.setVisibility(View.GONE);
        final VoiceInput voiceInput = VoiceInput.getInstance();
        textvoiceeditBinding.voice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textvoiceeditBinding.voiceing.setVisibility(View.VISIBLE);
                textvoiceeditBinding.voice.setEnabled(false);
                // VoiceInput is a shared instance, so it is rebound to this activity and edit box
                // on each start.
                voiceInput.set(swin, textvoiceeditBinding.textvoiceedit);
                // onClick runs on the main thread, so this Handler is tied to the main looper.
                voiceInput.startRecord(new Handler());// 开始语音识别
            }
        });

        textvoiceeditBinding.voiceing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                textvoiceeditBinding.voiceing.setVisibility(View.GONE);
                textvoiceeditBinding.voice.setEnabled(true);
                voiceInput.voicestop();
            }
        });

        textvoiceeditBinding.quickRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The template key is "<type>:<en>", where type is the _id part before the first
                // "|". If the type's def config names a tp_field and this record holds a non-empty
                // value for it, that value is appended. For example, _id "t|12", en "bz" and value
                // "3" give "t:bz:3". A failed lookup leaves the key without the suffix.
                String tp_field = dat.getD().optString("_id").split("\\|")[0];


                String key= tp_field+":"+ dat.getD().optString("en");

                try {
                    String sel_tmp_field = DsClass.getInst().SafeGetJsonString("p,db,dt_"+tp_field+",def,tp_field");

                    if (!"".equals(sel_tmp_field)){
                        String tp_val = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).optString(sel_tmp_field);

                        if (!"".equals(tp_val)) {
                            key = key + ":" + tp_val;
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final String key1 = key;

                apiDS.funQuickTemplate(key, 0).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject obj) {
                        try {

                            JSONArray items = new JSONArray();
                            // Mode 0 lists the templates for the key. When cnt is 0 the list
                            // starts empty.
                            if(obj.optInt("cnt") > 0){
                                items = obj.optJSONArray("list");
                            }

                            // Every key except "quick_template:template" gets an extra entry with
                            // id 0. Choosing it below opens the quick_template list filtered by
                            // this key.
                            if(!"quick_template:template".equals(key1))
                                items.put(new JSONObject().put("id", 0).put("nm", "\u6a21\u677f\u7f16\u8f91"));

                            // 选项名称
                            JSONArray  array2 = new JSONArray();
                            // 选项id
                            final JSONArray  array3 = new JSONArray();
                            // Names and ids are kept in the same order, so the dialog's selected
                            // index picks the matching id.
                            for(int i = 0; i < items.length(); i++){
                                JSONObject  tmpobj = items.getJSONObject(i);
                                array2.put(tmpobj.optString("nm"));
                                array3.put(tmpobj.optInt("id"));
                            }

                            JSONObject obj2 = new JSONObject();
                            obj2.put("click_run", 1);
                            obj2.put("items", array2);


                            DsClass.getInst().godialog(swin, "dia_singleSelect", obj2, new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject obj2) throws Exception {

                                    long btn_ok =obj2.optInt("btn_ok");// 点击的确定

                                    // Only a confirmed choice (btn_ok 1) acts, and a cancelled
                                    // dialog does nothing.
                                    if (1==btn_ok) {
                                        int select_i =obj2.optInt("selected_i");

                                        int day = array3.optInt(select_i);

                                        if(0  == day){
                                            DsClass.getInst().gopage(swin, "list",
                                                    "dt=quick_template&bwhere=1|"+key1+"&bwhere_title=\u5206\u7c7b");
                                        }else{

                                            // For the template key, a non-zero id fetches that
                                            // template's text (mode 1) to append. For any other
                                            // key it opens ddsj_fieldlist with the id and tp=1.
                                            if("quick_template:template".equals(key1)){
                                                apiDS.funQuickTemplate(day+"", 1).ok(new Function1<JSONObject, Unit>() {
                                                    @Override
                                                    public Unit invoke( JSONObject nobj) {
                                                        textvoiceeditBinding.textvoiceedit.setText(textvoiceeditBinding.textvoiceedit.getText().toString() + nobj.optString("template"));
                                                        try {
                                                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"),textvoiceeditBinding.textvoiceedit
                                                                    .getText().toString()  + nobj.optString("template"));
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                        return null;
                                                    }
                                                });

                                            }else{
                                                DsClass.getInst().gopage(swin, "ddsj_fieldlist", "_id="+dat.getD().optString("_id")+"&field="+dat.getD().optString("en")+"&tmpid="+day+"&tp=1");
                                            }

                                        }

                                    }
                                }
                            });


                        } catch (Exception e) {
                        }
                        return null;
                    }
                });

            }
        });

    }




    // 时间输入框初始化
    public void func_init_时间输入(JSONObject rec, String fieldEn,
                                    String timenow) throws Exception {


        // Only the flag "1" fills the field, and the current time is written to rec._u, not _v.
        if ("1".equals(timenow)) {
            long time = System.currentTimeMillis();
            rec.optJSONObject("_u").put(fieldEn, BaseUtil.getStrTime(time));
        }


    }


    public void func_edit_shijian(final Activity swin, ViewDataBinding Fsbind,
                                   ObjListItem dat) throws Exception {
        final ObjFsEditShijianBinding shijianBinding=(ObjFsEditShijianBinding)Fsbind;
        // The arrow shows only while the box is empty.
        if (shijianBinding.shijian.getText().toString().length() > 0) {
            shijianBinding.jiantou.setVisibility(View.GONE);
        } else {
            shijianBinding.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void  func_show_shoujihao(final Activity swin, ViewDataBinding Fsbind, ObjListItem dat) throws Exception{
        final ObjFsShowShoujihaoBinding shoujihao=(ObjFsShowShoujihaoBinding)Fsbind;

        String tmp_ph=shoujihao.shoujihao.getText().toString();

        // The number is reformatted once at bind time, and the click handlers below read this
        // formatted text.
        shoujihao.shoujihao.setText(formatPhoneNum(tmp_ph));

        shoujihao.qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( shoujihao.shoujihao.getText().toString().length() > 0){
                    // Spaces are removed before copying, so spacing added for display does not
                    // reach the clipboard. Nothing happens when the number is empty.
                    BaseUtil.copyToClipboard(swin, shoujihao.shoujihao.getText().toString().replace(" ", ""), "");

                    AlertDialog.Builder ab = new AlertDialog.Builder(swin);
                    ab.setTitle("\u624b\u673a\u627eQQ\u597d\u53cb");
                    ab.setMessage("\u5df2\u7ecf\u590d\u5236,\u8bf7\u7c98\u8d34\u5230QQ\u641c\u7d22\u6846.\u73b0\u5728\u542f\u52a8QQ");
                    ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // The first package is preferred and the second is a fallback. A toast
                            // is shown when neither is installed, and the dialog closes either
                            // way.
                            if (BaseUtil.isAppInstalled(swin, "com.tencent.mobileqq")){
                                BaseUtil.openApp(swin, "com.tencent.mobileqq");
                            }else if(BaseUtil.isAppInstalled(swin, "com.tencent.tim")){
                                BaseUtil.openApp(swin, "com.tencent.tim");
                            }else{
                                Toast.makeText(swin, "\u6ca1\u6709\u5b89\u88c5QQ\u5e94\u7528", Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }
                    });
                    ab.show();

                }
            }
        });

        shoujihao.wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( shoujihao.shoujihao.getText().toString().length() > 0){
                    BaseUtil.copyToClipboard(swin, shoujihao.shoujihao.getText().toString().replace(" ", ""), "");

                    AlertDialog.Builder ab = new AlertDialog.Builder(swin);
                    ab.setTitle("\u624b\u673a\u627e\u5fae\u4fe1\u597d\u53cb");
                    ab.setMessage("\u5df2\u7ecf\u590d\u5236,\u8bf7\u7c98\u8d34\u5230\u5fae\u4fe1\u641c\u7d22\u6846.\u73b0\u5728\u542f\u52a8\u5fae\u4fe1");
                    ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Same flow as above with a single package.
                            if (BaseUtil.isAppInstalled(swin, "com.tencent.mm")){
                                BaseUtil.openApp(swin, "com.tencent.mm");
                            }else{
                                Toast.makeText(swin, "\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }
                    });
                    ab.show();

                }
            }
        });
    }






}
