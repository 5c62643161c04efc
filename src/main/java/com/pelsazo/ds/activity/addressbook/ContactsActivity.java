/*
 * Shows the device contacts once READ_CONTACTS is granted, sorted by the first pinyin letter of
 * each name, with search and multi-select. From the toolbar add icon the user picks a customer
 * kind. A Handler then turns the checked rows, in batches, into "sv_customer" records through
 * DsClass and syncs between batches. At the end it reopens the customer list and finishes. Checked
 * positions index into mList, the list the adapter shares, so any rebuild of mList clears the
 * choices.
 */
package com.pelsazo.ds.activity.addressbook;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.util.CharacterParser;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.ProgressDia;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityContactsBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class ContactsActivity extends ActCompat implements View.OnClickListener
{
	ActivityContactsBinding binding;
	ListToolbarView bar;

	/**
	 * Full contact list from ContactUtil; a cleared search restores it.
	 */
	List<ContactModel> contacts_arr = new ArrayList<>();
	private EditText contacts_search_edit;
	private ImageView contacts_search_img_x;
	/**
	 * Which 32-row batch message 1 processes next; the add dialog resets it to 0 and message 2 or
	 * the failure path moves it.
	 */
	int batchIndex = 0;
	Switch quanxuan;
	ProgressDia pBar;
	private ListView mListView;
	private MyListAdapter mAdapter;

	private CharacterParser characterParser;

	/**
	 * Shared by reference with MyListAdapter, so initListView clears and refills it instead of
	 * replacing it.
	 */
	private List<ContactModel> mList = new ArrayList<>();
	private ImageView contacts_search;
	private PinyinComparator pinyinComparator;
	/**
	 * Label chosen in the add dialog; the handler compares it with "+企业客户" when naming records.
	 */
	String type = "";
	Handler handler;
	@Override
	public void onCreateEx() throws Exception
	{

		binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);

		bar = new ListToolbarView(this, binding.viewToolbar, "");
		bar.setTitle("通讯录批量新建客户");
		bar.addIcon("add",()->{

			// Nothing is uploaded unless the ListView holds at least one checked-position entry.
			if(mListView.getCheckedItemPositions().size()>0){
				String[] items={"+企业客户","+个人客户"};
				AlertDialog.Builder aa = new AlertDialog.Builder(this,3);
				aa.setItems(items, (dialog, which) -> {
					type = items[which];
					batchIndex=0;
					// The message is queued on the main looper and handled after this click
					// returns, so pBar is created and shown before the first batch reads it.
					handler.sendEmptyMessage(1);
					pBar = new ProgressDia(this,"正在上传","请稍候...");
					pBar.show();
					dialog.dismiss();
				});
				aa.create().show();

			}else{
				Toast.makeText(this,"请选择联系人",Toast.LENGTH_LONG).show();
			}


		});

		// Message 1 uploads one batch of up to 32 checked positions. Message 2 advances
		// batchIndex, waits 5 s, syncs "dbup" and sends 1 again. For 70 checked: batches 0 to
		// 70/32=2 (0-31, 32-63, 64-95), and the first index at or past 70 finishes.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						try {
							SparseBooleanArray checked = mListView.getCheckedItemPositions();
							// For an exact multiple such as 64, batch 2 still passes this test;
							// its first index, 64, reaches the finish branch.
							if (batchIndex <= checked.size() / 32) {
								for (int i = batchIndex * 32; i < (batchIndex + 1) * 32; i++) {
									if( pBar!=null){
										NumberFormat numberFormat = NumberFormat.getPercentInstance();
										numberFormat.setMinimumFractionDigits(0);
										// Progress is the current index over the entry count;
										// index 16 of 64 shows 25%.
										float result =(float) i / checked.size();
										pBar.setMessage("上传进度   " + numberFormat.format(result));
									}
									if (i < checked.size()) {
										// The array can hold entries whose value is false, such as
										// unchecked rows, so only true entries are uploaded.
										if (checked.get(checked.keyAt(i))) {
											Log.i("##debug", mList.get(checked.keyAt(i)).toString());
											// A non-empty id means a record was created; its
											// fields are set between UpdateData and UpdateCore.
											String insID = DsClass.getInst().GetInsID("sv_customer");
											if (insID.length() > 0) {
												DsClass.getInst().UpdateData(insID);
												ContactModel u1 = mList.get(checked.keyAt(i));
												// Enterprise customers without a company name are
												// named after the contact; "Ann" becomes "Ann(企业)".
												if (type.equals("+企业客户") && u1.getCu_name().length() == 0) {
													DsClass.getInst().SetFieldVal(insID, "cu_name", u1.getUsername() + "(企业)");
												} else {
													DsClass.getInst().SetFieldVal(insID, "cu_name", u1.getCu_name());
												}
												DsClass.getInst().SetFieldVal(insID, "mphone", u1.getPhone());
												DsClass.getInst().SetFieldVal(insID, "phone", u1.getTel());
												DsClass.getInst().SetFieldVal(insID, "address", u1.getAddress());
												DsClass.getInst().SetFieldVal(insID, "email", u1.getEmail());
												DsClass.getInst().SetFieldVal(insID, "name", u1.getUsername());
												DsClass.getInst().UpdateCore(insID);
											} else {
												// With no id returned, local "sv_customer" entries
												// whose number after "|" is 0 or less are removed;
												// "sv_customer|0" goes and "sv_customer|12" stays.
												JSONArray aa = DsClass.getInst().d.optJSONObject("ds").names();
												for (int j = 0; j < aa.length(); j++) {
													if (aa.optString(j).startsWith("sv_customer") && Integer.parseInt(aa.optString(j).split("\\|")[1]) <= 0) {
														DsClass.getInst().d.optJSONObject("ds").remove(aa.optString(j));
													}
													if (j == aa.length()) {
														handler.sendEmptyMessage(2);
													}
												}
											}
										}
									} else {
										// Once the index passes the last checked entry, the
										// progress dialog closes, the cached customer list page is
										// dropped and reopened, and the activity finishes.
										if( pBar!=null) pBar.cancel();
										DsClass.getInst().DelPageLastdl("list", "dt=customer");
										PageManage.list.go(getContext(), "dt=customer");
										finish();
										break;
									}

								}
								handler.sendEmptyMessage(2);
							}
						}catch (Exception e){
							e.printStackTrace();
						}
						break;
					case 2:
						batchIndex++;
						// Each batch after the first waits 5000 ms before the "dbup" sync runs.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									DsClass.getInst().getfdp_hideProg(ContactsActivity.this, "dbup", new Func1<JSONObject>() {
										@Override
										public void run(JSONObject jsonObject) throws Exception {
											try {
												// Each name returned under "ds" is removed from the
												// local "ds" object, and the next batch is requested
												// when the index reaches the returned object's
												// length.
												JSONObject aa = jsonObject.optJSONObject("ds");
												JSONArray bb = aa.names();
												for (int i = 0; i <= bb.length() ; i++) {
													DsClass.getInst().d.optJSONObject("ds").remove(bb.optString(i));

													if (i == aa.length()) {
														handler.sendEmptyMessage(1);
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
												int num = 0;
												JSONArray aa = DsClass.getInst().d.optJSONObject("ds").names();
												for (int j = 0; j < aa.length(); j++) {
													if (aa.optString(j).startsWith("sv_customer") && Integer.parseInt(aa.optString(j).split("\\|")[1]) <= 0) {
														num++;
														DsClass.getInst().d.optJSONObject("ds").remove(aa.optString(j));
													}
												}
												if (num == 0) {
													if( pBar!=null) {
														pBar.cancel();
													}
												} else {
													batchIndex--;
													handler.sendEmptyMessage(1);
												}
											}
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}



							}
						}, 5000);
						break;
				}
			}
		};






		mListView = binding.contactsList;

		// In multiple-choice mode the ListView toggles the check itself; redrawing lets the
		// adapter recolor rows.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mAdapter.notifyDataSetChanged();
			}
		});

		contacts_search_edit = binding.contactsSearchEdit;
		contacts_search_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing only shows the clear icon; filtering waits for the search action, but
				// emptying the field restores the full list right away.
				if(s.length()>0){

					contacts_search_img_x.setVisibility(View.VISIBLE);

				}else {
					contacts_search_img_x.setVisibility(View.GONE);
					initListView(contacts_arr);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		contacts_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// IME actions may arrive with a null event, so both the search action and an Enter
				// key are accepted. Returning true consumes the key even when the field is empty.
				if(actionId == EditorInfo.IME_ACTION_SEARCH||(event!=null&&event.getKeyCode()== KeyEvent.KEYCODE_ENTER)){
					String search_str = contacts_search_edit.getText().toString();
					if (search_str.length()>0) {
						List<ContactModel> aa = searchInArray(search_str);
						initListView(aa);
					}
					return true;
				}

				return false;
			}
		});
		contacts_search = binding.contactsSearch;
		contacts_search.setOnClickListener(this);
		contacts_search_img_x = binding.contactsSearchImgX;
		contacts_search_img_x.setOnClickListener(this);

		permission();

		quanxuan = binding.quanxuan;
		// Checks or unchecks every row of mList, which is the current sorted and possibly filtered
		// view.
		quanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					for (int i = 0; i < mList.size(); i++) {
						mListView.setItemChecked(i, true);
					}
				}else{
					for (int j = 0; j < mList.size(); j++) {
						mListView.setItemChecked(j, false);
					}
				}
				if (mAdapter != null) mAdapter.notifyDataSetChanged();
			}
		});
	}



	/**
	 * Without the permission a non-cancelable dialog explains the need. "授权" requests it with code
	 * 1, and "关闭" just dismisses, leaving the list empty.
	 */
	private void permission() {
		String[] strings = {Manifest.permission.READ_CONTACTS};

		if (ActivityCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			new android.support.v7.app.AlertDialog.Builder(this).setTitle("权限申请").setCancelable(false).setMessage("通讯录批量新建客户需要拥有读取联系人权限才能访问通讯录,请允许读取联系人信息权限").setPositiveButton("授权", (dialog, which) -> {
				ActivityCompat.requestPermissions(ContactsActivity.this, strings, 1);
			}).setNegativeButton("关闭", (dialog, which) -> {

			}).show();
		}else{
			init();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Running the check again loads contacts if access was granted, or shows the explanation
		// dialog again if it was denied.
		if(requestCode==1){
			permission();
		}
	}

	private void init() {
		/* 获取所有联系人信息 */
		try {
			// If this throws, contacts_arr keeps its previous value, an empty list on first load.
			contacts_arr = ContactUtil.getContactInfo(getContext());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/* 显示到Listivew */
		initListView(contacts_arr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.contacts_search_img_x:
				contacts_search_edit.setText("");
				initListView(contacts_arr);

				break;
			case R.id.contacts_search:
				String search_str = contacts_search_edit.getText().toString();
				if (search_str.length()>0) {
					List<ContactModel> aa = searchInArray(search_str);
					initListView(aa);

				}
				break;

		}
	}

	/**
	 * Case-sensitive substring match on username, phone and tel. A contact whose tested field is
	 * null throws and is skipped, unless an earlier field already matched.
	 */
	private List<ContactModel> searchInArray(String search_str) {
		List<ContactModel> contacts = new ArrayList<>();
		if (contacts_arr.size() > 0) {
			for (int i = 0; i < contacts_arr.size(); i++) {
				try {
					ContactModel u1 = contacts_arr.get(i);

					if (u1.getUsername().indexOf(search_str) != -1 ||
							u1.getPhone().indexOf(search_str) != -1 || u1.getTel().indexOf(search_str) != -1) {
						contacts.add(u1);
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		}

		return contacts;
	}

	private void initListView(List<ContactModel> contacts_arr) {
		// The count shows the size of the list passed in, before sort drops contacts without a
		// username.
		binding.count.setText("联系人共:"+contacts_arr.size()+"条");
		mList.clear();
		sort(contacts_arr);
		// 根据a-z进行排序源数据
		if (mAdapter == null) {
			mAdapter = new MyListAdapter(ContactsActivity.this, mListView, mList);
			mListView.setAdapter(mAdapter);
			mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else {
			// Old checked positions refer to the previous mList order, so they are cleared before
			// the redraw.
			mListView.clearChoices();
			mAdapter.notifyDataSetChanged();
		}

	}
	/**
	 * Refills mList with the contacts that have a username and gives each a sort letter. The
	 * letter is the first character of the pinyin string, upper-cased, or "#" when it is not A-Z:
	 * "zhang" gives "Z" and "3d" gives "#". An empty pinyin string makes substring throw, so that
	 * contact is left out.
	 */
	private void sort(List<ContactModel> contacts_arr) {
		pinyinComparator = new PinyinComparator();
		characterParser = CharacterParser.getInstance();
		for (int i = 0; i < contacts_arr.size(); i++) {
			ContactModel sortModel = contacts_arr.get(i);
			if(sortModel.getUsername()!=null){
				// 汉字转换成拼音
				String pinyin = characterParser.getSelling(sortModel
						.getUsername());
				try{
					String sortString = pinyin.substring(0, 1).toUpperCase();
					if (sortString.matches("[A-Z]")) {
						sortModel.setSortLetters(sortString.toUpperCase());
					} else {
						sortModel.setSortLetters("#");
					}
					mList.add(sortModel);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		// Collections.sort is stable, so contacts with the same letter keep their query order.
		Collections.sort(mList, pinyinComparator);
	}
}
