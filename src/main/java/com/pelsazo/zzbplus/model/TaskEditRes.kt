/*
 * Holds an id and a gid, both empty strings until assigned.
 */
package com.pelsazo.zzbplus.model

/**
 * {"id":"58578302","gid":""}
 */
class TaskEditRes {
    var id = ""
    var gid = ""
}
