/*
 * Explains the accessibility service and marks the explanation as seen by writing
 * isshowService=false to the "kuaimubiao" preferences. That flag makes ShareWxActivity go straight
 * to the system settings next time. The button closes this screen and opens accessibility
 * settings.
 */
package com.pelsazo.ds.activity.batchaction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelsazo.hyquick.R;

public class HelpServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_service);
        SharedPreferences preferences = getSharedPreferences("kuaimubiao", MODE_PRIVATE);
        preferences.edit().putBoolean("isshowService", false).commit();
        findViewById(R.id.kqqx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
        });
    }


}
