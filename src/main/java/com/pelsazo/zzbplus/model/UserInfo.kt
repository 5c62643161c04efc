/*
 * Exposes the logged-in user's identity and a short list of recently contacted people. The ccn,
 * sid, ssn and part getters read DsClass's current loginRes on each call, so they follow whatever
 * login result is stored there. The other fields are plain mutable state. recentPeople joins
 * recentUser with cfg.peopleMap.
 */
package com.pelsazo.zzbplus.model

import com.pelsazo.ds.DsClass
import com.pelsazo.zzbplus.cfg

import java.lang.reflect.Modifier


class UserInfo {

    /**
     * Joins part and ccn with no separator; for example, part "p1" and ccn "c9" give "p1c9".
     */
    val uid: String
        get() = DsClass.getInst().loginRes.part + DsClass.getInst().loginRes.occn

    fun getccn(): String = DsClass.getInst().loginRes.occn

    fun getsid(): String = DsClass.getInst().loginRes.osid

    fun getssn(): String = DsClass.getInst().loginRes.ossn

    fun getpart(): String = DsClass.getInst().loginRes.part

    var cti_caiji: Int = 0
    var cti_luyin: Int = 0

    var type = 0

    var username: String = "" //登录用户
    var comname: String = "" //企业名称

    /**
     * The user counts as logged in only when both ccn and part are non-empty.
     */
    val isLogin: Boolean
        get() = getccn() != "" && getpart() != ""


    var accountexpires: String = ""
    var key: String = ""
    var password: String = ""
    var pomelo_id = ""
    var saveMsg = ""


    val userName:String
    get() {
        // Finds the current part's entry under p.pr.user in DsClass's data and returns its name.
        return DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(getpart()).getString("name")
    }


    var recentUser = ArrayList<String>()

    val recentPeople: ArrayList<PeopleInfo>
        get() {

            val pps = ArrayList<PeopleInfo>()

            recentUser.run {
                // Walks from the last entry to the first, so the newest uid comes first. A uid
                // missing from cfg.peopleMap is skipped.
                indices.reversed().forEach {
                    val getUid = this[it]
                    val pp = cfg.peopleMap[getUid]
                    if (pp != null) {
                        // copy the writable fields into a fresh instance so the shared entry keeps its own dep
                        val t = PeopleInfo::class.java.newInstance()
                        PeopleInfo::class.java.declaredFields.forEach { f ->
                            if (!Modifier.isStatic(f.modifiers) && !Modifier.isFinal(f.modifiers)) {
                                f.isAccessible = true
                                f.set(t, f.get(pp))
                            }
                        }
                        pps.add(t.apply {
                            dep = "最近"
                        })
                        // Returns from the getter as soon as ten people are collected. With
                        // fifteen known uids, only the last ten come back, newest first.
                        if (pps.size >= 10) return pps
                    } else
                        return@forEach
                }
            }

            return pps
        }


}
