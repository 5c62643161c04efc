/*
 * Builds the app's pop-up dialogs from a type name and a JSON description, and hands the user's
 * choice either back to a caller or into the shared record store of DsClass. InitObjView lists the
 * public dia_ methods of this class by reflection, so a dialog type can be referred to by name or
 * by its index in List, and CallDemo runs a dia_ method to get its sample JSON. CallDiaLog turns
 * its parameter into a JSONObject, copies any title and message onto a new AlertDialog.Builder,
 * and reflectively invokes func_<type> on a fresh instance with either three arguments or four,
 * the fourth being a Func1 callback. Callback dialogs report by putting result keys into the JSON
 * they were given (or a new one) and calling res. Record dialogs call DsClass.SetFieldVal and then
 * post an "initview" or "initdata" EventBus message keyed "pagename|param" so the current page
 * redraws. A func_ method has to be public and match one of the two parameter lists exactly, or
 * CallDiaLog cannot find it.
 */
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
import android.content.Intent;
import android.net.Uri;
import com.pelsazo.ds.activity.fuwenben.keyboard.KeyboardUtils;
import com.pelsazo.ds.apiDS;
import com.pelsazo.hyquick.databinding.DiaListSearchBinding;
import com.pelsazo.hyquick.databinding.DiaMbsetLast1Binding;
import com.pelsazo.hyquick.databinding.DiaSingleEditBinding;
import java.net.URLDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.databinding.DiaCostdetailactBinding;
import com.pelsazo.hyquick.databinding.DiaMbsetactBinding;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import com.pelsazo.ds.BindObjView;
import com.pelsazo.ds.fs.EditContact;
import com.pelsazo.hyquick.databinding.DiaTocLevelBinding;
import com.pelsazo.hyquick.databinding.DiaTocPushBinding;
import com.pelsazo.hyquick.databinding.DiaTocValueBinding;
import com.pelsazo.hyquick.databinding.Obj0baseEditBinding;
import com.pelsazo.hyquick.databinding.Obj0baseTextBinding;
import com.pelsazo.hyquick.databinding.Obj0tableBinding;
import com.pelsazo.hyquick.databinding.Obj0tablerowBinding;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import com.pelsazo.hyquick.databinding.DiaEditXuaniconBinding;
import com.pelsazo.hyquick.databinding.DiaTocVolumeBinding;
import com.pelsazo.hyquick.databinding.IconfontItemBinding;
import java.util.regex.Pattern;
import android.telephony.SmsManager;
import com.pelsazo.ds.util.ShareUtil;
import com.pelsazo.hyquick.databinding.DiaBuildDeptBinding;
import com.pelsazo.hyquick.databinding.DiaCusviewGendanBinding;
import com.pelsazo.hyquick.databinding.DiaEditPasswdBinding;
import com.pelsazo.hyquick.databinding.DiaSendMsmBinding;
import android.util.DisplayMetrics;
import com.pelsazo.hyquick.databinding.DiaChangePooltypeBinding;
import com.pelsazo.hyquick.databinding.DiaDdsjFieldshowBinding;
import com.pelsazo.hyquick.databinding.DiaDdsjQitaBinding;
import com.pelsazo.hyquick.databinding.DiaLinearlayoutBinding;
import android.os.Handler;
import android.os.Message;
import com.pelsazo.hyquick.databinding.DiaHuizongDateBinding;
import com.pelsazo.hyquick.databinding.DiaMessageImgBinding;

/**
 * Every func_ method receives its Activity, builder and JSON as arguments and keeps what it needs
 * in final locals captured by its listeners. That is why CallDiaLog can call it on a throwaway
 * instance and the dialog keeps working after that instance is gone.
 */
public class DiaLogView  {//DiaLog配置
    /**
     * Filled on the first getInst call and handed back unchanged on every later call; the null
     * check takes no lock.
     */
    private  static  DiaLogView _inst=null;
    public static   DiaLogView getInst() throws Exception {
        if(_inst==null) {
            _inst = new DiaLogView();
        }
        return  _inst;
    }
    /**
     * Every construction rescans the methods and refills List, including the new instances that
     * CallDemo and CallDiaLog make through clazz.newInstance().
     */
    public DiaLogView() throws  Exception{
        InitObjView();

    }
    /**
     * Names of the public methods starting with "dia_", in the order Class.getMethods returns
     * them. A name's index here is its numeric type for GetNameByType and GetTypeByName. Java does
     * not fix that order, so the number a name gets depends on the runtime, while the name itself
     * stays stable.
     */
    public ArrayList List=new ArrayList();
    /**
     * Field initializers run before the constructor body, so clazz is already set when InitObjView
     * reads it. Class.forName throws ClassNotFoundException if the name does not resolve, one
     * reason the constructor declares Exception.
     */
    Class<?> clazz = Class.forName("com.pelsazo.ds.view.DiaLogView");

    /**
     * Clearing first keeps a second call from listing every name twice. getMethods returns only
     * public methods, inherited ones included. Names are collected whatever their parameters, so
     * dia_build_dept, dia_send_msm, dia_cusview_gendan and dia_ddsj_fieldshow are listed even
     * though CallDemo, which looks up a no-argument method, throws NoSuchMethodException for them.
     */
    public void InitObjView() throws  Exception {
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
     * Reverse of GetTypeByName. The range is not checked, so a type outside 0..List.size()-1 makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public String GetNameByType(int type) {
        return  List.get(type).toString();
    }
    /**
     * Linear search that returns the first index whose name equals the argument, or -1 when it is
     * absent. With List ["dia_dialog","dia_items"], "dia_items" gives 1 and "func_dia_items" gives
     * -1.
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
     * Looks up the dia_ method by name with no parameters and calls it on a new instance,
     * returning the sample JSON it builds. A name with no such method throws
     * NoSuchMethodException. An exception inside the method reaches the caller wrapped in
     * InvocationTargetException.
     */
    public JSONObject CallDemo(String Name) throws Exception {
        Method method= clazz.getMethod(Name);
        return  (JSONObject) method.invoke(clazz.newInstance());
    }
    /**
     * Copies each value of dia.getD() into the TextView of the bound layout whose id has the same
     * name as its key; key "title" resolves through BaseUtil.getResId to the id named title. Keys
     * without a matching id (resId 0) are skipped, and so are views that are not TextViews.
     * names() returns null for an empty JSONObject, so an empty getD() fails at names.length().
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
     * Shows a dialog whose result is not reported back to the caller. param is text that
     * url2hashmap.paramtojson turns into the JSON handed to func_<type>(Activity,
     * AlertDialog.Builder, JSONObject); type "dia_dialog" runs func_dia_dialog. If no method with
     * exactly that signature exists, the stack trace is printed and no dialog appears.
     */
    public  void CallDiaLog(Activity act, @NotNull String type , @NotNull String param)   throws  JSONException  {
        Log.i("##debug", "param: "+param);
        AlertDialog.Builder bd=new AlertDialog.Builder(act);
        JSONObject o=new url2hashmap().paramtojson(param);


        // isNull is true both for a missing key and for JSON null, so title and message are set
        // only when given. Each func_ method can still override them on the builder.
        if (    !o.isNull("title")      ){    bd.setTitle(o.getString("title"));  }
        if (    !o.isNull("message")    ){    bd.setMessage(o.getString("message"));  }

        Method method= null;
        try {
            method = clazz.getMethod("func_"+type, Activity.class,AlertDialog.Builder.class,JSONObject.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Reflection wraps any exception thrown inside the func_ method in
        // InvocationTargetException. It is only printed here, so a failing dialog never reaches
        // the caller.
        if ( method!=null ){
            try {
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
    /**
     * Callback form of CallDiaLog. param may be text for url2hashmap or a ready JSONObject, and
     * res is passed on to func_<type>(Activity, AlertDialog.Builder, JSONObject, Func1). This
     * method returns once the func_ method has shown its dialog; the result arrives later, when a
     * button handler calls res.
     */
    public  void CallDiaLog(Activity act, @NotNull String type , @NotNull Object param ,@NotNull Func1<JSONObject> res )   throws  Exception  {
        Log.i("##debug", "param: "+param);
        AlertDialog.Builder bd=new AlertDialog.Builder(act);
        JSONObject  o;
        // A param that is neither a String nor a JSONObject fails the cast with
        // ClassCastException. It is not caught, so the method exits before any dialog is built.
        if ( param instanceof String) { o = (new url2hashmap()).paramtojson((String) param); }else {  o= (JSONObject) param; }

        if (    !o.isNull("title")      ){    bd.setTitle(o.getString("title"));  }
        if (    !o.isNull("message")    ){    bd.setMessage(o.getString("message"));  }

        Method method= null;
        try {
            // Only the four-argument overload is looked up. A type that exists only in the
            // three-argument form prints NoSuchMethodException here and shows nothing. Types such
            // as dia_dialog and dia_editdialog have both forms, so they work from either entry
            // point.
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
     * Asks the current page to rebuild its views. The EventBus message key joins the page name and
     * parameter of act with "|", so page "edit" with param "_id=x" gives "edit|_id=x". The field
     * pickers below call this after SetFieldVal.
     */
    public static  void update_initview(Activity act){
        PagePara pp=DsClass.getActPara(act);
        EventBus.getDefault().post(new MessageEvent("initview",pp.getPagename()+"|"+pp.getParam()));
    }

    /**
     * Same key as update_initview but with event "initdata". The toc dialogs post this one after
     * changing a record through UpdateData, SetFieldVal and UpdateCore.
     */
    public static  void update_initdata(Activity act){
        PagePara pp=DsClass.getActPara(act);
        EventBus.getDefault().post(new MessageEvent("initdata",pp.getPagename()+"|"+pp.getParam()));
    }

    /**
     * The dia_ methods build sample descriptors for their func_ dialogs, which CallDemo returns.
     * "name" is a display label, while "title" and "message" match the keys CallDiaLog copies onto
     * the builder.
     */
    public JSONObject dia_dialog() throws  JSONException{
        JSONObject o=new JSONObject();
        o.put("name","标签显示[dia_dialog]");
        o.put("title","DiaLog");
        o.put("message","这是一个标准的DiaLog!");
        return  o;
    }



    /**
     * Needs nothing from o: CallDiaLog has already put the title and message on bd, and the single
     * button only closes the dialog.
     */
    public void func_dia_dialog(final Activity act, AlertDialog.Builder bd,JSONObject o )   throws   Exception  {//有一个确定按钮
        bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bd. show();
    }
    /**
     * Reached only by type name "dia_dialogOK" through the callback CallDiaLog, since there is no
     * dia_dialogOK method to list it. The button passes dat back unchanged. The dialog is
     * dismissed even when res throws, because the exception is caught first.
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
     * Only the positive button calls res. The neutral button and a back-press close the dialog
     * without a callback, so a caller that needs to hear about cancellation has to use a type such
     * as dia_message1.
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

    /**
     * Two-group tag picker. The tag lists come from private preferences as comma-separated
     * strings, and each tag is a TextView placed by margins in dia_v.mainview. A click stores the
     * tag's text in dat under "b1" or "b2". The OK view needs at least one group chosen, the
     * cancel view clears both keys, and the zdy view opens an editor for the lists and then
     * reopens this picker.
     */
    public void  func_dia_gbz(final Activity swin, AlertDialog.Builder bd, final  JSONObject dat,@NotNull final  Func1<JSONObject> res )   throws   Exception  {
        DiaGbzBinding dia_v=DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_gbz", "layout")));

        bd.setView(dia_v.getRoot());
        // The editor opened from zdy reads and writes the same "b1" and "b2" keys of this file, so
        // saved lists show up when the picker is reopened.
        final SharedPreferences sp=swin.getSharedPreferences("kuaimubiaoxgbz",Context.MODE_PRIVATE);
        String b1 = sp.getString("b1", "热,中,冷,养,签");//读取记忆
        String b2 = sp.getString("b2", "日更,双日,三日,周更,月更");//读取记忆

        String dif=",";
        // String.split drops trailing empty strings. So "a,b," gives two tags, an empty stored
        // value gives one blank tag, and a lone "," gives none.
        final  String[] n1=b1.split(dif);
        final  String[] n2=b2.split(dif);
        // Keeps every tag view of group 1, so a click can reset the whole group through reSetView
        // before highlighting itself. That makes each group single-choice.
        final ArrayList b1array=new ArrayList();
        TextView tv=new TextView(swin);
        tv.setTextSize(12);
        tv.setGravity( Gravity.CENTER_VERTICAL);
        tv.setText("组1：");
        tv.setTextColor(Color.parseColor("#a4a4a4"));
        FrameLayout.LayoutParams otp=new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dia_v.mainview.addView(tv,otp );
        // top ends up as the pixel offset of the last row of group 1, measured from that group's
        // first row. Group 2's header and tags are placed below it.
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
                    // Reset first, then highlight; otherwise the earlier pick would keep its gray
                    // background while dat already holds the new text.
                    reSetView(b1array);
                    b1text.setBackgroundResource(R.drawable.bt_5_gray);
                    b1text.setTextColor(Color.WHITE);
                  try {
                      dat.put("b1",b1text.getText());
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
                }});
            // Tags are 50x30 dp, five per row, spaced 65 dp apart horizontally and 40 dp
            // vertically. The first row sits 30 dp down to leave room for the header. For i = 7:
            // row 7/5 = 1 and column 7%5 = 2, so the left margin is 130 dp and the top margin 30 +
            // 40 = 70 dp.
            top=ImageUtil.dp2px(swin,40)*(i/5);
            RelativeLayout .LayoutParams tplp=new RelativeLayout.LayoutParams(ImageUtil.dp2px(swin, 50),  ImageUtil.dp2px(swin, 30)  );
            tplp.topMargin= ImageUtil.dp2px(swin,30)+top ;
            tplp.leftMargin=(i%5)*ImageUtil.dp2px(swin, 65);
            dia_v.mainview.addView(b1text,tplp );
        }
        // Adds one row height (30 dp) only when group 1 had tags, then a 10 dp gap. Example at
        // density 2 with five tags in group 1: top stays 0 through the loop, then becomes 60 and
        // 80 px, so the group 2 header sits at 60 + 80 = 140 px.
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
        // Moves past the 25 dp header. Continuing the example, top becomes 130 px and tag 0 of
        // group 2 lands at 60 + 130 + 0 + 10 = 200 px. The trailing 10 in the tag margin is in raw
        // pixels, not dp.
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

        final   AlertDialog dia = bd.show();
        // The width is set on the window after show(), once the dialog has its window attributes.
        // DensityUtil.dip2px converts the 365 dp to pixels.
        dia.getWindow().setLayout(DensityUtil.dip2px(swin,365), ViewGroup.LayoutParams.WRAP_CONTENT);
        dia_v.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Missing keys are filled with "" so that getString below cannot throw. The
                    // dialog stays open with a prompt unless at least one of b1 and b2 is
                    // non-empty, and res runs only after dismissing.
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
        // Cancel still calls res, but with both tag keys removed. A caller can tell cancellation
        // from a choice by the absence of b1 and b2.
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
        // The editor replaces this picker. Its OK view saves both lists and its cancel view does
        // not. Either way dia_gbz is opened again through DsClass.godialog with the original res
        // forwarded, so the caller's callback fires from the reopened picker.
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
                                // commit() writes synchronously, so the preferences already hold
                                // the new lists when the reopened picker reads them just after.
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
     * Restores every view in the list to the unselected look: grey text on the white tag
     * background. The list arrives untyped from func_dia_gbz, which is why each element is cast.
     */
    public void reSetView(  ArrayList<TextView>  b1array){
        for (Object tt:b1array){
            TextView t=(TextView)tt;
            t.setTextColor(Color.parseColor("#a4a4a4"));
            t.setBackgroundResource(R.drawable.bt_5_white);
        }

    }

    /**
     * Shows the edit layout, but OK only toasts the typed text; nothing is saved or returned.
     * func_dia_gbz_edit and the three-argument func_dia_editdialog follow the same pattern with
     * their own layouts.
     */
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

    /**
     * Callback text input. dat["edit"] pre-fills the field with the cursor after it, and
     * dat["btn_ok"] and dat["btn_cancle"] rename the buttons. Both buttons call res with the same
     * dat. OK first stores the typed text in "edit". Cancel sets "cancle" to "1" and leaves "edit"
     * as it came in, so the caller has to check "cancle".
     */
    public void func_dia_editdialog(final Activity act, AlertDialog.Builder bd,final JSONObject dat,@NotNull  final Func1<JSONObject> res )   throws   Exception  {
        final  DiaEditdialogBinding dia_v=DataBindingUtil.bind(df.createView(act,BaseUtil.getResId(act, "dia_editdialog", "layout")));
        bd.setView(dia_v.getRoot());

        if (  !dat.isNull("edit")   ){
            dia_v.edit.setText(  dat.optString("edit")       );
            dia_v.edit.setSelection(dat.optString("edit").length());
        }

        bd.setPositiveButton(  !dat.isNull("btn_ok")? dat.optString("btn_ok") : "确定"  , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dat.put("edit",dia_v.edit.getText().toString());
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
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
     * Same sample JSON as dia_editdialog, including its name label.
     */
    public JSONObject dia_singleEdit() throws  JSONException{
        JSONObject o=new JSONObject();
        o.put("name","标签显示[dia_editdialog]");
        o.put("title","EditDiaLog");
        o.put("message","这是一个EditDiaLog!");
        return  o;
    }

    /**
     * Single-line input with optional "unit" and "key" labels beside the field, shown only when
     * those keys are present. setCancelable(false) means only the two buttons close it, and both
     * hide the soft keyboard first. OK stores the text in dat["edit"] and calls res; cancel does
     * not call res.
     */
    public void func_dia_singleEdit(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaSingleEditBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_single_edit", "layout")));
        builder.setView(dia_v.getRoot());
        builder.setCancelable(false);
        //预填充文字  默认单位  默认键名称
        if (!dat.isNull("edit")) {
            dia_v.edit.setText(dat.optString("edit"));
        }
        // Moves the cursor to the end of any pre-filled text; with nothing pre-filled the length
        // is 0.
        dia_v.edit.setSelection(dia_v.edit.getText().toString().length());
        KeyboardUtils.showSoftInput(swin, dia_v.edit);

        if (!dat.isNull("unit")) {
            dia_v.unit.setVisibility(View.VISIBLE);
            dia_v.unit.setText(dat.optString("unit"));
        }
        if (!dat.isNull("key")) {
            dia_v.key.setVisibility(View.VISIBLE);
            dia_v.key.setText(dat.optString("key"));
        }

        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                KeyboardUtils.hideSoftInput(swin, dia_v.edit);
                try {

                    dat.put("edit", dia_v.edit.getText().toString());
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                KeyboardUtils.hideSoftInput(swin, dia_v.edit);
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单编辑框
    public JSONObject dia_listSearch() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== 单编辑框
    public void func_dia_listSearch(final Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        // Search box. dat["nm"] is shown as the label. The submit button puts the typed text in
        // "key" and copies "nm" into "keynm" before calling res. Its text defaults to the commit
        // string resource, and cancel only closes.
        final DiaListSearchBinding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_list_search", "layout")));
        builder.setView(dia_v.getRoot());
        dia_v.nm.setText(dat.optString("nm"));
        String BtnName = activity.getString(com.pelsazo.hyquick.R.string.commit);

        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? BtnName : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    dat.put("key", dia_v.key.getText().toString());
                    dat.put("keynm", dat.optString("nm"));
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(com.pelsazo.hyquick.R.string.shake_sms_cancel), new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {

                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单日报编辑框
    public JSONObject dia_listSearch_ribao() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }


    //============================================== 日报单搜索框
    public void func_dia_listSearch_ribao(final Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        final DiaListSearchBinding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_list_search", "layout")));
        // Report-search variant: the label is shown only when dat has "nm". Submitting sends the
        // typed text to apiDS.funribaosearchsql and closes the dialog at once. "advsql" (the
        // reply's "sql") and "keynm" are added, and res is called, only inside the ok callback
        // after the response.
        builder.setView(dia_v.getRoot());
        // 设置默认值
        if (dat.has("nm")) {
            dia_v.nm.setText(dat.optString("nm"));
            dia_v.nm.setVisibility(View.VISIBLE);
        } else {
            dia_v.nm.setVisibility(View.GONE);
        }
        String BtnName = activity.getString(com.pelsazo.hyquick.R.string.commit);

        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? BtnName : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                apiDS.funribaosearchsql(dia_v.key.getText().toString()).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            dat.put("advsql", jsonObject.optString("sql"));
                            dat.put("keynm", dia_v.key.getText().toString());
                            res.run(dat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                di.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(com.pelsazo.hyquick.R.string.shake_sms_cancel), new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {

                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 多标签对话框
    public JSONObject dia_message() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== dia_message
    public void func_dia_message(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // Confirm-only message dialog. The text comes from CallDiaLog's "message", the
                    // positive button reports dat unchanged, and cancel closes without calling
                    // res. func_dia_mbsetact uses it to confirm abandoning or deleting a target.
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单标签对话框
    public JSONObject dia_message1() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", "标签显示[dia_editdialog]");
        json.put("title", "EditDiaLog");
        json.put("message", "这是一个EditDiaLog!");
        return json;
    }

    //============================================== dia_messgae1
    public void func_dia_message1(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
        //设置按钮
        builder.setPositiveButton(dat.isNull("btn_ok") ? "确定" : dat.optString("btn_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
//            取消按钮
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // Unlike func_dia_message, cancel here also calls res, with "cancle" set to
                    // "1" in the same dat, so the caller hears about both outcomes.
                    dat.put("cancle", "1");
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.show();
    }

    //============================================== 单选对话框
    public JSONObject dia_singleSelect() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    /**
     * Single-choice list built from the "items" array. The reply ret is a new object, not dat, and
     * carries "selected_i", "selected_v" and "btn_ok". ret starts out holding the preselected row,
     * so confirming without touching the list still reports a valid choice.
     */
    public void func_dia_singleSelect(final Activity activity, final AlertDialog.Builder builder, final JSONObject o, @NotNull final Func1<JSONObject> res) throws Exception {


        final JSONArray arr = o.getJSONArray("items");
        String[] cs = new String[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            cs[i] = arr.getString(i);

        }
        final JSONObject ret = new JSONObject();
        // selected_i defaults to 0. An index outside items makes arr.getString throw JSONException
        // before anything is shown. With items ["A","B","C"] and selected_i 1, ret starts as
        // {selected_i:1, selected_v:"B"}.
        final int selected_i = !o.isNull("selected_i") ? o.optInt("selected_i") : 0;
        ret.put("selected_i", selected_i);
        ret.put("selected_v", arr.getString(selected_i));

        // click_run == 1 selects on tap: a row tap reports at once with btn_ok 1 and closes the
        // dialog. Any other value, or none, waits for one of two buttons.
        boolean isCilck = (!o.isNull("click_run") ? o.optInt("click_run") : 0) == 1;

        if (isCilck) {
            builder.setSingleChoiceItems(cs, selected_i, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    try {
                        ret.put("selected_i", i);
                        ret.put("selected_v", arr.getString(i));
                        ret.put("btn_ok", 1);
                        res.run(ret);
                        // Dismiss follows res inside the try, so if res throws the dialog stays
                        // open on the tapped row.
                        di.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                }
            });

        } else {


            // In button mode a tap only records the row; nothing is reported until a button is
            // pressed.
            builder.setSingleChoiceItems(cs, selected_i, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int i) {
                    try {
                        ret.put("selected_i", i);
                        ret.put("selected_v", arr.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Button labels come from "btn_ok1" and "btn_ok0". The positive button reports btn_ok
            // 1 and the neutral one btn_ok 0, both with the last tapped row.
            final String bt1_nm = !o.isNull("btn_ok1") ? o.optString("btn_ok1") : "确定";
            final String bt0_nm = !o.isNull("btn_ok0") ? o.optString("btn_ok0") : "取消";

            builder.setPositiveButton(bt1_nm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        ret.put("btn_ok", 1);
                        res.run(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialogInterface.dismiss();
                }
            });
            builder.setNeutralButton(bt0_nm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        ret.put("btn_ok", 0);
                        res.run(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialogInterface.dismiss();
                }
            });
        }
        builder.show();

    }

    //============================================== 目标设定对话框
    public JSONObject dia_mbset_last1() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    //************************************************ mbset_last1
    public void func_dia_mbset_last1(Activity activity, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        // Percentage stepper for spreading a target. The percent lives in the edit view's tag as
        // an Integer starting at 100, and each step redraws both it and the scaled amount. The two
        // buttons return the percent as "selected" with btn_ok 1 or 0.
        final DiaMbsetLast1Binding dia_v = DataBindingUtil.bind(df.createView(activity, BaseUtil.getResId(activity, "dia_mbset_last1", "layout")));

        // 默认比例100%, 显示金额按比例换算为万元(保留两位小数)
        dia_v.edit.setText(100 + "%");
        dia_v.edit.setTag(100);
        // Shows mny in units of 10,000, scaled by the percent and rounded to two decimals. For mny
        // 1234567 at 100% this is round(123.4567 * 100) / 100.0 = 123.46; at 50% it is
        // round(6172.835) / 100.0 = 61.73.
        dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * 100) / 100.0
                + "万元");
        dia_v.LeftAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bound is applied, so the percent can step below 0 or above 100. What gets
                // reported is the tag, not the displayed text.
                int Myint = (int) dia_v.edit.getTag() - 1;
                dia_v.edit.setText(Myint + "%");
                dia_v.edit.setTag(Myint);
                dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * Myint) / 100.0
                        + "万元");
            }
        });
        dia_v.RightAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Myint = (int) dia_v.edit.getTag() + 1;
                dia_v.edit.setText(Myint + "%");
                dia_v.edit.setTag(Myint);
                dia_v.nowdata.setText(Math.round(dat.optInt("mny") / 10000.0 * Myint) / 100.0 + "万元");
            }
        });

        builder.setView(dia_v.getRoot());

        //设置按钮

        builder.setPositiveButton("设定本级及下级部门和人员目标", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    // The percent taken from the tag is stored as an Integer. btn_ok 1 comes from
                    // the button for this level and those below it; 0 comes from the button for
                    // this level only.
                    dat.put("selected", dia_v.edit.getTag());
                    dat.put("btn_ok", 1);
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.setNegativeButton("只设定本级目标", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                try {
                    dat.put("selected", dia_v.edit.getTag());
                    dat.put("btn_ok", 0);
                    res.run(dat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                di.dismiss();
            }
        });
        builder.show();


    }


    //============================================== 选项对话框
    public JSONObject dia_items() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    /**
     * Action menu described by dat["items"], a URL-encoded JSON object. Each key is a row label,
     * and its value holds "t" (the action kind) and "j" (a config with "c_pn" and "c_param"). t 1
     * opens dialog c_pn with c_param. t 2 opens page c_pn with "_id=<dat._id>&" plus c_param. t 3
     * opens page c_pn with "_id=<dat._id>&type=show".
     */
    public void func_dia_items(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final JSONObject item;
        // URLDecoder.decode turns %-escapes and "+" back into characters before parsing. A
        // malformed value throws out of the method before the dialog is built.
        item = new JSONObject(URLDecoder.decode(dat.getString("items"), "utf-8"));
        final JSONArray names = item.names();

        String[] cs;
        cs = new String[names.length()];
        for (int i = 0; i < names.length(); i++) {
            cs[i] = names.getString(i);
        }
        final String[] finalcs = cs;

        builder.setItems(finalcs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The three checks are independent. A row whose "t" is missing makes getInt
                    // throw, which is printed and does nothing, and values other than 1 to 3 are
                    // ignored.
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 1) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().godialog(swin, cfg.getString("c_pn"), cfg.getString("c_param"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 2) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        // c_param is appended after "&": c_param "a=1" with _id "t|5" gives
                        // "_id=t|5&a=1".
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&" + cfg.getString("c_param"));
                        Log.i("##debug", item.getJSONObject(finalcs[which]).toString());
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 3) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=show");
                        Log.i("##debug", cfg.toString());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.show();

    }

    //============================================== 选择电话
    public JSONObject dia_phone() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    /**
     * Phone action list. Row 0 opens the dialer with dat["tel"] filled in; ACTION_DIAL does not
     * place the call. Row 1 opens an SMS composer addressed to the same number. A missing tel
     * gives an empty number.
     */
    public void func_dia_phone(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {


        builder.setItems(new String[]{"打电话", "发短信"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String tel = dat.optString("tel");
                Intent myIntent;
                if (which == 0) {
                    Uri telUri = Uri.parse("tel:" + tel);
                    myIntent = new Intent(Intent.ACTION_DIAL, telUri);
                } else {
                    Uri telUri = Uri.parse("smsto:" + tel);
                    myIntent = new Intent(Intent.ACTION_SENDTO, telUri);
                }

                swin.startActivity(myIntent);

            }
        });

        builder.show();

    }

    //============================================== 活动信息
    public JSONObject dia_listact() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        JSONArray arr1 = new JSONArray();
        arr1.put("编辑");
        arr1.put("删除");
        arr1.put("放弃");
        arr1.put("完成");
        json.put("items", arr1);
        return json;
    }

    /**
     * Row action menu for a listed record, built from the record's "_a" action map in DsClass. It
     * returns without showing anything when _id is not a loaded record. Only actions whose "l" is
     * 1 become rows. t 1, 2 and 3 dispatch as in func_dia_items, except that t 2 always opens the
     * page with type=edit.
     */
    public void func_dia_listact(final Activity swin, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        String c_id = dat.optString("_id");
        if (DsClass.getInst().d.getJSONObject("ds").isNull(c_id)) return;
        JSONObject jds = DsClass.getInst().d.getJSONObject("ds").getJSONObject(c_id);
        // When the record has no "_a" yet, callfcField(c_id) is called before _a is read below.
        if (jds.isNull("_a")) {
            DsClass.getInst().callfcField(c_id);
        }

        final JSONObject item = jds.getJSONObject("_a");
        final JSONArray names = item.names();
        String[] cs;
        int count = 0;
        // The array is sized from GetActCount(c_id, true) but filled only with names whose "l" is
        // 1, so the two counts have to agree for every row to be filled.
        cs = new String[DsClass.getInst().GetActCount(c_id, true)];
        // 只列出 l == 1 的操作
        for (int i = 0; i < names.length(); i++) {
            if (item.getJSONObject(names.getString(i)).optInt("l") == 1) {
                cs[count] = names.getString(i);
                count = count + 1;
            }
        }
        final String[] finalcs = cs;
        builder.setItems(finalcs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 1) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().godialog(swin, cfg.getString("c_pn"), cfg.getString("c_param"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 2) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=edit");
                        Log.i("##debug", item.getJSONObject(finalcs[which]).toString());
                        Log.i("gopage_edit", cfg.getString("c_pn"));
                    }
                    if (item.getJSONObject(finalcs[which]).getInt("t") == 3) {
                        JSONObject cfg = item.getJSONObject(finalcs[which]).getJSONObject("j");
                        DsClass.getInst().gopage(swin, cfg.getString("c_pn"), "_id=" + dat.getString("_id") + "&type=show");
                        Log.i("##debug", cfg.toString());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    public JSONObject dia_mbsetact() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        json.put("items", new JSONArray()
                .put("编辑")
                .put("删除")
                .put("放弃")
                .put("完成")
        );
        return json;
    }

    /**
     * Action sheet for a business target. The sheet is shown first, then wired from the status
     * "st" and value "e1" in the record's "_o" data. st 0 enables complete, abandon, edit and
     * delete. st 1 offers only undoing the abandon, and st 2 only undoing completion. Any other st
     * greys everything. Results go out as "editok" EventBus messages keyed by this page's
     * "pagename|param".
     */
    public void func_dia_mbsetact(final Activity swin, AlertDialog.Builder dia,final JSONObject dat) throws Exception {

        final DiaMbsetactBinding con_dia_mbsetact = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_mbsetact", "layout")));

        PagePara para=DsClass.getActPara(swin);
        final String pn=para.getPagename()+"|"+para.getParam();
        dia.setView(con_dia_mbsetact.getRoot());

        final AlertDialog dlogfld = dia.show();
        JSONArray dia_items=new JSONArray();
        final String mb_id=dat.optString("_id");
        // Returns with the sheet already showing when the id is not in ds; in that case no action
        // gets a listener.
        if(DsClass.getInst().d.getJSONObject("ds").isNull(mb_id)) return;

        con_dia_mbsetact.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mbId=dat.optString("cu_id");
                try {
                    // Opens the customer view page for the target's "cu_id", using the
                    // "customer|<cu_id>" record key.
                    PageManage.view.go(swin,"_id="+"customer"+"|"+mbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dlogfld.dismiss();
            }
        });

        JSONObject d=DsClass.getInst().d.getJSONObject("ds").getJSONObject(mb_id).getJSONObject("_o");
        int st=d.optInt("st");
        if(st==0){//待完成选项
            con_dia_mbsetact.act1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        // e1 is stored in base units but edited in units of 10,000 with two
                        // decimals, so e1 1234567 pre-fills "123.46". The result is scaled back by
                        // 10,000 before it is stored as "w_e".
                        jo0.put("message","完成该业务目标？")
                                .put("key","完成值:")
                                .put("edit",String.format("%.2f", d.optDouble("e1")/10000))
                                .put("unit","万元");
                        DsClass.getInst().godialog(swin, "dia_singleEdit", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {
                                // Rounded to int, so 123.456 becomes 1234560.
                                // Since there is no upper check here, values above 214748.3647
                                // clamp to Integer.MAX_VALUE.
                                dat.put("w_e",(int) Math.rint(res.optDouble("edit")*10000));
                                dat.put("act",1);
                                // Under "num=11" the "act" value says what happened: 1 is complete
                                // (with "w_e"), 2 is a new target value (with "m_e"), and 3 is
                                // delete. Abandon and its undo travel under "num=10" as "status"
                                // "1" and "0".
                                EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs right after godialog returns, so this sheet closes while the follow-up
                    // dialog is still open. The follow-up's callback does the work later.
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","放弃该业务目标？");
                        DsClass.getInst().godialog(swin, "dia_message", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {//编辑完成后调用
                                try {
                                    dat.put("status","1");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","编辑该业务目标值")
                                .put("key","目标值:")
                                .put("edit",String.format("%.2f", d.optDouble("e1")/10000))
                                .put("unit","万");
                        DsClass.getInst().godialog(swin, "dia_singleEdit", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {
                                // Input is in units of 10,000. Values up to 99 are saved directly.
                                // Values above 99 and below 10000 are saved only if
                                // SynDialog.showDialog() returns 1. 10000 or more is refused with
                                // a warning. For example, 50 saves, 150 asks and 20000 is refused.
                                // If the check itself throws, dos stays true and the value is
                                // saved.
                                Boolean dos=true;
                                if(res.optDouble("edit")>99){
                                    try {
                                        if(res.optDouble("edit")>=10000){
                                            new SynAlertDialog(swin, "警告", "单位是万元，客户目标不能超过1亿").showDialog();
                                            dos=false;
                                        }else{
                                            dos=new SynDialog(swin, "注意", "单位是万元，确定保存" + res.optDouble("edit") + "万元吗？").showDialog() == 1;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if(dos){
                                    dat.put("m_e",(int) Math.rint(res.optDouble("edit")*10000));
                                    dat.put("act",2);
                                    EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act4.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        JSONObject jo0=new JSONObject();
                        jo0.put("message","注意：删除目标只用于录入错误。对于无法完成的目标，请使用放弃！");
                        DsClass.getInst().godialog(swin, "dia_message", jo0, new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject res) throws Exception {//编辑完成后调用
                                try {
                                    dat.put("act",3);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new MessageEvent("editok",pn,"num=11",dat));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
        }else if(st==1){//已放弃选项
            // text_a colours actions that are unavailable in this state and text_0 the one that is
            // available; only act2 gets a listener here.
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            int cs = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
            con_dia_mbsetact.act2.setText("撤销放弃");
            con_dia_mbsetact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        dat.put("status","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act1.setTextColor(cntab);
            con_dia_mbsetact.act2.setTextColor(cs);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }else if(st==2){//已完成选项
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            int cs = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
            con_dia_mbsetact.act1.setText("撤销完成");
            con_dia_mbsetact.act1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        dat.put("status","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("editok", pn, "num=10", dat));
                    dlogfld.dismiss();
                }
            });
            con_dia_mbsetact.act1.setTextColor(cs);
            con_dia_mbsetact.act2.setTextColor(cntab);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }else{
            int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
            con_dia_mbsetact.act1.setTextColor(cntab);
            con_dia_mbsetact.act2.setTextColor(cntab);
            con_dia_mbsetact.act3.setTextColor(cntab);
            con_dia_mbsetact.act4.setTextColor(cntab);
        }

    }

    public JSONObject dia_costdetailact() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", "标签显示[dia_items]");
        json.put("items", new JSONArray()
                .put("编辑")
                .put("删除")
                .put("放弃")
                .put("完成")
        );
        return json;
    }

    /**
     * Action sheet for a cost line, with "actflag" choosing what is available. act1 opens the edit
     * page unless actflag is 2, act2 works only when actflag is 0, and act3 only when it is 1.
     * Unavailable actions are coloured text_a and get no listener. For actflag 0, act1 and act2
     * are live and act3 is grey.
     */
    public void func_dia_costdetailact(final Activity swin, AlertDialog.Builder dia,final JSONObject dat) throws Exception {

        final DiaCostdetailactBinding con_dia_costdetailact = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_costdetailact", "layout")));

        PagePara para=DsClass.getActPara(swin);
        final String pn=para.getPagename()+"|"+para.getParam();
        dia.setView(con_dia_costdetailact.getRoot());

        final AlertDialog dlogfld = dia.show();

        final String _id=dat.optString("_id");
        final int actflag=dat.optInt("actflag");
        final String mainid=dat.optString("mainid");

        con_dia_costdetailact.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageManage.view.go(swin,"_id="+_id+"&nomenu=1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dlogfld.dismiss();
            }
        });


        int cntab = swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_a);
        int cs=swin.getResources().getColor(com.pelsazo.hyquick.R.color.text_0);
        if(2==actflag){
            con_dia_costdetailact.act1.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act1.setTextColor(cs);
            con_dia_costdetailact.act1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.edit.go(swin,"_id="+_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dlogfld.dismiss();
                }
            });
        }

        if(0!=actflag){
            con_dia_costdetailact.act2.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act2.setTextColor(cs);
            con_dia_costdetailact.act2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // act2 and act3 run the same steps: add dat to the parent "mainid" record
                        // as a "cost_act" value, refresh that record with ReflushData, then post
                        // "initdata" so the page reloads.
                        DsClass.getInst().addUaValue(mainid,"cost_act",dat);
                        DsClass.getInst().ReflushData(mainid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("initdata",pn));
                    dlogfld.dismiss();
                }
            });
        }

        if(1!=actflag){
            con_dia_costdetailact.act3.setTextColor(cntab);
        }else{
            con_dia_costdetailact.act3.setTextColor(cs);
            con_dia_costdetailact.act3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DsClass.getInst().addUaValue(mainid,"cost_act",dat);
                        DsClass.getInst().ReflushData(mainid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent("initdata",pn));
                    dlogfld.dismiss();
                }
            });
        }
    }


    public JSONObject dia_edit_shuzizhuangtai() throws JSONException{
        JSONObject json=new JSONObject();
        json.put("name","标签显示[数字状态]");
        return json;
    }
	/**
	 * Expands a field's option spec into "code:label" entries joined by ";". Text that is empty or
	 * already contains ";" is returned unchanged, "#" and "*" marks included. Any other text is
	 * treated as a list name and replaced by p.nlt.nlt[name] when that exists. Entries containing
	 * "#" are then dropped and every "*" removed: name "x" stored as "1:A;*2:B;3#:C" returns
	 * "1:A;2:B". An unknown name comes back as itself.
	 */
	private String initFsv(String fsv) throws Exception {
	    if(fsv.length() == 0 || fsv.indexOf(";") != -1)
	        return fsv;
	    JSONObject json = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
        if( !json.isNull(fsv) ) {
	        fsv = json.getString(fsv);
        }
		String[] arrfsv=fsv.split(";");
		fsv = "";
		for(String sfsv : arrfsv) {
            if(sfsv.indexOf("#") == -1) {
                if( ! "".equals(fsv) ) fsv+=";";
                fsv += sfsv.replace("*","");

            }
        }
		return fsv;
    }
    /**
     * Single-choice editor for a coded field of record dat["_id"], given as "table|id". Title and
     * options come from p.db.dt_<table>.fs.<field>; the options are the "code:label" entries of
     * its fsv after initFsv, plus a trailing choice that clears the field. A pick writes the code
     * with SetFieldVal, runs the onedit hooks and redraws the page.
     */
    public void func_dia_edit_shuzizhuangtai(Activity swin, AlertDialog.Builder dlog,final JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        // The table name is the part of "_id" before "|", so "contract|8" reads
        // p,db,dt_contract,fs,<field>,cn.
        dlog.setTitle(ds.SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));
        String fsv = initFsv(DsClass.getInst().SafeGetJsonString(
                "p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv")).replace("*","");
        if(dat.getString("_id").split("\\|")[0].equals("contract")&&dat.getString("field").equals("type")){
            // For contract.type, the import entry coded "-1" is removed from the choices by exact
            // text match, label included.
            fsv = fsv.replace("-1:外部通用导入;", "");
        }
        // initFsv leaves literal lists with their "#" entries, so the loop below skips those
        // itself; the replace above has already removed "*".
        final String[] str = fsv.split(";");
        JSONArray array = new JSONArray();
        final JSONObject arr_key = new JSONObject();
        // arr_key is keyed by the entry's position in the displayed list, and its value is the
        // part before ":". An entry without ":" gets an empty label. A label "a|b" shows only "a".
        for(int i=0;i<str.length;i++){
            if(str[i].indexOf("#") == -1) {
                String[] strs = str[i].split(":");
                String val = "";
                if(strs.length > 1) val = strs[1];
                if(val.indexOf("|") !=-1) array.put(val.split("\\|")[0]);
                else   array.put(val);
                arr_key.put(String.valueOf(array.length() - 1), strs[0]);
            }
        }
        // The extra last choice is meant to clear the field. Its index has no arr_key entry, so
        // picking it writes an empty string.
        array.put("空");
        String[] value = new String[array.length()];
        for(int i=0;i<array.length();i++){
            value[i] = array.getString(i);
        }
        // Preselects the row whose code equals the record's current "_u" value, and the last match
        // wins. When the record or the field is missing, the exception is printed and no row is
        // checked.
        int check = -1;
        try {
            for (int i=0;i<value.length;i++) {
                if(arr_key.has(String.valueOf(i))){
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field")).equals(arr_key.optString(String.valueOf(i)))){
                        check = i;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        final Activity swin1 = swin;
        dlog.setSingleChoiceItems(value, check, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String str0 = "";
                    for (int i = 0; i < str.length; i++) {
                        String[] strs = str[i].split(":");
                        if (strs[0].equals(arr_key.optString(String.valueOf(which)))) {
                            str0 = strs[0];
                        }
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), str0);
                        // A failed project also shows the failure reason in its edit layout
                        String e1=dat.optString("_id").indexOf("project")!=-1 && dat.getString("field").equals("status")&& str0.equals("-1")?"基本信息:subject,who,date,content,status,reason_failure,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"+DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field"):"基本信息:subject,who,date,content,status,cu_id,pnote,phase,type,leader,expdate,exprev,probability,sal_type;"+DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_project").optJSONObject("def").optString("ext_field");
                        // This writes into the shared dt_project.def.edit config, not into the
                        // record. It is written only for project status picks, and a status other
                        // than "-1" resets e1 to the layout without reason_failure.
                        if(dat.optString("_id").indexOf("project")!=-1 && dat.getString("field").equals("status"))
                        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_project").getJSONObject("def").getJSONObject("edit").put("e1", e1);


                    // Called after SetFieldVal because callonEdit compares the new "_u" value with
                    // the stored "_d" value to decide which hooks to fire.
                    DiaLogView.this.callonEdit(dat);
                    update_initview(swin1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dlog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dlog.show();

    }

    /**
     * Same picker as func_dia_edit_shuzizhuangtai, but without the clearing choice, the contract
     * special case or the project layout change.
     */
    public void func_dia_edit_xuanzezhuangtai(Activity swin, AlertDialog.Builder dlog,final JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        dlog.setTitle(ds.SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));
        final String[] str = initFsv(DsClass.getInst().SafeGetJsonString(
                "p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv")).replace("*","").split(";");

        JSONArray array = new JSONArray();
        final JSONObject arr_key = new JSONObject();

        for(int i=0;i<str.length;i++){
            if(str[i].indexOf("#") == -1) {
                String[] strs = str[i].split(":");
                String val = "";
                if(strs.length > 1) val = strs[1];
                if(val.indexOf("|") !=-1) array.put(val.split("\\|")[0]);
                else   array.put(val);
                arr_key.put(String.valueOf(array.length() - 1), strs[0]);
            }
        }
        String[] value = new String[array.length()];
        for(int i=0;i<array.length();i++){
            value[i] = array.getString(i);
        }
        int check = -1;
        try {
            for (int i=0;i<value.length;i++) {
                if(arr_key.has(String.valueOf(i))){
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field")).equals(arr_key.optString(String.valueOf(i)))){
                        check = i;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        final Activity swin1 = swin;
        dlog.setSingleChoiceItems(value, check, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String str0 = "";
                    for (int i = 0; i < str.length; i++) {
                        String[] strs = str[i].split(":");
                        if (strs[0].equals(arr_key.optString(String.valueOf(which)))) {
                            str0 = strs[0];
                        }
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), str0);
                    DiaLogView.this.callonEdit(dat);
                    update_initview(swin1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dlog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dlog.show();

    }

    /**
     * Runs the table's onedit hooks for fields that changed. "onedit" under
     * p.db.dt_<table>.def.edit is a comma list of field names. A field fires
     * FsClass.callOnEditFunc when its edited "_u" value is non-empty and differs from the stored
     * "_d" value. With onedit "a,b", _d.b "1" and _u.b "2", only b fires. A field cleared to ""
     * never fires.
     */
    private void callonEdit(JSONObject dat) throws Exception {
        DsClass ds = DsClass.getInst();
        String onedit = ds.SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",def,edit,onedit");
        if(onedit.length()>0){
            String[] strs = onedit.split(",");
            for(String str:strs){
                JSONObject ds1 = DsClass.getInst().SafeGetJson("ds,"+dat.getString("_id")+",_d");
                JSONObject ds2 = DsClass.getInst().SafeGetJson("ds,"+dat.getString("_id")+",_u");
                if(ds2.optString(str).length()>0&&!ds1.optString(str).equals(ds2.optString(str))){
                    FsClass.callOnEditFunc(dat.getString("_id"),str);
                }
            }
        }
    }



    public JSONObject dia_edit_xuanzecangku()throws JSONException{
        JSONObject ret = new JSONObject();
        ret.put("name","标签显示[数字状态]");
        return ret;
    }
    /**
     * Warehouse picker backed by p.kv.libname, an object keyed by warehouse code whose values
     * carry a "name". The chosen code is written to the field, and if the record has a "loading"
     * field it is set to "1" as well, before the page redraws.
     */
    public void func_dia_edit_xuanzecangku(final Activity swin, AlertDialog.Builder builder, final JSONObject dat)throws Exception{

        final DsClass inst = DsClass.getInst();
        String[] vls = dat.getString("_id").split("\\|");
        String cn = inst.SafeGetJsonString("p,db,dt_"+vls[0]+",fs,"+dat.getString("field")+",cn");
        builder.setTitle(cn);
        JSONObject kv = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv");
        JSONObject kv_libname = kv.getJSONObject("libname");
        JSONArray kv_libname_keys = new JSONArray();
        // Keys are copied out first because removing entries while iterating keys() would disturb
        // the iterator.
        for (Iterator<String> it = kv_libname.keys(); it.hasNext(); ) {
            String key = it.next();
            kv_libname_keys.put(key);
        }
        // drop entries that are not objects or have an empty name
        for(int i = 0;i<kv_libname_keys.length();i++){
            String currkey = kv_libname_keys.getString(i);
            // getJSONObject returns the stored object, so this cleanup removes the entries from
            // the shared kv data itself, not from a copy.
            if(kv_libname.optJSONObject(currkey)==null){
                kv_libname.remove(currkey);
            }else{
                if("".equals(kv_libname.optJSONObject(currkey).optString("name"))){
                    kv_libname.remove(currkey);
                }
            }
        }

        String[] names = new String[kv_libname.length()];
        final String[] keys = new String[kv_libname.length()];
        int i=0;
        int checkedItem = -1;
        Iterator<String> it = kv_libname.keys();
        while (it.hasNext()){
            String key = it.next();
            names[i] = kv_libname.optJSONObject(key).optString("name");
            keys[i] = key;
            // Read on every pass. If the record or the field is missing, getString throws out of
            // the method before the dialog is built.
            String currcangku = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").getString(dat.getString("field"));
            if(currcangku.equals(key)){
                checkedItem = i;
            }
            i++;
        }
        builder.setSingleChoiceItems(names, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            DsClass.getInst().SetFieldVal(dat.getString("_id"),dat.getString("field"),keys[which]);
                            if(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_u").has("loading")){
                                DsClass.getInst().SetFieldVal(dat.getString("_id"),"loading","1");
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        update_initview(swin);
                        dialog.dismiss();
                    }
                }
        );
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dv, int wh) {
                dv.dismiss();
            }
        });
        builder.show();
    }

    public JSONObject dia_edit_duoxiangshuru()throws JSONException{
        JSONObject ret = new JSONObject();
        ret.put("name","标签显示[多项输入]");
        return ret;
    }
    /**
     * Shows a two-column table for a multi-value field: a header row, then one row per fsv entry.
     * Each row holds the entry's label and an editable amount taken from the record's "_i" map
     * under the field, keyed by the entry's code, or "0" when that code has no amount.
     */
    public void func_dia_edit_duoxiangshuru(final Activity swin, AlertDialog.Builder builder, final JSONObject dat)throws Exception{


        String cn = DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn");
        builder.setTitle(cn);

        Obj0tableBinding Obj0tabledb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0table","layout")));//obj_0table
        builder.setView(Obj0tabledb.getRoot());
        Obj0tabledb.table1.removeAllViews();
        AlertDialog alertDialog;
        alertDialog =builder.show();

        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //clears alt_focus so the edit fields can show the keyboard

        JSONObject valuedb;
        // If "_i" has the field but its value is not a JSON object, optJSONObject returns null and
        // the valuedb.has call below throws.
        JSONObject fsvdb = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.optString("_id")).getJSONObject("_i");
        if(fsvdb.has(dat.getString("field"))){
            valuedb = fsvdb.optJSONObject(dat.getString("field")) ;
        }else{
            valuedb = new JSONObject();
        }
        Obj0tablerowBinding headerdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0tablerow","layout")));//obj_0tablerow

        Obj0tabledb.table1.addView(headerdb.getRoot());
        headerdb.row.setBackgroundResource(R.color.fg2);
        JSONArray headerarr = new JSONArray().put("策略分类").put("金额");
        for(int i = 0;i < headerarr.length();i++){
            Obj0baseTextBinding itemdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_text","layout")));//obj_0base_text
            headerdb.row.addView(itemdb.getRoot());
            ViewGroup.LayoutParams params = itemdb.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params).weight = 1;
            itemdb.text.setLayoutParams(params);
            itemdb.text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            itemdb.text.setText(headerarr.optString(i));
            itemdb.text.setTextSize(BindObjView.getInst().dp2sp(swin,12));
            itemdb.text.setTextColor(swin.getResources().getColor(R.color.text_0));
        }

        String currfsv = initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",fsv"));

        String[] rowfsvs = currfsv.split(";");
        for(String currstr:rowfsvs){
            // Both "*" and "#" are stripped from each entry. An entry with no ":" makes currdb[1]
            // throw ArrayIndexOutOfBoundsException.
            String[] currdb = currstr.replace("*","").replace("#","").split(":");
            JSONArray currrow = new JSONArray().put(currdb[1]);
            if(valuedb.has(currdb[0])){
                currrow.put(valuedb.optString(currdb[0]));
            }else{
                currrow.put("0");
            }
            Obj0tablerowBinding rowdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0tablerow","layout")));//obj_0tablerow

            Obj0tabledb.table1.addView(rowdb.getRoot());
            rowdb.row.setBackgroundResource(R.color.fg3);
            Obj0baseTextBinding itemdb = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_text","layout")));//obj_0base_text
            rowdb.row.addView(itemdb.getRoot());
            ViewGroup.LayoutParams params = itemdb.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params).weight = 1;
            itemdb.text.setLayoutParams(params);
            itemdb.text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            itemdb.text.setText(currrow.optString(0));
            itemdb.text.setTextSize(BindObjView.getInst().dp2sp(swin,12));
            itemdb.text.setTextColor(swin.getResources().getColor(R.color.text_0));
            itemdb.text.setBackgroundResource(R.color.white);

            // Labels are capped at 5 ems on one line and cut with an ellipsis, so long names do
            // not squeeze the amount column.
            itemdb.text.setMaxEms(5);
            itemdb.text.setSingleLine();
            itemdb.text.setEllipsize(TextUtils.TruncateAt.END);

            Obj0baseEditBinding itemdb2 = DataBindingUtil.bind(df.createView(swin ,BaseUtil.getResId(swin,"obj_0base_edit","layout")));//obj_0base_edit
            rowdb.row.addView(itemdb2.getRoot());
            ViewGroup.LayoutParams params2 = itemdb2.text.getLayoutParams();
            ((LinearLayout.LayoutParams)params2).weight = 1;
            itemdb2.text.setLayoutParams(params2);
            itemdb2.text.setText(currrow.optString(1));
            itemdb2.text.setBackgroundResource(R.color.white);

        }
    }

    public JSONObject dia_edit_riqishuru() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_items]");
        return ret;
    }

    /**
     * Date field editor: the picker opens on today, and the chosen date is stored as year,
     * two-digit month and two-digit day joined by "-". The builder is not used, since
     * DatePickerDialog is a dialog of its own.
     */
    public void func_dia_edit_riqishuru(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, hence month + 1: month 0 and day 5 format as
                // "-01-05" after the year.
                String result = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), result);
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        try {
            datePickerDialog.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    public JSONObject dia_edit_shijian() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_items]");
        return ret;
    }

    public void func_dia_edit_shijian(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        final Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(swin, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The hour is written unpadded and the minute padded to two digits, so hour 9 and
                // minute 5 give "9:05". hourOfDay is 0 to 23 whether or not the picker shows
                // 24-hour time.
                String result = "" + hourOfDay + ":" + (minute < 10 ? "0" + minute : minute);
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), result);
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(swin));
        try {
            timePickerDialog.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getString("_id").split("\\|")[0]+",fs,"+dat.getString("field")+",cn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        timePickerDialog.show();
    }

    public JSONObject dia_edit_shoujihao() throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("name", "标签显示[dia_shoujihao]");
        return ret;
    }

    /**
     * The whole editor lives in EditContact, which gets the activity and dat.
     */
    public void func_dia_edit_shoujihao(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        new EditContact(swin, dat);
    }

    /**
     * Node-advance editor showing the node name, icon and a date. Both buttons write the record's
     * "push" field as "pushdate_<key>:<date>:<flag>", with flag 1 for confirm and 0 for clear. Key
     * 3 and a date D confirmed give "pushdate_3:D:1".
     */
    public void func_dia_toc_push(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final DiaTocPushBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_push", "layout")));
        builder.setView(dia_v.getRoot());
        builder.setTitle("节点推进");
        dia_v.name.setText(dat.optString("name"));
        // Only a value that reads as "null", JSON null included, falls back to today; a missing
        // "date" key leaves the field empty.
        if (!dat.optString("date").equals("null")) {
            dia_v.date.setText(dat.optString("date"));
        } else {
            Date myDate = new Date();
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String result = mSimpleDateFormat.format(myDate);
            dia_v.date.setText(result);
        }

        String b = dat.optString("icon");

        // dat["icon"] names a string resource holding the icon glyph. A name with no resource
        // gives id 0, and getString(0) then throws Resources.NotFoundException.
        dia_v.icon.setText(swin.getResources().getString(BaseUtil.getResId(swin, b, "string")));

        dia_v.dateimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(swin, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String result = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        try {
                            dia_v.date.setText(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Every record change made by the toc dialogs here is bracketed by UpdateData
                    // before the write and UpdateCore after it; initdata then reloads the page.
                    DsClass.getInst().UpdateData(dat.optString("_id"));

                    String newpush = "pushdate_" + dat.opt("key") + ":" + dia_v.date.getText() + ":1";
                    DsClass.getInst().SetFieldVal(dat.optString("_id"), "push", newpush);
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }

        });
        builder.setNegativeButton("清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));

                    String newpush = "pushdate_" + dat.opt("key") + ":" + dia_v.date.getText() + ":0";
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "push", newpush);
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Three-way value picker. The row matching the current "value" ("1", "2" or "3") is drawn
     * black, with its checked icon when that mipmap exists. Tapping a row writes its number to
     * "value" and reloads.
     */
    public void func_dia_toc_value(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {

        final DiaTocValueBinding valuedia = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_value", "layout")));
        builder.setView(valuedia.getRoot());
        final AlertDialog dialog = builder.show();

        String b = dat.optString("value");
        if (b.equals("3")) {
            valuedia.tocValueName3.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_yjz_check", "mipmap");
            if (buId != 0) {
                valuedia.tocValueIcon3.setImageResource(buId);
            }
        } else if (b.equals("2")) {
            valuedia.tocValueName2.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_wjz_check", "mipmap");
            if (buId != 0) {
                valuedia.tocValueIcon2.setImageResource(buId);
            }
        } else if (b.equals("1")) {
            valuedia.tocValueName1.setTextColor(Color.BLACK);
            int buId = BaseUtil.getResId(swin, "dx_ic_bqd_check", "mipmap");
            if (buId != 0) {
                valuedia.tocValueIcon1.setImageResource(buId);
            }
        }

        valuedia.tocValue3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "3");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        valuedia.tocValue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        valuedia.tocValue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "value", "1");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as func_dia_toc_value, but for the "level" field, with the current level drawn red.
     */
    public void func_dia_toc_level(final Activity swin, AlertDialog.Builder builder, final JSONObject dat) throws Exception {
        final DiaTocLevelBinding leveldia = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_level", "layout")));
        builder.setView(leveldia.getRoot());
        final AlertDialog dialog = builder.show();

        String b = dat.optString("level");
        if (b.equals("3")) {
            leveldia.tocLevelName3.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_dd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon3.setImageResource(buId);
            }
        } else if (b.equals("2")) {
            leveldia.tocLevelName2.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_zcd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon2.setImageResource(buId);
            }
        } else if (b.equals("1")) {
            leveldia.tocLevelName1.setTextColor(Color.RED);
            int buId = BaseUtil.getResId(swin, "dj_ic_xd_check", "mipmap");
            if (buId != 0) {
                leveldia.tocLevelIcon1.setImageResource(buId);
            }
        }

        leveldia.tocLevel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "3");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        leveldia.tocLevel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        leveldia.tocLevel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "level", "1");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }


//Dialog视图
//自定义Dialog-可以将设置好Dialog以参数化的形式传入，经过Dialog显示，Dialog点击后经过类型判定和其它处理，再改变数据源数据


    //目录-册释义

    public void func_dia_toc_volume(final Activity swin, AlertDialog.Builder dia,
                                     final JSONObject dat) throws Exception {

        // Volume editor for a toc node. It shows amt_k, amt_w, unit and qty from dat. The only
        // button is the negative one, labelled save, which writes the three inputs back as
        // exp_amt_k, exp_amt_w and exp_qty.
        final DiaTocVolumeBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_toc_volume", "layout")));

        dia.setView(dia_v.getRoot());
        dia.setNegativeButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_amt_k", dia_v.amtK.getText().toString());

                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_amt_w", dia_v.amtW.getText().toString());
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_qty", dia_v.qty.getText().toString());


                    // exp_date_type comes from DsClass's temporary store rather than from this
                    // layout. It is written only when set, then deleted, so it is applied once.
                    if (!DsClass.getInst().getStrTemp("exp_date_type").equals("")) {
                        DsClass.getInst().SetFieldVal(dat.getString("_id"), "exp_date_type", DsClass.getInst().getStrTemp("exp_date_type"));
                        DsClass.getInst().delTemp("exp_date_type");
                    }


                    DsClass.getInst().UpdateCore(dat.optString("_id"));
                    update_initdata(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();

            }
        });


        dia.show();


        // When unit_flag is "0", the quantity row is hidden. Any other value, including a missing
        // flag, shows the row. All four inputs are filled from dat in either case.
        if (dat.optString("unit_flag").equals("0")) {

            dia_v.qty.setVisibility(View.GONE);
            dia_v.qtyLabel.setVisibility(View.GONE);


        } else {

            dia_v.qty.setVisibility(View.VISIBLE);
            dia_v.qtyLabel.setVisibility(View.VISIBLE);
        }
        dia_v.amtK.setText(dat.optString("amt_k"));
        dia_v.amtW.setText(dat.optString("amt_w"));
        dia_v.unit.setText(dat.optString("unit"));
        dia_v.qty.setText(dat.optString("qty"));
    }

    //目录-失败
    public void func_dia_toc_fail(final Activity swin, AlertDialog.Builder dia,
                                   final JSONObject dat) throws Exception {


        // Confirmation that sets the record's "status" to "2"; the negative button leaves it
        // unchanged.
        dia.setTitle("请确认");
        dia.setMessage("改为失败状态");
        dia.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {

                    DsClass.getInst().UpdateData(dat.optString("_id"));
                    DsClass.getInst().SetFieldVal(dat.optString("_id"), "status", "2");
                    DsClass.getInst().UpdateCore(dat.optString("_id"));

                    update_initdata(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();

            }
        });

        dia.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dia.show();

    }

    //选部门
    public JSONObject dia_edit_xuanbumen() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[选部门]");


        return op;
    }

    //选部门
    public void func_dia_edit_xuanbumen(final Activity swin, final android.support.v7.app.AlertDialog.Builder builder,
                                         final JSONObject dat) throws Exception {

        // Department picker. The list is the "fl" text of the sv_dept entry under m.user_manage,
        // read as "<prefix>:<key1>,<key2>,...". Each key is a record key whose "_d.name" gives the
        // row label. The value written is the part of the key after "|".
        builder.setTitle("选部门");

        String dept_fsv = DsClass.getInst().d.getJSONObject("m").getJSONObject("user_manage").getJSONObject("").getJSONObject("sv_dept").getString("fl");


        // Text without ":" makes [1] throw, and the method fails before showing anything.
        String[] parts = dept_fsv.split(":")[1].split(",");

        final JSONObject depts = new JSONObject();
        String[] items = new String[parts.length];


        for (int k = 0; k < parts.length; k++) {
            String ds_part = DsClass.getInst().SafeGetJsonString("ds," + parts[k] + ",_d,name");
            items[k] = ds_part;
            // Names are the keys of depts, so two departments with the same name collapse into the
            // later one's key.
            depts.put(ds_part, parts[k]);
        }


        int select_id = -1;
        try {

            for (int k = 0; k < items.length; k++) {

                // Preselects the department whose id equals the record's "_u.dept_id". A key
                // without "|" throws here, and the catch ends the search with whatever was found
                // so far.
                if (depts.getString(items[k]).split("\\|")[1]
                        .equals(DsClass.getInst().SafeGetJsonString("ds," + dat.optString("_id") + ",_u,dept_id")
                        )
                ) {

                    select_id = k;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        builder.setSingleChoiceItems(items, select_id, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    // Key "t|12" writes "12" to the field.
                    String val = depts.getString(items[i]).split("\\|")[1];
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), val);
                    update_initview(swin);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                dialogInterface.dismiss();

            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });


        builder.show();
    }

    //选图标
    public JSONObject dia_edit_xuanicon() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[选图标]");


        return op;
    }


    /**
     * Adds one icon button to the wrapping layout. The glyph is a string resource named by
     * txt_icon, drawn in the ionicons font, or in the iconfont font when the field's fsv is "1".
     * Tapping stores txt_icon itself, kept in the tag, as the field value and closes the dialog
     * passed in.
     */
    private void autoNewLineLayoutAddView(final Activity swin, final AutoNewLineLayout anl, final String txt_icon,
                                           final JSONObject dat, final AlertDialog dialog) {

        final LayoutInflater inflater = LayoutInflater.from(swin);
        final IconfontItemBinding v = DataBindingUtil.bind(inflater.inflate(R.layout.iconfont_item, null));

        Typeface iconfont = ResourcesCompat.getFont(swin, R.font.ionicons);


        String sfn = null;
        try {
            // Looked up again for every icon. On error the trace is printed and sfn stays null,
            // which keeps the ionicons font.
            sfn = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("1".equals(sfn)) {

            iconfont = ResourcesCompat.getFont(swin, R.font.iconfont);
        }




        v.icon.setTypeface(iconfont);
        v.icon.setText(swin.getResources().getString(BaseUtil.getResId(swin, txt_icon, "string")));
        v.icon.setTag(txt_icon);
        v.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), v.icon.getTag().toString());
                    update_initview(swin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        anl.addView(v.getRoot());
    }


    //选图标
    public void func_dia_edit_xuanicon(final Activity swin, final AlertDialog.Builder dia,
                                        final JSONObject dat) throws Exception {


        final DiaEditXuaniconBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_xuanicon", "layout")));


        String[] iconTexts2 = new String[]{"android_call", "android_time", "android_pin", "android_compass", "android_walk", "android_car", "android_subway",
                "android_boat", "android_plane", "android_restaurant",
                "android_bar", "android_cart", "android_film", "android_mail", "android_drafts", "android_print", "android_globe",
                "android_chat", "android_textsms", "android_happy",
                "android_contacts", "android_microphone", "android_laptop", "android_phone_portrait",
                "information_circled", "help_buoy", "alert_circled", "shuffle", "home",
                "flag", "gear_b", "wrench", "edit", "trash_a", "clipboard", "scissors", "funnel", "email", "email_unread",
                "archive", "reply_all", "link", "briefcase", "medkit", "calendar", "clock", "pinpoint", "pin", "lock_combination",
                "locked", "unlocked", "key", "stats_bars", "pie_graph", "chatbubble_working", "chatboxes",
                "person_stalker", "man", "spoon", "soup_can_outline",
                "beer", "wineglass", "coffee", "icecream", "pizza", "mouse", "battery_half", "battery_charging",
                "image", "images", "aperture", "easel", "paintbrush",
                "monitor", "printer", "bag", "card", "cash", "thumbsup", "bowtie", "tshirt_outline", "trophy", "podium",
                "ribbon_b", "magnet", "beaker", "erlenmeyer_flask", "earth",
                "cube", "leaf", "waterdrop",

        };

        String    fsv= DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");
        // fsv "1" swaps in the other set of resource names, matching the font switch in
        // autoNewLineLayoutAddView.
        if ("1".equals(fsv)) {
            String[] iconTexts = new String[]{"xiabushiwu1", "xiabushiwu2", "xiabushiwu3", "xiabushiwu4", "xiabushiwu5", "xiabushiwu6", "xiabushiwu7",
                    "xiabushiwu8", "xiabushiwu9", "xiabushiwu10",
                    "xiabushiwu11", "xiabushiwu12", "xiabushiwu13", "xiabushiwu14", "xiabushiwu15", "xiabushiwu16", "xiabushiwu17", "xiabushiwu18",
                    "xiabushiwu19", "xiabushiwu20",

                    "xiabushiwumoren"



            };
            iconTexts2 = iconTexts;
        }


        dia.setTitle("选图标");

        dia.setView(dia_v.getRoot());


        dia.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Shown before the icons are added, so each icon's listener can hold the dialog it has to
        // close.
        android.support.v7.app.AlertDialog dialog = dia.show();

        for (int i = 0; i < iconTexts2.length; i++) {

            autoNewLineLayoutAddView(swin, dia_v.anl, iconTexts2[i], dat, dialog);
        }


    }


    //选助理
    public JSONObject dia_edit_zhuli() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[助理]");


        return op;
    }

    //选助理
    public void func_dia_edit_zhuli(final Activity swin, AlertDialog.Builder builder,
                                     final JSONObject dat) throws Exception {
        // Assistant multi-select. Candidates are the user ids in the record's "_d.subordinate"
        // JSON array, minus users whose "part" equals this record's "_u.super". A row starts
        // checked when the user's name appears in the field's current "_v" text. OK writes the
        // checked users' "part" values joined with commas.
        builder.setTitle("助理");
        //当前部门

        String dept_id = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_d,subordinate");

        // An empty or "[]" subordinate list shows only a prompt and the cancel button.
        if ((!dept_id.equals("[]")) && (!dept_id.equals(""))) {

            String obj_id_in_dept = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_u,super");

            final JSONObject users = new JSONObject();
            JSONArray ret = new JSONArray();
            JSONArray dept_subs = new JSONArray(dept_id);


            JSONArray user_id_in_dept = new JSONArray();

            for (int i = 0; i < dept_subs.length(); i++) {
                String part_in_dept = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.optString(i) + ",_d,part");
                if (!obj_id_in_dept.equals(part_in_dept)) {
                    user_id_in_dept.put(dept_subs.getString(i));
                }


            }


            //数据源
            String[] item = new String[user_id_in_dept.length()];
            boolean[] flags = new boolean[user_id_in_dept.length()];

            for (int i = 0; i < user_id_in_dept.length(); i++) {
                obj_id_in_dept.equals(DsClass.getInst().SafeGetJsonString("ds,sv_user|"
                                + user_id_in_dept.optString(i) + ",_d,part"
                        ));

                item[i] = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,name");

                flags[i] = false;

                // users maps display name to part, so a checked row's name is enough to get its
                // value back; users with the same name share one entry.
                users.put(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i)
                        + ",_d,name"), DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i)
                        + ",_d,part"));

                // ret has one slot per row: null when unchecked, the user's part when checked.
                // This lets rows be toggled in any order.
                ret.put(i, null);

                // indexOf is a substring test, so a user named "ab" starts checked when the field
                // text contains "abc".
                if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                        .indexOf(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,name")) != -1) {

                    flags[i] = true;
                    ret.put(i, DsClass.getInst().SafeGetJsonString("ds,sv_user|" + user_id_in_dept.getString(i) + ",_d,part"));
                }

            }


            builder.setMultiChoiceItems(item, flags, new DialogInterface.OnMultiChoiceClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                    try {
                        if (b) {
                            //选中
                            ret.put(i, users.getString(item[i]));
                        } else {
                            ret.put(i, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    try {

                        // Compacts ret by removing null slots, stepping k back after each removal
                        // because the next element has moved into slot k. JSONArray.remove needs
                        // API 19, hence the KITKAT annotation. [null,"p2",null,"p5"] becomes
                        // ["p2","p5"] and is written as "p2,p5,", with a trailing comma; nothing
                        // checked writes "".
                        for (int k = 0; k < ret.length(); k++) {
                            if (ret.isNull(k)) {
                                ret.remove(k);
                                k--;
                            }
                        }


                        String usernames = "";
                        for (int j = 0; j < ret.length(); j++) {
                            usernames += ret.getString(j) + ",";
                        }
                        DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), usernames);
                        update_initview(swin);


                        dialogInterface.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        } else {

            builder.setMessage("请先为本部门新建用户");
        }


        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }


    //选主管
    public JSONObject dia_edit_zhuguan() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[主管]");


        return op;
    }

    //选主管
    public void func_dia_edit_zhuguan(final Activity swin, AlertDialog.Builder builder,
                                       final JSONObject dat) throws Exception {



        // Manager picker: a single choice among all users in the record's "_d.subordinate" array,
        // writing the chosen user's "part" to the field. An empty subordinate text and an empty
        // array both show only a prompt.
        builder.setTitle("主管");

        //当前部门
        String dept_id = DsClass.getInst().SafeGetJsonString("ds," + dat.getString("_id") + ",_d,subordinate");

        if (dept_id.length() > 0) {


            final JSONObject users = new JSONObject();

            JSONArray dept_subs = new JSONArray(dept_id);

            if (dept_subs.length() > 0) {
                //数据源
                String[] item = new String[dept_subs.length()];


                int select_id = -1;

                for (int i = 0; i < dept_subs.length(); i++) {

                    item[i] = DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name");

                    users.put(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name"), DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,part"));

                    // Same substring match on the field's "_v" text as in func_dia_edit_zhuli; the
                    // last matching row is preselected.
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                            .indexOf(DsClass.getInst().SafeGetJsonString("ds,sv_user|" + dept_subs.getString(i) + ",_d,name")) != -1) {

                        select_id = i;
                    }

                }


                builder.setSingleChoiceItems(item, select_id, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        try {
                            DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), users.getString(item[i]));
                            update_initview(swin);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        dialogInterface.dismiss();

                    }
                });
            } else {


                builder.setMessage("请先为本部门新建用户");
            }


        } else {

            builder.setMessage("请先为本部门新建用户");
        }


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }


    //数字状态多选
    public JSONObject dia_edit_szztduoxuan() throws JSONException {

        JSONObject op = new JSONObject();
        op.put("name", "标签显示[数字状态多选]");
        return op;
    }

    //数字状态多选
    public void func_dia_edit_szztduoxuan(final Activity swin, AlertDialog.Builder builder,
                                           final JSONObject dat) throws Exception {


        // Multi-select over coded options. Options come from the field's fsv after initFsv, with
        // "*" removed and every "#" entry stripped. Rows show the label for codes like "A12" (one
        // capital letter, then digits) and the whole entry text otherwise. OK writes the checked
        // codes, separated and wrapped by commas.
        builder.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",cn"));


        String fsc = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getString("_id").split("\\|")[0] + ",fs," + dat.getString("field") + ",fsv");


        String fl = initFsv(fsc).replace("*", "");


        for (String ss : fl.split(";")) {
            if (ss.contains("#")) {
                // Removes the entry together with its ";" first, then any copy left without one,
                // which covers the last entry.
                fl = fl.replace(ss + ";", "").replace(ss, "");
            }
        }

        String[] option_data = {};


        String[] param = {};
        // Without any ":" there are no options and the dialog shows an empty list.
        if (fl.contains(":")) {

            option_data = fl.split(";");

            param = fl.split(";");

            for (int kk = 0; kk < option_data.length; kk++) {
                String[] pss = option_data[kk].split(":");
                // Only this code shape shows the label alone: "A1:Red" shows "Red", while
                // "10:Blue" shows "10:Blue".
                if (Pattern.matches("^[A-Z]{1}[0-9]+$", pss[0])) {
                    option_data[kk] = pss[1];
                }
            }

        }


        boolean[] falgs = new boolean[option_data.length];


        final JSONArray ret = new JSONArray();
        try {


            for (int i = 0; i < option_data.length; i++) {

                falgs[i] = false;

                ret.put(i, null);

                // A row starts checked when its shown text appears in the field's "_v" text. Any
                // lookup failure leaves the remaining rows unchecked.
                if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getString("_id")).getJSONObject("_v").getString(dat.getString("field"))
                        .indexOf(option_data[i]) != -1) {

                    falgs[i] = true;

                    // param keeps the raw entries, so the stored value is always the code before
                    // ":", whatever the row shows.
                    ret.put(i, param[i].split(":")[0]);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        final String[] items_bak = param;

        final String[] items = option_data;
        builder.setMultiChoiceItems(items, falgs, new DialogInterface.OnMultiChoiceClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                try {
                    if (b) {
                        ret.put(i, items_bak[i].split(":")[0]);
                    } else {
                        ret.put(i, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {

                    for (int k = 0; k < ret.length(); k++) {
                        if (ret.isNull(k)) {
                            ret.remove(k);
                            k--;
                        }
                    }


                    String usernames = "";


                    if (ret.length() > 0) {

                        // Checked codes ["A1","B2"] print as ["A1","B2"]; stripping brackets and
                        // quotes gives ",A1,B2,". An empty selection writes "".
                        usernames = "," + ret.toString().replace("[", "").replace("]", "").replace("\"", "") + ",";
                    }
                    DsClass.getInst().SetFieldVal(dat.getString("_id"), dat.getString("field"), usernames);
                    update_initview(swin);


                    dialogInterface.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }



	public JSONObject dia_edit_passwd() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","标签显示[dia_edit_passwd]");

		obj.put("title","输入密码 ");

		obj.put("message","输入密码");
		return obj;
	}

	/**
	 * Password prompt without a callback: OK only toasts the typed text.
	 */
	public void func_dia_edit_passwd(Activity swin, AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaEditPasswdBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_passwd", "layout")));
		ad.setView(dia_v.getRoot());

		ad.setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dia, int which) {
				Toast.makeText(swin,dia_v.edit.getText().toString(),Toast.LENGTH_LONG).show();
				dia.dismiss();
			}});
		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		ad.show();

	}

	/**
	 * Callback password prompt. Focus is requested on the field so typing can start at once. OK
	 * calls res with the text in "edit" and closes only if res does not throw; cancel closes
	 * without calling res.
	 */
	public void  func_dia_edit_passwd(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		DiaEditPasswdBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_edit_passwd", "layout")));
		ad.setView(dia_v.getRoot());

		dia_v.edit.setFocusable(true);
		dia_v.edit.setFocusableInTouchMode(true);
		dia_v.edit.requestFocus();

		ad.setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dia, int which) {
				try {
					//输入的文本以 "edit" 回传
					dat.put("edit", dia_v.edit.getText().toString());

					res.run(dat);

					dia.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});
		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		ad.show();

	}

	public JSONObject dia_twotextview() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","两行文本点击之后跳转到不同页面");

		obj.put("title","");

		obj.put("message","");
		return obj;
	}

	/**
	 * Three-row menu. Row 0 shares an invitation link fetched with apiDS.userinfo_invite(0). Rows
	 * 1 and 2 create a new sv_user record with preset defaults and open its edit page, as an
	 * ordinary user (isboss=0) or an administrator (isboss=1).
	 */
	public void func_dia_twotextview(Activity swin,AlertDialog.Builder ad, JSONObject datJson) throws Exception {
		String[] items = {"分发邀请（加入速客的URL）","新建普通用户（员工、助理、主管）","新建boss用户（老板、超级管理员）"};
		ad.setItems(items , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				switch (which) {
					case 0:
						//分发邀请链接
						apiDS.userinfo_invite(0).ok(new Function1<JSONObject, Unit>() {
							@Override
							public Unit invoke(JSONObject jo) {
								// url_exists 1 means a link already exists. The same builder is
								// then reused to ask whether to share that link or fetch a fresh
								// one with userinfo_invite(1). Otherwise the returned url is
								// shared straight away.
								if(jo.optInt("url_exists")==1){
									ad.setTitle("注意")
											.setMessage("上个分享链接仍然在有效期内，继续使用还是重新生成？重新生成会使上个分享链接立即失效");

									ad.setPositiveButton("继续用上个", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dia, int which) {
										ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
									} });
									ad.setNeutralButton("重新生成", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dia, int which) {
											apiDS.userinfo_invite(1).ok(new Function1<JSONObject, Unit>() {
												@Override
												public Unit invoke(JSONObject jo) {
													ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
													return null;
												}
											});
										} } );
									ad.show();
								}else{
									ShareUtil.ShareAction(swin, "邀请您加入：速客", "前所未见的销售打单app，快目标-快客户-快行动-快协作！", jo.optString("url"), null);
								}
								return null;
							}
						});
						break;
					case 1:
						try {
							// GetInsID creates the record key, and setFieldDefaultVal presets type
							// 1, usertype 2 and a head icon before the edit page opens with
							// issync=1.
							String sw_UserId = DsClass.getInst().GetInsID("sv_user");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"type", "1");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"usertype", "2");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"pic", BaseUtil.getHeadIcon(swin));
							PageManage.edit.go(swin, "_id=" + sw_UserId+"&isboss=0&issync=1");
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 2:
						//新建超级管理员帐号：isboss = 1
						try {
							// Same as the ordinary-user row but with type 0 and a fixed dept_id.
							String sw_UserId = DsClass.getInst().GetInsID("sv_user");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"type", "0");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"dept_id", "100000");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"usertype", "2");
							DsClass.getInst().setFieldDefaultVal(sw_UserId,"pic", BaseUtil.getHeadIcon(swin));
							PageManage.edit.go(swin, "_id=" + sw_UserId+"&isboss=1&issync=1");
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			}
			});
		ad.show();

	}

	/**
	 * Sample data for func_dia_build_dept: keys first to fourth, matching view ids in the layout.
	 * It takes parameters, so CallDemo cannot call it.
	 */
	public JSONObject dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		obj.put("first","第一行");

		obj.put("second","第二行");

		obj.put("third","第三行");

		obj.put("fourth","第四行");

		return obj;
	}

	/**
	 * Fills the four text views from the same-named keys of dat; optString leaves a view empty
	 * when its key is missing.
	 */
	public void func_dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaBuildDeptBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_build_dept", "layout")));
		ad.setView(dia_v.getRoot());
		String[] JsonArray = {"first", "second", "third", "fourth"};

		//json中的key与对应控件的ID相同
		dia_v.first.setText(dat.optString("first"));

		dia_v.second.setText(dat.optString("second"));

		dia_v.third.setText(dat.optString("third"));

		dia_v.fourth.setText(dat.optString("fourth"));

		ad.show();

	}

	/**
	 * Callback version: the third row closes the dialog, and the fourth calls res with dat
	 * unchanged and closes only if res succeeds. The dialog is shown before the listeners are set
	 * so they can reference it.
	 */
	public void  func_dia_build_dept(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		DiaBuildDeptBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_build_dept", "layout")));
		ad.setView(dia_v.getRoot());
		String[] JsonArray = {"first", "second", "third", "fourth"};
		AlertDialog dialog = ad.show();

		//json中的key与对应控件的ID相同
		dia_v.first.setText(dat.optString("first"));

		dia_v.second.setText(dat.optString("second"));

		dia_v.third.setText(dat.optString("third"));
		dia_v.third.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dia_v.fourth.setText(dat.optString("fourth"));
		dia_v.fourth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				try {
					res.run(dat);
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public JSONObject dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		return obj;
	}

	public void func_dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaSendMsmBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_send_msm", "layout")));
		ad.setView(dia_v.getRoot());

		ad.show();

	}

	/**
	 * Shows a user's login name and password and, on confirm, texts them to dat["tel"] through
	 * SmsManager. Both buttons call res with a new empty JSONObject, so the callback cannot tell
	 * sending from cancelling.
	 */
	public void  func_dia_send_msm(Activity swin,AlertDialog.Builder ad, JSONObject dat, @NotNull Func1<JSONObject> res) throws Exception {

		ad.setTitle("发送用户密码短信");
		ad.setMessage("用户名："+dat.optString("user")+"  密码："+dat.optString("passwd"));

		ad.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				try {
					res.run(new JSONObject());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ad.setPositiveButton("发送给"+dat.optString("tel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {

				SmsManager smsManager = SmsManager.getDefault();
				// divideMessage splits text longer than one SMS into parts. Each part is sent as
				// its own message with no sent or delivery intents, and SmsManager needs the
				// SEND_SMS permission.
				ArrayList<String> texts    = smsManager.divideMessage("【速客DemoSoft】用户:"+ dat.optString("user") +",公司:"+dat.optString("comp")+",密码:"+dat.optString("passwd")+",长按复制本条短信,进入速客App登录界面,自动登录.");
				for (int i1 = 0; i1 < texts.size(); i1++) {
					smsManager.sendTextMessage(dat.optString("tel"), null, texts.get(i1), null, null);
				}

				try {
					res.run(new JSONObject());
					dialogInterface.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ad.show();

	}

	public JSONObject dia_cusview_gendan(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		JSONObject obj=new JSONObject();
		return obj;
	}

	/**
	 * A single action: the ywtz view opens the edit page for the record key made by replacing
	 * "customer" with "sv_ywtz" in dat["_id"], so "customer|7" becomes "sv_ywtz|7".
	 */
	public void func_dia_cusview_gendan(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DiaCusviewGendanBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_cusview_gendan", "layout")));
		ad.setView(dia_v.getRoot());

		AlertDialog dialog = ad.show();

		dia_v.ywtz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					PageManage.edit.go(swin, "_id="+dat.optString("_id").replace("customer","sv_ywtz"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public JSONObject dia_edit_erjiguanlian() throws JSONException {
		JSONObject obj=new JSONObject();
		obj.put("name","标签显示[二级关联]");

		return obj;
	}

	/**
	 * Two-level link picker. The field's candidates are a JSON array stored as text in the
	 * record's "_i" map. The fsv text "x:<first>,<second>" names the key inside each candidate
	 * that supplies its label, so "x:p,c" labels rows by each candidate's "c". Picking writes the
	 * candidate's "id", then runs table-specific follow-ups, the onedit hooks and a redraw.
	 * Nothing is shown when "_i" has no value for the field.
	 */
	public void func_dia_edit_erjiguanlian(Activity swin,AlertDialog.Builder ad, JSONObject dat) throws Exception {

		DsClass da = DsClass.getInst();

		ad.setTitle(da.SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",fs," + dat.optString("field") + ",cn"));

		//查询一二级关系函数标签的映射
		String tempFsv = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",fs," + dat.optString("field") + ",fsv");

		//得到映射的父，子表名
		String[] tableArray = tempFsv.split(":")[1].split(",");

		// 主表的字段值,得到对应子表的id，跟子表与一二级关系的映射
		JSONObject jo_i = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_i");
		if (!jo_i.isNull(dat.optString("field"))) {
			final JSONArray arr = new JSONArray(jo_i.optString(dat.optString("field")));

			final String[] jsonArray = new String[arr.length()];

			for (int i = 0; i < arr.length(); i++) {
				jsonArray[i] = arr.optJSONObject(i).optString(tableArray[1]);
			}

			//查找当前值对应的选中项
			int index = -1;
			try {
				for (int i = 0; i < jsonArray.length; i++) {
					// Preselects the candidate whose label equals the field's current "_v" text.
					if (jsonArray[i].equals(DsClass.getInst().SafeGetJsonString("ds," + dat.optString("_id") + ",_v," + dat.optString("field")))) {
						index = i;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			ad.setSingleChoiceItems(jsonArray, index, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						String id = arr.optJSONObject(which).optString("id");
						DsClass.getInst().SetFieldVal(dat.optString("_id"), dat.optString("field"), id);
						// For a contract's op_id, a second, non-cancelable question follows:
						// confirm sets "_u.opid_change" to "1" and cancel removes it. It appears
						// while this picker is dismissed below.
						if (dat.optString("_id").startsWith("contract") && dat.optString("field").equals("op_id")) {
							new AlertDialog.Builder(swin).setTitle("提示").setCancelable(false).setMessage("是否在生成订单时,将对应的关联机会状态变成成功?").setPositiveButton("确定", (dialog1, which1) -> {
										try {
											DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_u").put("opid_change", "1");
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
							).setNegativeButton("取消", (dialog1, which1) -> {
								try {
									DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.optString("_id")).optJSONObject("_u").remove("opid_change");
								} catch (Exception e) {
									e.printStackTrace();
								}
								dialog1.dismiss();
							}).show();
						} else if (dat.optString("_id").split("\\|")[0].indexOf("revisit") != -1) {
							// Revisit records copy the chosen candidate's headship and mphone into
							// duties and tel, then ask funrevisitext for more values.
							DsClass.getInst().SetFieldVal(dat.optString("_id"), "duties", arr.optJSONObject(which).optString("headship"));
							DsClass.getInst().SetFieldVal(dat.optString("_id"), "tel", arr.optJSONObject(which).optString("mphone"));
							apiDS.funrevisitext(DsClass.getInst().getds_u(dat.optString("_id")).optString("cu_id"),
									DsClass.getInst().getds_u(dat.optString("_id")).optString("con_id")).ok(new Function1<JSONObject, Unit>() {
								@Override
								public Unit invoke(JSONObject jsonObject) {
									try {
										JSONArray jsonArray1 = jsonObject.names();
										for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
											// Only keys already present in the record's "_u" are
											// copied, so the response cannot add new fields.
											if(DsClass.getInst().getds_u(dat.optString("_id")).has(jsonArray1.optString(i1))){
												DsClass.getInst().SetFieldVal(dat.optString("_id"), jsonArray1.optString(i1), jsonObject.optString(jsonArray1.optString(i1)));//赋值
											}
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
									DiaLogView.update_initview(swin);
									return null;
								}
							});
						} else if (dat.optString("_id").split("\\|")[0].indexOf("bill") != -1) {
							// Bill records copy money_type and money_rate from the contract
							// fetched by the chosen id, then redraw.
							apiDS.funGetContractByID(id).ok(new Function1<JSONObject, Unit>() {
								public Unit invoke(JSONObject res) {
									try {
										DsClass.getInst().SetFieldVal(dat.optString("_id"), "money_type", res.optJSONObject("res").optString("money_type"));
										DsClass.getInst().SetFieldVal(dat.optString("_id"), "money_rate", res.optJSONObject("res").optString("money_rate"));
									} catch (Exception e) {
										e.printStackTrace();
									}
									DiaLogView.update_initview(swin);
									return null;
								}
							});
						}
						//onedit中列出的字段有变化时,触发编辑回调
						String onedit = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.optString("_id").split("\\|")[0] + ",def,edit,onedit");

						// The same onedit check as callonEdit, done inline. It runs right after
						// SetFieldVal, before the server replies above have arrived.
						if(onedit.length()>0)
						for (String str : onedit.split(",")) {
							JSONObject jo_d = DsClass.getInst().SafeGetJson("ds," + dat.optString("_id") + ",_d");
							JSONObject jo_u = DsClass.getInst().SafeGetJson("ds," + dat.optString("_id") + ",_u");
							//_u中有内容且与_d不同,即字段有变化
							if (jo_u.optString(str).length() > 0 && !jo_d.optString(str).equals(jo_u.optString(str))) {
								FsClass.callOnEditFunc(dat.optString("_id"), str);
							}
						}
						update_initview(swin);
					} catch (Exception e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});

			ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			ad.show();
		}
	}

/**
 * dialog通用函数相关函数
 */


    public void func_dia_change_pooltype(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        // Customer pool editor. Each state button's two-character tag gives "life" and then
        // "pool_type"; tapping one reports them with an empty "reason". Tapping a failure reason
        // reports life "1", pool_type "4" and the reason text as "fail_reason". Every report goes
        // through res and closes the dialog.
        final DiaChangePooltypeBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin,
                "dia_change_pooltype", "layout")));

        builder.setView(dia_v.getRoot());
        // Set up the buttons
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog dia = builder.show();

        dia_v.btnnlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                try {
                    // Closes the dialog, then opens the list editor for the failure reasons used
                    // below.
                    DsClass.getInst().gopage(swin, "nltlist", "nlt=客户池-失败原因");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // ds ends up as the record's stored "_d" values, used both for the highlight and for the
        // fail_reason check.
        final String id = dat.optString("_id");
        JSONObject ds = new JSONObject();
        ds = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id);
        ds = ds.optJSONObject("_d");

        String pt = ds.optString("pool_type");
        String eid = ds.optString("life");

        String[] als = new String[]{"11", "12", "15", "23", "33"};
        for (int k = 0; k < als.length; k++) {
            int rid = BaseUtil.getResId(swin, "btn" + als[k], "id");
            if (rid == 0) {
                continue;
            }
            View btn = dia_v.getRoot().findViewById(rid);
            // The current state is highlighted when life followed by pool_type equals the tag:
            // life "2" with pool_type "3" highlights btn23. Tags with no matching view id are
            // skipped.
            if (als[k].equals(eid + pt)) {
                switch (als[k]) {
                    case "11":
                        btn.setBackgroundResource(R.drawable.rectangle_yellow_pooltype_check);
                        break;
                    case "12":
                        btn.setBackgroundResource(R.drawable.rectangle_yellow_pooltype_check2);
                        break;
                    case "15":
                        btn.setBackgroundResource(R.drawable.rectangle_grey_pooltype_check);
                        break;
                    case "23":
                        btn.setBackgroundResource(R.drawable.rectangle_green_pooltype_check);
                        break;
                    case "33":
                        btn.setBackgroundResource(R.drawable.rectangle_green_pooltype_check);
                        break;
                }

            }
            btn.setTag(als[k]);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    try {
                        // Tag "23" reports life "2" and pool_type "3".
                        dat.put("life", tag.substring(0, 1));
                        dat.put("pool_type", tag.substring(1, 2));
                        dat.put("reason", "");
                        res.run(dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dia.dismiss();
                }
            });
        }

        dia_v.add.removeAllViews();
        // The reasons come from a named list through initFsv, which already drops "#" entries and
        // "*" marks; the checks below repeat that on the label part. An entry without ":" makes
        // fsns[1] throw after the dialog is shown.
        String fss = initFsv("客户池-失败原因");
        String[] fsa = fss.split(";");
        double len = fsa.length;
        JSONArray ria = new JSONArray();
        int nlen = 0;
        for (int i = 0; i < len; i++) {
            String fs = fsa[i];
            String[] fsns = fs.split(":");
            if (!fsns[1].startsWith("#")) {
                if (fsns[1].startsWith("*")) {
                    fsns[1] = fsns[1].substring(1);
                }
                ria.put(nlen, fsns[1]);
                nlen++;
            }
        }

        double cnt = ria.length();
        float f14 = BindObjView.getInst().dp2sp(swin, 12);
        int pd = BindObjView.getInst().dp2px(swin, 5);
        BindObjView.getInst().dp2px(swin, 8);
        dia_v.add.removeAllViews();
        DisplayMetrics dm = swin.getResources().getDisplayMetrics();
        // Each reason box is one third of the screen width plus an eighth of that third. On a 1080
        // px screen wid is 360 and the box is 405 px, with 5 dp margins.
        int wid = dm.widthPixels / 3;
        for (int i = 0; i < cnt; i++) {
            TextView tv = new TextView(swin);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                    wid / 8 + wid, ViewGroup.LayoutParams.WRAP_CONTENT);

            mlp.setMargins(pd, pd, pd, pd);
            tv.setLayoutParams(mlp);
            tv.setTextSize(f14);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(swin.getResources().getColor(
                    R.color.pooltype_red));
            tv.setBackgroundResource(R.drawable.rectangle_red_pooltype);

            String vali = ria.optString(i);
            // A reason is shown as chosen only when the customer is in pool type "4" and its text
            // equals the stored fail_reason.
            if (!"".equals(vali) && "4".equals(pt) && vali.equals(ds.optString("fail_reason"))) {
                tv.setBackgroundResource(R.drawable.rectangle_red_pooltype_check);
            }
            tv.setText(vali);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        dat.put("life", "1");
                        dat.put("pool_type", "4");
                        CharSequence fsn = ((TextView) v).getText();
                        dat.put("fail_reason", fsn);
                        res.run(dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dia.dismiss();
                }
            });
            dia_v.add.addView(tv);
        }

    }


    public JSONObject dia_ddsj_fieldshow(final Activity swin, AlertDialog.Builder builder,JSONObject dat) throws Exception {


        return new JSONObject();
    }


    /**
     * Checklist of dat["items"], with the ticks kept in a parallel 0/1 array "a_da_an" stored in
     * dat. The previous answer "da_an" is lines of "  -<item>". A last row "其他", added if missing,
     * carries free text as "其他:<text>". When "tp" is "1", rows toggle and 完成 composes a new
     * answer; otherwise tapping a row answers at once. Cancel reports btn_ok 0.
     */
    public void func_dia_ddsj_fieldshow(final Activity swin, AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {


        final DiaLinearlayoutBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_linearlayout", "layout")));
        builder.setView(dia_v.getRoot());

        builder.setTitle(dat.optString("title"));

        JSONArray itemsa = dat.getJSONArray("items");
        // Parses the old answer into daqtjs: "  -A" and "  -其他:x" on separate lines give
        // {"A":"A","其他":"x"}. Text after a second ":" is dropped. A line reading just "其他:" makes
        // split(":")[1] throw out of the method.
        String[] daa = dat.optString("da_an").split(System.getProperty("line.separator"));
        JSONObject daqtjs = new JSONObject();
        for (int i = 0; i < daa.length; i++) {
            String da = daa[i];
            da = da.replace("  -", "");
            if (da.startsWith("其他:")) {
                daqtjs.put("其他", da.split(":")[1]);
            } else if (!"".equals(da)) {
                daqtjs.put(da, da);
            }
        }

        // Adds the 其他 row only when the last item is not already 其他 or 其他:<text>; an empty items
        // array gets just that row.
        int daalen = itemsa.length();
        if (daalen > 0) {
            String s = itemsa.getString(daalen - 1);
            if (s.startsWith("其他:") || "其他".equals(s)) {
            } else {
                itemsa.put("其他");
            }
        } else {
            itemsa.put("其他");
        }

        // Index of the 其他 row, fixed for all the handlers below.
        final int lastline = itemsa.length() - 1;


        final JSONArray a_da_an = new JSONArray();
        for (int i = 0; i < itemsa.length(); i++) {
            if (lastline == i) {
                if (daqtjs.has("其他")) {
                    a_da_an.put(i, 1);
                    // itemsa is the array stored in dat["items"], so relabelling the last row here
                    // is what the 完成 handler and the row taps read later.
                    itemsa.put(i, "其他:" + daqtjs.getString("其他"));
                } else {
                    a_da_an.put(i, 0);
                }

            } else {
                if (daqtjs.has(itemsa.optString(i))) {
                    a_da_an.put(i, 1);
                } else {
                    a_da_an.put(i, 0);
                }
            }

        }
        // Stored in dat so that every handler reads and updates the same array.
        dat.put("a_da_an", a_da_an);


        // Set up the buttons
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // put returns dat itself, so res receives dat with btn_ok 0.
                    res.run(dat.put("btn_ok", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        if ("1".equals(dat.optString("tp"))) {
            builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        JSONArray a_da_an = dat.getJSONArray("a_da_an");
                        JSONArray itemsa = dat.getJSONArray("items");
                        String da_an = "";
                        for (int i = 0; i < a_da_an.length(); i++) {
                            if (1 == a_da_an.optInt(i)) {
                                if (!"".equals(da_an)) {
                                    da_an += System.getProperty("line.separator");
                                }
                                // Ticks [1,0,1] with items ["A","B","其他:x"] give "  -A", a line
                                // separator, then "  -其他:x"; this is the form the parser above
                                // reads.
                                da_an += "  -" + itemsa.optString(i);
                            }
                        }
                        res.run(dat.put("da_an", da_an).put("btn_ok", 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
        }

        final AlertDialog dia = builder.show();

        dia_v.add.removeAllViews();
        for (int i = 0; i < itemsa.length(); i++) {
            String nm = itemsa.optString(i);
            // Row views are found through the ids named "t1" and "chk". Each gets its index as a
            // tag so the click handler can find its slot in a_da_an.
            View v = df.createView(swin, BaseUtil.getResId(swin, "dia_ddsj_fieldshow", "layout"));
            DiaDdsjFieldshowBinding tv = DataBindingUtil.bind(v);
            int tid = BaseUtil.getResId(swin, "t1", "id");
            if (tid != 0) {
                View tview = tv.getRoot().findViewById(tid);
                ((TextView) tview).setTag(i);
                ((TextView) tview).setText(nm);
            }
            int chkid = BaseUtil.getResId(swin, "chk", "id");
            if (chkid != 0) {
                View chkview = tv.getRoot().findViewById(chkid);
                ((TextView) chkview).setTag(i);
                ((TextView) chkview).setVisibility(dat.optJSONArray("a_da_an").getInt(i) == 1 ? View.VISIBLE : View.GONE);
            }
            tv.llall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    int chkid = BaseUtil.getResId(swin, "chk", "id");
                    if (chkid == 0) {
                        return;
                    }
                    View chkview = view.findViewById(chkid);
                    int pos = (Integer) ((TextView) chkview).getTag();
                    int a_da_an_v = 0;
                    try {

                        // Toggles the row's tick in dat's a_da_an array and shows or hides its
                        // check mark to match.
                        if (dat.optJSONArray("a_da_an").getInt(pos) == 0) {
                            a_da_an_v = 1;
                        } else {
                            a_da_an_v = 0;
                        }
                        dat.optJSONArray("a_da_an").put(pos, a_da_an_v);
                        ((TextView) chkview).setVisibility(a_da_an_v == 1 ? View.VISIBLE : View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if ("1".equals(dat.optString("tp"))) {
                        try {
                            if (lastline == pos && a_da_an_v == 1) {
                                JSONObject param = new JSONObject();
                                // Appending ":" makes split always yield the base label: "其他"
                                // becomes ["其他"] and the editor opens empty, while "其他:x" gives
                                // "x". The placeholder "无内容" is also shown as empty.
                                String obj_val = dat.optJSONArray("items").optString(lastline) + ":";
                                String[] os = obj_val.split(":");

                                if (os.length > 1) {
                                    String edival = os[1];
                                    if ("无内容".equals(edival)) {
                                        edival = "";
                                    }
                                    param.put("edit", edival);
                                } else {
                                    param.put("edit", "");
                                }
                                param.put("title", "其他");
                                param.put("btn_ok", "确定");
                                DsClass.getInst().godialog(swin, "dia_ddsj_qita", param, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject po) throws Exception {
                                        // OK relabels the row, storing "无内容" for blank text;
                                        // cancel removes the tick that opened the editor.
                                        if (1 == po.optInt("btn_ok")) {
                                            String sss = po.optString("edit");
                                            sss = "".equals(sss) ? "无内容" : sss;
                                            String item_name = "其他:" + sss;

                                            dat.optJSONArray("items").put(lastline, item_name);
                                            int tid = BaseUtil.getResId(swin, "t1", "id");
                                            if (tid != 0) {
                                                TextView tv = (TextView) view.findViewById(tid);
                                                tv.setText(item_name);
                                            }
                                        } else {
                                            dat.optJSONArray("a_da_an").put(lastline, 0);
                                            int chkid = BaseUtil.getResId(swin, "chk", "id");
                                            if (chkid != 0) {
                                                View chkview = view.findViewById(chkid);
                                                chkview.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Single-answer mode: tapping 其他 asks for its text and answers only
                            // after OK, while any other row answers with its own label at once.
                            // Either way the answer is a single "  -<item>" line with btn_ok 1.
                            if (lastline == pos) {
                                JSONObject param = new JSONObject();
                                String obj_val = dat.optJSONArray("items").optString(lastline) + ":";
                                String[] os = obj_val.split(":");

                                if (os.length > 1) {
                                    String edival = os[1];
                                    if ("无内容".equals(edival)) {
                                        edival = "";
                                    }
                                    param.put("edit", edival);
                                } else {
                                    param.put("edit", "");
                                }
                                param.put("title", "其他");
                                param.put("btn_ok", "确定");
                                DsClass.getInst().godialog(swin, "dia_ddsj_qita", param, new Func1<JSONObject>() {
                                    @Override
                                    public void run(JSONObject po) throws Exception {


                                        if (1 == po.optInt("btn_ok")) {
                                            String sss = po.optString("edit");
                                            sss = "".equals(sss) ? "无内容" : sss;

                                            String item_name = "其他:" + sss;
                                            dat.put("da_an", "  -" + item_name).put("btn_ok", 1);
                                            res.run(dat);
                                            dia.dismiss();
                                        } else {
                                            dat.optJSONArray("a_da_an").put(lastline, 0);
                                            int chkid = BaseUtil.getResId(swin, "chk", "id");
                                            if (chkid != 0) {
                                                View chkview = view.findViewById(chkid);
                                                chkview.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });


                            } else {
                                String item_name = dat.optJSONArray("items").optString(pos);
                                dat.put("da_an", "  -" + item_name).put("btn_ok", 1);
                                res.run(dat);
                                dia.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dia_v.add.addView(tv.getRoot());
        }
    }


    public JSONObject dia_ddsj_qita() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "标签显示[dia_ddsj_qita]");
        rule.put("title", "dia_ddsj_qita");
        rule.put("message", "点点速记的其他选择!");

        return rule;
    }


    public void func_dia_ddsj_qita(final Activity swin, AlertDialog.Builder builder,
                                   final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {

        // Free-text editor used for the 其他 row. dat["btn_ok"] arrives as the button label and is
        // overwritten with 1 on OK, along with "edit". Cancel sends a new object holding only
        // btn_ok 0. The dialog closes on OK only if res does not throw.
        final DiaDdsjQitaBinding dia_v = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "dia_ddsj_qita",
                "layout")));


        builder.setView(dia_v.getRoot());

        if (!dat.isNull("edit")) {
            dia_v.edit.setText(dat.optString("edit"));
        }
        String ok = "确定";
        if (!dat.isNull("btn_ok")) {
            ok = dat.optString("btn_ok");
        }
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    dat.put("edit", dia_v.edit.getText().toString()).put("btn_ok", 1);
                    res.run(dat);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    JSONObject aa = new JSONObject().put("btn_ok", 0);
                    res.run(aa);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        builder.show();
    }


    public JSONObject dia_aprv_cmd() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "审批撤销，提交重新审批");

        return rule;
    }


    public void func_dia_aprv_cmd(final Activity swin, AlertDialog.Builder builder,
                                  final JSONObject dat, @NotNull final Func1<JSONObject> func) throws Exception {


        // Confirmation for an approval command. dat supplies the texts ("dia_title",
        // "dia_message", "dia_positive_button"), the record "_id", the command name "cmd" and its
        // "hval" object. "finish" decides whether the page closes afterwards.
        builder.setTitle(dat.optString("dia_title"));
        builder.setMessage(dat.optString("dia_message"));


        String pbtn = dat.optString("dia_positive_button");
        builder.setPositiveButton("".equals(pbtn) ? "确定" : pbtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                try {


                    String objid = dat.optString("_id");
                    // The next line reads _ua.<cmd> back from the record, so it relies on this
                    // addUaValue call having created that entry; the two calls have to stay in
                    // this order.
                    DsClass.getInst().addUaValue(objid, dat.optString("cmd"), new JSONObject());

                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(objid).getJSONObject("_ua").getJSONObject(dat.optString("cmd")).put("hval", dat.getJSONObject("hval"));

                    // The page parameters are read before the refresh and used for the close or
                    // reload below.
                    PagePara tpp = DsClass.getActPara(swin);
                    DsClass.getInst().ReflushData(objid);

                    dialog.dismiss();


                    int finish = dat.optInt("finish");
                    if (finish == 1) {
                        // finish 1 deletes the parent page's last saved entry through
                        // DelPageLastdl and closes this activity. Any other value reloads the
                        // current page through "initdata".
                        DsClass.getInst().DelPageLastdl(tpp.getSupagename(), tpp.getSuparam());
                        swin.finish();
                    } else {


                        EventBus.getDefault().post(new MessageEvent("initdata", tpp.getPagename()+"|"+tpp.getParam()));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }


    public JSONObject dia_huizong_date() throws JSONException {

        JSONObject rule = new JSONObject();
        rule.put("name", "标签显示[dia_editdialog]");
        rule.put("title", "EditDiaLog");
        rule.put("message", "这是一个EditDiaLog!");


        return rule;
    }


	/**
	 * Date-range picker. d1 starts on the 1st of the current month and d2 on its last day, and
	 * each opens a date picker at its current text. OK returns both texts as "d1" and "d2"; cancel
	 * does not call res.
	 */
	public void func_dia_huizong_date(final Activity activity,AlertDialog.Builder builder, final JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
		final DiaHuizongDateBinding dia_v= DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "dia_huizong_date","layout")));
		builder.setView(dia_v.getRoot());

		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		dia_v.d1.setText(String.format("%d-%02d-%02d", year,month+1,1));
		// getActualMaximum gives the length of the current month, 28 to 31 days.
		dia_v.d2.setText(String.format("%d-%02d-%02d", year,month+1,c.getActualMaximum(Calendar.DAY_OF_MONTH)));

		dia_v.d1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = 1;
				String val=((TextView)v).getText().toString();
				// Only text exactly 10 characters long is parsed: year at 0-4, month at 5-7, day
				// at 8-10. The month is reduced by 1 because the picker counts months from 0.
				// Anything else opens on the current month's first day.
				if(val.length()==10) {
					year = Integer.parseInt(val.substring(0, 4));
					month = Integer.parseInt(val.substring(5, 7)) - 1;
					day = Integer.parseInt(val.substring(8, 10));
				}
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						final String today = String.format("%d-%02d-%02d", year, month+1, dayOfMonth);
						try {
							((TextView)v).setText(today);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, year, month, day);
				datePickerDialog.setTitle("选择日期");
				datePickerDialog.show();
			}
		});

		dia_v.d2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				// d2's fallback day is the last day of the current month, matching its initial
				// text.
				int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
				String val=((TextView)v).getText().toString();
				if(val.length()==10) {
					year = Integer.parseInt(val.substring(0, 4));
					month = Integer.parseInt(val.substring(5, 7)) - 1;
					day = Integer.parseInt(val.substring(8, 10));
				}
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						final String today = String.format("%d-%02d-%02d", year, month+1, dayOfMonth);
						try {
							((TextView)v).setText(today);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, year, month, day);
				datePickerDialog.setTitle("选择日期");
				datePickerDialog.show();
			}
		});


		String btn_ok="确定";
		if(!dat.isNull("btn_ok")){
			btn_ok=dat.optString("btn_ok");
		}
		builder.setPositiveButton(btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					dat.put("d1", dia_v.d1.getText().toString());
					dat.put("d2", dia_v.d2.getText().toString());
					res.run(dat);
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		builder.show();

	}

	/**
	 * Read-only stock table: a header row, then one row per key of dat, with the key as the
	 * warehouse name and its value as the count. Rows follow the order of dat.keys().
	 */
	public void func_dia_product_libnum(final Activity activity,AlertDialog.Builder ad, JSONObject dat) throws Exception {
		ad.setTitle("库存明细");

		final Obj0tableBinding obj_v = DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "obj_0table", "layout")));
		ad.setView(obj_v.getRoot());
		obj_v.table1.removeAllViews();
		ad.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});
		AlertDialog ad_show=ad.show();
		ad_show.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);



		final Obj0tablerowBinding row = DataBindingUtil.bind(df.createView(activity,
				BaseUtil.getResId(activity, "obj_0tablerow", "layout")));
		obj_v.table1.addView(row.getRoot());
		row.row.setBackgroundResource(R.color.fg2);
		Obj0baseTextBinding base = null;
		LinearLayout.LayoutParams base_layout;

		// header row
		JSONArray ja_dat=new JSONArray().put("仓库名").put("库存数");
		for(int i=0;i<ja_dat.length();i++){
			base= DataBindingUtil.bind(df.createView(activity,
					BaseUtil.getResId(activity, "obj_0base_text", "layout")));
			row.row.addView(base.getRoot());
			base_layout=(LinearLayout.LayoutParams) base.text.getLayoutParams();
			base_layout.weight=1;
			base.text.setLayoutParams(base_layout);
			base.text.setGravity(Gravity.CENTER);
			base.text.setText(ja_dat.optString(i));
			base.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
			base.text.setTextColor(activity.getResources().getColor(R.color.text_0));
		}

		// one row per warehouse: name and stock count
		Iterator<String> it=dat.keys();
		while (it.hasNext()) {
			JSONArray ja_json=new JSONArray();
			String keys=it.next();
			ja_json.put(keys).put(dat.optString(keys));

				final Obj0tablerowBinding row2 = DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0tablerow", "layout")));
				obj_v.table1.addView(row2.getRoot());
				row2.row.setBackgroundResource(R.color.fg3);
				Obj0baseTextBinding baseEdit= DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0base_text", "layout")));
				row2.row.addView(baseEdit.getRoot());
				LinearLayout.LayoutParams baseEdit_layout= (LinearLayout.LayoutParams) baseEdit.text.getLayoutParams();
				baseEdit_layout.weight=1;
				baseEdit.text.setLayoutParams(baseEdit_layout);
				baseEdit.text.setGravity(Gravity.CENTER);
				baseEdit.text.setText(ja_json.optString(0));
				baseEdit.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
				baseEdit.text.setTextColor(activity.getResources().getColor(R.color.text_0));
				baseEdit.text.setBackgroundResource(R.color.white);
				baseEdit.text.setMaxEms(5);
				baseEdit.text.setSingleLine();
				baseEdit.text.setEllipsize(TextUtils.TruncateAt.END);

				Obj0baseTextBinding baseEdit2= DataBindingUtil.bind(df.createView(activity,
						BaseUtil.getResId(activity, "obj_0base_text", "layout")));
				row2.row.addView(baseEdit2.getRoot());
				LinearLayout.LayoutParams baseEdit_layout2= (LinearLayout.LayoutParams) baseEdit2.text.getLayoutParams();
				baseEdit_layout2.weight=1;
				baseEdit2.text.setLayoutParams(baseEdit_layout2);
				baseEdit2.text.setGravity(Gravity.CENTER);
				baseEdit2.text.setText(ja_json.optString(1));
				baseEdit2.text.setTextSize(BindObjView.getInst().dp2sp(activity,12));
				// A count of zero is drawn in text_9. A non-numeric value gives NaN from
				// optDouble, which never equals 0, so it keeps text_0.
				if(ja_json.optDouble(1)==0){
					baseEdit2.text.setTextColor(activity.getResources().getColor(R.color.text_9));
				}else{
					baseEdit2.text.setTextColor(activity.getResources().getColor(R.color.text_0));
				}
				baseEdit2.text.setBackgroundResource(R.color.white);
				baseEdit2.text.setMaxEms(5);
				baseEdit2.text.setSingleLine();
				baseEdit2.text.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public JSONObject dia_shangjilianxiren() throws JSONException {
		JSONObject dat=new JSONObject();
		dat.put("name", "选上级联系人");
		return dat;
	}

	/**
	 * Parent-contact picker. The candidates arrive asynchronously from apiDS.funUpContact for the
	 * record's "cu_id". The reply is passed to a Handler as message 10, and the dialog is built in
	 * handleMessage. A pick writes the candidate's "id" to the field, stores its name as
	 * "_i.p_path", runs the onedit hooks and redraws.
	 */
	public void func_dia_shangjilianxiren(final Activity activity, final AlertDialog.Builder ad, final JSONObject dat) throws Exception {
		// new Handler() binds to the looper of the thread running this method, so handleMessage
		// runs on that thread.
		final Handler handler=new Handler(){
			@RequiresApi(api = Build.VERSION_CODES.KITKAT)
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==10){
					JSONObject json=(JSONObject) msg.obj;
					JSONArray list=json.optJSONArray("list");
					// drop the contact itself from the candidates
					for(int i=0;i<list.length();i++){
						try {
							// The contact's own id is the part of "_id" after "|".
							if(list.getJSONObject(i).optString("id").equals(dat.optString("_id").split("\\|")[1])){
								list.remove(i);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String[] listName=new String[list.length()];
					for(int i=0;i<list.length();i++){
						try {
							listName[i]=list.getJSONObject(i).optString("name");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					ad.setTitle("选择上级联系人");
					ad.setSingleChoiceItems(listName,-1,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								String pidck=list.optJSONObject(which).optString("id");
								DsClass.getInst().SetFieldVal(dat.getString("_id"),dat.optString("field"),pidck);
								String _id = dat.optString("_id");
								// The name is kept in "_i", next to the id that SetFieldVal wrote.
								DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_i").put("p_path", list.optJSONObject(which).optString("name"));

								callonEdit(dat);
								update_initview(activity);
							} catch (Exception e) {
								e.printStackTrace();
							}
							dialog.dismiss();
						}
					});
					ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					ad.show();
				}
			}
		};

		apiDS.funUpContact(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getString("_id")).optJSONObject("_u").optString("cu_id"))
			.activity(activity).ok(new Function1<JSONObject, Unit>() {
					@Override
					public Unit invoke(JSONObject dat) {
						Message message=new Message();
						message.what=10;
						message.obj=dat;
						handler.sendMessage(message);
						return null;
					}
				});
	}

	public JSONObject dia_message_img() throws JSONException{
		JSONObject dat=new JSONObject();
		dat.put("name", "标签显示[dia_message_img]");
		dat.put("title", "EditDiaLog");
		dat.put("message", "这是一个EditDiaLog!");
		return dat;
	}

	/**
	 * Message dialog on a custom layout. "title1" and "message1" fill its texts when present. The
	 * window gets the bt_20_white drawable as background and a width of the screen width minus 60
	 * dp. queren calls res with dat and then closes; quxiao closes without calling res.
	 */
	public void func_dia_message_img(final Activity activity, AlertDialog.Builder builder, JSONObject dat, @NotNull final Func1<JSONObject> res) throws Exception {
		final DiaMessageImgBinding dia_v= DataBindingUtil.bind(df.createView(activity,
			BaseUtil.getResId(activity, "dia_message_img","layout")));
		builder.setView(dia_v.getRoot());
		if(dat.has("title1")){
			dia_v.title.setText(dat.getString("title1"));
		}
		if(dat.has("message1")){
			dia_v.message.setText(dat.getString("message1"));
		}
		final AlertDialog dialog=builder.show();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.bt_20_white);
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		// Width example: a 1080 px screen at density 3 gives 1080 - 180 = 900 px.
		dialog.getWindow().setLayout(width- DensityUtil.dip2px(activity,60),WindowManager.LayoutParams.WRAP_CONTENT);
		dia_v.queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					res.run(dat);
					dialog.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dia_v.quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public void func_dia_setting_unit(final Activity activity, final AlertDialog.Builder builder, final JSONObject dat) throws Exception {
	}
}
