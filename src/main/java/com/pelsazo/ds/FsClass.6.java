package com.pelsazo.ds;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditIcondanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieriqiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishijianBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the tag-based field editors. Each func_edit_* casts the binding to its own generated
 * binding type. A binding of another type throws ClassCastException. Edits are written through
 * DsClass.getInst().SetFieldVal using the _id and en of dat.getD().
 */
public class FsClass {

    /**
     * 快捷日期
     */
    public void func_edit_kuaijieriqi(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{
                "今天",
                "明天",
                "后天"
        };

        final ObjFsEditKuaijieriqiBinding riqi = (ObjFsEditKuaijieriqiBinding)ibinding;
        TagFlowLayout mFlowLayout = riqi.idFlowlayout;
        // Tags are single-choice.
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String p_txs = "";
                switch (position){
                    case 0:
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis());

                        try {
                            // Exceptions from SetFieldVal are only printed. The text view is still
                            // updated, so it may show a value that was not stored.
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                    case 1:
                        // One day is 24 * 3600 * 1000 = 86,400,000 ms. Two days, 172,800,000 ms,
                        // still fits in an int.
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24 * 3600 * 1000);

                        try {
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                    case 2:
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24 * 3600 * 1000 * 2);

                        try{
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                }

                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        // Reads the current value stored for this _id at key en, to preselect the matching tag.
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));

        // An empty stored value leaves mDay at 0, so 今天 is preselected.
        int mDay = 0;
        // Whole days between the stored date and today's midnight. Integer division truncates.
        // Past dates give a negative value and dates after the day after tomorrow give more than
        // 2; neither selects a tag.
        if(!"".equals(en)) mDay = (int) ((BaseUtil.getTime(en) - BaseUtil.getTime(BaseUtil.getStrDay(System.currentTimeMillis()))) / (24* 3600 * 1000));

        if(mDay >=0 && mDay <= 2) {
            tagAdapter.setSelectedList(mDay);//设置默认选中的索引
        }

    }

    /**
     * 快捷时间
     */
    public void func_edit_kuaijieshijian(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        final String[] mVals = new String[]{
                "09点",
                "10点",
                "11点",
                "12点",
                "14点",
                "15点",
                "16点",
                "17点"
        };

        final ObjFsEditKuaijieshijianBinding shijian = (ObjFsEditKuaijieshijianBinding)ibinding;
        TagFlowLayout mFlowLayout = shijian.idFlowlayout;
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String p_txs = mVals[position];

                try {
                    // Tag labels like "09点" are stored as "09:00". The restore loop below applies
                    // the same replace before comparing.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs.replace("点",":00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shijian.kuaijieshijian.setText(p_txs.replace("点",":00"));
                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        // Labels are distinct, so at most one index matches.
        for(int i=0;i<mVals.length;i++) {
            if(mVals[i].replace("点",":00").equals(en)){
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }
    }

    /**
     * 日期时间
     */
    public void func_edit_riqishijian(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{
                "今天稍后",
                "今晚",
                "明天",
                "本周内",
                "下周",
                "下月"
        };

        final TagFlowLayout mFlowLayout = ((ObjFsEditRiqishijianBinding)ibinding).idFlowlayout;
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter  = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // fsv holds two comma-separated field names. keys[0] receives the date and keys[1]
                // the time. With fewer than two names, the index throws and the catch swallows it.
                String[] keys = dat.getD().optString("fsv").split(",");

                String p_txs = "";
                String p_txs2 = "";
                switch(position){
                    case 0:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            // "Later today" is now plus 2 hours: 2000 * 3600 = 7,200,000 ms.
                            p_txs2 = BaseUtil.getStrTime(System.currentTimeMillis() + 2000 *3600);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals2 = new String[]{
                                    "18:00",
                                    "19:00",
                                    "20:00"
                            };
                            Random random = new Random();
                            // Tonight picks 18:00, 19:00 or 20:00 at random, so repeated clicks
                            // can store different times.
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24*3600*1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals2 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random = new Random();
                            // Date and time are written separately. If the time write fails, the
                            // date written just above stays.
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {

                            String[] mVals2 = {"周四","周五"};
                            Date date = new Date();
                            String dstr = BaseUtil.getWeekDay(date);
                            int d = 0;
                            // Monday to Wednesday picks Thursday or Friday of this week at random.
                            // For example, Tuesday with 周五 gives d = 3. Thursday and Saturday give
                            // tomorrow, and Friday and Sunday give today.
                            if("周一".equals(dstr) || "周二".equals(dstr) || "周三".equals(dstr)) {
                                Random random = new Random();
                                int x = random.nextInt(2);

                                if ("周四".equals(mVals2[x])) {
                                    if("周一".equals(dstr)) d = 3;
                                    if("周二".equals(dstr)) d = 2;
                                    if("周三".equals(dstr)) d = 1;
                                }
                                if ("周五".equals(mVals2[x])) {
                                    if("周一".equals(dstr)) d = 4;
                                    if("周二".equals(dstr)) d = 3;
                                    if("周三".equals(dstr)) d = 2;
                                }
                                p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + d *24*3600*1000);
                            }
                            if("周四".equals(dstr) || "周六".equals(dstr)) p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24*3600*1000);
                            if("周五".equals(dstr) || "周日".equals(dstr)) p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);

                            String[] mVals3 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random2 = new Random();
                            int x2 = random2.nextInt(3);
                            p_txs2 = mVals3[x2];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            String[] mVals2 = new String[]{
                                    "周二",
                                    "周三",
                                    "周四"
                            };
                            Random random = new Random();
                            int x = random.nextInt(3);

                            String dstr = mVals2[x];
                            int d_two = 0;

                            if ("周二".equals(dstr)) {
                                d_two = 1;
                            }
                            if ("周三".equals(dstr)) {
                                d_two = 2;
                            }
                            if ("周四".equals(dstr)) {
                                d_two = 3;
                            }

                            Date date = BaseUtil.getNextWeekMonday(new Date());
                            // getNextWeekMonday plus 1 to 3 days gives next week's Tuesday,
                            // Wednesday or Thursday.
                            p_txs = BaseUtil.getStrDay(date.getTime() + d_two *24*3600*1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals3 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random2 = new Random();
                            int x2 = random2.nextInt(3);
                            p_txs2 = mVals3[x2];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            // 获取下个月的第一天
                            Date date = BaseUtil.nextMonthFirstDate();

                            int d_three;
                            String mVals3;
                            // Retries the random day until it lands on a weekday: first day of
                            // next month plus 5 to 24 days.
                            do {
                                Random random = new Random(); // 随机取5-24
                                d_three = random.nextInt(20) + 5;
                                // d_three is 5 to 24, so the offset is at most 24 * 86,400,000 =
                                // 2,073,600,000 ms, which still fits in an int. The loop always
                                // ends, because any run of 20 days holds weekdays.
                                mVals3 = BaseUtil.getWeekDay(new Date(date.getTime() + d_three * 24 * 3600 * 1000));
                            } while ("周六".equals(mVals3) || "周日".equals(mVals3));

                            p_txs = BaseUtil.getStrDay(date.getTime() + d_three * 24 * 3600 * 1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);

                            String[] mVals2 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random = new Random();
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                PagePara page = DsClass.getActPara(sswin);
                // Posted after every tag click, even when the branch above threw, so the page
                // named by pagename|param is rebuilt with the new date and time.
                EventBus.getDefault().post(new MessageEvent("initview",page.getPagename()+"|"+page.getParam()));

                return true;
            }
        });

        //按当前值恢复选中项
        String fstr = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        fstr = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Restores only when the stored value equals a label's text exactly. Stored dates or
            // times never match a label.
            if(mVals[i].equals(fstr)){
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }
    }

    public void func_edit_kuaijieshuru(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;

        // fsv is a ";"-separated list of key:label entries. Entries without exactly one ":" are
        // skipped. "*" is removed from the label, and labels containing "#" are left out.
        String[] ttxs = dat.getD().optString("fsv").split(";");
        String strx2 = "";
        for(String ttx:ttxs) {
            String[] ttx2 = ttx.split(":");
            if(ttx2.length==2) {
                String ttx3 = ttx2[1].replace("*","");
                if(ttx3.indexOf("#") == -1) {
                    if (!"".equals(strx2)) strx2 += ",";
                    strx2 += ttx3;
                }
            }
        }
        // The kept labels are joined with "," and split again, so a label containing "," becomes
        // several tags. If nothing qualifies, the split yields one empty label.
        String[] ttxs2 = strx2.split(",");
        // mVals[i] is the tag label, and json maps each label to its icon name.
        final String[] mVals = new String[ttxs2.length];
        final JSONObject json = new JSONObject();
        for(int i=0;i<ttxs2.length;i++) {
            // A label may carry "|icon". Without it, the fixed name "xiabushiwumoren" is stored as
            // its icon name.
            String[] ttxsx = ttxs2[i].split("\\|");
            mVals[i] = ttxsx[0];
            if(ttxsx.length>1) {
                json.put(ttxsx[0], ttxsx[1]);
            } else {
                json.put(ttxsx[0], "xiabushiwumoren");
            }
        }
        final ObjFsEditKuaijieshuruBinding kuaijieshuru = (ObjFsEditKuaijieshuruBinding)ibinding;

        //实时触发
        kuaijieshuru.kuaijieshuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Fires for every change, including the setText in the tag click below, so a
                    // tag click writes the field twice with the same value.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),dat.getD().getString("en"),s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        kuaijieshuru.idFlowlayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = LayoutInflater.from(sswin).inflate(R.layout.flowlayout_icon_tv, kuaijieshuru.idFlowlayout, false);
                TextView ic = (TextView)tv.findViewById(com.igexin.hwp.R.id.icon);
                // The icon name's pinyin is looked up as a string resource. A result of 0 means no
                // such resource, so the default icon text is shown.
                int res = BaseUtil.getResId(sswin, PinYin.getQuanPin(json.optString(s)),"string");
                if(res!=0) {
                    ic.setText(sswin.getResources().getString(res));
                } else {
                    ic.setText(sswin.getResources().getString(R.string.queshengicon));
                }

                TextView tx = (TextView)tv.findViewById(R.id.tv);
                tx.setText(s);
                return tv;
            }
        };

        kuaijieshuru.idFlowlayout.setAdapter(tagAdapter);
        kuaijieshuru.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Stores the label itself, not the key from fsv.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),mVals[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                kuaijieshuru.kuaijieshuru.setText(mVals[position]);
                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Substring match: a stored free-text value containing several labels matches each of
            // them. Each call passes a single index.
            if(en.indexOf(mVals[i]) != -1) {
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }


        kuaijieshuru.btnnlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String j;
                    // Path is p,db,dt_<part of _id before "|">,fs,<en>,fsv. The fsv found there is
                    // passed to the nltlist page.
                    j = DsClass.getInst().SafeGetJsonString("p,"+"db,"+"dt_"+dat.getD().getString("_id").split("\\|")[0]+",fs,"+dat.getD().getString("en")+",fsv");
                    DsClass.getInst().gopage(spage,"nltlist","nlt="+j);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //取单选项的显示值
    public void func_make_icondanxuan(JSONObject dat,String en,String fsv,String enn) throws Exception {

        // An empty raw value is stored as an empty display value without parsing fsv.
        if("".equals(enn)) {
            dat.getJSONObject("_v").put(en, enn);
            return;
        }

        // fsv without any ":" is first run through initFsv.
        if(fsv.indexOf(":") == -1) {fsv = initFsv(fsv);}
        String[] fs = fsv.split(";");
        String vn = "";
        for (String f : fs) {
            String[] enns = f.split(":");
            // First entry whose key equals enn wins. If no key matches, or the entry has no label,
            // "" is stored.
            if (enns[0].equals(enn)) {
                if (enns.length == 2) {
                    vn = enns[1];
                    // The "|icon" suffix is dropped only when there is exactly one "|". "*" and
                    // "#" are always removed. For example, "1:高*|gao" with enn "1" gives "高".
                    String[] x = vn.split("\\|");
                    if (x.length == 2) {
                        vn = x[0];
                    }
                    vn = vn.replace("*","").replace("#","");
                }
                break;
            }
        }
        dat.getJSONObject("_v").put(en, vn);
    }

    /**
     * icon单选功能项
     */
    public void func_edit_icondanxuan(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{};
        String[] mKeys = new String[]{};
        // Each ";" entry must contain ":" after initFsv, or index 1 throws.
        String fsv = initFsv(dat.getD().getString("fsv"));
        if(!"".equals(fsv)) {
            mVals = fsv.split(";");
            mKeys = fsv.split(";");
            for(int i=0;i<mVals.length;i++) {
                mKeys[i] = mVals[i].split(":")[0];
                mVals[i] = mVals[i].split(":")[1];
            }
        }

        final ObjFsEditIcondanxuanBinding kuaijieshuru = (ObjFsEditIcondanxuanBinding)ibinding;
        kuaijieshuru.idFlowlayout.setMaxSelectCount(1);
        final TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = LayoutInflater.from(sswin).inflate(R.layout.flowlayout_icon_tv, kuaijieshuru.idFlowlayout, false);
                TextView ic = (TextView)tv.findViewById(com.igexin.hwp.R.id.icon);
                // Unlike 快捷输入, the icon is looked up from the label's own pinyin.
                int res = BaseUtil.getResId(sswin, PinYin.getQuanPin(s),"string");
                if(res!=0) {
                    // A resource id that exists but cannot be read falls back to the default icon
                    // text.
                    try {
                        ic.setText(sswin.getResources().getString(res));
                    } catch (Exception e) {
                        ic.setText(sswin.getResources().getString(R.string.queshengicon));
                        e.printStackTrace();
                    }
                } else {
                    ic.setText(sswin.getResources().getString(R.string.queshengicon));
                }

                TextView tx = (TextView)tv.findViewById(R.id.tv);
                tx.setText(s);
                return tv;
            }
        };

        kuaijieshuru.idFlowlayout.setAdapter(tagAdapter);
        // Shared by the click handler and the restore loop below. It must exist before restoring
        // so both see the same state.
        final JSONArray selected = new JSONArray();

        final String[] finalKeys = mKeys;
        final String[] finalMVals1 = mVals;
        kuaijieshuru.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    int rtp = -1;
                    // selected is sparse: positions never clicked are null. Clicking an unselected
                    // tag marks it and clears the first other marked one. Clicking the marked tag
                    // unmarks it, so a choice can be withdrawn.
                    if(selected.isNull(position)) {
                        selected.put(position,true);

                        //关闭其它项的选中状态
                        for (int i = 0; i < selected.length(); i++) {
                            if (!selected.isNull(i)) {
                                if (selected.getBoolean(i) && i != position) {
                                    selected.put(i, false);
                                    break;
                                }
                            }
                        }
                    } else {
                        if(!selected.getBoolean(position)) {
                            selected.put(position,true);

                            //关闭其它项的选中状态
                            for (int i = 0; i < selected.length(); i++) {
                                if (!selected.isNull(i)) {
                                    if (selected.getBoolean(i) && i != position) {
                                        selected.put(i, false);
                                        break;
                                    }
                                }
                            }
                        } else {
                            //取消当前项的选中状态
                            selected.put(position, false);
                        }
                    }

                    //判断是否全部取消了
                    for (int i = 0; i < selected.length(); i++) {
                        if (!selected.isNull(i)) {
                            if (selected.getBoolean(i)) {
                                // Stores the key of the selected position, not its label. Keys
                                // come from the part before ":" and must parse as integers, or
                                // parseInt throws and the catch below swallows it.
                                rtp = Integer.parseInt(finalKeys[i]);
                                break;
                            }
                        }
                    }

                    // rtp stays -1 when nothing is marked. The field and its display value in
                    // DsClass.getInst().d.ds[_id]._v are then both set to "".
                    if(rtp!=-1) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(rtp));

                        JSONObject fd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
                        // Writes the display value straight into DsClass's data for this _id.
                        fd.getJSONObject("_v").put(dat.getD().getString("en"), finalMVals1[rtp]);

                        return true;
                    } else {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), "");
                        JSONObject fd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
                        fd.getJSONObject("_v").put(dat.getD().getString("en"), "");
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Compares labels with the stored value, while clicks store the numeric key.
            if(mVals[i].equals(en)) {
                tagAdapter.setSelectedList(i);//设置默认选中的索引
                // Mirrors the restored selection into selected, so the first click on this tag is
                // treated as a deselect rather than a new select.
                selected.put(i,true);
            }
        }


    }


}
