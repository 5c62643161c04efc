/*
 * Returns the list filter: rows with this gid (empty if null) and a non-empty _id.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg

import rxaa.db.SqlSession

fun ChatActivity.getListDataWhere():(SqlSession<zz_msg>)->Unit{
return { it ->

  it.and { m ->
  notEq(eq(m.gid, gid?:"").And._id, "")
}

}



}
