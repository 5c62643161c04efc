/*
 * Shows the cloud folders as a sectioned four-column grid and sends taps to list, download and
 * floating-window pages. getViewData fetches the folder map and builds one section per key. These
 * sit between a fixed top shortcut section and a final shortcut section whose flag drives a red
 * dot; getViewData then calls getHongdian. getHongdian uses the syId and gyId captured in that
 * parse to check the private and public script files. It hands newer ones to downLoad, which saves
 * them and records their utime in the "kuaimubiao" preferences. The list field, the adapter data
 * and those preference keys are shared by these steps, and the code keeps the flag section as the
 * last entry of list.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.listen.ChatService;
import com.pelsazo.ds.activity.wuqiyun.adapter.WqyAdapter;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.DownloadUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.PermissionUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ActivityWqydirlistBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class WQYdirlistActivity extends ActCompat {

    ListToolbarView bar;
    ActivityWqydirlistBinding v;

    /**
     * utime of the newest cloud file found by getHongdian. Compared with "wqyTime" in
     * "kuaimubiao", which is written in seconds (currentTimeMillis / 1000), so a red dot shows
     * only while utime is greater. For example, a stored 1700000000 and a utime of 1700000100
     * shows the dot.
     */
    private long nowTime = 0;
    /**
     * Sections in display order: index 0 is the empty top shortcut section, then the folder
     * sections, then one flag section at the end. getViewData replaces the whole list and
     * getHongdian edits it in place. onItemClick uses its size to tell folder sections from the
     * final shortcut section.
     */
    private ArrayList<WqyListModel> list = new ArrayList<>();
    /**
     * Id of the folder titled 私有话术 in the 私有 section, or empty when there is none. It is reset on
     * each successful parse, and getHongdian checks private script files only when it is
     * non-empty.
     */
    private String syId = "";
    /**
     * Id of the item titled 其他 in the 公有 section; if several items match, the last one wins. An
     * empty value skips the public script check in getHongdian.
     */
    private String gyId = "";

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, com.pelsazo.hyquick.R.layout.activity_wqydirlist);
        bar = new ListToolbarView(this, v.viewToolbar, "武器云");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initData must run before getViewData because the response callback writes into
        // wqyAdapter.
        initUI();
        initData();
        getViewData();
    }

    private void initUI() {
        v.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the full load; both the ok and the failed callbacks clear the
                // spinner.
                getViewData();
            }
        });
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();

    }

    private WqyAdapter wqyAdapter;

    private void initData() {
        WqyDownLoad.instance(null);
        wqyAdapter = new WqyAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        // With the sectioned span lookup, header and footer rows span all four columns while each
        // item takes one.
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(wqyAdapter, gridLayoutManager));
        v.list.setLayoutManager(gridLayoutManager);
        v.list.setAdapter(wqyAdapter);
        wqyAdapter.setOnItemClickListener(new WqyAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int[] postion) {
                // Only a two-element position is acted on: index 0 is the section in list, and
                // index 1 is the item inside that section.
                if (postion.length > 1) {
                    int p = postion[0];
                    int q = postion[1];
                    // Section 0 is the placeholder added first in getViewData, and its items are
                    // fixed: 0 private scripts, 1 public scripts, 2 floating window.
                    if (p == 0) {
                        switch (q) {
                            case 0:
                                try {
                                    // Clears the saved last state of the "dt=km" list page, opens
                                    // it, then writes advsql type = -2 and a label into the shared
                                    // DsClass data at m.list["dt=km"]._p._b. Missing levels are
                                    // created; if "dt=km" exists without _p or _b, optJSONObject
                                    // yields null and the put throws, which the catch below only
                                    // logs.
                                    DsClass.getInst().DelPageLastdl("list", "dt=km");
                                    PageManage.list.go(WQYdirlistActivity.this, "dt=km");
                                    if (DsClass.getInst().d.optJSONObject("m").has("list")) {
                                        if (DsClass.getInst().d.optJSONObject("m").optJSONObject("list").has("dt=km")) {
                                            DsClass.getInst().d.optJSONObject("m").optJSONObject("list").optJSONObject("dt=km").optJSONObject("_p").optJSONObject("_b").put("advsql", "(type = -2 )").put("advtit", "类别=武器云私有话术;");
                                        } else {
                                            DsClass.getInst().d.optJSONObject("m").optJSONObject("list").put("dt=km", new JSONObject().put("_p", new JSONObject().put("_b", new JSONObject().put("advsql", "(type = -2 )").put("advtit", "类别=武器云私有话术;"))));
                                        }
                                    } else {
                                        DsClass.getInst().d.optJSONObject("m").put("list", new JSONObject());
                                        DsClass.getInst().d.optJSONObject("m").optJSONObject("list").put("dt=km", new JSONObject().put("_p", new JSONObject().put("_b", new JSONObject().put("advsql", "(type = -2 )").put("advtit", "类别=武器云私有话术;"))));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try {
                                    // Same steps as case 0, but the filter is type = -1, for
                                    // public scripts.
                                    DsClass.getInst().DelPageLastdl("list", "dt=km");
                                    PageManage.list.go(WQYdirlistActivity.this, "dt=km");
                                    if (DsClass.getInst().d.optJSONObject("m").has("list")) {
                                        if (DsClass.getInst().d.optJSONObject("m").optJSONObject("list").has("dt=km")) {
                                            DsClass.getInst().d.optJSONObject("m").optJSONObject("list").optJSONObject("dt=km").optJSONObject("_p").optJSONObject("_b").put("advsql", "(type = -1 )").put("advtit", "类别=武器云公有话术;");
                                        } else {
                                            DsClass.getInst().d.optJSONObject("m").optJSONObject("list").put("dt=km", new JSONObject().put("_p", new JSONObject().put("_b", new JSONObject().put("advsql", "(type = -1 )").put("advtit", "类别=武器云公有话术;"))));
                                        }
                                    } else {
                                        DsClass.getInst().d.optJSONObject("m").put("list", new JSONObject());
                                        DsClass.getInst().d.optJSONObject("m").optJSONObject("list").put("dt=km", new JSONObject().put("_p", new JSONObject().put("_b", new JSONObject().put("advsql", "(type = -1 )").put("advtit", "类别=武器云公有话术;"))));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                // The floating window requires the accessibility service to be
                                // running; otherwise this opens the accessibility settings screen
                                // and shows a prompt.
                                if (!ChatService.isRunning()) {
                                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    startActivity(intent);
                                    df.msg("请获取\"超兔\"辅助权限，再开启微信浮窗！");
                                } else {
                                    // The overlay permission check exists only from API 23, so on
                                    // older versions this branch does nothing.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!Settings.canDrawOverlays(WQYdirlistActivity.this)) {
                                            PermissionUtil.askForPermission(df.getCurrentActivity());
                                        } else if (!Xfkwzl.instan(WQYdirlistActivity.this).isSHow) {
                                            Xfkwzl.instan(WQYdirlistActivity.this).show();
                                        }
                                    }
                                }
                                break;
                        }
                    } else {
                        // p < list.size() - 1 means a folder section; the last index is the flag
                        // section, which carries the quick-access shortcuts. Example: with 4
                        // sections (top, 私有, 公有, flag), p 1 and p 2 open folders and p 3 goes to
                        // the switch below.
                        if (p < list.size() - 1) {
                            try {
                                // Item q of the section's jsonArray supplies the folder id and
                                // title; a missing key throws JSONException, so the tap only logs.
                                String id = list.get(p).jsonArray.getJSONObject(q).getString("id");
                                PageManage.wqylist.go(WQYdirlistActivity.this, "id=" + id + "&title=文件夹:" + list.get(p).jsonArray.getJSONObject(q).getString("title"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Each shortcut index maps to a type query; q 3 and any unlisted value
                            // do nothing.
                            switch (q) {
                                case 0:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=zuijin&title=快捷:最近使用");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 1:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=new&title=快捷:云端最新");
                                        // Stores the current time in seconds as the baseline. The
                                        // next load shows the dot only if getHongdian later finds
                                        // a utime above it.
                                        SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                                        long l = System.currentTimeMillis() / 1000;
                                        stainfo.edit().putLong("wqyTime", l).commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    try {
                                        PageManage.wqydownload.go(WQYdirlistActivity.this, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 4:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=pic&title=快捷:图片文件");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 5:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=ppt&title=快捷:ppt");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 6:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=word&title=快捷:word");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 7:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=pdf&title=快捷:pdf");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 8:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=excel&title=快捷:excel");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 9:
                                    try {
                                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=video&title=快捷:视频");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });

        v.ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw search text is concatenated into both the type and the title parameters;
                // an empty box shows a toast instead.
                if (v.edit.getText().length() > 0) {
                    try {
                        PageManage.wqylist.go(WQYdirlistActivity.this, "type=" + v.edit.getText() + "&title=搜索:" + v.edit.getText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    df.msg("搜索内容为空");
                }
            }
        });
    }

    private void getViewData() {
        apiDS.fundocument_dirlist().hideHodianPro().activity(this).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                try {
                    // Each value under "list" is one section's array. Sections follow the key
                    // order of the JSONObject, and each model supplies its own titleStr.
                    JSONObject object = jsonObject.getJSONObject("list");
                    Iterator<String> iterator = object.keys();
                    // The new sections are built in a local list and swapped in at the end, so the
                    // adapter and the click handler never see a half-built list.
                    ArrayList<WqyListModel> list = new ArrayList<>();
                    // The ids are cleared so that a folder missing from this response is no longer
                    // checked by getHongdian.
                    syId = "";
                    gyId = "";
                    // Empty placeholder that becomes the top shortcut section at index 0.
                    list.add(new WqyListModel());
                    while (iterator.hasNext()) {
                        JSONArray jsonArray = object.getJSONArray(iterator.next().toString());
                        WqyListModel wqyListModel = new WqyListModel(jsonArray);
                        if (wqyListModel.titleStr.equals("私有")) {
                            DsClass.getInst().d.getJSONObject("session").getString("part");
                            int index = -1;
                            // The loop records the last item titled 私有话术. That item is removed
                            // from the grid below, but its id stays in syId for the file check.
                            for (int i = 0; i < wqyListModel.jsonArray.length(); i++) {
                                if (wqyListModel.jsonArray.getJSONObject(i).getString("title").equals("私有话术")) {
                                    syId = wqyListModel.jsonArray.getJSONObject(i).getString("id");
                                    index = i;
                                }
                            }
                            if (index >= 0 && index < wqyListModel.jsonArray.length()) {
                                wqyListModel.jsonArray.remove(index);
                            }
                            // The private section is dropped when removing that folder leaves it
                            // empty; the other sections are always added.
                            if (wqyListModel.jsonArray.length() > 0) {
                                list.add(wqyListModel);
                            }
                        } else {
                            if (wqyListModel.titleStr.equals("公有")) {
                                for (int i = 0; i < wqyListModel.jsonArray.length(); i++) {
                                    if (wqyListModel.jsonArray.getJSONObject(i).getString("title").equals("其他")) {
                                        gyId = wqyListModel.jsonArray.getJSONObject(i).getString("id");
                                    }
                                }
                            }
                            list.add(wqyListModel);
                        }
                    }
                    // nowTime still holds the value from the previous getHongdian run. On the
                    // first load it is 0, so the flag starts false (for example 0 against a stored
                    // 1700000000), and getHongdian may switch it on afterwards. list.size() > 0
                    // always holds here because of the placeholder.
                    SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                    long l = stainfo.getLong("wqyTime", 0);
                    if (nowTime > l && list.size() > 0) {
                        WqyListModel wqyListModel = new WqyListModel(true);
                        list.add(wqyListModel);
                    } else {
                        WqyListModel wqyListModel = new WqyListModel(false);
                        list.add(wqyListModel);
                    }
                    // Swaps in the finished list only after parsing succeeds. A parse error leaves
                    // the previous list and adapter data in place, but getHongdian still runs.
                    WQYdirlistActivity.this.list = list;
                    wqyAdapter.setData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getHongdian runs after the parse so that it sees this response's syId and gyId.
                getHongdian();
                v.refresh.setRefreshing(false);
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // After a failed request, getHongdian runs with the ids from the last successful
                // parse, or with empty ids if none has succeeded yet.
                getHongdian();
                v.refresh.setRefreshing(false);
                return null;
            }
        });

    }

    /**
     * Starts up to three independent requests: newest file overall for the red dot, then the
     * private and public script files. Their callbacks can finish in any order; only the
     * newest-file one sets nowTime.
     */
    private void getHongdian() {
        // Empty folder id and no name filters; the utime of the first returned entry becomes
        // nowTime.
        apiDS.fundocument_filelist("", new JSONArray(), "1").ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                try {
                    JSONArray filelist = jsonObject.getJSONArray("list");
                    if (filelist.length() > 0) {
                        nowTime = filelist.getJSONObject(0).getLong("utime");
                        SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                        long l = stainfo.getLong("wqyTime", 0);
                        // This can only turn the dot on, never off. It replaces the last (flag)
                        // section: with four sections it removes index 3 and appends a
                        // WqyListModel(true).
                        if (nowTime > l && list.size() > 0) {
                            list.remove(list.size() - 1);
                            WqyListModel wqyListModel = new WqyListModel(true);
                            list.add(wqyListModel);
                            wqyAdapter.setData(list);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).failed(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                return null;
            }
        });
        if (syId.length() > 0) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("私有话术");
            jsonArray.put(".txt");
            // Lists files in the private folder, filtered by the name 私有话术 and the extension .txt,
            // with the argument "20".
            apiDS.fundocument_filelist(syId, jsonArray, "20").ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String f = jsonArray.getJSONObject(i).getString("filename");
                            // Accepts the exact name or any name containing both 私有话术[ and ].txt,
                            // such as 私有话术[2].txt. The loop stops at the first match whether or
                            // not that file is newer. With no stored time (0), any match is
                            // downloaded.
                            if (f.equals("私有话术.txt") || (f.contains("私有话术[") && f.contains("].txt"))) {
                                long nowTime = jsonArray.getJSONObject(i).getLong("utime");
                                SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                                long l = stainfo.getLong("wqyTimesyhs", 0);
                                if (nowTime > l && list.size() > 0) {
                                    // Whichever variant matched, the file is saved under the fixed
                                    // name 私有话术.txt.
                                    downLoad(jsonArray.getJSONObject(i), "私有话术.txt");
                                }
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).failed(new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable throwable) {
                    return null;
                }
            });
        }
        if (gyId.length() > 0) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("公有话术");
            jsonArray.put(".txt");
            apiDS.fundocument_filelist(gyId, jsonArray, "20").ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String f = jsonArray.getJSONObject(i).getString("filename");
                            // Same matching rule as the private case, applied to 公有话术; the time is
                            // compared with wqyTimegyhs.
                            if (f.equals("公有话术.txt") || (f.contains("公有话术[") && f.contains("].txt"))) {
                                long nowTime = jsonArray.getJSONObject(i).getLong("utime");
                                SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                                long l = stainfo.getLong("wqyTimegyhs", 0);
                                if (nowTime > l && list.size() > 0) {
                                    downLoad(jsonArray.getJSONObject(i), "公有话术.txt");
                                }
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).failed(new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable throwable) {
                    return null;
                }
            });
        }
    }

    private void downLoad(JSONObject obj, String name) {
        // Each call makes its own one-thread pool, and the task shuts the pool down from inside.
        // shutdown does not interrupt the running task; it only refuses further submissions.
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
        df.runOnPool(fixedThreadPool, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                fixedThreadPool.shutdown();
                try {
                    Log.e("jindu", "开始下载");
                    // Creates the local folder if it does not exist yet, before the download
                    // writes into it.
                    File file = new File(FileUtil.getWqyPath());
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The remote path is formed from the entry's key. The file first lands as
                    // "tmp" plus the server filename, e.g. tmp私有话术[2].txt, in the same folder.
                    DownloadUtil.get().download(OssUpload.getInstance(null).formAliPath(obj.getString("key")), file.getPath(), "tmp" + obj.getString("filename"), new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File fle) {
                            try {
                                // Renames the file to the fixed name, then records its utime. The
                                // key depends on name: 私有话术.txt writes wqyTimesyhs, and any other
                                // name writes wqyTimegyhs.
                                fle.renameTo(new File(FileUtil.getWqyPath() + name));
                                SharedPreferences stainfo = getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                                if (name.equals("私有话术.txt")) {
                                    stainfo.edit().putLong("wqyTimesyhs", obj.getLong("utime")).commit();
                                } else {
                                    stainfo.edit().putLong("wqyTimegyhs", obj.getLong("utime")).commit();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDownloading(int i) {
                        }

                        // A failure is ignored and the stored time stays unchanged, so the next
                        // getHongdian pass sees the file as newer and downloads it again.
                        @Override
                        public void onDownloadFailed(Exception e) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }
}
