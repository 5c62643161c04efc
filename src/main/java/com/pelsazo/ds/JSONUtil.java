/*
 * Converts between a JSONObject and a compact text form in which each entry is ",key:{value}", a
 * nested object is ",key:{,sub:{v}}", an empty string is "{~}" and reserved characters in values
 * are escaped as "#0" to "#5". mencode builds this text recursively. mdecode parses it back: a
 * regex finds each key, getmstr finds the brace that closes its value, and mdereplace unescapes
 * the value.
 */
package com.pelsazo.ds;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

	/**
	 * Group 1 is the key between the first comma and ":{" (lazy match); group 2 is everything
	 * after that opening brace.
	 */
	static Pattern pattern = java.util.regex.Pattern.compile(",(.*?)\\:\\{(.+)");


	public static JSONObject mdecode(String mstr)throws JSONException {
		JSONObject _jo = new JSONObject();
		if (mstr != null) {
			Matcher matcher = null;
			String _name;
			String[] _mstr;

			if (mstr != null) {
				// Each pass re-matches the remaining text, e.g. ",a:{1},b:{2}" yields key "a" with
				// value "1", then continues on ",b:{2}".
				while ((matcher = pattern.matcher(mstr)).find()) {
					_name = matcher.group(1); //值名称
					if (matcher.group(2).startsWith("}")) {
						_jo.put(_name, new JSONObject()); //空子节点
						mstr = matcher.group(2).substring(1);
						continue;
					}
					_mstr = getmstr(matcher.group(2)); //值

					if (_mstr[0].length() > 0) {
						// A value that starts with a comma is itself an encoded object, so it is
						// decoded recursively.
						if (_mstr[0].charAt(0) == ',') {
							_jo.put(_name, mdecode(_mstr[0])); //带子节点
						} else if (_mstr[0].equals("~")) {
							_jo.put(_name, "");
						} else {
							_jo.put(_name, mdereplace(_mstr[0]));
						}
					} else {
						_jo.put(_name, "");
					}
					if (_mstr[1].length() > 0) {
						mstr = _mstr[1]; //继续查找子节点
					} else {
						break;
					}
				}
			}
		}
		return _jo;
	}

	public static String mencode(JSONObject _jo)throws JSONException {
		String fstr = "";
		Iterator<String> iter = _jo.keys();
		while (iter.hasNext()) {
			String key = iter.next();
			fstr += ",".concat(key).concat(":");
			String sub = _jo.getString(key);
			// A JSONObject value is encoded as a nested object. An empty object
			// becomes "{}", which mdecode restores.
			if (_jo.opt(key) instanceof JSONObject) {
				fstr += "{".concat(mencode(_jo.getJSONObject(key))).concat("}");
			} else {
				// Non-object values, numbers and booleans included, are written in string form, so
				// they decode as strings.
				sub = _jo.optString(key);
				if (sub.equals("")) {
					fstr += "{~}";
				} else {
					fstr += "{".concat(menreplace(sub)).concat("}");
				}
			}
		}
		return fstr;
	}

	/**
	 * Splits fstr at the first "}" not balanced by an earlier "{": element 0 is the value, element
	 * 1 the rest, e.g. "x{y}z},k:{1}" gives "x{y}z" and ",k:{1}"; with no such brace the whole
	 * text is the value and the rest is "".
	 */
	public static String[] getmstr(String fstr) {
		String[] fmstr = new String[2];
		String tc, pstr, ustr;
		int sub, bnum = 0, eleni = 0;
		pstr = "";
		eleni = fstr.length();
		for (int i = 0; i < eleni; i++) {
			sub = i + 1;
			tc = fstr.charAt(i) + "";
			if (tc.equals("{")) {
				bnum++;
			}
			if (tc.equals("}")) {
				if (bnum == 0) {
					pstr = fstr.substring(0, i);
					ustr = fstr.substring(sub, eleni);
					fmstr[0] = pstr;
					fmstr[1] = ustr;
					return fmstr;
				}
				bnum--;
			}
		}
		fmstr[0] = fstr;
		fmstr[1] = "";
		return fmstr;
	}

	public static String mdereplace(String _str) {
		return _str.replace("#1", "{").replace("#2", "}")
				.replace("#3", ":").replace("#4", ",")
				.replace("#5", "~").replace("#0","#");
	}

	/**
	 * "#" is escaped first so the "#" added by later replacements is not doubled, and mdereplace
	 * undoes "#0" last for the same reason.
	 */
	public static String menreplace(String _str) {
		return _str.replace("#", "#0").replace("{", "#1").replace("}", "#2")
				.replace(":", "#3").replace(",", "#4").replace("~","#5");
	}
}
