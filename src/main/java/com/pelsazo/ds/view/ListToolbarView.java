/*
 * Turns a data-bound toolbar layout into the activity's support action bar, with its own title
 * text and a navigation icon that finishes the activity. addButton and addIcon add buttons at
 * once, while add only queues a label with a callback and showIcon rebuilds the bar from that
 * queue. Queued labels are tried as string resource names and fall back to the literal text. A tap
 * stores the label in DsClass.b_actname before running the callback, and clear empties both the
 * bar and the queue.
 */
package com.pelsazo.ds.view;

import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ListToolbarViewBinding;

import java.util.ArrayList;

import rxaa.df.Func0;
import rxaa.df.ViewEx;
import rxaa.df.df;

public class ListToolbarView  extends ViewEx{
    public ListToolbarViewBinding v;
    /**
     * Queue for showIcon: each entry holds the label under "btn" and its Func0 under "click"; the
     * list index doubles as the view tag.
     */
    ArrayList<ArrayMap<String,Object>> arraylist = new ArrayList<>();
    AppCompatActivity context;

    public void setTitle(String txt){
        this.v.textTitle.setText(txt);
    }

    public ListToolbarView(AppCompatActivity context,ListToolbarViewBinding v,String title) {
        super(context);
        setContentView(v.getRoot());
        this.v = v;
        this.context = context;
        // Must run before getSupportActionBar, which has no bar to return until one is set.
        context.setSupportActionBar(this.v.toolbar);
        // 不显示程序的标题
        context.getSupportActionBar().setTitle(" ");
        this.v.textTitle.setText(title);
        this.v.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        // Runs last, so an override sees v and context already set.
        init();
    }

    public void addButton(String btn, Func0 onclick){
        TextView tv = (TextView)df.createView(getContext(), R.layout.list_toolbar_item);
        tv.setText(btn);
        v.viewList.addView(tv);
        df.setOnClick(tv,onclick);
    }

    /**
     * 加图标
     */
    public void addIcon(String ico, Func0 onclick){
        TextView tv = (TextView)df.createView(getContext(), R.layout.list_toolbar_item);
        tv.setTextSize(25);
        // ico is a string resource name; unlike showIcon there is no fallback, so a failed lookup
        // reaches the caller.
        tv.setText(context.getResources().getString(BaseUtil.getResId(context,ico,"string")));
        v.viewList.addView(tv);
        df.setOnClick(tv,onclick);
    }
    /**
     * Also removes buttons added directly by addButton or addIcon.
     */
    public void clear(){
        v.viewList.removeAllViews();
        arraylist.clear();
    }

    /**
     * Only queues the entry; nothing appears until showIcon.
     */
    public void add(String btn, Func0 onclick){
        ArrayMap<String,Object> one = new ArrayMap<>();
        one.put("btn",btn);
        one.put("click",onclick);
        arraylist.add(one);
    }

    public void showIcon(){
        // Rebuilds from scratch, so calling it again does not duplicate buttons, but it drops
        // those added by addButton or addIcon.
        v.viewList.removeAllViews();

        for(int i =0;i<arraylist.size();i++){
            TextView tv = (TextView)df.createView(getContext(), R.layout.list_toolbar_item);
            // The index read back on tap matches arraylist only while the list is unchanged since
            // this build.
            tv.setTag(i);
            tv.setTextSize(20);
            try{
                // A label with no matching string resource is shown as is, e.g. "Save" stays
                // "Save".
                tv.setText(context.getResources().getString(BaseUtil.getResId(context,arraylist.get(i).get("btn").toString(),"string")));
            }catch (Exception e){
                tv.setText(arraylist.get(i).get("btn").toString());
            }
            v.viewList.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)((TextView)v).getTag();
                    String actname = arraylist.get(position).get("btn").toString();
                    try{
                        // Set before the callback runs, so the callback can read which label was
                        // tapped.
                        DsClass.getInst().b_actname = actname;
                        Func0 btn = (Func0) arraylist.get(position).get("click");
                        btn.run();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

        }


    }


    public void hideToolBar(){
        v.toolbarLayout.setVisibility(View.GONE);
    }


    public void init() {

    }
}
