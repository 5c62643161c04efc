/*
 * Renders timeline entries with a date, title, content and detail line plus a marker line, and
 * handles taps by opening a record page or playing a call recording. toList builds the ListViewEx.
 * Both its view type and each bind use TimelineView.getTimeLineViewType from the position and list
 * size, and that value reaches showItem so the marker is drawn for the row's place. click decides
 * from the item's _id whether to navigate, fetch a recording URL through apiDS, or both.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.github.vipulasri.timelineview.TimelineView;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.PlayMediaDialog;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ItemTimelineLinePaddingBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class TimeLineView extends ViewEx {

    public ItemTimelineLinePaddingBinding v;
    /**
     * Set only by the Activity constructor; showItem and click use it for resources, navigation
     * and playback.
     */
    Activity swin;

    public TimeLineView(Activity swin) {

        super(swin);

        this.swin = swin;
        setContentView(R.layout.item_timeline_line_padding);
        v = ItemTimelineLinePaddingBinding.bind(getView());
        init();
    }

    public TimeLineView(Context context, View itemView) {

        super(context);


        setContentView(itemView);
        v = ItemTimelineLinePaddingBinding.bind(itemView);
        init();

    }


    public static ListViewEx<JSONObject> toList(final Activity swin, ViewGroup list ) {

        final ListViewEx<JSONObject> lve = new ListViewEx<JSONObject>(list.getContext(), list);
        // The view type depends on both position and size, so rows at different places relative to
        // the list's ends are kept in separate view types.
        lve.setGetViewType( new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer) {
               return TimelineView.getTimeLineViewType(integer, lve.size());
            }
        });

        lve.setOnCreateView(new Function1<Integer, ViewEx>() {
            @Override
            public ViewEx invoke(Integer integer) {
                return new TimeLineView( swin );
            }
        });

        lve.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
            @Override
            public Unit invoke(ViewEx uiv, final Integer idx) {
                final JSONObject dat = lve.get(idx);

                TimeLineView v = (TimeLineView) uiv;
                // The type is recomputed from the current size and passed to showItem, which hands
                // it to initLine.
                v.showItem(dat, TimelineView.getTimeLineViewType(idx, lve.size()));
                v.onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {

                        v.click(dat, idx);
                        return null;
                    }
                });
                return null;
            }
        });
        return lve;
    }


    public void showItem(JSONObject item, int vt) {

        // Each text field is cleared before being set, so a recycled row keeps none of an earlier
        // item's text.
        v.textTimelineDate.setText("");

        // tm is in seconds; multiplying by 1000 gives the milliseconds Date expects, and a missing
        // or zero tm leaves the date blank.
        if (item.optLong("tm") > 0) v.textTimelineDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.optLong("tm") * 1000)));

        v.textTimelineTitle.setText("");

        if (item.optString("c").length() > 0) v.textTimelineTitle.setText(item.optString("c"));

        v.textTimelineNr.setText("");

        if (item.optString("nr").length() > 0) {

            String nr = item.optString("nr");
            // Only the last character is tested for the arrow markers; nr is non-empty here, so
            // substring(length - 1) is valid.
            String l1 = nr.substring(nr.length() - 1);
            // The default colour is set first, and the span branches then colour only the marked
            // characters on top of it.
            v.textTimelineNr.setTextColor( swin.getResources().getColor( R.color.text_0 ) );

            // The arrow checks come before the level check, so an item ending in an up-right arrow
            // keeps only its arrow green even when level is 1. For nr "12.5" followed by the
            // arrow, the length is 5 and the span covers index 4 to 5, which is the arrow alone.
            if (l1.equals("\u2197")) {

                SpannableString spannableString = new SpannableString(nr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#57b432"));
                spannableString.setSpan(foregroundColorSpan, nr.length() - 1, nr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.textTimelineNr.setText(spannableString);

            } else if (l1.equals("\u2198")) {

                SpannableString spannableString = new SpannableString(nr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e71f19"));
                spannableString.setSpan(foregroundColorSpan, nr.length() - 1, nr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.textTimelineNr.setText(spannableString);

            }else if ( item.has("level") && item.optInt("level")==1 ){

                v.textTimelineNr.setText( nr );
                v.textTimelineNr.setTextColor( swin.getResources().getColor( R.color.red ) );
            } else if (nr.endsWith("听录音")) {

                SpannableString spannableString = new SpannableString(nr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#396afc"));
                spannableString.setSpan(foregroundColorSpan, nr.length() - 3, nr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.textTimelineNr.setText(spannableString);

            } else {

                v.textTimelineNr.setText(nr);
                v.textTimelineNr.setTextColor( swin.getResources().getColor( R.color.text_0 ) );

            }
        }

        v.textTimelineDd.setText("");

        // isNull is true both for a missing dd and for a JSON null, so either case leaves the
        // detail line empty.
        if (! item.isNull( "dd")) {
            try {
                if ( item.optJSONObject("dd").has("nr") && item.optJSONObject("dd").getString("nr").length() > 0)
                    v.textTimelineDd.setText(item.optJSONObject("dd").getString("nr"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        v.timeMarker.initLine(vt);

    }

    public void click( JSONObject dat, int idx ){

        try{
            // Takes the part of _id before the first | and looks it up, followed by a comma, in
            // the dbnames string. The comma keeps a prefix such as ab from matching the entry abc.
            // A match opens the record page.
            if( db_base.dbnames.indexOf( dat.optString("_id").split("\\|")[0] + "," ) != -1){

                PageManage.view.go( swin, "_id=" + dat.optString("_id") );
            }

            // This check is independent of the one above, so one tap can both open a page and
            // start playback.
            if( dat.optString("_id").startsWith("msg_log|") && dat.has( "act" )){

                PagePara pp = DsClass.getActPara( swin );


                JSONObject p= new JSONObject();
                p.put("_id",pp.getParam() );

                // The page param must contain a |; its second |-separated part is sent to
                // funtimerline, and a param without a | throws and is caught below.
                apiDS.funtimerline( pp.getParam().split( "\\|" )[ 1 ]).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject ret) {

                        try{
                            if( ret.has("_o") ){

                                JSONObject act = ret.getJSONObject( "_o" );

                                // The response's _o object is keyed by the same _id. Its act field
                                // holds an anchor tag, and stripping the markup and spaces leaves
                                // the recording URL, which is played only if something remains.
                                if( act.has( dat.optString( "_id" ))){

                                    String url = act.getJSONObject( dat.optString( "_id" ) ).getString( "act" );

                                    url = url.replaceAll("<a style='text-decoration: underline;' href='","");
                                    url = url.replaceAll("' target='_blank'>听录音</a>","");
                                    url = url.replaceAll(" ","");

                                    if( url.length() > 0 )
                                        PlayMediaDialog.getInst( swin ).progress( url, "电话录音" );

                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        return null;
                    }
                });

            }
        }catch (Exception e){

            e.printStackTrace();

        }
    }


    public void init() {


    }


}
