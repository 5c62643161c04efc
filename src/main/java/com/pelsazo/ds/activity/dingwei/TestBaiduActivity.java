/*
 * Lists day strings taken from LocationMgr, next to two switches saved in the private "UserInfo"
 * preferences: "dw" (on if never saved) and "gj" (off if never saved). The list and both switches
 * reload on every resume and on each start-button click. Tapping a day opens TestDituActivity with
 * that string as the "time" extra. Switching "gj" on starts BackstageBDService once the three
 * permissions are held, and otherwise asks for them under request code 1; switching it off stops
 * the service.
 */
package com.pelsazo.ds.activity.dingwei;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityTestBaiduBinding;

import java.util.ArrayList;
import java.util.List;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class TestBaiduActivity extends ActCompat implements AdapterView.OnItemClickListener ,  View.OnClickListener{

    private List<String> dataList = new ArrayList<>();
    private ArrayAdapter mAdapter;
    ListToolbarView bar;
    ActivityTestBaiduBinding v;

    public TestBaiduActivity() {
    }

    public void setBar(ListToolbarView bar) {
        this.bar = bar;
    }

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();

        v = DataBindingUtil.setContentView(this, R.layout.activity_test_baidu);
        bar = new ListToolbarView(this, v.viewToolbar,"返回");
        StatusBarUtil.setTransparent(this);

        // The start button re-runs initData, which builds a new adapter from a fresh LocationMgr
        // list.
        df.setOnClick(v.btnStart, new Func0() {
            @Override
            public void run() throws Exception {
                initData();
            }
        });

        v.listview.setOnItemClickListener(this);

        v.switchDw.setOnClickListener(this);
        v.switchOff.setOnClickListener(this);
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();
        // Reloading here means that returning from TestDituActivity or from the permission dialog
        // shows current data and the saved switch states.
        initData();
    }

    private void initData() {
        dataList.clear();

        // dataList must be reassigned before the adapter is built, because onItemClick
        // bounds-checks against this same list.
        dataList = LocationMgr.getDayList();

        mAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, dataList);
        v.listview.setAdapter(mAdapter);

        SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        // setChecked does not fire the OnClickListener, so reloading the saved states here never
        // starts or stops the service.
        v.switchOff.setChecked(sp.getBoolean("gj",false));
        v.switchDw.setChecked(sp.getBoolean("dw",true));

    }

    @Override
    public void onDestoryEx() throws Exception {
        super.onDestoryEx();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches startLocation. Only the first entry, ACCESS_COARSE_LOCATION,
        // decides whether the service starts. An empty array, as when the dialog is cancelled,
        // goes to the refusal toast.
        if (requestCode == 1){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //用户同意了权限  执行操作
                BackstageBDService.serStart(TestBaiduActivity.this);

            }else{
                //用户拒绝了权限
                Toast.makeText(getApplicationContext(),"没有权限,请手动开启定位权限",Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions outside the list are ignored; for example, position 3 with two entries opens
        // nothing.
        if (position < dataList.size()){
            String On = dataList.get(position);
            Intent intent = new Intent(this,TestDituActivity.class);
            intent.putExtra("time",On);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The parameter v hides the binding field, so the binding's views are reached through
        // this.v.
        if (v == this.v.switchDw){
            SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

            // commit() writes synchronously, so the next initData read already sees the new value.
            sp.edit().putBoolean("dw",this.v.switchDw.isChecked()).commit();

        }
        if (v == this.v.switchOff){
            SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

            sp.edit().putBoolean("gj",this.v.switchOff.isChecked()).commit();
                // The switch has already toggled when onClick runs, so isChecked gives the new
                // state.
                if(this.v.switchOff.isChecked()){
                    startLocation();
                }else {
                    BackstageBDService.serStop(TestBaiduActivity.this);
                }
        }
    }


    /**
     * All three permissions must already be granted to start the service directly. Otherwise the
     * system dialog is shown, and onRequestPermissionsResult carries on from there.
     */
    private void startLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            //如果拥有权限执行方法
            BackstageBDService.serStart(TestBaiduActivity.this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
        }



    }

}
