/*
 * Shows one question-and-answer entry as an HTML page in a WebView, and lets the user share it or
 * save it as an image. onCreateEx asks for storage access, creates the loading dialog and calls
 * initData. initData reads the two texts from DsClass, copies web assets into belnetia/html on
 * external storage, draws the contact banner com.png, writes share.html and loads it. The share
 * button goes through mHandler: SHOWDILOG leads to SHARE, which renders the page to fx.jpg and
 * opens a send chooser, then HIDEDILOG restores the UI. initData runs again after a storage grant
 * or a return from the settings screen, rewriting the files and reloading the page.
 */
package com.pelsazo.ds.activity.qa;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.LoadingDialog;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityQaBinding;
import com.pelsazo.zzbplus.util.BaseUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;

public class QAActivity extends ActCompat{
    ActivityQaBinding binding;
    ListToolbarView bar;
    ProgressDialog mProgressDialog;
    Dialog dialog;
    /**
     * Message codes for mHandler; SHOWDILOG is the entry point and queues SHARE itself, and
     * share() ends with HIDEDILOG.
     */
    final int SHARE=1;
    final int SHOWDILOG=2;
    final int HIDEDILOG=3;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        // This must run before setContentView inflates the WebView, so that WebView.draw in
        // share() and saveBd() paints the whole document and not only the visible viewport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        binding=DataBindingUtil.setContentView(this,R.layout.activity_qa);
        bar=new ListToolbarView(this,binding.viewToolbar,"返回");


        // On Android 11 and above without all-files access, this opens the system settings screen;
        // request code 1024 is handled in onActivityResultEx, which reruns initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!Environment.isExternalStorageManager()){

                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

                Uri uri = Uri.parse("package:" + getPackageName());

                intent.setData(uri);

                startActivityForResult(intent, 1024);

            }

        }

        // Request code 1 is matched in onRequestPermissionsResult, which reruns initData once the
        // grant arrives. initData also runs right away below, so the first pass may fail to write
        // files before permission exists.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        dialog= LoadingDialog.createLoadingDialog(this);
        initData();
        // Each zoom button sets the WebView text zoom as a percentage; 100 is the unscaled size.
        binding.btyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richweb.getSettings().setTextZoom(100);
            }
        });

        binding.bt120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richweb.getSettings().setTextZoom(120);
            }
        });

        binding.bt150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richweb.getSettings().setTextZoom(150);
            }
        });

        binding.bt180.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richweb.getSettings().setTextZoom(180);
            }
        });

        binding.bt200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richweb.getSettings().setTextZoom(200);
            }
        });




    }
     /**
      * The Handler is built in a field initializer, so it is bound to the UI thread's looper.
      * SHOWDILOG queues SHARE as a separate message, so the dialog and the hidden scrollbar are
      * applied before the heavy drawing starts.
      */
     Handler mHandler=new Handler(new Handler.Callback() {
         @Override
         public boolean handleMessage(Message msg) {
             switch (msg.what) {
                 case SHARE:
                     share();
                     break;

                 case SHOWDILOG:
                     dialog.show();
                     // The scrollbar is hidden so it is not painted into the captured image;
                     // share() and HIDEDILOG turn it back on.
                     binding.richweb.setVerticalScrollBarEnabled(false);
                     mHandler.sendEmptyMessage(SHARE);
                     break;
                 case HIDEDILOG:
                     dialog.dismiss();
                     binding.richweb.setVerticalScrollBarEnabled(true);
                     // Re-enables the share button that the click listener disabled, so one share
                     // must finish before another can start.
                     binding.fx.setEnabled(true);
                     break;

             }
             return false;
         }
     });

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData(){


        // The activity's "_id" parameter builds DsClass lookup paths such as "ds,<id>,_u,qq". For
        // each of qq and aa, the _u value is used when it is non-empty, otherwise the _d value.
        JSONObject data=DsClass.getActParamJson(this);
        binding.line.setVisibility(View.VISIBLE);
        try {
            String value_u = DsClass.getInst().SafeGetJsonString("ds," + data.getString("_id") + ",_u,qq");
            // value_d ends up holding the qq text, and value_u is then reused for the aa text.
            String value_d = (value_u.length() > 0) ? value_u : DsClass.getInst().SafeGetJsonString("ds," + data.getString("_id") + ",_d,qq");
            value_u = DsClass.getInst().SafeGetJsonString("ds," + data.getString("_id") + ",_u,aa");
            value_u = (value_u.length() > 0) ? value_u : DsClass.getInst().SafeGetJsonString("ds," + data.getString("_id") + ",_d,aa");
            // share.html links these files by relative paths, so they must sit in the same
            // belnetia/html folder before the page loads.
            FileUtil.copyFileFassets(this,"richbootm.png",Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/");
            FileUtil.copyFileFassets(this,"editor.js",Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/");
            FileUtil.CopyAssets(this,"bootstrap",Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/bootstrap/");
            FileUtil.CopyAssets(this,"jquery",Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/jquery/");
            FileUtil.CopyAssets(this,"dist",Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/dist/");
            // com.png and share.html must both exist before loadUrl below. Any exception here,
            // including a missing "_id" or a failed JSON lookup in creatComBitMap, skips the page
            // load and shows the failure toast.
            creatComBitMap();
            writeHtmlData(value_d, value_u);
            WebView richweb=binding.richweb;
            richweb.setVerticalScrollBarEnabled(true);
            richweb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings set = richweb.getSettings();
            set.setJavaScriptEnabled(true);
            set.setSupportZoom(true);
            set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            set.setLoadWithOverviewMode(true);
            set.setAllowFileAccess(true);
            set.setAllowFileAccessFromFileURLs(false);

            richweb.requestFocusFromTouch();
            // Every navigated URL is loaded in this same WebView, so links never leave the
            // activity.
            richweb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            richweb.loadUrl("file://" + Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html");
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败", Toast.LENGTH_LONG).show();
        }

        // The button stays disabled until the HIDEDILOG message re-enables it.
        binding.fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fx.setEnabled(false);
                mHandler.sendEmptyMessage(SHOWDILOG);
            }
        });

        binding.bcbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBd();
            }
        });



    }



    /**
     * Renders the full page into a bitmap, scales it to 920 px wide and saves it as
     * belnetia/fx.jpg. Once the media scanner indexes the file, it opens an ACTION_SEND intent
     * with the scanner's content Uri.
     */
    private void share(){
        float scale = binding.richweb.getScale(); //得到缩放倍数
        binding.richweb.getContentHeight();//得到内容的高度
        // Content height is in CSS pixels, so it is multiplied by the scale, and 0.5 is added to
        // round. For example, 1000 × 2.625 + 0.5 = 2625.5, which becomes 2625 px.
        int height = (int) (binding.richweb.getContentHeight() * scale + 0.5); //得到webview的高度

        // The image is at least 1.92 times as tall as it is wide; for a width of 1080 px, the
        // height is raised to at least 2073 px.
        if (height< binding.richweb.getWidth()*1.92){
            height=(int)(binding.richweb.getWidth()*1.92);
        }


        Bitmap bitmap = Bitmap.createBitmap(binding.richweb.getWidth(), height, Bitmap.Config.ARGB_8888);




        Canvas canvas = new Canvas(bitmap);
        binding.richweb.draw(canvas);//把webview中的内容画人bitmap当中

        binding.richweb.setVerticalScrollBarEnabled(true);
        // For a width of 1080, scalew ≈ 0.852, so a 1080 × 2625 capture becomes about 920 × 2236.
        float scalew=920/(float)(binding.richweb.getWidth());
        Bitmap  resizeBmp = Bitmap.createScaledBitmap(bitmap,(int) (binding.richweb.getWidth() * scalew), (int) (height*scalew), true);




        try{
            String path = Environment.getExternalStorageDirectory().getPath()+"/belnetia/";
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path+"fx.jpg");
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                resizeBmp.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                // If the file cannot be written, the dialog is dismissed and the share button
                // re-enabled without sharing.
                mHandler.sendEmptyMessage(HIDEDILOG);
                return;
            }


            MediaScannerConnection.scanFile(this,
                 new String[]{path+"fx.jpg"},
                 new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.putExtra("Kdescription", "示例");
                            startActivity(shareIntent);



                        }
                    });
            // This is sent as soon as the scan is started, so the dialog closes before the share
            // chooser appears from the scan callback.
            mHandler.sendEmptyMessage(HIDEDILOG);
        } catch (Exception e) {
        }







    }


    /**
     * Saves the page at its real rendered height with no minimum or resizing, under a
     * millisecond-timestamp name in /sdcard/belnetia, then adds it to the gallery.
     */
    private void saveBd() {
        binding.richweb.setVerticalScrollBarEnabled(false);
        float scale = binding.richweb.getScale(); //得到缩放倍数
        int height = (int) (binding.richweb.getContentHeight() * scale + 0.5); //得到webview的高度
        // A zero height means the page has no content yet; the scrollbar is restored and nothing
        // is written.
        if (height <= 0) {
            binding.richweb.setVerticalScrollBarEnabled(true);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(binding.richweb.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.richweb.draw(canvas);//把webview中的内容画人bitmap当中

        binding.richweb.setVerticalScrollBarEnabled(true);
        String fileName=System.currentTimeMillis()+".jpg";
        try {
            FileOutputStream out = new FileOutputStream("/sdcard/belnetia/"+fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file = new File("/sdcard/belnetia/"+fileName);
        try {
            // insertImage adds a copy of the file to the MediaStore image collection, and the
            // broadcast below asks the scanner to index the original path.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
    }
    /**
     * Builds a complete HTML page that pulls in bootstrap, jquery, summernote and editor.js by
     * relative path. value_d goes in as a centered heading and value_u as body markup, both
     * inserted without escaping, followed by the com.png banner and richbootm.png.
     */
    private void writeHtmlData(String value_d,String value_u){



        String msg="<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "\n" +
                "    <link href=\"bootstrap/bootstrap.css\" rel=\"stylesheet\">\n" +
                "    <script src=\"jquery/jquery.js\"></script>\n" +
                "    <script src=\"bootstrap/bootstrap.js\"></script>\n" +
                "\n" +
                "    <link href=\"dist/summernote.css\" rel=\"stylesheet\">\n" +
                "    <script src=\"dist/summernote.js\"></script>\n" +
                "\n" +
                "    <script src='editor.js'></script>\n" +
                "</head>\n" +
                "<style>\n" +
                "    .note-editor.note-frame {\n" +
                "        border: 0px solid;\n" +
                "    }\n" +
                "    .panel {\n" +
                "        margin-bottom: 0px;\n" +
                "        border: 0px solid;\n" +
                "        border-radius: 0px;\n" +
                "        box-shadow: 0px 0px 0px #FFFFFF;\n" +
                "    }\n" +
                "    .note-editor.note-frame .note-editing-area .note-codable {\n" +
                "        background-color: #FFFFFF;\n" +
                "        color: #2F2F2F;\n" +
                "        outline: none;\n" +
                "    }\n" +
                ".a1{\n" +
                "margin-left: 20px;\n" +
                "margin-top: 20px;\n" +
                "margin-right: 20px;\n" +
                "margin-bootm: 30px;\n" +
                "}"+
                ".a2{\n" +
                "margin-left: 20px;\n" +
                "margin-top: 20px;\n" +
                "margin-right: 20px;\n" +
                "margin-bootm: 30px;\n" +
                "}"+
                "    .note-editor.note-frame .note-editing-area .note-editable[contenteditable=\"false\"] {\n" +
                "        background-color: #FFFFFF;\n" +
                "    }\n" +
                "\n" +
                "</style>\n<body>\n<div  class=\"a1\">\n<br>"+
                "<h3 style=\"text-align: center; \"><font face=\"Helvetica Neue\">";
        // These values are raw HTML, so any markup they contain is rendered by the page.
        msg+=value_d;
        msg+="</font></h3><br><br><br>\n";
        msg+=value_u;
        msg+="</div>\n";
        msg+="<br><br><br><img src=\"com.png\" style=\"width: 100%; height:100%\">";
        msg+="<img src=\"richbootm.png\" style=\"width: 100%; height:100%\">";
        msg+="</body>\n" +
                "</html>";



        BufferedWriter writer=null;
        try {
            // Opening with append set to false overwrites any share.html left by an earlier run.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath() + "/belnetia/html/share.html"),false)));
            writer.write(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The writer is closed in finally, so the text is flushed even when write throws after
            // the stream opened.
            if (writer!=null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Draws a banner with the round user icon, a divider, the session's company name, and the
     * user's name and mphone, and saves it as com.png beside share.html. The user record and icon
     * come from d.p.pr.user and d.p.pr.headericon, keyed by session.part. JSON lookups that fail
     * throw out to initData.
     */
    private void creatComBitMap() throws Exception {
        JSONObject userInfo=DsClass.getInst().d.getJSONObject("p").optJSONObject("pr").optJSONObject("user").optJSONObject(DsClass.getInst().d.getJSONObject("session").optString("part"));
        String icon = DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(DsClass.getInst().d.getJSONObject("session").optString("part")) + "";

        String uname=userInfo.optString("name");
        String cname=DsClass.getInst().d.getJSONObject("session").optString("comname");
        String mphone=userInfo.optString("mphone");

        // unamew holds the width of cname (the top line) and cnamew the width of uname; all three
        // texts are measured at the same size used when drawing them.
        int unamew=ImageUtil.getTextWidth(this,cname,(int) ImageUtil.px2dp(this,48));
        int cnamew=ImageUtil.getTextWidth(this,uname,(int) ImageUtil.px2dp(this,48));
        int mphonew=ImageUtil.getTextWidth(this,mphone,(int) ImageUtil.px2dp(this,48));
        // Half the height difference between uname and mphone, added to the phone's y so both
        // texts on the second line share a vertical center.
        int deviationy=(ImageUtil.getHeight(this,uname,(int)ImageUtil.px2dp(this,48))-ImageUtil.getHeight(this,mphone,(int)ImageUtil.px2dp(this,48)))/2;
        int uwidth=cnamew+mphonew;
        Bitmap bmp;

        // The top line's width is raised to at least name plus phone plus a 10 dp gap, so the
        // canvas fits the wider of the two lines.
        if (unamew <(uwidth+ImageUtil.dp2px(this,10))){
            unamew=uwidth+ImageUtil.dp2px(this,10);
        }
        int dian=0;
        // The canvas is at least 1125 px wide, with 74 dp reserved for the icon column. When
        // narrower, dian centers the content. For example, at density 3: 222 + 600 = 822, 1125 −
        // 822 = 303 px, px2dp gives 101, and 101 / 2 = 50.
        if (ImageUtil.dp2px(this,74)+unamew<1125){
            // dian is in the same units as the 74 and 62 offsets it is added to below.
            dian=(int) ImageUtil.px2dp(this,1125-(ImageUtil.dp2px(this,74)+unamew))/2;
            bmp=Bitmap.createBitmap(1125,ImageUtil.dp2px(this,75),Bitmap.Config.ARGB_8888);

        }else{
            bmp=Bitmap.createBitmap(ImageUtil.dp2px(this,74)+unamew,ImageUtil.dp2px(this,75),Bitmap.Config.ARGB_8888);
        }
        Bitmap resizeBmp;
        // An empty headericon entry falls back to BaseUtil.getHeadIcon. The decoded icon is made
        // round and scaled to a 50 dp square.
        resizeBmp=BaseUtils.convertStringToIcon(icon.length()<=0? BaseUtil.getHeadIcon(this):icon);
        resizeBmp=BaseUtils.toRoundBitmap(resizeBmp);
        resizeBmp =Bitmap.createScaledBitmap(resizeBmp,ImageUtil.dp2px(this,50),ImageUtil.dp2px(this,50), true);

        bmp= ImageUtil.createWaterMaskLeftTop(this,bmp,resizeBmp,dian,12);
        // A vertical divider at 62 + dian sits between the icon and the text column starting at 74
        // + dian.
        bmp=ImageUtil.drawLine(this,bmp,ImageUtil.dp2px(this,62+dian),ImageUtil.dp2px(this,15),1,ImageUtil.dp2px(this,45),getResources().getColor(R.color.temin_bg));

        bmp=ImageUtil.drawTextToLeftTop(this,bmp,cname,(int) ImageUtil.px2dp(this,48),getResources().getColor(R.color.text_3),74+dian,15);
        bmp=ImageUtil.drawTextToLeftTop(this,bmp,uname,(int) ImageUtil.px2dp(this,48),getResources().getColor(R.color.text_3),74+dian,45);
        // The phone is drawn 10 units to the right of uname's measured width, matching the gap
        // reserved when sizing unamew.
        bmp=ImageUtil.drawTextToLeftTop(this,bmp,mphone,(int) ImageUtil.px2dp(this,48),getResources().getColor(R.color.text_3),(int)(84+ImageUtil.px2dp(this,cnamew)+dian),45+deviationy);
        String path = Environment.getExternalStorageDirectory().getPath()+"/belnetia/html/";
        try {
            FileOutputStream out = new FileOutputStream(path + "com.png");
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the WRITE_EXTERNAL_STORAGE request from onCreateEx. Rerunning initData
        // lets the asset copies and file writes succeed now that permission exists.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            initData();
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, @Nullable Intent data) throws Exception {
        super.onActivityResultEx(requestCode, resultCode, data);
        // 1024 is the all-files access screen from onCreateEx. initData reruns whatever the user
        // chose, since resultCode is not checked.
        if (requestCode==1024)
            initData();

    }
}
