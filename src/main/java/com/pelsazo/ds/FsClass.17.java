package com.pelsazo.ds;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorAction;
import com.even.mricheditor.RichEditorCallback;
import com.pelsazo.ds.activity.fuwenben.widget.CustomWebChromeClient;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.databinding.GladNewsDzhfListitemBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditCreateproductmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFuwenbenvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqiheshijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditStargetBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsDzhfBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsPicBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowFuwenbenvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsDzhfBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsPicBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowStargetBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXiangguanshujuxianshiBinding;
import com.pelsazo.hyquick.databinding.SelectStargetBinding;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

public class FsClass {
    private RichEditorAction mRichEditorAction;

    //region 富文本|语音输入 语音输入
    public void func_show_fuwenbenvoiceinput(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowFuwenbenvoiceinputBinding itemmy = (ObjFsShowFuwenbenvoiceinputBinding) binding;

        String s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_u," + dat.getD().getString("en"))
                .replaceAll("\r\n", "</p><p>")
                .replaceAll("\n", "<br>")
                .replaceAll("'", "\"");

        if (s.length() <= 0)
            s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_d," + dat.getD().getString("en"))
                    .replaceAll("\r\n", "</p><p>")
                    .replaceAll("\n", "<br>")
                    .replaceAll("'", "\"");


        if (dat.getD().optString("_id").indexOf("microbiz") != -1 &&
                dat.getD().optString("en").equals("setup_input")) {
            s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_i," + dat.getD().getString("en"))
                    .replaceAll("\r\n", "</p><p>")
                    .replaceAll("\n", "<br>")
                    .replaceAll("'", "\"");
        }
        final String str = s;


        WebView richweb = itemmy.richweb;
        richweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient chromeClient = new CustomWebChromeClient(new CustomWebChromeClient.CallBack() {
            @Override
            public void progressOk() {
                mRichEditorAction.insertHtml(str);
            }
        }
        );
        richweb.setWebChromeClient(chromeClient);

        WebSettings settings = richweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        richweb.addJavascriptInterface(new RichEditorCallback() {
            @Override
            public void notifyFontStyleChange(ActionType type, String content) {

            }
        }, "MRichEditor");
        richweb.loadUrl("file:///android_asset/richEditorUnable.html");
        mRichEditorAction = new RichEditorAction(richweb);

        itemmy.view.setOnClickListener(v -> {
            try {
                PageManage.webshow.go(swin, "_id=" + dat.getD().getString("_id") + "&en=" + dat.getD().getString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        itemmy.quanpingchakan.setOnClickListener(v -> {
            try {
                PageManage.webshow.go(swin, "_id=" + dat.getD().getString("_id") + "&en=" + dat.getD().getString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void func_edit_fuwenbenvoiceinput(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditFuwenbenvoiceinputBinding itemmy = (ObjFsEditFuwenbenvoiceinputBinding) binding;

        final String str = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_u," + dat.getD().getString("en"))
                .replaceAll("\r\n", "</p><p>")
                .replaceAll("\n", "<br>")
                .replaceAll("'", "\"");

        WebView richweb = itemmy.richweb;
        richweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在当前 WebView 内打开
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient chromeClient = new CustomWebChromeClient(new CustomWebChromeClient.CallBack() {
            @Override
            public void progressOk() {
                mRichEditorAction.insertHtml(str);
            }
        }
        );
        richweb.setWebChromeClient(chromeClient);

        WebSettings settings = richweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        richweb.addJavascriptInterface(new RichEditorCallback() {
            @Override
            public void notifyFontStyleChange(ActionType type, String content) {

            }
        }, "MRichEditor");
        richweb.loadUrl("file:///android_asset/richEditorUnable.html");
        mRichEditorAction = new RichEditorAction(richweb);

        itemmy.view.setOnClickListener(v -> {
            try {
                PageManage.fuwenbenvoiceinput.go(swin, "_id=" + dat.getD().getString("_id") + "&field=" + dat.getD().getString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    //endregion

    //region 星标 starget
    public void func_make_starget(JSONObject jsobj, String en, String _id, String cn) throws Exception {
        jsobj.getJSONObject("_v").put(en, jsobj.optJSONObject("_d").optString(en));
    }

    public void func_show_starget(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowStargetBinding itemmy = (ObjFsShowStargetBinding) binding;
        setStartget(swin, dat.getD().optInt(dat.getD().optString("en")), itemmy.starget);
    }

    //添加颜色
    private void setStartget(Activity activity, int xingbiao, TextView startgetTxt) {
        switch (xingbiao) {
            case 0:
                startgetTxt.setText("");
                break;
            case 1:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#e8838d"));
                break;
            case 2:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#f2c563"));
                break;
            case 3:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#9dcff5"));
                break;
            case 4:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#8fd2a7"));
                break;
            case 5:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#b3b0ec"));
                break;
        }
    }

    public void func_edit_starget(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditStargetBinding itemmy = (ObjFsEditStargetBinding) binding;
        setStartget(swin, DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt(dat.getD().optString("en")), itemmy.starget);
        itemmy.starget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                LayoutInflater inflater = swin.getLayoutInflater();
                final SelectStargetBinding binding = SelectStargetBinding.inflate(inflater);
                builder.setTitle("请选择星标");
                builder.setView(binding.getRoot());
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                android.app.AlertDialog inputDialog = builder.create();
                inputDialog.show();
                //设置监听
                binding.starget0.setOnClickListener(view1 -> {
                    //更新本地u
                    setU(0, dat);
                    inputDialog.dismiss();
                });
                binding.starget1.setOnClickListener(views -> {
                    setU(1, dat);
                    inputDialog.dismiss();
                });
                binding.starget2.setOnClickListener(views -> {
                    setU(2, dat);
                    inputDialog.dismiss();
                });
                binding.starget3.setOnClickListener(views -> {
                    setU(3, dat);
                    inputDialog.dismiss();
                });
                binding.starget4.setOnClickListener(views -> {
                    setU(4, dat);
                    inputDialog.dismiss();
                });
                binding.starget5.setOnClickListener(views -> {
                    setU(5, dat);
                    inputDialog.dismiss();
                });
            }

            private void setU(int xingbiao, ObjListItem dat) {
                try {
                    DsClass.getInst().getds_u(dat.getD().optString("_id")).put(dat.getD().optString("en"), xingbiao);

                    PagePara pp = DsClass.getActPara(swin);
                    EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (itemmy.starget.getText().toString().length() > 0) {
            itemmy.jiantou.setVisibility(View.GONE);
        } else {
            itemmy.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region 创建产品明细
    public void func_edit_createproductmingxi(final android.app.Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditCreateproductmingxiBinding itemmy = (ObjFsEditCreateproductmingxiBinding) binding;

        //从json字符串中取出来数组
        String jsonStr = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
        if (jsonStr.startsWith("#json#") && jsonStr.replace("#json#", "").length() > 0) {
            //在显示数组
            JSONArray array = new JSONArray(jsonStr.replace("#json#", ""));
            itemmy.recyclerview.removeAllViews();//避免重复布局
            ListViewEx viewEx = ListItemView.toList(itemmy.recyclerview);
            viewEx.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject lastJSONObject = array.optJSONObject(i);
                viewEx.add(new ObjListItem("createproductmingxi_item", false, lastJSONObject, "createproduct", "type=edit&_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en") + "&index=" + i, ""));
            }
        }

        //设置添加按钮监听
        itemmy.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.createproduct.go(swin, "type=create&_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    //region 新闻 顶踩回复
    public void func_show_glad_news_pic(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsShowGladNewsPicBinding itemmy = (ObjFsShowGladNewsPicBinding) binding;
        JSONObject jsonObject = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("pic");
        if (jsonObject != null) {
            itemmy.image.setVisibility(View.VISIBLE);

            OssUpload ossUpload = OssUpload.getInstance(activity);
            ossUpload.PicShowProgress(jsonObject.optString("key"), itemmy.image, false, new jinduListener() {
                @Override
                public void onUploadProgress(long progress) {

                }
            });
        } else {
            itemmy.image.setVisibility(View.GONE);
        }
    }

    public void func_notedit_glad_news_pic(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsNoteditGladNewsPicBinding itemmy = (ObjFsNoteditGladNewsPicBinding) binding;
        JSONObject jsonObject = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("pic");
        if (jsonObject != null) {
            itemmy.image.setVisibility(View.VISIBLE);

            OssUpload ossUpload = OssUpload.getInstance(activity);
            ossUpload.PicShowProgress(jsonObject.optString("key"), itemmy.image, false, new jinduListener() {
                @Override
                public void onUploadProgress(long progress) {

                }
            });
        } else {
            itemmy.image.setVisibility(View.GONE);
        }
    }

    public void func_show_glad_news_dzhf(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowGladNewsDzhfBinding itemmy = (ObjFsShowGladNewsDzhfBinding) binding;
        itemmy.dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //点赞
                    apiDS.funupGladNewsHF(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("id"), "👍").hideProg().ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObjectResult) {
                            PagePara pagePara = DsClass.getActPara(swin);
                            EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getPagename() + "|" + pagePara.getParam()));
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        itemmy.huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String info = itemmy.editHf.getText().toString();
                if (info.length() > 0) {
                    //回复
                    try {
                        apiDS.funupGladNewsHF(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("id"), itemmy.editHf.getText().toString()).hideProg().ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject jsonObjectResult) {
                                PagePara pagePara = DsClass.getActPara(swin);
                                EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getPagename() + "|" + pagePara.getParam()));
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //显示顶、踩、回复数据
        try {
            JSONObject dObj = DsClass.getInst().getds_d(dat.getD().optString("_id"));
            JSONArray array = new JSONArray(dObj.optString("hf"));
            List<JSONObject> objects = new ArrayList<>();
            itemmy.layoutlist.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                GladNewsDzhfListitemBinding itemBinding = GladNewsDzhfListitemBinding.inflate(swin.getLayoutInflater());
                //人名
                itemBinding.u.setText(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(object.optString("u")) + ":");
                String temp = object.optString("n");
                if (temp.startsWith("*EM")) {
                    itemBinding.n.setText("👍");
                } else {
                    itemBinding.n.setText(temp);
                }
                itemBinding.t.setText(object.optString("t"));

                itemmy.layoutlist.addView(itemBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void func_notedit_glad_news_dzhf(Activity activity, ViewDataBinding binding, ObjListItem dat)
            throws Exception {
        ObjFsNoteditGladNewsDzhfBinding itemmy = (ObjFsNoteditGladNewsDzhfBinding) binding;

    }
    //endregion

    //region 日期和时间

    public void func_edit_riqiheshijian(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjFsEditRiqiheshijianBinding itemmy = (ObjFsEditRiqiheshijianBinding) binding;
        final String str = DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        try {
            itemmy.riqitv.setText(str.split(" ")[0]);
            itemmy.shijiantv.setText(str.split(" ")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 新建记录且无值时, 默认当前时间
        if (str.equals("") && Integer.parseInt(dat.getD().optString("_id").split("\\|")[1]) < 1) {
            String time = BaseUtil.getFormatTime(System.currentTimeMillis());
            itemmy.riqitv.setText(time.split(" ")[0]);
            itemmy.shijiantv.setText(time.split(" ")[1]);
            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), time);
        }

        itemmy.riqibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpw = new DatePickerDialog(swin,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                final String str2 = String.format("%d-%02d-%02d", year, (month + 1), day);

                                // 放获取到的显示值
                                itemmy.riqitv.setText(str2);
                                try {
                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), str2 + " " + DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en")).split(" ")[1]);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                try {
                    dpw.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().optString("_id").split("\\|")[0] + ",fs," + dat.getD().optString("en") + ",cn"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dpw.show();
            }
        });

        itemmy.shijianbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                TimePickerDialog tpw = new TimePickerDialog(swin,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                String m, h;
                                m = minute + "";
                                h = hour + "";
                                if (minute < 10)
                                    m = "0" + m;

                                if (hour < 10)
                                    h = "0" + h;
                                final String str2 = h + ":" + m;
                                // 放获取到的显示值
                                itemmy.shijiantv.setText(str2);
                                try {
                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en")).split(" ")[0] + " " + str2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), DateFormat.is24HourFormat(swin));

                try {
                    tpw.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().optString("_id").split("\\|")[0] + ",fs," + dat.getD().optString("en") + ",cn"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tpw.show();
            }
        });
    }
    //endregion

    //region ----------------------------相关数据显示
    private void func_make_xiangguanshujuxianshi(JSONObject jsobj, String en, String _id, String cn) {
        try {
            String value = jsobj.has("_i") ? jsobj.getJSONObject("_i").optString(en) : "";
            jsobj.getJSONObject("_v").put(en, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void func_show_xiangguanshujuxianshi(final android.app.Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowXiangguanshujuxianshiBinding itemmy = (ObjFsShowXiangguanshujuxianshiBinding) binding;
        itemmy.xiangguanshujuxianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //获得tabid
                    int tabid = DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("tabid");
                    //判断有没有tabid
                    if (tabid > 0) {
                        //获得tabname
                        String tabname = DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabname");
                        PageManage.view.go(swin, "_id=" + tabname + "|" + DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabid"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion --------------------------- 相关数据显示 ----------------------------

}
