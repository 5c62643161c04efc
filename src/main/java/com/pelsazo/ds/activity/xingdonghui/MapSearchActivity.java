/*
 * Map search screen whose creation only defers to ActCompat; its binding field v is never assigned
 * here.
 */
package com.pelsazo.ds.activity.xingdonghui;

import com.pelsazo.hyquick.databinding.ActivityMapSearchBinding;

import rxaa.df.ActCompat;

public class MapSearchActivity extends ActCompat {

    ActivityMapSearchBinding v;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
    }
}
