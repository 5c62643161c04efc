/*
 * Keeps one shared download queue of files fetched by key into the directory from
 * FileUtil.getWqyPath(). addData and upData store a key's JSON in list and listMap, then start
 * downloadData when no chain is running. downloadData takes one key and downloads it on a
 * single-thread pool to a "tmp"-prefixed name. The success or failure callback then calls
 * downloadData again for the next key, so a chain handles one file at a time. Progress is written
 * into the entry's JSON under "jindu", into views registered through setPro, and out as EventBus
 * "wqy" and "wqy1" events that carry row positions. credentialProvider fetches temporary OSS
 * credentials from the app server.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.app.Activity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.model.OssModel;
import com.pelsazo.ds.util.DownloadUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.zzbplus.util.MD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class WqyDownLoad {
    /**
     * The one shared instance, created lazily by instance and never replaced, so queue state
     * outlives the screens that use it.
     */
    private static WqyDownLoad wqyDowload;
    private Activity mActivity;

    /**
     * Returns the shared instance and creates it on the first call. The Activity argument is not
     * stored, because mActivity is set to null on every call, so callers may pass null.
     */
    public static WqyDownLoad instance(Activity act) {
        if (wqyDowload == null) {
            wqyDowload = new WqyDownLoad();
        }
        wqyDowload.mActivity = null;
        return wqyDowload;
    }

    /**
     * Drops all queue state so that a later addData starts a new chain. The collections are
     * replaced with new empty ones, not cleared, so a list obtained earlier through getList keeps
     * its old entries. A download already submitted to downPool still runs, but its callbacks find
     * its key missing from the new list and stop without continuing the chain.
     */
    public void reset() {
        try {
            credentialProvider = null;
            ossModel = null;
            isDowning = false;
            isRetry = false;
            nowDownKey = "";
            pointMap = new HashMap<>();
            point1Map = new HashMap<>();
            list = new ArrayList<>();
            failList = new ArrayList<>();
            listMap = new HashMap();
            proMap = new HashMap();
            textMap = new HashMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    OssModel ossModel;//sts鉴权参数
    /**
     * True while a chain of downloadData calls is in progress; addData and upData start a new
     * chain only when it is false.
     */
    private boolean isDowning = false;
    /**
     * Set during the single retry pass over failList, so a file that fails again ends the chain
     * instead of looping.
     */
    private boolean isRetry = false;
    /**
     * Key that the next downloadData call will process. An empty value means start from the last
     * element of list; "01" means the chain has passed index 0 and ends at the next call.
     */
    private String nowDownKey = "";
    private final ExecutorService downPool = Executors.newFixedThreadPool(1);
    /**
     * Row position per key on the download-list screen, filled by setPro and sent with the "wqy"
     * event when that key finishes.
     */
    HashMap<String, Integer> pointMap = new HashMap<String, Integer>();//点对象标识
    /**
     * Position passed to addData for each key, sent with the "wqy1" event on success unless it is
     * -1.
     */
    HashMap<String, Integer> point1Map = new HashMap<String, Integer>();//点对象标识
    /**
     * Queued keys with the newest at index 0. The chain walks from a higher index toward 0, so
     * older entries are handled first.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Keys whose download failed during the current walk, in the order they failed.
     */
    private ArrayList<String> failList = new ArrayList<>();
    /**
     * JSON entry per key: its "filename" names the local file and its "jindu" receives the
     * progress percent.
     */
    private HashMap<String, JSONObject> listMap = new HashMap();
    private HashMap<String, ProgressBar> proMap = new HashMap();
    private HashMap<String, TextView> textMap = new HashMap();

    public ArrayList<String> getList() {
        return list;
    }

    public HashMap<String, JSONObject> getListMap() {
        return listMap;
    }


    /**
     * Queues one file and either starts the chain or redirects it. Throws JSONException when key
     * or filename is missing, or when filename or its tmp-prefixed form would resolve outside the
     * download directory. Any file already under the final name is deleted first, so adding a
     * finished key downloads it again.
     */
    public void addData(final JSONObject json, int pos) throws JSONException {
        final String key = json.getString("key");
        point1Map.put(key, pos);
        String filename = json.getString("filename");
        if (!isInWqyDir(filename) || !isInWqyDir("tmp" + filename)) {
            throw new JSONException("filename: " + filename);
        }
        final String wqy_path = FileUtil.getWqyPath() + filename;
        if (com.pelsazo.zzbplus.util.FileUtil.isExistFile(wqy_path)) {//路径存在，需要删除
            File f = new File(wqy_path);
            f.delete();
        }
        // A key that is already queued moves to index 0 with its new JSON. The exception is the
        // key the chain will take next: then list and its stored JSON stay as they are.
        if (list.contains(key)) {
            if (!nowDownKey.equals(key)) {
                list.remove(key);
                list.add(0, key);
                listMap.put(key, json);
            }
        } else {
            list.add(0, key);
            listMap.put(key, json);
        }
        if (isDowning == false) {
            isDowning = true;
            downloadData();
        } else {
            // "01" means the chain is on the entry at index 0 and will stop after it. Pointing
            // nowDownKey at the new key, which is now at index 0, makes the chain take it next.
            // Example: with list [B, A] and B downloading, adding C gives [C, B, A], and the chain
            // then processes C.
            if ("01".equals(nowDownKey)) {
                nowDownKey = key;
            }
            Log.e("jindu", "isDowning");
        }
    }

    /**
     * True only when the directory joined with name, after canonical resolution of ".", ".." and
     * links, lies strictly below the directory. Example: "a.pdf" passes, but "../a.pdf" resolves
     * beside the directory and fails. Any IOException during resolution counts as outside.
     */
    private static boolean isInWqyDir(String name) {
        try {
            File base = new File(FileUtil.getWqyPath()).getCanonicalFile();
            File target = new File(FileUtil.getWqyPath() + name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Points the queue at this key so it is processed next, and calls downloadData only when no
     * chain is running.
     */
    public void upData(JSONObject json) throws JSONException {
        // A key that is not in list is ignored, so only entries added through addData can be
        // redirected to here.
        String key = json.getString("key");
        if (list.contains(key)) {
            int index = list.indexOf(key);
            if (index != -1) {
                nowDownKey = key;
            }
            if (!isDowning) {
                isDowning = true;
                downloadData();
            }
        }
    }

    /**
     * Returns null for any key that is not in list.
     */
    public JSONObject getData(String key) {
        if (list.contains(key)) {
            return listMap.get(key);
        }
        return null;
    }

    /**
     * Registers the row views and the position for a key. A later call for the same key replaces
     * the earlier entries, and the download callbacks look them up on every update.
     */
    public void setPro(String key, ProgressBar progressBar, int pos, TextView textView) {
        proMap.put(key, progressBar);
        pointMap.put(key, pos);
        textMap.put(key, textView);
    }

    /**
     * Processes the key in nowDownKey, moving nowDownKey one index toward 0 before the download
     * starts, so addData and upData can change what follows while it runs. When nowDownKey is
     * empty, list must be non-empty, because the last element is read. Example: with list [C, B,
     * A] and an empty nowDownKey, A at index 2 is taken and B becomes next, then C, then "01", and
     * the call after that ends the walk.
     */
    public void downloadData() throws JSONException {
        if (nowDownKey.length() <= 0) {
            nowDownKey = list.get(list.size() - 1);
        }
        int nowIndex = list.indexOf(nowDownKey);
        Log.e("jindu", "downloadData" + list.size() + "   ," + nowIndex);
        if (nowIndex != -1) {
            isDowning = true;
            String key = nowDownKey;
            JSONObject jsonObject = listMap.get(nowDownKey);
            if (nowIndex > 0) {
                nowDownKey = list.get(nowIndex - 1);
            } else {
                nowDownKey = "01";
            }

            File downpath = new File(FileUtil.getWqyPath());
            if (!downpath.exists()) {
                downpath.mkdirs();
            }

            // A file already present under its final name is skipped by recursing straight to the
            // next key without using the pool. A run of finished files recurses once per file.
            File f = new File(FileUtil.getWqyPath() + jsonObject.getString("filename"));
            if (f.exists()) {
                downloadData();
            } else {
                // All files share one single-thread executor.
                df.runOnPool(downPool, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        try {
                            Log.e("jindu", "开始下载");
                            // The download is written to "tmp" plus filename, so a partial
                            // download is not found by the existence checks on the final name. The
                            // URL is built by OssUpload's formAliPath from the key.
                            DownloadUtil.get().download(OssUpload.getInstance(null).formAliPath(key), downpath.getPath(), "tmp" + jsonObject.getString("filename"), new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    try {
                                        // A reset (log-out) during the download has emptied the
                                        // queue, and this chain ends here.
                                        if (!list.contains(key)) {
                                            return;
                                        }
                                        File newFile = new File(FileUtil.getWqyPath() + jsonObject.getString("filename"));
                                        // Renaming to the final name is what marks the file as
                                        // finished for isHaveFile and for the f.exists() skip
                                        // above.
                                        file.renameTo(newFile);
                                        // Row positions are sent as strings. WqyDownLoadActivity
                                        // parses "wqy" events and WqyListActivity parses "wqy1"
                                        // events to refresh a single row.
                                        EventBus.getDefault().post(new MessageEvent(pointMap.get(key) + "", "wqy"));
                                        if (!point1Map.get(key).toString().equals("-1")) {
                                            EventBus.getDefault().post(new MessageEvent(point1Map.get(key) + "", "wqy1"));
                                        }
                                        jsonObject.put("jindu", 100);
                                        ProgressBar progressBar = proMap.get(key);
                                        if (progressBar != null) {
                                            progressBar.setProgress(100);
                                        }
                                        TextView textView = textMap.get(key);
                                        if (textView != null) {
                                            textView.setText("下载完成");
                                        }
                                        // The chain moves to the next key only after this one
                                        // finishes, which keeps one download in flight per chain.
                                        downloadData();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    // Any exception while recording progress is swallowed, so it
                                    // cannot break the download callback.
                                    try {
                                        Log.e("jindu", "" + progress);
                                        jsonObject.put("jindu", progress);
                                        ProgressBar progressBar = proMap.get(key);
                                        if (progressBar != null) {
                                            progressBar.setProgress(progress);
                                        }
                                        TextView textView = textMap.get(key);
                                        if (textView != null) {
                                            textView.setText("已下载:" + progress + "%");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    try {
                                        if (!list.contains(key)) {
                                            return;
                                        }
                                        // Deletes anything under the final name and records the
                                        // key for the retry pass; the chain then goes on with the
                                        // next key.
                                        File f = new File(FileUtil.getWqyPath() + jsonObject.getString("filename"));
                                        f.delete();
                                        failList.add(key);
                                        downloadData();
                                    } catch (JSONException jsonException) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        } else {
            Log.e("jindu", "全部下载");
            // The first failure has the highest index, so walking down from it revisits every
            // later key, and finished files are skipped. Failed files get one more pass; what
            // fails again is left until the user asks for it.
            if (failList.size() > 0 && !isRetry) {
                isRetry = true;
                nowDownKey = failList.get(0);
                failList.clear();
                downloadData();
            } else {
                // Ending the chain clears its state, so a later addData starts again from the last
                // element of list, skipping files that already exist.
                isRetry = false;
                failList.clear();
                isDowning = false;
                nowDownKey = "";
            }
        }
    }

    /**
     * Supplies temporary OSS credentials by requesting an STS token from the app server on each
     * call. The reply's ret.body is parsed by Gson into OssModel, whose credentials fill the
     * returned token. Any failure is logged and returns null.
     */
    public OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
        @Override
        public OSSFederationToken getFederationToken() {
            try {
                JSONObject param = new JSONObject();
                JSONObject upr = new JSONObject();
                upr.put("sid", DsClass.getInst().loginRes.getSid());
                String stamp = "" + (System.currentTimeMillis() / 1000);
                // The query carries the command oss.sts, the app id, an empty param object, upr
                // with the login sid, and a stamp in seconds. param and upr are URL-encoded for
                // the query, but md is computed by MD.getMD5Str over their raw JSON text
                // concatenated as param, stamp, upr, the command and the app key.
                String url = "cmd=" + "oss.sts" + "&appid=" + HttpUtil.appid + "&param=" + URLEncoder.encode(param + "", "UTF-8") + "&upr=" + URLEncoder.encode(upr + "", "UTF-8") + "&stamp=" + stamp + "&md=" + MD.getMD5Str(param + stamp + upr + "oss.sts" + HttpUtil.appkey);
                url = HttpUtil.url + url;
                Log.e("jindu", "url=" + HttpUtil.url);
                InputStream inputStream = new URL(url).openConnection().getInputStream();
                Log.e("jindu", "input=");
                String result;
                // The stream is closed even when reading it fails.
                try {
                    result = IOUtils.readStreamAsString(inputStream, "utf-8");
                } finally {
                    inputStream.close();
                }
                JSONObject json = new JSONObject(result);
                JSONObject retJson = json.getJSONObject("ret");
                result = retJson.getString("body");
                Log.e("jindu", "result");
                Gson gson = new Gson();
                OssModel model = gson.fromJson(result, OssModel.class);
                String AccessKeyId = model.getCredentials().getAccessKeyId();
                String AccessKeySecret = model.getCredentials().getAccessKeySecret();
                String SecurityToken = model.getCredentials().getSecurityToken();
                String expiration = model.getCredentials().getExpiration();
                Log.e("jindu", "OSSFederationToken");
                return new OSSFederationToken(AccessKeyId, AccessKeySecret, SecurityToken, expiration);
            } catch (Exception e) {
                Log.e("jindu", "credentialProvider" + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
    };
}
