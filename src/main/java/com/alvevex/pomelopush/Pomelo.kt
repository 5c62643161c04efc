/*
 * Keeps one shared Pomelo push connection for the process and reconnects it by itself. init checks
 * the uid, the network and any existing client, and uses the isConnecting counter to absorb
 * repeated calls. It fetches the gate host while host is empty, then runs pomeConnect on a
 * single-thread pool. pomeConnect publishes the client under the class lock, wires handlers that
 * call init again after 5000 ms, sends the connect request and passes each push_msg body to onMsg
 * on the UI thread.
 */
package com.alvevex.pomelopush

import android.util.Log
import io.socket.DataCallBack
import io.socket.DataEvent
import io.socket.DataListener
import io.socket.PomeloClient
import io.socket.SocketIOException
import java.util.concurrent.Executors
import org.json.JSONObject
import rxaa.df.Func1
import rxaa.df.Net
import rxaa.df.Pack
import rxaa.df.getCurrentActivity
import rxaa.df.logException
import rxaa.df.msg
import rxaa.df.runOnPool
import rxaa.df.runOnUi
import rxaa.df.writeLog

object Pomelo {

    /**
     * A non-null client tells init that a connection exists or is being built.
     */
    var pome: PomeloClient? = null

    val connentRoute = "connector2.entry.connect"

    /**
     * 0 means no attempt is pending, and the connect response, onError and disconnect reset it to
     * 0. From 1 to 9, init only increments it and returns. For example, at 9 a call raises it to
     * 10, and the next call goes on to tear down or reconnect.
     */
    @Volatile
    private var isConnecting = 0

    /** 重连间隔 */
    val reConnectTime = 60 * 1000L

    /**
     * A single thread, so pomeConnect calls run one after another.
     */
    val threadPool = Executors.newSingleThreadExecutor()

    /**
     * Once the gate sets host and port, init reuses them for every reconnect.
     */
    var host = ""
    var port = 0

    /**
     * Builds the client before taking the lock. It returns, dropping that client, if disconnect
     * reset isConnecting to 0 or another client is already published.
     */
    internal fun pomeConnect(app_id: String, uid: String, host: String, port: Int, onMsg: Func1<JSONObject>) {
        val pome = PomeloClient(host, port)
        synchronized(Pomelo::class.java) {
            if (isConnecting == 0 || this.pome != null) {
                return
            }
            this.pome = pome
        }

        // After 5 s, drops this client without a callback and calls init. Because pome is still
        // set, init either counts a pending attempt or disconnects and reschedules.
        pome.onDisConnect = Runnable {
            try {
                runOnUi(5000) {
                    getCurrentActivity()?.runOnUiThread {
                        pome.disconnectNotCallBack()
                    }
                    init(app_id, uid, onMsg)
                }
            } catch (e: Throwable) {
                logException(e)
            }
        }

        // Same as a disconnect, but it resets isConnecting first so init does not treat the failed
        // attempt as still pending.
        pome.onError = Func1<SocketIOException> {
            try {
                runOnUi(5000) {
                    runOnUi {
                        pome.disconnectNotCallBack()
                    }
                    isConnecting = 0
                    init(app_id, uid, onMsg)
                }
            } catch (e: Throwable) {
                logException(e)
            }
        }
        pome.onConnect = Runnable {
            try {
                val conMsg = JSONObject()
                conMsg.put("app_id", app_id)
                conMsg.put("uid", uid)
                conMsg.put("did", Pack.getDeviceID())
                conMsg.put("os", 1)
                runOnUi {
                    pome.request(connentRoute, conMsg, object : DataCallBack {
                        override fun responseData(response: JSONObject?) {
                            // Any response, good or bad, ends the pending attempt.
                            isConnecting = 0

                            if (response == null) {
                                pome.disconnectNotCallBack()
                                return
                            }

                            // optInt gives 0 when status is missing, so a response without status
                            // is also treated as refused.
                            if (response.optInt("status") == 0) {
                                writeLog("${connentRoute} failed:\r\n${response.toString()}")

                                msg(response.optString("msg"))

                                pome.disconnectNotCallBack()
                                return
                            }
                            succCount++
                            Log.e("wwwwwwwwwwwwwwwwwwww", "链接成功" + succCount)
                            writeLog(
                                "${connentRoute} uid:$uid\r\n${response.toString()}",
                                PomeHttp.httpLogFile
                            )
                        }
                    })

                }

                pome.on("push_msg", object : DataListener {
                    override fun receiveData(event: DataEvent?) {
                        try {
                            event ?: run {
                                writeLog("push_msg recv null")
                                return
                            }

                            val dat = event!!.message ?: run {
                                writeLog("push_msg recv msg null")
                                return
                            }

                            var body = dat.optJSONObject("body") ?: run {
                                writeLog("push_msg body null")
                                return
                            }

                            // onMsg always runs on the UI thread.
                            runOnUi {
                                onMsg.run(body)
                            }

                        } catch (e: Throwable) {
                            logException(e)
                        }
                    }
                })

            } catch (e: Throwable) {
                logException(e)
            }
        }
        // All handlers are set above before the socket is started.
        pome.init()
    }

    /** 是否连接成功 */
    @JvmStatic
    @Synchronized
    fun isConnected(): Boolean {
        return pome?.isConnected ?: false
    }

    /** 断开连接 */
    @JvmStatic
    @Synchronized
    fun disconnect() {
        // Keeps the old reference so the later UI-thread drop still reaches this client after pome
        // is cleared.
        isConnecting = 0
        val old = pome
        runOnUi {
            old?.disconnectNotCallBack()
        }
        pome = null
    }

    /**
     * Runs under the lock, so no other synchronized call can interleave between the teardown and
     * the new init.
     */
    @JvmStatic
    @Synchronized
    fun reInit(app_id: String, uid: String, onMsg: Func1<JSONObject>) {
        disconnect()
        init(app_id, uid, onMsg)
    }

    var succCount = 0


    /**
     * 初始化Pomelo
     *
     * @param app_id 项目id
     * @param uid 当前用户id
     * @param onMsg 接收消息回调
     */
    @JvmStatic
    @Synchronized
    fun init(app_id: String, uid: String, onMsg: Func1<JSONObject>) {

        // An empty uid never connects and schedules no retry.
        if (uid == "") {
            return
        }

        if (pome != null) {

            if (isConnecting > 0 && isConnecting < 10) {
                isConnecting++
                return
            }

            disconnect()

            // Online: retry on the next UI turn. Offline: retry after reConnectTime (60 s).
            if (Net.isConnected()) {
                runOnUi {
                    init(app_id, uid, onMsg)
                }
            } else {
                runOnUi(reConnectTime) {
                    init(app_id, uid, onMsg)
                }
            }

            return
        }

        // With no client and no network, retry after 60 s.
        if (!Net.isConnected()) {
            runOnUi(reConnectTime) {
                init(app_id, uid, onMsg)
            }
            return
        }


        if (isConnecting > 0 && isConnecting < 10) {
            isConnecting++
            return
        }

        // Marks the start of a new attempt, which pomeConnect later requires to be non-zero.
        isConnecting++

        if (host == "") {
            runOnUi {
                PomeApi.gateGet2 {
                    // A failed gate lookup clears the state and retries after 60 s.
                    if (it.failed() || it.dat == null) {

                        disconnect()

                        runOnUi(reConnectTime) {
                            init(app_id, uid, onMsg)
                        }

                        return@gateGet2
                    }

                    host = it.dat!!.host
                    port = it.dat!!.port.toInt()

                    // Moves the connection off the UI thread.
                    runOnPool(threadPool) {
                        pomeConnect(app_id, uid, host, port, onMsg)
                    }
                }
            }
        } else {
            runOnPool(threadPool) {
                pomeConnect(app_id, uid, host, port, onMsg)
            }
        }
    }
}
