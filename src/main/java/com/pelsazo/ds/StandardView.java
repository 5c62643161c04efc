/*
 * Builds Android views for components described by JSON, with each component given a name such as
 * 0text or 0grid. InitObjView gathers component names by reflection into the List field and the hm
 * map, so a name and its index can be looked up either way; it must run before GetTypeByName or
 * GetNameByType. The Demo_ methods return sample configurations, which CallDemo fetches
 * reflectively from BindObjView. Each func_ method takes the data binding of layout "obj_<name>"
 * and an ObjListItem, and styles its views from the item's JSON through changeTextView,
 * changeOtherFont and changePadding. Composite components inflate further layouts through addview
 * or directly and hand each one to CallFunc, and several of them change the JSON they receive by
 * removing padding keys, adding defaults or setting _objname.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.Obj0baseTextBinding;
import com.pelsazo.hyquick.databinding.Obj0fieldsDumpBinding;
import com.pelsazo.hyquick.databinding.Obj0gridBinding;
import com.pelsazo.hyquick.databinding.Obj0iconTextBinding;
import com.pelsazo.hyquick.databinding.Obj0iconrightBinding;
import com.pelsazo.hyquick.databinding.Obj0leftRightBinding;
import com.pelsazo.hyquick.databinding.Obj0lineBinding;
import com.pelsazo.hyquick.databinding.Obj0pieBinding;
import com.pelsazo.hyquick.databinding.Obj0tableBinding;
import com.pelsazo.hyquick.databinding.Obj0tablerowBinding;
import com.pelsazo.hyquick.databinding.Obj0textBinding;
import com.pelsazo.hyquick.databinding.Obj0timelineBinding;
import com.pelsazo.hyquick.databinding.Obj0upDownBinding;
import com.pelsazo.hyquick.databinding.Obj0uppieDownBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardView {
	Context swin;

	/**
	 * Ordered component names; a name's position in this list is its type number.
	 */
	public ArrayList List = new ArrayList();
	/**
	 * Reverse lookup from component name to its index in List, rebuilt by InitObjView.
	 */
	public HashMap<String, Integer> hm = new HashMap<String, Integer>();
	/**
	 * Class.forName in a field initializer throws a checked exception, so every constructor has to
	 * declare throws Exception. Demo_ methods are looked up on this class, not on StandardView.
	 */
	Class<?> clazz = Class.forName("com.pelsazo.ds.BindObjView");

	public StandardView() throws Exception {
	}

	/**
	 * Collects names from three classes in turn: Demo_ methods with the prefix stripped, func_
	 * methods renamed to fs_, and gjcx_ methods kept as they are. Class.getMethods returns methods
	 * in no particular order, so type numbers hold only until the next call.
	 */
	public void InitObjView() throws Exception {
		// Clearing first lets a repeated call rebuild the registry instead of appending duplicate
		// names.
		List.clear();
		hm.clear();
		Method[] ms = clazz.getMethods();
		for (int i = 0; i < ms.length; i++) {
			String fname = ms[i].getName();
			if (fname.startsWith("Demo_")) {
				// Drops the five-character "Demo_" prefix, so Demo_0pie is registered as 0pie.
				fname = fname.substring(5);
				List.add(fname);
			}
		}
		ms = Class.forName("com.pelsazo.ds.FsClass").getMethods();
		for (int i = 0; i < ms.length; i++) {
			String fname = ms[i].getName();
			if (fname.startsWith("func_")) {
				// A method func_0grid is listed as fs_0grid, the prefix that CallDemo answers with
				// an empty object.
				List.add(fname.replace("func_", "fs_"));
			}
		}
		
		ms = Class.forName("com.pelsazo.ds.GaoJiChaXunClass").getMethods();
		for (int i = 0; i < ms.length; i++) {
			String fname = ms[i].getName();
			if (fname.startsWith("gjcx_")) {
				List.add(fname);
			}
		}
		
		// If the same name occurs twice, the later put wins, so hm holds the last index for that
		// name.
		for (int i = 0; i < List.size(); i++) {
			hm.put(List.get(i).toString(), i);
		}
	}

	/**
	 * Returns -1 for an unknown name, including before InitObjView has run.
	 */
	public int GetTypeByName(String name) {
		int i = -1;
		if (hm.containsKey(name))
			i = hm.get(name);
		return i;
	}

	/**
	 * An index outside List throws IndexOutOfBoundsException rather than returning null.
	 */
	public String GetNameByType(int i) {
		return List.get(i).toString();
	}

	/**
	 * Names starting with fs_ get an empty JSONObject with no _objname. Any other name must match
	 * a public no-argument method Demo_<name> on BindObjView, otherwise getMethod throws
	 * NoSuchMethodException.
	 */
	public JSONObject CallDemo(String name) throws Exception {
		if (name.startsWith("fs_"))
			return new JSONObject();
		JSONObject result = null;

		Method m = clazz.getMethod("Demo_" + name);
		// A fresh BindObjView is created for each call through its no-argument constructor, and
		// the result is cast, so the Demo_ method must return a JSONObject.
		result = (JSONObject) m.invoke(clazz.newInstance());
		// Stamps the component name into the sample, because addview later picks the layout "obj_"
		// + _objname from it.
		result.put("_objname", name);

		return result;
	}

	// 两个Util方法
	public static int dp2px(Context context, int dp) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.0 gives
		// 20.5, which becomes 20 px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Converts dp to pixels and then back to scaled units, adding 0.5 at each step. At density and
	 * scaledDensity 2.0, 12 dp gives 24.5 px, then 12.25 + 0.5 = 12.75.
	 * TextView.setTextSize(float) reads this value as sp.
	 */
	public static float dp2sp(Context context, int dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		float pxValue = dp * scale + 0.5f;
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		float spValue = pxValue / fontScale + 0.5f;
		return spValue;
	}

	public void bind(TextView tv, String value) {
		tv.setText(value);
	}

	/**
	 * Inflates "obj_" + _objname from the item's JSON, makes it the container's only child and
	 * passes its binding to CallFunc. The new item carries the same JSON, getC_pn in both string
	 * positions and the original click value.
	 */
	public void addview(Activity swin, ViewGroup add, ObjListItem r)
			throws Exception {
		View view = LayoutInflater.from(swin.getApplicationContext()).inflate(
				BaseUtil.getResId(swin, "obj_"+r.getD().optString("_objname"), "layout"), null);
		// Replaces whatever the container held, so calling this twice on one container leaves only
		// the second view.
		add.removeAllViews();
		add.addView(view);
		CallFunc(swin, DataBindingUtil.bind(view),
				new ObjListItem(r.getD().optString("_objname"), true, r.getD(), r.getC_pn(),
						r.getC_pn(), r.getClick()));
	}
	/**
	 * Does the same as the ViewGroup overload, but the view takes the stub's place in its parent.
	 */
	public void addview(Activity swin, ViewStub add, ObjListItem r)
			throws Exception {
		// The layout resource must be set before inflate. A ViewStub can inflate only once, so a
		// second call on the same stub fails.
		add.setLayoutResource(BaseUtil.getResId(swin, "obj_"+r.getD().optString("_objname"), "layout"));
		View view= add.inflate();
		CallFunc(swin, DataBindingUtil.bind(view),
				new ObjListItem(r.getD().optString("_objname"), true, r.getD(), r.getC_pn(),
						r.getC_pn(), r.getClick()));
	}

	/**
	 * Unlike the _objname overload, this one appends without clearing and takes the component name
	 * from viewname. That lets callers stack several 0base_text views, such as an icon and then a
	 * label, in one container.
	 */
	public void addview(Activity swin, ViewGroup add, String viewname,
			ObjListItem r) throws Exception {
		View view = LayoutInflater.from(swin.getApplicationContext()).inflate(
				BaseUtil.getResId(swin, "obj_"+viewname, "layout"), null);
		add.addView(view);
		CallFunc(swin, DataBindingUtil.bind(view),
				new ObjListItem(viewname, true, r.getD(), r.getC_pn(), r.getC_pn(), r.getClick()));
	}

	// ---------------------以上为工具类方法----------------------------------------------------
	// ---------------------以下是组件开发-----------------------------------------
	public JSONObject Demo_0base_text() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[基本组件]");
		d.put("_objyy","基本组件，其他组件都可以用这个来管理,可控制颜色，字体，位置");
		// Sample keys read by changeTextView: paddingLTRB "20,5,5,10" means left 20, top 5, right
		// 5 and bottom 10 dp.
		d.put("text", "测试文本").put("isbold", 1)
				.put("paddingLTRB", "20,5,5,10");
		return d;
	}

	/**
	 * Fully restyles a TextView from JSON: every key that is absent falls back to its default,
	 * except fake bold, which is only ever switched on.
	 */
	private void changeTextView(Activity swin, TextView tv, JSONObject d) {
		// ------------------------------ 设计文本
		if (d.has("single")&&d.optInt("single")==1) {
			tv.setSingleLine(true);
			tv.setEllipsize(TextUtils.TruncateAt.END);
		} else {
			tv.setSingleLine(false);
			tv.setLineSpacing(1, 1.4f);
		}

		// Defaults in dp are left 10, top 0, right 5 and bottom 0 at size 12. The local named
		// paddingLTRB carries the top padding.
		int fontsize = 12;
		int paddingLTRB = 0;
		int padding_bottom = 0;
		int padding_left = 10;
		int padding_right = 5;
		boolean isbold = false;
		int t_color = 0;
		// 文字大小
		if (d.has("size")) {
			// Letters s, m, b and h map to 8, 12, 14 and 18, and any other value goes through
			// optInt. A non-numeric word therefore gives size 0.
			String s = d.optString("size");
			if ("s".equals(s.toLowerCase())) {
				fontsize = 8;
			} else if ("b".equals(s.toLowerCase())) {
				fontsize = 14;
			} else if ("h".equals(s.toLowerCase())) {
				fontsize = 18;
			} else if ("m".equals(s.toLowerCase())) {
				fontsize = 12;
			} else {
				fontsize = d.optInt("size");
			}
		}
		// 颜色
		if (d.has("color")) {
			// A value starting with # is parsed as a color string. Anything else is treated as a
			// color resource id, and optInt also parses numeric strings, such as the ones copied
			// by changeOtherFont.
			String s = d.optString("color");
			if (s.startsWith("#"))
				t_color = Color.parseColor(s);
			else
				t_color = swin.getResources().getColor(d.optInt("color"));
		} else
			t_color = swin.getResources().getColor(R.color.text_0);
		// Order sets precedence: padding sets all sides first, paddingleft and paddingright
		// override it, and paddingLTRB overrides all of them.
		if (d.has("padding")) {
			padding_left = d.optInt("padding");
			padding_right = d.optInt("padding");
			padding_bottom = d.optInt("padding");
			paddingLTRB = d.optInt("padding");
		}
		if (d.has("paddingleft"))
			padding_left = d.optInt("paddingleft");
		if (d.has("paddingright"))
			padding_right = d.optInt("paddingright");
		if (d.has("paddingLTRB")) {
			// The string must have at least four comma-separated integers. Fewer parts throw
			// ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
			String[] ss = d.optString("paddingLTRB").split(",");
			padding_left = Integer.parseInt(ss[0]);
			paddingLTRB = Integer.parseInt(ss[1]);
			padding_right = Integer.parseInt(ss[2]);
			padding_bottom = Integer.parseInt(ss[3]);
		}
		if (d.has("isbold"))
			isbold = d.optInt("isbold") > 0;

		// Sizes go through dp2sp, so size 12 at equal density and scaledDensity ends up as 12.75
		// sp.
		tv.setTextSize(dp2sp(swin, fontsize));
		tv.setTextColor(t_color);
		tv.setPadding(dp2px(swin, padding_left), dp2px(swin, paddingLTRB),
				dp2px(swin, padding_right), dp2px(swin, padding_bottom));
		// Only the value "web" sets mask 1, which is Linkify.WEB_URLS; other values leave the
		// existing mask alone.
		if (d.has("autoLink")&&"web".equals(d.optString("autoLink")))
			tv.setAutoLinkMask(1);
		if (d.has("gravity")) {
			String s = d.optString("gravity");
			if ("r".equals(s.toLowerCase()))
				tv.setGravity(Gravity.RIGHT);
			else if ("c".equals(s.toLowerCase()))
				tv.setGravity(Gravity.CENTER);
			else
				tv.setGravity(Gravity.LEFT);
		} else
			tv.setGravity(Gravity.LEFT);
		// There is no branch that clears fake bold, so a reused TextView stays bold once a config
		// has set it.
		if (isbold)
			tv.getPaint().setFakeBoldText(true);
	}
	/**
	 * Builds a style object from keys carrying a prefix: with prefix left, left_color becomes
	 * color and left_size becomes size. Only the nine listed keys are copied, as strings, so text
	 * and autoLink are not carried over.
	 */
	private void changeOtherFont(Activity swin,TextView tv,String prefix,JSONObject d) throws JSONException{
		String[] arr={"size","color","isbold","paddingLTRB","padding","paddingleft","paddingright","single","gravity"};
		JSONObject d1=new JSONObject();
		for (int i = 0; i < arr.length; i++) {
			if(d.has(prefix+"_"+arr[i]))
				d1.put(arr[i], d.optString(prefix+"_"+arr[i]));
		}
		changeTextView(swin, tv, d1);
	}
	/**
	 * Applies padding to a container with defaults of left 15, top 10, right 15 and bottom 10 dp.
	 * Every padding key it reads is removed from d, which mutates the caller's JSON.
	 */
	private void changePadding(Activity swin, ViewGroup add, JSONObject d) {
		int padding_left = 15;
		int padding_right = 15;
		int padding_top = 10;
		int padding_bottom = 10;
		if (d.has("padding")) {
			String s = d.optString("padding");
			// s gives left 11, top 10, right 11 and bottom 6. b keeps left 15 and bottom 10 but
			// raises top to 12.
			if ("s".equals(s.toLowerCase())) {
				padding_bottom = 6;
				padding_left = 11;
				padding_right = 11;
			} else if ("b".equals(s.toLowerCase())) {
				padding_bottom = 10;
				padding_top = 12;
				padding_right = 15;
			} else {
				padding_left = padding_right = padding_top = padding_bottom = d
						.optInt("padding");
			}
			// Removing the key means that when the same JSON is later passed to an inner
			// 0base_text, as func_0text does, changeTextView does not apply the container padding
			// a second time.
			d.remove("padding");
		}
		if (d.has("paddingleft")) {
			padding_left = d.optInt("paddingleft");
			d.remove("paddingleft");
		}
		if (d.has("paddingright")) {
			padding_right = d.optInt("paddingright");
			d.remove("paddingright");
		}
		if (d.has("paddingLTRB")) {
			// Uses the same left,top,right,bottom order as changeTextView, and malformed input
			// fails the same way.
			String[] ss = d.optString("paddingLTRB").split(",");
			padding_left = Integer.parseInt(ss[0]);
			padding_top = Integer.parseInt(ss[1]);
			padding_right = Integer.parseInt(ss[2]);
			padding_bottom = Integer.parseInt(ss[3]);
			d.remove("paddingLTRB");
		}
		add.setPadding(dp2px(swin, padding_left), dp2px(swin, padding_top),
				dp2px(swin, padding_right), dp2px(swin, padding_bottom));
	}

	/**
	 * Styles the single TextView first and then sets its content. A present icon key is used as
	 * the name of a string resource looked up by BaseUtil.getResId, and takes priority over text.
	 */
	public void func_0base_text(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {
		Obj0baseTextBinding tmpbind = (Obj0baseTextBinding) binding;
		JSONObject d = r.getD();
		changeTextView(swin, tmpbind.text, d);
		// ---------------- ICON -----------------
		if(d.has("icon"))
			tmpbind.text.setText(swin.getResources().getString(BaseUtil.getResId(swin, d.optString("icon"), "string")));
		else
			tmpbind.text.setText(d.optString("text")); 
	}
	/**
	 * Sample with height 5, which func_0line reads as a 5 dp bar.
	 */
	public JSONObject Demo_0line() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]文本显示组件");
		d.put("_objyy", "文本显示组件，可控制颜色，字体，位置");
		d.put("height", 5);
		return d;
	}

	/**
	 * Replaces the layout's children with one full-width View whose height in dp comes from
	 * height, default 1.
	 */
	public void func_0line(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {
		Obj0lineBinding tmpbind = (Obj0lineBinding) binding;
		JSONObject d = r.getD();
		int hline = 1;
		if (d.has("line")) {
			hline = d.optInt("line");
		}
		int height_d = 1;
		View v = new View(swin);
		if (d.has("height")) {
			height_d = d.optInt("height");
		}
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp2px(swin, height_d));
		v.setLayoutParams(llp);
		if (hline != 0)
			v.setBackgroundResource(R.color.fg2);
		tmpbind.main.removeAllViews();
		tmpbind.main.addView(v);
	}

	public JSONObject Demo_0text() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]文本显示组件");
		d.put("_objyy", "文本显示组件，可控制颜色，字体，位置");
		// color is stored as a resource id int, which changeTextView handles because the value
		// does not start with #.
		d.put("text", "测试文本").put("isbold", 1).put("paddingLTRB", "20,10,5,10")
				.put("color", R.color.red).put("gravity", "r");
		return d;
	}

	/**
	 * Wraps a 0base_text in the layout's main LinearLayout. gravity is applied to the container
	 * here and also stays in d for the inner TextView.
	 */
	public void func_0text(Activity swin, ViewDataBinding binding, ObjListItem r)
			throws Exception {

		Obj0textBinding tmpbind = (Obj0textBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tmpl = tmpbind.main;
		if (d.has("gravity")) {
			String s = d.optString("gravity");
			if ("r".equals(s.toLowerCase()))
				tmpl.setGravity(Gravity.RIGHT);
			else if ("c".equals(s.toLowerCase()))
				tmpl.setGravity(Gravity.CENTER);
			else
				tmpl.setGravity(Gravity.LEFT);
		} else
			tmpl.setGravity(Gravity.LEFT);
		// Must run before addview, so the padding keys are taken out of d and land on the
		// container only.
		changePadding(swin, tmpl, d);
		// Overwrites _objname in the caller's JSON, so the _objname overload of addview inflates
		// obj_0base_text into tmpl and clears its earlier children.
		d.put("_objname", "0base_text");
		addview(swin, tmpl, r);
	}

	public JSONObject Demo_0icon_text() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]图标文本显示组件");
		d.put("_objyy", "显示一个图标，一个文本的组件");
		d.put("text", "测试文本").put("icon", "qy").put("isbold", 1)
				.put("paddingLTRB", "20,5,5,10").put("text_color", R.color.red);
		return d;
	}

	/**
	 * Builds a row of an icon label and a text label inside a weighted inner layout, plus an
	 * optional trailing arrow. The outer padding comes from changePadding, and the inner labels
	 * get their own fixed paddings.
	 */
	public void func_0icon_text(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0iconTextBinding tmpbind = (Obj0iconTextBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tmpl = tmpbind.main;
		tmpl.setGravity(Gravity.LEFT);
		changePadding(swin, tmpl, d);
		// --------------------------------------left
		tmpl.removeAllViews();
		// Width 0 with weight 1 lets this block take all space left after the wrap-content arrow
		// on the right.
		LinearLayout tmpll0=new LinearLayout(swin);
		tmpll0.setLayoutParams(
				new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		JSONObject d_left=new JSONObject();
		// A row without icon (op_customer's name header) gets an empty icon cell, not a lookup of "".
		if(d.has("icon"))d_left.put("icon", d.optString("icon"));
		if(d.has("icon_size"))d_left.put("size", d.optString("icon_size"));
		else 
			d_left.put("size", "h");
		if(d.has("icon_color"))d_left.put("color", d.optString("icon_color"));
		// The icon gets 5 dp of right padding to separate it from the text; its size defaults to
		// h, which is 18.
		d_left.put("paddingLTRB", "0,0,5,0");
		//icon
		addview(swin, tmpll0, "0base_text",	new ObjListItem("0base_text", true, d_left, "", "", ""));
		//text
		d_left=new JSONObject();
		// Text defaults are size 16, bold and single-line, so long text is cut with an ellipsis
		// instead of pushing the arrow out.
		d_left.put("text", d.optString("text"));
		if(d.has("text_size"))d_left.put("size", d.optString("text_size"));
		else 
			d_left.put("size", 16);
		if(d.has("text_color"))d_left.put("color", d.optString("text_color"));
		if(d.has("isbold"))d_left.put("isbold", d.optString("isbold"));
		else
			d_left.put("isbold", 1);
		if(d.has("single"))d_left.put("single", d.optInt("single"));
		else
			d_left.put("single", 1);
		d_left.put("paddingLTRB", "0,0,0,5");
		addview(swin, tmpll0, "0base_text",	new ObjListItem("0base_text", true, d_left, "", "", ""));
		tmpl.addView(tmpll0);
		// --------------------------------------right
		if (!"".equals(r.getC_pn())) {
			// The arrow is added only when getC_pn is non-empty. Its glyph is the string resource
			// named by right_icon, or icon_right, drawn in the iconfont typeface.
			TextView tmp = new TextView(swin);
			tmp.setLayoutParams(
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			Typeface iconfont = ResourcesCompat.getFont(swin, R.font.iconfont);
			tmp.setTypeface(iconfont);
			tmp.setTextSize(dp2sp(swin, 12));
			tmp.setTextColor(swin.getResources().getColor(R.color.text_9));
			String mystring="";
			if(d.has("right_icon"))
				mystring=d.optString("right_icon");
			else
				mystring="icon_right";
			tmp.setText(swin.getResources().getString(BaseUtil.getResId(swin, mystring, "string")));
			tmpl.addView(tmp);
		}
	}

	public JSONObject Demo_0fields_dump() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]字段展示");
		d.put("_objyy",
				"可显示一个图标[可选]，显示多个字段的内容，字段显示可以显示字段名和字段值，也可单独显示字段值");
		d.put("icon", "qy").put("paddingLTRB", "20,10,0,10")
				.put("_id", "customer|888").put("fields", "cu_name,owner");
		return d;
	}

	/**
	 * Shows an optional icon and then one label/value pair per field listed in fields, reading
	 * values through DsClass for the record named by _id. _id and fields are required, because
	 * getString throws JSONException when either is missing.
	 */
	public void func_0fields_dump(final Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {
		// -------------------
		// 可设计 一个图标，多个字段：几种状态 显示字段名和数据，不显示字段名，只显示数据
		// 需要记录id， 查询字段表，取字段数据
		Obj0fieldsDumpBinding tmpbind = (Obj0fieldsDumpBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tmpl = tmpbind.main;
		tmpl.setGravity(Gravity.LEFT);
		changePadding(swin, tmpl, d);
		//---------------------ICON
		AutoNewLineLayout add = tmpbind.add;
		add.removeAllViews();
		JSONObject d_left=new JSONObject();
		if(d.has("icon")){
			d_left.put("icon", d.optString("icon"));
			if(d.has("icon_size"))d_left.put("size", d.optString("icon_size"));
			else 
				d_left.put("size", "b");
			if(d.has("icon_color"))d_left.put("color", d.optString("icon_color"));
			d_left.put("paddingLTRB", "0,0,5,0");
			//icon
			addview(swin, add, "0base_text",	new ObjListItem("0base_text", true, d_left, "", "", ""));
		}	
		// --------------------------------------key:value
		String id = d.getString("_id");
		// The part of _id before "|" is the table name, so customer|888 reads the field config
		// under dt_customer.
		JSONObject fsconfig = DsClass.getInst().SafeGetJson(
				"p,db,dt_" + id.split("\\|")[0] + ",fs");
		String[] fs = d.getString("fields").split(",");
		JSONObject AutoLinkJson = new JSONObject();
		if (d.has("autoLink")) {
			// autoLink has the form field:mode,field:mode. For example url:web maps url to web,
			// and an entry without a colon throws ArrayIndexOutOfBoundsException.
			String[] als = d.getString("autoLink").split(",");
			for (int i = 0; i < als.length; i++) {
				String[] ssn = als[i].split(":");
				AutoLinkJson.put(ssn[0], ssn[1]);
			}
		}
		// Field values of the record. A listed field that is absent here makes getString throw
		// JSONException.
		final JSONObject _v = DsClass.getInst().ReCallfcField(id);
		for (int i = 0; i < fs.length; ++i) {
			String key = fs[i];
			// Empty field names, such as one produced by a trailing comma, and fields with empty
			// values are skipped without a placeholder.
			if(("".equals(key))||("".equals(_v.getString(key))))continue;
			LinearLayout layout0 = new LinearLayout(swin);
			layout0.setLayoutParams(
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			layout0.setOrientation(LinearLayout.HORIZONTAL);
			// Each pair sits in its own wrap-content horizontal block with 10 dp of right padding
			// before it is added to the AutoNewLineLayout.
			layout0.setPadding(0, 0, dp2px(swin,10), 0);
			//------------------------------------ left
			if(!d.has("nofieldname")){
				// The mere presence of nofieldname hides the label, whatever its value. Otherwise
				// the label is the cn entry of that field's config.
				JSONObject d_left0=new JSONObject();
				d_left0.put("text", fsconfig.getJSONObject(key).getString("cn"));
				d_left0.put("color", R.color.text_9);
				d_left0.put("paddingLTRB", "0,0,5,0");
				addview(swin, layout0, "0base_text",	new ObjListItem("0base_text", true, d_left0, "", "", ""));
			}
			//------------------------------------ right
			d_left=new JSONObject();
			d_left.put("text", _v.getString(key));
			d_left.put("color", R.color.text_0);
			d_left.put("paddingLTRB", "0,0,0,0");
			if(AutoLinkJson.has(key))
				d_left.put("autoLink", AutoLinkJson.optString(key));
			addview(swin, layout0, "0base_text",	new ObjListItem("0base_text", true, d_left, "", "", ""));
			add.addView(layout0);
		}
		
		if (id.split("\\|")[0].equals("contact")) {
			// For the contact table, a long press copies the name, phone, weixin and QQ lines that
			// are non-empty.
			add.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					String c = "";
					if (_v.optString("name").length() > 0)
						c += "姓名:" + _v.optString("name") + "\r\n";
					if (_v.optString("mphone").length() > 0)
						c += "电话:" + _v.optString("mphone") + "\r\n";
					if (_v.optString("weixin").length() > 0)
						c += "微信:" + _v.optString("weixin") + "\r\n";
					if (_v.optString("msn").length() > 0)
						c += "QQ:" + _v.optString("msn");
					if (c.length() > 0)
						BaseUtil.copyToClipboard(swin, c, "内容已复制");
					// Returning false leaves the long press unconsumed, so other long-click
					// handling can still run.
					return false;
				}
			});
		}
		// setOnLongClickListener replaces any earlier listener, so when fields contains
		// city,district,address the address copy wins even for contacts.
		if (d.optString("fields").indexOf("city,district,address") != -1)
			add.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					String c = "";
					if (_v.optString("address").length() > 0)
						c += "地址:" + _v.optString("address");
					if (c.length() > 0)
						BaseUtil.copyToClipboard(swin, c, "内容已复制");
					return false;
				}
			});
		// Without a getC_pn target the arrow is GONE here and takes no space, unlike the INVISIBLE
		// arrow in 0left_right.
		if("".equals(r.getC_pn()))
			tmpbind.jiantou.setVisibility(View.GONE);
		else
			tmpbind.jiantou.setVisibility(View.VISIBLE);
		//如果是审批流程，显示同意和否决的图标
		String db=id.split("\\|")[0];
		// Only aprv_main records touch the two approval icons: status 2 shows spIconTy, 3 shows
		// spIconFj, and any other status hides both. Other tables leave them as the layout set
		// them.
		switch(db){
		case "aprv_main":
			String status=DsClass.getInst().SafeGetJsonString("ds," + id + ",_d,status");
			switch(status){
			case "2":
				tmpbind.spIconTy.setVisibility(View.VISIBLE);
				tmpbind.spIconFj.setVisibility(View.GONE);
				break;
			case "3":
				tmpbind.spIconTy.setVisibility(View.GONE);
				tmpbind.spIconFj.setVisibility(View.VISIBLE);
				break;
			default:
				tmpbind.spIconTy.setVisibility(View.GONE);
				tmpbind.spIconFj.setVisibility(View.GONE);
				break;
			}
		}
	}

	public JSONObject Demo_0left_right() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]左右显示数据组件");
		d.put("_objyy", "可显示左边一块儿，右边显示一块儿，最后一个不显示分割线，如果有点击事件，显示箭头");
		d.put("left", "左边内容1").put("right", "右边内容2")
				.put("left_color", R.color.red).put("right_size", "H");
		return d;
	}

	/**
	 * Sets left and right texts from left and right, then styles each TextView from its prefixed
	 * keys. Keys without a prefix in d affect only the container's padding.
	 */
	public void func_0left_right(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0leftRightBinding tmpbind = (Obj0leftRightBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tmpl = tmpbind.main;
		changePadding(swin, tmpl, d);
		tmpbind.tleft.setText(d.optString("left"));
		tmpbind.tright.setText(d.optString("right"));
		changeOtherFont(swin,tmpbind.tleft,"left",d);
		changeOtherFont(swin,tmpbind.tright,"right",d);
		// INVISIBLE keeps the arrow's space, so rows with and without a click target stay aligned.
		if ("".equals(r.getC_pn()))
			tmpbind.jiantou.setVisibility(View.INVISIBLE);
		else
			tmpbind.jiantou.setVisibility(View.VISIBLE);
		// The mere presence of hideline hides the separator, whatever its value.
		if(d.has("hideline"))
			tmpbind.line.setVisibility(View.INVISIBLE);
		else
			tmpbind.line.setVisibility(View.VISIBLE);
	}

	public JSONObject Demo_0up_down() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]上下显示数据组件");
		d.put("_objsm", "[标准组件]左右显示数据组件");
		d.put("_objyy", "可显示上边一块儿，下边显示一块儿");
		d.put("up", "上面内容1").put("down", "下边内容2")
				.put("up_color", R.color.red);
		return d;
	}

	/**
	 * Fills in missing style defaults directly in the caller's JSON and then styles the up and
	 * down TextViews. up_padding and down_padding become padding, which sets all four sides to 5
	 * dp.
	 */
	public void func_0up_down(final Activity swin, ViewDataBinding binding,
			ObjListItem r1) throws Exception {

		Obj0upDownBinding tmpbind = (Obj0upDownBinding) binding;
		final JSONObject d = r1.getD();
		if(!d.has("up_size"))d.put("up_size", "b");
		if(!d.has("up_color"))d.put("up_color", R.color.text_0);
		if(!d.has("down_size"))d.put("down_size", "m");
		if(!d.has("down_color"))d.put("down_color", R.color.text_9);
		if(!d.has("up_padding"))d.put("up_padding", 5);
		if(!d.has("down_padding"))d.put("down_padding", 5);
		// up_bold is not among the keys changeOtherFont copies, so it is handled separately, and
		// changeTextView never clears it.
		if(d.has("up_bold")){
			TextView t1=(TextView)tmpbind.getRoot().findViewById(com.tencent.wwapi.R.id.up);
			t1.getPaint().setFakeBoldText(true);
		}
		changeOtherFont(swin,tmpbind.up,"up",d);
		changeOtherFont(swin,tmpbind.down,"down",d);
		// A non-empty pagename makes the whole block clickable and opens that page with param
		// through DsClass. Failures are printed rather than rethrown.
		if (!"".equals(d.optString("pagename"))) {
			tmpbind.main.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						DsClass.getInst().gopage(swin, d.optString("pagename"), d.optString("param"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public JSONObject Demo_0grid() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]栅格组件");
		d.put("_objyy", "分割组件，可均分为2个单元格，3个，或分4个平均宽度的单元格");
		// Three cells, each drawn by 0up_down with its own dataN object.
		d.put("column", "3")
				.put("obj_name", "0up_down")
				.put("data1",
						new JSONObject().put("up", "上1").put("down", "下1"))
				.put("data2",
						new JSONObject().put("up", "上2").put("down", "下2"))
				.put("data3",
						new JSONObject().put("up", "上3").put("down", "下3"));
		return d;
	}

	/**
	 * Splits the row into column cells, default 4. Each cell is inflated from its own obj_name, or
	 * the grid's obj_name, or 0base_text, in that order of precedence.
	 */
	public void func_0grid(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0gridBinding tmpbind = (Obj0gridBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tll = tmpbind.main;
		tll.removeAllViews();
		changePadding(swin, tll, d);
		int column = 4;
		if (d.has("column"))
			column = d.optInt("column");
		int isline = 1;
		if (d.has("isline"))
			isline = d.optInt("isline");
		// Cells are numbered from 1, and every data1 through data<column> object must exist;
		// optJSONObject gives null for a missing one and di.has then throws.
		for (int i = 1; i <= column; i++) {
			String obj_name = "0base_text";
			JSONObject di = d.optJSONObject("data" + i);
			if (di.has("obj_name"))
				obj_name = di.optString("obj_name");
			else if (d.has("obj_name"))
				obj_name = d.optString("obj_name");
			View view = LayoutInflater.from(swin.getApplicationContext())
					.inflate(
							BaseUtil.getResId(swin, "obj_" + obj_name, "layout"),
							null);
			// Width 0 with weights shares the row by ratio: weights 2,1,1 give about half, a
			// quarter and a quarter, less the 1 px dividers.
			float weight = 1;
			if (di.has("weight"))
				weight = (float) di.getDouble("weight");
			view.setLayoutParams(
					new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.WRAP_CONTENT, weight));
			tll.addView(view);
			// The cell is attached before CallFunc. The cell's pagename and param fill the item's
			// two string slots, and the click value is empty.
			CallFunc(swin, DataBindingUtil.bind(view), new ObjListItem(
					obj_name, true, di, di.optString("pagename"), di.optString("param"), ""));
			// 单元格之间的竖分割线
			if ((column != i) && (isline == 1)) {
				// Adds a 1 px fg3 divider after every cell except the last, giving two dividers
				// for three columns; isline other than 1 turns them off.
				View v = new View(swin);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(1,
						LinearLayout.LayoutParams.MATCH_PARENT);
				v.setLayoutParams(llp);
				v.setBackgroundResource(R.color.fg3);
				tll.addView(v);
			}
		}

	}

	/**
	 * Sizes are raw pixels, and each slice's color is a color resource id.
	 */
	public JSONObject Demo_0pie() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]饼图组件");
		d.put("_objyy", "显示一个饼图");
		d.put("width", "600").put("height", "600")
				.put("data",
						new JSONArray()
								.put(new JSONObject().put("data", 40).put(
										"color",com.lzy.imagepicker.R.color.black))
								.put(new JSONObject().put("data", 60).put(
										"color", R.color.gray)));
		return d;
	}

	/**
	 * Draws a pie from data, an array of {data, color} objects. width and height are used as
	 * pixels without dp conversion, and each defaults to WRAP_CONTENT.
	 */
	public void func_0pie(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {
		
		Obj0pieBinding tmpbind = (Obj0pieBinding) binding;
		// --------------------------------------画圆----------------------------------
		JSONObject d = r.getD();
		PieChartView pcv = tmpbind.chart;
		int pcv_width = 0;
		int pcv_height = 0;
		if (d.has("width"))
			pcv_width = d.getInt("width");
		else
			pcv_width = LinearLayout.LayoutParams.WRAP_CONTENT;
		if (d.has("height"))
			pcv_height = d.getInt("height");
		else
			pcv_height = LinearLayout.LayoutParams.WRAP_CONTENT;
		pcv.setLayoutParams(
				new LinearLayout.LayoutParams(pcv_width, pcv_height));
		// A fill ratio of 1.0 lets the circle use the whole view.
		pcv.setCircleFillRatio(1.0f);
		List<SliceValue> values = new ArrayList<>();
		JSONArray ss = d.getJSONArray("data");
		for (int i = 0; i < ss.length(); i++) {
			JSONObject ds = ss.getJSONObject(i);
			// Slice values go through optInt, so fractional values are truncated and missing ones
			// become 0.
			SliceValue sliceValue = new SliceValue(
					ds.optInt("data"),
					swin.getResources().getColor(ds.optInt("color")));
			values.add(sliceValue);
		}

		// Starts the chart at 270 degrees and then turns off touch rotation, so that angle stays
		// fixed.
		pcv.setChartRotation(270, true);
		PieChartData pcd = new PieChartData(values);
		pcv.setChartRotationEnabled(false);
		pcv.setPieChartData(pcd);
	}

	public JSONObject Demo_0uppie_down() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]上下显示数据组件");
		d.put("_objsm", "[标准组件]上面显示图片，下面显示文字显示数据组件");
		d.put("_objyy", "上面显示图片，下面显示文字");
		d.put("data",
				new JSONArray().put(
						new JSONObject().put("data", 40).put("color",
								com.lzy.imagepicker.R.color.black)).put(
						new JSONObject().put("data", 60).put("color",
								R.color.gray))).put("down", "下边内容2");
		return d;
	}

	/**
	 * Puts a 0pie into the up layout using the same JSON, so d must carry the pie's data array,
	 * and then styles the down TextView from down_ keys.
	 */
	public void func_0uppie_down(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0uppieDownBinding pdbind = (Obj0uppieDownBinding) binding;
		JSONObject d = r.getD();
		LinearLayout tll = pdbind.up;
		tll.removeAllViews();
		View view = LayoutInflater.from(swin.getApplicationContext()).inflate(
				BaseUtil.getResId(swin, "obj_" + "0pie", "layout"), null);
		tll.addView(view);
		CallFunc(swin, DataBindingUtil.bind(view),
				new ObjListItem("0pie", true, d, "", "", ""));
		// Defaults are written into d after the pie has been built, so they do not affect it.
		if(!d.has("down_size"))d.put("down_size", "m");
		if(!d.has("down_color"))d.put("down_color", R.color.text_9);
		if(!d.has("down_padding"))d.put("down_padding", 5);
		changeOtherFont(swin,pdbind.down,"down",d);
	}

	public JSONObject Demo_0table() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]表格组件");
		d.put("_objyy", "标题内容");
		// Three columns with weights 4,1,1, so the product column gets the largest share.
		d.put("title",
				new JSONArray().put("产品").put("需求数量").put("实际库存"))
				.put("weight",
						new JSONArray().put(4).put(1).put(1))
				.put("rows",
						new JSONArray()
								.put(new JSONArray().put("电脑").put("10")
										.put("20"))
								.put(new JSONArray().put("手机").put("10")
										.put("20"))
								.put(new JSONArray().put("衣服").put("100")
										.put("120")));
		return d;
	}

	/**
	 * Rebuilds the table from title, an array of header strings, and rows, an array of string
	 * arrays. Header and data cells are bound directly here, not through CallFunc.
	 */
	public void func_0table(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0tableBinding t0bd = (Obj0tableBinding) binding;
		// ---------------------调用
		t0bd.table1.removeAllViews();
		JSONObject d = r.getD();
		// title is required: a missing array is null and title.length() then throws.
		JSONArray title = d.optJSONArray("title");
		JSONArray weight = new JSONArray();
		// Without weight, every column gets weight 1, one per title entry.
		if (d.has("weight"))
			weight = d.optJSONArray("weight");
		else {
			for (int i = 0; i < title.length(); i++) {
				weight.put(1);
			}
		}
		JSONArray rows = d.optJSONArray("rows");
		// 生成表格第一行
		LayoutInflater inflater = LayoutInflater.from(swin
				.getApplicationContext());
		View view = inflater.inflate(BaseUtil.getResId(swin, "obj_"
				+ "0tablerow", "layout"), null);
		t0bd.table1.addView(view);
		Obj0tablerowBinding tmp0 = (Obj0tablerowBinding) DataBindingUtil
				.bind(view);
		// The header row is fg2 and data rows are fg3, which separates the header from the data.
		tmp0.row.setBackgroundResource(R.color.fg2);
		for (int j = 0; j < title.length(); j++) {
			View view1 = inflater.inflate(BaseUtil.getResId(swin, "obj_"
					+ "0base_text", "layout"), null);
			tmp0.row.addView(view1);
			Obj0baseTextBinding tbd1 = (Obj0baseTextBinding) DataBindingUtil
					.bind(view1);
			LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tbd1.text
					.getLayoutParams();
			// Reuses the layout's own params and changes only the weight. A row with more cells
			// than weight entries makes weight.getInt throw.
			llp.weight = weight.getInt(j);
			tbd1.text.setLayoutParams(llp);
			tbd1.text.setGravity(Gravity.CENTER);
			tbd1.text.setText(title.optString(j));
			tbd1.text.setTextSize(dp2sp(swin, 12));
			tbd1.text.setTextColor(swin.getResources().getColor(R.color.text_0));
		}
		// -----------------------加数据
		for (int i = 0; i < rows.length(); i++) {
			JSONArray row = rows.optJSONArray(i);
			View view2 = inflater.inflate(BaseUtil.getResId(swin, "obj_"
					+ "0tablerow", "layout"), null);
			t0bd.table1.addView(view2);
			Obj0tablerowBinding tmp2 = (Obj0tablerowBinding) DataBindingUtil
					.bind(view2);
			tmp2.row.setBackgroundResource(R.color.fg3);
			for (int j = 0; j < row.length(); j++) {
				View view1 = inflater.inflate(BaseUtil.getResId(swin, "obj_"
						+ "0base_text", "layout"), null);
				tmp2.row.addView(view1);
				Obj0baseTextBinding tbd1 = (Obj0baseTextBinding) DataBindingUtil
						.bind(view1);
				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tbd1.text
						.getLayoutParams();
				llp.weight = weight.getInt(j);
				tbd1.text.setLayoutParams(llp);
				tbd1.text.setGravity(Gravity.CENTER);
				tbd1.text.setText(row.optString(j));
				tbd1.text.setTextSize(dp2sp(swin, 12));
				tbd1.text.setTextColor(swin.getResources().getColor(
						R.color.text_0));
				tbd1.text.setBackgroundResource(R.color.white);
				// Data cells are limited to 5 ems on one line, with an ellipsis at the end.
				tbd1.text.setMaxEms(5);
				tbd1.text.setSingleLine();
				tbd1.text.setEllipsize(TextUtils.TruncateAt.END);
			}
		}
	}

	public JSONObject Demo_0timeline() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[标准组件]时间线，审批视图中的");
		d.put("_objsm", "[标准组件]上下两行");
		d.put("_objyy", "上下两行字");
		return d;
	}

	public void func_0timeline(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0timelineBinding tmpbind = (Obj0timelineBinding) binding;
		JSONObject d = r.getD();

	}

	public JSONObject Demo_0iconright() throws JSONException {
		JSONObject d = new JSONObject();
		d.put("_objsm", "[公用]左边一个字段，右边icon字段");
		d.put("_objyy", "出差中 左边一个字段，右边icon字段");
		return d;
	}

	/**
	 * The db key is required, because getString throws when it is missing. Only b_trip changes the
	 * status background: 1 is blue, 2 is green, and 0 or any other value is grey.
	 */
	public void func_0iconright(Activity swin, ViewDataBinding binding,
			ObjListItem r) throws Exception {

		Obj0iconrightBinding tmpbind = (Obj0iconrightBinding) binding;
		JSONObject d = r.getD();
		String db=d.getString("db");
		switch (db){
		case "b_trip":
			switch (d.optString("status_num")){
			case "0":
				tmpbind.status.setBackgroundResource(R.drawable.rectangle_grey);
				break;
			case "1":
				tmpbind.status.setBackgroundResource(R.drawable.rectangle_blue);
				break;
			case "2":
				tmpbind.status.setBackgroundResource(R.drawable.rectangle_green);
				break;
			default:
				tmpbind.status.setBackgroundResource(R.drawable.rectangle_grey);
				break;
			}
			break;
		}
	}	
	/**
	 * Receives every freshly bound view from the addview overloads, func_0grid and
	 * func_0uppie_down, together with an item whose first argument names the component.
	 */
	public void CallFunc(Activity swin, ViewDataBinding binding,
			ObjListItem r)
			throws Exception {
	}	
}
