/*
 * Lists either the server's files for one directory or type filter, or the newest local downloads,
 * and hands chosen files to the shared download queue. initData reads the screen parameters into
 * dir_id, typeArr, limit and isBd. setViewData then loads the list, and runs again on every
 * resume. Tapping a file already in the download directory opens it in another app; otherwise the
 * entry goes to WqyDownLoad.addData with its row position and a dialog offers the download list. A
 * "wqy1" event carrying that position refreshes the row when the download finishes.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.wuqiyun.adapter.WqyFileListAdapter;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWqyListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.df;

public class WqyListActivity extends ActCompat {
    ActivityWqyListBinding v;
    WqyFileListAdapter adapter;
    ListToolbarView bar;
    /**
     * Server directory id; it stays empty when the parameters carry no id.
     */
    private String dir_id = "";
    /**
     * Page size sent to the server as text: 100, or 20 for the "new" type.
     */
    private String limit = "100";
    /**
     * File extensions to filter by, filled from the "type" parameter.
     */
    private JSONArray typeArr = new JSONArray();
    /**
     * True for the "zuijin" type: the list is read from the local download directory and the
     * server is not called.
     */
    private boolean isBd;
    /**
     * Backing list shared with the adapter and refilled in place by setViewData.
     */
    private ArrayList<JSONObject> list=new ArrayList<>();

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = DataBindingUtil.setContentView(this, R.layout.activity_wqy_list);
        bar=new ListToolbarView(this,v.viewToolbar,"武器云-文件列表");
        initUI();
        initData();
    }

    private boolean isHaveFile(String filename) {
        String filepath = FileUtil.getWqyPath() + filename;
        return com.pelsazo.zzbplus.util.FileUtil.isExistFile(filepath);
    }

    private void initUI() {
        EventBus.getDefault().register(this);
        v.list.setDivider(null);
        v.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows here hold the server's JSON entries themselves.
                JSONObject json=(JSONObject) adapter.getItem(i);
                try {
                    String filename=json.getString("filename");
                    if (isHaveFile(filename)) {//文件存在
                        String filepath=FileUtil.getWqyPath()+filename;
                        if (FileUtil.isExistFile(filepath)) {
                            Uri uri = Uri.parse("file://" + filepath);
                            Log.e("wenjian", uri.toString());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(WqyListActivity.this, "com.pelsazo.hyquick.fileProvider", new File(filepath));
                            }
                            Log.e("wenjian", uri.toString());
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, FileUtil.getFileType(filepath));
                            startActivityForResult(intent, 1);
                        } else {
                            Log.e("wenjian", "路径不存在" + filepath);
                        }
                    } else {
                        try {
                            // The row position i travels with the entry into the queue and comes
                            // back in the "wqy1" event.
                            getData(json,i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * addData throws when the entry has no key or its filename would leave the download directory.
     * The dialog is then not shown, and the click handler logs the exception.
     */
    private void getData(JSONObject json,int pos) throws Exception {
        WqyDownLoad.instance(null).addData(json,pos);
        JSONObject jsonObject=new JSONObject().put("message","是否跳转到下载列表查看下载进度?").put("title","加入下载列表");
        // The callback opens the download-list screen through PageManage.wqydownload.
        DsClass.getInst().godialog(df.getCurrentActivity(), "dia_message", jsonObject, new Func1<JSONObject>() {
            @Override
            public void run(JSONObject json) throws Exception {
                PageManage.wqydownload.go(WqyListActivity.this,"");
            }
        });
    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {
        // Only "wqy1" events are handled; act is the position that was given to addData.
        if (event.pagesel.equals("wqy1")) {
            int pos= Integer.parseInt(event.act);
            adapter.updataView(pos,v.list);
        }
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Reloads on every resume, so local files and server entries are current after returning
        // from another screen.
        setViewData();
    }

    /**
     * An "id" parameter takes precedence over "type", and a type name outside the known set is
     * sent as a single filter entry. Example: type "word" gives [".doc", ".docx"], while "new"
     * leaves typeArr empty and sets limit to 20.
     */
    private void initData() {
        limit = "100";
        isBd = false;
        adapter = new WqyFileListAdapter(this, list);
        v.list.setAdapter(adapter);
        JSONObject parms=DsClass.getActParamJson(this);
        try {
            // A missing title is logged, and the rest of the setup still runs.
            v.searchtitle.setText(parms.getString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (parms.has("id")) {
            try {
                dir_id = parms.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (parms.has("type")) {
            try {
                String type_str = parms.getString("type");
                if (type_str.equals("pic")) {
                    typeArr.put(".png");
                    typeArr.put(".jpg");
                    typeArr.put(".gif");
                    typeArr.put(".bmp");
                    typeArr.put(".jpeg");
                } else if (type_str.equals("ppt")) {
                    typeArr.put(".ppt");
                    typeArr.put(".pptx");
                } else if (type_str.equals("word")) {
                    typeArr.put(".doc");
                    typeArr.put(".docx");
                } else if (type_str.equals("pdf")) {
                    typeArr.put(".pdf");
                } else if (type_str.equals("excel")) {
                    typeArr.put(".xls");
                    typeArr.put(".xlsx");
                } else if (type_str.equals("video")) {
                    typeArr.put(".mp4");
                } else if (type_str.equals("new")) {//最新更新
                    limit = "20";
                } else if (type_str.equals("zuijin")) {//最近更新
                    isBd = true;
                } else {
                    typeArr.put(type_str);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setViewData();
    }

    private void setViewData() {
        // Makes sure the shared queue exists; the returned instance is not used here.
        WqyDownLoad.instance(null);
        if (isBd) {
            // Local mode reads the download directory recursively and keeps at most 20 entries
            // from the end of the list sorted by ascending modification time, newest first.
            List<File> fileList = listFileSortByModifyTime(FileUtil.getWqyPath());
            int i = fileList.size();
            if (i > 20) {
                i = 20;
            }
            list.clear();
            for (int j = 0; j < i; j++) {
                // Example: with 25 files sorted oldest first, j = 0 takes index 24, the newest,
                // and j = 19 takes index 5, so the five oldest are left out.
                File file = fileList.get(fileList.size() - 1 - j);
                try {
                    JSONObject json = new JSONObject();
                    // Each local entry carries the file name, the size in bytes, an empty upart
                    // and utime in seconds.
                    json.put("filename", file.getName());
                    json.put("size", file.length());
                    json.put("upart", "");
                    json.put("utime", file.lastModified() / 1000);
                    list.add(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            adapter.uploadData(list);
        } else {
            // Remote mode: the reply's "list" replaces the contents of list. A failed request is
            // ignored, and the old rows stay.
            apiDS.fundocument_filelist(dir_id, typeArr, limit).activity(this).ok((Function1<JSONObject, Unit>) json -> {
                try {
                    JSONArray jsonArray = json.getJSONArray("list");
                    list.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        list.add(jsonObject);
                    }
                    if (v.searchtitle.getText().equals("私有话术")) {//限制话术词数为1
                        // The entries are shown only when there is exactly one, named 私有话术.txt.
                        // Otherwise a message says whether the count or the name is wrong, and the
                        // adapter is not refreshed.
                        if (list.size() == 1 && list.get(0).getString("filename").equals("私有话术.txt")) {
                            adapter.uploadData(list);
                        } else {
                            String titleStr = "";
                            if (list.size() != 1) {
                                titleStr = "私有话术个数不唯一";
                            } else if (!list.get(0).getString("filename").equals("私有话术.txt")) {
                                titleStr = "话术文件名称不正确";
                            }
                            df.msg(titleStr);
                        }
                    } else {
                        adapter.uploadData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }).failed((Function1<Throwable, Unit>) e -> null);
        }

    }

    /**
     * 获取指定文件夹内的所有文件，按修改时间升序排列
     *
     * @param path 文件夹路径
     * @return 文件列表
     */
    public static List<File> listFileSortByModifyTime(String path) {
        List<File> list = getFiles(path, new ArrayList<>());
        // A path that is not a directory gives an empty list, which is returned unsorted.
        // Collections.sort is stable, so files with equal modification times keep the order
        // getFiles found them in.
        if (list != null && list.size() > 0) {
            //按修改时间排序
            Collections.sort(list, new Comparator<File>() {
                @Override
                public int compare(File file, File newFile) {
                    if (file.lastModified() < newFile.lastModified()) {
                        return -1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return list;
    }

    //递归收集文件夹及其子文件夹下的所有文件
    public static List<File> getFiles(String realpath, List<File> files) {
        // Appends into the given files list and returns that same list. Directories themselves are
        // not added, and a path that is not a directory adds nothing.
        File realFile = new File(realpath);
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), files);
                } else {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
