/*
 * Turns a phone number string into short hex codes. getHexTelNumUpdate packs the last seven digits
 * into six hex digits; getHexTelNum splits the last eleven characters into "1"-tagged parts, and
 * getNum rebuilds an 11-character digit string, packs seven of its digits into hex and appends the
 * tail of MD.getMD5Str's result.
 */
package com.pelsazo.ds.util;

import android.util.Log;

import com.pelsazo.zzbplus.util.MD;

public class ConversionNum {

	public static String getHexTelNumUpdate(String telNum) {
		String phoneNum = "000000";
		try {
			if (telNum.length() > 7) {
				String subNum = telNum.substring(telNum.length() - 7,
						telNum.length());
				Log.d("debug", "subNum : " + subNum);
				// Adding 0x1000000 forces a seven-hex-digit result whose leading 1 is then
				// dropped, padding to six digits: "1234567" is 0x12d687, becomes "112d687", then
				// "12d687". Input of seven or fewer characters, or with non-digits, yields
				// "000000".
				phoneNum = Integer.toHexString(Integer.parseInt(subNum)
						+ 0x1000000).substring(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneNum;
	}

	public static String getHexTelNum(String telNum) {

		String num11 = telNum.substring(telNum.length() - 11, telNum.length());
		String num1 = "",num2="",num3="";
		if("1".equals(num11.substring(0, 1))){
			num1 = "1"+num11.substring(0, 3);
			num2 = "1"+num11.substring(3, 11);
			num3 = "1";
		}else{
			String codeTag = num11.substring(0, 3);
			if("010".equals(codeTag)||codeTag.startsWith("02")){
				codeTag = "1"+num11.substring(0, 3);
				num1 = codeTag;
				num2 = "1"+num11.substring(3, 9);
				num3 = "1"+num11.substring(9);
			}else{
				codeTag = "1"+num11.substring(0, 4);
				num1 = codeTag;
				num2 = "1"+num11.substring(4, 9);
				num3 = "1"+num11.substring(9);
				
			}
		}
		return getNum(num1,num2,num3);

	}
	public static String getNum(String num1,String num2,String num3){
		String num8 = "";
		if("1".equals(num1.substring(1, 2))){
			num8 = num1.substring(1)+num2.substring(1);
		}else{
			num8 = num2.substring(1)+num3.substring(1);
			if(num1.length()==4){
			num8 = "1000"+num8;
			}else{
			num8 = "10000"+num8;	
			}
			Log.i("T", num8);
			num8 = num8.substring(1);
		}
		// num8 has 11 characters in both branches; e.g. "13812345678" gives "3"+"123456" = 3123456
		// = 0x2fa900, so s18 is "2fa900".
		int half1 = Integer.parseInt(num8.substring(1,2)
				+ num8.substring(3, 9));
		String s18 = Integer.toHexString(half1 + 0x1000000).substring(1);
		String verMd5 = MD.getMD5Str(num8);
		String md5Last6 = verMd5.substring(30);
		return s18 + md5Last6;
	
	}

}
