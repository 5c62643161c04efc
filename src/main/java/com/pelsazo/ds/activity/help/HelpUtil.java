/*
 * Shows help pages in a dialog the first time a page is opened. It picks the page from the
 * activity's page name and parameters and from help lists in DsClass data. When the user taps the
 * button, a flag is stored in the "kmb_help" preferences so that page is skipped later. One shared
 * instance keeps sp, pp and dismissKey between calls: showHelp sets them, and showDialog reads
 * them, so showHelp must come first. close does page-specific cleanup when leaving a page.
 */
package com.pelsazo.ds.activity.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.service.FloatingButtonService;
import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.ds.util.PlayMediaDialog;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;

public class HelpUtil {
    public static HelpUtil helpUtil;
    private AlertDialog.Builder diaBuilder;
    private View view;
    private Activity activity;
    private Handler handler;
    SharedPreferences sp;
    PagePara pp;
    private String dismissKey;

    /**
     * Created on the first call and reused afterwards, so the preference and page state carry over
     * from call to call.
     */
    public static HelpUtil getInst(){
        if (helpUtil == null){
            helpUtil = new HelpUtil();
        }
        return helpUtil;
    }

    public void showHelp(Activity ps){
        sp = ps.getSharedPreferences("kmb_help",ps.MODE_PRIVATE);
        pp = DsClass.getActPara(ps);

        Log.i("##HelpUtil",ps.getLocalClassName()+" @@@ "+pp.getPagename()+" @@@ "+pp.getParam());
        // There are three cases: a page with parameters, a page without parameters, or no page
        // name at all. Each case uses its own kind of preference key.
        if (pp.getPagename().length() > 0){
            if (pp.getParam().length() > 0){
                try{
                    // Reads d.p.help[pagename]; if any level is missing, a chained call throws,
                    // the empty catch swallows it, and only the fixed checks below run.
                    JSONArray jsonArray = DsClass.getInst().d.optJSONObject("p").optJSONObject("help").optJSONArray(pp.getPagename());
                    for (int i =0;i< jsonArray.length(); i++){
                        String bz = jsonArray.optString(i);
                        // The entry bz must appear anywhere in the parameter string, and its flag
                        // must still be unset. Several entries can match, and each match opens its
                        // own dialog.
                        if (pp.getParam().indexOf(bz)!=-1 && (!sp.getBoolean(pp.getPagename()+"_"+bz,false))){
                            // Every "?" is removed from the host; with page "order" and entry
                            // "new", the path ends in "help/order_new.html".
                            String url = DsHttp.getHost().replace("?","")+"help/"+pp.getPagename()+"_"+bz+".html";
                            dismissKey = pp.getPagename()+"_"+bz;
                            showDialog(ps,url);
                            Log.i("##debug",url);
                        }
                    }

                }catch (Exception ex){}

                if (pp.getPagename().equals("liushuixian") && (!sp.getBoolean("liushuixian",false))){
                    dismissKey = "liushuixian";
                    showDialog(ps,DsHttp.getHost().replace("?","")+"help/yangyu.html");
                }
                // No dismissal key is set here, so the button stores pagename_param; when the
                // parameter is "dt=libout", that matches the key checked here.
                if (pp.getPagename().equals("jianhuo") && (!sp.getBoolean("jianhuo_dt=libout",false))){
                    showDialog(ps,DsHttp.getHost().replace("?","")+"help/page_jianhuo.html");
                }
            }else {
                try {
                    JSONArray jsonARR = DsClass.getInst().d.optJSONObject("p").optJSONObject("help").optJSONArray("page");
                    //攻略页
                    for (int i = 0; i<jsonARR.length(); i++){
                        // The key here is the bare page name, which is what the button stores when
                        // the parameter is empty.
                        if( !sp.getBoolean(pp.getPagename(),false)   && jsonARR.getString(i).equals(pp.getPagename())){
                            showDialog(ps,DsHttp.getHost().replace("?","")+"help/page_"+pp.getPagename()+".html");
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();;
                }
            }
        }else {
            // When there is no page name, only this one activity class gets a help page, keyed by
            // its class name, the same key the button falls back to.
            if (!sp.getBoolean("com.pelsazo.zzbplus.activityTeamin.GroupActivity",false)&& ps.getLocalClassName().equals("com.pelsazo.zzbplus.activityTeamin.GroupActivity")){
                showDialog(ps,DsHttp.getHost().replace("?","")+"help/kxz.html");
            }
        }
    }

    /**
     * Opens a dialog holding a web view that shows the help page at url.
     */
    public void showDialog(final Activity ps,String url){
        Log.i("##debug",url+"@@@@@@@@");
        activity = ps;
        // pp and dismissKey are copied into finals so later showHelp calls cannot change what this
        // dialog's button stores.
        final PagePara para = pp;
        final String key = dismissKey;
        // Cleared so that a later dialog opened without its own key falls back to the
        // page-parameter key.
        dismissKey = null;
        view = LayoutInflater.from(ps).inflate(R.layout.help,null);
        {
            MyWebView webView = (MyWebView)view.findViewById(R.id.tbswebview);
            webView.setWebChromeClient(new mWebChromeClient());
            webView.setWebViewClient(new mWebViewClient());
            webView.loadUrl(url);
        }

        diaBuilder = new AlertDialog.Builder(ps);
        diaBuilder.setView(view);
        diaBuilder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The key is the one recorded when this dialog was opened, or else is built from
                // the page parameters captured when this dialog was opened.
                if (key != null){
                    sp.edit().putBoolean(key,true).commit();
                }else if (para.getPagename().length() > 0){
                    if (para.getParam().length() > 0){
                        sp.edit().putBoolean(para.getPagename()+"_"+para.getParam(),true).commit();
                    }else {
                        sp.edit().putBoolean(para.getPagename(),true).commit();
                    }
                }else {
                    sp.edit().putBoolean(ps.getLocalClassName(),true).commit();
                }
                dialog.dismiss();
            }
        });
        diaBuilder.show();
    }

    /**
     * When leaving "mubiao", the floating button service is closed and stopped; when leaving
     * "timeline", playpause is called on the shared PlayMediaDialog, if one exists.
     */
    public void close(Activity ps) {
        String mPageName = DsClass.getActPara(ps).getPagename();
        switch (mPageName) {
            case "mubiao":
                FloatingButtonService.close();
                ps.stopService(new Intent(ps, FloatingButtonService.class));
                break;
            case "timeline":
                if (PlayMediaDialog._inst != null) {
                    PlayMediaDialog._inst.playpause();
                }
                break;
            default:
                break;
        }
    }

    private class mWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    class mWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
