/*
 * Names a screen by its Activity class and opens it, plainly or for a result, by handing this
 * definition or its pagename plus a parameter string to the shared DsClass instance.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PgDef {
    public Class<? extends Activity> performname;//界面类
    public String pagename;//窗口名
    public String sparam;//窗口上默认
    public PgDef(Class<? extends Activity> pf,String n){
        this.performname=pf;
        this.sparam=n;
    }
    public void go(Activity cthis, String sparam) throws Exception {
        Log.e("11111 go",sparam);
        DsClass.getInst().gopage(cthis,this, sparam);
    }
    /**
     * Unlike the Activity overload, only pagename goes to DsClass here.
     */
    public void go(Context cthis, String sparam) throws Exception {
        DsClass.getInst().gopage(cthis,this.pagename, sparam);
    }
    public void goforresult(Activity cthis, String sparam, int requestCode) throws Exception {
        DsClass.getInst().gopageforresult(cthis,this, sparam, requestCode);
    }
}
