/*
 * Handles a tap on a push notification by parsing the JSON in the push_msg extra. It starts the
 * desktop screen when no DsActivity instance exists and opens the group screen for a logged-in
 * user. It finishes itself in every case.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Intent

import com.pelsazo.ds.activity.debug.DsActivity
import com.pelsazo.ds.activity.desktop.Desktop
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.MsgPush

import org.json.JSONObject

import rxaa.df.ActivityEx
import rxaa.df.getInst

class NotiClickActivity : ActivityEx() {


    override fun onCreateEx() {

        val jsTxt=intent.getStringExtra(push_msg)
        // A null or empty extra skips the parsing and all navigation, but the activity still
        // finishes.
        if (jsTxt!=null&&jsTxt.length>0){

            MsgPush.parseMsg(JSONObject(jsTxt))

            // open the desktop first when the main activity is not running
            if (getInst(DsActivity::class.java)==null){
                startActivity(Intent(this,Desktop::class.java))

            }


            // An empty uid means no user is logged in, so the group screen is not opened.
            if(cfg.userDat.uid.length>0)
                startActivity(_GroupActivity(false))

        }

        finish()


    }


    companion object {

        @JvmStatic
        val push_msg = "push_msg"


    }



}
