/*
 * Lets the user pick a customer pool, a batch size and a message template, then fetches the
 * matching customers and passes them to the EffectFile singleton. initUI binds the views and
 * listeners, and initData fills in the saved template and the pool labels built from server
 * config. onClick keeps the chosen size in limitStr. On start it maps the checked radio button to
 * flagStr, saves the template, and calls apiDS.funGetEffectList. The success callback posts the
 * array to mHandler, which stores it and then either asks for overlay permission or shows
 * ActionTipView.
 */
package com.pelsazo.ds.activity.batchaction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityCreatBatchBinding;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import rxaa.df.ActCompat;

public class CreatBatchActivity extends ActCompat implements View.OnClickListener, View.OnTouchListener {

    Button bt_start;
    TextView bt_5, bt_10, bt_20, bt_50;
    EditText myEdit;
    RadioButton radiogj, radiowgj,radioType3,radioType4;

    ListToolbarView bar;

    ActivityCreatBatchBinding binding;

    SharedPreferences sp;

    /**
     * Batch size sent to funGetEffectList; it starts at "5" to match bt_5, which initData shows as
     * already selected.
     */
    String limitStr = "5";
    /**
     * Picks the template slot: "1" stores the text as the SMS template, anything else as the share
     * template; it is also appended to the user id to build the SharedPreferences key.
     */
    String typeStr = "2";
    /**
     * Pool code "1" to "4" sent with the request; onClick recomputes it from the radio buttons on
     * every start.
     */
    String flagStr = "2";

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The layout must be inflated before initUI calls findViewById and before initData uses
        // the binding.
        binding=DataBindingUtil.setContentView(this, R.layout.activity_creat_batch);
        initUI();
        initData();
    }

    private void initUI() {

        PermissionUtil.askForPermission(this);

        myEdit = (EditText) findViewById(R.id.batch_edit);
        radiogj = (RadioButton) findViewById(R.id.batch_radio_genjin);
        radiowgj = (RadioButton) findViewById(R.id.batch_radio_wgenjin);
        radioType3=(RadioButton) findViewById(R.id.batch_radio_type3);
        radioType4=(RadioButton) findViewById(R.id.batch_radio_type4);
        bt_5 = (TextView) findViewById(R.id.batch_bt_5);
        bt_10 = (TextView) findViewById(R.id.batch_bt_10);
        bt_20 = (TextView) findViewById(R.id.batch_bt_20);
        bt_50 = (TextView) findViewById(R.id.batch_bt_50);
        bt_start = (Button) findViewById(R.id.batch_start);

        bt_5.setOnClickListener(this);
        bt_10.setOnClickListener(this);
        bt_20.setOnClickListener(this);
        bt_50.setOnClickListener(this);
        bt_start.setOnClickListener(this);
        // The touch listener lets the template field scroll inside its scrolling parent; see
        // onTouch.
        myEdit.setOnTouchListener(this);
    }

    private void initData() {
        binding.smslog.setText("");
        sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        getIntent().getExtras();

        // Initial selection matches the field defaults: size 5 (disabled means selected) and the
        // "not followed up" pool, which is flag "2".
        bt_5.setEnabled(false);
        radiowgj.setChecked(true);
        binding.batchTishi.setText(getString(R.string.batch_wxts));
        // Restores this user's last template for this slot, falling back to a greeting whose {姓名}
        // placeholder EffectFile later replaces with each customer's name.
        myEdit.setText(sp.getString(((UserInfo) cfg.getUser().getDat()).getUid() + typeStr, "{姓名},您好"));


        bar = new ListToolbarView(this, binding.viewToolbar, "批量影响");

        // Fallbacks used if the config path is missing; the lookups run in order, so if min is
        // read and max then throws, min comes from config while max and upday keep their defaults.
        String min = "3";
        String max = "10";
        String upday = "365";
        try {
            min = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("custpool").getString("min");
            max = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("custpool").getString("max");
            upday = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("custpool").getString("upday");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The labels embed the config values; with the defaults the first label shows the range 3
        // to 10 days.
        String genjinLabel = "培养池：最近有跟进(" + min + "天＜最后跟进＜" + max + "天)";
        String wgenjinLabel = "培养池：最近未跟进(最近跟进＞" + max + "天)";
        String type3Label = "培养池：从未批量影响(" + upday + "天内更新的客户)";
        String type4Label = "培养池：从未批量影响(" + upday + "天前更新的客户)";

        binding.batchRadioGenjin.setText(genjinLabel);
        binding.batchRadioWgenjin.setText(wgenjinLabel);
        binding.batchRadioType3.setText(type3Label);
        binding.batchRadioType4.setText(type4Label);
    }

    @Override
    public void onClick(View v) {


        // The four size buttons act as one radio group: resetBt re-enables them all, then the
        // chosen one is disabled and greyed to mark it as selected.
        switch (v.getId()) {
            case R.id.batch_bt_5:
                limitStr = "5";
                resetBt();
                bt_5.setEnabled(false);
                bt_5.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                break;
            case R.id.batch_bt_10:
                limitStr = "10";
                resetBt();
                bt_10.setEnabled(false);
                bt_10.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                break;
            case R.id.batch_bt_20:
                limitStr = "20";
                resetBt();
                bt_20.setEnabled(false);
                bt_20.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                break;
            case R.id.batch_bt_50:
                limitStr = "50";
                resetBt();
                bt_50.setEnabled(false);
                bt_50.setBackgroundResource(R.drawable.rectangle_bg_grey_grey);
                break;
            case R.id.batch_start:


                // "1" is the fallback when only radiogj is checked; otherwise the first checked of
                // wgj, type3 or type4 gives "2", "3" or "4".
                flagStr = "1";
                if (radiowgj.isChecked()){
                    flagStr = "2";
                }else if (radioType3.isChecked()){
                    flagStr="3";
                }else if(radioType4.isChecked()){
                    flagStr="4";
                }

                // The template must reach EffectFile before the results arrive, because the
                // per-position text getters read it then.
                if (typeStr.equals("1")) {
                    EffectFile.getData().setSmsShareText(myEdit.getText().toString());
                } else {
                    EffectFile.getData().setShareText(myEdit.getText().toString());
                }

                // commit writes synchronously, so the template is on disk before the request
                // starts.
                sp.edit().putString(((UserInfo) cfg.getUser().getDat()).getUid() + typeStr, myEdit.getText().toString()).commit();


                // Sends the raw template, the pool flag and the size; the success callback runs
                // the result through mHandler instead of touching the UI inside the callback.
                apiDS.funGetEffectList(myEdit.getText().toString(), flagStr, limitStr).ok(new Function1<JSONArray, Unit>() {
                    @Override
                    public Unit invoke(JSONArray jsonArray) {

                        mHandler.sendMessage(mHandler.obtainMessage(GETEFFECTSU, jsonArray));

                        return null;
                    }
                }).failed(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        return null;
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Returns all four size buttons to the unselected look before onClick marks one.
     */
    private void resetBt() {
        bt_5.setEnabled(true);
        bt_10.setEnabled(true);
        bt_20.setEnabled(true);
        bt_50.setEnabled(true);

        bt_5.setBackgroundResource(R.drawable.rectangle_bg_grey1);
        bt_10.setBackgroundResource(R.drawable.rectangle_bg_grey1);
        bt_20.setBackgroundResource(R.drawable.rectangle_bg_grey1);
        bt_50.setBackgroundResource(R.drawable.rectangle_bg_grey1);
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, @Nullable Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // For request code 1 on API 23 and later, a toast is shown if overlay permission is still
        // not granted; other codes only reach the superclass.
        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(this, getString(R.string.xuanfukang_qx), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    /**
     * Message code that carries the fetched JSONArray to mHandler.
     */
    final int GETEFFECTSU = 10;
   /**
    * Handles the fetched list on the thread that created the activity. It replaces EffectFile's
    * list, then opens this package's overlay-permission settings on API 23+ if overlay drawing is
    * not yet allowed; otherwise it shows ActionTipView.
    */
   Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GETEFFECTSU:
                    EffectFile.getData().setEffectList((JSONArray) msg.obj);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(CreatBatchActivity.this)) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }else{
                                new ActionTipView(CreatBatchActivity.this).show();
                            }
                        } else {
                            new ActionTipView(CreatBatchActivity.this).show();
                        }
                    }catch (Exception e){

                    }

                    break;


            }
            return false;
        }
    });

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.batch_edit) {
            // 触摸的是EditText并且当前EditText可以滚动则将事件交给EditText处理；否则将事件交给父元素处理
            if (canVerticalScroll(myEdit)) {
                // Stops the parent from stealing the drag while the text can scroll, and on
                // ACTION_UP hands interception back to it.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself, for cursor and focus.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Example: content height 500 and visible height 300 give a difference of 200, so 0 < 199
        // is true at the top; if the content fits, the difference is zero or negative and the
        // result is false.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


}
