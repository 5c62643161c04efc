/*
 * Returns a paging callback that, on the UI thread, caps the shown messages at the page limit plus
 * 30 and then reloads that many rows as the list's sources.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.PullListData
import com.pelsazo.zzbplus.view.ShowPullList

import rxaa.df.df

fun ChatActivity.getListDataApi():(ShowPullList<zz_msg, String>,PullListData<zz_msg>)->Unit{
	return	{ it, d ->
		df.runOnUi {
      val get2 = d.limit+30

      if(  it.size()>get2){

        // With limit 20 the cap is 50, so the 50 highest mid values stay and every lower one is
        // deleted.
        it.valueList.sortedByDescending { it.mid }.drop(get2)
          .forEach {
            it.del_me()
          }

        if(it.size()>get2){

          it.valueList.sortedBy { it.mid }.take(it.size()-get2).forEach { it.del_me() }

        }

      }

      d.sources(sql.from().orderByMid().limit(get2).toArray())
    }



	}





}
