/*
 * Keeps a list of scheduled reminders as a JSON array in the "kuaimubiao" preferences under
 * "kmb_messageremind", and keeps one exact alarm pending for whichever enabled entry comes next.
 * initdata writes nine default entries when the list is absent or empty. setMessageRemind asks
 * getDate for each enabled entry's next time, stores the earliest future entry with that time
 * under "kmb_messageremind_alarm", and arms the alarm through setAlarm. MessageRemindReceiver
 * reads that stored entry when the alarm fires and calls setMessageRemind again, so the alarms
 * form a chain. cancle removes the pending alarm by rebuilding a matching PendingIntent.
 */
package com.pelsazo.ds.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.pelsazo.ds.util.BaseUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageRemind {


    /**
     * Created on the first getInst call; the instance holds no fields of its own, so all state
     * lives in SharedPreferences.
     */
    public static MessageRemind _inst = null;

    public static MessageRemind getInst() {
        if (_inst == null) {
            _inst = new MessageRemind();
        }
        return _inst;
    }




    /**
     * Worked case with only types 1 and 2 enabled, on a Friday at 18:00: type 1 gives Monday 09:05
     * and type 2 gives Monday 17:20 after both skip the weekend, so Monday 09:05 is stored and
     * armed. A JSONException from parsing or put only prints a stack trace, and nothing is stored.
     */
    @RequiresApi(api = 19)
    public void setMessageRemind(Context context) {
        Log.i("##debug","setMessageRemind  ##########");
        SharedPreferences pref = context.getSharedPreferences("kuaimubiao", context.MODE_PRIVATE);
        try {
            // A missing key parses to an empty array, and then nothing runs, so any earlier
            // "kmb_messageremind_alarm" value stays as it was.
            JSONArray kmb_messageremind = new JSONArray(pref.getString("kmb_messageremind","[]"));

            if (kmb_messageremind.length() > 0){
                Long alarmtime  = null;

                JSONObject alarmobj = null;
                // Taken once, so every entry is compared against the same instant.
                Long hour = System.currentTimeMillis();

                // pick the earliest enabled reminder that lies in the future
                for (int i = 0; i < kmb_messageremind.length(); i++) {
                   // optBoolean defaults to false, so an entry with no "enabled" key is skipped.
                   if (kmb_messageremind.optJSONObject(i).optBoolean("enabled")){

                       // getDate returns null for an unknown type; such entries and times not
                       // strictly after now are dropped below.
                       Long tmptime =  getDate(kmb_messageremind.optJSONObject(i));
                       if (tmptime !=null && tmptime > hour ){
                           if (alarmtime == null  ){
                               alarmtime = tmptime;
                               alarmobj = kmb_messageremind.optJSONObject(i);
                           }else {
                               // With "<=", a tie keeps the entry that appears first in the array.
                               if (alarmtime <= tmptime ){
                                   continue;
                               }
                               alarmtime = tmptime;
                               alarmobj = kmb_messageremind.optJSONObject(i);
                           }

                       }
                   }
                }
                Log.i("##debug",alarmtime + "###" + System.currentTimeMillis());

                // Any chosen time is already after the snapshot; this branch mainly separates
                // "found one" from "none qualified".
                if (alarmtime != null && alarmtime >= System.currentTimeMillis()){
                    // The receiver compares its firing time against this stored "time" value.
                    alarmobj.put("time",alarmtime);
                    // commit writes synchronously, so the entry is on disk before the alarm is
                    // armed and before the receiver can read it.
                    pref.edit().putString("kmb_messageremind_alarm",alarmobj.toString()).commit();
                    setAlarm(context,alarmobj,alarmtime);
                }else {
                    // An empty string marks "no upcoming reminder" for the receiver.
                    pref.edit().putString("kmb_messageremind_alarm","").commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * The entry is also put into the intent extra, but the receiver reads it back from preferences
     * instead. Request code 0 and flags 0 give the same PendingIntent every time. For that reason,
     * each setExact replaces the previously armed alarm, and only one is pending.
     */
    @RequiresApi(api = 19)
    private void setAlarm(Context context,JSONObject messageinfo,Long alarmtime){
        Log.i("##debug","setAlarm  " + messageinfo + "  time" + alarmtime );
        if (messageinfo == null  || alarmtime == null) return;
         AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent =  new Intent();
        intent.setClass(context,MessageRemindReceiver.class);
        intent.putExtra("MessageRemind",messageinfo.toString());
        intent.setAction("MessageRemind");
        PendingIntent sender = PendingIntent.getBroadcast(context,0,intent,0);

        // setExact needs API 19, which the annotation records. RTC_WAKEUP uses wall-clock
        // milliseconds, matching getDate's values, and wakes the device.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,alarmtime,sender);
    }

    /**
     * Intent matching ignores extras, so the same component, action and request code 0 as in
     * setAlarm are enough to find the pending alarm.
     */
    public void cancle(Context context) {
        Intent intent =  new Intent(context,MessageRemindReceiver.class);
        // the action must match the one used in setAlarm for the PendingIntent to match
        intent.setAction("MessageRemind");
        PendingIntent sender = PendingIntent.getBroadcast(context,0,intent,0);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);

    }


    /**
     * Returns the next occurrence of the entry's schedule in epoch milliseconds. It returns null
     * for an unknown type. A weekday reminder whose next date falls on a weekend moves to Monday.
     * optInt also accepts the string types written by initdata ("1" gives 1).
     */
    private Long getDate(JSONObject messageinfo) {
        Log.i("##debug","getDate  "+messageinfo.optInt("type"));

        Long hour = null;
        // A missing or non-numeric "type" reads as 0, falls to default and yields null.
        switch (messageinfo.optInt("type")){
            case 1://早上9点05提醒，安排当天待办
                // Today's 09:05 is built from the day string of BaseUtil.getStrDay and converted
                // back to milliseconds by BaseUtil.getTime2. At 09:06 it has already passed, so
                // tomorrow's date is used (86400000 ms is one day).
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(System.currentTimeMillis()) + " 09:05") ;
                if (System.currentTimeMillis() > hour) {
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(System.currentTimeMillis() + 86400000L) + " 09:05");
                }
                String wk = BaseUtil.getWeekDay(new Date(hour));
                Log.i("##debug",wk + "早上9点05提醒，安排当天待办  "+hour +"####"+BaseUtil.getFormatTime(hour));
                // Relies on BaseUtil.getWeekDay returning these labels. A weekend date is
                // moved on to Monday. On a Friday at 10:00 the candidate Saturday 09:05 becomes
                // Monday 09:05.
                while (wk.equals("周六") || wk.equals("周日")){
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(hour + 86400000L) + " 09:05");
                    wk = BaseUtil.getWeekDay(new Date(hour));
                }


                break;
            // Same steps as case 1 at 17:20, including the weekend skip. On a Saturday at noon:
            // Saturday 17:20 fails, then Sunday, then Monday 17:20.
            case 2://下午5点20提醒，提交日报
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(System.currentTimeMillis()) + " 17:20") ;
                if (System.currentTimeMillis() > hour) {
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(System.currentTimeMillis() + 86400000L) + " 17:20");
                }
                wk = BaseUtil.getWeekDay(new Date(hour));
                Log.i("##debug",wk + "下午5点20提醒，提交日报  "+hour +"####"+BaseUtil.getFormatTime(hour));
                while (wk.equals("周六") || wk.equals("周日")){
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(hour + 86400000L) + " 17:20");
                    wk = BaseUtil.getWeekDay(new Date(hour));
                }

                break;
            case 3://月初1号提醒，建立当月目标客户
                // Day 1 of the current month is set, keeping the current time of day; only its
                // date is used below.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.DATE, 1);
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:30") ;
                // On the 1st before 10:30 the reminder is today. From 10:30 on the 1st onward it
                // is next month's 1st.
                if (System.currentTimeMillis()>hour){
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(BaseUtil.nextMonthFirstDate().getTime()) + " 10:30") ;
                }
                Log.i("##debug","月初1号提醒，建立当月目标客户  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 4://月中15号提醒，查看目标跟进情况
                calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.DATE, 1);
                // Day 1 plus 14 gives the 15th.
                calendar.set(calendar.DATE, calendar.get(calendar.DATE) + 14);
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:30") ;

                if (System.currentTimeMillis()>hour){
                    // Next month's 15th, built the same way from next month's first date.
                    calendar = Calendar.getInstance();
                    calendar.setTime(BaseUtil.nextMonthFirstDate());
                    calendar.set(Calendar.DATE, 1);
                    calendar.set(calendar.DATE, calendar.get(calendar.DATE) + 14);
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:30") ;
                }
                Log.i("##debug","月中15号提醒，查看目标跟进情况  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 5://月末30号提醒，查看目标完成提醒
                calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.DATE, 1);
                // The 30th, or the last day of the month when it is shorter, as in February.
                calendar.set(calendar.DATE, Math.min(30, calendar.getActualMaximum(Calendar.DATE)));
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:30") ;

                // After the 30th (or the last day) has passed, next month gets the same
                // 30th-or-last-day cap.
                if (System.currentTimeMillis()>hour){
                    calendar = Calendar.getInstance();
                    calendar.setTime(BaseUtil.nextMonthFirstDate());
                    calendar.set(Calendar.DATE, 1);
                    calendar.set(calendar.DATE, Math.min(30, calendar.getActualMaximum(Calendar.DATE)));
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:30") ;
                }
                Log.i("##debug","月末30号提醒，查看目标完成提醒  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 6://每周一提醒，加新目标
                calendar = Calendar.getInstance();
                // 获得每周的第一天(周一)
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                // On a Wednesday, this week's Monday 10:00 has passed, so the Monday returned by
                // BaseUtil.getNextWeekMonday is used.
                if (System.currentTimeMillis()>hour){
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(BaseUtil.getNextWeekMonday(new Date()).getTime()) + " 10:00") ;
                }
                Log.i("##debug","每周一提醒，加新目标  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 7://每周二提醒，从需求培养池培养
                calendar = Calendar.getInstance();
                // 获得每周的第二天(周二)
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // Tuesday of the current Monday-first week at 10:00; on a Tuesday before 10:00
                // that is today.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);

                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;

                if (System.currentTimeMillis()>hour){
                    // Starting from next week's Monday and setting Tuesday stays inside that week,
                    // giving the next week's Tuesday.
                    calendar = Calendar.getInstance();
                    calendar.setTime(BaseUtil.getNextWeekMonday(new Date()));
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                }
                Log.i("##debug","每周二提醒，从需求培养池培养  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 8://每周四提醒，从需求培养池培养
                calendar = Calendar.getInstance();
                // 获得每周的第四天(周四)
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // Thursday in the current week, moved to next week's Thursday by the same steps as
                // case 7 once 10:00 on Thursday has passed.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                if (System.currentTimeMillis()>hour){
                    calendar = Calendar.getInstance();
                    calendar.setTime(BaseUtil.getNextWeekMonday(new Date()));
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                }
                Log.i("##debug","每周四提醒，从需求培养池培养  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            case 9://每周五提醒，维护老客户
                calendar = Calendar.getInstance();
                // 获得每周的第五天(周五)
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // Friday, handled exactly like Tuesday and Thursday.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                if (System.currentTimeMillis()>hour){
                    calendar = Calendar.getInstance();
                    calendar.setTime(BaseUtil.getNextWeekMonday(new Date()));
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                    hour = BaseUtil.getTime2(BaseUtil.getStrDay(calendar.getTime().getTime()) + " 10:00") ;
                }
                Log.i("##debug","每周五提醒，维护老客户  "+hour +"####"+BaseUtil.getFormatTime(hour));
                break;
            default:break;
        }
        return hour;
    }

    /**
     * Runs only when the key is missing or holds an empty string. A stored "[]" or any edited list
     * is left alone, so user changes survive restarts. Each default entry is enabled and has a
     * type that getDate switches on. "content" is its label and "msg" is the text the receiver
     * passes on when it fires.
     */
    public  void initdata(Context context) {

        SharedPreferences pref = context.getSharedPreferences("kuaimubiao", context.MODE_PRIVATE);
        String messageremind = pref.getString("kmb_messageremind","");
        if (messageremind.length() == 0){
            JSONArray kmb_messageremind = new JSONArray();
            try {
                JSONObject mtype1 = new JSONObject();
                mtype1.put("type","1");
                mtype1.put("enabled",true);
                mtype1.put("content","早上9点05提醒，安排当天待办");
                mtype1.put("msg","早上好！请到快行动看今天的待办。\n在客户详情的“下一步”，或快行动的”发待办“，提前安排好跟单计划，科学又省心！\n");
                kmb_messageremind.put(mtype1);

                JSONObject mtype2 = new JSONObject();
                mtype2.put("type","2");
                mtype2.put("enabled",true);
                mtype2.put("content","下午5点20提醒，提交日报");
                mtype2.put("msg","下午好！写销售日报时间到了。\nXTools的日报是自动汇总的，客观数据和关键排名。只要补充主观评价和红绿灯。\n");
                kmb_messageremind.put(mtype2);


                JSONObject mtype3 = new JSONObject();
                mtype3.put("type","3");
                mtype3.put("enabled",true);
                mtype3.put("content","月初1号提醒，建立当月目标客户");
                mtype3.put("msg","今天月初，请制定本月销售目标，并落实到具体业务\n\n设定目标值后，落实到具体的客户、机会、项目、应收。精准把控目标实现的可能性。");
                kmb_messageremind.put(mtype3);


                JSONObject mtype4 = new JSONObject();
                mtype4.put("type","4");
                mtype4.put("enabled",true);
                mtype4.put("content","月中15号提醒，查看目标跟进情况");
                mtype4.put("msg","月中了，请查看本月超兔内的业务跟进情况\n目标业务可自动成功、手动成功和手动放弃。如果业务不够，请及时补充加入目标。");
                kmb_messageremind.put(mtype4);

                JSONObject mtype5 = new JSONObject();
                mtype5.put("type","5");
                mtype5.put("enabled",true);
                mtype5.put("content","月末30号提醒，查看目标完成提醒");
                mtype5.put("msg","月末了，请查看本月目标的整体完成情况\n本月没有完成的业务，可以在下月初，使用：从上月结转功能，自动结转到下月");
                kmb_messageremind.put(mtype5);

                JSONObject mtype6 = new JSONObject();
                mtype6.put("type","6");
                mtype6.put("enabled",true);
                mtype6.put("content","每周一提醒，加新目标");
                mtype6.put("msg","新一周，上周有没有不错的客户可以加入目标？\n\n不断把意向客户加入目标业务，可以帮助您聚焦价值客户，加大跟进力度，确保转化率。");
                kmb_messageremind.put(mtype6);

                JSONObject mtype7 = new JSONObject();
                mtype7.put("type","7");
                mtype7.put("enabled",true);
                mtype7.put("content","每周二提醒，从需求培养池培养");
                mtype7.put("msg","需求培养池的客户，该做培养了\n\n多数销售不重视培养需求，这些客户符合目标客户特征，但是需求还没有明确浮现，需要持续6次以上的短期影响，和更多中长期培养。这里是富藏大客户的宝藏。\n");
                kmb_messageremind.put(mtype7);

                JSONObject mtype8 = new JSONObject();
                mtype8.put("type","8");
                mtype8.put("enabled",true);
                mtype8.put("content","每周四提醒，从需求培养池培养");
                mtype8.put("msg","需求培养池的客户，适合批量培养。再来一波？\n在手机上批量短息，批量微信；或者在PC上批量短信，EMD邮件；\n在手机上发虎客话术，用集客发圈；都是培养池影响客户的跟单武器\n");
                kmb_messageremind.put(mtype8);

                JSONObject mtype9 = new JSONObject();
                mtype9.put("type","9");
                mtype9.put("enabled",true);
                mtype9.put("content","每周五提醒，维护老客户");
                mtype9.put("msg","每周维护老客户，粉丝裂变带新单\n用RMF分析法对老客户分组，让老客户维护更科学。\n用复购和流失预警，帮你牢牢抓住可能重复购买的客户。");
                kmb_messageremind.put(mtype9);

                // Written once after all nine entries are added. A JSONException before this point
                // leaves the key unset, so the next call tries again.
                pref.edit().putString("kmb_messageremind",kmb_messageremind.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
