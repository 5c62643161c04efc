/*
 * Screen for creating a morning-meeting group: it lists colleagues, lets the user tick members,
 * and posts the chosen uids with a prefilled title. The candidate list comes from the cached
 * people map, filtered and sorted by pinyin, and the member text box is rebuilt from selectUser
 * after every item click. A selection saved by the same user's last creation is restored on open.
 * After any HTTP response to the create request, the current selection is saved again to
 * SharedPreferences.
 */
package com.pelsazo.ds.activity.chenhui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.model.PeopleInfo;
import com.pelsazo.zzbplus.util.Code;
import com.pelsazo.zzbplus.view.Item_choose_memberKt;
import com.pelsazo.zzbplus.view.View_toolbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * 选择成员
 */
public class CHChooseMemberActivity extends ActCompat implements View.OnClickListener {

    private EditText et_member;
    private EditText et_title;
    private Button bt_cancel;
    private Button bt_ok;
    /**
     * Selected people keyed by uid; the same map is given to the list builder and is read after
     * each item click and on OK.
     */
    private HashMap<String, PeopleInfo> selectUser = new HashMap<>();
    private ListViewEx<PeopleInfo> listViewEx;
    private ListView lvMember_listview;
    /**
     * Filtered and sorted candidates; getPreSelctUser matches stored uids against it, so it must
     * be set before that call.
     */
    private List<PeopleInfo> mPeopleList = new ArrayList<>();
    private String createGroupUid;


    /**
     * The List.sort call in initListView needs API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        setContentView(R.layout.activity_add_group);

        // Order matters: views are found before initData writes the title, and initData sets
        // createGroupUid before initListView restores the saved selection by comparing against it.
        renderAll();
        initToolBar();
        initView();
        initData();
        initListView();
    }

    private void initData() {
        try {
            createGroupUid = DsClass.getInst().loginRes.getPart() + DsClass.getInst().loginRes.getOccn();
            createGroupUid = cfg.getUserDat().getUid();
            // If any call here throws, the title keeps whatever the layout gave it.
            et_title.setText(cfg.getUserDat().getUserName() +  "的销售晨会 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        et_member = findViewById(R.id.et_member);
        et_title = findViewById(R.id.et_title);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_ok = findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    private void initToolBar() {
        new View_toolbar(
                getContext(), findViewById(R.id.viewToolbar), "创建晨会讨论组"
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initListView() {
        lvMember_listview = findViewById(R.id.member_listview);
        listViewEx = Item_choose_memberKt.toItem_choose_memberList(lvMember_listview, this, false, selectUser, null, 2, false, null, new HashMap<>());
        HashMap<String, PeopleInfo> userMap = cfg.getPeopleMap();
        List<PeopleInfo> lt = new ArrayList<>();
        // Values are copied into a new list, so the removals and sort below leave the people map
        // untouched.
        Iterator iter = userMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            lt.add((PeopleInfo) entry.getValue());
        }

        for (int i = 0; i < lt.size(); i++) {        //过滤掉状态不为0的及与当前用户part相同的人员
            if (lt.get(i).getStatus() != 0 || lt.get(i).getPart().equals(cfg.getUserDat().getpart())) {
                lt.remove(i);
                // Stepping back rechecks slot i, which now holds the next element; for [A, B] both
                // to be removed, A goes at i=0, i returns to 0, and B is then removed too.
                i--;
            }
        }

        // Orders by String.compareTo on each name's pinyin, computed anew for every comparison.
        lt.sort(new Comparator<PeopleInfo>() {
            @Override
            public int compare(PeopleInfo o1, PeopleInfo o2) {
                String pinyin1 = Code.getPinYin(o1.getName());
                String pinyin2 = Code.getPinYin(o2.getName());
                return pinyin1.compareTo(pinyin2);
            }
        });
        mPeopleList = lt;
        listViewEx.add(lt);


        //恢复之前的选择
        getPreSelctUser();
        // The builder's own click handler is kept and run first, so its behaviour still happens
        // before the member text is rebuilt.
        final Function2<Integer, View, Unit> onItemClick = listViewEx.getOnItemClick();
        listViewEx.setOnItemClick(new Function2<Integer, View, Unit>() {
            @Override
            public Unit invoke(Integer integer, View view) {

                if (onItemClick != null) {
                    onItemClick.invoke(integer, view);
                }
                // The text is each selected name plus a comma, then the user's own name: A and B
                // selected give "A,B,<own name>" in HashMap order, and no selection gives just the
                // own name.
                String name = "";

                Iterator iter = selectUser.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    name += ((PeopleInfo) entry.getValue()).getName() + ",";
                }
                name += cfg.getUserDat().getUserName();
                et_member.setText(name);
                return null;
            }
        });
    }

    private void getPreSelctUser() {
        SharedPreferences mySharedPreferences = getSharedPreferences("kuaimubiao_create_chenhui", Activity.MODE_PRIVATE);
        String preCreateUser = mySharedPreferences.getString("preCreateUser", "");
        // Restores only when the saved creator equals createGroupUid, so a different login on the
        // device starts with nothing selected.
        if (!TextUtils.isEmpty(preCreateUser) && preCreateUser.equals(createGroupUid)) {
            Set<String> userSet = mySharedPreferences.getStringSet("preSelectUser", new HashSet<>());
            String name = "";
            // Stored uids with no match in mPeopleList, for example people filtered out above, are
            // dropped.
            for (String uid : userSet) {
                for (PeopleInfo peopleInfo : mPeopleList) {
                    if (TextUtils.equals(uid, peopleInfo.getUid())) {
                        selectUser.put(uid, peopleInfo);
                        name += peopleInfo.getName() + ",";
                    }
                }
            }
            name += cfg.getUserDat().getUserName();
            et_member.setText(name);
            // Redraws the rows after selectUser was changed outside a click.
            listViewEx.update();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_ok) {
            bt_okClick();

        } else if (id == R.id.bt_cancel) {
            bt_cancelClick();
        }
    }

    private void bt_okClick() {
        List<String> uids = new ArrayList<>();
        String memberStr = "";
        Iterator iter = selectUser.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            uids.add(((String) entry.getKey()));
        }


        // With no selection, a prompt is shown and nothing is sent.
        if (uids.size() < 1) {
            df.msg("请选择成员!");
            return;
        }

        // Joins uids with commas and no trailing comma: [a, b, c] gives "a,b,c".
        for (int i = 0; i < uids.size(); i++) {
            if (i == uids.size() - 1) {
                memberStr += uids.get(i);
            } else {
                memberStr += uids.get(i) + ",";
            }
        }

        // 6 is sent as the type field through createGroup's go_check.
        ApiDsCH.createGroup(memberStr, et_title.getText().toString(), 6, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", e.toString());
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        df.msg("创建晨会讨论组失败!");
                        return null;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Posted to the UI thread on any HTTP response, before the body is read or the code
                // is checked, so a failed creation still saves the selection.
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        saveCreateGroupDate();
                        return null;
                    }
                });
                // The body is read on the OkHttp callback thread, not the UI thread.
                String data = response.body().string();
                Log.e("TAG", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing code or msg throws JSONException and ends in the failure toast.
                    final int code = jsonObject.getInt("code");
                    final String msg = jsonObject.getString("msg");
                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Code 1 closes the screen; any other code shows the server message
                            // and keeps the screen open.
                            if (code == 1) {
                                df.msg("创建晨会讨论组成功!");
                                finish();
                            } else {
                                df.msg(msg);
                            }
                            return null;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            df.msg("创建晨会讨论组失败!");
                            return null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the saved set with the current selection's uids and records who created the group;
     * commit writes synchronously, and this runs on the UI thread via runOnUi.
     */
    private void saveCreateGroupDate() {
        SharedPreferences mySharedPreferences = getSharedPreferences("kuaimubiao_create_chenhui", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = mySharedPreferences.edit();

        Set<String> userSet = new HashSet<>();
        Iterator iter = selectUser.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PeopleInfo> entry = (Map.Entry<String, PeopleInfo>) iter.next();
            userSet.add(entry.getValue().getUid());
        }
        edit.putStringSet("preSelectUser", userSet);
        edit.putString("preCreateUser", createGroupUid);
        edit.commit();
    }

    private void bt_cancelClick() {
        finish();
    }


}
