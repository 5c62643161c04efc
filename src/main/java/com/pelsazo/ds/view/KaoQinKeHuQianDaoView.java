/*
 * A popup window that lists nearby customers from a JSONArray in a vertical RecyclerView. Tapping
 * a customer posts a sign-in record built from that item, the BDLocation and sign point given at
 * construction, the session's part and device details, sends it through
 * apiDS.funzhoubiankehuqiandaosave, and closes the popup. The reply's "err" message, or a fixed
 * message otherwise, appears as a toast. With empty data a single placeholder row is shown, and
 * tapping it just closes the popup. On Lollipop and later, the default window animation is turned
 * off and replaced by a circular reveal centred on the anchor.
 */
package com.pelsazo.ds.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.KaoqinKehuqiandaoBinding;
import com.pelsazo.zzbplus.util.PhoneInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public class KaoQinKeHuQianDaoView extends RelativePopupWindow {

    /**
     * Fixed at construction. Its longitude, latitude and address go into every record posted from
     * this popup.
     */
    BDLocation mBDLocation;

    /**
     * Its name, work_start and work_end are read on each click to fill sign_point and bz_sj.
     */
    JSONObject sign_point;

    public KaoQinKeHuQianDaoView(Context context, JSONArray data, BDLocation bdLocation, JSONObject point) {
        mBDLocation = bdLocation;
        sign_point = point;

        View view = LayoutInflater.from(context).inflate(R.layout.kaoqin_kehuqiandao, null);
        setContentView(view);
        KaoqinKehuqiandaoBinding bindView = (KaoqinKehuqiandaoBinding) DataBindingUtil.bind(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable, combined with a non-null background drawable, let a tap
        // outside the window dismiss the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears the window animation so the circular reveal started in showOnAnchor is the
            // only entrance effect.
            setAnimationStyle(0);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindView.recyclerview.setLayoutManager(layoutManager);

        bindView.recyclerview.setAdapter(new RecycleAdapter(context, data));
    }

    public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> {

        private Context context;
        private JSONArray data;
        /**
         * Holds the row view most recently inflated in onCreateViewHolder.
         */
        private View inflater;

        public RecycleAdapter(Context context, JSONArray data) {
            this.context = context;
            this.data = data;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            LinearLayout linearlayout;

            public MyViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(com.igexin.hwp.R.id.text);
                linearlayout = (LinearLayout) itemView.findViewById(R.id.linearlayout);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            inflater = LayoutInflater.from(context).inflate(R.layout.obj_kaoqin_kehuqiandao_item, parent, false);
            return new MyViewHolder(inflater);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The empty case pairs with getItemCount returning 1, which produces exactly one
            // placeholder row.
            if (data.length() > 0) {
                final JSONObject item = data.optJSONObject(position);
                holder.textView.setText(item.optString("title") + "," + item.optString("distance") + "米");
                holder.linearlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject post = null;
                        // If building post throws (for example, no "part" in the session), nothing
                        // is sent and the popup stays open.
                        try {
                            // sign_date is the current time formatted by BaseUtil.getFormatTimess.
                            // poi falls back to the location description when the address string
                            // is null. imei joins the device brand, model and PhoneInfo.getIMEI.
                            post = new JSONObject().put("cu_id", item.optString("cu_id"))
                                    .put("distance", item.optString("distance"))
                                    .put("sign_date", BaseUtil.getFormatTimess(System.currentTimeMillis()))
                                    .put("note", "")
                                    .put("longitude", mBDLocation.getLongitude())
                                    .put("latitude", mBDLocation.getLatitude())
                                    .put("owner", DsClass.getInst().d.getJSONObject("session").getString("part"))
                                    .put("sign_point", sign_point.optString("name"))
                                    .put("bz_sj", sign_point.optString("work_start") + "-" + sign_point.optString("work_end"))
                                    .put("poi", mBDLocation.getAddrStr() == null ? mBDLocation.getLocationDescribe() : mBDLocation.getAddrStr())
                                    .put("imei", android.os.Build.BRAND + " " + android.os.Build.MODEL + " " + PhoneInfo.getIMEI(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // The toast is shown inside the ok callback, but dismiss below runs right
                        // after the callback is registered, so the popup closes whatever the reply
                        // turns out to be.
                        apiDS.funzhoubiankehuqiandaosave(post).ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject jsonObject) {
                                try {
                                    // A reply carrying an "err" key shows that message; any other
                                    // reply shows the fixed message.
                                    if (jsonObject.has("err")) {
                                        Toast.makeText(context, jsonObject.getString("err"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        });
                        dismiss();
                    }
                });
            } else {
                holder.textView.setText("附近无打标客户");
                holder.linearlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 1 when data is empty so the placeholder row still appears.
            if (data.length() > 0) {
                return data.length();
            } else {
                return 1;
            }
        }
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // The window is shown first, so its content view exists before the reveal is scheduled.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();
        // Posted so that it runs after the content has been laid out and screen positions are
        // valid.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                int[] achorLocation = new int[2];
                anchor.getLocationOnScreen(achorLocation);
                // (cx, cy) is the anchor's centre relative to the content view. For example,
                // content at (100,400) and an 80x40 anchor at (120,350) give cx = 60 and cy = -30.
                int cx = achorLocation[0] - location[0] + anchor.getWidth() / 2;
                int cy = achorLocation[1] - location[1] + anchor.getHeight() / 2;
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The radius reaches the farthest corner from the centre. With a 300x200 content
                // view and the point (60,-30), max(60,240) = 240 and max(-30,230) = 230, giving a
                // radius of about 332.4.
                float finalRadius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));
                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, finalRadius);
                anim.setDuration(500);
                anim.start();
            }
        });
    }
}
