/*
 * Binds a list of JSON file records to ListView rows, one row per record, showing the filename,
 * formatted size, uploader name, upload time and a type icon. Each row's look depends on whether a
 * file with that name exists under the getWqyPath folder. getView reuses rows through the
 * ListItemView tag and wires two buttons: cz shares the local file through a chooser, or queues a
 * download when the file is absent; cxz queues the download again. getData hands the record to
 * WqyDownLoad and shows a dialog that can open the download page. updataView repaints the
 * existence-dependent parts of one visible row.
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
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoad;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class WqyFileListAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> listItems;
    private LayoutInflater listContainer;

    /**
     * Swaps the list reference without copying it, so later getCount and getView read the caller's
     * list.
     */
    public void uploadData(List<JSONObject> jsonObjects) {
        listItems = jsonObjects;
        notifyDataSetChanged();
    }

    /**
     * context must be an Activity whenever getData runs, since getData casts it to Activity; the
     * inflater is created once from it.
     */
    public WqyFileListAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.listItems = items;
    }

    /**
     * 个数
     */
    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Repaints only the action icon, title colour, cxz visibility and type image of one row,
     * directly on its current child view. Positions outside the visible range are skipped, because
     * getView rebinds those rows when they scroll into view.
     */
    public void updataView(int position, ListView listView) {
        int visiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position >= visiblePosition && position <= lastVisiblePosition) {
            // Child views are indexed from the first visible row: first visible 10 and position 12
            // gives child 2.
            int index = position - visiblePosition;
            View view = listView.getChildAt(index);
            // The tag is the ListItemView that getView stored on the row.
            ListItemView holder = (ListItemView) view.getTag();
            JSONObject jsonObject = listItems.get(position);
            try {
                String name = jsonObject.getString("filename");

                // Same branches as getView, so a repainted row matches a freshly bound one.
                if (!isHaveFile(name)) {
                    holder.cz.setImageResource(R.drawable.xz_icon);
                    holder.title.setTextColor(Color.parseColor("#999999"));
                    holder.cxz.setVisibility(View.GONE);
                } else {
                    holder.cxz.setVisibility(View.VISIBLE);
                    holder.cz.setImageResource(R.drawable.fx_icon);
                    holder.title.setTextColor(Color.parseColor("#333333"));
                }
                Bitmap bitmap = getImgId(name);
                holder.img.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ListItemView holder;
        Log.e("method", "getView");
        // Child lookups run only when a row is first inflated; recycled rows reuse them through
        // the tag.
        if (convertView == null) {
            holder = new ListItemView();
            convertView = listContainer.inflate(R.layout.wqy_filelist, null);
            holder.img = convertView.findViewById(R.id.img);
            holder.title = convertView.findViewById(R.id.title);
            holder.size = convertView.findViewById(R.id.size);
            holder.name = convertView.findViewById(R.id.user);
            holder.time = convertView.findViewById(R.id.time);
            holder.cz = convertView.findViewById(R.id.cz);
            holder.cxz = convertView.findViewById(R.id.cxxz);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }
        final JSONObject jsonObject = listItems.get(position);
        // A recycled row may still hold another record's time and listeners. Clearing them first
        // means that if reading the JSON fails below, the row carries no click handler acting on
        // the wrong record.
        holder.time.setText("");
        holder.cz.setOnClickListener(null);
        holder.cxz.setOnClickListener(null);
        try {
            final String name = jsonObject.getString("filename");
            if (!isHaveFile(name)) {
                holder.cz.setImageResource(R.drawable.xz_icon);
                holder.title.setTextColor(Color.parseColor("#999999"));
                holder.cxz.setVisibility(View.GONE);
            } else {
                holder.cz.setImageResource(R.drawable.fx_icon);
                holder.title.setTextColor(Color.parseColor("#333333"));
                holder.cxz.setVisibility(View.VISIBLE);
            }
            Bitmap bitmap = getImgId(name);
            holder.img.setImageBitmap(bitmap);
            holder.title.setText(name);
            // The "size" value is passed as a long to FileUtil.getFileSize for display.
            holder.size.setText(FileUtil.getFileSize(jsonObject.getLong("size")));
            String upart = jsonObject.getString("upart");
            // An empty "upart" leaves the user name blank. Otherwise the name is looked up in the
            // shared "p" → "pr" → "pr" data. A missing key leaves the user name blank, and the
            // rest of this row's binding still runs.
            if (upart.length() > 0) {
                try {
                    String userName = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").getString(jsonObject.getString("upart"));
                    holder.name.setText(userName);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.name.setText("");
                }
            } else {
                holder.name.setText("");
            }
            // "utime" is multiplied by 1000 before formatting, so a value of 1 becomes 1000.
            holder.time.setText(BaseUtil.getFormatTime(jsonObject.getLong("utime") * 1000));

            final ListItemView finalHolder = holder;
            // Shown only when the file exists. It switches the row to the not-downloaded look at
            // once, before getData runs, and prints any exception from getData.
            holder.cxz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder.cz.setImageResource(R.drawable.xz_icon);
                    finalHolder.title.setTextColor(Color.parseColor("#999999"));
                    finalHolder.cxz.setVisibility(View.GONE);
                    try {
                        getData(jsonObject, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Checks existence at click time rather than at bind time, so a file that finished
            // downloading or was deleted after binding is handled by its current state.
            holder.cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHaveFile(name)) {
                        String filepath = com.pelsazo.ds.util.FileUtil.getWqyPath() + name;
                        // A second existence check through the ds FileUtil; if it fails, the click
                        // only logs the path.
                        if (com.pelsazo.ds.util.FileUtil.isExistFile(filepath)) {
                            Uri bcuri = Uri.parse("file://" + filepath);
                            Log.e("wenjian", bcuri.toString());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bcuri = FileProvider.getUriForFile(context, "com.pelsazo.hyquick" +
                                        ".fileProvider", new File(filepath));
                            }
                            Log.e("wenjian", bcuri.toString());
                            Intent photointent = new Intent();
                            // NEW_TASK is required when context is not an Activity. The grant
                            // flags let the app chosen in the chooser open the content URI.
                            photointent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            photointent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            photointent.setAction(Intent.ACTION_SEND);
                            photointent.setType(com.pelsazo.ds.util.FileUtil.getFileType(filepath));
                            photointent.putExtra(Intent.EXTRA_STREAM, bcuri);
                            context.startActivity(Intent.createChooser(photointent, "分享"));
                        } else {
                            Log.e("wenjian", "路径不存在" + filepath);
                        }

                    } else {
                        try {
                            getData(jsonObject, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Adds the record and its position to the WqyDownLoad instance for this Activity, then shows a
     * "dia_message" dialog on the current activity reported by df. The dialog's callback opens
     * PageManage.wqydownload. A failed cast or JSON put throws to the click handlers, which print
     * the exception.
     */
    private void getData(JSONObject jsonObject, int position) throws Exception {
        WqyDownLoad.instance((Activity) context).addData(jsonObject, position);
        JSONObject jsonObject1 = new JSONObject().put("message", "是否跳转到下载列表查看下载进度?").put("title", "加入下载列表");
        DsClass.getInst().godialog(df.getCurrentActivity(), "dia_message", jsonObject1, new Func1<JSONObject>() {

            @Override
            public void run(JSONObject res) throws Exception {
                PageManage.wqydownload.go(context, "");

            }
        });

    }

    /**
     * Existence is keyed on the filename alone, so records with the same filename share one local
     * file state.
     */
    private boolean isHaveFile(String fileName) {
        String dstPath = com.pelsazo.ds.util.FileUtil.getWqyPath() + fileName;
        return FileUtil.isExistFile(dstPath);
    }

    /**
     * Picks the row bitmap from the text after the last dot, matched case-sensitively, so "A.PDF"
     * gets the unknown icon. Image types use a thumbnail of the local file when it exists, and a
     * placeholder otherwise. Every other type picks one of a pair of drawables according to
     * isHaveFile. Each call decodes a new bitmap.
     */
    private Bitmap getImgId(String s) {
        int view_type = -1;
        String[] r;
        String content;
        if (s.contains(".")) {
            // split drops trailing empty strings: "name." gives ["name"], so content is "name",
            // matches no case and ends on the unknown icon.
            r = s.split("\\.");
            content = r[r.length - 1];
            switch (content) {
                case "gif":
                    view_type = 3;
                    break;
                case "png":
                    view_type = 0;
                    break;
                case "bmp":
                    view_type = 1;
                    break;
                case "jpg":
                    view_type = 2;
                    break;
                case "jpeg":
                    view_type = 4;
                    break;
                case "ppt":
                    view_type = 5;
                    break;
                case "pptx":
                    view_type = 6;
                    break;
                case "doc":
                    view_type = 7;
                    break;
                case "docx":
                    view_type = 8;
                    break;
                case "pdf":
                    view_type = 9;
                    break;
                case "xls":
                    view_type = 10;
                    break;
                case "xlsx":
                    view_type = 11;
                    break;
                case "mp4":
                    view_type = 12;
                    break;
                case "txt":
                    view_type = 13;
                    break;
                case "log":
                    view_type = 14;
                    break;
            }
            // For example, "report.docx" gives 8, which selects the word pair; -1 matches no case.
            switch (view_type) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    if (isHaveFile(s)) {
                        // Reads the downloaded file itself to build the thumbnail.
                        return ImageUtil.getThumb(com.pelsazo.ds.util.FileUtil.getWqyPath() + s);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_img_hui);
                case 5:
                case 6:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_ppt_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_ppt_hui);

                case 7:
                case 8:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_word_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_word_hui);
                case 9:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_pdf_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_pdf_hui);
                case 10:
                case 11:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_excel_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_excel_hui);
                case 12:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_spwj_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_spwj_hui);
                case 13:
                case 14:
                    if (isHaveFile(s)) {
                        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_txt_hei);
                    }
                    return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_txt_hui);
            }
        }
        // Reached for names without a dot and for unmatched extensions.
        if (isHaveFile(s)) {
            return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_weizhi_hei);
        }
        return BitmapFactory.decodeResource(df.getAppContext().getResources(), R.drawable.big_weizhi_hui);
    }

    /**
     * Row holder stored as each row's tag; getView fills it once per inflated row, and updataView
     * reads it to repaint a row.
     */
    public final class ListItemView {
        public ImageView img;
        public TextView title;
        public TextView size;
        public TextView name;
        public TextView time;
        public ImageView cz;
        public ImageView cxz;
    }

}
