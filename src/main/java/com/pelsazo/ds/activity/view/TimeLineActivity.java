/*
 * Shows a timeline list for the page parameters passed to this activity, with a header row above
 * the entries. onCreateEx builds the toolbar, the list and the header once, and every onResumeEx
 * rebuilds the rows. When the activity's "_id" parameter starts with "customer|", the part after
 * the bar is first sent to apiDS.funtimerline. The reply's "cc", "fl" and "_o" values are copied
 * into the shared DsClass data under the page's sup name and param, and the list is rebuilt
 * afterwards; any other id rebuilds from the cached data right away.
 */
package com.pelsazo.ds.activity.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.TimeLineHeader;
import com.pelsazo.ds.view.TimeLineView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;

public class TimeLineActivity extends ActCompat {

    PagePara pagePara;
    ListViewEx<JSONObject> listTimeLine;
    com.pelsazo.ds.view.ListToolbarView toolbar;
    com.pelsazo.hyquick.databinding.ContentTimelineBinding binding;
    com.pelsazo.ds.view.TimeLineHeader header;

    @Override
    public void onCreateEx() throws Exception {
        // Read once here and used later by initData and by the resume callback, which both depend
        // on it.
        pagePara = DsClass.getActPara(this);
        binding = DataBindingUtil.setContentView(this, com.pelsazo.hyquick.R.layout.content_timeline);
        toolbar = new ListToolbarView(this,binding.viewToolbar, getString(com.pelsazo.hyquick.R.string.timeline_summarize_title_2));
        binding.timeline.setHasFixedSize(true);
        listTimeLine = TimeLineView.toList(this,binding.timeline);
        header = new TimeLineHeader(this, listTimeLine);
        // The header is attached before any data exists; header.initData refreshes it on each
        // reload.
        listTimeLine.addHeader(header);
    }

    void initData(boolean first, boolean reload) throws Exception {
        header.initData(pagePara);
        // The list is cleared first so that repeated resumes replace the rows instead of stacking
        // them; update then pushes the new rows to the view.
        listTimeLine.clear();
        listTimeLine.add(DsClass.getInst().getTimeLineByType(0, pagePara));

        listTimeLine.update();
    }

    @Override
    public void onResumeEx() throws Exception {

        // split takes a regex, so the bar must be escaped; for example, "customer|42" gives
        // ["customer", "42"]. A customer id must therefore carry a part after the bar.
        if (DsClass.getActParamJson(this).optString("_id").split("\\|")[0].equals("customer")) {
            apiDS.funtimerline(DsClass.getActParamJson(this).optString("_id").split("\\|")[1]).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    try {
                        // Each write goes to d.m.<supagename>.<suparam>.tm, and that path must
                        // already exist because optJSONObject returns null for a missing key. Any
                        // exception is only printed, and the list is then left as it was.
                        DsClass.getInst().d.optJSONObject("m").optJSONObject(pagePara.getSupagename()).optJSONObject(pagePara.getSuparam()).optJSONObject("tm").put("cc", jsonObject.optString("cc"));
                        DsClass.getInst().d.optJSONObject("m").optJSONObject(pagePara.getSupagename()).optJSONObject(pagePara.getSuparam()).optJSONObject("tm").put("fl", jsonObject.optString("fl"));
                        DsClass.getInst().d.optJSONObject("m").optJSONObject(pagePara.getSupagename()).optJSONObject(pagePara.getSuparam()).optJSONObject("tm").put("_o", jsonObject.optJSONObject("_o"));

                        // The rebuild runs inside the callback so it reads the values written just
                        // above; the method returns null to satisfy Function1's Unit result.
                        initData(isFirst(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        } else {
            initData(isFirst(), true);
        }
    }

    @Override
    public void onPauseEx() throws Exception {

    }

    @Override
    public void onDestoryEx() throws Exception {

    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void onPreDraw() throws Exception {

    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
