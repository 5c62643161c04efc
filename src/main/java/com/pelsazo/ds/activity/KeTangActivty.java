/*
 * Shows one FlutterView in an activity, created with the logged-in session's sid as its route, and
 * sends back presses to that view's route stack.
 */
package com.pelsazo.ds.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.pelsazo.ds.DsClass;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class KeTangActivty extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //每个页面对应一个flutterview.
        try {
            // The sid from DsClass.getInst().loginRes is passed as the initial route. Any
            // exception, such as a missing login result, ends the activity.
            flutterView = Flutter.createView(
                    this,
                    getLifecycle(),
                    DsClass.getInst().loginRes.getSid()
            );

        } catch (Exception e) {
            e.printStackTrace();
            finish();
            // Returning here keeps addContentView from being called with a null view.
            return;
        }


        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addContentView(flutterView, layout);
    }


    /**
     * Initialized to null at construction, before onCreate runs. It stays null only when view
     * creation failed, and by then the activity is already finishing.
     */
    FlutterView flutterView = null;
    @Override
    public void onBackPressed() {

        // While the view exists, every back press pops a Flutter route and never reaches
        // super.onBackPressed.
        if (flutterView != null) {
            // 路由, 退出最后一个页面
            flutterView.popRoute();
        } else super.onBackPressed();
    }
}
