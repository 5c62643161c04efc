/*
 * Shows an error page whose TextView displays the string parameter passed in this activity's page
 * parameters.
 */
package com.pelsazo.ds.activity.debug;

import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.hyquick.R;

import rxaa.df.ActCompat;

/**
 * 显示错误页面的Activity。
 */

public class DebugErrorActivity extends ActCompat {


	@Override
	public void onCreateEx() {

		setContentView(R.layout.activity_debug_error);
		String pagename = DsClass.getActPara(this).getSparam();
		((TextView) findViewById(R.id.pagename)).setText(pagename);
	}

}
