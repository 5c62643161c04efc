/*
 * Shows a company record, passed in as JSON text in the intent extra "data", as a list of labelled
 * rows, and can upload that record. onCreateEx runs initUI and then initData, which parses the
 * extra and posts it to mHandler as a SHOWDATA message. The handler stores the object in myJsonObj
 * and calls getListData, which turns each known key into one row of infoList and refreshes the
 * adapter. The upload button sends myJsonObj with the "cu_id" extra, so it depends on that message
 * having already been handled.
 */
package com.pelsazo.ds.activity.qixinbao;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.apiDS;
import com.pelsazo.hyquick.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class CompanyInfoActivity extends ActCompat implements View.OnClickListener {

    private TextView txt_title;
    private ListView listView;

    private TextView bt_back, bt_upload;

    private ComPanyInfoAdapter infoAdapter;

    private JSONObject myJsonObj;

    /**
     * Message code for the parsed company JSON; the handler ignores any other code.
     */
    final int SHOWDATA = 1;

    /**
     * Row strings shared with infoAdapter; getListData clears and refills this same list instance.
     */
    private ArrayList<String> infoList = new ArrayList<String>();

    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_company_info);

        // initUI must run first because initData attaches the adapter to listView.
        initUI();
        initData();
    }

    /**
     * Built from a field initializer, so it uses the looper of the thread that constructs the
     * activity; returning false lets Handler's own handleMessage run too.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWDATA:
                    // A message whose obj is not a JSONObject leaves myJsonObj and the list
                    // unchanged.
                    if (msg.obj instanceof JSONObject) {
                        myJsonObj = (JSONObject) msg.obj;
                        getListData();
                    }
                    break;
            }

            return false;
        }

    });

    private void initUI() {
        this.txt_title = (TextView) findViewById(R.id.cominfo_title);
        listView = (ListView) findViewById(R.id.cominfo_listview);

        // Removes the divider lines between rows.
        listView.setDivider(null);

        bt_back = (TextView) findViewById(R.id.cominfo_back);
        bt_upload = (TextView) findViewById(R.id.cominfo_upload);

        bt_back.setOnClickListener(this);
        bt_upload.setOnClickListener(this);
    }

    private void initData() {

        // The adapter receives infoList itself, so later edits to infoList are what it displays.
        infoAdapter = new ComPanyInfoAdapter(this, infoList);
        listView.setAdapter(infoAdapter);

        JSONObject data;
        try {
            // Only JSONException is caught here; when parsing fails nothing is posted, myJsonObj
            // stays null and the list stays empty.
            data = new JSONObject(getIntent().getExtras().get("data").toString());
            // Rows are filled when the message is handled, which is after onCreateEx returns.
            mHandler.sendMessage(mHandler.obtainMessage(SHOWDATA, data));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getListData() {
        try {
            // Clearing first keeps repeated calls from adding the same rows twice.
            infoList.clear();

            String str = "";

            // Rows appear in the JSONObject's key iteration order, not in the order of the cases
            // below.
            for (Iterator it = myJsonObj.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                // Reset for each key, so a key with no case adds no row.
                str = "";

                switch (key) {

                    case "type":
                        // A value of 1 gives 个人 and any other number gives 公司; a value that is not
                        // numeric throws, and control goes to the catch below.
                        if (1 == myJsonObj.getInt(key)) {
                            str = "法人类型:" + "个人";
                        } else {
                            str = "法人类型:" + "公司";
                        }
                        break;
                    case "updatetime":
                        // The value is read as epoch milliseconds and formatted by getStrTime.
                        str = "更新时间:" + getStrTime(myJsonObj.getLong(key));
                        break;
                    case "percentileScore":
                        str = "公司评分(万分制):" + myJsonObj.getString(key);
                        break;
                    case "categoryScore":
                        str = "行业评分(万分制):" + myJsonObj.getString(key);
                        break;
                    case "orgNumber":
                        str = "组织机构代码:" + myJsonObj.getString(key);
                        break;
                    case "regNumber":
                        str = "注册号:" + myJsonObj.getString(key);
                        break;
                    case "legalPersonName":
                        str = "法人:" + myJsonObj.getString(key);
                        break;
                    case "industry":
                        str = "行业:" + myJsonObj.getString(key);
                        break;
                    case "regCapital":
                        str = "注册资金:" + myJsonObj.getString(key);
                        break;
                    case "actualCapital":
                        str = "实收注册资金:" + myJsonObj.getString(key);
                        break;
                    case "regStatus":
                        str = "经营状态:" + myJsonObj.getString(key);
                        break;
                    case "name":
                        // The company name also becomes the screen title.
                        txt_title.setText(myJsonObj.getString(key));
                        str = "企业名称:" + myJsonObj.getString(key);
                        break;
                    case "companyOrgType":
                        str = "公司类型:" + myJsonObj.getString(key);
                        break;
                    case "estiblishTime":
                        str = "成立时间:" + getStrTime(myJsonObj.getLong(key));
                        break;
                    case "regLocation":
                        str = "注册地址:" + myJsonObj.getString(key);
                        break;
                    case "businessScope":
                        str = "经营范围:" + myJsonObj.getString(key);
                        break;
                    case "approvedTime":
                        str = "核准时间:" + getStrTime(myJsonObj.getLong(key));
                        break;
                    case "regInstitute":
                        str = "登记机关:" + myJsonObj.getString(key);
                        break;
                    case "orgApprovedInstitute":
                        str = "核准机构:" + myJsonObj.getString(key);
                        break;
                    case "base":
                        str = "省份简写:" + myJsonObj.getString(key);
                        break;
                    default:
                        break;

                }

                // Only keys matched by a case produce a row.
                if (str.length() > 0) {
                    infoList.add(str);
                }
            }

            infoAdapter.updateData(infoList);
        } catch (Exception ex) {
            ex.printStackTrace();
            infoAdapter.updateData(infoList);
            Toast.makeText(CompanyInfoActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    // 时间转换
    public static String getStrTime(Long cc_time) {
        String re_StrTime = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));

        return re_StrTime;
    }

    @Override
    public void onClick(View v) {
        // The back control closes the screen and the upload control posts the record.
        if (v == bt_back) {
            this.finish();
        } else if (v == bt_upload) {

            getMyJsonStr().length();

            //上传数据
            apiDS.postTianyancha(getIntent().getExtras().get("cu_id").toString(), myJsonObj).ok((jo)->{

                jo.toString();
                // optString returns an empty string when "err" is absent, so only a non-empty err
                // counts as a failure.
                if(jo.optString("err").length()>0){

                    Toast.makeText(CompanyInfoActivity.this, jo.optString("err"), Toast.LENGTH_SHORT).show();
                }else{

                    Toast.makeText(CompanyInfoActivity.this, "上传成功,请刷新查看", Toast.LENGTH_SHORT).show();
                }
                CompanyInfoActivity.this.finish();

                return null;
            });

        }

    }

    /**
     * Returns myJsonObj as text, or an empty string when it is null because the exception is
     * caught.
     */
    private String getMyJsonStr() {
        String str = "";

        try {
            str = myJsonObj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return str;
    }

    /**
     * Nothing needs refreshing on resume.
     */
    @Override
    public void onResumeEx() {
    }

}
