/*
 * Binds a list of chat messages to rows, placing each on the right when its sender equals the
 * logged-in user's part and occn joined together, and on the left otherwise. getView inflates a
 * row, sets the time header and hides the three content views. The side-specific method then loads
 * the avatar, wires clicks, sets the upload indicator from the message's upload value and shows
 * one content view chosen by message type. A caller adds a message with addUploadMsg, then
 * updateSuccessMsg or updateErrorMsg set upload to 0 or 2 on that same object and redraw.
 */
package com.pelsazo.ds.activity.chenhui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.chenhui.bean.Card;
import com.pelsazo.ds.activity.chenhui.bean.zz_msg;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.MsgType;
import com.pelsazo.zzbplus.model.PeopleInfo;
import com.pelsazo.zzbplus.util.sys;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rxaa.df.CalendarExtKt;

public class CHIMListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied here: addUploadMsg appends to the caller's list and setData
     * swaps in another one.
     */
    private List<zz_msg> mList;
    private LayoutInflater mLayoutInflater;

    public CHIMListAdapter(Context mContext, List<zz_msg> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row instead of reusing convertView, so the visibility,
        // listeners and animations set below start from the layout's defaults.
        View view = mLayoutInflater.inflate(R.layout.chat_im_list_item, parent, false);
        // Any exception while binding is printed and the partly bound row is still returned;
        // examples are a null sender, or a card whose JSON lacks text.
        try {
            View viewLeft = view.findViewById(R.id.viewLeft);
            View viewRight = view.findViewById(R.id.viewRight);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            dealTime(tv_time, position);

            // The own-user key is the login's part followed by occn as one string; e.g. part "A"
            // and occn "12" match sender "A12".
            if (mList.get(position).getSender().equals(DsClass.getInst().loginRes.getPart() + DsClass.getInst().loginRes.getOccn())) {
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                // Hiding all three content views first means the type dispatch only has to show
                // the one it fills; an unrecognised type leaves the bubble empty.
                goneAllView(viewRight);
                dealMeMsg(viewRight, position);
            } else {
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                goneAllView(viewLeft);
                dealOtherMsg(viewLeft, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void dealTime(TextView tv_time, int position) {
        // Neighbouring messages share one time header when add_time divided by 60 (integer
        // division) is equal. For example, 120 and 179 both give 2, so the second row hides its
        // time, while 180 gives 3 and shows it. Row 0 always shows its time.
        if (position > 0 && mList.get(position - 1).getAdd_time() / 60 == mList.get(position).getAdd_time() / 60) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(CalendarExtKt.todayString(sys.calendar(mList.get(position).getAdd_time()), false));
        }
    }

    private void goneAllView(View view) {
        view.findViewById(R.id.viewCard).setVisibility(View.GONE);
        view.findViewById(R.id.textViewState).setVisibility(View.GONE);
        view.findViewById(R.id.textViewContent).setVisibility(View.GONE);
    }

    /**
     * 处理我的消息
     */
    private void dealMeMsg(final View view, final int position) {
        final ImageView imageUser = (ImageView) view.findViewById(R.id.imageUser);
        // The avatar is set from the PeopleInfo that cfg.getPeople hands to this callback;
        // imageUser is final so the callback can reach it.
        cfg.getPeople(mList.get(position).getSender(), new Function1<PeopleInfo, Unit>() {
            @Override
            public Unit invoke(PeopleInfo peopleInfo) {
                cfg.setUserIcon(peopleInfo, imageUser, true, false);
                return null;
            }
        });
        // The listener fields are read when a click fires, not when the row is bound, so listeners
        // set after drawing still take effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) onItemClick.onItemClick(view, mList.get(position));
            }
        });
        // The long press is consumed when a long-click listener is set, so the platform does not
        // also deliver the normal click when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClick != null) onItemLongClick.onItemLongClick(view, mList.get(position));
                // With no long-click listener this returns false, leaving the event unconsumed.
                return onItemLongClick != null;
            }
        });

        int type = mList.get(position).getType();
        int upload = mList.get(position).getUpload();
        ImageView imageViewLoad = (ImageView) view.findViewById(R.id.imageViewLoad);
        // upload 0 hides the indicator, 1 shows load_anim and starts it, 2 shows an exclamation
        // icon; any other value leaves the indicator as the layout inflated it.
        if (upload == 0) imageViewLoad.setVisibility(View.GONE);
        else if (upload == 1) {
            imageViewLoad.setVisibility(View.VISIBLE);
            imageViewLoad.setImageResource(R.drawable.load_anim);
            // getDrawable returns the drawable just set; it is cast to AnimationDrawable and
            // started so its frames play.
            AnimationDrawable ad = (AnimationDrawable) imageViewLoad.getDrawable();
            ad.start();
        } else if (upload == 2) {
            imageViewLoad.setVisibility(View.VISIBLE);
            imageViewLoad.setImageResource(R.drawable.exclamation_circle);
        }

        // Only text, card and system types are drawn: text goes to textViewState, system text to
        // textViewContent, and cards to viewCard.
        if (type == MsgType.INSTANCE.getText()) dealTxt(view, position);
        else if (type == MsgType.INSTANCE.getCh_card()) dealCard(view, position);
        else if (type == MsgType.INSTANCE.getSys()) dealSysTxt(view, position);
    }


    private void dealCard(View view, int position) {
        RelativeLayout viewCard = (RelativeLayout) view.findViewById(R.id.viewCard);
        TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        TextView textViewBigTitle = (TextView) view.findViewById(R.id.textViewBigTitle);
        // The card's small title is written into the view with id textViewImg.
        TextView textViewContent = (TextView) view.findViewById(R.id.textViewImg);
        viewCard.setVisibility(View.VISIBLE);

        String cardStr = mList.get(position).getTxt();
        // The message txt holds the card as JSON, which Gson parses into Card; a null small title
        // is shown as an empty string.
        Card card = new Gson().fromJson(cardStr, Card.class);
        textViewTitle.setText(card.getTitle());
        textViewContent.setText(card.getSmallTitle() == null ? "" : card.getSmallTitle());
        // The label comes from the first substring found in the card's text, tested in this order.
        // For example, text containing both "customer" and "project" gets the customer label, and
        // no match leaves the big title as inflated.
        String target = card.getText();
        if (target.contains("customer"))
            textViewBigTitle.setText("客户");
        else if (target.contains("contract"))
            textViewBigTitle.setText("订单");
        else if (target.contains("opport"))
            textViewBigTitle.setText("机会");
        else if (target.contains("project"))
            textViewBigTitle.setText("项目");
        else if (target.contains("gathering_note"))
            textViewBigTitle.setText("回款");
        else if (target.contains("jk_collect"))
            textViewBigTitle.setText("线索");

    }


    private void dealSysTxt(View view, int position) {
        TextView textViewContent = (TextView) view.findViewById(R.id.textViewContent);
        textViewContent.setVisibility(View.VISIBLE);
        textViewContent.setText(mList.get(position).getTxt());
    }

    private void dealTxt(View view, int position) {
        TextView textViewState = (TextView) view.findViewById(R.id.textViewState);
        textViewState.setVisibility(View.VISIBLE);
        textViewState.setText(mList.get(position).getTxt());
    }

    /** 处理其他人消息 */
    private void dealOtherMsg(final View view, final int position) {
        final ImageView imageUser = (ImageView) view.findViewById(R.id.imageUser);
        cfg.getPeople(mList.get(position).getSender(), new Function1<PeopleInfo, Unit>() {
            @Override
            public Unit invoke(PeopleInfo peopleInfo) {
                cfg.setUserIcon(peopleInfo, imageUser, true, false);
                return null;
            }
        });
        // No long-click listener is attached on this side, so onItemLongClick is never called for
        // other people's messages.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) onItemClick.onItemClick(view, mList.get(position));
            }
        });

        int type = mList.get(position).getType();
        int upload = mList.get(position).getUpload();
        ImageView imageViewLoad = (ImageView) view.findViewById(R.id.imageViewLoad);
        if (upload == 0) imageViewLoad.setVisibility(View.GONE);
        else if (upload == 1) {
            imageViewLoad.setVisibility(View.VISIBLE);
            imageViewLoad.setImageResource(R.drawable.load_anim);
            AnimationDrawable ad = (AnimationDrawable) imageViewLoad.getDrawable();
            ad.start();
        } else if (upload == 2) {
            imageViewLoad.setVisibility(View.VISIBLE);
            imageViewLoad.setImageResource(R.drawable.exclamation_circle);
        }

        if (type == MsgType.INSTANCE.getText())
            dealTxt(view, position);
        else if (type == MsgType.INSTANCE.getCh_card())
            dealCard(view, position);
        else if (type == MsgType.INSTANCE.getSys())
            dealSysTxt(view, position);
    }

    /** 添加上传中的消息 */
    public void addUploadMsg(zz_msg msg) {
        // Appended at the end so it draws as the newest row; its current upload value decides
        // which indicator is shown.
        mList.add(msg);
        notifyDataSetChanged();
    }

    /** 消息发送成功，更新
     *
     * @param msg 需要更新的消息对象
     * @param id  读取回来的ID */
    public void updateSuccessMsg(zz_msg msg, String id) {
        for (zz_msg m : mList) {
            // Matching is by object identity, so msg must be the same instance passed to
            // addUploadMsg; an equal copy is not updated. Upload 0 hides the indicator on redraw.
            if (m == msg) {
                m.setUpload(0);
                m.set_id(id);
                notifyDataSetChanged();
            }
        }
    }

    /** 失败，更新 */
    public void updateErrorMsg(zz_msg msg) {
        for (zz_msg m : mList) {
            if (m == msg) {
                // Same identity match as updateSuccessMsg; upload 2 shows the exclamation icon on
                // redraw.
                m.setUpload(2);
                notifyDataSetChanged();
            }
        }
    }

    public void setData(ArrayList<zz_msg> list) {
        // The list is adopted by reference, so later addUploadMsg calls append to it.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void update() {
        // Redraws rows after message objects in the list were changed elsewhere.
        notifyDataSetChanged();
    }


    public interface OnClickListener {
        void onItemClick(View view, zz_msg info);
    }

    public interface OnLongClickListener {
        void onItemLongClick(View view, zz_msg info);
    }

    /**
     * Both may be null; the row handlers check them before each call.
     */
    private OnClickListener onItemClick;
    private OnLongClickListener onItemLongClick;

    public void setOnItemClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemLongClickListener(OnLongClickListener onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }
}
