/*
 * Lets the user look up a customer and hands the chosen one back to the caller. On creation it
 * wires the list, the clear button and the search box, then requests a search with an empty query.
 * The keyboard search action and the toolbar search item send the typed text instead. Every reply
 * goes through onRes, which has getData rebuild list_data from the JSON, then either rebinds the
 * list or shows a no-match toast. Tapping a row puts that customer's name and id into the
 * launching intent and finishes with result code 1.
 */
package com.pelsazo.zzb.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.model.apiZZB;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class Order_SearchCustActivity extends AppCompatActivity {

	private EditText searchcust_edit;
	private ImageView searchcust_edit_del;
	private ListViewForScrollView searchcust_lv;
	/**
	 * Rows shown in the list, one map per customer with keys "id" and "name". It is created in the
	 * constructor, so getData and the click handler can use it before any reply arrives.
	 */
	private ArrayList<HashMap<String, Object>> list_data;
	/**
	 * Null until the first non-empty reply. It is built over list_data itself, so clearing
	 * list_data and notifying the adapter empties the visible list.
	 */
	private SimpleAdapter adapter;
	private TextView search_hint;
	public final static int sync_d_ord_searchcust = 17;
	
	public Order_SearchCustActivity() {
		list_data = new ArrayList<HashMap<String, Object>>();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order__search_cust);

		//toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		//显示返回键
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// 点击客户列表项，返回选中的客户
		searchcust_lv = (ListViewForScrollView) findViewById(R.id.searchcust_listview);
		searchcust_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.i("##debug", list_data.get(position).toString());
				// Reuses the intent that started this activity rather than a new one, adding the
				// customer's name and id as extras for the caller's result handler.
				Intent intent = getIntent();
				intent.putExtra("kehu_name", list_data.get(position).get("name").toString());
				intent.putExtra("kehu_id", list_data.get(position).get("id").toString());
				setResult(1, intent);
				finish();
			}
		});

		search_hint = (TextView) findViewById(R.id.search_hint);
		searchcust_edit_del = (ImageView) findViewById(R.id.searchcust_edit_del);
		searchcust_edit_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchcust_edit.setText("");
			}
		});
		searchcust_edit = (EditText) findViewById(R.id.searchcust_edit);
		searchcust_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.length() == 0) {
					searchcust_edit_del.setVisibility(View.GONE);
				} else {
					searchcust_edit_del.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		//设置搜索事件
		searchcust_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts either the keyboard's search action or a hardware Enter key. Returning
				// true consumes the event; any other action falls back to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ||
					(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					apiZZB.searchCust(searchcust_edit.getText().toString()).ok(new Function1<String, Unit>() {
						@Override
						public Unit invoke(String msg) {
							onRes(msg);
							return null;
						}
					});
					return true;
				}
				return false;
			}
		});
		// Initial load with an empty query, so the list fills before the user types anything.
		apiZZB.searchCust("").ok(new Function1<String, Unit>() {
			@Override
			public Unit invoke(String msg) {
				onRes(msg);
				return null;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search_menu, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		int itemid = item.getItemId();
		switch (itemid){
			//toolbar返回键的处理
			case android.R.id.home:
				finish();
				return true;
			// Searches with the current text. There is no return in this case, so control reaches
			// the default case and then super.onOptionsItemSelected.
			case R.id.search:
			apiZZB.searchCust(searchcust_edit.getText().toString()).ok(new Function1<String, Unit>() {
				@Override
				public Unit invoke(String msg) {
					onRes(msg);
					return null;
				}
			});
			default:break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A parse failure from getData and an empty result end in the same toast, with any previously
	 * bound rows cleared. Only a non-empty result hides the soft keyboard and binds a fresh
	 * adapter over list_data.
	 */
	void onRes(String ret){
		try {
			getData(ret);
		} catch (Exception e) {
			list_data.clear();
			if (adapter != null) adapter.notifyDataSetChanged();
			Toast.makeText(getApplicationContext(), "无符合条件客户",
				Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;
		}

		if (list_data.size() > 0) {
			// 关闭软键盘
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			adapter = new SimpleAdapter(getApplicationContext(), list_data,
				R.layout.ordersearchcust_item, new String[]{"name"},
				new int[]{R.id.searchcust_tv});
			searchcust_lv.setAdapter(adapter);

		} else {
			if (adapter != null) adapter.notifyDataSetChanged();
			Toast.makeText(getApplicationContext(), "无符合条件客户",
				Toast.LENGTH_LONG).show();
		}
	}
	// 解析服务器返回的json信息
	protected void getData(String str) {
		// Cleared first, so a reply that fails partway leaves only the rows parsed before the
		// error.
		list_data.clear();
		JSONObject jo = null;
		JSONObject jd = null;
		try {
			jo = new JSONObject(str);
			// Expected reply: {"count":N,"0":{...},"1":{...}}, each entry with "id" and "nm0". For
			// count 3 the keys are "0", "1" and "2". If a key is missing, parsing stops and the
			// error is passed on to the caller.
			for (int i = 0; i < jo.getInt("count"); i++) {
				jd = jo.getJSONObject("" + i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("id", jd.getString("id"));
				map.put("name", jd.getString("nm0"));
				list_data.add(map);
			}

			// Uses the count field from the reply, not the number of rows added. For example, a
			// count of 520 shows search_hint and a count of 499 hides it.
			if (jo.getInt("count") >= 500) {
				search_hint.setVisibility(View.VISIBLE);
			} else {
				search_hint.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Rethrows any JSON error as unchecked, so that onRes's catch treats it as no results.
			throw new RuntimeException(e);
		}
	}

}
