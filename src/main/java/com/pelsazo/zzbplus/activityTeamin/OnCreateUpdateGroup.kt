/*
 * Returns a condition matching the group row whose _id equals the given gid.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_group

import rxaa.db.SqlSession

fun OnCreateUpdateGroup(gid: String): (SqlSession.SqlOp<zz_group>,zz_group)->Unit{
  return { op, it ->
    op.eq(it._id, gid)
  }

}
