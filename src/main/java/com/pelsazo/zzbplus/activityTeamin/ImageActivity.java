/*
 * Shows image messages full screen in a paged view, one page per entry in mMsg, starting at page
 * mStart. getIntent stores the list and the start index through sys.addIntentPara; onCreateEx
 * binds the layout, and initView adds the pages and listeners. Each page change goes to
 * onSelected, which frees the bitmap of every page and downloads the selected picture, keeping the
 * resulting file in picFile. A long press offers forwarding, saving picFile to the gallery, or
 * recalling the message; a tap closes the screen.
 */
package com.pelsazo.zzbplus.activityTeamin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityImageBinding;
import com.pelsazo.zzbplus.http.DownloadFid;
import com.pelsazo.zzbplus.model.MsgPic;
import com.pelsazo.zzbplus.model.api;
import com.pelsazo.zzbplus.model.zz_msg;
import com.pelsazo.zzbplus.util.sys;
import com.pelsazo.zzbplus.view.DialogList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rxaa.df.ActCompat;
import rxaa.df.Func1;
import rxaa.df.Pic;
import rxaa.df.df;

public class ImageActivity extends ActCompat {

    public ImageActivity() {

    }

    /**
     * 保存的文件
     */
    File picFile = null;

    public static void startOne(Context context, zz_msg msg) {
        List<zz_msg> msgs = new ArrayList<>();
        msgs.add(msg);
        context.startActivity(ImageActivity.getIntent(context, msgs, 0));
    }

    /**
     * Only the message at index i is passed on, as a one-element list starting at 0. For example,
     * i = 2 in a list of five messages gives a single page holding the third message.
     */
    public static void startList(Context context, int i, List<zz_msg> msg_list) {

        List<zz_msg> msgs = new ArrayList<>();
        zz_msg msg = msg_list.get(i);
        msgs.add(msg_list.get(i));
        context.startActivity(ImageActivity.getIntent(context, msgs, 0));

    }

    ActivityImageBinding binding;
    List<zz_msg> mMsg = new ArrayList<>();

    /**
     * 初始显示选中消息
     */
    int mStart = 0;

    /**
     * Needs binding and mMsg to be set already, since it adds one page per message before
     * selecting page mStart.
     */
    protected void initView() {

        binding.viewPage1.setOnLongClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onLongPress();
                return null;
            }
        });

        for (int i = 0; i < mMsg.size(); i++) {
            binding.viewPage1.addViewId(R.layout.view_image_touch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageActivity.this.onClick();
                }
            });
        }
        binding.viewPage1.setOnPageSelect(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer s) {
                onSelected(s);
                return null;
            }
        });
        binding.viewPage1.setCurrentItem(mStart);


        binding.viewPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageActivity.this.onClick();
            }
        });

    }


    private void onClick() {
        finish();
    }

    /**
     * Acts on the page shown at the time of the press; each menu callback captures that message.
     */
    private boolean onLongPress() {

        final zz_msg msg = mMsg.get(binding.viewPage1.getCurrentIndex());

        DialogList dl = new DialogList(this);
        dl.addItem("转发", new Func1<Integer>() {
            @Override
            public void run(Integer s) {
                Intent RecentIntent = ShareSelectActivityKt._ShareSelectActivity(getContext(), msg.getContentText(), msg);
                getContext().startActivity(RecentIntent);
            }
        });
        dl.addItem("保存图片", new Func1<Integer>() {
            @Override
            public void run(Integer s) {

                // Saving works only once picFile exists on disk; until then the user is told the
                // download is still running.
                if (picFile != null && picFile.exists()) {
                    try {
                        // The copy goes under DCIM on external storage, named after the message's
                        // fid, and the path is then scanned so the gallery lists it.
                        String s1 = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + msg.getFid() + ".jpg";
                        sys.copyFile(picFile.getPath(), s1);
                        Pic.scanPhoto(ImageActivity.this, s1);
                        df.msg("图片已保存至相册:" + Environment.getExternalStorageDirectory().toString() + "/DCIM/");
                    } catch (Exception e) {
                        df.logException(e);
                    }

                } else {
                    df.msg("文件正在下载中!");
                }
            }
        });
        dl.addItem("撤销图片", new Func1<Integer>() {
            @Override
            public void run(Integer s) {
                // The message is marked cancelled, and the screen closed, only when the server
                // request reports success.
                api.msgCancel(msg.get_id()).ok(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String msg2) {
                        msg.cancel();
                        finish();
                        return null;
                    }
                });
            }
        });
        dl.show("");

        return false;
    }

    private void onSelected(int s) {
        // Every page's bitmap is recycled and detached first, so only the newly selected page ends
        // up holding an image. A drawable that is not a BitmapDrawable is skipped by the empty
        // catch.
        for (int i = 0; i < mMsg.size(); i++) {
            ImageView im = (ImageView) binding.viewPage1.getView(i);
            try {
                ((BitmapDrawable) im.getDrawable()).getBitmap().recycle();
            } catch (Exception e) {

            }
            im.setImageBitmap(null);
        }

        // An index past the end of the list, or a message without picture data, leaves all pages
        // blank.
        if (s >= mMsg.size())
            return;
        final zz_msg ms = mMsg.get(s);

        MsgPic pic = ms.getContentPic();

        if (pic == null)
            return;

        final int index = s;

        /**
         * 图片大小
         */
        long lsize = sys.toLong(pic.getSize());

        // Above 1024 * 1024 = 1,048,576 bytes, the user picks the thumbnail (mode 2) or the
        // original (mode 0). For example, a size of 2,000,000 opens this menu, while 500,000 goes
        // straight to the download of the original below.
        if (lsize > 1024 * 1024) {// 大于1M
            DialogList dl = new DialogList(ImageActivity.this);

            // Dismissing the choice closes the viewer rather than leaving a blank page.
            dl.onCancel = new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            };

            dl.addItem("打开缩略图", new Func1<Integer>() {
                @Override
                public void run(Integer s) {
                    picFile = new DownloadFid(ms.getFid(), 2)
                            .activity(ImageActivity.this)
                            .textProg(binding.textViewPercent)
                            .downToImage((ImageView) binding.viewPage1.getView(index))
                            .FileMenu();
                }
            });


            dl.addItem("打开原图(" + sys.getByte(lsize) + ")", new Func1<Integer>() {
                @Override
                public void run(Integer s) {
                    picFile = new DownloadFid(ms.getFid(), 0)
                            .activity(ImageActivity.this)
                            .textProg(binding.textViewPercent)
                            .downToImage((ImageView) binding.viewPage1.getView(index))
                            .FileMenu();
                }
            });
            dl.show("请选择:");
            return;
        }


        picFile = new DownloadFid(ms.getFid(), 0)
                .activity(ImageActivity.this)
                .textProg(binding.textViewPercent)
                .downToImage((ImageView) binding.viewPage1.getView(index)).FileMenu();
    }


    @Override
    public void onCreateEx() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        initView();

    }


    /**
     * The list and the start index are not stored as intent extras. Instead, sys.addIntentPara
     * receives a callback that assigns them to the ImageActivity instance.
     */
    public static Intent getIntent(Context context, List<zz_msg> list, int start) {

        Intent intent = new Intent(context, ImageActivity.class);

        sys.addIntentPara(intent, new Func1<ImageActivity>() {
            @Override
            public void run(ImageActivity o) {
                o.mMsg = list;
                o.mStart = start;
            }
        });

        return intent;
    }


    @Override
    public void onResumeEx() {
    }

}
