/*
 * Builds a popup drop-down list whose rows carry text, an optional selection dot and a click
 * callback for each row, kept in the parallel lists itemList and itemClick. Rows can be split into
 * groups: itemStartList holds each group's first position and indexList each group's selected
 * offset, both sized by the constructor. A row click finds the row's group, stores its offset as
 * the selection, dismisses the popup, then runs the row callback and the external listener. The
 * adapter reads the same lists to draw group divider lines and the dot on each group's selected
 * row.
 */
package com.pelsazo.zzbplus.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.ArrayList;

import rxaa.df.Func1;
import rxaa.df.df;

public class PopListMenu {

    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;

    private ArrayList<String> itemList;

    public ArrayList<String> getItemList() {
        return itemList;
    }

    /**
     * Holds one callback per row at the same index as itemList; click handling runs them only
     * while both lists have equal length.
     */
    ArrayList<Func1<Integer>> itemClick = new ArrayList<>();

    /**
     * 重载删除index对齐到list，同步删除click
     *
     * @param idx
     */
    public void removeIndex(int idx) {
        // Removing the callback only when the sizes match keeps the two lists aligned; group
        // starts in itemStartList are not shifted.
        if (itemClick.size() == itemList.size())
            itemClick.remove(idx);
        getItemList().remove(idx);
    }

    public void clear() {

        itemList.clear();
        itemClick.clear();
    }

    AdapterView.OnItemClickListener mOnLinster = null;

    public PopListMenu setWidth(int width) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = df.dp2px(width);

        listView.setLayoutParams(params);

        return this;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnLinster) {
        this.mOnLinster = mOnLinster;
    }

    public int getSize() {
        return itemList.size();
    }

    /**
     * Each name gets a no-op callback to keep itemClick aligned. With more than one group, the new
     * size becomes group 1's start, which closes group 0; for example, two rows plus three names
     * sets group 1's start to 5.
     */
    public void addItems(String[] as) {
        for (String s : as) {
            itemList.add(s);
            itemClick.add(new Func1<Integer>() {
                @Override
                public void run(Integer v1) {

                }
            });
        }
        //设置下一组数据的起始标记
        if (itemStartList.size() > 1)
            itemStartList.set(1, itemList.size());
    }
    /**
     * One selected offset per group, relative to the group's start; in single-group mode, slot 0
     * holds the selection.
     */
    ArrayList<Integer> indexList = new ArrayList<>(); //组内的索引

    /**
     * 组内分布移动的下标控制
     * @param idx 组标记
     */
    public void addItems(String[] as,int idx) {
        //设置起始标记
        itemStartList.set(idx,itemList.size());
        for (String s : as) {
            itemList.add(s);
            itemClick.add(new Func1<Integer>() {
                @Override
                public void run(Integer v1) {

                }
            });
        }


        //设置下一组数据的起始标记
        if (itemStartList.size() > idx+1)
            itemStartList.set(idx+1, itemList.size());
    }

    /**
     *
     * @param sb 显示的文字
     * @param func 点击事件
     */
    public PopListMenu addItem(String sb, Func1<Integer> func) {
        itemList.add(sb);
        itemClick.add(func);
        return this;
    }

    public PopListMenu showDot() {
        showDot = true;
        return this;
    }

    /**
     * When false, getView hides every dot with GONE, whatever the selection.
     */
    public boolean showDot = false;

    public PopListMenu addItem(String sb) {

        return addItem(sb, new Func1<Integer>() {
            @Override
            public void run(Integer v1) {

            }
        });
    }

    public void showAsDropDown(View v) {
        // The gravity overload exists from API 19 and right-aligns the popup to the anchor; older
        // versions shift it right by the full screen width instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(v, df.dp2px(0), df.dp2px(0), Gravity.RIGHT);
        } else {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            popupWindow.showAsDropDown(v, point.x, df.dp2px(0));
        }

        // These are set after showing, so update() is needed to apply focus and outside-touch
        // dismissal to the open window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * First position of each group; the last group runs to the end of itemList.
     */
    ArrayList<Integer> itemStartList = new ArrayList<>();





    /**
     * size is the number of groups, each starting at position 0 with selection 0. A size of 1
     * means ungrouped, and a size of 0 leaves no slot for getSelIndex().
     */
    public PopListMenu(Context context,int size) {

        for (int i =0;i<size;i++){
            indexList.add(0);
            itemStartList.add(0);
        }
        this.context = context;
        itemList = new ArrayList<String>(5);

        View view = (LayoutInflater.from(context)).inflate(R.layout.popmenu, null);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new PopAdapter());
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    if (listView == null)
                        return;
                    // Example with starts [0, 2, 3] and five rows: position 4 falls in group 2's
                    // range [3, 5), so group 2's selection becomes 1. A group whose start equals
                    // its end matches nothing.
                    if (itemStartList.size()>1){
                        for (int i=0;i<itemStartList.size();i++) {
                            int start = itemStartList.get(i);
                            int end = (itemStartList.size() > i+1) ? itemStartList.get(i+1) : itemList.size();
                            if (position>=start && position < end){
                                setSelIndex(i,position - start);
                                break;
                            }
                        }
                    }else {
                        setSelIndex(position);
                    }

                    // The popup is dismissed before the callbacks; the row callback runs only
                    // while itemClick and itemList are aligned, then the external listener gets
                    // the same position.
                    dismiss();
                    if (itemClick.size()==itemList.size())
                        itemClick.get(position).run(position);

                    if (mOnLinster != null)
                        mOnLinster.onItemClick(parent, view, position, id);
                } catch (Throwable e) {
                    // Any failure in the lookup or the callbacks is logged here rather than thrown
                    // out of the click handler.
                    df.logException(e, true, "");
                }
            }
        });
    }

    public PopListMenu(Context context) {
        this(context,1);

    }

    public int getSelIndex() {

        return indexList.get(0);
    }
    public int getSelIndex(int idx) {

        return indexList.get(idx);
    }
    public void setSelIndex(int index) {
        indexList.set(0,index);
    }
    public void setSelIndex(int idx,int index) {
        indexList.set(idx,index);
    }

    private final class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled through ViewHolder tags, so every branch below sets each view's
            // visibility again instead of relying on inflated defaults.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pomenu_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.groupItem = (TextView) convertView.findViewById(R.id.textView);
                holder.hint = (ImageView) convertView.findViewById(R.id.ib_hint);
                holder.view_item_line = convertView.findViewById(R.id.view_item_line);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.groupItem.setText(itemList.get(position));
            //标记当前被选中的行
            if (itemStartList.size()>1){
                for (int i=0;i<itemStartList.size();i++) {
                    int start = itemStartList.get(i);
                    int end = (itemStartList.size() > i+1) ? itemStartList.get(i+1) : itemList.size();
                    if (position>=start && position < end) {
                        // A divider shows above the first row of each group, except at position 0.
                        if (position>0&&position==start) {
                            holder.view_item_line.setVisibility(View.VISIBLE);
                        } else {
                            holder.view_item_line.setVisibility(View.GONE);
                        }
                        // An unselected row's dot is INVISIBLE rather than GONE, so it keeps its
                        // space in the row layout.
                        if (position-start==getSelIndex(i))
                            holder.hint.setVisibility(View.VISIBLE);
                        else
                            holder.hint.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
            }else {
                holder.view_item_line.setVisibility(View.GONE);
                if (position==getSelIndex())
                    holder.hint.setVisibility(View.VISIBLE);
                else
                    holder.hint.setVisibility(View.INVISIBLE);
            }
            //--强制影藏
            if (!showDot)
                holder.hint.setVisibility(View.GONE);

            return convertView;
        }
        private final class ViewHolder {
            TextView groupItem;
            ImageView hint;
            View view_item_line;
        }
    }

}
