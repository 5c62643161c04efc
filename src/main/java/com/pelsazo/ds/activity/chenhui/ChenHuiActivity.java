/*
 * Shows the user's morning-meeting groups, loaded on each resume and through pull-to-refresh or
 * load-more, and opens a chat screen for a tapped group. On create it registers itself for NEW_MSG
 * and NEW_GROUP pushes and starts the long-connection client, and it releases both on destroy.
 * Pushed messages update the matching rows' last message and unread count, and a pushed group is
 * inserted at the top. mList mirrors the rows so that taps can be resolved by index.
 */
package com.pelsazo.ds.activity.chenhui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsazo.ds.activity.chenhui.bean.BaseBean;
import com.pelsazo.ds.activity.chenhui.bean.zz_msg;
import com.pelsazo.ds.socketClient.ChenHuiClient;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.cfg;
import com.pelsazo.zzbplus.customView.PullRefresh;
import com.pelsazo.zzbplus.model.PeopleInfo;
import com.pelsazo.zzbplus.model.zz_group;
import com.pelsazo.zzbplus.view.Group_list_itemKt;
import com.pelsazo.zzbplus.view.PopListMenu;
import com.pelsazo.zzbplus.view.View_toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;
import rxaa.df.Pack;
import rxaa.df.df;

public class ChenHuiActivity extends ActCompat implements Observer {

    private PullRefresh pullView1;
    private ListView listViewGroup;

    /**
     * Kept in step with the view: replaced on refresh, copied after load-more and prepended for a
     * new group; item clicks index into it.
     */
    private volatile ArrayList<zz_group> mList = new ArrayList<>();

    private ListViewEx<zz_group> listViewEx;
    private Gson gson=new Gson();

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        setContentView(R.layout.activity_chenhui_group);

        // Only these two types are subscribed, so RECALL_MSG pushes never reach update here.
        LongConnHandler.getInstance().register(this, MessageType.NEW_MSG, MessageType.NEW_GROUP);
        initNetty();
        renderAll();
        initView();
        initToolBar();
        initListView();

    }

    private void initNetty() {
        ChenHuiClient.instance(this).initClient("r5o8sl1r", Pack.getDeviceID(this));
    }

    private void initView() {
        pullView1 = findViewById(R.id.pullView1);
        listViewGroup = findViewById(R.id.listViewGroup);
    }

    private void initToolBar() {
        View_toolbar view_toolbar = new View_toolbar(
                this, findViewById(R.id.viewToolbar), "晨会"
        );

        PopListMenu menu = new PopListMenu(this)
                .addItem("新建晨会讨论组");
        // The menu has one item, so any position opens the member picker.
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent chooseMember = new Intent(ChenHuiActivity.this, CHChooseMemberActivity.class);
                startActivity(chooseMember);
            }
        });
        view_toolbar.setMenu(menu, false);

    }

    private void initListView() {

        listViewEx = Group_list_itemKt.toGroup_list_itemList(listViewGroup, this

        );

        pullView1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh me) throws Exception {

                // A header pull reloads the first page; a footer pull pages on from the last
                // loaded group.
                getGroupList(false);
            }
        });
        pullView1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh me) throws Exception {
                getGroupList(true);
            }
        });

        listViewEx.setOnItemClick(new Function2<Integer, View, Unit>() {
            @Override
            public Unit invoke(Integer itemIdx, View itemView) {
                Intent intent = new Intent(ChenHuiActivity.this,CHImActivity.class);
                // The tapped group goes to the chat screen as a JSON string extra named itemInfo.
                intent.putExtra("itemInfo",gson.toJson(mList.get(itemIdx)));
                startActivity(intent);
                return null;
            }
        });
    }

    /**
     * 获取晨会的列表
     *
     * @param isLoad 是否加载更多
     */
    private void getGroupList(final boolean isLoad) {
        // The page cursor is the last item's last_time; with mList empty, get(-1) throws, the
        // cursor stays null, and the first page is requested and appended.
        String timeStamp = null;
        if (isLoad) {
            try {
                timeStamp = mList.get(mList.size() - 1).getLast_time() + "";
            } catch (Exception e) {
                timeStamp = null;
            }
        }
        ApiDsCH.getGroupList(timeStamp, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", e.toString());
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finishRefresh();
                        return null;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // A body that does not parse leaves this null, and the UI step below then only
                // ends the refresh, with no message.
                BaseBean<List<zz_group>> parsed = null;
                try {
                    parsed = gson.fromJson(data, new TypeToken<BaseBean<List<zz_group>>>() {
                    }.getType());
                } catch (Exception e) {
                    Log.e("TAG", e.toString());
                }
                // Copied to a final local so the UI lambda can capture it.
                final BaseBean<List<zz_group>> groupList = parsed;
                Log.e("TAG", data);
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finishRefresh();
                        // Code 1 means success; other codes show the server's msg.
                        if (groupList != null && groupList.getCode() == 1) {
                            if (isLoad) {
                                listViewEx.add(groupList.getData());
                                mList = new ArrayList<>(listViewEx.getData());
                            } else {
                                // A refresh replaces mList with the new list. A load-more
                                // appends to the view, and mList is copied from it.
                                mList = (ArrayList) groupList.getData();
                                listViewEx.clear();
                                listViewEx.add(groupList.getData());
                            }
                        } else if (groupList != null) {
                            df.msg(groupList.getMsg());
                        }
                        return null;
                    }
                });
            }
        });

    }

    /**
     * Both are completed because the same callback serves header and footer pulls.
     */
    private void finishRefresh() {
        pullView1.RefreshHeaderComplete();
        pullView1.RefreshFooterComplete();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Reloads the first page on every resume, including a return from the member picker.
        getGroupList(false);
    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
        // Closes the client and drops this observer from the static registry, which would
        // otherwise keep holding the activity.
        ChenHuiClient.instance(this).closeClient();
        LongConnHandler.getInstance().unregister(this);
    }

    @Override
    public void update(JSONObject js, String msg, int type) {
        // Other types are ignored.
        switch (type) {
            case MessageType.NEW_GROUP:
                dealNewGroup(js, msg);
                break;
            case MessageType.NEW_MSG:
                dealNewMsg(js, msg);
                break;
        }
    }

    /**
     * Matches rows whose _id equals the message gid. For each, the sender is looked up through
     * cfg.getPeople and, back on the UI thread, the row shows "name：text", takes the message times
     * and gets unread 1, and the list redraws.
     */
    private void dealNewMsg(JSONObject js, String msg) {
        // Parsing runs on the caller's thread; only the row updates are posted to the UI.
        final zz_msg zz_msg = gson.fromJson(js.toString(), zz_msg.class);
        df.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                List<zz_group> data = listViewEx.getData();
                for (final zz_group datum : data) {
                    if (TextUtils.equals(datum.get_id(), zz_msg.getGid())) {
                        cfg.getPeople(zz_msg.getSender(), new Function1<PeopleInfo, Unit>() {
                            @Override
                            public Unit invoke(final PeopleInfo people) {
                                df.runOnUi(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        datum.setLast_msg(people.getName() + "："+zz_msg.getTxt());
                                        datum.setLast_time(zz_msg.getLast_time());
                                        datum.setAdd_time(zz_msg.getAdd_time());
                                        datum.setUnread_msg(1L);
                                        listViewEx.update();
                                        return null;
                                    }
                                });
                                return null;
                            }
                        });
                    }
                }
                return null;
            }
        });
    }

    /**
     * The group is parsed from the dat object and put at index 0 of mList, and mList is set as the
     * view's data so taps stay aligned with rows.
     */
    private void dealNewGroup(JSONObject js, String msg) {
        final zz_group zz_group = gson.fromJson(js.toString(), zz_group.class);
        df.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mList.add(0, zz_group);
                listViewEx.setData(mList);
                listViewEx.update();
                return null;
            }
        });
    }
}
