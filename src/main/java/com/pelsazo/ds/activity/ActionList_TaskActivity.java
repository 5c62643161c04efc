/*
 * Displays a list of JSON rows with a header for the current page, filled from getMkData and
 * refreshed through a getfdp request named "culist". onCreateEx wires the binding, list, header,
 * toolbar and pull-refresh handlers. onResumeEx then runs initData, which must set pp before
 * initList or the fetch callback read it. Both pull directions and every resume funnel into
 * loadFpd, whose callback rebuilds the rows.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsClean;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ActionListCusHeader;
import com.pelsazo.ds.view.ActionListCusView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ContentActionlistCustomerBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class ActionList_TaskActivity extends ActCompat {

    /**
     * Set by onCreateEx; the refresh callbacks and loadFpd's result handler reach the views
     * through it.
     */
    ContentActionlistCustomerBinding v;

    ListViewEx<JSONObject> actionlistCus;
    ActionListCusHeader header;

    ListToolbarView bar;
    PagePara pp;

    @Override
    public void onCreateEx() throws Exception {
        v = DataBindingUtil.setContentView(this,R.layout.content_actionlist_customer);

        actionlistCus = ActionListCusView.toList(v.recyclerview2);
        // Header built once and added as the list's header; initList refreshes it rather than
        // adding it again.
        header = new ActionListCusHeader(this, actionlistCus);
        actionlistCus.addHeader(header);

        bar = new ListToolbarView(this,v.viewToolbar,"行动列表待办-客户");
        // Pull-up loads with isNew false, pull-down with true; the fetch itself is the same.
        v.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                loadFpd(false);
            }
        });
        v.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                loadFpd(true);
            }
        });
        bar.addButton("排序",new Func0() {
            @Override
            public void run() throws Exception {
                // Takes the page name straight from the activity parameters, not from pp.
                PageManage.data_listselect.go(getContext(), "pagename=" + DsClass.getActPara(getContext()).getPagename());
            }
        });

    }


    /**
     * Rows are always drawn from stored data first. With showCache a fetch follows; otherwise
     * DsClean.updateLastShow is called with the page name and an empty string. An exception from
     * initList falls through to the fetch, so the callback gets another chance to fill the list.
     */
    void initData(final boolean showCache, final boolean isNew) throws Exception {
        pp = DsClass.getActPara(this);

        try {
            initList(isNew);
            if (showCache) {

                loadFpd(isNew);

            } else {
                DsClean.updateLastShow(pp.getPagename(), "");
            }
        } catch (Exception ex) {

            loadFpd(isNew);
        }
    }


    void loadFpd(final boolean isNew) throws Exception {
        // The callback stops both refresh indicators, whichever one was pulled, and redraws the
        // rows.
        DsClass.getInst().getfdp(this, "culist", new Func1<JSONObject>() {
            @Override
            public void run(JSONObject res) throws Exception {
                v.pullRefresh1.RefreshFooterComplete();
                v.pullRefresh1.RefreshHeaderComplete();
                initList(isNew);
            }
        });
    }

    /**
     * Clear, then add the getMkData value for the page's "list" key, then update to redraw;
     * header.initData runs last with pp.
     */
    private void initList(boolean isNew) throws Exception {
        actionlistCus.clear();
        actionlistCus.add(DsClass.getInst().getMkData(pp.getPagename(), "", "list"));
        actionlistCus.update();
        header.initData(pp);
    }

    @Override
    public void onResumeEx() throws Exception {
        // Passes (true, true), so each return to the screen shows stored rows and then fetches.
        initData(true, true);
    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }

    @Override
    public void onPauseEx() throws Exception {

    }
}
