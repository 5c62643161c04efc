/*
 * Renders one sort-option row and lets the user pick it as the page's sort order. toList builds a
 * list of these rows, and binding each row calls showItem, which shows the option name and reveals
 * a check image when the option matches the sort stored in DsClass's shared JSON under "m" →
 * pagename → decoded param → "_p" → "_b". A tap calls click, which writes that option into the
 * same "_b" object and closes the SelectOrderby screen. Both methods locate the entry from the
 * pagename and param fields of pjson.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.list.SelectOrderby;
import com.pelsazo.ds.model.SelectList;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SelectViewBinding;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class SelectView extends ViewEx { 
  public SelectViewBinding v;

  public SelectView(Context context){
    super(context);
    setContentView(R.layout.select_view);
    v = SelectViewBinding.bind(getView());
    init();
  }

  public SelectView(Context context,View view){
    super(context);
    setContentView(view);
    v = SelectViewBinding.bind(view);
    init();
  }

  /**
   * The bind callback reads the item at the bound index and shows it, then installs a click
   * handler that captures that same item. Exceptions from showItem and click are printed and
   * swallowed, so one bad row does not abort the list.
   */
  public static ListViewEx<SelectList> toList(SelectOrderby vi, ViewGroup vg, JSONObject pjson) {
    ListViewEx<SelectList> listView = new ListViewEx(vg.getContext(), vg);
    listView.setOnCreateView(new Function1<Integer, ViewEx>() {
      @Override
      public ViewEx invoke(Integer integer) {
        return new SelectView(vg.getContext());
      }
    });
    listView.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
      @Override
      public Unit invoke(ViewEx item, Integer index) {
        final SelectList dat = listView.get(index);
        SelectView iv = (SelectView) item;
        try {
          iv.showItem(dat,index,pjson);
        } catch (Exception e) {
          e.printStackTrace();
        }
        final SelectView selectView = (SelectView) item;
        iv.onClick( new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
              try {
                selectView.click(dat,index,vi,pjson);
              } catch (Exception e) {
                e.printStackTrace();
              }
              return null;
            }
        });          
        return null;
      }
    });
    return listView;
  }
  /**
   * The check image is hidden first and made visible only on a match. It stays hidden when the
   * page has no entry under "m".
   */
  public void showItem(SelectList dat,int index,JSONObject pjson) throws Exception {

    if(v!=null) {
      v.textView6.setText(dat.getName());
      
        v.imageView4.setVisibility(View.INVISIBLE);
    }
    
		String pagename= pjson.optString("pagename");
		// The param value arrives URL-encoded, and its decoded form is the key under the page
		// entry. click decodes it the same way, so both methods address the same object.
		String key= URLDecoder.decode(pjson.optString("param"),"UTF-8");  

		if(DsClass.getInst().d.getJSONObject("m").isNull(pagename)) {
				return;
		}

		JSONObject json=DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(key);

		// mark the currently selected sort order (default: by id, ascending)
		if(json.has("_p")) {

			if(json.getJSONObject("_p").has("_b")) {
				String order= json.getJSONObject("_p").getJSONObject("_b").getString("order");
				int fx = json.getJSONObject("_p").getJSONObject("_b").getInt("fx");

				// Both the id and the direction must match. For example, a stored order "id" with
				// fx 1 marks only the row whose id is "id" and whose zengxu is 1.
				if(order.equals(dat.getId()) && fx == dat.getZengxu()) {
						v.imageView4.setVisibility(View.VISIBLE);
				}
			}
		}else {
				if(dat.getId().equals("id") && 1 == dat.getZengxu()) {
						v.imageView4.setVisibility(View.VISIBLE);
				}
		}

  }

  /**
   * The method stores the row's id as "order" and its zengxu as "fx", which are the fields
   * showItem compares, so the list marks this row the next time it is shown. The edits are made in
   * place on the shared tree held by DsClass.getInst(), so the page that owns that entry sees them
   * once this screen finishes.
   */
  public void click(SelectList dat,int index,SelectOrderby vi,JSONObject pjson) throws Exception {

		JSONObject json=DsClass.getInst().d.getJSONObject("m");
		String pagename= pjson.optString("pagename");
		String key= URLDecoder.decode(pjson.optString("param"),"UTF-8");

		// When the page has no entry, nothing is written and the screen stays open.
		if(json.isNull(pagename)) {
				return ;
		}

		JSONObject pjson_c = json.getJSONObject(pagename).getJSONObject(key);

		pjson_c.getJSONObject("_status").remove("lastdl");
		JSONObject _b = pjson_c.getJSONObject("_p").getJSONObject("_b");

		_b.put("order",dat.getId());
		_b.put("fx",dat.getZengxu());

		vi.finish();
  }

  public void init() {
  }

}
