/*
 * Header for a timeline screen. It shows an entry count and the customer name, plus a
 * non-scrolling five-column grid of timeline types whose taps refill the shared timeline list. The
 * constructor binds the layout and builds the grid, and initData then reads the current page's
 * data from DsClass and reloads the types.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.SpacesItemDecoration;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.TimelineHeaderBinding;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class TimeLineHeader extends ViewEx {

    public TimelineHeaderBinding v;
    ListViewEx<JSONObject> listTimeLineType;
    ListViewEx<JSONObject> listTimeLine;

    public TimeLineHeader(Context context, ListViewEx<JSONObject> listTimeLine) {

        super(context);

        setContentView(R.layout.timeline_header);
        v = TimelineHeaderBinding.bind(getView());
        // Must be assigned before init, because toList captures the reference held at that moment.
        this.listTimeLine = listTimeLine;
        init();
    }

    public void init() {


        listTimeLineType = TimeLineTypeView.toList(v.recyclerview1, (Activity) getContext(), listTimeLine);
        // canScrollVertically returns false, so the grid itself never scrolls vertically.
        v.recyclerview1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        v.recyclerview1.addItemDecoration(new SpacesItemDecoration(10));

    }

    public void initData(PagePara pp) throws Exception {

        try{
            JSONObject object = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getSupagename())
                    .getJSONObject(pp.getSuparam()).getJSONObject("tm").getJSONObject("_o");

            // Shows how many keys the page's tm._o object holds.
            v.gdSize.setText( "" + object.length() );

            url2hashmap u = new url2hashmap();
            JSONObject o2 = DsClass.getInst().ReCallfcField(u.paramtojson(pp.getParam() ).optString( "_id" ) );

            String cuName = "";

            // cu_name takes precedence over subject, and with neither key the name is left empty.
            if( o2.has( "cu_name" ))cuName = o2.getString( "cu_name" );
            else if( o2.has( "subject" ))cuName = o2.getString( "subject" );

            v.cuName.setText( cuName );

        }catch (Exception e){
            e.printStackTrace();
        }

        // This runs even when the lookups above fail, so the type grid is always reloaded; an
        // exception from getTimeLineType propagates to the caller.
        listTimeLineType.clear();

        listTimeLineType.add(DsClass.getInst().getTimeLineType(pp));

        listTimeLineType.update();
    }
}
