package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.databinding.BianjimingxiBinding;
import com.pelsazo.hyquick.databinding.BianjimingxiBtnBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowCaigoumingxiBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

/**
 * Builds the buttons of the add-detail dialog and renders a field's stored detail rows.
 */
public class FsClass {

    //是否展示备注
    private boolean beizhu;


    //跳转到选择产品
    private void gotoselectproduct(Activity swin, ObjListItem dat) {
        // Opens product selection for this field, using the same dealer and money_type gates as
        // the dialog buttons. Any failure is only printed.
        try {
            if (!power_class.ispow("moneysetup")) {
                // A dealer session (dealer.dea_id > 0) uses the dealer selection page. A missing
                // dealer or dea_id 0 uses the normal one.
                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                } else {
                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                }
            } else {
                    // With moneysetup, a non-empty money_type is required before products can be
                    // picked; otherwise only the toast is shown.
                    if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                            PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                        } else {
                            PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                        }
                    } else {
                        Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the special-mode area from the server's list of edit types, one button per url entry.
     * An empty list hides the whole special section.
     */
    private void teshufangshi(android.app.AlertDialog alert, BianjimingxiBinding inflate, Activity swin, ObjListItem dat) {
        inflate.anlTeshu.removeAllViews();
        // The _id must contain a "|"; the parts before and after it become the two request
        // arguments, so "a|b" sends "a" and "b". Without a "|", indexing [1] throws before any
        // request is made.
        apiDS.getmingxiEditTypes(dat.getD().optString("_id").split("\\|")[0], dat.getD().optString("_id").split("\\|")[1]).activity(swin).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(final JSONObject json) {
                final JSONArray url = json.optJSONArray("url");
                if (url.length() > 0) {
                    {// 特殊模式
                        for (int i = 0; i < url.length(); i++) {
                            BianjimingxiBtnBinding btn = DataBindingUtil.bind(LayoutInflater.from(swin.getBaseContext()).inflate(com.pelsazo.hyquick.R.layout.bianjimingxi_btn, null));
                            btn.btn.setText(url.optJSONObject(i).optString("name"));
                            btn.btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject add = new JSONObject();
                                    try {
                                        add.put("zidingyi", true);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    for (int j = 0; j < url.length(); j++) {
                                        // Entries are matched by button text, not by index. If two
                                        // url entries share a name, the later one's puts overwrite
                                        // the earlier, so the last match wins.
                                        if (url.optJSONObject(j).optString("name").equals(btn.btn.getText())) {
                                            try {
                                                add.put("column", url.optJSONObject(j).optJSONObject("column"));
                                                add.put("url", new JSONArray().put(url.optJSONObject(j)));
                                                if (url.optJSONObject(j).optJSONObject("type").optString("mode").equals("board")) {
                                                    // "board" takes the cfgkey-th element of
                                                    // settings.board.value, while "bom" takes the whole
                                                    // settings.bom object. Any other mode stores no
                                                    // "settings" key.
                                                    add.put("settings", json.optJSONObject("settings").optJSONObject(url.optJSONObject(j).optJSONObject("type").optString("mode")).optJSONArray("value").optJSONObject(url.optJSONObject(j).optJSONObject("type").optInt("cfgkey")));
                                                } else if (url.optJSONObject(j).optJSONObject("type").optString("mode").equals("bom")) {
                                                    add.put("settings", json.optJSONObject("settings").optJSONObject(url.optJSONObject(j).optJSONObject("type").optString("mode")));
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    try {
                                        // Make sure an _i object exists under this ds entry before
                                        // contractTanChuang is stored in it.
                                        if (!DsClass.getInst().dshas_i(dat.getD().optString("_id"))) {
                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).put("_i", new JSONObject());
                                        }
                                        // Without moneysetup, go straight to selection. With it,
                                        // money_type must already be set on _u, and only then is
                                        // the choice stored and navigation done.
                                        if (!power_class.ispow("moneysetup")) {
                                            DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                                DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                                } else {
                                                    try {
                                                        // In this non-dealer branch, a "setmeal" choice also
                                                        // needs a non-empty cu_id. The return then skips
                                                        // navigation, the MING_XI_TYPE update and
                                                        // alert.dismiss(), so the dialog stays open.
                                                        JSONObject type = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                                        if (type.has("mode") && type.optString("mode").equals("setmeal")) {
                                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");

                                                            if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("cu_id").length() <= 0) {
                                                                Toast.makeText(swin, "请先确定客户，再录入产品明细。确定完后 客户不允许修改", Toast.LENGTH_LONG).show();
                                                                return;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                                }
                                            } else {
                                                Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    // This runs after the navigation branch and reads whatever
                                    // contractTanChuang is stored. If this click stored none (the
                                    // money_type toast path), a value from an earlier choice may
                                    // be used.
                                    try {
                                        JSONObject str_contractTanChuang = new JSONObject();
                                        if (DsClass.getInst().dshas_i(dat.getD().optString("_id"))) {
                                            if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                                                // When nothing custom is stored, MING_XI_TYPE is set
                                                // to an empty object. This object is the stored type
                                                // itself, so the put below also changes it inside
                                                // contractTanChuang.
                                                str_contractTanChuang = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                                if (str_contractTanChuang.optString("mode").equals("bom")) {
                                                    str_contractTanChuang.put("isAllowRepeated", DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optString("isAllowRepeated"));
                                                }
                                            }
                                        }
                                        if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).has("_u")) {
                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("MING_XI_TYPE", str_contractTanChuang);
                                        }
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                    // The dialog closes on every path except the setmeal early
                                    // return above.
                                    alert.dismiss();
                                }
                            });
                            inflate.anlTeshu.addView(btn.getRoot());
                        }
                    }
                } else {
                    inflate.teshufangshi.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }


    /**
     * Fills the standard-mode area with the three fixed actions. Each one navigates (or warns),
     * then marks the choice as non-custom and closes the dialog.
     */
    private void biaozhunfangshi(android.app.AlertDialog alert, BianjimingxiBinding inflate, Activity swin, ObjListItem dat) {
        inflate.anlBiaozhun.removeAllViews();
        String[] chuangyigecaozuo = {"查询", "扫码", "逐级速建"};

        for (String str : chuangyigecaozuo) {
            BianjimingxiBtnBinding btn1 = DataBindingUtil.bind(LayoutInflater.from(swin.getBaseContext()).inflate(com.pelsazo.hyquick.R.layout.bianjimingxi_btn, null));
            btn1.btn.setText(str);
            btn1.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch keys must match the labels in chuangyigecaozuo exactly, or a
                    // button falls through to default and only resets contractTanChuang.
                    switch (str) {
                        case "扫码":
                            try {
                                if (!power_class.ispow("moneysetup")) {
                                    //扫码 需要打开相机 先获取权限
                                    if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                            // Same target as the query button except for the added
                                            // sys=true parameter.
                                            PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                        } else {
                                            PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                        }
                                    } else {
                                        new AlertDialog.Builder(swin)
                                                .setTitle("权限申请")
                                                .setCancelable(false)
                                                .setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
                                                .setPositiveButton("授权", (dialogInterface, i) -> {
                                                    ActivityCompat.requestPermissions(swin, new String[]{
                                                            Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    }, 1);
                                                })
                                                .setNegativeButton("关闭", (dialogInterface, i) -> {
                                                })
                                                .show();
                                    }

                                } else {

                                    if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                        //扫码 需要打开相机 先获取权限
                                        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            new AlertDialog.Builder(swin)
                                                    .setTitle("权限申请")
                                                    .setCancelable(false)
                                                    .setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
                                                    .setPositiveButton("授权", (dialogInterface, i) -> {
                                                        ActivityCompat.requestPermissions(swin, new String[]{
                                                                Manifest.permission.CAMERA,
                                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        }, 1);
                                                    })
                                                    .setNegativeButton("关闭", (dialogInterface, i) -> {
                                                    })
                                                    .show();
                                        }

                                    } else {
                                        Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;
                        case "查询": {
                            try {
                                if (!power_class.ispow("moneysetup")) {
                                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                        PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                    } else {
                                        PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                    }
                                } else {
                                        if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                                        }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        // This always opens the dealer selection page, with no moneysetup or
                        // dealer check.
                        case "逐级速建":
                            try {
                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        default:
                            break;
                    }
                    // Every standard button overwrites contractTanChuang with zidingyi=false,
                    // replacing any earlier special choice. This runs even when a toast or the
                    // permission prompt was shown instead of navigating.
                    JSONObject add = new JSONObject();
                    try {
                        add.put("zidingyi", false);
                        DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    alert.dismiss();
                }
            });
            inflate.anlBiaozhun.addView(btn1.getRoot());
        }

    }



    /**
     * Renders the detail rows kept in this field's value, with a button that toggles remarks.
     */
    public void func_show_caigoumingxi(Activity swin, ViewDataBinding inflate, ObjListItem dat) throws Exception {
        //先取出field

        String f = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        // The field value must start with "#json#". What follows is parsed as a JSONArray, e.g.
        // "#json#[{...}]" gives "[{...}]". If nothing follows the marker, nothing is rendered.
        // replace removes every occurrence of the marker, not only the prefix.
        if (f.startsWith("#json#")) {
            if (!"".equals(f.replace("#json#", ""))) {

                JSONArray arr = new JSONArray(f.replace("#json#", ""));
                ObjFsShowCaigoumingxiBinding caigoumingxi = (ObjFsShowCaigoumingxiBinding) inflate;
                caigoumingxi.recyclerview.removeAllViews();// 先移除全部的 防止重复添加

                // A one-element array, so the click listener can flip the flag.
                final boolean beizhu[] = {false};
                caigoumingxi.beizhu.setText("展开备注");
                caigoumingxi.beizhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each toggle rebuilds the whole list with the new remarks flag.
                        if (beizhu[0]) {
                            beizhu[0] = false;
                            caigoumingxi.beizhu.setText("展开备注");
                            try {
                                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            beizhu[0] = true;
                            caigoumingxi.beizhu.setText("收起备注");
                            try {
                                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                // The first render starts with remarks collapsed.
                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
            }
        }
    }

    /**
     * Rebuilds the list from arr, adding product fields looked up by each row's _id.
     */
    private void addcaigoumingxi(ObjListItem dat, JSONArray arr, ObjFsShowCaigoumingxiBinding inflate, boolean beizhu) throws Exception {
        ListViewEx<ObjListItem> recyclerview = ListItemView.toList(inflate.recyclerview);
        // Cleared first, so re-rendering on a remarks toggle does not append duplicate rows.
        recyclerview.clear();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject objdat = arr.getJSONObject(i);
            // Writes go into the objects held by arr, so each render overwrites the same keys on
            // the same rows.
            objdat.put("beizhu", beizhu);

            JSONObject OBJpid = DsClass.getInst().ReCallfcField(objdat.optString("_id"));
            objdat.put("pro_name", OBJpid.optString("pro_name"));//名字
            // Remaining quantity = amount - deli_sum, e.g. 10 - 4 = 6. If either key is missing,
            // optDouble gives NaN and so does the result.
            double weijiaofu = 0;
            weijiaofu += objdat.optDouble("amount");
            weijiaofu -= objdat.optDouble("deli_sum");
            objdat.put("weijiaofu", weijiaofu);//剩余量

            objdat.optDouble("un_price");//单价
            objdat.optDouble("amount");//数量

            objdat.put("model", OBJpid.optString("model"));//型号
            objdat.put("spec", OBJpid.optString("spec"));//规格
            objdat.put("unit", OBJpid.optString("unit"));//单位
            // Each row carries the owning record id and field name.
            objdat.put("ds_id", dat.getD().optString("_id"));
            objdat.put("ds_id_field", dat.getD().optString("en"));


            recyclerview.add(new ObjListItem("caigoumingxi", false, objdat, "", "", ""));
        }

        recyclerview.update();

    }


}
