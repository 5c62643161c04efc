/*
 * Feeds CompanyListModel rows into a ListView. getView inflates company_adapter rows once and
 * caches their TextViews in a ListItemView tag so recycled views skip the lookups. It fills in
 * each field and turns the <em> highlight markup in the name into red text. updateData replaces
 * the list reference and asks the ListView to redraw.
 */
package com.pelsazo.ds.activity.qixinbao;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.ds.model.CompanyListModel;
import com.pelsazo.hyquick.R;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {
    private LayoutInflater listContainer;    //视图容器
    private List<CompanyListModel> listItems;    //listItems是数据源

    private Context context;

    public CompanyAdapter(Context context, List<CompanyListModel> listItems) {
        this.context = context;    //创建视图容器并设置上下文
        listContainer = LayoutInflater.from(context);
        // Holds the caller's list by reference, so changes made to it outside show up after
        // notifyDataSetChanged.
        this.listItems = listItems;
    }

    public void updateData(  List<CompanyListModel> data){
        listItems = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();            //返回数组的长度
    }

    //获得某一位置的数据
    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must use the position to tell rows apart.
        return 0;
    }

    //系统显示ListView时，根据分配的view绘制每个item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView listItemView = null;
        Log.e("method", "getView");
//convertView为null的时候初始化convertView。
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.company_adapter, null);
            listItemView.title = (TextView) convertView.findViewById(R.id.com_name);
            listItemView.legalperson = (TextView) convertView.findViewById(R.id.com_legalperson);
            listItemView.regCapital = (TextView) convertView.findViewById(R.id.com_regCapital);
            listItemView.regStatus = (TextView) convertView.findViewById(R.id.com_regStatus);
            listItemView.score = (TextView) convertView.findViewById(R.id.com_score);

            // The holder is stored on the view so a recycled convertView brings its TextViews with
            // it.
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        //设置数据
        CompanyListModel component = listItems.get(position);   //从list中获取数据

        if (component != null) {

            String _name = component.name.toString();
            SpannableStringBuilder contentName = new SpannableStringBuilder(_name);
            int _start=0,_end=0;
            // _name and contentName change in step: _name is searched for positions, and
            // contentName receives the spans. Each pass removes the first <em> (4 chars) and the
            // first </em> (5 chars) from both. _end is found after <em> is gone, so it is already
            // in stripped coordinates. Example: "AB<em>CD</em>E" gives _start 2, then "ABCD</em>E"
            // with _end 4, then "ABCDE" with "CD" (2 to 4) in red. An <em> with no </em> left
            // anywhere stops the loop and stays as text.
            _start=_name.indexOf("<em>");
            // 去掉<em></em>标签并将其中的文字标红
            while (_start != -1){

                    if (_name.indexOf("</em>") != -1){
                        _name = _name.replaceFirst("<em>","");
                        _end=_name.indexOf("</em>");
                        _name = _name.replaceFirst("</em>","");
                        contentName.replace(_start, _start + 4, "");
                        contentName.replace(_end, _end + 5, "");

                        int i = Color.RED;
                        contentName.setSpan(new ForegroundColorSpan(i), _start, _end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        _start=_name.indexOf("<em>");
                    }else {
                        _start = -1;
                    }
            }


            listItemView.title.setText(contentName);//标题
            listItemView.regCapital.setText(component.regCapital.toString());//注册资金
            listItemView.legalperson.setText(component.legalPersonName.toString());//法人
            listItemView.regStatus.setText(component.regStatus.toString());//注册状态
            // The score gets a label prefix; the other fields are shown as they are.
            listItemView.score.setText("评分：" + component.score.toString());
        }

        return convertView;
    }

    /**
     * Row view holder, set as the tag of each inflated row.
     */
    public final class ListItemView {                //自定义控件集合
        public TextView title;
        public TextView legalperson;
        public TextView regCapital;
        public TextView regStatus;

        public TextView score;
    }
}
