/*
 * Shows a swipeable pager of images whose URLs arrive in the launching intent's extras. onCreateEx
 * sets the layout and then initData does the rest: it reads the flag, fills the URL list, hands
 * the list to PicShowAdapter, binds the dot indicator to the pager and jumps to the requested
 * page. Any touch on the container closes the activity.
 */
package com.pelsazo.ds.activity.xingdonghui.PicBrower;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelsazo.ds.activity.xingdonghui.adapter.PicShowAdapter;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import rxaa.df.ActCompat;

/**
 * 介绍:图片展示主类
 */
public class PicBrowerActivity extends ActCompat {

    public static int[] FLAG_ENUM = {0, 1, 2, 3};
    private List<String> views;
    private int position = 0;
    private PicShowViewPager viewPager;
    private CircleIndicator indicator;//下标
    private RelativeLayout container;


    @Override
    public void onCreateEx() {


        setContentView(R.layout.activity_pic_brower);

        initData();
    }


    @SuppressLint("WrongViewCast")
    private void initData() {

        indicator = (CircleIndicator) findViewById(R.id.indicator);

        viewPager = (PicShowViewPager) findViewById(R.id.viewPager);
        // Keeps two pages on each side of the current one alive, and leaves a gap of 10 pixels
        // between pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(10);

        views = new ArrayList<>();


        Bundle extras = this.getIntent().getExtras();
        int FLAG_ENUM = extras.getInt(ImageBrowseIntent.PARAM_FLAG_ENUM);
        switch (FLAG_ENUM) {
            // Only flag 0 fills the list; any other value leaves it empty and the start position
            // at 0.
            case 0://多图展示


                ArrayList<String> imageList = (ArrayList<String>) extras.get(ImageBrowseIntent.PARAM_URL_GROUP);

                for (int i = 0; i < imageList.size(); i++) {
                    views.add(imageList.get(i));
                }

                indicator.setVisibility(View.VISIBLE);
                position = extras.getInt(ImageBrowseIntent.PARAM_POSITION);
                break;


        }

        viewPager.setAdapter(new PicShowAdapter(this, views));
        // Bound after the adapter is set so the indicator can read the page count from the pager.
        indicator.setViewPager(viewPager);
        container = (RelativeLayout) findViewById(R.id.container);
        viewPager.setCurrentItem(position);

        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }
}
