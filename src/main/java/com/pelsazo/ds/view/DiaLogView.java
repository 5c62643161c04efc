package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.model.ObjDiaLog;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.ImageUtil;
import com.pelsazo.ds.view.xclcharts.common.DensityUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.DiaEditdialogBinding;
import com.pelsazo.hyquick.databinding.DiaEditgbzBinding;
import com.pelsazo.hyquick.databinding.DiaGbzBinding;
import com.pelsazo.hyquick.databinding.DiaGbzEditBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;
import rxaa.df.df;

public class DiaLogView  {//DiaLog配置
    private  static  DiaLogView _inst=null;
    /**
     * Creates the single instance lazily on first call.
     */
    public static   DiaLogView getInst() throws Exception {
        if(_inst==null) {
            _inst = new DiaLogView();
        }
        return  _inst;
    }
    public DiaLogView() throws  Exception{
        InitObjView();

    }
    public ArrayList List=new ArrayList();
    /**
     * This field initializer runs before the constructor body, so clazz is already set when
     * InitObjView is called from the constructor.
     */
    Class<?> clazz = Class.forName("com.pelsazo.ds.view.DiaLogView");

    /**
     * Class.getMethods returns methods in no particular order, so the indices used by
     * GetNameByType and GetTypeByName are only positions in this list. Only public methods named
     * dia_* are collected, which are the demo descriptors.
     */
    public void InitObjView() throws  Exception {
        // Cleared first so that a repeated call, including the one from every clazz.newInstance(),
        // does not duplicate names.
        List.clear();
        //1.加载自带的对象
        Method[] methods = clazz.getMethods();
        //遍历数组

        for(int i = 0; i < methods.length; i++){
            //获取方法的名称

            String name = methods[i].getName();
           if (name.startsWith("dia_")){
               List.add(name);
            }
        }//缺陷是只能识别public

    }
    /**
     * type is an index into List; a value outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public String GetNameByType(int type) {
        return  List.get(type).toString();
    }
    /**
     * Returns the first matching index, or -1 when the name is not registered.
     */
    public  int  GetTypeByName(String name){
        for (int i=0;i<List.size();i++) {
            if (List.get(i).toString().equals(name)){
                return  i;
            }
        }
        return  -1;
    }
    /**
     * Name must be a public no-arg method; otherwise getMethod throws NoSuchMethodException. It
     * runs on a new instance.
     */
    public JSONObject CallDemo(String Name) throws Exception {
        Method method= clazz.getMethod(Name);
        return  (JSONObject) method.invoke(clazz.newInstance());
    }
    /**
     * For each key of dia.getD(), sets the text of the view whose id has the same name. Keys with
     * no such id (resId 0), and views that are not TextViews, are skipped.
     */
    public  void CallFunc(Activity act, ViewDataBinding vm, ObjDiaLog dia) throws  JSONException{
        JSONArray names = dia.getD().names();
        for(int i = 0; i < names.length() ; i++){
            int resId = BaseUtil .getResId(act,  names.getString(i) , "id") ;
            if (resId ==0){   continue;  }
            View  bt=vm.getRoot().  findViewById(resId) ;
            if(bt instanceof TextView) {
                ((TextView) bt).setText(dia.getD().getString(names.getString(i)));
            }
        }
    }
    /**
     * Title and message are applied only when the key is present and not JSON null.
     */
    public  void CallDiaLog(Activity act, @NotNull String type , @NotNull String param)   throws  JSONException  {
        Log.i("##debug", "param: "+param);
        AlertDialog.Builder bd=new AlertDialog.Builder(act);
        JSONObject o=new url2hashmap().paramtojson(param);


        if (    !o.isNull("title")      ){    bd.setTitle(o.getString("title"));  }
        if (    !o.isNull("message")    ){    bd.setMessage(o.getString("message"));  }

        Method method= null;
        try {
            // The parameter types must match exactly. A func_ overload that also takes a Func1 is
            // not found here. When no method matches, the stack trace is printed and no dialog is
            // shown.
            method = clazz.getMethod("func_"+type, Activity.class,AlertDialog.Builder.class,JSONObject.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if ( method!=null ){
            try {
                // Each call runs on a new instance, which repeats the method scan. An exception
                // thrown inside the dialog function arrives as InvocationTargetException and is
                // only printed.
                method.invoke(clazz.newInstance(),act,bd,o );
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
    public  void CallDiaLog(Activity act, @NotNull String type , @NotNull Object param ,@NotNull Func1<JSONObject> res )   throws  Exception  {
        Log.i("##debug", "param: "+param);
        AlertDialog.Builder bd=new AlertDialog.Builder(act);
        JSONObject  o;
        // A JSONObject param is used as is, so keys the dialog writes (b1, b2, edit, cancle) land
        // in the caller's object. Any other non-String type throws ClassCastException.
        if ( param instanceof String) { o = (new url2hashmap()).paramtojson((String) param); }else {  o= (JSONObject) param; }

        if (    !o.isNull("title")      ){    bd.setTitle(o.getString("title"));  }
        if (    !o.isNull("message")    ){    bd.setMessage(o.getString("message"));  }

        Method method= null;
        try {
            // Catches Exception, so a SecurityException also ends as "no dialog" rather than
            // propagating.
            method = clazz.getMethod("func_"+type, Activity.class,AlertDialog.Builder.class,JSONObject.class,Func1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ( method!=null ){
            try {
                method.invoke(clazz.newInstance(),act,bd,o ,res );
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void bind(TextView it , String vv ){
        it.setText(vv);
    }

    /**
     * Posts "pagename|param" of the activity's page under the "initview" event.
     */
    public static  void update_initview(Activity act){
        PagePara pp=DsClass.getActPara(act);
        EventBus.getDefault().post(new MessageEvent("initview",pp.getPagename()+"|"+pp.getParam()));
    }

    /**
     * Same payload as update_initview, under the "initdata" event.
     */
    public static  void update_initdata(Activity act){
        PagePara pp=DsClass.getActPara(act);
        EventBus.getDefault().post(new MessageEvent("initdata",pp.getPagename()+"|"+pp.getParam()));
    }

    /**
     * Descriptor for the plain dialog, found by InitObjView through its dia_ prefix.
     */
    public JSONObject dia_dialog() throws  JSONException{
        JSONObject o=new JSONObject();
        o.put("name","标签显示[dia_dialog]");
        o.put("title","DiaLog");
        o.put("message","这是一个标准的DiaLog!");
        return  o;
    }



    public void func_dia_dialog(final Activity act, AlertDialog.Builder bd,JSONObject o )   throws   Exception  {//有一个确定按钮
        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }
    /**
     * res runs before dismiss. An exception from res is printed and the dialog still closes.
     */
    public void func_dia_dialogOK(final Activity act, AlertDialog.Builder bd, final JSONObject dat, @NotNull final  Func1<JSONObject> res )   throws   Exception  {
        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        bd. show();
    }
    /**
     * Only the confirm button reports to res. Cancel just dismisses, so the callback never hears
     * about it.
     */
    public void func_dia_dialog(final Activity act, AlertDialog.Builder bd,final JSONObject dat,@NotNull final  Func1<JSONObject> res )   throws   Exception  {
        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        bd.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }

    public void  func_dia_gbz(final Activity swin, AlertDialog.Builder bd, final  JSONObject dat,@NotNull final  Func1<JSONObject> res )   throws   Exception  {
        DiaGbzBinding dia_v=DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_gbz", "layout")));

        bd.setView(dia_v.getRoot());
        // Both tag lists come from this preferences file as comma-separated strings under b1 and
        // b2. The defaults apply until the user saves custom lists.
        final SharedPreferences sp=swin.getSharedPreferences("kuaimubiaoxgbz",Context.MODE_PRIVATE);
        String b1 = sp.getString("b1", "热,中,冷,养,签");//读取记忆
        String b2 = sp.getString("b2", "日更,双日,三日,周更,月更");//读取记忆

        String dif=",";
        final  String[] n1=b1.split(dif);
        final  String[] n2=b2.split(dif);
        final ArrayList b1array=new ArrayList();
        TextView tv=new TextView(swin);
        tv.setTextSize(12);
        tv.setGravity( Gravity.CENTER_VERTICAL);
        tv.setText("组1：");
        tv.setTextColor(Color.parseColor("#a4a4a4"));
        FrameLayout.LayoutParams otp=new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dia_v.mainview.addView(tv,otp );
        int top=0;
        // five tags per row
        for (int i=0;i<n1.length;i++){
            final TextView b1text=new TextView(swin);
            b1text.setTextSize(12);
            b1text.setGravity(Gravity.CENTER);
            b1text.setText(n1[i]);
            b1text.setTextColor(Color.parseColor("#a4a4a4"));
            b1text.setBackgroundResource(R.drawable.bt_5_white);
            b1array.add(b1text);

            b1text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection per group: every tag is reset to the unselected look, then
                    // only the tapped one is highlighted.
                    reSetView(b1array);
                    b1text.setBackgroundResource(R.drawable.bt_5_gray);
                    b1text.setTextColor(Color.WHITE);
                  try {
                      // getText() returns a CharSequence, which is what gets stored under b1.
                      dat.put("b1",b1text.getText());
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
                }});
            // Five tags per row; each cell is 65dp wide (a 50dp tag plus a 15dp gap) and rows are
            // 40dp apart. For example, i=7 gives row 1, column 2, so the top margin is 30+40=70dp
            // and the left margin is 130dp.
            top=ImageUtil.dp2px(swin,40)*(i/5);
            RelativeLayout .LayoutParams tplp=new RelativeLayout.LayoutParams(ImageUtil.dp2px(swin, 50),  ImageUtil.dp2px(swin, 30)  );
            tplp.topMargin= ImageUtil.dp2px(swin,30)+top ;
            tplp.leftMargin=(i%5)*ImageUtil.dp2px(swin, 65);
            dia_v.mainview.addView(b1text,tplp );
        }
        // After the loop, top still holds the last row's offset. Adding the 30dp tag height and a
        // 10dp gap gives where group 2 starts. With 5 tags that is 0+30+10=40dp, so the group-2
        // label sits at 30+40=70dp.
        top=n1.length>0?top+ ImageUtil.dp2px(swin,30):top;
        top=top +  ImageUtil.dp2px(swin, 10) ;
        TextView tv2=new TextView(swin);
        tv2.setTextSize(12);
        tv2.setGravity(Gravity.CENTER_VERTICAL);
        tv2.setText("组2：");
        tv2.setTextColor(Color.parseColor("#a4a4a4"));
        RelativeLayout.LayoutParams otp1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otp1.topMargin=ImageUtil.dp2px(swin,30)+top ;
        dia_v.mainview.addView(tv2,otp1 );
        top=top +  ImageUtil.dp2px(swin, 25) ;
        final ArrayList b2array=new ArrayList();
        for (int i=0;i<n2.length;i++){
            final   TextView b2text=new TextView(swin);
            b2text.setTextSize(12);
            b2text.setGravity(Gravity.CENTER);
            b2text.setText(n2[i]);
            b2text.setTextColor(Color.parseColor("#a4a4a4"));
            b2text.setBackgroundResource(R.drawable.bt_5_white);
            b2array.add(b2text);
            b2text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reSetView(b2array);
                    b2text.setBackgroundResource(R.drawable.bt_5_gray);
                    b2text.setTextColor(Color.WHITE);

                    try {
                        dat.put("b2",b2text.getText());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }});

            RelativeLayout.LayoutParams tplp=new RelativeLayout.LayoutParams(ImageUtil.dp2px(swin, 50)  ,  ImageUtil.dp2px(swin, 30));

            tplp.topMargin=ImageUtil.dp2px(swin,30)+top+(ImageUtil.dp2px(swin, 40)* ((i/5)))+10;
            tplp.leftMargin=(i%5)*ImageUtil.dp2px(swin, 65);
            dia_v.mainview.addView(b2text,tplp );


        }

        // The window width is set after show(), once the dialog has applied its own layout.
        final   AlertDialog dia = bd.show();
        dia.getWindow().setLayout(DensityUtil.dip2px(swin,365), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Missing b1/b2 keys are filled with "" so getString cannot throw. The dialog stays open
        // until at least one group has a selection, and res runs only after dismissing.
        dia_v.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!dat.has("b1")){
                        dat.put("b1","");
                    }
                    if (!dat.has("b2")){
                        dat.put("b2","");
                    }

                    if( ! ((dat.getString("b1").length()>0 || dat.getString("b2").length()>0 ) )   ){
                        df.msg("请选择标签");
                        return;
                    }
                    dia.dismiss();

                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Cancel removes both selection keys and still calls res. The callback must therefore tell
        // a cancel apart from a confirm by the absence of b1/b2.
        dia_v.qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();

                try {
                    if (dat.has("b1")){
                        dat.remove("b1");
                    }
                    if (dat.has("b2")){
                        dat.remove("b2");
                    }
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the editor prefilled with the stored lists. Both its buttons reopen dia_gbz
        // through DsClass and relay that dialog's result to the original res.
        dia_v.zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dia.dismiss();
                    AlertDialog.Builder bd=new AlertDialog.Builder(swin);
                    final DiaEditgbzBinding dia_v=DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_editgbz", "layout")));

                    bd.setView(dia_v.getRoot());

                    final  AlertDialog gzbDia=bd.show();

                    String b1_edit=sp.getString("b1","热,中,冷,养,签");
                    String b2_edit=sp.getString("b2","日更,双日,三日,周更,月更");

                    dia_v.edit1.setText(b1_edit);
                    dia_v.edit2.setText(b2_edit);

                    dia_v.ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gzbDia.dismiss();
                            try {
                                // Text is stored verbatim and later split on commas, so entries
                                // must stay comma-separated. commit() writes synchronously before
                                // the dialog is reopened.
                                sp.edit().putString("b1", dia_v.edit1.getText().toString()).commit();
                                sp.edit().putString("b2", dia_v.edit2.getText().toString()).commit();

                                (DsClass.getInst()).godialog( swin, "dia_gbz", "",new  Func1<JSONObject>(){
                                    public void run(JSONObject o) throws Exception {
                                        res.run(o);

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dia_v.qx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            gzbDia.dismiss();
                            try {
                                (DsClass.getInst()).godialog( swin, "dia_gbz", "",new  Func1<JSONObject>(){
                                    public void run(JSONObject o) throws Exception {
                                        res.run(o);

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Every element must be a TextView, or the cast throws ClassCastException.
     */
    public void reSetView(  ArrayList<TextView>  b1array){
        for (Object tt:b1array){
            TextView t=(TextView)tt;
            t.setTextColor(Color.parseColor("#a4a4a4"));
            t.setBackgroundResource(R.drawable.bt_5_white);
        }

    }

    public void  func_dia_editgbz(final Activity swin, AlertDialog.Builder bd,JSONObject o )   throws   Exception  {
        final  DiaEditgbzBinding dia_v=DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_editgbz", "layout")));

        bd.setView(dia_v.getRoot());

        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(swin,dia_v.edit.getText().toString(), Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
        });
        bd.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }

    public void  func_dia_gbz_edit(final Activity swin, AlertDialog.Builder bd,JSONObject o )   throws   Exception  {
        final  DiaGbzEditBinding dia_v=DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_gbz_edit", "layout")));

        bd.setView(dia_v.getRoot());

        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(swin,dia_v.edit.getText().toString(), Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
        });
        bd.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }

    public JSONObject dia_editdialog() throws  JSONException{
        JSONObject o=new JSONObject();
        o.put("name","标签显示[dia_editdialog]");
        o.put("title","EditDiaLog");
        o.put("message","这是一个EditDiaLog!");
        return  o;
    }



    /**
     * Demo editor: OK only toasts the entered text, and o is not read.
     */
    public void func_dia_editdialog(final Activity swin, final AlertDialog.Builder bd,JSONObject o )   throws   Exception  {

        final  DiaEditdialogBinding dia_v=DataBindingUtil.bind(df.createView(swin,BaseUtil.getResId(swin, "dia_editdialog", "layout") ));
        bd.setView(dia_v.getRoot());
        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(swin,dia_v.edit.getText().toString(), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        bd.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }

    public void func_dia_editdialog(final Activity act, AlertDialog.Builder bd,final JSONObject dat,@NotNull  final Func1<JSONObject> res )   throws   Exception  {
        final  DiaEditdialogBinding dia_v=DataBindingUtil.bind(df.createView(act,BaseUtil.getResId(act, "dia_editdialog", "layout")));
        bd.setView(dia_v.getRoot());

        // Prefills the editor from "edit" and puts the caret at the end of that text.
        if (  !dat.isNull("edit")   ){
            dia_v.edit.setText(  dat.optString("edit")       );
            dia_v.edit.setSelection(dat.optString("edit").length());
        }

        // Button labels come from btn_ok and btn_cancle when present; otherwise the defaults are
        // used.
        bd.setPositiveButton(  !dat.isNull("btn_ok")? dat.optString("btn_ok") : "确定"  , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The edited text overwrites "edit" in dat before res runs. The dialog is
                    // dismissed even if res throws.
                    dat.put("edit",dia_v.edit.getText().toString());
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        // Cancel marks dat with cancle="1" and still calls res, keeping any earlier "edit" value.
        // res has to check cancle to tell the two buttons apart.
        bd.setNeutralButton(   !dat.isNull("btn_cancle")? dat.optString("btn_cancle") : "取消"    , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dat.put("cancle","1");
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        bd. show();
    }
    /**
     * Registered under the name dia_singleEdit although its content repeats the dia_editdialog
     * descriptor.
     */
    public JSONObject dia_singleEdit() throws  JSONException{
        JSONObject o=new JSONObject();
        o.put("name","标签显示[dia_editdialog]");
        o.put("title","EditDiaLog");
        o.put("message","这是一个EditDiaLog!");
        return  o;
    }
}
