/*
 * Static date helpers built on SimpleDateFormat with the default locale and time zone. They format
 * the current time or a given time, label a date relative to today in Chinese, and list year-month
 * strings going backward.
 */
package com.pelsazo.ds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

public class DateUtil {


	
	public static String getDateTime() {
		long curd=System.currentTimeMillis() ;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String ds = df.format(new Date(curd)); 
		return ds;
	}
	  
  
	public static String getTime() {
		// Seconds since the epoch, as a decimal string.
		long curd=System.currentTimeMillis()/1000 ;  
		return  curd+"";
	}
	
	  
  
	public static String time2Str(String type,long mstime) {
		SimpleDateFormat df = new SimpleDateFormat(type);
		String ds = df.format(new Date(mstime)); 
		return ds;
	}
 
	public static String date2Str(String type,Date date) {
		SimpleDateFormat df = new SimpleDateFormat(type);
		String ds = df.format(date); 
		return ds;
	}
	
	public static String date2Str(String type) {
		return  date2Str(type,new Date());
	}

	public static String date2cn(String s) throws ParseException {
		String str = "";
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = myFmt.parse(s);
		Date d2 = myFmt.parse(myFmt.format(new Date()));
		// Both dates are parsed at midnight, so the division gives whole days. Tomorrow gives 1
		// and "明天"; five days ahead gives "5天后"; three days back gives "3天前".
		long days = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);

		if (days == 0) {
			str = "今天";
		} else if (days == 1) {
			str = "明天";
		} else if (days == 2) {
			str = "后天";
		} else if (days == -1) {
			str = "昨天";
		} else if (days == -2) {
			str = "前天";
		} else if (days > 2) {
			str = days + "天后";
		} else if (days < -2) {
			str = days * -1 + "天前";
		}
		return str;
	}

	public static String addDot(String s) {
		// Inserts a dot after the fourth character, so "202403" becomes "2024.03"; the input needs
		// at least four characters.
		return s.substring(0, 4) + "." + s.substring(4);
	}
	
	
	/**
	 * Returns the start month followed by earlier months down to and including endyyyyMM, with at
	 * most 50 entries. For example, ("202403","202401") gives ["202403","202402","202401"].
	 * endyyyyMM is compared only with earlier months, so passing the start month yields all 50
	 * entries. An unparseable start yields an empty array.
	 */
	public static JSONArray getYms(String yyyyMM,String endyyyyMM)
	{
		JSONArray re = new JSONArray();
		re.put(yyyyMM );
		SimpleDateFormat sf2 = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMM");
		
		try {
			Date sd = sf2.parse(yyyyMM + "01");
			Calendar cal = Calendar.getInstance();
			cal.setTime(sd );
			
			for(int i=1;i<50;i++){
				cal.add(Calendar.MONTH, -1); 
				String ym = sf.format(cal.getTime() );
				re.put(ym);
				if(endyyyyMM.equals(ym)) return re;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return new JSONArray();
		}
		   
		return re;
	}
	
}
