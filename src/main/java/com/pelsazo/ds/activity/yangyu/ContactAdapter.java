/*
 * Adapts a list of contact JSONObjects to list rows that show each contact's name followed by the
 * channels they have. getView inflates apter_contact once per recycled view and keeps its TextView
 * in a ListItemView holder stored as the view's tag. setData swaps in a new list and redraws.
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

public class ContactAdapter extends BaseAdapter{
    private Context context;//运行上下文
    private List<JSONObject> listItems;//联系人存入
    private LayoutInflater listContainer;//视图容器

    public ContactAdapter(Context context,List<JSONObject> list){
        this.context = context;
        listContainer = LayoutInflater.from(context);
        listItems = list;
    }

    public void setData(List<JSONObject> list){
        // The list reference itself is kept, not copied, so later changes to the caller's list
        // show up on the next redraw.
        listItems = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("method", "getView");
        //自定义视图
        ListItemView listItemView = null;
        // A view comes back from recycling only after it was tagged here, so the getTag cast below
        // always finds a ListItemView.
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.apter_contact, null);
            //获取控件对象
            listItemView.textView = (TextView)convertView.findViewById(com.igexin.hwp.R.id.text);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }
        JSONObject json = listItems.get( position);
        // A null entry leaves the row's text untouched, so a recycled row keeps the previous
        // contact's text.
        if (json != null) {
            try {
                // A channel is listed when its value is non-empty, joined with commas in the fixed
                // order QQ, 微信, 邮件, 手机. For example, qq "1", weixin "", email "" and mphone "2"
                // give "(QQ,手机)" after the name.
                String qqwxemailsms = "";
                // All four keys and name must be present; a missing one throws, is logged, and
                // leaves the text from the recycled view.
                if(json.getString("qq").length()>0){
                    qqwxemailsms  += "QQ";
                }
                if(json.getString("weixin").length()>0){
                    if(qqwxemailsms.length()>0) qqwxemailsms+=",";
                    qqwxemailsms  += "微信";
                }
                if(json.getString("email").length()>0){
                    if(qqwxemailsms.length()>0) qqwxemailsms+=",";
                    qqwxemailsms  += "邮件";
                }
                if(json.getString("mphone").length()>0){
                    if(qqwxemailsms.length()>0) qqwxemailsms+=",";
                    qqwxemailsms  += "手机";
                }
                listItemView.textView.setText(json.getString("name") + "(" + qqwxemailsms + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return convertView;
    }
    public final class ListItemView {//自定义控件集合
        public TextView textView;
    }
}
