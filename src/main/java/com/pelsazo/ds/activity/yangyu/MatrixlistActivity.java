/*
 * Asks the user for a number of days and sends it with apiDS.funMatrixlist. It then fetches the
 * setup list and opens the liushuixian page for the first setup, passing the cu_id and con_id this
 * screen was opened with, and closes itself. The two requests are chained: the second starts
 * inside a runnable posted through df.runOnUi from the first one's success callback. A failure at
 * either step leaves the user on this screen with no message.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityMatrixlistBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class MatrixlistActivity extends ActCompat {

    ActivityMatrixlistBinding v;
    ListToolbarView bar;
    Button button;
    EditText mEdit;

    /**
     * Default to empty, and initData overwrites each one only when its key is present, so a
     * missing id reaches the next page as an empty value.
     */
    String cu_id = "";
    String con_id = "";


    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_matrixlist);

        initUI();
        initData();
    }

    private void initUI() {

        bar = new ListToolbarView(this, v.viewToolbar, "返回");
        mEdit = findViewById(R.id.text);
        button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btOnClick();
            }
        });
    }

    private void initData() {

        JSONObject act = DsClass.getActParamJson(this);
        try {
            if (act.has("cu_id"))
                cu_id = act.getString("cu_id");

            if (act.has("con_id"))
                con_id = act.getString("con_id");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void btOnClick() {

        // Empty or non-numeric input is rejected before any request is sent.
        if (mEdit.getText().length() <= 0) {
            df.msg("天数不能为空");
            return;
        }

        int days;
        try {
            // parseInt also rejects decimals and values beyond int range, so "1.5" or
            // "99999999999" both show the format message.
            days = Integer.parseInt(mEdit.getText().toString());
        } catch (NumberFormatException e) {
            df.msg("天数格式不正确");
            return;
        }

        // The response body is not read; only success matters before the setup list is requested.
        apiDS.funMatrixlist(days).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(final JSONObject jsonObject) {

                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        apiDS.funSetuplist().ok(new Function1<JSONArray, Unit>() {
                            @Override
                            public Unit invoke(JSONArray jsonArray) {

                                try {
                                    // Always takes setup_id from the first array element. An empty
                                    // array throws inside the try, so nothing opens and this
                                    // screen stays.
                                    PageManage.liushuixian.go(MatrixlistActivity.this, "cu_id=" + cu_id + "&con_id=" + con_id + "&setup_id=" + jsonArray.getJSONObject(0).getString("setup_id"));
                                    // finish() follows the navigation, so going back from the next
                                    // page skips this screen.
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }).failed(new Function1<Throwable, Unit>() {
                            @Override
                            public Unit invoke(Throwable throwable) {
                                return null;
                            }
                        });

                        return null;
                    }
                });


                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
    }
}
