/*
 * Browses either the app's share folder or the external storage root, listing folders first and
 * then files, and opens a tapped file in an outside viewer. When launched with an "_id" parameter
 * it also lets the user tick files and upload them. onCreateEx sets up the toolbar, the source
 * chooser, an optional import of a "path" file and the upload button. It also sets up item clicks,
 * which change the shared mPath; refreshFileList then rebuilds mList from mPath and pushes it to
 * the adapter. During an upload, nowUp counts finished files, and the last one closes the progress
 * dialog, marks the cached record, posts "initdata" and finishes the activity.
 */
package com.pelsazo.ds.activity.repository;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityFilesListBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.df;

public class FilesListActivity extends ActCompat {
    ListToolbarView bar;
    ActivityFilesListBinding v;
    /**
     * True only when the launch parameters contain "_id"; it adds the upload button and gives each
     * listed file a "check" entry.
     */
    private Boolean isShow = false;
    /**
     * Counts uploads whose callback has fired or whose start threw; the file whose increment
     * reaches the selection size runs the finishing steps.
     */
    final AtomicInteger nowUp = new AtomicInteger();

    /**
     * From API 23 on, if either storage permission is missing, shows a non-cancelable dialog whose
     * positive button requests both with requestCode. It returns false at once, without waiting
     * for the answer. Below API 23, or with both granted, it returns true. onCreateEx does not
     * check the result and lists files either way.
     */
    public static boolean isGrantExternalRW(final Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(activity)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("查看本地文件需要文件相应权限才能查看，请允许。")
                        .setPositiveButton("授权", (di, which) -> {
                            activity.requestPermissions(PERMISSIONS_CAMERA_AND_STORAGE, requestCode);
                        }).setNegativeButton("关闭", (di, which) -> {
                }).show();
                return false;
            }
        }
        return true;
    }

    /**
     * The two storage permissions that the dialog in isGrantExternalRW requests together.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        v = (ActivityFilesListBinding) DataBindingUtil.setContentView(this, R.layout.activity_files_list);
        bar = new ListToolbarView(this, v.viewToolbar, "");
        bar.setTitle("关闭");
        isGrantExternalRW(FilesListActivity.this, 1);
        // Listing starts in the share folder; mImageMap must be filled before the first
        // refreshFileList, or getImageId returns 0 for every entry.
        mPath = showPath;
        mList = new ArrayList<>();
        adapter = new FileSelectAdapter(getContext(), mList);
        v.list.setAdapter(adapter);
        mImageMap = new HashMap<>();
        // Only two icon keys exist: "." for folders and "" as the fallback for every other key, so
        // any file suffix resolves to the text icon.
        mImageMap.put(sFolder, R.drawable.file_open);
        mImageMap.put(sEmpty, R.drawable.file_text);
        v.xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        FilesListActivity.this);
                builder.setItems(new String[]{"超兔文件", "手机存储"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Item 1 switches to external storage and item 0 to the share
                                // folder; both relist from the new root.
                                if (i == 1) {
                                    mPath = sRoot;
                                    v.xuanze.setText("手机存储>");

                                } else {
                                    mPath = showPath;
                                    v.xuanze.setText("超兔文件>");
                                }
                                refreshFileList();
                            }
                        });
                builder.show();
            }
        });
        JSONObject pjson = DsClass.getActParamJson(FilesListActivity.this);
        // An "_id" parameter turns on upload mode; the code expects it in the form "a|b", and
        // "paname" names the page whose cached records are updated after upload.
        if (pjson.has("_id")) {
            isShow = true;
            _id = pjson.getString("_id");
            pageName = pjson.getString("paname");
            bar.setTitle("返回");

        } else {
            isShow = false;

        }
        // With a "path" parameter, once the user confirms the dialog, the file is copied into the
        // share folder under the same name (passing true to copyfile), and the list is refreshed
        // to show it.
        if (pjson.has("path")) {
            String message = "存入超兔\"本地文件\"";
            JSONObject object = new JSONObject().put("message", message);
            DsClass.getInst().godialog(this, "dia_message", object, new Func1<JSONObject>() {
                @Override
                public void run(JSONObject o) throws Exception {
                    String path = pjson.getString("path");
                    File file = new File(path);
                    String name = file.getName();
                    FileUtil.copyfile(file, new File(FileUtil.getSharePath() + name),true);
                    refreshFileList();
                }
            });

        }
        if (isShow) {
            bar.addButton("上传", new Func0() {
                @Override
                public void run() throws Exception {
                    List<String> list = adapter.getSelect();
                    // An empty selection stops here, before the counter is reset or the dialog is
                    // shown.
                    if (list.size() <= 0) {
                        df.msg("未选择附件");
                        return;
                    }
                    // Reset before the loop so each run counts from zero; with 3 files, the third
                    // completion sees 3 >= 3 and runs the finishing steps.
                    nowUp.set(0);
                    buildProgressDialog();
                    for (String path : list) {
                        try {

                            String pid = _id.split("\\|")[0];
                            // The object key joins the session "com" value, the part of _id before
                            // the pipe, the part after it and the MD5 of the file content. For
                            // example, _id "12|34" gives "<com>/12/34/<md5>".
                            String objent = DsClass.getInst().d.getJSONObject("session").optString("com") + "/" + pid + "/" + _id.split("\\|")[1] + "/" + com.pelsazo.zzbplus.util.FileUtil.getFileMD5(new File(path));
                            JSONObject actParamJson = DsClass.getActParamJson(FilesListActivity.this);
                            // Without a "field" parameter this overload is used; the other branch
                            // also passes the field name, with the path moved one argument later.
                            if (!actParamJson.has("field")) {
                                OssUpload.getInstance(FilesListActivity.this).UploadOssfile(objent, pid, path, _id.split("\\|")[1], "6", new UploadListener() {
                                    @Override
                                    public void onUploadComplete(Boolean isSuccess, String resp_url) {
                                        // A completion counts whether or not isSuccess is true, so
                                        // a failed upload still lets the batch finish.
                                        if (nowUp.incrementAndGet() >= list.size()) {
                                            try {
                                                cancelProgressDialog();
                                                // Rebuilds the cache key under m.<pageName> as
                                                // "_id=<id>", then "&type=" and "&isnew=" if
                                                // present. For example, _id "12|34" with type "2"
                                                // gives "_id=12|34&type=2"; a missing key throws and
                                                // is only printed.
                                                String _id1 = "_id=" + _id;
                                                try {
                                                    if (actParamJson.has("type")) {
                                                        _id1 = _id1 + "&type=" + actParamJson.getString("type");
                                                    }
                                                    if (actParamJson.has("isnew")) {
                                                        _id1 = _id1 + "&isnew=" + actParamJson.getString("isnew");
                                                    }
                                                    JSONObject record = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_id1);
                                                    if (!record.isNull("_status")) {
                                                        // Sets lastdl to 0 on the cached record's _status,
                                                        // when it has one, before the "initdata" event goes
                                                        // out for this _id.
                                                        record.getJSONObject("_status").put("lastdl", 0);
                                                    }
                                                    EventBus.getDefault().post(new MessageEvent("initdata", _id));
                                                    FilesListActivity.this.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                });
                            } else {
                                OssUpload.getInstance(FilesListActivity.this).UploadOssfile(objent, pid, actParamJson.optString("field"), path,_id.split("\\|")[1],"6" ,new UploadListener() {
                                    @Override
                                    public void onUploadComplete(Boolean isSuccess, String resp_url) {
                                        // Same finishing steps as the branch without "field": the
                                        // last completion closes the dialog, updates the cached
                                        // record, posts the event and finishes.
                                        if (nowUp.incrementAndGet() >= list.size()) {
                                            try {
                                                cancelProgressDialog();
                                                String _id1 = "_id=" + _id;
                                                try {
                                                    if (actParamJson.has("type")) {
                                                        _id1 = _id1 + "&type=" + actParamJson.getString("type");
                                                    }
                                                    if (actParamJson.has("isnew")) {
                                                        _id1 = _id1 + "&isnew=" + actParamJson.getString("isnew");
                                                    }
                                                    JSONObject record = DsClass.getInst().d.getJSONObject("m").getJSONObject(pageName).getJSONObject(_id1);
                                                    if (!record.isNull("_status")) {
                                                        record.getJSONObject("_status").put("lastdl", 0);
                                                    }
                                                    EventBus.getDefault().post(new MessageEvent("initdata", _id));
                                                    FilesListActivity.this.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // If starting an upload throws, it still counts as done, so the dialog
                            // can close. When this happens to the last file, the activity stays
                            // open and no event is posted.
                            if (nowUp.incrementAndGet() >= list.size()) {
                                cancelProgressDialog();
                            }
                        }
                    }
                }
            });
        }

        refreshFileList();
        v.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Each entry's "path" and "name" come from refreshFileList; for ".." the path is
                // the folder that was being shown.
                String newPath = (String) mList.get(position).get("path");
                String name = (String) mList.get(position).get("name");
                // The root shortcut entry uses the full root path as its name, so it is matched by
                // comparing against sRoot.
                if (name.equals(sRoot)) {
                    mPath = sRoot;
                } else if (name.equals(sParent)) {
                    File file = new File(newPath);
                    // Going up uses the parent of the folder that was being shown; a null parent
                    // falls back to the storage root.
                    String parent = file.getParent();
                    if (parent != null)
                        mPath = parent;
                    else
                        mPath = sRoot;
                } else {
                    File file = new File(newPath);
                    if (file.isFile()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", newPath);
                        bundle.putString("name", name);
                        if (FileUtil.isExistFile(newPath)) {
                            Uri resultUri = Uri.parse("file://" + newPath);
                            Log.e("wenjian", resultUri.toString());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                resultUri = FileProvider.getUriForFile(FilesListActivity.this, "com.pelsazo.hyquick.fileProvider",
                                        new File(newPath));//通过FileProvider创建一个content类型的Uri
                            }
                            Log.e("wenjian", resultUri.toString());
                            Intent openFile = new Intent();
                            openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            openFile.setAction(Intent.ACTION_VIEW);
                            openFile.setDataAndType(resultUri, FileUtil.getFileType(newPath));
                            startActivityForResult(openFile, 1);
                        } else {
                            Log.e("wenjian", "路径不存在" + newPath);
                        }
                        return;
                    } else if (file.isDirectory()) {
                        // Anything that is neither a file nor a directory leaves mPath unchanged,
                        // and the list is simply rebuilt.
                        mPath = newPath;
                    }
                }
                refreshFileList();
            }
        });
    }

    private FileSelectAdapter adapter;


    private String mPath;
    private List<Map<String, Object>> mList = null;
    /**
     * sRoot and showPath are the two browse roots; they are also replaced by display labels in the
     * path line.
     */
    public final String sRoot = Environment.getExternalStorageDirectory().getPath();
    public final String showPath = FileUtil.getSharePath();
    /**
     * ".." marks the parent entry and "." is the folder icon key; neither is a real file name
     * compared against the disk.
     */
    public final String sParent = "..";
    public final String sFolder = ".";
    public final String sEmpty = "";
    private final String sErrorMsg = "访问出错！";
    /**
     * Never assigned, so the suffix filter in refreshFileList lets every file through; when set, a
     * suffix is accepted if this string contains it.
     */
    private String mSuffix = null;
    private Map<String, Integer> mImageMap = null;

    //刷新文件列表
    private int refreshFileList() {
        File[] files = null;
        try {
            files = new File(mPath).listFiles();
        } catch (Exception e) {
        }

        if (files == null) {
            Toast.makeText(getContext(), sErrorMsg, Toast.LENGTH_SHORT).show();
            return -1;
        }

        if (mList != null)
            mList.clear();
        else
            mList = new ArrayList<Map<String, Object>>(files.length);
        // Turns the path into a display path, e.g. sRoot + "/Download" shows as "手机存储/Download";
        // showPath is replaced first.
        v.mulu.setText(mPath.replace(showPath, "超兔文件")
                .replace(sRoot, "手机存储"));

        List<Map<String, Object>> lfolders = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> lfiles = new ArrayList<Map<String, Object>>();
        // The root shortcut and ".." entries are left out only when already at the storage root.
        if (!mPath.equals(sRoot)) {
            Map<String, Object> rootMap = new HashMap<String, Object>();
            rootMap.put("name", sRoot);
            rootMap.put("path", sRoot);
            rootMap.put("img", getImageId(sRoot));

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", sParent);
            map.put("path", mPath);
            map.put("img", getImageId(sParent));
            lfolders.add(rootMap);
            lfolders.add(map);
        }

        for (File file : files) {
            // Folders whose contents cannot be listed are hidden rather than shown as entries that
            // would fail on open.
            if (file.isDirectory() && file.listFiles() != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", file.getName());
                map.put("path", file.getPath());
                map.put("img", getImageId(sFolder));
                lfolders.add(map);
            } else if (file.isFile()) {
                String suffix = getSuffix(file.getName()).toLowerCase();
                // Suffixes are lowercased; a file without a dot has an empty suffix and passes
                // only when no filter is set.
                if (mSuffix == null || mSuffix.length() == 0 || (suffix.length() > 0 && mSuffix.contains(suffix))) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("name", file.getName());
                    map.put("path", file.getPath());
                    map.put("img", getImageId(suffix));
                    if (isShow)
                        map.put("check", false);
                    lfiles.add(map);
                }
            }
        }
        // Folders come before files; within each group, the order is whatever listFiles returned,
        // with no sorting.
        mList.addAll(lfolders);
        mList.addAll(lfiles);

        adapter.uploadData(mList);
        return files.length;
    }

    /**
     * Looks up the icon for a key, falls back to the "" icon, and returns 0 only before the map is
     * built. For example, "pdf" and ".." both get file_text, and "." gets file_open.
     */
    private int getImageId(String img) {
        if (mImageMap == null)
            return 0;

        if (mImageMap.containsKey(img))
            return mImageMap.get(img);
        else if (mImageMap.containsKey(sEmpty))
            return mImageMap.get(sEmpty);
        else
            return 0;
    }


    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc", and
     * "README" gives "".
     */
    private String getSuffix(String filename) {
        int dix = filename.lastIndexOf('.');
        if (dix < 0) {
            return "";
        } else {
            return filename.substring(dix + 1);
        }
    }

    /**
     * Returns the last segment of the Uri path, or null for a null Uri or a path without a slash.
     */
    public static String getFileName(Uri uri) {
        if (uri == null)
            return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }


    private String pageName,_id;

    /**
     * Copies the content behind a Uri into newPathfile. A null stream returns silently; other
     * errors are printed and swallowed, so the caller cannot tell a failed copy from a good one.
     */
    public void copyFile(Uri oldPathUri, final File newPathfile) {
        try {

            InputStream inputStream = getContentResolver().openInputStream(oldPathUri);
            if (inputStream == null) {
                return;
            }//2.打开一个outPutStream对象，也就是输出流。

            OutputStream outputStream;
            try {
                outputStream = new FileOutputStream(newPathfile);
            } catch (IOException e) {
                // Closes the already opened input before rethrowing to the outer catch, since no
                // later close would run.
                inputStream.close();
                throw e;
            }
            //3.流的对拷
            copyStream(inputStream, outputStream);
            //4.关闭流
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Copies in 2 KB chunks and returns the byte count; a 5000-byte input is read as 2048, 2048
     * and 904. It closes both streams in finally, so callers get them back closed.
     */
    public int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        final int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }


    private ProgressDialog progressDialog;

    public void buildProgressDialog() {
        // A single dialog is created once and reused by later uploads; only its message and
        // visibility change.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        progressDialog.setMessage("上传中...");

        // The user can dismiss the spinner with back; this does not stop the uploads, and the last
        // completion still finishes the activity.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Dismisses only a dialog that is showing, so repeated calls from completion paths are
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
