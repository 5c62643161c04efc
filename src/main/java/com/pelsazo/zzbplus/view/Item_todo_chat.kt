/*
 * Fills one chat-message row and builds a list adapter for these rows. Item_todo_chat either
 * adopts a given view or inflates item_todo_chat. showItem sets the sender name, a formatted time
 * and clickable text, then shows a play icon for voice messages or a placeholder image for picture
 * messages. toItem_todo_chatList creates a ListViewEx whose callbacks read the Item_todo_chat back
 * from each row's tag.
 */
package com.pelsazo.zzbplus.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.MsgPic
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.MsgVoice
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.TextClick
import com.pelsazo.zzbplus.util.sys

import rxaa.df.Json
import rxaa.df.ViewEx
import rxaa.df.gone
import rxaa.df.getString
import android.view.ViewGroup
import rxaa.df.ListViewEx
import rxaa.df.df

class Item_todo_chat(context: Context,view:View?=null) :ViewEx(context) {

    val tv_chat_name: TextView by bind{find(R.id.tv_chat_name) as TextView }
    val tv_chat_time: TextView by bind{find(R.id.tv_chat_time) as TextView }
    val tv_chat_content: TextView by bind{find(R.id.tv_chat_content) as TextView }
    val image_cloud: ImageView by bind{find(R.id.image_cloud) as ImageView }
    val imageViewPlay: ImageView by bind{find(R.id.imageViewPlay) as ImageView }

    /**
     * The content view has to be set here, before any of the bound fields above is read.
     */
    init {
        if (view != null)
            setContentView(view)
        else
            setContentView(R.layout.item_todo_chat)
        renderAll()
    }


    //显示单个项目
    fun showItem(dat: zz_msg, index: Int) {

        tv_chat_name.text = cfg.getPeopleName(dat.sender)
        val time = sys.calendar(dat.add_time)

        tv_chat_time.text =  time.getString("-", false)

        val txt = dat.contentText

        TextClick.setTextSpan(context,tv_chat_content, txt)

        // Records whether the play icon was shown, so that a reused row showing a non-voice
        // message gets the icon hidden again.
        var txtP = false


        if (dat.type == MsgType.voice) {
            val voic = Json.jsonToObj(dat.txt, MsgVoice())
            imageViewPlay.visibility = View.VISIBLE
            txtP = true
        }


        if (!txtP) {
            imageViewPlay.visibility = View.GONE
        }
        // The image is hidden first and shown again only for picture messages, so a reused row
        // never keeps a stale image.
        image_cloud.gone

        if (dat.type == MsgType.pic) {


            val pi: MsgPic? = Json.jsonToObj(dat.txt, MsgPic())
            image_cloud.visibility = View.VISIBLE
            image_cloud.setImageResource(R.drawable.memo_icon_img)

        }

    }

    fun click(dat: zz_msg, index: Int) {
        Chat_list_item.onClick(context,dat,imageViewPlay)
    }

    /**
     * Returns true for every message, whatever its contents.
     */
    fun longClick(dat: zz_msg, index: Int): Boolean {
        return true

    }

}

fun ViewGroup.toItem_todo_chatList(cont: Context): ListViewEx<zz_msg> {
    val ex = ListViewEx<zz_msg>(cont, this)
    ex.setShowItem { i, view ->
        val dat = ex.get(i)
        // A null view means there is no row to reuse, so a new Item_todo_chat is created for it.
        val v = view ?: Item_todo_chat(cont).setViewToTag()
        try {
            (v.getTag() as Item_todo_chat).showItem(dat, i)
        } catch(e: Throwable) {
            // A failure while filling the row is logged, and the row is still returned with
            // whatever fields were already set.
            df.logException(e)
        }
        v

    }
    ex.setOnItemClick {
        i, view ->
        (view.getTag() as Item_todo_chat).click(ex.get(i),i)
    }
    ex.setOnItemLongClick {
        i, view ->
        (view.getTag() as Item_todo_chat).longClick(ex.get(i),i)
    }
    return ex

}
