package com.pelsazo.ds.fs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the ErJiDuoXuan tree: id, parent id pId ("1" for a group), level, name and selected
 * ("T" when checked), all kept as the strings of its JSON. Nodes sort by numeric id.
 */
public class QuickNoteItem implements Comparable<QuickNoteItem> {
    private String id = "";
    private String pId = "";
    private String level = "";
    private String name = "";
    private String selected = "";
    private List<QuickNoteItem> arrChildItem = new ArrayList<QuickNoteItem>();

    public static QuickNoteItem fromJSON(JSONObject json) {
        QuickNoteItem item = new QuickNoteItem();
        item.id = json.optString("id");
        item.pId = json.optString("pId");
        item.level = json.optString("level");
        item.name = json.optString("name");
        item.selected = json.optString("selected");
        return item;
    }

    public static String getJSON(QuickNoteItem item) throws JSONException {
        return new JSONObject().put("id", item.id).put("pId", item.pId).put("level", item.level)
                .put("name", item.name).put("selected", item.selected).toString();
    }

    public void addChildItem(QuickNoteItem item) {
        arrChildItem.add(item);
    }

    public List<QuickNoteItem> getArrChildItem() {
        return arrChildItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(QuickNoteItem o) {
        try {
            return Integer.compare(Integer.parseInt(id), Integer.parseInt(o.id));
        } catch (NumberFormatException e) {
            return id.compareTo(o.id);
        }
    }
}
