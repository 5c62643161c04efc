package com.pelsazo.ds;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.addresspicker.AddressPicker;
import com.pelsazo.ds.view.addresspicker.util.ConvertUtils;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditAiduqushangyitiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChengshixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuweiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYusuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditXiangguanshujuxianshiBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditYishenpihejiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuizhangBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowMarkdownBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYishenpihejiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYusuanBinding;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * Field handlers that bind data from the ds layer to the form and detail views, such as the
 * related data link, approval total, progress bars, process flow, city and location
 * pickers, budget selection and markdown display.
 */
public class FsClass {

    // \u5173\u8054\u6570\u636E\u8DF3\u8F6C\uFF0C\u53D8\u6210\u53EF\u70B9\u51FB\u5B57\u4F53\uFF0C\u70B9\u51FB\u8DF3\u8F6C\u5230\u5176\u7AD9\u70B9
    public void func_notedit_xiangguanshujuxianshi(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsNoteditXiangguanshujuxianshiBinding xiangguanshujuxianshiBinding = (ObjFsNoteditXiangguanshujuxianshiBinding) binding;
        //\u70B9\u51FB\u4E8B\u4EF6
        xiangguanshujuxianshiBinding.xiangguanshujuxianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The lookup repeats for each read below, and tabid must be above 0 before
                    // anything opens. A missing or non-numeric tabid reads as 0, so the click does
                    // nothing, and a failed lookup is only printed.
                    if (DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("tabid")>0){
                        // The target is built as "_id=" + tabname + "|" + tabid, so tabname and
                        // tabid must not contain "|" themselves.
                        PageManage.view.go(swin,"_id="+DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabname")+"|"+DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabid"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //\u5BA1\u6279\u5408\u8BA1
    public void   func_show_yishenpiheji (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {

        // A missing "hj" key shows an empty text, because optString falls back to "".
        ObjFsShowYishenpihejiBinding  yishinpihejiBinding = (ObjFsShowYishenpihejiBinding) binding;
        //\u8BBE\u7F6E\u5BA1\u6279\u5408\u8BA1\u6587\u6848
        yishinpihejiBinding.yishenpiheji.setText(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("hj"));
    }

    //\u5BA1\u6279\u5408\u8BA1
    public void   func_notedit_yishenpiheji (Activity swin , ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsNoteditYishenpihejiBinding  yishenpihejiBinding = (ObjFsNoteditYishenpihejiBinding) binding;
        JSONObject getUXdata=DsClass.getInst().getds_d(dat.getD().optString("_id"));
        JSONObject getUdata = DsClass.getInst().getds_u(dat.getD().optString("_id"));
        // Confirm values 2 and 4 show the stored "hj" total without any request. Every other
        // value, including a missing key that reads as 0, goes on to the type check.
        if (getUXdata.optInt("confirm") == 2 || getUXdata.optInt("confirm") == 4){
            String alldata=getUXdata.optString("hj");
            yishenpihejiBinding.yishenpiheji.setText(alldata);
        }else {
            // A type of 0 returns before any request is made. A missing or non-numeric type also
            // reads as 0 here.
            if (getUdata.optInt("type") == 0 ){
                yishenpihejiBinding.yishenpiheji.setText("\u8BF7\u9009\u62E9\u8003\u52E4\u7C7B\u578B" );
                return;
            }else {
                String type = getUdata.optString("type");
                String id = getUdata.optString("id");
                String owner = getUdata.optString("owner");
                String s_date = getUdata.optString("s_date");
                // The total arrives in a callback, so the text is set through runOnUiThread to
                // keep the view change on the UI thread whatever thread runs the callback.
                apiDS.funKaoQin_Sum(id, owner, type,s_date).hideProg().ok(jsonObject -> {
                    swin.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               yishenpihejiBinding.yishenpiheji.setText(jsonObject.optString("ret") );
                                           }
                                       }
                    );
                    // The callback has a return type, so null is returned here.
                    return null;
                });

            }
        }
    }

    //\u5BF9\u8D26\u8FDB\u5EA6
    public void   func_show_duizhang(Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsShowDuizhangBinding duiZhangBinding = (ObjFsShowDuizhangBinding) binding;
        JSONObject row = DsClass.getInst().getds_d(dat.getD().optString("_id"));
        // These stay 0 when _id starts with neither "contract" nor "purchase". In that case names
        // keeps three unset entries.
        int infaPro=0,huikuanPro=0,fapiaoPro=0;
        String []names=new String[3];
        String html ;
        if (dat.getD().optString("_id").startsWith("contract")){//\u9500\u552E\u660E\u7EC6
            names= new String[]{"发货","回款","开票"};
            // This guard keeps the divisions below off a zero total. A missing "sum" reads as NaN,
            // and NaN > 0 is false, so it also falls to the branch that shows every bar at 100.
            if(row.optDouble("sum")>0) {
                if(row.optInt("viewtype")!=0){
                    // Example: dn_sum 250 and sum 1000 give 25. A missing numerator gives NaN,
                    // which Math.round turns into 0. Values above 100 are kept, and only the bar
                    // width and position are capped at 100, so 1300/1000 draws a full bar labelled
                    // 130%.
                    infaPro = (int)Math.round(row.optDouble("dn_sum") / row.optDouble("sum") * 100);
                }else{
                    // -1 marks the first bar as hidden, and the HTML drops that whole block. Only
                    // "contract" rows can hide it; for "purchase" rows it is always drawn.
                    infaPro=-1;
                }
                // Unlike the first bar, this one and the next have no viewtype condition.
                huikuanPro = (int)Math.round(row.optDouble("back_sum") / row.optDouble("sum") * 100);
                fapiaoPro = (int)Math.round(row.optDouble("bill_money") / row.optDouble("sum") * 100);
            }else{
                if(row.optInt("viewtype")!=0){
                    infaPro=100;
                }else{
                    infaPro=-1;
                }
                fapiaoPro=100;
                huikuanPro=100;
            }
        }else if (dat.getD().optString("_id").startsWith("purchase")){//\u91C7\u8D2D\u660E\u7EC6
            names= new String[]{"收货","付款","收票"};
            // This is the same zero and NaN guard as for contracts, but on "money", with no
            // viewtype check.
            if(row.optDouble("money")>0) {
                infaPro = (int)Math.round(row.optDouble("inlib_money") / row.optDouble("money") * 100);
                huikuanPro = (int) Math.round(row.optDouble("backsum") / row.optDouble("money") * 100);
                fapiaoPro = (int) Math.round(row.optDouble("invoice_money") / row.optDouble("money") * 100);
            }else{
                infaPro=100;
                fapiaoPro=100;
                huikuanPro=100;
            }
        }
        //\u63A5\u6536\u5230\u7684\u503C\u4E0D\u540C\u663E\u793A\u4E0D\u540C\u7684\u6587\u5B57
         html = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<meta charset=\"utf-8\">\n" +
                "    <link href=\"https://cdn.vendor.example/cdn//v7/fm/bs/css/bootstrap.min.css\" rel=\"stylesheet\" type=\"text/css\">\n" +
                "    <link href=\"https://cdn.vendor.example/cdn//v7/fm/ub/css/css.css?t=135ace2f011\" rel=\"stylesheet\" type=\"text/css\">\n" +
                "</head>\n" +
                "<body>\n" +

                //\u53D1\u8D27\u4E3A-1 \u5219\u4E0D\u663E\u793A
                (infaPro==-1?"":"<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success1\" style=\"width: "+(infaPro>100?100:infaPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(infaPro>100?100:infaPro)+"%; transform: translate(-"+(infaPro>100?100:infaPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[0]+":"+infaPro+"%</span>\n" +
                "</div>\n") +
                "<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success2\" style=\"width: "+(huikuanPro>100?100:huikuanPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(huikuanPro>100?100:huikuanPro)+"%; transform: translate(-"+(huikuanPro>100?100:huikuanPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[1]+":"+huikuanPro+"%</span>\n" +
                "</div>\n" +
                "<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success3\" style=\"width: "+(fapiaoPro>100?100:fapiaoPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(fapiaoPro>100?100:fapiaoPro)+"%; transform: translate(-"+(fapiaoPro>100? 100:fapiaoPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[2]+":"+fapiaoPro+"%</span>\n" +
                "</div>" +
                "</body>\n" +
                "</html>";
        // The stylesheet links are absolute, so the null base URL does not affect them, but the
        // WebView must fetch them to style the bars.
        duiZhangBinding.webView.loadDataWithBaseURL(null,html, "text/html",  "utf-8",  null);
    }

    //\u628A_i\u4E2D\u7684\u503C\u590D\u5236\u5230_v
    private void func_make_liucheng (JSONObject dat , String key, String name, String val){
        // "name" and "val" play no part. Only _i[key] is copied into _v[key].
        try {
            String val_v;
            // When there is no "_i" object, _v[key] is overwritten with an empty string rather
            // than left as it was.
            if (dat.has("_i")) {
                val_v = dat.getJSONObject("_i").optString(key);
            } else {
                val_v = "";
            }
            // getJSONObject throws if "_v" is missing or is not an object. The catch below then
            // prints it, and nothing is written.
            dat.getJSONObject("_v").put(key, val_v);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //\u6D41\u7A0B
    public void   func_show_liucheng (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsShowLiuchengBinding liuchengShowBinding = (ObjFsShowLiuchengBinding) binding;

        // The list is cleared first, so binding the same view again does not append a second copy
        // of the rows.
        ListViewEx<ObjListItem> listViewEx = ListItemView.toList(liuchengShowBinding.liuchenglayout);
        listViewEx.clear();

        //\u4ECEdsclass\u83B7\u53D6process_exec_id\u4E2D\u7684data
        JSONArray data = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("process_exec_id").optJSONArray("data");
        // process_exec_id must be an object holding a "data" array. Otherwise a
        // NullPointerException leaves this method.
        if (data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                boolean is_show = false;
                // Every row starts with is_show false.
                listViewEx.add(new ObjListItem("liucheng", is_show, data.optJSONObject(i), "", "", ""));
                liuchengShowBinding.liuchenglayout.setVisibility(View.VISIBLE);
                liuchengShowBinding.chakanliucheng.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty array hides both the list and chakanliucheng and shows the "msg" text
            // instead.
            liuchengShowBinding.liuchenglayout.setVisibility(View.GONE);
            liuchengShowBinding.chakanliucheng.setVisibility(View.GONE);
            liuchengShowBinding.msg.setVisibility(View.VISIBLE);
            String msg=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("process_exec_id").optString("msg");
            liuchengShowBinding.msg.setText(msg);
            // An empty msg shows chakanliucheng again, even though the list stays hidden.
            if (msg.equals("")){
                liuchengShowBinding.chakanliucheng.setVisibility(View.VISIBLE);
            }
        }
    }

    //\u57CE\u5E02\u9009\u62E9
    public void   func_edit_chengshixuanze(Activity swin, ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditChengshixuanzeBinding chengshixuanzeBinding = (ObjFsEditChengshixuanzeBinding) binding;
        
        //\u70B9\u51FB\u4E8B\u4EF6
    	chengshixuanzeBinding.chengshixuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker data is read from the "city.json" asset again on every click.
                ArrayList<AddressPicker.Province> data = new ArrayList<>();
                String json = null;
                try {
                    InputStream inputStream = swin.getAssets().open("city.json");
                    json = ConvertUtils.toString(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the asset cannot be read, json stays null and is still passed to parseArray.
                data.addAll( JSON.parseArray(json, AddressPicker.Province.class));
                AddressPicker picker = new AddressPicker(swin, data);
                // The county column is hidden. Only the city part of the pick is stored below, and
                // the province is discarded.
                picker.setHideCounty(true);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        try {
                            // The visible text is set before the field, so the icon check below
                            // sees the new city.
                            chengshixuanzeBinding.chengshixuanze.setText(city);
                            //\u8BBE\u7F6E\u57CE\u5E02\u5230 obj \u4E2D
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),city);

                            //\u6709\u5185\u5BB9\u5C31\u53D8\u6210close\u56FE\u6807
                            if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
                                chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_close);
                            }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                picker.show();
            }
        });

        
        //\u6709\u5185\u5BB9\u5C31\u53D8\u6210close\u56FE\u6807
        if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
            // This covers a value already present when the view is bound, before any pick happens.
            chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_close);
        }

        //\u70B9\u51FB\u4E8B\u4EF6
        chengshixuanzeBinding.jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only happens when there is text. The view, the stored field and the
                // icon are reset together, so they stay in step.
                if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
                    chengshixuanzeBinding.chengshixuanze.setText("");
                    //\u6E05\u7A7A obj \u4E2D\u7684\u503C
                    try {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_jiantou);
                }
            }
        });

       
    }



    //\u8BFB\u53D6\u4E0A\u4E00\u6761
    public void   func_edit_aiduqushangyitiao(Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditAiduqushangyitiaoBinding aiduqushangyitiaoBinding = (ObjFsEditAiduqushangyitiaoBinding) binding;
        //\u8F93\u5165\u8BBE\u7F6E\u6587\u5B57
        aiduqushangyitiaoBinding.aiduqushangyitiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only typing in the focused box is written back. Text set in code, such as
                    // the initial value or the fsv fill below, does not pass through here, so the
                    // click handler writes the field itself.
                    if (aiduqushangyitiaoBinding.aiduqushangyitiao.isFocused()) {
                        //\u8BBE\u7F6E\u5185\u5BB9\u5230 obj \u4E2D
                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());
                        
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //\u83B7\u5F97\u7126\u70B9\u65F6\u9690\u85CFbi\uFF0C\u5931\u53BB\u7126\u70B9\u4E14\u65E0\u5185\u5BB9\u65F6\u663E\u793A
        aiduqushangyitiaoBinding.aiduqushangyitiao.setOnFocusChangeListener( (v, hasFocus) ->{
            // bi hides while the box is focused. On blur it reappears only if the box is empty, so
            // text typed by the user keeps it hidden.
            if (hasFocus) {
                aiduqushangyitiaoBinding.bi.setVisibility(View.GONE);
            }else {
                if (aiduqushangyitiaoBinding.aiduqushangyitiao.getText().toString().length() == 0 ) {
                    aiduqushangyitiaoBinding.bi.setVisibility(View.VISIBLE);
                }
            }
        });

        // && binds tighter than ||. bi is hidden when there is text, or when a non-null, non-empty
        // hint is set.
        if (aiduqushangyitiaoBinding.aiduqushangyitiao.getText().toString().length() > 0 || aiduqushangyitiaoBinding.aiduqushangyitiao.getHint() != null && aiduqushangyitiaoBinding.aiduqushangyitiao.getHint().length() > 0 ){
            aiduqushangyitiaoBinding.bi.setVisibility(View.GONE);
        }

        //\u70B9\u51FB\u4E8B\u4EF6
        aiduqushangyitiaoBinding.duqushangyitiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //\u70B9\u51FB\u540E\u5185\u5BB9\u4E3Afsv\u7684\u6570\u636E
                aiduqushangyitiaoBinding.aiduqushangyitiao.setText(dat.getD().optString("fsv"));

                //\u8BBE\u7F6E\u5185\u5BB9\u5230 obj \u4E2D
                try {
                    // This explicit write is needed because the setText above happens while the
                    // box is usually unfocused, so the text watcher skips it.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), dat.getD().optString("fsv"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
    

    //\u9017\u53F7\u6362\u6210-\u540E\u5199\u5165_v
    private void func_make_kuwei (JSONObject dat , String key, String name, String val){
        try {
            String val_v;
            // Example: "A,1,3" is written to _v[key] as "A-1-3". The "name" parameter plays no
            // part.
            val_v = val.replace(",", "-");
            // A missing "_v" object throws, and the catch means nothing is written.
            dat.getJSONObject("_v").put(key,val_v );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //\u5E93\u4F4D
    public void   func_edit_kuwei(Activity activity, ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditKuweiBinding kuweiBinding = (ObjFsEditKuweiBinding) binding;
        
        //\u4ECEdsclass\u7684u\u4E2D\u83B7\u53D6loca\u4F4D\u7F6E\u4FE1\u606F
        JSONObject data_u = DsClass.getInst().getds_u(dat.getD().optString("_id"));
        JSONObject data = data_u;

            // Example: "A,1,3" fills the three boxes with A, 1 and 3. split drops trailing empty
            // parts, so "A,1," yields only two.
            String loca = data.optString("loca");
            String[] cellsName = loca.split(",");//\u9ED8\u8BA4\u914D\u7F6E\u7684\u4E09\u4E2A\u503C\u6309\u7167","\u5206\u9694\u8FDB\u7B2C\u4E00\u4E2A\uFF0C\u7B2C\u4E8C\u4E2A\uFF0C\u7B2C\u4E09\u4E2A\u8F93\u5165\u6846
            try {
                // The boxes are filled before the watchers are added, so this initial fill is not
                // written back to u. With fewer than three parts, the index error is caught after
                // the earlier boxes are set, and the rest keep their old text.
                kuweiBinding.location0.setText(cellsName[0]);
                kuweiBinding.location1.setText(cellsName[1]);
                kuweiBinding.location2.setText(cellsName[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //\u4E09\u4E2A\u8F93\u5165\u6846\u7684\u503C\u540C\u6B65\u5199\u5165u
            kuweiBinding.location0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each watcher writes all three keys, so u always holds the current trio
                        // and not only the changed box. The other two are read from their views at
                        // that moment.
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", s.toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", kuweiBinding.location1.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", kuweiBinding.location2.getText().toString());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            kuweiBinding.location1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", kuweiBinding.location0.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", s.toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", kuweiBinding.location2.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            kuweiBinding.location2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", kuweiBinding.location0.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", kuweiBinding.location1.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
      

    }

    public void   func_show_yusuan (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {

        // budgetdetail_id from i is rendered as HTML. A missing key shows nothing.
        ObjFsShowYusuanBinding xiangmufeiyongBinding = (ObjFsShowYusuanBinding) binding;
        //\u663E\u793Ai\u4E2D\u7684budgetdetail_id
        xiangmufeiyongBinding.yusuan.setText( Html.fromHtml(DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("budgetdetail_id")) );
    }

    //\u9884\u7B97\u9009\u62E9
    public void   func_edit_yusuan (Activity swin, ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsEditYusuanBinding xiangmufeiyongBinding = (ObjFsEditYusuanBinding) binding;

        // The budgets are fetched with the progress indicator shown, using prj_id from d.
        apiDS.funyusuan(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("prj_id")).showProg().ok(jsonData -> {
            // "res" holds the budget list as a JSON array encoded inside a string.
            String str = jsonData.optString("res");

            swin.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONArray budgets = null;
                    try {
                        // A parse failure leaves budgets null. Then no text is filled in and no
                        // click listener is set.
                        budgets = new JSONArray(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (budgets != null ){
                        // An empty list also sets no click listener, so the field cannot open the
                        // chooser.
                        if(budgets.length() > 0) {
                            for (int i = 0; i < budgets.length(); i++) {
                                try {
                                    //\u9700\u8981_u\u4E2Dbudgetdetail_id\u952E\u503C
                                    if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt("budgetdetail_id")==budgets.optJSONObject(i).optInt("id")){
                                        xiangmufeiyongBinding.yusuan.setText(budgets.optJSONObject(i).optString("title"));
                                        xiangmufeiyongBinding.sum.setText("预算总金额："+budgets.optJSONObject(i).optString("sum"));
                                        xiangmufeiyongBinding.cost.setText("已使用金额："+budgets.optJSONObject(i).optString("cost"));
                                        // The remaining amount uses optInt, which cuts off
                                        // decimals. Example: sum "100.5" and cost "20.7" give 100
                                        // - 20 = 80, while the two labels above show the raw
                                        // strings.
                                        xiangmufeiyongBinding.yue.setText("余额："+ (budgets.optJSONObject(i).optInt("sum")-budgets.optJSONObject(i).optInt("cost")));

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The chooser reads the list through this final copy, because the
                            // inner class cannot use the reassigned local.
                            JSONArray finalBudgets = budgets;
                            xiangmufeiyongBinding.yusuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] namelist= new String[finalBudgets.length()];
                                    // -1 opens the chooser with no item selected when the current
                                    // id matches no budget.
                                    int checkedItem = -1;
                                    for (int i = 0; i < finalBudgets.length(); i++) {
                                        namelist[i]=finalBudgets.optJSONObject(i).optString("title");
                                        //\u9009\u4E2D\u5F53\u524D\u9884\u7B97
                                        try {
                                            if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt("budgetdetail_id")==finalBudgets.optJSONObject(i).optInt("id")){
                                                checkedItem=i;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                                    builder.setSingleChoiceItems(namelist, checkedItem, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The pick writes the id to the "en" field, "left" to
                                            // budget_left and "left_sum" to budget_sum, then
                                            // redraws. A failure stops the later writes.
                                            try {
                                                //\u8BBE\u7F6E\u9884\u7B97\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),finalBudgets.optJSONObject(which).optString("id"));
                                                //\u8BBE\u7F6E\u9884\u7B97\u5269\u4F59\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"budget_left",finalBudgets.optJSONObject(which).optString("left"));
                                                //\u8BBE\u7F6E\u9884\u7B97\u603B\u91D1\u989D\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"budget_sum",finalBudgets.optJSONObject(which).optString("left_sum"));
                                                //\u91CD\u7ED8\u6570\u636E
                                                DiaLogView.update_initview (swin);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // The dialog closes even when a write above failed.
                                            dialog.dismiss();
                                        }
                                    });
                                    // Cancel only closes the dialog and writes nothing.
                                    builder.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whi) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.show();
                                }
                            });
                        }
                    }
                }
            });

            return null;
        });


    }

    //\u663E\u793Amarkdown
    public void   func_show_markdown (Activity swin , ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsShowMarkdownBinding  markdownShowBinding = (ObjFsShowMarkdownBinding) binding;

        //\u5F15\u5165\u63D2\u4EF6
        Markwon markwon = Markwon.builder(swin)
                //\u652F\u6301\u8868\u683C
                .usePlugin(TablePlugin.create(swin))
                .build();

            // The text comes from d under the key named by "en". A missing key gives "", which
            // renders as empty.
            String ss= DsClass.getInst().getds_d(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
            //\u8BBE\u7F6Emarkwon\u63A5\u53E3
            markwon.setMarkdown(markdownShowBinding.markdown, ss);

    }

}
