/*
 * Shows one customer's detail page from DsClass's cached data: name, money totals, latest
 * follow-up, "ext_" tag fields, basic info, contacts, address and website. onCreateEx binds the
 * layout and writes the customer id from the activity parameters into the current page's
 * "_p._b._id". On each resume, getWinResumeALS returns a load status. Status 1 or 3 fetches
 * "customerview" data through getfdp and renders in its callback, and any other status renders
 * straight from the cache. apiloadStatus is public and moves 1→2 or 3→4 while a fetch is pending,
 * then to 5 once rendering finishes.
 */
package com.pelsazo.ds.activity.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.ds.view.ListToolbarView;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class View_CustomerActivity extends ActCompat {
    PagePara pagePara;
    com.pelsazo.ds.view.ListToolbarView toolbar;
    com.pelsazo.hyquick.databinding.ViewCustomerBinding binding;
    /**
     * This default is replaced by initPage before initView ever reads it.
     */
    String cu_id = "customer|7";

    public int apiloadStatus = 0;
    /**
     * Holds the parameters read last, so onResumeEx can tell whether they have changed.
     */
    public JSONObject pjson;

    @Override
    public void onCreateEx() throws Exception {
        binding = DataBindingUtil.setContentView(this, com.pelsazo.hyquick.R.layout.view_customer);
        toolbar = new ListToolbarView(this, binding.viewToolbar, "客户视图");
        initPage();
    }

    // 取得客户id并写入页面参数
    public void initPage() throws Exception {
        pjson = DsClass.getActParamJson(this);
        JSONObject mPage = DsClass.getInst().GetMPage(this);
        // getString throws if "_id" is absent, so the activity must be started with it; the same
        // id is the key for the customer record in d.ds.
        cu_id = pjson.getString("_id");
        // The current page's "_p" and "_b" objects must already exist, or getJSONObject throws.
        mPage.getJSONObject("_p").getJSONObject("_b").put("_id", cu_id);
    }

    void initData() throws Exception {
        Log.i("##debug", "initData1: " + apiloadStatus);
        // Marks a fetch as pending: 1 becomes 2 and 3 becomes 4, while other values stay the same.
        if (apiloadStatus == 1) {
            apiloadStatus = 2;
        } else if (apiloadStatus == 3) {
            apiloadStatus = 4;
        }
        pagePara = DsClass.getActPara(this);

        // Rendering waits for the callback; the status becomes 5 only if initView returns without
        // throwing.
        DsClass.getInst().getfdp(this, "customerview", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject j) throws Exception {
                initView();
                apiloadStatus = 5;
            }
        });

    }

    private void initView() throws Exception {
        pagePara = DsClass.getActPara(this);
        // This is the root "m" map, not the per-page object that GetMPage returned in initPage.
        JSONObject mPage = DsClass.getInst().d.getJSONObject("m");
        // The customer record sits at d.ds.<cu_id>._d; each getString below throws JSONException
        // if its key is missing.
        JSONObject customer = DsClass.getInst().d.getJSONObject("ds").getJSONObject(cu_id).getJSONObject("_d");
        binding.customerContent.cuName.setText(customer.getString("cu_name"));

        binding.customerContent.customerEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.customerContent.lifeTypeOwner.setText(customer.getString("life") + "-" + customer.getString("type") + "-" + customer.getString("owner"));
        String gatheringMoney = customer.getString("gathering_money"); // 累计收款金额
        String receivableMoney = customer.getString("receivable_money"); // 未收款金额
        String imprestMoney = customer.getString("imprest_money"); // 预付款金额
        String contractMoney = customer.getString("contract_money");
        String deliNoteMoney = customer.getString("deli_note_money");
        String gatheringNoteMoney = customer.getString("gathering_note_money");
        // The section is hidden only when all three values are empty; otherwise all three are
        // shown, including any empty ones.
        if (gatheringMoney.length() <= 0 && receivableMoney.length() <= 0 && imprestMoney.length() <= 0) {
            binding.customerContent.ysyf.setVisibility(View.GONE);
        } else {
            binding.customerContent.gatheringMoney.setText(gatheringMoney);
            binding.customerContent.receivableMoney.setText(receivableMoney);
            binding.customerContent.imprestMoney.setText(imprestMoney);
        }
        if (contractMoney.length() <= 0 && deliNoteMoney.length() <= 0 && gatheringNoteMoney.length() <= 0) {
            binding.customerContent.qysj.setVisibility(View.GONE);
        } else {
            binding.customerContent.contractMoney.setText(contractMoney);
            binding.customerContent.qysjJhfh.setText(deliNoteMoney);
            binding.customerContent.qysjJhhk.setText(gatheringNoteMoney);
        }// 签约数据

        // 最新跟进事项

        String followUp = mPage.getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam()).getJSONObject("tm").getString("fl");
        // "fl" is split as "prefix:id1,id2,…"; for example, "x:5,9" gives a count of 2, and id "5"
        // is looked up in tm._o. Without a part after the colon, the follow-up views keep their
        // earlier text.
        if (followUp.split(":").length > 1) {
            binding.customerContent.gdSjx.setText("" + followUp.split(":")[1].split(",").length);
            String gd_id = followUp.split(":")[1].split(",")[0];
            JSONObject followUpItem = mPage.getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam()).getJSONObject("tm").getJSONObject("_o").getJSONObject(gd_id);
            // "tm" holds seconds, so it is multiplied by 1000 to get milliseconds and then
            // formatted in the device's default time zone.
            binding.customerContent.gdDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(followUpItem.getLong("tm") * 1000L)));
            binding.customerContent.gdContent.setText(followUpItem.getString("nr"));
        }


        binding.customerContent.timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timeline reuses this activity's intent, so it receives the same parameters,
                // including "_id".
                startActivity(getIntent().setClass(View_CustomerActivity.this, TimeLineActivity.class));
            }
        });


        AutoNewLineLayout anlTags = binding.customerContent.anlTags;
        // Each layout is emptied before it is refilled, because initView runs on every resume and
        // rows would otherwise repeat.
        anlTags.removeAllViews();
        JSONObject fs = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_customer").getJSONObject("fs");
        // Every customer key that starts with "ext_" becomes a tag whose label is fs.<key>.cn
        // followed by a colon.
        JSONArray a_exts = customer.names();

        for (int i = 0; i < a_exts.length(); i++) {
            String names = a_exts.getString(i);

            if (names.startsWith("ext_")) {
                autoNewLineLayoutAddView(anlTags,
                        fs.getJSONObject(a_exts.getString(i)).getString("cn") + ":", customer.getString(a_exts.getString(i)));

            }
        }


        AutoNewLineLayout anlJbxx = binding.customerContent.anlJbxx; // 基本信息
        anlJbxx.removeAllViews();
        autoNewLineLayoutAddView(anlJbxx, "助记简称", customer.getString("m_name"));
        autoNewLineLayoutAddView(anlJbxx, "种类", customer.getString("type"));
        autoNewLineLayoutAddView(anlJbxx, "编号", customer.getString("sn"));
        autoNewLineLayoutAddView(anlJbxx, "行业", customer.getString("industry"));
        autoNewLineLayoutAddView(anlJbxx, "人员规模", customer.getString("employees"));
        autoNewLineLayoutAddView(anlJbxx, "来源", customer.getString("cu_from"));
        autoNewLineLayoutAddView(anlJbxx, "公司简介", customer.getString("info"));
        autoNewLineLayoutAddView(anlJbxx, "上级客户", customer.getString("uid"));
        autoNewLineLayoutAddView(anlJbxx, "首次签约", customer.getString("qydate"));
        autoNewLineLayoutAddView(anlJbxx, "关系等级", customer.getString("rala_rating"));
        autoNewLineLayoutAddView(anlJbxx, "阶段", customer.getString("cu_status"));
        autoNewLineLayoutAddView(anlJbxx, "信用等级", customer.getString("creditrating"));
        autoNewLineLayoutAddView(anlJbxx, "备注", customer.getString("cu_remark"));


        AutoNewLineLayout anlLxr = binding.customerContent.anlLxr; // 联系人
        anlLxr.removeAllViews();
        // The contact "fl" uses the same "prefix:ids" form; each id is looked up in d.ds.<id>._d
        // and adds its non-empty fields as rows.
        String contactFl = mPage.getJSONObject(pagePara.getPagename()).getJSONObject(pagePara.getParam()).getJSONObject("contact").getString("fl");
        if (contactFl.split(":").length > 1) {
            String[] contactIds = contactFl.split(":")[1].split(",");
            for (String contactId : contactIds) {
                JSONObject contact = DsClass.getInst().d.getJSONObject("ds").getJSONObject(contactId).getJSONObject("_d");
                autoNewLineLayoutAddView(anlLxr, "", contact.getString("name"));
                autoNewLineLayoutAddView(anlLxr, "手机", contact.getString("mphone"));
                autoNewLineLayoutAddView(anlLxr, "电话", contact.getString("phone"));
                autoNewLineLayoutAddView(anlLxr, "邮箱", contact.getString("email"));
                autoNewLineLayoutAddView(anlLxr, "QQ", "");
                autoNewLineLayoutAddView(anlLxr, "微信", contact.getString("weixin"));
            }
        }


        AutoNewLineLayout anlAddr = binding.customerContent.anlAddr; // 地址信息
        anlAddr.removeAllViews();
        autoNewLineLayoutAddView(anlAddr, "国家或地区", customer.getString("country"));
        autoNewLineLayoutAddView(anlAddr, "邮编", customer.getString("pst"));
        autoNewLineLayoutAddView(anlAddr, "电话", customer.getString("tel"));
        autoNewLineLayoutAddView(anlAddr, "传真", customer.getString("fax"));
        autoNewLineLayoutAddView(anlAddr, "省份", customer.getString("state"));
        autoNewLineLayoutAddView(anlAddr, "城市", customer.getString("city"));
        autoNewLineLayoutAddView(anlAddr, "区域", customer.getString("district"));
        autoNewLineLayoutAddView(anlAddr, "地址", customer.getString("address"));

        AutoNewLineLayout anlWeb = binding.customerContent.anlWeb; // 网址
        anlWeb.removeAllViews();
        autoNewLineLayoutAddView(anlWeb, "网址", customer.getString("web"));


    }

    /**
     * Rows with an empty value are skipped, so a label never appears on its own; the label itself
     * may be empty, as it is for a contact's name.
     */
    private void autoNewLineLayoutAddView(AutoNewLineLayout anlAddr, String text1, String text2) {
        if (text2.length() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(com.pelsazo.hyquick.R.layout.autonewlinelayout_view, null);
        TextView tv1 = (TextView) v.findViewById(com.pelsazo.hyquick.R.id.text1);
        TextView tv2 = (TextView) v.findViewById(com.tencent.wwapi.R.id.text2);
        tv1.setText(text1);
        tv2.setText(text2);
        anlAddr.addView(v);
    }


    @Override
    public void onResumeEx() throws Exception {
        // When the activity's parameters differ from those read last, the id is read and written
        // again before loading.
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {
            initPage();
        }
        apiloadStatus = DsClass.getInst().getWinResumeALS(this);
        // Status 1 or 3 means fresh data must be fetched first; any other status renders from the
        // data already cached.
        if (apiloadStatus == 1 | apiloadStatus == 3) {
            // 初次调用  重新获得数据 用来填充页面  需要注意 切换页面等
            initData();
        } else {
            initView();
        }
    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }
}
