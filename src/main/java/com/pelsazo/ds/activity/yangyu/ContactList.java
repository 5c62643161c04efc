/*
 * Lets the user pick a contact for the customer record named by the launch parameter, then opens
 * the next page with that customer and contact. initData resolves the customer id from the shared
 * data store and getContactlist fetches the contacts. The result is routed through mHandler. A
 * single contact skips the list and goes straight on, while two or more are shown as rows followed
 * by one image row. An empty result leaves the screen empty, and a failed request shows a toast.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityContactListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/***
 * 联系人列表
 */
public class ContactList extends ActCompat {

    ActivityContactListBinding binding;

    ListViewEx<ObjListItem> lve;

    ListToolbarView bar;

    String _id;

    String cu_id;

    /**
     * Message codes for mHandler: SETUPLIST carries one con_id string and SHOWLIST carries the
     * whole contact array.
     */
    final int SETUPLIST=1;
    final  int SHOWLIST=2;


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_list);
        initUI();
        initData();
    }

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "");
        bar.setTitle("选择联系人");
        lve = ListItemView.toList(binding.recyclerview);

    }
    private void initData() {
        // The launch parameter's _id keys a record under d.ds, and that record's _d.id is the
        // customer id. Any missing key throws into the catch below, which only logs, so no request
        // is sent and the list stays empty.
        JSONObject jsonObject = DsClass.getActParamJson(this);
        try {
            _id = jsonObject.getString("_id");
            JSONObject jsonObject1 = DsClass.getInst().d.getJSONObject("ds");
            JSONObject jsonObject2  = jsonObject1.getJSONObject(_id);
            JSONObject jsonObject3  = jsonObject2.getJSONObject("_d");
            cu_id = jsonObject3.getString("id");
            getContactlist(cu_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getContactlist(String cu_id) {
        apiDS.funContactlist(cu_id)
                .ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray jsonArray) {
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // More than one contact goes to the list, and exactly one opens
                                // the next page directly with its con_id. Zero contacts fall
                                // through both branches, so nothing happens.
                                if (jsonArray.length()>1) {
                                    mHandler.sendMessage(mHandler.obtainMessage(SHOWLIST, jsonArray));
                                }else if (jsonArray.length()>0){
                                    try {
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                                        String con_id = jsonObject.getString("con_id");

                                        mHandler.sendMessage(mHandler.obtainMessage(SETUPLIST,con_id));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Toast.makeText(ContactList.this, "获取联系人失败", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * The handler is built during field initialisation, so it is bound to the looper of the thread
     * constructing the activity. Returning false means Handler's own handleMessage is also called,
     * and this anonymous Handler does not override it.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SETUPLIST:
                    setuplist(msg.obj.toString());
                    break;
                case SHOWLIST:
                    if (msg.obj instanceof JSONArray){
                        try {
                            showList((JSONArray) msg.obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    default:break;
            }
            return false;
        }
    });

    private void setuplist(String con_id) {
        try {
            // Both ids are passed as a query-style string, e.g. cu_id=12&con_id=7. finish() below
            // runs even if go throws, so this screen closes either way.
            PageManage.fangan.go(this, "cu_id="+cu_id+"&con_id="+con_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private void showList(JSONArray jsonArray) throws JSONException {
        // Clearing first keeps a repeated SHOWLIST message from stacking a second copy of the
        // rows.
        lve.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Each contact's data gets the customer id added alongside its own fields.
            jsonObject.put("cu_id",cu_id);
            lve.add(new ObjListItem("yangyu_contact", false, jsonObject, "", "", ""));
        }
        // One extra row of type yangyu_img, with empty data, is appended after the contacts every
        // time the list is built.
        lve.add(new ObjListItem("yangyu_img", false, new JSONObject(), "", "", ""));
        lve.update();
    }

}
