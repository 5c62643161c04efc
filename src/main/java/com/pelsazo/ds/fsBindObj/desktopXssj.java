/*
 * Fills a desktop summary screen from this page's data node, found in DsClass's shared "m" tree by
 * the activity's page name and param, and wires up its controls. func_desktop_xssj reads sections
 * act1 to act4, each through its "_o" object, and uses them to set titles, amounts and switch
 * states and to show, hide and colour the pm labels. Tapping a switch passes that switch's key to
 * changeSelect, which rebuilds the "plist" value in the page's "_p"."_b" object and posts an
 * initdata event. Tapping an amount row opens a list page through PageManage.list.go. changeSelect
 * looks up the page data again at click time, while the navigation handlers use the section
 * objects captured when the view was bound.
 */
package com.pelsazo.ds.fsBindObj;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjDesktopXssjBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no state except the shared touch listener; each call to func_desktop_xssj attaches new
 * listeners that close over the activity and the section objects read during that call.
 */
public class desktopXssj {
    // swallows move events so the switches can only be toggled by a click
    private View.OnTouchListener touchList=new View.OnTouchListener() {
        // Returning true only for ACTION_MOVE consumes drags, while down and up events still reach
        // the view, so its click listener fires on a plain tap.
        public boolean onTouch(View v, MotionEvent event) {
        return (event.getAction() == MotionEvent.ACTION_MOVE);
    }
    };
    private String num2CN(String num) throws Exception{
        JSONObject _j=new JSONObject();
        _j.put("_v",new JSONObject());
        FsClass.getInst().func_make_jiner_cn(_j,"test","",num);
        return _j.optJSONObject("_v").optString("test");
    }

    /**
     * Rebuilds the five-slot selection string and stores it as the page's plist. Only the first
     * character of param picks the slot it replaces. For example, param "3b" with now values
     * "1a","2a","3a","4a","5a" gives "|1a|2a|3b|4a|5a". A param whose first character is not 1 to
     * 5 keeps all five current values.
     */
    private void changeSelect(Activity swin,String param) {
        try {
            // The page name and param locate the data node and also tag the posted event, so both
            // refer to the same page.
            PagePara pPara = DsClass.getActPara(swin);
            String pageName = pPara.getPagename();
            String pageParam = pPara.getParam();
            // getJSONObject throws when any level of the page node is missing; the catch below
            // then prints it, and nothing is stored or posted.
            JSONObject mObj = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(pageParam);
            // build "|v1|v2|...|v5": the selected key replaces the current value of the act it starts with
            String ret="";
            // The loop runs for i = 1 to 5, so the node must hold act1 to act5, each with an "_o"
            // object. A missing one makes optJSONObject return null, the chained call throws, and
            // plist is left as it was.
            for (int i=1;i<6;i++) {
                // With an empty param, substring throws on the first pass, so the catch runs and
                // nothing is stored or posted.
                if (param.substring(0, 1).equals(i+"")) {
                    ret+= "|" + param;
                }else{
                    ret+= "|" + mObj.optJSONObject("act"+i).optJSONObject("_o").optString("now");
                }
            }

            // The new string goes into the "_b" object under "_p" of the page object that GetMPage
            // returns for this activity.
            JSONObject pObj=DsClass.getInst().GetMPage(swin);
            JSONObject _p=pObj.getJSONObject("_p");
            JSONObject _b=_p.getJSONObject("_b");
            _b.put("plist",ret);
            if(!"".equals(param)){
                // The message carries "pageName|pageParam" so that EventBus subscribers can tell
                // which page's plist changed.
                EventBus.getDefault().post(new MessageEvent("initdata",pageName+"|"+pageParam));
            }
        } catch (Exception e) {
            // Exceptions from the lookups, the put or the post are printed here and go no further,
            // so a tap on a switch cannot throw out of its click handler.
            e.printStackTrace();
        }
    }

    /**
     * Reads the page node once and binds act1 to act4 in that order. A missing page node makes
     * getJSONObject throw out of this method. A missing section or "_o" object gives null and
     * fails where it is first used, so any sections after it stay unbound.
     */
    public void func_desktop_xssj(Activity swin,ObjDesktopXssjBinding objDesktopXssjBinding, JSONObject _d) throws Exception {
        PagePara pPara = DsClass.getActPara(swin);
        String pageName = pPara.getPagename();
        String pageParam = pPara.getParam();
        JSONObject mObj = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(pageParam);



        {//act1
            // act1's "_o" holds the title bt, the switch flags open1/open2 with their keys
            // open1k/open2k, the amounts mny1/mny2, the per-row navigation fields dtN, bwidN and
            // bwttN, and the pm label flags and values.
            final JSONObject act1=mObj.optJSONObject("act1").optJSONObject("_o");
            objDesktopXssjBinding.act1bt.setText(act1.optString("bt"));

            {//open
                // The switch starts checked only when open1 is exactly the string "1"; any other
                // value, or a missing key, leaves it unchecked.
                objDesktopXssjBinding.open.setChecked("1".equals(act1.optString("open1")));
                objDesktopXssjBinding.open.setOnTouchListener(touchList);
                objDesktopXssjBinding.open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click sends the stored open1k key rather than the switch's checked
                        // state, so changeSelect decides the new selection from the key alone.
                        changeSelect(swin,act1.optString("open1k"));

                    }
                });
            }
            {//open2
                // This switch follows the same rule, using open2 for its checked state and sending
                // open2k.
                objDesktopXssjBinding.open2.setChecked("1".equals(act1.optString("open2")));
                objDesktopXssjBinding.open2.setOnTouchListener(touchList);
                objDesktopXssjBinding.open2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeSelect(swin,act1.optString("open2k"));

                    }
                });

            }
            {//hk
                // The row shows mny1; a tap on act1hk opens the list selected by dt1, bwid1 and
                // bwtt1.
                objDesktopXssjBinding.byHk.setText(act1.optString("mny1"));
                objDesktopXssjBinding.act1hk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The query is built by plain concatenation, so values are inserted as
                            // they are and a missing field becomes empty, e.g.
                            // "dt=&bwhere=&bwhere_title=".
                            PageManage.list.go(swin, "dt="+act1.optString("dt1")+"&bwhere="+act1.optString("bwid1")+"&bwhere_title="+act1.optString("bwtt1"));
                        } catch (Exception e) {
                            // A failed navigation is only printed, and the desktop stays as it
                            // was.
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//qy
                // The second row follows the same pattern, showing mny2 and navigating with the
                // fields numbered 2.
                objDesktopXssjBinding.byQy.setText(act1.optString("mny2"));
                objDesktopXssjBinding.act1qy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act1.optString("dt2")+"&bwhere="+act1.optString("bwid2")+"&bwhere_title="+act1.optString("bwtt2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//pm11
                // pm11 is shown only when its flag is "1". Its colour is text_yellow when pm1v
                // equals "jinbei" and text_9 for any other value.
                if ("1".equals(act1.optString("pm11"))) {
                    objDesktopXssjBinding.act1pm11.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act1.optString("pm1v"))) {
                        objDesktopXssjBinding.act1pm11.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act1pm11.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act1pm11.setVisibility(View.GONE);
                }

            }
            {//pm12
                // pm12 shows the pm1v text itself, so pm11 and pm12 read the same value but use it
                // differently: one for colour, one as text.
                if ("1".equals(act1.optString("pm12"))) {
                    objDesktopXssjBinding.act1pm12.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act1pm12.setText(act1.optString("pm1v"));
                }else{
                    objDesktopXssjBinding.act1pm12.setVisibility(View.GONE);
                }

            }
            {//pm21
                // The pm21/pm22 pair applies the same rule with pm2v.
                if ("1".equals(act1.optString("pm21"))) {
                    objDesktopXssjBinding.act1pm21.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act1.optString("pm2v"))) {
                        objDesktopXssjBinding.act1pm21.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act1pm21.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act1pm21.setVisibility(View.GONE);
                }

            }
            {//pm22
                if ("1".equals(act1.optString("pm22"))) {
                    objDesktopXssjBinding.act1pm22.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act1pm22.setText(act1.optString("pm2v"));
                }else{
                    objDesktopXssjBinding.act1pm22.setVisibility(View.GONE);
                }

            }
        }

        {//act2
            // act2 has the same layout as act1 plus a third row, xzkh, which shows the count cnt3
            // and navigates with the fields numbered 3.
            final JSONObject act2=mObj.optJSONObject("act2").optJSONObject("_o");
            objDesktopXssjBinding.act2bt.setText(act2.optString("bt"));

            {//open3
                // open3 and open4 read act2's own open1/open2 flags. The switch ids are numbered
                // across sections, while the data keys start again in each section.
                objDesktopXssjBinding.open3.setChecked("1".equals(act2.optString("open1")));
                objDesktopXssjBinding.open3.setOnTouchListener(touchList);
                objDesktopXssjBinding.open3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeSelect(swin,act2.optString("open1k"));

                    }
                });

            }
            {//open4
                objDesktopXssjBinding.open4.setChecked("1".equals(act2.optString("open2")));
                objDesktopXssjBinding.open4.setOnTouchListener(touchList);
                objDesktopXssjBinding.open4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeSelect(swin,act2.optString("open2k"));

                    }
                });

            }
            {//hk
                objDesktopXssjBinding.jtHk.setText(act2.optString("mny1"));
                objDesktopXssjBinding.act2hk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act2.optString("dt1")+"&bwhere="+act2.optString("bwid1")+"&bwhere_title="+act2.optString("bwtt1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//qy
                objDesktopXssjBinding.jtQy.setText(act2.optString("mny2"));
                objDesktopXssjBinding.act2qy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act2.optString("dt2")+"&bwhere="+act2.optString("bwid2")+"&bwhere_title="+act2.optString("bwtt2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//xzkh
                // cnt3 is shown as given, and a tap uses dt3, bwid3 and bwtt3.
                objDesktopXssjBinding.xzkh.setText(act2.optString("cnt3"));
                objDesktopXssjBinding.act2xzkh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act2.optString("dt3")+"&bwhere="+act2.optString("bwid3")+"&bwhere_title="+act2.optString("bwtt3"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//pm11
                if ("1".equals(act2.optString("pm11"))) {
                    objDesktopXssjBinding.act2pm11.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act2.optString("pm1v"))) {
                        objDesktopXssjBinding.act2pm11.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act2pm11.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act2pm11.setVisibility(View.GONE);
                }

            }
            {//pm12
                if ("1".equals(act2.optString("pm12"))) {
                    objDesktopXssjBinding.act2pm12.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act2pm12.setText(act2.optString("pm1v"));
                }else{
                    objDesktopXssjBinding.act2pm12.setVisibility(View.GONE);
                }

            }
            {//pm21
                if ("1".equals(act2.optString("pm21"))) {
                    objDesktopXssjBinding.act2pm21.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act2.optString("pm2v"))) {
                        objDesktopXssjBinding.act2pm21.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act2pm21.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act2pm21.setVisibility(View.GONE);
                }

            }
            {//pm22
                if ("1".equals(act2.optString("pm22"))) {
                    objDesktopXssjBinding.act2pm22.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act2pm22.setText(act2.optString("pm2v"));
                }else{
                    objDesktopXssjBinding.act2pm22.setVisibility(View.GONE);
                }

            }
            {//pm31
                // act2 has a third pm pair, driven by pm31, pm32 and pm3v.
                if ("1".equals(act2.optString("pm31"))) {
                    objDesktopXssjBinding.act2pm31.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act2.optString("pm3v"))) {
                        objDesktopXssjBinding.act2pm31.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act2pm31.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act2pm31.setVisibility(View.GONE);
                }

            }
            {//pm32
                if ("1".equals(act2.optString("pm32"))) {
                    objDesktopXssjBinding.act2pm32.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act2pm32.setText(act2.optString("pm3v"));
                }else{
                    objDesktopXssjBinding.act2pm32.setVisibility(View.GONE);
                }

            }
        }

        {//act3
            // act3 has one switch, three amounts and a single pm pair.
            final JSONObject act3=mObj.optJSONObject("act3").optJSONObject("_o");

            objDesktopXssjBinding.act3bt.setText(act3.optString("bt"));
            {//open5
                // open5 follows the same checked-state rule with act3's open1, and a click sends
                // act3's open1k.
                objDesktopXssjBinding.open5.setChecked("1".equals(act3.optString("open1")));
                objDesktopXssjBinding.open5.setOnTouchListener(touchList);
                objDesktopXssjBinding.open5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeSelect(swin,act3.optString("open1k"));

                    }
                });

            }
            {//hk
                objDesktopXssjBinding.hk.setText(act3.optString("mny1"));
                objDesktopXssjBinding.act3hk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act3.optString("dt1")+"&bwhere="+act3.optString("bwid1")+"&bwhere_title="+act3.optString("bwtt1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//ys
                // ys shows mny2, and a tap on act3ys opens the list for dt2, bwid2 and bwtt2.
                objDesktopXssjBinding.ys.setText(act3.optString("mny2"));
                objDesktopXssjBinding.act3ys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act3.optString("dt2")+"&bwhere="+act3.optString("bwid2")+"&bwhere_title="+act3.optString("bwtt2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//yg
                objDesktopXssjBinding.yg.setText(act3.optString("mny3"));
                objDesktopXssjBinding.act3ys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act3.optString("dt2")+"&bwhere="+act3.optString("bwid2")+"&bwhere_title="+act3.optString("bwtt2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            {//pm11
                if ("1".equals(act3.optString("pm11"))) {
                    objDesktopXssjBinding.act3pm11.setVisibility(View.VISIBLE);
                    if ("jinbei".equals(act3.optString("pm1v"))) {
                        objDesktopXssjBinding.act3pm11.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                    }else{
                        objDesktopXssjBinding.act3pm11.setTextColor(swin.getResources().getColor(R.color.text_9));
                    }
                }else{
                    objDesktopXssjBinding.act3pm11.setVisibility(View.GONE);
                }

            }
            {//pm12
                if ("1".equals(act3.optString("pm12"))) {
                    objDesktopXssjBinding.act3pm12.setVisibility(View.VISIBLE);
                    objDesktopXssjBinding.act3pm12.setText(act3.optString("pm1v"));
                }else{
                    objDesktopXssjBinding.act3pm12.setVisibility(View.GONE);
                }

            }
        }

        {//act4
            // act4 is read before the show check, so its "_o" object must exist even when the
            // block ends up hidden.
            final JSONObject act4=mObj.optJSONObject("act4").optJSONObject("_o");

            // act4page is shown, and its switch, amounts and handlers are bound, only when show is
            // "1".
            if ("1".equals(act4.optString("show"))) {
                objDesktopXssjBinding.act4page.setVisibility(View.VISIBLE);
                {//open6
                    objDesktopXssjBinding.open6.setChecked("1".equals(act4.optString("open1")));
                    objDesktopXssjBinding.open6.setOnTouchListener(touchList);
                    objDesktopXssjBinding.open6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeSelect(swin,act4.optString("open1k"));

                        }
                    });
                }

                // sr, zc and yyk show mny1 to mny3, and hj below shows mny4.
                objDesktopXssjBinding.sr.setText(act4.optString("mny1"));

                objDesktopXssjBinding.zc.setText(act4.optString("mny2"));

                objDesktopXssjBinding.yyk.setText(act4.optString("mny3"));

                // act4p2, act4psr and act4pzc open the lists for rows 1, 2 and 3 of act4's dt,
                // bwid and bwtt fields.
                objDesktopXssjBinding.act4p2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act4.optString("dt1")+"&bwhere="+act4.optString("bwid1")+"&bwhere_title="+act4.optString("bwtt1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                objDesktopXssjBinding.act4psr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act4.optString("dt2")+"&bwhere="+act4.optString("bwid2")+"&bwhere_title="+act4.optString("bwtt2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                objDesktopXssjBinding.act4pzc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PageManage.list.go(swin, "dt="+act4.optString("dt3")+"&bwhere="+act4.optString("bwid3")+"&bwhere_title="+act4.optString("bwtt3"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                objDesktopXssjBinding.hj.setText(act4.optString("mny4"));
            }else{
                // GONE also removes act4page from the layout, so it takes up no space, and none of
                // its views are rebound.
                objDesktopXssjBinding.act4page.setVisibility(View.GONE);
            }

        }

    }
}
