/*
 * Sort rule for message queries: ascending by mid, used by the show-new callback.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg

import rxaa.db.SqlSession

val ListDataOrder:SqlSession.SqlOrderOp<zz_msg>.(zz_msg)->Unit={
  getAsc(it.mid)
}
