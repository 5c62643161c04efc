/*
 * Manages the in-memory cache in DsClass data: "m" maps page to parameter entries, and "ds" holds
 * data nodes. Showing a page stamps its status lastshow and its linked ds nodes' _st with the
 * current time. cleanAll sorts entries by lastshow and evicts the oldest, backing up "_p" into
 * "mbak". It then drops ds nodes stamped no later than the cutoff.
 */
package com.pelsazo.ds

import com.pelsazo.zzbplus.util.sys
import org.json.JSONObject
import rxaa.df.JSONObjBuild
import rxaa.df.obj

/**
 * 缓存模块清理

 */

object DsClean {
    val maxPageCount = 50
    @JvmStatic
    val _st = "_st"
    val lastShow = "lastshow"
    val LASTDL = "lastdl"


    @JvmStatic
    fun joinIDs(ids: java.util.HashSet<String>): String {
        return ids.joinToString(",")
    }

    /**
     * 更新同级的_status的 lastshow

     */
    @JvmStatic
    fun updateLastShow(page: String, para: String) {
        var M = DsClass.getInst().d.getJSONObject("m")
        var DS = DsClass.getInst().d.getJSONObject("ds")

        M.obj(page)?.apply {
            obj(para)?.apply {

                val keys = keys()
                while (keys.hasNext()) {
                    val dsid = keys.next()

                    val now = sys.now()

                    obj("_status")?.put(lastShow, now)
                    // Every id in the entry's fl field gets its ds node's _st set to now, so
                    // clearDs treats that node as recently used.
                    val ids = DsClass.parseFL(obj(dsid)?.optString("fl"))
                    ids.forEach { fl ->
                        DS.obj(fl)?.put(_st, now)
                    }
                }
            }
        }


    }

    @JvmStatic
    fun setLastShow(p: JSONObject, lastTime: Long) {
        // A new status starts with lastshow and lastdl equal.
        p.put("_status", JSONObjBuild(JSONObject(), false).minus(lastShow, lastTime).minus(LASTDL,lastTime).obj)
    }

    /**
     * 复制 JSONObject
     * @param obj
     */
    @JvmStatic
    fun copyObj(obj: JSONObject): JSONObject {
        // Shallow copy: nested objects and arrays stay shared with the source.
        val ret = JSONObject()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            val objs = obj.opt(k)
            ret.put(k, objs)
        }
        return ret
    }


    /**
     * 清除内存数据

     */
    @JvmStatic
    fun cleanAll(pagename: String, param: String) {
        val DS = DsClass.getInst().d.getJSONObject("ds")
        val M = DsClass.getInst().d.getJSONObject("m")
        var dTime = 0L

        val list = arrayListOf<CleanM>()
        val keys = M.keys()
        while (keys.hasNext()) {
            val key = keys.next()

            val module = M.getJSONObject(key)
            val keys1 = module.keys()
            while (keys1.hasNext()) {
                val key1 = keys1.next()

                val p = module.getJSONObject(key1)
                val lastTime = p.obj("_status")?.optLong(lastShow) ?: 0L
                list.add(CleanM(key, key1, lastTime))
            }

        }
        // With fewer than 50 entries nothing is cleaned; at exactly 50 the pass runs.
        if (list.size < maxPageCount)
            return

        list.sortBy { it.lastShow }


        // The 50 oldest entries are processed, skipping the current page and param; with 60
        // entries, dTime ends as the 50th oldest lastShow.
        var ic = 0
        list.forEach {
            if (ic < maxPageCount) {
                dTime = it.lastShow
                if (it.page != pagename || it.param != param)
                    cleanPage(it, DS)
                ic++
            }
        }

        clearDs(dTime, DS)


    }

    /**
     * 清除ds节点数据
     */
    fun clearDs(lastShow: Long, ds: JSONObject) {

        val it = ds.keys()
        while (it.hasNext()) {
            val key = it.next()
            ds.obj(key)?.apply {
                // A node is removed only if its ec is 0 or missing and its _st is at or before the
                // cutoff.
                if ((obj("_s")?.optInt("ec") ?: 0) == 0 && optLong(_st) <= lastShow) {
                    it.remove()
                }
            }
        }

    }

    /**
     * 清除M缓存
     *
     * @param p
     */
    fun cleanPage(p: CleanM, ds: JSONObject) {
        val M = DsClass.getInst().d.getJSONObject("m")
        val Mbak = DsClass.getInst().d.getJSONObject("mbak")

        M.obj(p.page)?.apply {
            // The entry's _p survives in mbak under the same page and param before the entry is
            // removed.
            if (M.getJSONObject(p.page).getJSONObject(p.param).has("_p")) {
                if (Mbak.isNull(p.page)) Mbak.put(p.page, JSONObject())
                val Mbak2 = Mbak.getJSONObject(p.page)
                if (Mbak2.isNull(p.param)) Mbak2.put(p.param, JSONObject())
                Mbak2.getJSONObject(p.param).put("_p", M.getJSONObject(p.page).getJSONObject(p.param).getJSONObject("_p"))
            }

            remove(p.param)
            // A page left with no parameters is removed from m.
            if (length() == 0) {
               M.remove(p.page)
            }

        }



}
}
