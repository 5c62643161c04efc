/*
 * Screen for picking options in two levels: groups, each with child options it can select, read
 * from the funtwo_mselect API. parseJson flattens the reply into numbered nodes and marks the
 * options that were selected before, using the saved summary text in txt. initData turns the nodes
 * into QuickNoteItem groups, and createExpandaleView shows them. Clicking a child changes its
 * selected flag, and because the same objects sit in mapTmp, the save button sees the change
 * through getJsonArr. Saving writes a "group-a,b;" summary to the record's _i part and a JSON
 * object keyed by field to SetFieldVal.
 */
package com.pelsazo.ds.fs;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ErjiduoxuanBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;

public class ErJiDuoXuan extends ActCompat {
    ExpandableAdapter expandableAdapter;
    private ExpandableListView expandableList;
    private List<QuickNoteItem> groupArray;
    /**
     * mapTmp holds every node by id, and mapType holds only the groups whose pId is "1".
     */
    private HashMap<String, QuickNoteItem> mapType, mapTmp;
    private String jsonStr;
    private int id;
    JSONObject field;
    ErjiduoxuanBinding v;
    String txt = "";
    public static String checkMark = "  \u221a";
    /**
     * expand collects the ids of groups that have a selected child, so they open when the list is
     * shown.
     */
    JSONArray expand = new JSONArray();
    private EditText etTitle, etQiTa;

    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        final JSONObject pjson = DsClass.getActParamJson(this);

        v = DataBindingUtil.setContentView(this, R.layout.erjiduoxuan);
        bar = new ListToolbarView(this, v.viewToolbar, "二级多选");
        bar.addButton("保存", new Func0() {
            @Override
            public void run() throws Exception {
                // The local v declared below is a JSONObject that maps field keys to selected
                // names; it is not the binding field v.
                Log.i("##debug", getJsonArr().toString());
                JSONArray arr = getJsonArr();
                JSONObject v = new JSONObject();
                String str = "";
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.optJSONObject(i);
                    // For each group the whole array is scanned for children with selected "T".
                    // The children's pId is stored as a string id, and optInt parses it back.
                    if (jsonObject.optInt("level") == 1) {
                        int id = jsonObject.optInt("id");
                        String name = jsonObject.optString("name");
                        JSONArray sel = new JSONArray();
                        String x = "";
                        for (int row = 0; row < arr.length(); row++) {
                            JSONObject jsonObject1 = arr.optJSONObject(row);
                            if (jsonObject1.optInt("pId") == id && jsonObject1.optString("selected").equals("T")) {
                                x += jsonObject1.optString("name") + ",";
                                sel.put(jsonObject1.optString("name"));
                            }
                        }
                        if (x.length() > 0) {
                            // The trailing comma is cut off, so a group with a and b selected adds
                            // "Name-a,b;" to str.
                            str += name + "-" + x.substring(0, x.length() - 1) + ";";
                        }
                        if (sel.length() > 0) {
                            JSONArray ss = field.names();
                            for (int j = 0; j < ss.length(); j++) {
                                // Every field key whose label equals the group name gets the
                                // selected names, so groups that share a label share the same
                                // selection.
                                if (field.optString(ss.optString(j)).equals(name)) {
                                    v.put(ss.optString(j),sel);
                                }
                            }
                        }
                    }
                }

                Log.i("##debug", str);

                // An _i object is created if it is missing, so that the summary text can be stored
                // next to the record.
                if(!DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id")).has("_i")){
                    DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id")).put("_i",new JSONObject());
                }
                DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id")).optJSONObject("_i").put(pjson.optString("field"),str);
                DsClass.getInst().SetFieldVal(pjson.getString("_id"), pjson.getString("field"), v.toString());
                finish();
            }
        });
        try {
            // The saved summary is read before the API call, because parseJson uses it to mark
            // selected items; if the lookup fails txt stays "".
            txt = DsClass.getInst().d.optJSONObject("ds").optJSONObject(pjson.optString("_id")).optJSONObject("_i").optString(pjson.optString("field"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiDS.funtwo_mselect()
                .activity(this)
                .ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        // The API callback may run off the UI thread, so the view is built in
                        // runOnUiThread.
                        jsonStr = parseJson(jsonObject.optString("data")).toString();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                                createExpandaleView();
                            }
                        });
                        return null;
                    }
                });
    }

    private JSONArray parseJson(String str) {
        JSONArray reJSON = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject(str);
            reJSON = new JSONArray();
            JSONObject root = new JSONObject();
            // The root takes id 1, and the id of each new node is the array length plus one, so
            // the ids run 1, 2, 3 and so on in the order nodes are added.
            root.put("id", 1).put("pId", "null").put("name", "").put("level", 0).put("selected", "");
            reJSON.put(root);

            field = jsonObject.optJSONObject("field");
            JSONObject json = jsonObject.optJSONObject("json");
            if (json == null){
                Toast.makeText(this,"无选项，请到PC设置！",Toast.LENGTH_LONG).show();
            }
            JSONArray jsonKeys = json.names();
            JSONArray fieldKeys = field.names();
            int i;
            for (i = 0; i < jsonKeys.length(); i++) {
                JSONObject jsonType = new JSONObject();
                // Each key of json gives a group whose name is the field label for that key. For
                // example field {"a":"Color"} and json {"a":["red","blue"]} give Color with id 2.
                jsonType.put("id", reJSON.length() + 1).put("pId", 1).put("name", field.optString(jsonKeys.optString(i))).put("level", 1).put("selected", "");
                reJSON.put(jsonType);
            }

            for (i = 0; i < fieldKeys.length(); i++) { //循环字段
                JSONObject fn = null;
                //按字段名查找分类
                for (int row = 0; row < reJSON.length(); row++) {
                    // Groups are found by label, so if two groups share a label, the later one
                    // takes the options.
                    if (reJSON.optJSONObject(row).optString("name").equals(field.optString(fieldKeys.optString(i)))) {
                        fn = reJSON.optJSONObject(row);
                    }
                }
                //json选项填充
                JSONArray jf = json.optJSONArray(fieldKeys.optString(i));
                if (jf != null) {
                    for (int row = 0; row < jf.length(); row++) {
                        JSONObject jsonField = new JSONObject();
                        // Continuing the example, red becomes id 3 and blue id 4, each with pId
                        // "2".
                        jsonField.put("id", reJSON.length() + 1).put("pId", fn.optString("id")).put("name", jf.optString(row)).put("level", 2).put("selected", "");
                        reJSON.put(jsonField);
                    }
                }
            }
            //已选项填充
            if (txt.length() > 0){
                // The text is split into one entry per group on ";". The split on "-" with a limit
                // of 2 keeps later hyphens in the value part.
                String arr[] = txt.split(";");
                for (int i1 = 0; i1 < arr.length; i1++) {
                    String[] split = arr[i1].split("-", 2);
                    // Prefer the longest known group name so hyphens in group names are kept.
                    for (int row = 0; row < reJSON.length(); row++) {
                        JSONObject g = reJSON.optJSONObject(row);
                        String gn = g.optString("name");
                        // For example, with a group named "A-B", the entry "A-B-x" first splits
                        // into "A" and "B-x", and is then set to "A-B" and "x".
                        if (g.optInt("level") == 1 && arr[i1].startsWith(gn + "-") && gn.length() > split[0].length()) {
                            split = new String[]{gn, arr[i1].substring(gn.length() + 1)};
                        }
                    }
                    String[] split1 = split[1].split(",");
                    // getId gives 0 when no group matches, and then nothing is selected for that
                    // entry.
                    int id = getId(reJSON, split[0]);
                    for (int j = 0; j < split1.length; j++) {
                        for (int row = 0; row < reJSON.length(); row++) {
                            JSONObject jsonObject1 = reJSON.optJSONObject(row);
                            if (id == jsonObject1.optInt("pId") && jsonObject1.optString("name").equals(split1[j])) {
                                jsonObject1.put("selected", "T");
                                // The group id is added once for each selected child, so the same
                                // id can appear more than once in expand.
                                expand.put(jsonObject1.optInt("pId"));
                            }
                        }
                    }
                }
            }

            Log.i("##debug##jsonArray ", reJSON.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reJSON;
    }

    /**
     * Returns the id of the last node whose name matches and whose pId is 1, or 0 if none matches.
     */
    private int getId(JSONArray array, String name) {
        int re = 0;
        for (int row = 0; row < array.length(); row++) {
            JSONObject jsonObject1 = array.optJSONObject(row);
            if (jsonObject1.optString("name").equals(name) && jsonObject1.optInt("pId") == 1) {
                re = jsonObject1.optInt("id");
            }
        }
        return re;
    }

    /**
     * 生成
     */
    private void createExpandaleView() {
        expandableList = (ExpandableListView) findViewById(R.id.expandableList);
        //设置adapter
        expandableAdapter = new ExpandableAdapter(this);
        expandableList.setAdapter(expandableAdapter);
        //点击CHILD时修改状态
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                QuickNoteItem child = groupArray.get(groupPosition).getArrChildItem().get(childPosition);
                if (child.getSelected() != null && child.getSelected().equals("T")) {
                    child.setSelected("F");
                } else {
                    child.setSelected("T");
                }
                expandableAdapter.notifyDataSetChanged();
                // Returning false leaves the list's default child click handling in place.
                return false;
            }
        });
        //展开
        if (expand != null && expand.length() > 0) {
            for (int i = 0; i < expand.length(); i++) {
                // Groups are numbered from id 2 in the order they were added, so subtracting 2
                // turns a group id into its position in the sorted groupArray.
                expandableList.expandGroup(expand.optInt(i) - 2);
            }
        }
    }

    /**
     * 初始化值
     */
    private void initData() {
        // mapType is built only once; later calls only sort the groups again.
        if (mapType == null) {
            mapType = new HashMap<String, QuickNoteItem>();
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                //处理分类关联
                mapTmp = new HashMap<String, QuickNoteItem>();
                String tmpId = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    QuickNoteItem item = QuickNoteItem.fromJSON(json);
                    QuickNoteItem tmp = mapTmp.get(item.getId());
                    //解决1级乱序
                    if (tmp == null) {
                        mapTmp.put(item.getId(), item);
                    } else {
                        tmp.setpId(item.getpId());
                        tmp.setLevel(item.getLevel());
                        tmp.setName(item.getName());
                        tmp.setSelected(item.getSelected());
                        item = tmp;
                    }
                    if (item.getpId().equals("1")) {
                        mapType.put(item.getId(), item);//仅1级分类
                    } else {
                        tmpId = item.getpId();
                        tmp = mapTmp.get(tmpId);
                        if (tmp == null) {
                            tmp = new QuickNoteItem();
                            tmp.setId(item.getpId());
                            mapTmp.put(tmp.getId(), tmp);
                        }
                        // Every node whose pId is not "1" is added as a child under its pId, and a
                        // parent that has not been seen yet gets a placeholder.
                        tmp.addChildItem(item);//所有分类
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //group排序
        groupArray = new ArrayList<QuickNoteItem>(mapType.values());
        Collections.sort(groupArray);//排序
    }

    public List<QuickNoteItem> getGroupArray() {
        return groupArray;
    }

    public List<QuickNoteItem> getChildArray() {
        return groupArray;
    }

    public JSONArray getJsonArr() {
        // The nodes come from the values of a HashMap, so their order is not fixed; the save loop
        // matches them by id and pId, so order is not needed there.
        List<QuickNoteItem> items = new ArrayList<QuickNoteItem>(mapTmp.values());
        JSONArray array = new JSONArray();
        for (Object item : items) {
            try {
                QuickNoteItem qi = (QuickNoteItem) item;
                JSONObject json = new JSONObject(QuickNoteItem.getJSON(qi));
                array.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }


}
