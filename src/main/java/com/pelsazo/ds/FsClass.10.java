package com.pelsazo.ds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.BianjimingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChanpinmingxiBinding;
import org.json.JSONArray;
import org.json.JSONObject;
import rxaa.df.ListViewEx;

public class FsClass {

    /**
     * Fills the product-detail list from the record's field value and wires the add, scan and edit
     * buttons. dat.getD() supplies the record id (_id) and the field name (en) used for every
     * lookup and navigation parameter.
     */
    public void func_edit_chanpinmingxi(final Activity swin, ViewDataBinding bind, final ObjListItem dat) throws Exception {

        String productmx = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));


        Log.i("##debug##contract#", productmx);


        ObjFsEditChanpinmingxiBinding binding = (ObjFsEditChanpinmingxiBinding) bind;


        // Only a value marked "#json#" with content after the marker is parsed. replace strips
        // every occurrence of the marker, not just the prefix. Any other value leaves the list as
        // it was.
        if (productmx.startsWith("#json#") && productmx.replace("#json#", "").length() > 0) {
            try {

                JSONArray js_list = new JSONArray(productmx.replace("#json#", ""));

                // The list is cleared before it is refilled, so calling this again does not
                // duplicate rows.
                binding.recyclerview.removeAllViews();
                ListViewEx list = ListItemView.toList(binding.recyclerview);
                list.clear();

                for (int i = 0; i < js_list.length(); i++) {

                    JSONObject js_o = js_list.getJSONObject(i);

                    //如果产品明细中没有pic字段 从对应记录的_i中取pic
                    JSONObject tjs = DsClass.getInst().ReCallfcField(js_o.optString("_id"));
                    // Only a null or missing pic is filled, and only from a non-empty pic in the
                    // product record's _i. A failed lookup leaves the row without a picture.
                    if (js_o.isNull("pic")) {
                        try {
                            JSONObject js_temp11 = DsClass.getInst().d.optJSONObject("ds").optJSONObject(js_o.optString("_id")).optJSONObject("_i");
                            if (js_temp11 != null && !js_temp11.isNull("pic") && js_temp11.optString("pic").length() > 0) {
                                js_o.put("pic", js_temp11.optString("pic"));
                            }
                        } catch (Exception e) {
                        }
                    }


                    // A found product record overrides name, model, spec, unit and sn. Otherwise
                    // p_id_name is used, and only when pro_name is empty.
                    if (tjs.length() > 0) {
                        js_o.put("pro_name", tjs.optString("pro_name"));
                        js_o.put("model", tjs.optString("model"));
                        js_o.put("spec", tjs.optString("spec"));
                        js_o.put("unit", tjs.optString("unit"));
                        js_o.put("sn", tjs.optString("sn"));
                    } else {
                        if (js_o.optString("pro_name").length() == 0 && js_o.has("p_id_name")) {
                            js_o.put("pro_name", js_o.optString("p_id_name"));
                        }
                    }


                    // amount is rounded to the num_n session precision before the delivery and
                    // discount math reads it back.
                    js_o.put("amount", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), js_o.optString("amount")));
                    //计算未交付数量
                    try {
                        // JSONObject.put rejects NaN, and optDouble yields NaN for a missing
                        // deli_sum, so that case lands in the catch and the whole amount counts as
                        // undelivered. Example: amount 10 and deli_sum 4 give 6; with no deli_sum
                        // the result is 10.
                        double num = js_o.optDouble("amount") - (js_o.optDouble("deli_sum") + 0);

                        js_o.put("weijiaofu", num);
                    } catch (Exception e) {
                        js_o.put("weijiaofu", js_o.optDouble("amount"));
                    }
                    //处理折扣,如果折扣为空
                    double w = js_o.optDouble("un_price") * js_o.optDouble("amount");
                    if (js_o.has("zhekou") == false) {
                        // Discount is a whole-number percentage of the taxed list total. Example:
                        // un_price 50, amount 2 and tax_rate 13 give 113, so a sum of 101.7 gives
                        // 90. An existing zhekou is kept as is. A "NaN" result, as when un_price
                        // or amount is missing, becomes 100.
                        String str = String.valueOf((js_o.optDouble("sum") / (w + (w * (js_o.optDouble("tax_rate") / 100)))) * 100);
                        str = BaseUtil.decimalFormat(0, str);
                        if (str.equals("NaN")) {
                            str = "100";
                        }
                        js_o.put("zhekou", str);
                    }
                    if (js_o.has("tax_money") && js_o.optString("tax_money").length() > 0) {
                        String str = BaseUtil.decimalFormat(2, js_o.optString("tax_money"));
                        js_o.put("tax_money", str);
                        if (str.equals("NaN")) {
                            js_o.put("tax_money", js_o.optString("tax_money"));
                        }

                    }


                    //未含税价un_price
                    if (js_o.has("un_price") == false) {

                        // A row without un_price takes it from price. Both prices are formatted to
                        // the pricen decimals from the session properties.
                        js_o.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("price")));


                    } else {
                        js_o.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("un_price")));

                    }
                    //含税价un_price_tax
                    if (js_o.has("un_price_tax") && js_o.optString("un_price_tax").length() > 0) {
                        js_o.put("un_price_tax", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("un_price_tax")));

                    }
                    js_o.put("pro_name_model", js_o.optString("pro_name") + "  " + js_o.optString("model"));

                    // Each row carries the owning record id and field name.
                    js_o.put("ds_id", dat.getD().optString("_id"));
                    js_o.put("ds_id_field", dat.getD().optString("en"));
                    //根据后台设置生成js_o的zidingyi

                    if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type").optString("mode").equals("bom")) {

                        JSONObject bai = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("column");
                        JSONObject seze = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value");
                        JSONArray jia = seze.names();
                        String add = "";
                        for (int y = 0; y < jia.length(); y++) {
                            if (bai.has(jia.optString(y))) {
                                // A settings value of 1 enables a column, and keys with no
                                // matching entry in column are skipped. The shown value comes from
                                // the row's "<key>_search" field.
                                if (seze.optInt(jia.optString(y)) == 1) {
                                    add += bai.optJSONObject(jia.optString(y)).optString("dbcn") + ":" + js_o.optString(jia.optString(y) + "_search") + "  |  ";
                                }

                            }
                        }
                        // Each entry ends in "  |  ". Dropping three characters removes the last
                        // bar and leaves two trailing spaces, e.g. "Color:Red  |  Size:L  ". With
                        // no enabled column, add is empty, substring throws, and the outer catch
                        // ends the whole list build.
                        js_o.put("zidingyi", add.substring(0, add.length() - 3));

                    }

                    list.add(new ObjListItem("dingdanmingxi", false, js_o, "product", "data=" + js_o, ""));
                    //套餐明细
                    if (js_o.has("children")) {
                        JSONArray jst = js_o.getJSONArray("children");
                        for (int t = 0; t < jst.length(); t++) {
                            JSONObject js_tt = jst.getJSONObject(t);
                            //重新调整数据
                            js_tt.put("pro_name", js_tt.optString("nm"));
                            js_tt.put("pro_name_model", js_tt.optString("p_id_name") + "  " + js_tt.optString("model"));
                            js_tt.put("ds_id", dat.getD().optString("_id"));
                            // The delivered count is subtracted only when deli_sum is present;
                            // otherwise the full amount is undelivered.
                            if (js_tt.optString("deli_sum").length() > 0) {
                                double numtt = js_tt.optDouble("amount") - (js_tt.optDouble("deli_sum") + 0);
                                js_tt.put("weijiaofu", numtt);
                            } else {
                                js_tt.put("weijiaofu", js_tt.optDouble("amount"));
                            }
                            if (js_tt.has("tax_money") && js_tt.optString("tax_money").length() > 0) {
                                String str = BaseUtil.decimalFormat(2, js_tt.optString("tax_money"));
                                js_tt.put("tax_money", str);
                                if (str.equals("NaN")) {
                                    js_tt.put("tax_money", js_tt.optString("tax_money"));
                                }

                            }
                            if (js_tt.has("sum")) {
                                String str = BaseUtil.decimalFormat(2, js_tt.optString("sum"));
                                js_tt.put("sum", str);
                                if (str.equals("NaN")) {
                                    js_tt.put("sum", js_tt.optString("sum"));

                                }
                            }

list.add(new  ObjListItem("taocanmingxi", false, js_tt, "", "", ""));
                        }

                    }


                }
                // The list is refreshed once, after all parent and child rows are added.
                list.update();

            } catch (Exception ex) {
                // A parse or data error stops at the failing row, and list.update() is not called
                // for the rows added before it.
                ex.printStackTrace();


            }


        }

        //判断是不是经销商客户，如果是经销商，显示添加和扫码按钮
        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
            // Dealer sessions (dea_id > 0) add products by picking or scanning instead of using
            // the edit button.
            binding.add.setVisibility(View.VISIBLE);
            binding.saoma.setVisibility(View.VISIBLE);
            binding.layoutBianjimingxi.setVisibility(View.GONE);
            binding.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Without the moneysetup power, products can be chosen directly. With it,
                        // the record's _u.money_type must be set first; otherwise only the toast
                        // is shown.
                        if (power_class.ispow("moneysetup") == false) {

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
                }
            });
//扫码添加产品
            binding.saoma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (power_class.ispow("moneysetup") == false) {
                            // Scanning needs both CAMERA and READ_EXTERNAL_STORAGE. If either is
                            // missing, the dialog asks for both with request code 1, and nothing
                            // opens on this tap.
                            if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                    // sys=true marks the scan entry; the plain add button leaves
                                    // it out.
                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                } else {
                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                }

                            } else {
                                new android.support.v7.app.AlertDialog.Builder(swin).setTitle("权限申请").setCancelable(false).setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。").setPositiveButton("授权", (dialogInterface, i) -> {
                                    //请求相机和存储权限

                                    ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                }).setNegativeButton("关闭", (dialogInterface, i) -> {

                                }).show();
                            }


                        } else {
                            if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {

                                if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                        PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                    } else {
                                        PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                    }

                                } else {

                                    new android.support.v7.app.AlertDialog.Builder(swin).setTitle("权限申请").setCancelable(false).setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。").setPositiveButton("授权", (dialogInterface, i) -> {
                                        //请求相机和存储权限

                                        ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    }).setNegativeButton("关闭", (dialogInterface, i) -> {

                                    }).show();


                                }


                            } else {
                                Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } else {
            binding.add.setVisibility(View.GONE);
            binding.saoma.setVisibility(View.GONE);
            binding.layoutBianjimingxi.setVisibility(View.VISIBLE);
            //判断表及字段的数据是不是json格式,判断是弹窗还是页面跳转,判断字段明细是不是#json#
            //标准录入明细， 特殊录入明细
            if (DsClass.getInst().dshas_i(dat.getD().optString("_id")) && DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en")).replace("#json#", "").length() > 0) {


                if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                    binding.bianjimingxi.setText(DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optString("name"));
                    binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            gotoselectproduct(swin, dat);


                        }
                    });


                } else {

                    binding.bianjimingxi.setText("编辑明细");
                    binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                            builder.setTitle("编辑订单明细");
                            // The parent is null because the dialog provides the container through
                            // setView.
                            View bianjimingxi = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.bianjimingxi, null);
                            BianjimingxiBinding bj = DataBindingUtil.bind(bianjimingxi);
                            builder.setView(bianjimingxi);
                            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//dialog消失
                                }
                            });
                            android.app.AlertDialog ald = builder.show();

                            //编辑弹窗
                            bj.teshufangshi.setVisibility(View.GONE);
                            Log.e("11111111111111", dat.toString());
                            biaozhunfangshi(ald, bj, swin, dat);


                        }
                    });
                }

            } else if (DsClass.getInst().dshas_i(dat.getD().optString("_id")) && DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                //页面跳转

                binding.bianjimingxi.setText(DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optString("name"));
                binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (power_class.ispow("moneysetup") == false) {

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
                                        try {
                                            JSONObject tempbn = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                            // In setmeal mode a customer (cu_id) must be set on
                                            // the record first, and the return skips navigation. A
                                            // failure while reading this configuration is only
                                            // logged, and navigation goes ahead.
                                            if (tempbn.has("mode") && tempbn.optString("mode").equals("setmeal")) {
                                                JSONObject tempb = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");
                                                if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("cu_id").length() > 0) {
                                                } else {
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else {
                binding.bianjimingxi.setText("编辑明细");
                binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                        builder.setTitle("编辑订单明细");
                        View bianjimingxi = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.bianjimingxi, null);
                        BianjimingxiBinding bj = DataBindingUtil.bind(bianjimingxi);
                        builder.setView(bianjimingxi);
                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//dialog消失
                            }
                        });
                        android.app.AlertDialog ald = builder.show();
                        //编辑弹窗
                        biaozhunfangshi(ald, bj, swin, dat);
                        teshufangshi(ald, bj, swin, dat);
                    }
                });
            }
        }


    }

}
