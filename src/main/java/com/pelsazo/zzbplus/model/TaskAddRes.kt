/*
 * Holds an id, a gid and a zz_group, each defaulted, so no-argument construction works.
 */
package com.pelsazo.zzbplus.model

class TaskAddRes(var id: String = "", var gid: String = "", var group: zz_group = zz_group())
