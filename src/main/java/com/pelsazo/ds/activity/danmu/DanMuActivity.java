/*
 * Shows today's figures from apiDS.funGetTodayNewData, fetched on creation and again on every
 * header pull, and overlays message items taken from the shared DsClass data. A successful reply's
 * first "data" element fills ten text fields on the UI thread. One second after onStart the
 * pending "danmu" string is read and split into lines. Each line of type 1 becomes an inflated
 * item added to the root view. The string is then emptied so the same messages are not added on
 * the next start.
 */
package com.pelsazo.ds.activity.danmu;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityDanmuBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;
import com.pelsazo.zzbplus.util.BaseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class DanMuActivity extends ActCompat {

    ActivityDanmuBinding v;

    @Override
    public void onCreateEx() {
        v = DataBindingUtil.setContentView(DanMuActivity.this, R.layout.activity_danmu);

        new ListToolbarView(DanMuActivity.this,v.viewToolbar,"").setTitle("新数据弹幕.Lab.实验室功能");
        v.pullRefresh1.disableFooter();


        v.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh pullRefresh) throws Exception {
                gettodaydata();
            }
        });
        gettodaydata();
    }

    private void gettodaydata() {
        apiDS.funGetTodayNewData()
                .activity(DanMuActivity.this)
                .ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject jsonObject) {
                        // The spinner stops on every reply, including one whose ok is not 1, which
                        // leaves the fields as they were.
                        v.pullRefresh1.RefreshHeaderComplete();
                        if(jsonObject.optInt("ok") == 1){
                            // The field update is posted to the UI thread because it writes to
                            // views.
                            DanMuActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    todayNewData(jsonObject.optJSONArray("data").optJSONObject(0));
                                }
                            });
                        }
                        return null;
                    }
                });


    }

    private void todayNewData(JSONObject jsonObject) {

        // optString returns an empty string for a missing key, so an absent figure blanks its
        // field instead of throwing.
        v.action.setText(jsonObject.optString("action"));
        v.contract.setText(jsonObject.optString("contract"));
        v.costdetail.setText(jsonObject.optString("costdetail"));
        v.cuService.setText(jsonObject.optString("cu_service"));
        v.customer.setText(jsonObject.optString("customer"));
        v.gathering1.setText(jsonObject.optString("gathering1"));
        v.gathering2.setText(jsonObject.optString("gathering2"));
        v.jkCollect.setText(jsonObject.optString("jk_collect"));
        v.lodge.setText(jsonObject.optString("lodge"));
        v.ctiLog.setText(jsonObject.optString("cti_log"));

    }

    /**
     * Input is CRLF-separated JSON, one object per line; for example
     * {"t":1,"d":{"part":"a","bt":"hi"}} adds one item reading " hi" with the head icon stored
     * under "a". Lines that fail to parse, have another t, or lack an object d are skipped without
     * stopping the loop.
     */
    public void parseJson(String json){

        String[] strings = json.split("\r\n");


        for(int i =0;i < strings.length;i++){
            try{
                JSONObject jsonObject = new JSONObject(strings[i]);


                if(jsonObject.optInt("t") == 1){

                    JSONObject jsonObject1 = jsonObject.optJSONObject("d");

                    if(jsonObject1 != null){
                        addDM(jsonObject1.optString("part"),jsonObject1.optString("bt"));
                    }

                }

            }catch (JSONException ex){

            }
        }

    }

    private void addDM( String part,String content){


		View view = LayoutInflater.from(this).inflate(R.layout.danmu_item, null);

		ViewHolder holder = new ViewHolder(view);
		holder.tvMsg.setText(" "+content);
		String headImg = "";


		// A missing object anywhere along p.pr.headericon raises an exception that is caught here,
		// leaving headImg empty. A missing part key gives an empty string instead. Either way the
		// default ic_tx icon is used.
		try{
			headImg = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").
					optJSONObject("headericon").
					optString(part);

		}catch (Exception ex){

			ex.printStackTrace();
		}

		if (headImg.length() >  0) {

			// The icon string is turned into a bitmap by BaseUtils and cut to a round shape before
			// being set as the background.
			Bitmap bitmap = BaseUtils.convertStringToIcon(headImg);

			holder.imgHead.setBackground(new BitmapDrawable(BaseUtils.toRoundBitmap(bitmap)));
		}else{
			holder.imgHead.setBackgroundResource(R.mipmap.ic_tx);
		}
		((ViewGroup) v.getRoot()).addView(view);

    }


    @Override
    public void onPauseEx() throws Exception {
        super.onPauseEx();

    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The Handler is created here on the main thread, so the runnable already runs there and
        // runOnUiThread executes it at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                DanMuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            String danmu = DsClass.getInst().d.optString("danmu");
                            parseJson(danmu);
                            // Reset only after parsing succeeds; if parseJson throws, the string
                            // stays and is parsed again on the next start.
                            DsClass.getInst().d.put("danmu","");
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    }
                });

            }
        },1000);


    }

    /**
     * Holds the text and head-image views of one inflated danmu_item so addDM can fill them.
     */
    private static class ViewHolder {
        TextView tvMsg;
        ImageView imgHead;

        ViewHolder(View view) {
            tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            imgHead = (ImageView) view.findViewById(R.id.imgHead);
        }
    }
}
