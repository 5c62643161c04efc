/*
 * Shows a titled toolbar and two buttons that each open another page. The bianjifangan button
 * opens yangyutishi with no parameters. The chongbianjifangan button opens the list page with
 * dt=auto_scheme. No data is loaded here.
 */
package com.pelsazo.ds.activity.yangyu;

import android.databinding.DataBindingUtil;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityYangyujiqirenBinding;

import rxaa.df.ActCompat;
import rxaa.df.Func0;
import rxaa.df.df;

public class YangyujiqirenActivity extends ActCompat {

    ListToolbarView bar;
    ActivityYangyujiqirenBinding v;
    String setup_id = "";

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // v must be set before initUI, which attaches the click handlers to its views.
        v = DataBindingUtil.setContentView(this, R.layout.activity_yangyujiqiren);
        initUI();
    }

    @Override
    public void onResumeEx() throws Exception {
        super.onResumeEx();

    }

    private void initUI() {
        bar = new ListToolbarView(this, v.viewToolbar, "养鱼机器人");
        df.setOnClick(v.bianjifangan, new Func0() {
            @Override
            public void run() throws Exception {
                PageManage.yangyutishi.go(getContext(), "");
            }
        });

        df.setOnClick(v.chongbianjifangan, new Func0() {
            @Override
            public void run() throws Exception {
                // The list page is opened with dt=auto_scheme as its only parameter.
                PageManage.list.go(YangyujiqirenActivity.this.getContext(), "dt=auto_scheme");
            }
        });

    }
}
