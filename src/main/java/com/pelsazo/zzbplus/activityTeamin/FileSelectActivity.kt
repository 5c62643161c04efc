/*
 * Implements a file picker screen that starts at the disk list and lets the user tap into folders
 * and toggle files into a selection map keyed by absolute path. The toolbar title tracks the
 * selection count, and its right button clears the selection. Back steps up the path shown in
 * textViewMenu, or leaves the screen once that path is "/". On confirm, the screen closes and
 * hands the map to the callback that was set through the _FileSelectActivity intent builder.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.view.View_toolbar
import com.pelsazo.zzbplus.view.toItem_fileList
import com.pelsazo.zzbplus.view.toList
import java.io.File
import java.util.HashMap
import rxaa.df.ActCompat
import rxaa.df.FileExt
import rxaa.df.Func1
import rxaa.df.ListViewEx
import rxaa.df.df
import rxaa.df.hide
import rxaa.df.onClick
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class FileSelectActivity : ActCompat() {
    /**
     * Keyed by absolute path, so a second tap on the same file removes it; the same map is passed
     * to the list binding.
     */
    internal var selectFile: HashMap<String, File> = HashMap()
    /**
     * Receives the selection after OK; when null, the selection is simply dropped.
     */
    internal var mSelectRes: Func1<HashMap<String, File>>? = null
    /**
     * When false, each file tap clears the map first, so at most one file stays selected.
     */
    internal var mMultSelect = true

    var prevMenu: File? = null

    val viewToolbar by bind {
        View_toolbar(getContext() as AppCompatActivity, find<View>(R.id.viewToolbar), "文件选择")
                .setRightButton("取消") { onCancelSelect() }
    }
    val textViewMenu by bind {
        find<TextView>(R.id.textViewMenu).render { }
    }

    val lvListViewFile by bind {
        find<ListView>(R.id.listViewFile)
                .toItem_fileList(getContext(), selectFile)

    }
    val listViewFile by bind {
        find<ListView>(R.id.listViewFile)
    }

    val textViewOK  by bind {
        find<TextView>(R.id.textViewOK).render { }.onClick { onOK() }

    }




    internal fun initTitle() {
        viewToolbar.setTitle("文件选择")
        viewToolbar.textViewRight.visibility = View.INVISIBLE
    }

    private fun onBack() {
        finish()
    }


    internal fun onOK() {
        if (selectFile.size < 1) {
            df.msg("请选择文件")
            return
        }

        // The screen closes before the callback runs, and any exception the callback throws is
        // only logged.
        finish()

        if (mSelectRes != null) {
            try {
                mSelectRes!!.run(selectFile)
            } catch (e: Exception) {
                df.logException(e)
            }
        }
    }

    internal fun onCancelSelect() {
        initTitle()
        selectFile.clear()
        lvListViewFile.update()
    }

    override fun onBackPressed() {

        // The menu text is the current path, built by appending "name/" on each folder tap.
        val menu = textViewMenu.text.toString()

        if (menu == "/") {
            super.onBackPressed()
            return
        }

        try {
            // Searching starts before the trailing slash, so "/a/b/" (length 5) finds index 2,
            // giving the parent "/a/".
            val indexOf = menu.lastIndexOf("/", menu.length-2)
            val prev = menu.substring(0,indexOf+1)

            textViewMenu.text = prev

            // The root shows the disk list rather than the contents of a directory.
            if(prev == "/" ){
                lvListViewFile.clear()
                lvListViewFile.add(FileExt.getDiskList())
                return
            }

            // the parent path is looked up under /mnt first, then under /storage
            val mnt = File("/mnt/"+prev)
            val storage = if( !mnt.exists() ) File("/storage/"+prev) else mnt


            lvListViewFile.clear()
            lvListViewFile.add(storage.listFiles().toList())
        } catch (e: Exception) {
            // A failed lookup or listing is only logged, and the path text has already moved up.
            df.logException(e)
        }
    }

    override fun onCreateEx() {
        setContentView(R.layout.activity_file_select)
        renderAll()

        viewToolbar.textViewRight.hide

        lvListViewFile.setOnItemClick { i, v ->

            val file = lvListViewFile.get(i)
            // A folder tap only navigates and leaves the selection unchanged.
            if (file.isDirectory) {

                textViewMenu.append(file.name+"/")

                //进入选中目录
                lvListViewFile.clear()
                lvListViewFile.add(file.listFiles().toList())

                prevMenu = file
                return@setOnItemClick
            }

            if (!mMultSelect) {
                selectFile.clear()
            }

            // Toggles the file in or out of the selection.
            if (selectFile.get(file.absolutePath) == null) {
                selectFile.put(file.absolutePath, file)
            } else {
                selectFile.remove(file.absolutePath)
            }

            // A non-empty selection shows its count and reveals the cancel button; an empty one
            // restores the plain title.
            if (selectFile.size > 0) {
                viewToolbar.setTitle("已选中 " + selectFile.size + " 个文件")
                viewToolbar.textViewRight.visibility = View.VISIBLE
            } else {
                initTitle()
            }

            lvListViewFile.update()
        }

        // The first listing is the disk list, matching the "/" root.
        lvListViewFile.add(FileExt.getDiskList())
    }

    override fun onDestoryEx() {

    }

    override fun onPauseEx() {

    }

    override fun onPreDraw() {

    }

    override fun onResumeEx() {

    }


}

/**
 * Builds the launch intent and registers a block that casts the activity and sets its multi-select
 * flag and result callback.
 */
fun Context?._FileSelectActivity(multSelect:Boolean, selectRes: Func1<HashMap<String, File>>): Intent {

    val intent = Intent(this, FileSelectActivity::class.java)
    ActivityEx.addIntentPara(intent) { act ->
        val activity = act as FileSelectActivity
        activity.mMultSelect = multSelect
        activity.mSelectRes = selectRes
    }
    return intent

}
