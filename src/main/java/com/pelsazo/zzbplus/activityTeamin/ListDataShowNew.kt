/*
 * Returns the callback that adds new messages; the first call also appends stored rows of this gid
 * with an empty _id, by ascending mid.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_msg

fun ChatActivity.getListDataShowNew():(Long, ArrayList<zz_msg>,Boolean)->Unit{
	return  { start, dat,once->

    if(once){

      lvListViewMsg.add(dat)

      lvListViewMsg.add(db.zzMsg.where {
        eq(eq(it.gid,gid?:"").And._id,"")
      }.order(ListDataOrder).toArray())

    }else{

      // A lone message goes through addMsg.
      if(dat.size==1){
        addMsg(dat[0],true)
      }else
        lvListViewMsg.add(dat)
    }



	}

}
