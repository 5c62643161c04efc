/*
 * Lets the user pick phone contacts and write each picked one into a new "jk_collect" entry, then
 * opens the jk_collect list. Once the contacts permission is granted, init loads contacts through
 * ContactUtil, and initListView sorts them by pinyin initial into mList, which backs a
 * multi-choice ListView; search and clear swap the shown subset. The toolbar add icon starts the
 * upload, which alternates Handler messages 1 and 2. Message 1 saves one chunk of up to 32
 * checked-position entries, and message 2 advances index and calls getfdp_hideProg("dbup"), whose
 * callback posts message 1 again.
 */
package com.pelsazo.ds.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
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
import com.pelsazo.ds.activity.addressbook.ContactModel;
import com.pelsazo.ds.activity.addressbook.ContactUtil;
import com.pelsazo.ds.activity.addressbook.MyListAdapter;
import com.pelsazo.ds.activity.addressbook.PinyinComparator;
import com.pelsazo.ds.util.CharacterParser;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.ds.view.ProgressDia;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityContactsBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.Func1;

public class JK_ContactsActivity extends ActCompat implements View.OnClickListener {

    /**
     * Full contact list as loaded by init; searches filter this, and clearing the search shows it
     * again. It stays empty if permission is never granted.
     */
    List<ContactModel> contacts_arr = new ArrayList<>();

    ProgressDia pBar;

    private ListView mListView;
    private MyListAdapter mAdapter;

    private ImageView contacts_search;
    private EditText contacts_search_edit;
    private ImageView contacts_search_img_x;
    ActivityContactsBinding v;
    ListToolbarView bar;
    Switch quanxuan;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreateEx() throws Exception {

        v = ActivityContactsBinding.inflate(getLayoutInflater());

        setContentView(v.getRoot());

        bar = new ListToolbarView(this, v.viewToolbar,"");
        bar.setTitle("通讯录批量新建集客线索");
        // Upload restarts from chunk 0. The message is queued on the main thread, so the progress
        // dialog created below exists by the time message 1 is handled.
        bar.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                index=0;
                handler.sendEmptyMessage(1);
                pBar = new ProgressDia(JK_ContactsActivity.this, "正在上传", "请稍候...");

                pBar.show();
            }
        });

        mListView = v.contactsList;
        // In multiple-choice mode a tap toggles the row's checked state; the adapter is told to
        // redraw so the row shows it.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.notifyDataSetChanged();
            }
        });

        contacts_search_edit = v.contactsSearchEdit;
        contacts_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, including through the x icon's setText(""), hides the icon and
                // restores the full list; typing only shows the icon, and filtering waits for the
                // search key or button.
                if (s.length() > 0) {
                    contacts_search_img_x.setVisibility(View.VISIBLE);
                } else {
                    contacts_search_img_x.setVisibility(View.GONE);
                    initListView(contacts_arr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // 键盘上的搜索键或回车键触发查找
        contacts_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter; event can be null, so
                // it is checked before reading the key code. Returning true consumes the action
                // even when the box is empty.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                String search_key = contacts_search_edit.getText().toString();
                if (search_key.length() > 0) {
                    List<ContactModel> searchContacts_arr = searchInArray(search_key);
                    initListView(searchContacts_arr);
                }
                return true;
            }
        });

        contacts_search = v.contactsSearch;
        contacts_search.setOnClickListener(this);
        contacts_search_img_x = v.contactsSearchImgX;
        contacts_search_img_x.setOnClickListener(this);

        // Without READ_CONTACTS a non-cancelable dialog asks first; granting reaches
        // onRequestPermissionsResult, which calls init. Choosing close leaves the list empty.
        final String[] permissions = {"android.permission.READ_CONTACTS"};
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            final JK_ContactsActivity activity = this;
            new AlertDialog.Builder(this).setTitle("权限申请").setCancelable(false)
                    .setMessage("通讯录批量新建集客线索，需要使用通讯录读取权限，请允许通讯录读取权限。")
                    .setPositiveButton("授权", (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE))
                    .setNegativeButton("关闭", (dialog, which) -> {})
                    .show();
        } else {
            init();
        }

        quanxuan = v.quanxuan;
        // 全选或全不选
        quanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses mList, the list behind the adapter, so it applies to the rows currently
                // shown, whether a search result or all contacts.
                for (int i = 0; i < mList.size(); i++) {
                    mListView.setItemChecked(i, isChecked);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Created with the activity on the main thread, so each chunk runs there and the UI can redraw
     * between messages.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Keys are row positions in mList; a value can be false for a row checked
                        // and then unchecked, which is why each entry is tested below. page counts
                        // chunks of 32 entries.
                        SparseBooleanArray outarr = mListView.getCheckedItemPositions();

                        Log.i("##debug", index + "## i #"  );
//求总页数

                        int page = outarr.size() / 32 + 1;
                        // Example: 70 entries gives 70/32 + 1 = 3 pages, so index 0 to 2 covers
                        // j from 0 to 95. At j = 70 the upload finishes.
                        if (index < page) {

                            // Chunk index covers entries 32*index up to 32*index+31; for example,
                            // index 1 covers 32 to 63.
                            for (int j = 32 * index; j < 32 * (index + 1); j++) {
                                Log.i("##debug", j + "## j #"  );
                                if (pBar != null){
                                    // Progress is j divided by the entry count, with no decimals:
                                    // at j = 35 of 70 entries the message shows 50%.
                                    NumberFormat numberFormat = NumberFormat.getPercentInstance();

                                    numberFormat.setMinimumFractionDigits(0); //小数点后保留几位
                                    float a = (float) j / outarr.size();
                                    String result = numberFormat.format(a);

                                    pBar.setMessage("上传进度   "+result);

                                }
                                // j reaching the entry count means every entry is handled; with
                                // exactly 32 entries, page is 2 and chunk 1 stops at once at j =
                                // 32. The break exits only the for loop, so message 2 still
                                // follows and makes the "dbup" call after this last chunk; the
                                // next message 1 finds index == page and does nothing.
                                if (j >= outarr.size()) {
                                    if (pBar != null) {
                                        pBar.cancel();
                                    }
                                    // Calls DelPageLastdl for the list page with dt=jk_collect,
                                    // opens that list, then closes this screen.
                                    DsClass.getInst().DelPageLastdl("list", "dt=jk_collect");
                                    PageManage.list.go(getContext(), "dt=jk_collect");
                                    finish();
                                    break;
                                } else {
                                    // Only entries whose value is true are saved; keyAt maps entry
                                    // number j to the row position in mList.
                                    if (outarr.get(outarr.keyAt(j))) {

                                        Log.i("##debug", mList.get(outarr.keyAt(j)).toString());
                                        // Each checked contact gets its own id from GetInsID;
                                        // UpdateData, the default-value writes and UpdateCore all
                                        // use that same name, in this order.
                                        String name = DsClass.getInst().GetInsID("jk_collect");
                                        DsClass.getInst().UpdateData(name);

                                        ContactModel pm = mList.get(outarr.keyAt(j));

                                        DsClass.getInst().setFieldDefaultVal(name, "source", "3");

                                        DsClass.getInst().setFieldDefaultVal(name, "come_from", "通讯录");

                                        DsClass.getInst().setFieldDefaultVal(name, "con_name", pm.getUsername());

                                        // Four values joined by commas in the fixed order tel,
                                        // phone, email, address.
                                        DsClass.getInst().setFieldDefaultVal(name, "con_type", pm.getTel()+","+pm.getPhone()+","+pm.getEmail()+","+pm.getAddress());

                                        DsClass.getInst().setFieldDefaultVal(name, "com_name", pm.getCu_name());

                                        DsClass.getInst().setFieldDefaultVal(name, "opport", "");

                                        DsClass.getInst().setFieldDefaultVal(name, "memo", "");

                                        DsClass.getInst().UpdateCore(name);
                                    }

                                }
                            }
                            // Queued rather than called directly, so this chunk's saves finish
                            // before the "dbup" step runs.
                            JK_ContactsActivity.this.handler.sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        // index advances before the request, so the callback's message 1 handles
                        // the next chunk.
                        index = index + 1;

                        DsClass.getInst().getfdp_hideProg(JK_ContactsActivity.this, "dbup", new Func1<JSONObject>() {
                            @Override
                            public void run(JSONObject result) throws Exception {
                                handler.sendEmptyMessage(1);
                            }
                        });
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (pBar != null) {
                    pBar.cancel();
                }
                Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
            }
        }

    };
    /**
     * Current chunk number for the handler, counted from 0.
     */
    int index = 0;

    private CharacterParser characterParser;
    private List<ContactModel> mList = new ArrayList<>();
    private PinyinComparator pinyinComparator;


    /**
     * If ContactUtil throws JSONException, contacts_arr keeps its previous value and that is what
     * gets shown.
     */
    private void init() {

        try {
            contacts_arr = ContactUtil.getContactInfo(getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initListView(contacts_arr);
    }


    // 权限判断用常量
    private final int REQUEST_CODE = 1;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant for this request code loads contacts; a denial or an empty result does
        // nothing.
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
            return;
        }
    }

    /**
     * mList is refilled in place because the adapter was built with it. On refills choices are
     * cleared, since checked positions are indexes into mList and would point at other contacts
     * after filtering or re-sorting.
     */
    private void initListView(List<ContactModel> list) {

        mList.clear();
        sort(list);
        if (mAdapter == null) {
            mAdapter = new MyListAdapter(JK_ContactsActivity.this, mListView, mList);
            mListView.setAdapter(mAdapter);
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            mListView.clearChoices();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also writes each contact's sort letter: the first pinyin letter in upper case if it is A to
     * Z, else "#"; a name whose pinyin starts with "z" gets "Z", one starting with a digit gets
     * "#". Contacts with a null name, or whose pinyin is empty so substring throws, are left out
     * of mList.
     */
    private void sort(List<ContactModel> lists) {
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        for (int i = 0; i < lists.size(); i++) {
            ContactModel sortModel = lists.get(i);

            if (sortModel.getUsername() == null) {
                continue;
            } else {
                String pinyin = characterParser.getSelling(sortModel.getUsername());
                try {
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }

                    mList.add(sortModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(mList, pinyinComparator);
    }

    /**
     * The x icon empties the box and shows every contact again; the search icon filters only when
     * text is present, as the keyboard search action does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contacts_search_img_x:
                contacts_search_edit.setText("");
                initListView(contacts_arr);
                break;
            case R.id.contacts_search:
                String search_key = contacts_search_edit.getText().toString();
                if (search_key.length() > 0) {
                    List<ContactModel> searchContacts_arr = searchInArray(search_key);
                    initListView(searchContacts_arr);
                }
                break;
        }
    }

    // 查找
    private List<ContactModel> searchInArray(String key) {
        // Case-sensitive substring match on getUsername, getPhone or getTel, with no pinyin
        // matching. A contact whose check throws, such as on a null field, is skipped rather than
        // ending the search.
        List<ContactModel> searchArray = new ArrayList<>();
        if (contacts_arr.size() > 0) {
            for (int i = 0; i < contacts_arr.size(); i++) {
                try {
                    ContactModel model = contacts_arr.get(i);
                    if (model.getUsername().indexOf(key) != -1 || model.getPhone().indexOf(key) != -1 || model.getTel().indexOf(key) != -1) {
                        searchArray.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return searchArray;
    }

}
