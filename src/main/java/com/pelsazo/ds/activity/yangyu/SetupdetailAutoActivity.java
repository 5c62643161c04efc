/*
 * Only inflates the activity_setupdetail_auto layout on creation; it loads no data and registers
 * no listeners.
 */
package com.pelsazo.ds.activity.yangyu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelsazo.hyquick.R;

public class SetupdetailAutoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setupdetail_auto);
    }
}
