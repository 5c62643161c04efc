/*
 * Shows a grid of templates, each with a preview image from the app's assets and its title, and
 * opens the next page with the one the user taps. onCreateEx fills configMap before it sets the
 * adapter. The adapter and the click listener both read that map by index, so the position a cell
 * shows is the position that is sent on. The toolbar's home button closes the activity.
 */
package com.pelsazo.ds.tbs;

import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivitySelecttemplateBinding;

import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * 选择模板
 */
public class SelectTemplateActivity extends ActCompat {

    private static final String TAG = "TBSActivity";

    ActivitySelecttemplateBinding selecttemplateBinding;
    /**
     * Maps each title to its asset image URI. ArrayMap keeps its entries ordered by key hash, not
     * by put order, so the index positions follow the titles' hashes.
     */
    ArrayMap<String, String> configMap = new ArrayMap<>();

    @Override
    public void onCreateEx() {
        selecttemplateBinding = DataBindingUtil.setContentView(this, R.layout.activity_selecttemplate);
        new ListToolbarView(this, selecttemplateBinding.viewToolbar, "选择模板");


        configMap.put("订单小票", "file:///android_asset/template/ddxp.png");
        configMap.put("工业表格订单", "file:///android_asset/template/gybgdd.png");
        configMap.put("工业带图订单", "file:///android_asset/template/gydt.png");

        // GridView reads getCount when the adapter is set, so the map must be filled first;
        // filling it later would need notifyDataSetChanged.
        selecttemplateBinding.gridview.setAdapter(new ImageGridAdapter());

        selecttemplateBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.i("###", "########" + position);

                JSONObject actParamJson = DsClass.getActParamJson(SelectTemplateActivity.this);

                try {
                    // Sends the current record's _id, the tapped index and that index's title as a
                    // query string. For example, tapping index 1 with _id 7 gives
                    // "_id=7&selecttemplate=1&title=" followed by the title at index 1. An
                    // exception from the navigation is only printed, and the user stays on this
                    // screen.
                    PageManage.tbs2.go(SelectTemplateActivity.this,
                            "_id=" + actParamJson.optString("_id") + "&selecttemplate=" + position
                                    + "&title=" + configMap.keyAt(position)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //按下工具栏返回按钮
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stored in each cell's tag, so a recycled cell skips the findViewById lookups.
     */
    private class ViewHolder {
        ImageView imageView;
        TextView captionText;
    }


    private class ImageGridAdapter extends BaseAdapter {

        public int getCount() {
            return configMap.size();
        }

        public Object getItem(int position) {
            return configMap.valueAt(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_selecttemplate_item, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.img);
                holder.captionText = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Runs on every call, including for recycled cells, so Glide replaces whatever image
            // the reused ImageView showed before.
            Glide.with(SelectTemplateActivity.this)
                    .load(configMap.valueAt(position))
                    .into(holder.imageView);

            holder.captionText.setText(configMap.keyAt(position));

            return convertView;
        }
    }
}
