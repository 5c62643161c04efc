/*
 * Lists the districts that belong to one parent area and saves the picked name into the shared
 * customer data. onCreateEx reads the parent code CID and the customer key from the intent extras,
 * and getDistrict collects the matching names from the districts.xml asset. A tap writes the
 * chosen name under that customer's _d object and closes the screen.
 */
package com.pelsazo.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rxaa.df.ActCompat;

public class districtselect extends ActCompat {

    private ListView listView;
    /**
     * Key of the customer record under the shared ds object that setdata writes into.
     */
    private String param;
    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_districtselect);

        listView=(ListView) findViewById(R.id.dislist);
        List<String> myList=new ArrayList<String>();

        Intent intent =getIntent();
        Bundle bundle=intent.getExtras();
        String cid=bundle.getString("CID");
        param=bundle.getString("customer");

        try {
            myList=getDistrict(cid);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        ArrayAdapter adapter=new ArrayAdapter(districtselect.this, android.R.layout.simple_expandable_list_item_1,myList);
        listView.setAdapter(adapter);
        List finalMyList = myList;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    setdata((String) finalMyList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

        });
    }
    void setdata(String s) throws Exception {
        // Writes to ds[param]._d.district in the shared DsClass data. A missing ds or customer
        // entry throws, and the click handler logs it before finishing.
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(param).getJSONObject("_d").put("district", s);
    }

    private List<String> getDistrict(String pid) throws IOException, XmlPullParserException {
        List<String> myList=new ArrayList<String>();
        try (InputStream in = getAssets().open("districts.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                // Attributes are read by position, so the file must list each District's name
                // second and its parent code third.
                if (parser.getEventType() == XmlPullParser.START_TAG && "District".equals(parser.getName())) {

                    // Only districts whose parent code equals pid are kept. If none match, the
                    // list is empty.
                    if(parser.getAttributeValue(2).equals(pid)){
                        String name=parser.getAttributeValue(1);
                        myList.add(name);
                    }

                }
                parser.next();
            }
            return myList;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a read or parse error, the method returns null instead of a list.
        return null;
    }
}
