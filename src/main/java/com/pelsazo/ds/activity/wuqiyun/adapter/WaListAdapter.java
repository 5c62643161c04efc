/*
 * Binds a list of string-keyed maps to rows of R.layout.tool_list, one row per map in list order.
 * The map's "type" value picks the row's look. "0" shows the title and info texts, each run
 * through StringDesignUtil with sechStr. Any other value shows the name line with an image, and
 * the name colour depends on whether the "path" file exists. uploadData swaps in a new list and
 * search text together and triggers a rebind, so rows built after the call use the new pair.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.activity.wuqiyun.ImgUtl;
import com.pelsazo.ds.activity.wuqiyun.StringDesignUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.R;

import java.util.List;
import java.util.Map;

import rxaa.df.df;

public class WaListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater listContainer;
    /**
     * Held by reference, not copied. Every map needs a "type" entry, because getView calls
     * toString on it unconditionally. Rows whose type is not "0" also need "name" and "path".
     */
    private List<Map<String, Object>> listItems;
    /**
     * Search text handed to StringDesignUtil for the title and info of type "0" rows. It changes
     * only through the constructor or uploadData.
     */
    private String sechStr;

    public WaListAdapter(Context context, List<Map<String, Object>> listItems, String sechStr) {

        this.sechStr = sechStr;
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;

    }

    /**
     * Replaces both values before notifyDataSetChanged, so visible rows are rebound with the new
     * list and the new search text at once.
     */
    public void uploadData(List<Map<String, Object>> listItems, String sechStr) {
        this.listItems = listItems;
        this.sechStr = sechStr;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getItemInfo(int position) {
        // Throws if the row's map has no "info" entry, because toString is called directly on the
        // lookup result.
        return listItems.get(position).get("info").toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("method", "getView");
        ListItemView listItemView = null;

        // The holder is built once per inflated view and stored as its tag, so recycled views skip
        // the findViewById lookups.
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.tool_list, null);

            listItemView.title = (TextView) convertView.findViewById(R.id.fileDialogItem_title);
            listItemView.info = (TextView) convertView.findViewById(R.id.fileDialogItem_info);
            listItemView.line = (LinearLayout) convertView.findViewById(R.id.line);
            listItemView.imageView = (ImageView) convertView.findViewById(R.id.fileDialogItem_Img);
            listItemView.name = (TextView) convertView.findViewById(R.id.fileDialogItem_Name);


            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        Map listItem = listItems.get(position);
        if (listItem != null) {
            if (listItem.get("type").toString().equals("0")) {
                listItemView.line.setVisibility(View.GONE);
                listItemView.title.setVisibility(View.VISIBLE);
                listItemView.info.setVisibility(View.VISIBLE);

                listItemView.name.setTextColor(Color.parseColor("#000000"));

                // Title and info get the same colour with the current sechStr, so a sechStr change
                // takes effect on the next bind.
                listItemView.title.setText(StringDesignUtil.getSpannableStringBuilder(listItem.get("title").toString(), new String[]{sechStr}, new int[]{Color.parseColor("#59C16B")}));
                listItemView.info.setText(StringDesignUtil.getSpannableStringBuilder(listItem.get("info").toString(), new String[]{sechStr}, new int[]{Color.parseColor("#59C16B")}));
            } else {
                listItemView.line.setVisibility(View.VISIBLE);
                listItemView.title.setVisibility(View.GONE);
                listItemView.info.setVisibility(View.GONE);

                listItemView.name.setText(listItem.get("name").toString());
                // Type "1" rows load their picture from the "path" file via getBitMap. Other rows
                // use "img", which must hold an Integer resource id because of the (int) cast. A
                // row with neither keeps whatever bitmap its recycled view showed last.
                if (listItem.containsKey("type") && listItem.get("type").toString().equals("1")) {
                    listItemView.imageView.setImageBitmap(ImgUtl.getImg(getBitMap(listItem.get("path").toString()), 110));
                } else {

                    if (listItem.containsKey("img")) {
                        listItemView.imageView.setImageBitmap(ImgUtl.getImg(BitmapFactory.decodeResource(context.getResources(), (int) listItem.get("img")), 110));
                    }
                }
                // The name is black when the path file exists and grey (#888888) when it does not,
                // so rows for deleted files look dimmed.
                if (FileUtil.isExistFile(listItem.get("path").toString())) {
                    listItemView.name.setTextColor(Color.parseColor("#000000"));
                } else {
                    listItemView.name.setTextColor(Color.parseColor("#888888"));
                }

            }
        }
        return convertView;
    }

    /**
     * A missing file still yields a picture, the big_img_hui drawable, instead of a decode attempt
     * on a path that is not there.
     */
    private Bitmap getBitMap(String path) {
        if (FileUtil.isExistFile(path)) {
            return BitmapFactory.decodeFile(path);
        } else {
            return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_img_hui);
        }
    }


    public final class ListItemView { // 自定义控件集合
        public TextView title;
        public TextView info;
        public LinearLayout line;
        public ImageView imageView;
        public TextView name;
    }

}
