/*
 * A product picker screen. It searches products through apiDS.funProduct, either from the search
 * button or from a scanned code returned in onActivityResultEx, and shows them in a RecyclerView.
 * When a product is tapped, its display name is written into the "_i" object of the current record
 * in DsClass and its id through SetFieldVal, then the screen finishes. When the "sys" parameter is
 * set, it first asks for camera permission.
 */
package com.pelsazo.ds.fs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.selectproduct.ProductListAdapter;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SelectproductFsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class selectproduct extends ActCompat
{
	/**
	 * onActivityResultEx compares against the literal 100010, the same value.
	 */
	public static int requestcode = 100010;
	ProductListAdapter productListAdapter;
	JSONArray listData = new JSONArray();
	PagePara pagePara;
	SelectproductFsBinding binding;
	public JSONObject pjson;
	public RecyclerView productList;
	ListToolbarView bar;
	/**
	 * The default "0" is replaced in onCreateEx from the record's "_u" object.
	 */
	String money_type = "0";
	@Override
	public void onCreateEx() throws Exception
	{

        DsClass.getInst().slog("onCreateEx start");
		pagePara = DsClass.getActPara(this);
		pjson = DsClass.getActParamJson(this);
		binding = DataBindingUtil.setContentView(this, R.layout.selectproduct_fs);
		bar = new ListToolbarView(this,binding.viewToolbar,"选产品");
		// Tapping the toolbar scrolls the list back to the top.
		binding.viewToolbar.toolbar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				productList.scrollToPosition(0);
			}
		});
		// optJSONObject returns null for a missing level, so the next call in the chain throws and
		// onCreateEx stops there.
		money_type = DsClass.getInst().d
				.optJSONObject("ds")
				.optJSONObject(pjson.optString("_id"))
				.optJSONObject("_u").optString("money_type");
		binding.search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				try
				{
					// Searches with the typed text, money_type and the record's cu_id; the
					// callback replaces listData and builds a new adapter.
					apiDS.funProduct("", binding.searchEdit.getText().toString(),
							100, money_type,
							0,new JSONObject(),
							DsClass.getInst().getds_u(pjson.optString("_id")).optString("cu_id")
					).ok(new Function1<JSONObject, Unit>()
					{
						@Override
						public Unit invoke(JSONObject jsonObject)
						{
							try
							{
								getData(jsonObject);
								initProductListData();
							}
							catch (Exception e)
							{
								df.logException(e);
							}
							return null;
						}
					});
				}
                catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		initProductList();
		// The dialog appears only when "sys" is true and the camera is not yet granted. It cannot
		// be dismissed by back; granting requests with code 1, and closing does nothing.
		if(pjson.optBoolean("sys")) {
			String[] perms = new String[]{Manifest.permission.CAMERA};
			//检查是否已经获得了该权限
			if (ActivityCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
				//如果没有该权限，申请该权限
				new AlertDialog.Builder(this).
						setTitle("权限申请").
						setCancelable(false).
						setMessage("该功能将调用手机相机进行扫描获取条码,需要用到相机权限,请允许相机权限。").
						setPositiveButton("授权", (dialog, which) -> {
							ActivityCompat.requestPermissions(selectproduct.this, perms, 1);
						}).
						setNegativeButton("关闭", (dialog, which) -> {

						}).
						show();
			}
		}
	}
    @Override
	public void onResumeEx() throws Exception
	{
		super.onResumeEx();
	}

	private void initProductList()
	{
		productList = binding.productlist;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		productList.setLayoutManager(layoutManager);
		productList.setHasFixedSize(true);
	}

	public void initProductListData()
	{
		// A new adapter is built for each search, bound to the listData just loaded.
		productListAdapter = new ProductListAdapter(this, listData, money_type);
		productList.setAdapter(productListAdapter);
		productListAdapter.setOnItemClickListener(new ProductListAdapter.OnRecyclerViewItemClickListener()
		{
			@Override
			public void onItemClick(View view,JSONObject object)
			{
				Log.i("##debug",object.toString()+"##");
				// Builds the name as nm, then "/model" if set, "/spec" unless empty or "-", then
				// "[unit]". Example: Bolt, M6, "-", pcs gives "Bolt/M6[pcs]".
				String name=object.optString("nm");
				if(object.optString("model").length()>0) {
					if (name.length() > 0)
						name += "/";
					name += object.optString("model");
				}
				if(!"-".equals(object.optString("spec"))&&object.optString("spec").length()>0) {
					if(name.length()>0)name+="/";
					name+=object.optString("spec");
				}
				if(object.optString("unit").length()>0) {

					name +=  "["+object.optString("unit")+"]";
				}
				try
				{
					// Puts the name into "_i" under the target field, creating "_i" first when it
					// is absent.
					JSONObject js=DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id"));
					//{"_i":{"cust_id":12}}
					if(js.has("_i")){
                        js.optJSONObject("_i").put(pjson.optString("field"),name);
					}
					else{
                        js.put("_i",new JSONObject());
                        js.optJSONObject("_i").put(pjson.optString("field"),name);
					}
					// The product id goes through SetFieldVal, while "_i" keeps the readable name.
					DsClass.getInst().SetFieldVal(pjson.optString("_id"),pjson.optString("field"),object.optString("id"));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Finishes even when writing the selection threw.
				finish();
			}
		});
	}
	/**
	 * Takes the response's "list" array; a missing key throws JSONException, which the callers
	 * log.
	 */
	protected void getData(JSONObject json)  throws JSONException{
		listData = new JSONArray();
		listData = json.getJSONArray("list");
	}
    @Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
    @Override
	public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception
	{
		super.onActivityResultEx(requestCode, resultCode, data);
		// The scanned "qrCode" extra fills the search box and runs the same search, here with an
		// empty cu_id; any exception, including null data, finishes the screen.
		if (requestCode == 100010) {
			try {
				String sn = data.getStringExtra("qrCode");
				binding.searchEdit.setText(sn);
				apiDS.funProduct("", binding.searchEdit.getText().toString(),
						100, money_type,
						0, new JSONObject(),
						""
				).ok(new Function1<JSONObject, Unit>() {
					@Override
					public Unit invoke(JSONObject jsonObject) {
						try {
							getData(jsonObject);
							initProductListData();
						} catch (Exception e) {
							df.logException(e);
						}
						return null;
					}
				});
			}
			catch (Exception e)
			{
				finish();
			}
		}
	}
}
