/*
 * Adapts a list of step JSONObjects to rows of the apter_lsx layout. A holder with the row's four
 * TextViews is stored as the view's tag, so recycled rows skip the lookups. Each field is read
 * from either of two key sets, day/type/text or step_day/step_type/step_text, so steps in both
 * shapes render the same way.
 */
package com.pelsazo.ds.activity.yangyu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LsxAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater listContainer;
    private List<JSONObject> listItems;


    /**
     * Holder cached in each row's tag and created once per inflated row.
     */
    public final class ListItemView {
        public TextView day;
        public TextView type;
        public TextView content;
        public TextView num;
    }

    public LsxAdapter(Context context, List<JSONObject> data) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        // Keeps the caller's list itself, so changes made to it in place show after
        // notifyDataSetChanged.
        listItems = data;
    }

    public void setData(List<JSONObject> list) {
        listItems = list;
        // Replaces the list reference and asks the ListView to redraw. Passing the same list, as
        // LiuShuiXianActivity does, just triggers the redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;

        Log.e("method","getView");

        // A null convertView means a new row, so the layout is inflated and the holder cached;
        // otherwise the holder is taken back from the tag.
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.apter_lsx, null);
            listItemView.num = (TextView) convertView.findViewById(R.id.number);
            listItemView.day = (TextView) convertView.findViewById(R.id.day);
            listItemView.type = (TextView) convertView.findViewById(R.id.type);
            listItemView.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        JSONObject jsonObject = listItems.get(position);

        if (jsonObject != null) {
            // The number is 1-based with a trailing "#", so position 0 shows "1#".
            listItemView.num.setText((position+1)+"#");
            try {

                // Reset first so a recycled row doesn't keep the previous step's day when neither
                // key is present; "day" wins over "step_day".
                listItemView.day.setText("");
                if (jsonObject.has("day")){
                    listItemView.day.setText("第" + jsonObject.getString("day") + "天");
                }else if (jsonObject.has("step_day")){

                    listItemView.day.setText("第" + jsonObject.getString("step_day") + "天");
                }


                int type=0;
                if (jsonObject.has("type")) type =Integer.parseInt(jsonObject.getString("type"));
                // step_type overrides type when both exist, so type "0" with step_type "2" gives
                // 2. A value of 0, including when neither key is present, picks the first label;
                // any other value picks the second.
                if (jsonObject.has("step_type")) type =Integer.parseInt(jsonObject.getString("step_type"));

                if (type == 0) listItemView.type.setText("文字内容:");
                else listItemView.type.setText("事务内容:");


                // Cleared like day, with "text" preferred over "step_text".
                listItemView.content.setText("");
                if (jsonObject.has("text")){
                    listItemView.content.setText(jsonObject.getString("text"));
                }else if (jsonObject.has("step_text")){

                    listItemView.content.setText(jsonObject.getString("step_text"));
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }
}
