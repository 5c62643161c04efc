/*
 * Holds app-wide helpers: a one-thread pool for background work, a stack of loading dialogs,
 * permission requests, second-based time conversion, file size checks and formatting, and sorting
 * of PeopleInfo lists. loadStart and loadStop share loadingStack and must be called in pairs, with
 * each stop closing the dialog of the most recent unmatched start. requestPermission either
 * answers at once or stores its callback in ActivityEx under a request code for the later result.
 * fileID is a counter that lives as long as the process.
 */
package com.pelsazo.zzbplus.util

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.view.View

import com.pelsazo.ds.view.LoadingDialog
import com.pelsazo.zzbplus.model.PeopleInfo

import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Executors

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import rxaa.df.ActivityEx
import rxaa.df.Func1
import rxaa.df.df

object sys {

    /**
     * The pool has a single thread, so work passed through runOnPool never runs in parallel with
     * other tasks in this pool.
     */
    var pool = Executors.newFixedThreadPool(1)

    @JvmStatic fun runOnPool(func:()->Unit){
        df.runOnPool(pool, func)
    }

    /**
     * Every loadStart pushes exactly one entry: a dialog, or a null placeholder when none could be
     * shown. loadStop can therefore pop one entry per call, and nested start/stop pairs stay
     * matched.
     */
    private val loadingStack= ArrayList<Dialog?>()

    @JvmStatic @JvmOverloads fun loadStart(str: String="加载中，请稍候...") {

        val actStack = df.actStack

        if(actStack==null || actStack.size<=0){
            loadingStack.add(null)
            return
        }

        // The last entry of df.actStack is the activity the dialog attaches to. A missing,
        // finishing or destroyed activity yields a placeholder instead of a dialog.
        val dm = actStack[actStack.size-1]
        if(dm == null){
            loadingStack.add(null)
            return
        }

        try {
            if(dm.isDestroyed || dm.isFinishing) {
                loadingStack.add(null)
                return
            }

            val loadDialog = LoadingDialog.createLoadingDialog(dm)
            loadDialog.show()

            loadingStack.add(loadDialog)

        } catch (e: Exception) {
            df.logException(e)
            loadingStack.add(null)

        }

    }

    @JvmStatic fun loadStop() {
        // Pops the newest entry and does nothing when the stack is empty. A failure to cancel is
        // printed, but the entry is still removed.
        if(loadingStack.size>0){

            val dialog=loadingStack[loadingStack.size-1]
            if(dialog!=null) {
                try {
                    dialog.cancel()
                }catch ( e:Exception){
                    e.printStackTrace()
                }
            }

            if(loadingStack.size>0){
                loadingStack.removeAt(loadingStack.size-1)
            }
        }



    }

    @JvmStatic fun requestPermission(cont: Activity,permissionStr: String,resp: ((Boolean) -> Unit)
    ) {

        // This code links the system's permission result back to resp through
        // ActivityEx.permissionCameraFunc.
        val code = ActivityEx.reqCode

        if (ActivityCompat.checkSelfPermission(cont, permissionStr) != PackageManager.PERMISSION_GRANTED) {

            // 申请授权
            cont.let {
                ActivityCompat.requestPermissions(it, arrayOf(permissionStr), code)
                ActivityEx.permissionCameraFunc[code]=resp
            }
        } else {
            // 拥有权限
            resp(true)
        }
    }

    /**
     * Times here are whole seconds; for example, a time of 90 becomes 90000 ms for df.calendar,
     * while now divides milliseconds back down to seconds.
     */
    @JvmStatic fun calendar(time: Long): Calendar {
        return df.calendar(time * 1000)
    }

    @JvmStatic fun now(): Long {
        return df.calendar().timeInMillis / 1000
    }

    private var fileID = 0

    @JvmStatic fun getFileID(): Int {
        // Post-increment: the first call returns 0, then 1, 2 and so on.
        return fileID++
    }

    @JvmStatic fun checkSize(f: File): Boolean {
        // The limit is 5242880 bytes. A file of exactly that size passes; anything larger shows a
        // message and returns false.
        if (f.length() > 5 * 1024 * 1024) {
            df.msg("附件不能超过5MB")
            return false
        }
        return true
    }

    @JvmStatic fun listToArr(arr: List<String>): Array<String> {
        val vals = Array(arr.size, { "" })

        for (i in arr.indices) {
            vals[i] = arr[i]
        }
        return vals
    }

    @JvmStatic fun toLong(str: String?): Long {
        // Null or empty input gives 0; any other non-numeric text makes parseLong throw
        // NumberFormatException.
        return if (str != null && str.isNotEmpty()) {
            java.lang.Long.parseLong(str)
        } else 0
    }

    /**
     * Entries with type 0 are pulled out and put back at the front unsorted, while the rest are
     * sorted by name. Walking backward keeps indices valid during removal. Because del is
     * collected in reverse, inserting each entry at index 0 restores their original order: type-0
     * items A at index 1 and B at index 3 give del [B, A], then [A, B, ...].
     */
    fun sortName(al: MutableList<PeopleInfo>?) {

        if (al==null || al.size <= 0) return
        var i = al.size - 1
        val del = ArrayList<PeopleInfo>()
        while (i >= 0) {
            val info = al[i]
            if (info.type == 0) {
                del.add(info)
                al.removeAt(i)
            }

            i--
        }
        sort(al)
        for (info in del) {
            al.add(0, info)
        }
    }

    internal fun sort(li: MutableList<PeopleInfo>) {
        // Orders by the uppercased result of Code.getFirstPinYin for each name; Collections.sort
        // is stable, so entries with equal keys keep their order.
        Collections.sort(li, object : Comparator<PeopleInfo> {
            override fun compare(lhs: PeopleInfo, rhs: PeopleInfo): Int {
                val s1 = Code.getFirstPinYin(lhs.name).uppercase()
                val s2 = Code.getFirstPinYin(rhs.name).uppercase()
                return s1.compareTo(s2)
            }
        })
    }


    @JvmStatic @JvmOverloads fun copyFile(oldPath: String, newPath: String, overwrite: Boolean = false) {
        // Kotlin's copyTo throws FileAlreadyExistsException when the target exists and overwrite
        // is false.
        File(oldPath).copyTo(File(newPath),overwrite)
    }


    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> addIntentPara(inte: Intent, func: Func1<T>) {
        // The cast to T is unchecked, so no type test happens at this point.
        ActivityEx.addIntentPara(inte) { func.run(it as T) }
    }

    @JvmStatic fun getByte(len: Long): String {

        // The bounds are inclusive: 1024 prints as "1024 Byte", 1536 as "1 KB" because of integer
        // division, and 1572864 as "1.5 MB". String.format uses the default locale for the decimal
        // sign.
        if (len <= 1024) {
            return "$len Byte"
        } else if (len <= 1024 * 1024) {
            return (len / 1024).toString() + " KB"
        } else if (len <= 1024 * 1024 * 1024) {
            return String.format("%.1f MB", len / 1024.0 / 1024)
        } else {
            return String.format("%.1f GB", len / 1024.0 / 1024 / 1024)
        }
    }

    @JvmStatic fun setOnClick(vi: View, click: View.OnClickListener){
        // Any Throwable thrown by click is logged and swallowed, so it does not propagate out of
        // the listener.
        vi.setOnClickListener { v ->
            try {
                click.onClick(v)
            }catch (e:Throwable){
                df.logException(e)
            }
        }
    }

}
