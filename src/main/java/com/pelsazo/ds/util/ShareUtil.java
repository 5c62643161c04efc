/*
 * Sends text, web links, images and files to social platforms, mostly through the Umeng share
 * SDK's ShareAction. The three ShareAction overloads open a share board limited to WeChat, WeChat
 * Moments, WeCom, QQ, Qzone and email. Each board's click callback builds a fresh ShareAction for
 * the platform the user picked, so the content is put together only after the pick. Each of these
 * methods, and shareFileToWeChat, makes its own listener whose only action is a Toast, plus a log
 * line in some, on error. shareText_QQ does not use the SDK: it launches QQ with a plain
 * ACTION_SEND intent. shareFileToWeChat sends a file straight to WeCom without a board.
 */
package com.pelsazo.ds.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;
import com.pelsazo.hyquick.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {


    /**
     * 分享到微信
     */
    public static void shareTtext_WEIXIN(Activity activity, String shareContent) {

        // Goes straight to WeChat with no board and no callback, so the caller is never told
        // whether the share worked.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText(shareContent).share();
    }


    public static void shareText_QQ(Activity activity, String shareText) {


        // Only tries to launch when BaseUtil reports the QQ package as installed; otherwise the
        // user gets a short Toast and nothing is sent.
        if (BaseUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);/*发送内容*/
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText); // 分享的内容
            shareIntent.setType("text/plain"); /*分享内容的类型*/
            try {
                // The explicit class name aims the intent at QQ's JumpActivity rather than letting
                // Android pick any app that accepts text/plain.
                shareIntent.setClassName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity");


                Intent chooserIntent = Intent.createChooser(shareIntent, "选择分享");
                // A null chooser ends the method quietly, with nothing started and no message.
                if (chooserIntent == null) {
                    return;
                }
                activity.startActivity(chooserIntent);

            } catch (Exception e) {
                // If building or starting the chooser throws, the explicit intent is started
                // directly; an exception from this fallback is not caught here.
                activity.startActivity(shareIntent);
            }

        } else {
            Toast.makeText(activity,"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
        }


    }

    /**
     *分享对话框
     */
    public static void ShareAction(Activity activity, String title, String desc, String url, Object thumb){

        // Only onError acts; start, success and cancel are ignored, so callers get no success
        // signal.
        UMShareListener umShareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {


            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {


                Toast.makeText(activity,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        // The extra "复制" button's label is matched by text in onclick below, so its label and that
        // check must stay the same.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WXWORK,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.EMAIL)
                .addButton("复制","复制","umeng_socialize_copy","umeng_socialize_copy")


                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The UMWeb is rebuilt on every board click, so each pick gets fresh
                        // title, thumbnail and description.
                        UMWeb web =new UMWeb(url);
                        web.setTitle(title);
                        // The copy button puts only the url on the clipboard; title, desc and
                        // thumb are not used for it.
                        if(snsPlatform.mShowWord.equals("复制")){
                            BaseUtil.copyToClipboard(activity,url,"内容已复制");
                        }else {


                            ShareAction shareAction=  new ShareAction(activity );

                            try {
                                // thumb decides the extras: a String becomes the share text and
                                // leaves the web page without a thumbnail; a Bitmap becomes both
                                // the page thumbnail and an attached image; null uses the launcher
                                // icon; any other type adds nothing.
                                if(thumb!=null){
                                    if(thumb instanceof String)
                                    //设置内容
                                    shareAction.withText((String) thumb);
                                    else if(thumb instanceof Bitmap) {
                                        //设置缩略图
                                        web.setThumb(new UMImage(activity, (Bitmap) thumb));
                                        //设置分享图片
                                        shareAction.withMedia(new UMImage(activity, (Bitmap) thumb));
                                    }

                                }else{
                                    web.setThumb(new UMImage(activity, R.mipmap.ic_launcher)); //缩略图

                                }

                            }catch(Exception e){
                                // Any failure while building the thumbnail falls back to the
                                // launcher icon, so the share still goes ahead.
                                web.setThumb(new UMImage(activity, R.mipmap.ic_launcher)); //缩略图
                            }


                            try {
                                // For email the url is joined to desc with no separator, e.g. desc
                                // "abc" and url "xyz" give the description "abcxyz"; other
                                // platforms get desc alone.
                                if(share_media==SHARE_MEDIA.EMAIL) {
                                    web.setDescription(desc + url);
                                }else {
                                    web.setDescription(desc); //描述
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If setting the description throws, two spaces are used so the
                                // page still has a description.
                                web.setDescription("  "); //描述
                            }


                            // The chosen platform from the board and the error-only listener are
                            // applied last, then the share starts.
                            shareAction.withMedia(web)//分享
                                    .setPlatform( share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }

                    }
                }).open();
    }

    /**
     *分享图片 对话框
     */
    public static void ShareAction(Activity activity, Bitmap bitmap){

        UMShareListener umShareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Failures are also logged under the "###" tag along with the Toast.
                Toast.makeText(activity,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
                Log.i("###","失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WXWORK,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The shared image and its thumbnail both come from the same bitmap, which
                        // is captured when the board opens and used whenever a platform is
                        // clicked.
                        UMImage umImage=new UMImage(activity, bitmap);
                        umImage.setThumb(new UMImage(activity, bitmap));
                        new ShareAction(activity )
                                .withMedia(umImage)
                                .setPlatform(share_media)

                                .setCallback(umShareListener)
                                .share();

                    }
                }).open();
    }



    /**
     *分享文字 对话框
     */
    public static void ShareAction(Activity activity, String text){

        UMShareListener umShareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(activity,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
                Log.i("###","失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WXWORK,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Only the plain text is shared, to whichever of the listed platforms was
                        // clicked.
                        new ShareAction(activity )
                                 .withText(text)
                                .setPlatform(share_media)

                                .setCallback(umShareListener)
                                .share();

                    }
                }).open();
    }






    /**
     *分享文件到企业微信
     */
  public static void shareFileToWeChat(Activity activity, String filePath){

        //打开文件
        File file= new File(filePath );
        // A missing path is created as an empty file; if creation fails the error is only printed
        // and the method carries on.
        if(!file.exists()){ //如果文件不存在
            try {
                file.createNewFile(); //创建空文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //文件转byte字节
        byte[] fs= SocializeUtils.File2byte(file);
        // A zero-length file is overwritten with a fixed placeholder text in the platform's
        // default charset, so a successful write never leaves an empty file to send; write errors
        // are only printed.
        if(fs.length<=0){
            String str="U-share分享";
            byte []bt=str.getBytes();
            //写文件
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                out.write(bt);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        new UMImage(activity ,file);


        UMShareListener umShareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The error Toast also names the platform, taken from share_media.
                Toast.makeText(activity,"失败"+throwable.getMessage()+share_media.getName(),Toast.LENGTH_LONG).show();
                Log.i("###","失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        // Sends the file directly to WeCom with no board; the platform is fixed whatever the
        // caller's context.
        new ShareAction(activity)
                .withFile(file)
                .setPlatform(SHARE_MEDIA.WXWORK)

                .setCallback(umShareListener)
                .share();



    }




}
