/*
 * Decides on creation whether to show this screen or redirect away from it. It does this by
 * loading the setup list and checking the first entry. If that entry has a non-empty "r" object,
 * its setup_id is kept, the toolbar gets its title and the two buttons are shown. If the list is
 * empty, "r" is not an object or "r" is empty, the matrixlist1 page is opened and this activity
 * finishes. A failure carrying the first-use message does the same. setup_id starts as "", so the
 * edit button sends an empty setup_id until a qualifying load has set it.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityYangyuTishiBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.df;

public class YangyuTishiActivity extends ActCompat {
    ActivityYangyuTishiBinding v;
    ListToolbarView bar;
    String setup_id = "";

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // initUI must run before initData, because the load callback calls bar.setTitle and bar is
        // only created in initUI.
        v = DataBindingUtil.setContentView(this, R.layout.activity_yangyu_tishi);
        initUI();
        initData();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
    }

    private void initUI() {
        // The title starts empty and is filled only when the loaded data qualifies.
        bar = new ListToolbarView(this, v.viewToolbar, "");
        df.setOnClick(v.bianjifangan, new Func0() {
            @Override
            public void run() throws Exception {
                // con_id and cu_id are always passed empty; setup_id is whatever the last
                // successful load stored, or "".
                PageManage.liushuixian.go(YangyuTishiActivity.this, "con_id=&cu_id=&setup_id=" + setup_id);
            }
        });

        df.setOnClick(v.chongbianjifangan, new Func0() {
            @Override
            public void run() throws Exception {
                try {
                    JSONObject msg = new JSONObject()
                            .put("message", "重置跟单周期会使之前设定好的方案恢复默认，如果确定请点击“确定”后继续。")
                            .put("title", "警告：");
                    // matrixlist1 is opened from the dialog's callback rather than directly on
                    // tap, so the warning text is shown before any navigation.
                    DsClass.getInst().godialog(YangyuTishiActivity.this, "dia_message", msg, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject data) throws Exception {
                            PageManage.matrixlist1.go(YangyuTishiActivity.this, "con_id=&cu_id=");
                        }
                    });


                } catch (Exception e) {
                    // Any failure building the message or opening the dialog is only printed, and
                    // the tap has no further effect.
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData() {
        apiDS.funSetuplist().ok(new Function1<JSONArray, Unit>() {
            @Override
            public Unit invoke(final JSONArray jsonArray) {
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        try {
                            if (jsonArray.length() > 0) {
                                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // get("r") throws when the key is missing. The outer catch then
                                // only prints, so the screen stays without a title and there is no
                                // redirect. An "r" that is an array or a string takes the redirect
                                // branch.
                                if (jsonObject.get("r") instanceof JSONObject && jsonObject.getJSONObject("r").length() > 0) {
                                    df.runOnUi(new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            try {
                                                // A missing setup_id throws here, and the catch then
                                                // skips the title and both visibility changes, not
                                                // just the assignment.
                                                setup_id = jsonObject.getString("setup_id");
                                                bar.setTitle("养鱼方案");
                                                v.bianjifangan.setVisibility(View.VISIBLE);
                                                v.chongbianjifangan.setVisibility(View.VISIBLE);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }
                                    });
                                } else {
                                    PageManage.matrixlist1.go(YangyuTishiActivity.this, "con_id=&cu_id=");
                                    // finish follows the redirect so this screen is not left under
                                    // the list page.
                                    finish();
                                }
                            } else {
                                PageManage.matrixlist1.go(YangyuTishiActivity.this, "con_id=&cu_id=");
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                String msg = throwable.getMessage();
                // Only this exact message triggers the redirect; any other failure is ignored and
                // leaves the screen as it is.
                if ("第一次启用，请输入跟单周期！".equals(msg)) {
                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            try {
                                PageManage.matrixlist1.go(YangyuTishiActivity.this, "con_id=&cu_id=");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                            return null;
                        }
                    });
                }
                return null;
            }
        });

    }
}
