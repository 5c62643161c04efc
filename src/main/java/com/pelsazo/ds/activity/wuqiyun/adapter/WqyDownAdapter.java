/*
 * Shows downloadable files as ListView rows. Each list entry is only a key; all row data
 * (progress, file name, size, uploader key, upload time) comes from the JSONObject that
 * WqyDownLoad.instance returns for it. getView registers the row's progress bar and status text
 * with WqyDownLoad and attaches handlers to cz (share or upData) and cxz (delete, then upData).
 * updataView refreshes one visible row in place from the same data. isHaveFile decides file
 * presence, accepting only names that stay inside getWqyPath. The context must be an Activity,
 * since each WqyDownLoad call casts it.
 */
package com.pelsazo.ds.activity.wuqiyun.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class WqyDownAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater listContainer;

    /**
     * Keys only. Each key is resolved through WqyDownLoad on every bind, so a key with no data
     * produces the blank row in getView.
     */
    private List<String> listItems;


    public WqyDownAdapter(Context context, List<String> listItems) {

        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;

        notifyDataSetChanged();
    }


    /**
     * Replaces the key list and rebinds every row.
     */
    public void uploadData(List<String> listItems) {

        this.listItems = listItems;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Refreshes one row without rebinding the list. Positions outside the visible range are
     * skipped because no child view exists for them. Children are indexed from the first visible
     * row: with first visible 5 and position 7, child 2 is used, and its holder comes from the tag
     * set in getView.
     */
    public void updataView(int position, ListView listView) {
        //得到第一个可见item
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        //得到最后一个可见item
        int lastVisiblePosition = listView.getLastVisiblePosition();
        //判断ListView中含有这个item才进行操作
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            //界面显示item元素操作,获得指定位置的条目的视图(View)
            View view = listView.getChildAt(position - firstVisiblePosition);
            //获得携带的holder
            final ListItemView listItemView = (ListItemView) view.getTag();

            final String keyStr = listItems.get(position);

            JSONObject dataMap = WqyDownLoad.instance((Activity) context).getData(keyStr);
            // All reads below sit in one try that swallows any exception. A missing "filename" or
            // a null entry ends the refresh with the row partly updated.
            try {
                if (dataMap.has("jindu")) {
                    // jindu of 100 or more reads "下载完成". Values 1 to 99 read e.g. "已下载:42%". Zero,
                    // a negative value or no jindu reads "等待下载" with cxz hidden.
                    int jindu = dataMap.getInt("jindu");
                    listItemView.pro.setProgress(jindu);
                    if (jindu > 0) {
                        if (jindu >= 100) {
                            listItemView.xzts.setText("下载完成");

                        } else {
                            listItemView.xzts.setText("已下载:" + jindu + "%");
                        }

                    } else {
                        listItemView.xzts.setText("等待下载");
                        listItemView.cxz.setVisibility(View.GONE);
                    }
                } else {
                    listItemView.xzts.setText("等待下载");
                    listItemView.cxz.setVisibility(View.GONE);
                }
                String name = dataMap.getString("filename");

                // Here file presence overrides the progress text. An existing file shows "下载完成"
                // with fx_icon and cxz visible; a missing one shows xz_icon, a grey title and cxz
                // hidden.
                if (!isHaveFile(name)) {
                    listItemView.cz.setImageResource(R.drawable.xz_icon);
                    listItemView.title.setTextColor(Color.parseColor("#999999"));
                    listItemView.cxz.setVisibility(View.GONE);
                } else {
                    final ListItemView finalListItemView = listItemView;
                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            finalListItemView.cxz.setVisibility(View.VISIBLE);
                            return null;
                        }
                    });

                    listItemView.cz.setImageResource(R.drawable.fx_icon);
                    listItemView.title.setTextColor(Color.parseColor("#333333"));
                    listItemView.xzts.setText("下载完成");
                }
                // The title text is not set here; only getView sets it.
                listItemView.img.setImageBitmap(getImgId(name));

            }catch (Exception ex){
                ex.getMessage();
            }

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.e("method", "getView");

        final ListItemView listItemView;
        if (convertView == null) {
            listItemView = new ListItemView();

            convertView = listContainer.inflate(R.layout.wqy_down_filelist, null);

            listItemView.img = ((ImageView) convertView.findViewById(R.id.img));
            listItemView.title = ((TextView) convertView.findViewById(R.id.title));
            listItemView.size = (TextView) convertView.findViewById(R.id.size);
            listItemView.name = (TextView) convertView.findViewById(R.id.user);
            listItemView.time = (TextView) convertView.findViewById(R.id.time);
            listItemView.cz = (ImageView) convertView.findViewById(R.id.cz);
            listItemView.pro = (ProgressBar) convertView.findViewById(R.id.pro);
            listItemView.xzts = (TextView) convertView.findViewById(R.id.jdxs);
            listItemView.cxz = (ImageView) convertView.findViewById(R.id.cxxz);

            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        final String keyStr = listItems.get(position);
        // With no entry for the key, the row is cleared and its click handlers removed before the
        // view is returned.
        final JSONObject jsonObject = WqyDownLoad.instance((Activity) context).getData(keyStr);
        if (jsonObject == null) {
            listItemView.img.setImageBitmap(null);
            listItemView.title.setText("");
            listItemView.size.setText("");
            listItemView.name.setText("");
            listItemView.time.setText("");
            listItemView.xzts.setText("");
            listItemView.cxz.setVisibility(View.GONE);
            listItemView.cz.setOnClickListener(null);
            listItemView.cxz.setOnClickListener(null);
            return convertView;
        }


        /**
         * 初始化进度条id,下载地址,进度条显示
         */
        try {
            // Called on every bind with the current position and views, since a recycled view may
            // now show a different key.
            WqyDownLoad.instance((Activity) context).setPro(jsonObject.getString("key"), listItemView.pro, position, listItemView.xzts);


            // Same progress-to-text mapping as in updataView; e.g. jindu 42 gives "已下载:42%".
            if (jsonObject.has("jindu")) {
                int jindu = jsonObject.getInt("jindu");
                listItemView.pro.setProgress(jindu);
                if (jindu > 0) {
                    if (jindu >= 100) {
                        listItemView.xzts.setText("下载完成");

                    } else {
                        listItemView.xzts.setText("已下载:" + jindu + "%");
                    }

                } else {
                    listItemView.xzts.setText("等待下载");
                    listItemView.cxz.setVisibility(View.GONE);
                }
            } else {
                listItemView.xzts.setText("等待下载");
                listItemView.cxz.setVisibility(View.GONE);
            }
            final String name = jsonObject.getString("filename");

            // Unlike updataView, an existing file does not change the status text here. It only
            // switches cz to fx_icon, darkens the title and shows cxz.
            if (!isHaveFile(name)) {
                listItemView.cxz.setVisibility(View.GONE);
                listItemView.cz.setImageResource(R.drawable.xz_icon);
                listItemView.title.setTextColor(Color.parseColor("#999999"));
            } else {
                listItemView.cz.setImageResource(R.drawable.fx_icon);
                listItemView.title.setTextColor(Color.parseColor("#333333"));
                listItemView.cxz.setVisibility(View.VISIBLE);

            }
            listItemView.img.setImageBitmap(getImgId(name));
            listItemView.title.setText(name);
            // The imported FileUtil here is com.pelsazo.zzbplus.util.FileUtil. The path helpers
            // come from com.pelsazo.ds.util.FileUtil, written out in full because the two names
            // clash.
            listItemView.size.setText(FileUtil.getFileSize(jsonObject.getLong("size")));

            final ListItemView finalListItemView1 = listItemView;

            // An empty "upart" leaves the user blank. Otherwise it is looked up in DsClass data
            // under p.pr.pr. A missing key leaves the user blank.
            if (jsonObject.getString("upart").length() > 0) {
                String username = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(jsonObject.getString("upart"), "");
                listItemView.name.setText(username);
            } else {
                listItemView.name.setText("");
            }


            // utime is multiplied by 1000 before BaseUtil.getFormatTime; e.g. 90 becomes 90000.
            // getLong keeps the product in long arithmetic.
            listItemView.time.setText(BaseUtil.getFormatTime(jsonObject.getLong("utime") * 1000));

            // The handler first resets the row to the no-file look. It then deletes the file only
            // if isHaveFile still accepts the name, and calls upData with this row's JSON whether
            // or not anything was deleted. name and jsonObject are captured at bind time, so it
            // acts on the entry the view showed when last bound.
            listItemView.cxz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalListItemView1.cxz.setVisibility(View.GONE);
                    finalListItemView1.cz.setImageResource(R.drawable.xz_icon);
                    finalListItemView1.title.setTextColor(Color.parseColor("#999999"));
                    //删除文件

                    String path = com.pelsazo.ds.util.FileUtil.getWqyPath() + name;


                    if (isHaveFile(name)) {

                        File file = new File(path);
                        file.delete();
                    }


                    try {
                        WqyDownLoad.instance((Activity) context).upData(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // With a local file, the cz handler offers it through a share chooser. Without one, it
            // calls upData for this row's JSON.
            listItemView.cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHaveFile(name)) {

                        String path = com.pelsazo.ds.util.FileUtil.getWqyPath() + name;


                        // The joined path is checked again with isExistFile; if that fails, only a
                        // log line is written.
                        if (com.pelsazo.ds.util.FileUtil.isExistFile(path)) {

                            Uri uri = Uri.parse("file://" + path);
                            Log.e("wenjian", uri.toString());
                            //判断版本是否在7.0以上
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context,
                                        "com.pelsazo.hyquick.fileProvider", new File(path));
                            }
                            Log.e("wenjian", uri.toString());
                            Intent shareIntent = new Intent();
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The grant flags give the receiving app read and write access to the
                            // content Uri.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            shareIntent.setAction(Intent.ACTION_SEND);
                            // The MIME type is derived from the path by getFileType.
                            shareIntent.setType(com.pelsazo.ds.util.FileUtil.getFileType(path));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(shareIntent, "分享"));

                        } else {

                            Log.e("wenjian", "路径不存在" + path);

                        }


                    } else {
                        try {
                            WqyDownLoad.instance((Activity) context).upData(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){

        }


        return convertView;
    }

    /**
     * Joins the name to getWqyPath and returns true only when the result stays inside that
     * directory and exists. Every icon, colour and click choice in this adapter goes through it.
     */
    private boolean isHaveFile(String fileName) {

        String path = com.pelsazo.ds.util.FileUtil.getWqyPath() + fileName;

        if (!isInWqyPath(path)) {
            return false;
        }

        return FileUtil.isExistFile(path);
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The base gets a trailing
     * separator so a sibling such as /data/wx is not taken as inside /data/w. For example, name
     * ../x gives /data/w/../x, which becomes /data/x and fails the prefix test. An IOException
     * counts as outside.
     */
    private boolean isInWqyPath(String path) {
        try {
            String base = new File(com.pelsazo.ds.util.FileUtil.getWqyPath()).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Picks the row picture from the text after the last dot, matched case-sensitively: "a.b.DOCX"
     * yields "DOCX", which falls through to the default icon. For "a." the last piece is "a",
     * because split drops trailing empty strings. Image extensions decode the file itself when
     * present. Other cases use a drawable: the _hei variant when isHaveFile is true, otherwise
     * _hui.
     */
    private Bitmap getImgId(String file) {
        //根据文件的扩展名获取图片
        if (file.contains(".")) {
            String[] fileArr = file.split("\\.");
            String sh = fileArr[fileArr.length - 1];
            switch (sh) {
                // The empty statements fall through, so doc shares the docx branch; ppt, xls, jpg,
                // jpeg and txt do the same below.
                case "doc":
                    ;
                case "docx": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_word_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_word_hui);
                    }
                }
                case "gif":
                case "png": {
                    if (isHaveFile(file)) {
                        String path = com.pelsazo.ds.util.FileUtil.getWqyPath() + file;

                        return BitmapFactory.decodeFile(path);

                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_img_hui);
                    }
                }
                case "ppt":
                    ;
                case "pptx": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_ppt_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_ppt_hui);
                    }
                }
                case "xls":
                    ;
                case "xlsx": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_excel_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_excel_hui);
                    }
                }
                case "jpg":
                    ;
                case "jpeg":
                    ;
                case "bmp": {
                    if (isHaveFile(file)) {
                        String path = com.pelsazo.ds.util.FileUtil.getWqyPath() + file;
                        return BitmapFactory.decodeFile(path);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_img_hui);
                    }
                }
                case "txt":
                    ;
                case "log": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_txt_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_txt_hui);
                    }
                }
                case "mp4": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_spwj_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_spwj_hui);
                    }
                }

                case "pdf": {
                    if (isHaveFile(file)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_pdf_hei);
                    } else {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_pdf_hui);
                    }
                }
            }

        }
        // Reached when the name has no dot or its extension is not listed above.
        if (isHaveFile(file)) {
            return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_weizhi_hei);
        } else {
            return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_weizhi_hui);
        }

    }


    public final class ListItemView { // 自定义控件集合
        public ImageView img;
        public TextView title;
        public TextView size;
        public TextView name;
        public TextView time;
        public ImageView cz;
        public ProgressBar pro;
        public TextView xzts;
        public ImageView cxz;

    }


}
