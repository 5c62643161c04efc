/*
 * Shows a JSONArray of JSON objects as list rows, each with a time and a status text. The array
 * given to the constructor is kept as is, so the row count and contents follow that array. getView
 * reuses recycled rows through a ListItemView holder kept in each row's tag.
 */
package com.pelsazo.ds.activity.wuliuxinxi;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WlAdapter extends BaseAdapter {
  private Context context;

  private LayoutInflater listContainer;
  private JSONArray listItems;

  // 构造函数
  public WlAdapter(Context context, JSONArray listItems) {
    this.context = context;
    this.listContainer = LayoutInflater.from(context);
    this.listItems = listItems;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return listItems.length();
  }

  @Override
  public JSONObject getItem(int i) {
    // Returns null when the entry at i is not a JSON object, after printing the error.
    try {
      return listItems.getJSONObject(i);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    Log.e("method", "getView");

    ListItemView listItemView = null;
    // Only a new row inflates the layout and looks up its two TextViews; a recycled row gets them
    // back from its tag instead of searching the layout again.
    if (convertView == null) {
      listItemView = new ListItemView();
      convertView = listContainer.inflate(R.layout.wldh_listview, null);
      listItemView.txt_time = (TextView) convertView.findViewById(R.id.gd_date);
      listItemView.txt_info = (TextView) convertView.findViewById(R.id.t);
      convertView.setTag(listItemView);
    } else {
      listItemView = (ListItemView) convertView.getTag();
    }
    try {
      // If an entry has no "time" or "status", the exception is printed, and any field not yet set
      // keeps the text it showed before.
      JSONObject infoJson = listItems.getJSONObject(position);
      listItemView.txt_time.setText(infoJson.getString("time"));
      listItemView.txt_info.setText(infoJson.getString("status"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return convertView;


  }


  private TextView txt_time;
  private TextView txt_info;

  public final class ListItemView {
    public TextView txt_info;
    public TextView txt_time;
  }

}
