package com.pelsazo.zzbplus.activityTeamin

import android.widget.LinearLayout

import com.pelsazo.ds.PageManage

import kotlin.jvm.internal.Ref

import rxaa.df.df

/** Opens the work order if the user may see it, otherwise shows a notice. */
internal fun ChatActivity.workOrderClick(isShow: Ref.BooleanRef, idstr: String): (LinearLayout) -> Unit = {
                if(isShow.element)
                    PageManage.view.go(this, "_id=${idstr}")
                else
                    df.msg("注意：您没有该外勤工单的权限")
            }
