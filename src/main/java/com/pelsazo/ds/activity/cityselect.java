/*
 * Lists the cities of one province, read from the cities.xml asset, and moves on to district
 * selection when one is picked. The province id arrives as the PID extra and the customer key as
 * the customer extra. Picking a city writes its name into that customer's data in DsClass, opens
 * districtselect with the city id and the same customer key, and closes this screen.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rxaa.df.ActCompat;

public class cityselect extends ActCompat {

    private ListView listView;
    /**
     * Customer key taken from the launch extras. It is used to find the JSON entry that setdata
     * writes to and is also passed on to districtselect.
     */
    private String param;

    @Override
    public void onCreateEx() {setContentView(R.layout.activity_cityselect);

    listView = (ListView) findViewById(R.id.Citylist);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Bundle bundle = getIntent().getExtras();
        String pid = bundle.getString("PID");
        param = bundle.getString("customer");
        try {
            data = getCity(pid);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        SimpleAdapter adapter = new SimpleAdapter(this, data, android.R.layout.simple_expandable_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent();
                intent1.setClass(cityselect.this, districtselect.class);
                Bundle bundle = new Bundle();
                // The rows are the HashMaps built in getCity, so this cast holds, and their "name"
                // and "cid" keys come from there.
                HashMap<String, String> map1 = (HashMap<String, String>) parent.getItemAtPosition(position);
                bundle.putString("CID", map1.get("cid"));
                bundle.putString("customer", param);
                // A failure to write the city name is only printed, so navigation to
                // districtselect still happens.
                try {
                    setdata(map1.get("name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent1.putExtras(bundle);
                startActivity(intent1);
                finish();
            }
        });


    }

    /**
     * Writes the city name to d.ds[param]._d.city. getJSONObject throws if any level is missing,
     * and the data is then left unchanged.
     */
    void setdata(String data) throws Exception {
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(param).getJSONObject("_d").put("city", data);

    }

    /**
     * Walks every parser event to the end of the document and keeps each City start tag whose
     * attribute at index 2 equals pid. It takes index 1 as the name and index 0 as the id, so the
     * result depends on attribute order in the file. A parse or read error is printed and the
     * method returns null instead of a list. The stream is closed whenever it was opened.
     */
    private List<Map<String, String>> getCity(String pid) throws IOException, XmlPullParserException {

        List<Map<String, String>> city = new ArrayList<Map<String, String>>();
        List<Map<String, String>> result = null;
        XmlPullParser xmlPullParser;
        InputStream is = null;
        try {
            xmlPullParser = Xml.newPullParser();
            //获取InputStream对象
            is = getAssets().open("cities.xml");
            xmlPullParser.setInput(is, "UTF-8");
            while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    if ("City".equals(xmlPullParser.getName())) {
                        if (xmlPullParser.getAttributeValue(2).equals(pid)) {
                            Map<String, String> obj = new HashMap<String, String>();
                            obj.put("name", xmlPullParser.getAttributeValue(1));
                            obj.put("cid", xmlPullParser.getAttributeValue(0));
                            city.add(obj);
                        }
                    }
                }
                xmlPullParser.next();
            }
            result = city;

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
