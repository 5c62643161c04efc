/*
 * Shows a list of labels in an AlertDialog. Callers either queue items with addItem, each with its
 * own click callback, and then call show, or pass an array and a single callback to the
 * three-argument show. Click and cancel callbacks run inside try/catch and any exception goes to
 * df.logException; onCancel runs when the dialog is cancelled by back or an outside touch. The
 * builder is kept in a field, so a title set by one show carries into the next show on the same
 * instance.
 */
package com.pelsazo.zzbplus.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelsazo.zzbplus.util.sys;

import java.util.ArrayList;

import rxaa.df.Func1;
import rxaa.df.df;

/**
* 弹出框显示列表
 *
*/
public class DialogList {


    AlertDialog.Builder mBui;
    Context mCont;

    /**
     * itemList and itemClick are parallel lists: position i in one matches position i in the
     * other, and the dialog's click index selects from both.
     */
    ArrayList<String> itemList = new ArrayList<String>();

    ArrayList<Func1<Integer>> itemClick = new ArrayList<Func1<Integer>>();

    public  Runnable onCancel = null;

    public DialogList(Context cont) {
        mBui = new AlertDialog.Builder(cont);
        mBui.setCancelable(true);
        mCont = cont;
    }

    public DialogList addItem(String list_x, Func1<Integer> list_onClick) {
     itemList.add(list_x);
        itemClick.add(list_onClick);
        return this;
    }

    /**
     * Throws for any index outside 0 to size-1.
     */
    public String getItemStr(int index){
        return itemList.get(index);
    }



    public DialogList show() {
      // An empty title means no title is set.
      return show("");
    }

    public DialogList show(String title ) {

        mBui.setItems(sys.listToArr(itemList),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // The callback receives its own position, so the third item added gets
                            // 2. A null callback throws here and is only logged.
                            itemClick.get(which).run(which);
                        }catch (Exception e){
                            df.logException(e);
                        }


                    }
                });

        // The title is only ever set, never cleared, so a title from an earlier show on this
        // builder stays.
        if (title!=null && title.length()>0)
            mBui.setTitle(title);


        mBui.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(onCancel!=null){
                    try {
                        onCancel.run();
                    }catch (Exception e){
                        df.logException(e);
                    }
                }
            }
        });


        AlertDialog alert = mBui.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();

        return  this;
    }


    /**
     * Ignores the queued items and uses items and onSelect instead; with a null onSelect, a tap
     * only closes the dialog.
     */
    public DialogList show( String title,String[] items,Func1<Integer> onSelect) {



        if (title!=null && title.length()>0)
            mBui.setTitle(title);

        mBui.setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        if(onSelect==null)
                            return;

                        try {
                           onSelect.run(which);
                        }catch (Exception e){
                            df.logException(e);
                        }


                    }
                });


        mBui.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(onCancel!=null){
                    try {
                        onCancel.run();
                    }catch (Exception e){
                        df.logException(e);
                    }
                }
            }
        });


        AlertDialog alert = mBui.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();

        return  this;
    }



}
