/*
 * Lists provinces from the provinces.xml asset. On a tap, it saves a province number into the
 * customer's data and moves on to city selection. The tapped row's position goes to cityselect as
 * PID, together with the customer key, and this screen then finishes. The saved number comes from
 * the fixed sarr name list, not from the row position.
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
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rxaa.df.ActCompat;

public class provinceselect extends ActCompat {
    private ListView listView;
    private String param;

    @Override
    public void onCreateEx() {
        setContentView(R.layout.activity_provinceselect);
        Intent intent =getIntent();
        Bundle bundle=intent.getExtras();
        param=bundle.getString("customer");

        listView=(ListView) findViewById(R.id.Prolist);
        //地区的基本数组，用于得到所选地区的序号
        List<String> myList=new ArrayList<String>();;
        // Province numbers are 1-based positions in this list. A name read from the file is looked
        // up here to get its number.
        final List<String> sarr = Arrays.asList(new String[]{"安徽省", "北京市", "重庆市", "福建省", "甘肃省", "广东省", "广西壮族自治区", "贵州省", "海南省", "河北省", "河南省", "黑龙江省", "湖北省", "湖南省", "吉林省", "江苏省", "江西省", "辽宁省", "内蒙古自治区", "宁夏回族自治区", "青海省", "山东省", "山西省", "陕西省", "上海市", "四川省", "天津市", "西藏自治区", "新疆维吾尔自治区", "云南省", "浙江省", "香港特别行政区", "澳门特别行政区", "台湾省"});

        try {

            myList = getProvince();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        ArrayAdapter adapter=new ArrayAdapter(provinceselect.this, android.R.layout.simple_expandable_list_item_1,myList);
        listView.setAdapter(adapter);
        List finalMyList = myList;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View istView, int position, long id) {

                Intent intent = new Intent();//intent对象，实现跳转作用
                intent.setClass(provinceselect.this, cityselect.class);
                Bundle bundle=new Bundle();
                // PID is the 0-based row position as text, for example "0" for the first row.
                bundle.putString("PID",String.valueOf(position));
                bundle.putString("customer",param);
                intent.putExtras(bundle);
                startActivity(intent);

                String siteName = (String) finalMyList.get(position);
                // If the tapped row reads "北京市", indexOf gives 1 and status becomes 2. A name not
                // in sarr gives -1 + 1 = 0.
                int i=sarr.indexOf(siteName)+1;
                try {
                    setdata(i);//按照选项保存数据
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();

            }

        });
    }

    void setdata(int installsite1) throws Exception {
        // The number is stored under the status key of ds[param]._d in the shared DsClass data.
        DsClass.getInst().d.getJSONObject("ds").getJSONObject(param).getJSONObject("_d").put("status", installsite1);
    }

    private List<String> getProvince()
            throws IOException, XmlPullParserException {
        List<String> myList=new ArrayList<String>();
        InputStream in = null;
        try{
            XmlPullParser parser = Xml.newPullParser();
            in = getAssets().open("provinces.xml");
            parser.setInput(in, "UTF-8");
            //找到地区文档，用parser解析

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                // Every Province element adds its second attribute as the displayed name, in file
                // order and with no filtering.
                if (parser.getEventType() == XmlPullParser.START_TAG && "Province".equals(parser.getName())) {
                    //判断parser返回值的location，当为'Province'时
                    String name=parser.getAttributeValue(1);//取得parser中【1】的内容
                    myList.add(name);//将内容加入list中等待显示
                }
                parser.next();//下一行继续判断
            }

            return myList;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether parsing succeeded or failed. On failure, the method
            // falls through and returns null.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
