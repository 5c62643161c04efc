/*
 * Success callback for one send. It shows a short toast naming the target, with the name looked up
 * in p.pr.pr by the bare target id, not the com-suffixed address. Lookup errors are printed rather
 * than thrown.
 */
package com.pelsazo.ds.db;

import android.widget.Toast;

import com.pelsazo.ds.DsClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

class WhisperResult implements Function1<JSONObject, Unit> {
	final WhisperClick outer;
	final String target;
	WhisperResult(WhisperClick outer, String target) {
		this.outer = outer;
		this.target = target;
	}
	@Override
	public Unit invoke(JSONObject jt) {
		try {
			Toast.makeText(outer.owner.swin,"已发送给 "+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(target),Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
