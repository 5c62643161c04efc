/*
 * Opens the private "UserInfo" preferences for a context; the static doLogin method returns a new
 * instance on every call.
 */
package com.pelsazo.zzbplus;

import android.content.Context;
import android.content.SharedPreferences;

public class doLogin {

	private SharedPreferences sp;
	private Context context;


	public static synchronized doLogin doLogin(Context cx) {
		return new doLogin(cx);
	}

	public doLogin(Context cx) {
		sp = cx.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		context = cx;
	}
}
