/*
 * Runs a chat screen for one group and also shows a data page, which opens inside the same screen
 * when a card message is tapped. History loads through ApiDsCH into mList, which CHIMListAdapter
 * displays. New and recalled messages pushed through LongConnHandler are merged into that same
 * list on the UI thread. Outgoing text and card messages appear in the list at once, and the
 * network callback later marks them failed or gives them their server id. Tapping a card builds a
 * PagePara and creates a page model by reflection in init(); initData() and initView() then fetch
 * the data and let that model fill the toolbar, bottom bar and lists.
 */
package com.pelsazo.ds.activity.chenhui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.chenhui.adapter.CHIMListAdapter;
import com.pelsazo.ds.activity.chenhui.bean.BaseBean;
import com.pelsazo.ds.activity.chenhui.bean.Card;
import com.pelsazo.ds.activity.chenhui.bean.zz_msg;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.xmodel.base_xm;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityChenhuiImBinding;
import com.pelsazo.zzbplus.customView.PullRefresh;
import com.pelsazo.zzbplus.model.MsgType;
import com.pelsazo.zzbplus.model.zz_group;
import com.pelsazo.zzbplus.view.DialogList;
import com.pelsazo.zzbplus.view.PopTitleListMenu;
import com.pelsazo.zzbplus.view.View_toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.Json;
import rxaa.df.ListViewEx;
import rxaa.df.df;

/**
 * Implements Observer so that LongConnHandler can deliver pushed messages to update(), for the two
 * types registered in onCreateEx.
 */
public class CHImActivity extends ActCompat implements Observer {

    /**
     * The currently open instance, used by the static sendCusMsg. It is set in onCreateEx and
     * cleared in onDestoryEx only while it still points to the instance being destroyed.
     */
    private static CHImActivity mInstance;
    private View_toolbar viewToolbar;
    private CHIMListAdapter mAdapter;

    /**
     * The group this chat belongs to, parsed from the intent's itemInfo JSON. Its id is used in
     * every list, send and read call, and it filters pushed messages.
     */
    private zz_group mCurGroup;

    /**
     * Backing list for the adapter, oldest message first. getGroupMsgList replaces the reference
     * with a new list, so code that needs it must read the field each time rather than cache it.
     */
    private volatile ArrayList<zz_msg> mList = new ArrayList<>();

    private Gson gson = new Gson();


    /**
     * Quick-reply labels shown in the drop-down. Positions match commonMsgTypes one to one, so
     * both arrays must stay the same length (13 now).
     */
    private String[] commonMsgs =
            {
                    "主管：",
                    "非常好！",
                    "加速跟进",
                    "必须打掉竞品",
                    "没声音了",
                    "这个客户下来找我",
                    "加待办",
                    "会后沟通",
                    "销售：",
                    "鼓掌！",
                    "赞！",
                    "加油！",
                    "我有客户，想插队发言",


            };
    /**
     * Item kind for each quick reply: 1 marks a heading row (indices 0 and 8), and 0 marks a row
     * that is sent when clicked.
     */
    private int[] commonMsgTypes =
            {
                    1,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    1,
                    0,
                    0,
                    0,
                    0
            };

    /**
     * Load status from DsClass.getWinResumeALS, read in onResumeEx. The values 1 and 3 trigger a
     * full data fetch, and any other value only redraws the view.
     */
    public int apiloadStatus = 0;

    /**
     * Wires all the chat-side UI. It must run after initGroupData, because it attaches click
     * handlers to mAdapter, which is created there.
     */
    private void initListener() {


        SharedPreferences spkmb = getSharedPreferences("kuaimubiao_chenhui", Context.MODE_PRIVATE);

        // The guide overlay shows until the user confirms it once. The flag defaults to false, so
        // a fresh install shows it.
        boolean isfirstOpen = spkmb.getBoolean("isfirst", false);

        binding.chenhuiYindao.setVisibility(isfirstOpen ? View.GONE : View.VISIBLE);

        // Returning true consumes every touch, so views under the overlay cannot be used while it
        // is visible.
        binding.chenhuiYindao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.chenhuiYindaoCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chenhuiYindao.setVisibility(View.GONE);
                // The flag is written only after confirming, so closing the screen without
                // confirming shows the guide again next time.
                spkmb.edit().putBoolean("isfirst", true)
                        .commit();
            }
        });

        binding.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the send button and the quick-reply button: send appears only when there
                // is text, and quick reply only when the input is empty.
                binding.buttonSend.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                binding.buttonSelExt.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.buttonSelExt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopTitleListMenu popTitleListMenu = new PopTitleListMenu(CHImActivity.this);

                // Builds one menu row per quick reply, pairing each label with its type so the
                // menu can style heading rows differently.
                for (int i = 0; i < commonMsgs.length; i++) {
                    popTitleListMenu.addItem(new PopTitleListMenu.StringT(commonMsgs[i], commonMsgTypes[i]));
                }
                popTitleListMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //只有类型为0的条目点击才发送，类型为1的是标题
                        if (commonMsgTypes[position] == 0) {
                            // The position indexes commonMsgTypes directly, which assumes the menu
                            // keeps the rows in the order they were added.
                            sendTextMsg(commonMsgs[position]);
                        }
                    }

                });

                popTitleListMenu.showAsDropDownX(binding.editTextInput);

            }
        });

        //下拉刷新
        binding.pullView1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh ss) throws Exception {
                // Pulling the header loads older history: isLoad=true sends the id of the oldest
                // loaded message so the server can page backwards.
                getGroupMsgList(true, false);

            }
        });

        //上拉加载
        binding.pullView1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
            @Override
            public void run(PullRefresh ss) throws Exception {
                // Pulling the footer reloads the newest page and replaces the whole list.
                getGroupMsgList(false, false);
            }
        });

        mAdapter.setOnItemClickListener(new CHIMListAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, zz_msg msg) {
                // Only card messages react to a tap. The tap turns this screen into the data page
                // for the card's record.
                if (msg.getType() == MsgType.INSTANCE.getCh_card()) {
                    binding.unhasCustomer.setVisibility(View.GONE);
                    final String txt = msg.getTxt();
                    Card card = gson.fromJson(txt, Card.class);
                    // The card's text field becomes the page parameter. For example, a card whose
                    // text is "42" builds pagename "view" with param "42", and init() then creates
                    // class xm_view.
                    String id = card.getText();

                    PagePara pagePara = new PagePara();
                    pagePara.setPagename("view");
                    pagePara.setParam(id);

                    CHImActivity.this.pagePara = pagePara;
                    // Writes the new page parameters back into the intent as JSON, so later
                    // lookups from the activity's intent see this card rather than the original
                    // parameters.
                    getIntent().putExtra("para", Json.objToJson(pagePara));
                    // init() must run before initData(), because initData reads xm, which init
                    // creates. If init fails to create the model it finishes the activity.
                    init();
                    try {
                        CHImActivity.this.initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.e("TAGGG", txt);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new CHIMListAdapter.OnLongClickListener() {
            @Override
            public void onItemLongClick(View v, zz_msg msg) {
                // A long press offers to recall the message. No owner or age check is done on this
                // side.
                recallMsg(msg);
            }
        });

        binding.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String inputText = binding.editTextInput.getText().toString()
                        .trim();
                // Input that is only whitespace is trimmed to empty and rejected with a toast.
                if (TextUtils.isEmpty(inputText)) {
                    df.msg("发送内容不能为空!");
                    return;
                }
                sendTextMsg(inputText);

            }
        });

        binding.buttSelVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each entry opens a list screen whose query names a table through dt and sets
                // selectcustomer=true. The entries differ only in the table name.
                DialogList dialogList = new DialogList(CHImActivity.this);

                dialogList.addItem("客户", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {

                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=customer&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                dialogList.addItem("订单", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {
                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=contract&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                dialogList.addItem("机会", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {
                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=opport&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialogList.addItem("项目", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {
                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=project&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialogList.addItem("回款", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {
                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=gathering_note&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialogList.addItem("线索", new Func1<Integer>() {
                    @Override
                    public void run(Integer ss) throws Exception {
                        //获取列表
                        try {
                            PageManage.list.go(CHImActivity.this, "dt=jk_collect&selectcustomer=true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                dialogList.show();
            }
        });


    }

    /**
     * Shows a one-item menu. Choosing it asks the server to recall the message by id, and on
     * success turns the local copy into a recall notice.
     */
    private void recallMsg(zz_msg msg) {

        DialogList dialogList = new DialogList(this);

        dialogList.addItem("撤销", new Func1<Integer>() {
            @Override
            public void run(Integer ss) throws Exception {
                ApiDsCH.recallMsg(msg.get_id(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        df.msg("网络异常");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The callback runs on an OkHttp background thread. The body is read here,
                        // and UI changes are posted through df.runOnUi.
                        String string = response.body().string();
                        BaseBean<String> resBean = gson.fromJson(string, new TypeToken<BaseBean<String>>() {
                        }.getType());


                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Only code 1 counts as success. The server's message is shown
                                // either way, so failures still give feedback.
                                if (resBean.getCode() == 1) {
                                    msg.setTxt("撤销了一条消息");
                                    // Type 10 with a fixed notice text makes the adapter show this
                                    // item as a recalled message.
                                    msg.setType(10);
                                    mAdapter.update();
                                }

                                df.msg(resBean.getMsg());
                                return null;
                            }
                        });

                        Log.e("TAG", string);


                    }
                });
            }
        });

        dialogList.show();

    }


    private void initToolbar() {
        // Sets the chat title. init() later replaces bar with a toolbar for the data page.
        bar = new ListToolbarView(CHImActivity.this, binding.viewToolbar, "晨会讨论组");

    }


    /**
     * Sends a card that points to a record. It follows the same steps as sendTextMsg, except that
     * the message text is the card serialized to JSON.
     */
    private void sendCardMsg(final String systemString, final String tableType, final String cardId) {

        final zz_msg msg = new zz_msg();
        // The timestamp is in seconds, not milliseconds.
        msg.setAdd_time(System.currentTimeMillis() / 1000);
        msg.setType(7);
        // The first argument is always "customer", whatever table tableType names.
        Card card = new Card("customer", systemString, tableType, cardId);
        final String cardJson = gson.toJson(card);
        msg.setTxt(cardJson);

        try {
            // If the login data cannot be read, the exception is swallowed and the message is
            // still shown and sent, just without a sender or upload flag.
            msg.setSender(DsClass.getInst().loginRes.getPart() + DsClass.getInst().loginRes.getOccn());
            msg.setUpload(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is shown at once, before the server responds. It has no id until the success
        // callback sets one.
        mList.add(msg);
        mAdapter.update();
        // Scrolls to the new last row so the sender sees their message.
        binding.listViewMsg.setSelection(mAdapter.getCount() - 1);
        binding.editTextInput.setText("");
        ApiDsCH.senMsg(mCurGroup.get_id(), cardJson, MsgType.INSTANCE.getCh_card(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs on the UI thread because the adapter changes views. It marks this
                        // exact message object as failed.
                        mAdapter.updateErrorMsg(msg);
                        return null;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                final BaseBean<String> resBean = gson.fromJson(string, new TypeToken<BaseBean<String>>() {
                }.getType());

                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //发送成功
                        if (resBean.getCode() == 1) {
                            // The server's data field carries the new message id. Recall needs
                            // this id, so a message that never gets it cannot be recalled.
                            msg.set_id(resBean.getData());
                            mAdapter.updateSuccessMsg(msg, resBean.getData());
                        }
                        return null;
                    }
                });

            }
        });

    }

    /**
     * Sends plain text from the input box or from a quick reply. The type is left at the zz_msg
     * default locally, while the server receives MsgType text.
     */
    private void sendTextMsg(String content) {
        final zz_msg msg = new zz_msg();
        msg.setAdd_time(System.currentTimeMillis() / 1000);
        msg.setTxt(content);
        try {
            msg.setSender(DsClass.getInst().loginRes.getPart() + DsClass.getInst().loginRes.getOccn());
            msg.setUpload(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mList.add(msg);
        mAdapter.update();
        binding.listViewMsg.setSelection(mAdapter.getCount() - 1);
        binding.editTextInput.setText("");
        ApiDsCH.senMsg(mCurGroup.get_id(), content, MsgType.INSTANCE.getText(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mAdapter.updateErrorMsg(msg);
                        return null;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                final BaseBean<String> resBean = gson.fromJson(string, new TypeToken<BaseBean<String>>() {
                }.getType());

                df.runOnUi(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //发送成功
                        if (resBean.getCode() == 1) {
                            msg.set_id(resBean.getData());
                            mAdapter.updateSuccessMsg(msg, resBean.getData());
                        }
                        return null;
                    }
                });

            }
        });
    }

    /**
     * Creates the adapter over the current mList and loads the newest page. isFirst=true makes
     * that first load scroll to the bottom.
     */
    private void initGroupData() {
        mAdapter = new CHIMListAdapter(this, mList);
        binding.listViewMsg.setAdapter(mAdapter);
        getGroupMsgList(false, true);

    }

    /**
     * Shared with the data-page code: set to true by initPage and the event handlers, and to false
     * after the first data fetch completes. Inside getGroupMsgList the parameter of the same name
     * hides this field.
     */
    boolean isFirst;


    /**
     * Loads one page of group messages. With isLoad it prepends older messages before the current
     * first one, otherwise it replaces the list with the newest page.
     */
    private void getGroupMsgList(boolean isLoad, final boolean isFirst) {
        String lastid = null;
        try {
            // On an empty list get(0) throws, the catch swallows it, and lastid stays null, so the
            // request carries no anchor.
            lastid = mList.get(0).get_id();
        } catch (Exception e) {

        }
        ApiDsCH.getGroupMsgList(mCurGroup.get_id(),
                isLoad ? 1 : 0, lastid, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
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
                        String string = response.body().string();

                        // A body that does not parse leaves parsed null. The UI step then only
                        // stops the refresh spinners and shows nothing.
                        BaseBean<List<zz_msg>> parsed = null;
                        try {
                            parsed = gson.fromJson(string, new TypeToken<BaseBean<List<zz_msg>>>() {
                            }.getType());
                        } catch (Exception e) {
                            Log.e("TAG", e.toString());
                        }
                        final BaseBean<List<zz_msg>> msgList = parsed;
                        Log.e("TAG", string);
                        df.runOnUi(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Both spinners are stopped every time, because either pull
                                // direction may have started this request.
                                finishRefresh();

                                if (msgList != null && msgList.getCode() == 1) {

                                    // Sorts the page in ascending order of last_time so the newest
                                    // message ends up at the bottom, matching how sends append to
                                    // the end.
                                    Collections.sort(msgList.getData(), new Comparator<zz_msg>() {
                                        @Override
                                        public int compare(zz_msg o1, zz_msg o2) {
                                            return (int) (o1.getLast_time() - o2.getLast_time());
                                        }
                                    });


                                    if (isLoad) {
                                        //新加载数据的条数
                                        int count = msgList.getData().size();
                                        // The existing messages go after the fetched ones, so
                                        // older history ends up on top. For example, 20 fetched
                                        // plus 30 held gives 50 items, and the fetched ones fill
                                        // indices 0 to 19.
                                        msgList.getData().addAll(mList);
                                        // The cast relies on Gson building an ArrayList for a List
                                        // type. The list object given to the adapter is the same
                                        // one mList now points to.
                                        mList = (ArrayList<zz_msg>) msgList.getData();

                                        //添加前当前的 firstVisiblePosition
                                        int firstVisiblePosition = binding.listViewMsg.getFirstVisiblePosition();

                                        mAdapter.setData(mList);
                                        // Keeps the view near where the user was. With the first
                                        // visible position 0 before the load and 20 new items, the
                                        // selection becomes 19, the last newly loaded row.
                                        binding.listViewMsg.setSelection(firstVisiblePosition + count - 1);

                                    } else {
                                        mList = (ArrayList<zz_msg>) msgList.getData();
                                        mAdapter.setData((ArrayList<zz_msg>) msgList.getData());
                                    }

                                    // The parameter, not the field: only the initial load jumps to
                                    // the newest message.
                                    if (isFirst) {
                                        //滚动到最底部
                                        binding.listViewMsg.setSelection(mList.size() - 1);
                                    }

                                } else if (msgList != null) {
                                    // A parsed reply with a code other than 1 shows the server's
                                    // message. A null reply shows nothing.
                                    df.msg(msgList.getMsg());
                                }

                                return null;
                            }


                        });

                    }
                });
    }

    /**
     * Static entry point for posting a card from another screen. It does nothing when no instance
     * of this activity is open.
     */
    public static void sendCusMsg(final String systemString, final String type, final String id) {
        // mInstance can point to a screen the user has already left but that is not yet destroyed,
        // and the card is then posted to that screen's group.
        if (mInstance != null) {
            mInstance.sendCardMsg(systemString, type, id);
        }
    }

    /**
     * Completes both directions because the caller does not track which pull started the request.
     */
    private void finishRefresh() {
        binding.pullView1.RefreshHeaderComplete();
        binding.pullView1.RefreshFooterComplete();
    }


    /**
     * The page model for the data page, created by reflection in init(). It stays null until a
     * card is opened, and several methods test for that.
     */
    public base_xm xm;

    public JSONObject pjson;   //原始参数  初始化后就保存下来

    /**
     * The toolbar wrapper: the chat title first, then the data page's toolbar after init().
     * initView clears it and lets xm fill it.
     */
    ListToolbarView bar;

    /**
     * Wrapper over recyclerview2 holding the page's main items, which xm.makedata fills.
     */
    ListViewEx<ObjListItem> listEx;
    /**
     * Wrapper over the top area, which xm.maketop fills.
     */
    ListViewEx<ObjListItem> lve_top;

    LinearLayout layout_right;

    /**
     * The current page name and parameter, taken from the intent at creation and replaced when a
     * card is opened. Together they form the key that onMessageEvent matches.
     */
    PagePara pagePara;

    /**
     * Builds the data page: it creates the xm_<pagename> model, hands it the activity and binding,
     * wraps the lists, and sets the pull directions the model allows.
     */
    public void init() {

        String pagename = pagePara.getPagename();

        // pjson must already be set, which onCreateEx does before a card can be tapped.
        Log.i("##debug", "********Run   xm_" + pagename + " pjson =" + pjson.toString());

        //按页面名反射创建对应的 xm_ 类
        try {
            // For example, pagename "view" loads com.pelsazo.ds.xmodel.xm_view. A missing class or
            // failed construction closes the screen.
            xm =
                    (base_xm) Class.forName("com.pelsazo.ds.xmodel.xm_" + pagename).newInstance();
        } catch (Exception e) {
            finish();
            return;
        }

        // Both init overloads are called, first with the activity alone and then with the binding
        // as well.
        xm.init(this);

        xm.init(this, binding);

        lve_top = ListItemView.toList(binding.runTop);

        layout_right = binding.runRight;

        listEx = ListItemView.toList(binding.recyclerview2);

        // Replaces the chat toolbar with a blank one that the model fills through initbar.
        bar = new ListToolbarView(this, binding.viewToolbar, "");

        //点击标题栏回到列表顶部
        binding.viewToolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerview2.scrollToPosition(0);
            }
        });

        // bottomBar must exist before initView runs, since initView clears it and passes it to the
        // model.
        bottomBar = new BottomBarView(this, binding.bottombar);

        try {
            initPage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pull directions depend on the model's flags. A disabled direction has its header or
        // footer turned off, so it never fires.
        if (xm.useDN) {
            binding.pullRefresh1.setOnFooterRefreshListener(new Func1<PullRefresh>() {
                @Override
                public void run(PullRefresh ss) throws Exception {
                    // Tells the model which direction was pulled before refetching, so initData
                    // can load the next chunk.
                    xm.DsUPDdownWork("down");
                    initData();
                }
            });
        } else {
            binding.pullRefresh1.disableFooter();
        }
        if (xm.useUP) {
            binding.pullRefresh1.setOnHeaderRefreshListener(new Func1<PullRefresh>() {

                @Override
                public void run(PullRefresh ss) throws Exception {
                    xm.DsUPDdownWork("up");
                    initData();
                }
            });
        } else {
            binding.pullRefresh1.disableHeader();
        }

        // Starts from an empty list until data arrives.
        listEx.clear();
        listEx.update();

        if (xm != null) {
            try {
                // Lets the model run its resume logic once right after setup. Exceptions are
                // printed, so setup still completes.
                xm.onResumeEx();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Marks the next fetch as a first load and has the model set up its data source. It is called
     * again whenever onResumeEx finds the page parameters or page state changed.
     */
    public void initPage() throws Exception {
        isFirst = true;

        xm.InitDsDrv();
    }

    /**
     * True while a getfdp request is pending. initData and the event handlers check it so that
     * only one fetch runs at a time.
     */
    boolean initdataruning = false;

    /**
     * Fetches the model's data source by name and then redraws. A model with an empty dsname has
     * nothing to fetch, so it only redraws and stops the spinners.
     */
    void initData() throws Exception {

        if (!"".equals(xm.dsname)) {

            // On a refetch the current data is drawn at once, before the new data arrives. This
            // redraw runs even when a fetch is already pending.
            if (!isFirst) {
                initView();

            }

            // A second call while a fetch is pending returns here, after that early redraw.
            if (initdataruning) return;

            initdataruning = true;


            DsClass.getInst().getfdp(this, xm.dsname, new Func1<JSONObject>() {
                @Override
                public void run(JSONObject ss) throws Exception {
                    Log.e("!!!!!~~~", "请求");

                    // Cleared first so that a request made from afterInitData or initView is not
                    // blocked.
                    initdataruning = false;  //获取数据已结束


                    // Runs before the spinners stop and before the redraw, so the model can adjust
                    // its data first.
                    xm.afterInitData();      //获取数据完成后函数

                    if (xm.useDN) {
                        binding.pullRefresh1.RefreshFooterComplete();
                    }

                    if (xm.useUP) {
                        binding.pullRefresh1.RefreshHeaderComplete();
                    }

                    initView();
                    // Later fetches are refreshes, so the next initData redraws early.
                    isFirst = false;

                }
            });

        } else {

            if (xm.useDN) {
                binding.pullRefresh1.RefreshFooterComplete();
            }

            if (xm.useUP) {
                binding.pullRefresh1.RefreshHeaderComplete();
            }

            initView();

        }
    }


    /**
     * Rebuilds every model-driven area from scratch. Each area is cleared, filled by xm, then
     * refreshed, so data from a previous draw never remains.
     */
    void initView() throws Exception {
        //让base_xm去处理的内容

        bottomBar.clearAll();

        bar.clear();

        xm.initBottomBar(bottomBar);

        xm.initbar(bar);

        listEx.clear();

        xm.makedata(listEx);
        listEx.update();

        lve_top.clear();

        xm.maketop(lve_top);
        lve_top.update();

        layout_right.removeAllViews();

        // The right-hand layout is a plain view group, so its children are removed and the model
        // adds new ones directly.
        xm.makeright(layout_right);


    }

    /**
     * Releases the EventBus and push subscriptions and the page model.
     */
    @Override
    public void onDestoryEx() throws Exception {

        super.onDestoryEx();
        EventBus.getDefault().unregister(this);

        if (xm != null) {
            xm.xmdestory();
        }
        LongConnHandler.getInstance().unregister(this);
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still points to this one.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    //使用第二参作区分
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {

        // Events are addressed by "pagename|param". For example, a card page with param 42 handles
        // only events whose pagesel is "view|42".
        if (event.pagesel.equals(pagePara.getPagename() + "|" + pagePara.getParam())) {
            if ("initview".equals(event.act)) {
                initView();
            }
            // "initdata" and "updata" are handled the same way: the next fetch is marked as a
            // first load, then a fetch starts unless one is already running.
            if ("initdata".equals(event.act)) {
                isFirst = true;
                if (!initdataruning) {
                    initData();
                }
            }
            if ("updata".equals(event.act)) {

                isFirst = true;//像重新load 一样 进入页面
                if (!initdataruning) { //更新 数据时
                    initData();

                }

            }

            // "editok" passes the event's JSON and table parameter to the model so it can fill its
            // temporary edit data.
            if ("editok".equals(event.act)) {
                // 填充  action为 editok的 temp json里面
                xm.tempeditrun(event.j, event.temptable_param);
            }
        }
        Log.i("##debug", "RUN: " + event.pagesel + "onMessageEvent " + pagePara.getPagename() + "|" + pagePara.getParam());
    }

    @Override
    public void onResumeEx() throws Exception {

        // The page model exists only once a card was opened (init); until then there is no page to refresh.
        if (xm == null) return;

        // If the activity's parameter JSON no longer matches the JSON saved at creation, the page
        // is set up again.
        if (!DsClass.getActParamJson(this).toString().equals(pjson.toString())) {

            initPage();
        }

        // When chkpage reports the page state as invalid, the data source is set up again and the
        // page's saved _p data is restored from the backup.
        if (!DsClass.getInst().chkpage(getContext())) {

            initPage();

            //把 mbak 里保存的 _p 写回当前页面的数据
            JSONObject listobj = DsClass.getInst().SafeGetJson("mbak," + pagePara.getPagename() + "," + pagePara.getParam() + ",_p");
            // An empty backup leaves the current page data untouched.
            if (listobj.length() > 0) {
                JSONObject jsonM = DsClass.getInst().d.getJSONObject("m");
                JSONObject jsonView = jsonM.getJSONObject(pagePara.getPagename());
                // Writes the backup into the path d.m.<pagename>.<param>._p. Each level must
                // already exist, or getJSONObject throws and the rest of onResumeEx is skipped.
                jsonView.getJSONObject(pagePara.getParam()).put("_p", listobj);
            }
        }

        apiloadStatus = DsClass.getInst().getWinResumeALS(getContext());

        // Status 1 or 3 refetches the data. Any other value only redraws from the data already
        // held.
        if (apiloadStatus != 1 && apiloadStatus != 3) {
            initView();
        } else {
            initData();
        }
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data)
            throws Exception {
        // Forwards results from screens the page opened to the page model.
        xm.onActivityResultEx(requestCode, resultCode, data);
    }


    /**
     * The data-binding object for activity_chenhui_im, shared by the chat and the data page. It is
     * set first in onCreateEx, because every later step reads it.
     */
    private ActivityChenhuiImBinding binding;
    BottomBarView bottomBar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chenhui_im);


        // Registered before any data loads, so sendCusMsg can reach this screen from that point
        // on.
        mInstance = this;

        EventBus.getDefault().register(this);

        // Subscribes to push types 2 and 7, the two cases handled in update().
        LongConnHandler.getInstance().register(this, 2, 7);

        // The group must be set before initGroupData, which uses its id for the first request.
        mCurGroup = gson.fromJson(getIntent().getStringExtra("itemInfo"), zz_group.class);

        pagePara = DsClass.getActPara(this);

        // Saved once here. onResumeEx compares against it, and init() logs it.
        pjson = DsClass.getActParamJson(this);

        initToolbar();

        // Creates mAdapter, so it must come before initListener, which attaches click handlers to
        // it.
        initGroupData();

        initListener();


    }

    /**
     * Dispatches pushed messages by type: 2 is a new message and 7 is a recall. Other types are
     * ignored.
     */
    @Override
    public void update(JSONObject jsonObject, String topic, int type) {

        switch (type) {
            case 2:
                dealNewMessage(jsonObject,topic);
                break;
            case 7:
                dealReCallMessage(jsonObject,topic);
                break;
        }

    }

    /**
     * Adds a pushed message for this group and marks the group as read. Messages for other groups
     * are parsed and then dropped.
     */
    private void dealNewMessage(JSONObject jsonObject,String topic ) {
        zz_msg zz_msg = gson.fromJson(jsonObject.toString(), zz_msg.class);
        if (zz_msg.getGid().equals(mCurGroup.get_id())) {
            df.runOnUi(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The list and adapter are changed only inside the UI-thread block, the same
                    // thread the send and load code uses.
                    mList.add(zz_msg);
                    mAdapter.update();
                    // After adding, the old last row is at count-2. With 10 rows before the push
                    // there are 11 after, and if row 9 was visible the view scrolls to row 10.
                    // Otherwise the user was reading history, and a toast shows the topic instead.
                    if (binding.listViewMsg.getLastVisiblePosition() == mAdapter.getCount() - 1 - 1) {
                        //滚动到最底部
                        binding.listViewMsg.setSelection(mAdapter.getCount() - 1);
                    }else{
                        df.msg(topic);
                    }
                    // Each pushed message in this group marks the group read, whether or not the
                    // view scrolled.
                    readGroupMsg();
                    return null;
                }
            });

        }
    }

    /**
     * Applies a pushed recall for this group by replacing the local message that has the same id.
     */
    private void dealReCallMessage(JSONObject jsonObject,String topic) {
        zz_msg zz_msg = gson.fromJson(jsonObject.toString(), zz_msg.class);

        if (zz_msg.getGid().equals(mCurGroup.get_id())) {
            df.runOnUi(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The loop runs over the whole list without stopping, so every entry with that
                    // id is replaced. Local messages without an id are compared by calling equals
                    // on the pushed id, so the pushed message must carry one.
                    for (int i = 0; i < mList.size(); i++) {
                        if (zz_msg.get_id().equals(mList.get(i).get_id())) {
                            // The pushed message replaces the local one at the same position, matched by
                            // id. The list change and the adapter refresh both run on the UI thread.
                            mList.set(i, zz_msg);
                            Log.e("TAG", "有消息撤回");
                            mAdapter.update();
                        }
                    }
                    return null;
                }
            });
        }

    }

    /**
     * Tells the server the group has been read. The reply content and failures are ignored.
     */
    private void readGroupMsg() {

        ApiDsCH.readMsg(mCurGroup.get_id(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases the OkHttp connection even though the body is
                // never read.
                response.close();
            }
        });



    }


}
