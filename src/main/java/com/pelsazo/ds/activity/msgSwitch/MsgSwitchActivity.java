/*
 * Manages one checkable switch that is kept in step with a server-side message setting. onCreateEx
 * reads the page parameters, binds the layout, builds the toolbar, attaches the click listener and
 * then calls initData to load the current value from the server. Each click sends "1" or "0"
 * through api.setMsgSwitch, depending on the checked state at that moment. A successful reply that
 * carries "msgSwitch" overrides the local state. A failed request puts the switch back to where it
 * was before the tap.
 */
package com.pelsazo.ds.activity.msgSwitch;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityMsgSwitchBinding;
import com.pelsazo.zzbplus.model.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class MsgSwitchActivity extends ActCompat {
    /**
     * Kept as a field so that the asynchronous callbacks below can still reach the switch after
     * onCreateEx has returned.
     */
    ActivityMsgSwitchBinding binding;
    public JSONObject pjson;
    PagePara pagePara;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        pagePara = DsClass.getActPara(this);
        // The content view has to be bound before the toolbar is built, because ListToolbarView is
        // handed binding.viewToolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_switch);
        pjson = DsClass.getActParamJson(this);
        bar = new ListToolbarView(this, binding.viewToolbar, "消息开关");

        // The checked state is read when the click happens. The later setChecked calls made from
        // the reply callbacks do not go through this click listener, so they send no further
        // request.
        binding.xiaoxikaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.xiaoxikaiguan.isChecked()) {
                    Log.e("TAG", "onCheckedChanged: 打开了-做业务处理");
                    try {
                        // The request asks for "1". On success the reply decides the final state:
                        // for example, a reply of {"msgSwitch":0} unchecks the switch even though
                        // the user has just checked it.
                        api.setMsgSwitch(DsClass.getInst().loginRes.getMessageUID(), DsClass.getInst().loginRes.getCom(), "1").hideHodianPro().ok(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                Log.e("11111111111111111111", s);
                                // If parsing fails, object stays null. A reply without the key
                                // behaves the same way: the switch keeps whatever state the user's
                                // tap left it in.
                                JSONObject object= null;
                                try {
                                    object = new JSONObject(s);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (object != null && object.has("msgSwitch")){
                                    // optInt gives 0 for a missing or non-numeric value. So every
                                    // value except 1 shows the switch as off.
                                    if (object.optInt("msgSwitch")==1){
                                        binding.xiaoxikaiguan.setChecked(true);
                                    }else {
                                        binding.xiaoxikaiguan.setChecked(false);
                                    }
                                }

                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable throwable) {

                                // Enabling failed, so the switch goes back to unchecked, which was
                                // its state before the tap.
                                binding.xiaoxikaiguan.setChecked(false);
                                Log.e("11111111111111111111", String.valueOf(throwable.getMessage()));

                                return null;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.e("TAG", "onCheckedChanged: 关闭了-做业务处理");
                    try {
                        // This is the mirror path and asks for "0". The reply is handled exactly
                        // as in the enabling branch.
                        api.setMsgSwitch(DsClass.getInst().loginRes.getMessageUID(), DsClass.getInst().loginRes.getCom(), "0").hideHodianPro().ok(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                Log.e("11111111111111111111", s);
                                JSONObject object= null;
                                try {
                                    object = new JSONObject(s);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (object != null && object.has("msgSwitch")){
                                    if (object.optInt("msgSwitch")==1){
                                        binding.xiaoxikaiguan.setChecked(true);
                                    }else {
                                        binding.xiaoxikaiguan.setChecked(false);
                                    }
                                }
                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable throwable) {
                                // Disabling failed, so the switch goes back to checked, which was
                                // its state before the tap.
                                binding.xiaoxikaiguan.setChecked(true);
                                Log.e("11111111111111111111", String.valueOf(throwable.getMessage()));
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // This runs last, once binding exists, so that the reply callback can set the switch.
        initData();
    }

    /**
     * Loads the current setting with api.getMsgSwitch and applies it using the same rule as the
     * click replies: 1 means checked, anything else means unchecked. On failure it only logs, and
     * the switch keeps the state it was given by the layout.
     */
    void initData() {
        try {
            api.getMsgSwitch(DsClass.getInst().loginRes.getMessageUID(), DsClass.getInst().loginRes.getCom()).hideHodianPro().ok(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {

                    JSONObject object= null;
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null && object.has("msgSwitch")){
                        if (object.optInt("msgSwitch")==1){
                            binding.xiaoxikaiguan.setChecked(true);
                        }else {
                            binding.xiaoxikaiguan.setChecked(false);
                        }
                    }
                    Log.e("11111111111111111111", s);
                    return null;
                }
            }).failed(new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable throwable) {
                    Log.e("11111111111111111111", String.valueOf(throwable.getMessage()));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
