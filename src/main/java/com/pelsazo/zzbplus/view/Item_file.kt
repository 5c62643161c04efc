package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.pelsazo.hyquick.R
import rxaa.df.FileExt
import rxaa.df.ListViewEx
import rxaa.df.ViewEx
import rxaa.df.df
import java.io.File
import java.util.HashMap
import java.util.UUID
import android.widget.ListView

/**
 * Row view for one file entry. It builds its own layout only when no existing view is passed in.
 */
class Item_file(context: Context, view: View? = null) : ViewEx(context) {

    val imageIcon by bind<ImageView> { find(R.id.imageIcon) as ImageView }
    val textName by bind<TextView> { find(R.id.textName) as TextView }
    val textSize by bind<TextView> { find(R.id.textSize) as TextView }
    val checkBoxFile by bind<CheckBox> { find(R.id.checkBoxFile) as CheckBox }


    init {
        if (view != null) {
            setContentView(view)
        } else {
            setContentView(R.layout.item_file)
        }

        renderAll()
    }

    open fun showItem(dat: File, index: Int, selectFile: HashMap<String, File>) {

        textName.text = dat.name

        var size = FileExt.getFileSize(dat)

        // An empty size string hides the size field, so the row takes no space for it.
        if (size == "") {
            textSize.visibility = View.GONE
        } else {
            textSize.visibility = View.VISIBLE
            textSize.text = size
        }

        // Each bind sets a fresh random tag on the icon, so a value captured before the row is
        // reused no longer matches.
        val uuid = UUID.randomUUID().toString()

        imageIcon.tag = uuid

        if (dat.isDirectory) {

            imageIcon.setImageResource(R.drawable.file_folder)
            // Directories get no checkbox, so only files can be selected.
            checkBoxFile.visibility = View.GONE
        } else {

            val sufx = FileExt.getSuffix(dat.name)
            if (FileExt.suffixIsPic(sufx)) {
                imageIcon.setImageResource(R.drawable.file_picture)
            } else if (FileExt.suffixIsSound(sufx)) {
                imageIcon.setImageResource(R.drawable.file_sound)
            } else {
                imageIcon.setImageResource(R.drawable.file_text)
            }
            checkBoxFile.visibility = View.VISIBLE
        }

        // Selection is keyed by absolute path. Both branches set the checkbox because a reused row
        // would otherwise keep the previous row's state.
        if (selectFile[dat.absolutePath] != null) {
            checkBoxFile.isChecked = true
        } else {
            checkBoxFile.isChecked = false
        }


    }


    open fun click(dat: File, index: Int) {

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    open fun longClick(dat: File, index: Int): Boolean {

        return false
    }


}


/**
 * Directories first, then regular files.
 */
fun toList(fs: Array<File>): ArrayList<File> {


    // Two passes keep the input order within each group. For example, [a.txt, d1, b.txt, d2]
    // becomes [d1, d2, a.txt, b.txt]. Entries that are neither a directory nor a file are dropped.
    val fst = ArrayList<File>()
    for (f in fs) {
        if (f.isDirectory) {
            fst.add(f)
        }
    }
    for (f in fs) {
        if (f.isFile) {
            fst.add(f)
        }
    }
    return fst
}


fun ListView.toItem_fileList(cont: Context, selectFile: HashMap<String, File>): ListViewEx<File> = ListViewEx<File>(cont, this).apply {

    showItem = { i, view0 ->

        val file = get(i)
        (view0 ?: Item_file(cont).setViewToTag()).apply {
            // A failure while binding one row is logged, not thrown, so the rest of the list still
            // renders.
            try {
                (tag as Item_file?)?.showItem(file, i, selectFile)
            } catch (e: Throwable) {
                df.logException(e)
            }
        }
    }

    onItemClick = { i, view ->

        val tag = (view.tag as Item_file?)
        val file = get(i)
        tag?.click(file, i)
    }

    onItemLongClick = { i, view ->

        val tag = (view.tag as Item_file?)
        val file = get(i)
        tag?.longClick(file, i) ?: false
    }

}
