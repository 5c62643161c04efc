/*
 * Builds two fixed HTML pages as strings: one parses the given JSON text into a script variable
 * and logs it to the console, the other links to /getds.
 */
package com.pelsazo.ds.andserver;

public class MakeHtml {

	public static String toHtml(final String data){
		// data is placed unchanged inside a single-quoted JavaScript literal, so the caller must
		// escape it first, e.g. {"a":1} gives var data=JSON.parse('{"a":1}').
		String html="<!DOCTYPE html>\n" +
				"<html>\n" +
				"<head> <meta charset=\"UTF-8\" />\n" +
				"   \n" +
				"</head>\n" +
				"<script>  \n" +
				"var data=JSON.parse('"+data+"');\n" +
				"console.log(data);  \n" +
				"</script>\n" +
				"<body>\n" +
				"<br /><br /><br /><br /><br /><br /><p>请使用Firebug或其它浏览器工具查看数据</p>" +
				"</body>\n" +
				"</html>";
		return html;
	}
	public static String list(){
		String html="<!DOCTYPE html>\n" +
				"<html>\n" +
				"<head> <meta charset=\"UTF-8\" />\n" +
				"   \n" +
				"</head>\n" +
				"<body>\n" +
				"<br />" +
				"<a href=\"/getds\" target=\"_blank\">1.查看ds数据</a>" +
				"</body>\n" +
				"</html>";
		return html;
	}
}
