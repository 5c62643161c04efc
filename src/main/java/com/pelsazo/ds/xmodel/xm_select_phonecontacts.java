/*
 * Lets the user pick a phone contact and writes its name and numbers into fields of the calling
 * record. initbar sets the static swin and parses the page parameters into pj, which getData and
 * lve_onclick rely on. makedata checks READ_CONTACTS, loads contacts into the static contacts_arr,
 * and initListView turns them into a search row plus one item per named contact, sorted by pinyin
 * initial. Without permission a dialog requests it, and onRequestPermissionsResult reloads after a
 * grant. Clicking an item writes the values and closes the activity.
 */
package com.pelsazo.ds.xmodel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.addressbook.ContactModel;
import com.pelsazo.ds.activity.addressbook.ContactUtil;
import com.pelsazo.ds.activity.addressbook.PinyinComparator;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.CharacterParser;
import com.pelsazo.ds.view.ListToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_select_phonecontacts extends base_xm {
    static Activity swin;
    static PagePara pa;
    /**
     * Parsed page parameters: "_id" of the target record and "field" naming where the contact name
     * goes.
     */
    static JSONObject pj;
    static ListViewEx<ObjListItem> lve;
    /**
     * Static, so loaded contacts outlive this instance; func_search lists its matches and then
     * puts the whole list back.
     */
    static List<ContactModel> contacts_arr=new ArrayList<ContactModel>();
    /**
     * Named contacts in display order, rebuilt by every initListView call.
     */
    private List<ContactModel> mList = new ArrayList<ContactModel>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Requested with code 1, which onRequestPermissionsResult checks.
     */
    String[] PERMISSIONS_CONTACTS =
            {Manifest.permission.READ_CONTACTS};

    @Override
    public void init(Activity swin) {
        super.init(swin);

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve1) throws Exception {
        lve=lve1;
        getData();
        initListView(lve1);

    }
    /**
     * No-argument reload used after a permission grant; it clears the list first, unlike the
     * overridden makedata.
     */
    public void makedata() {
        lve.clear();
        getData();
        initListView(lve);

    }

    @Override
    public void lve_onclick(ListViewEx<ObjListItem> lve, String btname, ObjListItem obj, int index) {
        Log.i("##debug","lve_onclick  index "+index+"##"+obj.getObjname()+"##"+obj.getD()+"##"+obj.getClick());
        try {
            // The name goes to the field named in pj, while numbers always go to "mphone" and
            // "phone".
            DsClass.getInst().SetFieldVal(pj.optString("_id"),pj.optString("field"),obj.getD().optString("name"));
            // With both numbers present, each goes to its own field. With only a mobile number,
            // only "mphone" is set. With only a landline, it is copied into both; for example,
            // phone "555" with empty mphone sets both to "555".
            if(obj.getD().optString("mphone").length()>0 && obj.getD().optString("phone").length()>0 ){
                DsClass.getInst().SetFieldVal(pj.optString("_id"),"mphone",obj.getD().optString("mphone"));
                DsClass.getInst().SetFieldVal(pj.optString("_id"),"phone",obj.getD().optString("phone"));

            } else if(obj.getD().optString("mphone").length()>0 ){
                DsClass.getInst().SetFieldVal(pj.optString("_id"),"mphone",obj.getD().optString("mphone"));
            }else if(obj.getD().optString("phone").length()>0 ){
                DsClass.getInst().SetFieldVal(pj.optString("_id"), "mphone", obj.getD().optString("phone"));
                DsClass.getInst().SetFieldVal(pj.optString("_id"),"phone",obj.getD().optString("phone"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        swin.finish();
    }

    public  void func_search(String key){
        lve.clear();
        // Lists the matches from the whole contacts_arr, then puts the whole list back, so a later
        // or cleared key searches every contact again.
        List<ContactModel> all=contacts_arr;
        contacts_arr=searchInArray(key);
        initListView(lve);
        contacts_arr=all;

    }

    @Override
    public void initbar(ListToolbarView bar) {
        // swin and pj must be set here before getData or lve_onclick use them.
        swin=super.swin;
        pa=DsClass.getActPara(swin);
        url2hashmap url=new url2hashmap();
        // The page parameter string is parsed into JSON by url2hashmap.
        pj=url.paramtojson(pa.getParam());

        bar.setTitle("通讯录联系人");


    }
    private void getData() {

        // Without permission, contacts_arr is left as it was, so the list shows whatever earlier
        // load the static field still holds.
        if ( ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED ) {
            new AlertDialog.Builder(swin)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("从通讯录选择联系人需要读取联系人需要联系人读取权限，请允许联系人读取权限。")
                    .setPositiveButton("授权", (dialog, which) -> {
                        ActivityCompat.requestPermissions(swin, PERMISSIONS_CONTACTS, 1);
                    })
                    .setNegativeButton("关闭", (dialog, which) -> {

                    })
                    .show();
        } else {
            getcontact();
        }

    }
    private void getcontact() {
        try {
            // On JSONException the previous contacts_arr is kept.
            contacts_arr= ContactUtil.getContactInfo(swin);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * makedata(lve) does not clear the list itself, so clearing here stops items from being
     * appended twice.
     */
    public  void func_resumeInit(){
        lve.clear();
        try {
            makedata(lve);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initListView(ListViewEx<ObjListItem> lve) {
        // The search row is always the first item, even when no contacts are loaded.
        lve.add(new ObjListItem("search", false,  new JSONObject(), "", "","select_phonecontacts.search"));

        // mList is cleared, then rebuilt and sorted only when contacts_arr has entries.
        mList.clear();
        if (contacts_arr.size()>0) {

            Log.i("##debug",contacts_arr.toString()+"##"+ contacts_arr.size());
            // sort fills mList from contacts_arr, skipping contacts whose name is null.
            sort(contacts_arr);
        }
        for(int i = 0; i < mList.size(); i++) {
            ContactModel contact=mList.get(i);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("name",contact.getUsername());
                jsonObject.put("mphone",contact.getPhone());
                jsonObject.put("phone",contact.getTel());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The click tag carries the contact id, but lve_onclick reads only the item's JSON
            // data.
            lve.add(new ObjListItem("select_phonecontacts_item", false,  jsonObject, "", "","select_phonecontacts."+contact.getId()));
        }

    }
    private void sort(List<ContactModel> contacts) {
        // 实例化中文转拼音类对象
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        for (int i = 0; i < contacts.size(); i++) {
            ContactModel contactModel = contacts.get(i);
            // 去掉没有name的联系人
            if (contactModel.getUsername() != null) {
                // 将姓名转换为拼音
                String selling = characterParser.getSelling(
                        contactModel.getUsername());
                try {
                    // The sort letter is the first pinyin character. An empty pinyin string throws
                    // here, and the catch drops that contact from mList.
                    String sortString = selling.substring(0, 1)
                            .toUpperCase();
                    // 判断此联系人的姓名拼音首字母是否为a~z,不是则设为"#"以放到最后
                    if (sortString.matches("[A-Z]")) {
                        contactModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        contactModel.setSortLetters("#");
                    }
                    mList.add(contactModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // mList is ordered by PinyinComparator using the sort letters set above.
        Collections.sort(mList, pinyinComparator);
    }
    private List<ContactModel> searchInArray(String key){
        List<ContactModel> searchlist=new ArrayList<ContactModel>();
        if(contacts_arr.size()>0){
            for(int i=0;i< contacts_arr.size();i++){

                try {
                    ContactModel h=contacts_arr.get(i);
                    // Substring match on name, mobile or landline; an empty key matches every
                    // contact. A null field throws, and the catch skips that contact.
                    if(h.getUsername().indexOf(key)!=-1 || h.getPhone().indexOf(key)!=-1 || h.getTel().indexOf(key)!=-1){
                        searchlist.add(h);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return searchlist;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reloads only for request code 1 when the first result is a grant.
        if(requestCode==1 && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            makedata();
        }
    }

    @Override
    public void InitDsParam(JSONObject dsjson) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject dsjson) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject dsjson) throws JSONException {

    }

}
