package com.pelsazo.ds.activity.calendar;

import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ListToolbarViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * The task calendar (page calendar): a month, and the user's actions of the picked day from
 * fun.calendar (month yyyy-MM, func the table, part the user), each opening its record.
 */
public class CalendarActivity extends ActCompat {
    ListView list;
    String month = "";
    JSONArray items = new JSONArray();
    List<JSONObject> day = new ArrayList<>();

    @Override
    public void onCreateEx() throws Exception {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListToolbarViewBinding tb = ListToolbarViewBinding.inflate(getLayoutInflater(), root, true);
        CalendarView cal = new CalendarView(this);
        root.addView(cal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        new ListToolbarView(this, tb, "日历");
        cal.setOnDateChangeListener((view, y, m, d) -> pick(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)));
        list.setOnItemClickListener((parent, view, i, id) -> {
            try {
                PageManage.view.go(this, "_id=" + day.get(i).optString("dt") + "|" + day.get(i).optString("id"));
            } catch (Exception e) {
                df.logException(e);
            }
        });
        pick(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()));
    }

    /** Shows the day's items, asking the server for the month when it is another one. */
    void pick(String date) {
        if (date.startsWith(month) && month.length() > 0) {
            show(date);
            return;
        }
        final String m = date.substring(0, 7);
        month = m;
        try {
            apiDS.funCalendar(m, "tx_action", DsClass.getInst().d.optJSONObject("session").optString("part")).ok(json -> {
                if (!m.equals(month)) return null;
                items = json.optJSONArray("list");
                show(date);
                return null;
            });
        } catch (Exception e) {
            df.logException(e);
        }
    }

    void show(String date) {
        day.clear();
        List<String> text = new ArrayList<>();
        for (int i = 0; i < items.length(); i++)
            if (items.optJSONObject(i).optString("date").startsWith(date)) {
                day.add(items.optJSONObject(i));
                text.add(items.optJSONObject(i).optString("time") + "  " + items.optJSONObject(i).optString("title"));
            }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, text));
    }
}
