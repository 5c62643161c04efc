/*
 * Keeps one SQLite connection for the logged-in user and hands out typed SqlSession objects bound
 * to it. getDb opens the connection on first use: the file name comes from the user's uid, and the
 * seven model tables are created in the open block. resetDb closes the connection and clears it,
 * so the next getDb opens the file for whatever uid is current then. Each getter and property
 * builds a fresh session on every call, all on the same shared connection.
 */
package com.pelsazo.zzbplus.model

import android.util.Log
import com.pelsazo.ds.activity.dingwei.LocationModel
import com.pelsazo.zzbplus.cfg
import rxaa.db.SqlSession
import rxaa.db.SqliteConnect
import rxaa.df.df

object db {

    /**
     * 版本号
     */
    var dbVersion: Int = 6
        /**
         * Only this object can change the version that is passed to SqliteConnect.
         */
        private set

    private var sqlConn: SqliteConnect? = null

    @JvmStatic
    fun getDb(): SqliteConnect {
        // The uid must be non-empty before the first call: otherwise nothing is opened and the
        // non-null assertion below throws.
        if (sqlConn == null &&
                cfg.userDat.uid.isNotEmpty()) {
            synchronized(this) {
                // Checked again inside the lock, so two threads racing past the outer check open
                // only one connection.
                if (sqlConn == null) {
                    // With uid "42" this opens <filesDir>/db/kt42.db, so each user gets a separate
                    // database file.
                    sqlConn = SqliteConnect(df.getFileDir().absolutePath +
                            "/db/kt" + cfg.userDat.uid + ".db", dbVersion) {
                        createTable(PeopleInfo::class.java, true)
                        createTable(MsgPush::class.java, true)
                        createTable(zz_group::class.java, true)
                        createTable(zz_msg::class.java, true)
                        createTable(zz_notify::class.java, true)
                        createTable(TaskInfo::class.java, true)
                        createTable(LocationModel::class.java, true)
                    }.open()
                }
            }
        }
        Log.e("sql", cfg.userDat.uid)
        return sqlConn!!
    }


    @JvmStatic
    fun resetDb() {
        // Call this after the uid changes; otherwise getDb keeps returning the previous user's
        // connection.
        synchronized(this) {
            sqlConn?.close()
            sqlConn = null
        }
    }

    // Kotlin callers read the tables as properties
    val peopleInfo @JvmName("peopleInfoValue") get() = getPeopleInfo()
    val msgPush @JvmName("msgPushValue") get() = getMsgPush()
    val zzGroup @JvmName("zzGroupValue") get() = getZzGroup()
    val zzMsg @JvmName("zzMsgValue") get() = getZzMsg()
    val zzNotify @JvmName("zzNotifyValue") get() = getZzNotify()
    val taskInfo @JvmName("taskInfoValue") get() = getTaskInfo()
    val locationModel @JvmName("locationModelValue") get() = getLocationModel()

    @JvmStatic
    fun getPeopleInfo(): SqlSession<PeopleInfo> {
        return SqlSession(PeopleInfo::class.java, getDb())
    }

    @JvmStatic
    fun getMsgPush(): SqlSession<MsgPush> {
        return SqlSession(MsgPush::class.java, getDb())
    }

    @JvmStatic
    fun getZzGroup(): SqlSession<zz_group> {
        return SqlSession(zz_group::class.java, getDb())
    }

    @JvmStatic
    fun getZzMsg(): SqlSession<zz_msg> {
        return SqlSession(zz_msg::class.java, getDb())
    }


    @JvmStatic
    fun getZzNotify(): SqlSession<zz_notify> {
        return SqlSession(zz_notify::class.java, getDb())
    }

    @JvmStatic
    fun getTaskInfo(): SqlSession<TaskInfo> {
        return SqlSession(TaskInfo::class.java, getDb())
    }


    @JvmStatic
    fun zzMsgGroup(): SqlSession<zz_msg_group> {
        // Reads zz_msg rows inner-joined to zz_group wherever the message gid equals the group
        // _id, and maps them to zz_msg_group.
        return SqlSession(zz_msg_group::class.java, getDb(), getZzMsg().innerJoin(zz_group::class.java) {
            msg, g -> eqF(msg.gid, g._id)
        })
    }


    @JvmStatic
    fun getLocationModel(): SqlSession<LocationModel> {
        return SqlSession(LocationModel::class.java, getDb())
    }



}
