/*
 * Binds a JSONArray of product records to RecyclerView rows. Each row shows the record's "nm"
 * text, its "nout" amount formatted with the session's "num_n" setting, and a picture. The adapter
 * keeps the caller's array reference and reads it again on every bind and click, so changes to
 * that array show only after the adapter is notified. Row clicks pass through the ViewHolder to an
 * optional listener, which receives that row's JSON object.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedListAdapter2 extends RecyclerView.Adapter<SelectedListAdapter2.ViewHolder> {
    /**
     * Shared by getItemCount, onBindViewHolder and the ViewHolder click handler, so all three see
     * the same records.
     */
    JSONArray list_data;
    Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public SelectedListAdapter2(Context context, JSONArray list_data) {
        this.list_data = list_data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the array's current length, so the array must not be null.
        return list_data.length();
    }

    /**
     * The listener can be set or replaced at any time, and passing null turns click delivery off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectproduct_selectedlist, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SelectedListAdapter2.ViewHolder holder, int position) {
        // Each element is expected to be a JSONObject, since its fields are read directly below.
        JSONObject jsonObject = list_data.optJSONObject(position);
        holder.nm.setText(jsonObject.optString("nm"));
        holder.amount.setText(BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), jsonObject.optString("nout")));

        // A missing "pic" key, a JSON null or an empty string all fall back to the placeholder
        // image; otherwise the picture loads through OssUpload, which needs the context to be an
        // Activity.
        if (jsonObject.isNull("pic") || jsonObject.optString("pic").length() <= 0) {
            holder.imageView.setImageResource(R.mipmap.qsimg);
        } else {
            OssUpload.getInstance((Activity) context).PicShow(jsonObject.optString("pic"), holder.imageView, true);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nm;
        public TextView amount;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            nm = (TextView) itemView.findViewById(R.id.nm);
            amount = (TextView) itemView.findViewById(R.id.amount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before a listener is set are ignored; getAdapterPosition reads the row's
            // current position rather than the one it had when bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, list_data.optJSONObject(getAdapterPosition()));
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, JSONObject data);
    }
}
