/*
 * Fills a ViewGroup with a row of bottom buttons in two ways. In the first, add and addIcon queue
 * entries in arraylist, and showButton draws them as text buttons or showIcon as icon-font labels.
 * Each of those two clears the layout before it draws. In the second, addButton1 to addButton4
 * skip the list and append a fixed layout of one to four buttons right away. Their labels come
 * from one comma-separated string. clearAll empties both the queued entries and the layout.
 */
package com.pelsazo.ds.view;

import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.Bottombar1Binding;
import com.pelsazo.hyquick.databinding.Bottombar2Binding;
import com.pelsazo.hyquick.databinding.Bottombar3Binding;
import com.pelsazo.hyquick.databinding.Bottombar4Binding;

import java.util.ArrayList;

import rxaa.df.Func0;
import rxaa.df.df;

public class BottomBarView {


	public BottomBarView(AppCompatActivity context, ViewGroup layout) {
		this.context = context;
		this.layout = layout;
	}

	AppCompatActivity context;
	/**
	 * Each entry is a map with "btn" (the label or resource name), "click" (a Func0) and, for
	 * addIcon entries only, "color"; list order is the order buttons are drawn.
	 */
	ArrayList<ArrayMap<String,Object>> arraylist=new ArrayList<>();
	public ViewGroup layout;
	
	/**
	 * Only queues the entry; nothing appears until showButton or showIcon is called.
	 */
	public void add(String name, Func0 click){

		ArrayMap<String,Object> dat=new ArrayMap<String, Object>();
		dat.put("btn",name);
		dat.put("click",click);

		arraylist.add(dat);
	}

	public void addIcon(String name,int color, Func0 click){

		ArrayMap<String,Object> dat=new ArrayMap<String, Object>();
		dat.put("btn",name);
		dat.put("click",click);
		dat.put("color",color);

		arraylist.add(dat);
	}

	/**
	 * Removes only the first entry whose "btn" equals name, then redraws with showButton, so a bar
	 * drawn with showIcon comes back as text buttons.
	 */
	public void removeButton(String name){

		for(int i=0;i<arraylist.size();i++){
			if(name.equals(arraylist.get(i).get("btn").toString())){
				arraylist.remove(i);
				break;
			}
		}
		showButton();
	}
	
	public void clearAll(){
		arraylist.clear();
		layout.removeAllViews();
		
	}
	
	public void showButton(){

		layout.removeAllViews();
		for(int i=0;i<arraylist.size();i++){
			View v = df
					.createView(context, R.layout.bottombar);
			Button cb=(Button) v.findViewById(R.id.btn);
			try{
				// When LocaleHelper.isLanguage() is true, the label is looked up as a string
				// resource whose name BaseUtil.getResIdWithPinYin builds from it; an id of 0 or
				// any failure falls back to the raw label.
				if(LocaleHelper.isLanguage()){
				int id=BaseUtil.getResIdWithPinYin(context,arraylist.get(i).get("btn").toString(),"string");
				if(id!=0)
					try {
						cb.setText(context.getResources().getString(id));
					}catch (Exception e){
						cb.setText(arraylist.get(i).get("btn").toString());
					}
				else
				cb.setText(arraylist.get(i).get("btn").toString());
				}else{
					cb.setText(arraylist.get(i).get("btn").toString());
				}
			}catch(Exception e){
				cb.setText(arraylist.get(i).get("btn").toString());				
			}
			// The tag stores the entry's index so the shared click code can find the matching
			// Func0; the list should be redrawn after any change so tags and indexes stay in step.
			cb.setTag(i);
			cb.setPadding(15,15,15,15);
			// Weight 1 on each button splits the bar's width evenly between the entries.
			cb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
			
			layout.addView(v);
			
			cb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Button bt=(Button) v;
					String text=bt.getText().toString();
					int i= (int) bt.getTag();

					try{
					// The label actually shown, which may be the translated text, is stored in
					// DsClass before the action runs; any exception from the action is only
					// printed.
					DsClass.getInst().b_actname=text;
					((Func0) arraylist.get(i).get("click")).run();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});

		}
	}
	


	public void showIcon(){
		layout.removeAllViews();
		for(int i=0;i<arraylist.size();i++){
			View v = df
					.createView(context, R.layout.bottombar_fonticon);
			TextView cb=(TextView) v.findViewById(R.id.icon);
			// Icon entries must name an existing string resource; unlike showButton there is no
			// fallback to the raw name.
			cb.setText(context.getResources().getString(BaseUtil.getResId(context,arraylist.get(i).get("btn").toString(),"string")));
			cb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));

			// Only addIcon entries carry "color"; the others keep the layout's default text color.
			if(arraylist.get(i).containsKey("color")){
				cb.setTextColor( (int)arraylist.get(i).get("color"));
			}

			layout.addView(v);

			df.setOnClick(cb, (Func0) arraylist.get(i).get("click"));
		}
	}



    /**
     * Appends without clearing the layout, so repeated calls stack more rows.
     */
    public void addButton1(String name,Func0 click1) {
        Bottombar1Binding v = DataBindingUtil.bind(  df.createView(context, R.layout.bottombar1)  );

        v.btn.setText(name);

        layout.addView(v.getRoot());

        df.setOnClick(v.btn, click1);

    }


    public void addButton2(String name,Func0 click1,Func0 click2) {
        Bottombar2Binding v = DataBindingUtil.bind(  df.createView(context, R.layout.bottombar2)  );
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        v.getRoot().setLayoutParams(  new ViewGroup.LayoutParams( -1,-2));

        // name must hold at least two comma-separated parts, e.g. "OK,Cancel" gives "OK" and
        // "Cancel"; fewer parts throw ArrayIndexOutOfBoundsException below.
        String[] names=name.split(",");

        v.btn1.setText(names[0]);
        v.btn2.setText(names[1]);

        layout.addView(v.getRoot());

        df.setOnClick(v.btn1, click1);
        df.setOnClick(v.btn2, click2);

    }



    public void addButton3(String name,Func0 click1,Func0 click2,Func0 click3) {
        Bottombar3Binding v = DataBindingUtil.bind(  df.createView(context, R.layout.bottombar3)  );
        v.getRoot().setLayoutParams(  new ViewGroup.LayoutParams( -1,-2));

        // Needs at least three comma-separated labels, one per button.
        String[] names=name.split(",");

        v.btn1.setText(names[0]);
        v.btn2.setText(names[1]);
        v.btn3.setText(names[2]);

        layout.addView(v.getRoot());

        df.setOnClick(v.btn1, click1);
        df.setOnClick(v.btn2, click2);
        df.setOnClick(v.btn3, click3);

    }



    public void addButton4(String name,Func0 click1,Func0 click2,Func0 click3,Func0 click4) {
        Bottombar4Binding v = DataBindingUtil.bind(  df.createView(context, R.layout.bottombar4)  );
        v.getRoot().setLayoutParams(  new ViewGroup.LayoutParams( -1,-2));

        // Needs at least four comma-separated labels, one per button.
        String[] names=name.split(",");

        v.btn1.setText(names[0]);
        v.btn2.setText(names[1]);
        v.btn3.setText(names[2]);
        v.btn4.setText(names[3]);

        layout.addView(v.getRoot());

        df.setOnClick(v.btn1, click1);
        df.setOnClick(v.btn2, click2);
        df.setOnClick(v.btn3, click3);
        df.setOnClick(v.btn4, click4);

    }



}
