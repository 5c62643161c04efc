/*
 * Binds a JSON array of products to selectproduct_plist rows and hands the tapped product's JSON
 * object to an optional listener. Each bind fills name and model, unit, spec, lnum, batch number,
 * serial number, remark, a currency mark, a split price, an image and a conditional
 * difference-count block. Price formatting uses pricen from the DsClass session properties, and
 * the currency mark depends on a moneysetup check in power_class. Images go through OssUpload with
 * the constructor context cast to Activity, so that context has to be an Activity.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    JSONArray list_data;
    Context context;
    /**
     * Currency text shown when the moneysetup check passes; otherwise a fixed yen sign is used.
     */
    String money_type;

    public ProductListAdapter(Context context, JSONArray datas, String m) {

        this.list_data = datas;
        this.context = context;
        money_type = m;

    }

    @Override
    public int getItemCount() {
        return list_data.length();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectproduct_plist, parent, false);
        //这个布局就是我们写的那个Item布局文件
        //创建一个ViewHolder
        ViewHolder rv = new ViewHolder(inflate);
        return rv;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject product = list_data.optJSONObject(position);
        holder.nm_model.setText(product.optString("nm") + "  " + product.optString("model"));
        holder.unit.setText(product.optString("unit"));
        holder.spec.setText(product.optString("spec"));
        holder.lnum.setText(product.optString("lnum"));


        // The separator only appears when spec is also non-empty, so the two fields read as "spec
        // |  batch".
        if (product.optString("spec").length() > 0 && product.optString("batchnum").length() > 0) {
            holder.batchnum.setText("  |  " + product.optString("batchnum"));
        } else {
            holder.batchnum.setText(product.optString("batchnum"));
        }


        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the previous row's state.
        if (product.optString("list_remark").length() > 0) {

            holder.list_remark.setText(product.optString("list_remark"));
            holder.list_remark.setVisibility(View.VISIBLE);
        } else {
            holder.list_remark.setVisibility(View.GONE);
        }


        if (power_class.ispow("moneysetup")) {
            holder.bizhong.setText(money_type);
        } else {
            holder.bizhong.setText("￥");
        }

        // Both branches format the price with pricen. When the raw price contains a dot, a result
        // such as "12.50" splits into "12" for price and ".50" for xiaoshu. Without a dot, the
        // whole formatted text goes to price and xiaoshu is cleared. Any exception, such as
        // missing session data, is printed and both price views are left unchanged.
        try {

            if(product.optString("price").indexOf(".")!=-1){
                String prices=BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), product.optString("price"));
                holder.price.setText(prices.split("\\.")[0]);
                holder.xiaoshu.setText(prices.split("\\.").length > 1 ? "."+prices.split("\\.")[1] : "");

            }else {
                String prices=BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), product.optString("price"));
                holder.price.setText(prices);
                holder.xiaoshu.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: spec "10kg", empty batchnum and sn "A1" shows "  |  A1". With spec and batchnum
        // both empty it shows just "A1". A product without an sn key clears the field.
        if (product.has("sn")) {
            if ((product.optString("spec").length() > 0 || product.optString("batchnum").length() > 0) && product.optString("sn").length() > 0)
                holder.sn.setText("  |  " + product.optString("sn"));
            else
                holder.sn.setText(product.optString("sn"));
        } else {

            holder.sn.setText("");
        }
        //显示图片

        if(product.isNull("pic")||product.optString("pic").length()<=0){
            // Used when pic is absent, JSON null or empty; otherwise OssUpload loads the picture
            // into the same view.
            holder.imageView.setImageResource(R.mipmap.qsimg);
        }else{
            OssUpload.getInstance((Activity) context).PicShow(product.optString("pic"), holder.imageView, true);
        }

        // optDouble returns NaN when liblock_item_num is missing, and NaN > 0 is false. So the
        // block is hidden in that case as well as for zero or negative counts.
        if(product.optDouble("liblock_item_num")>0){
            holder.lib_liblock_item_diff_num.setText(""+product.optString("lib_liblock_item_diff_num"));
            holder.layout_lib_liblock_item_diff_num.setVisibility(View.VISIBLE);
        }else{
            holder.layout_lib_liblock_item_diff_num.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nm_model;
        public TextView unit;
        public TextView spec;
        public TextView lnum;
        public TextView price;
        public TextView sn;
        public TextView list_remark;
        public TextView bizhong;
        public TextView xiaoshu;
        public TextView batchnum;
        public  TextView lib_liblock_item_diff_num;
        public LinearLayout layout_lib_liblock_item_diff_num;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            nm_model = (TextView) view.findViewById(R.id.nm_model);
            unit = (TextView) view.findViewById(R.id.unit);
            spec = (TextView) view.findViewById(R.id.spec);
            lnum = (TextView) view.findViewById(R.id.lnum);
            price = (TextView) view.findViewById(R.id.price);
            sn = (TextView) view.findViewById(R.id.sn);
            batchnum = (TextView) view.findViewById(R.id.batchnum);
            list_remark = (TextView) view.findViewById(R.id.list_remark);
            bizhong = (TextView) view.findViewById(R.id.bizhong);
            xiaoshu = (TextView) view.findViewById(R.id.xiaoshu);
            lib_liblock_item_diff_num = (TextView) view.findViewById(R.id.lib_liblock_item_diff_num);
            layout_lib_liblock_item_diff_num=view.findViewById(R.id.layout_lib_liblock_item_diff_num);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The JSON object is looked up at the holder's current adapter position at tap time,
            // so the listener may be set at any point.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, list_data.optJSONObject(getAdapterPosition()));
            }
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, JSONObject data);//所有操作都在此实现
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
