/*
 * Renders one chat message row in a list and routes taps and long presses on it to actions that
 * depend on the message type. Each row has a time header and two bubble views, one for the current
 * user's messages and one for everyone else's. showItem picks which bubble is visible and styles
 * it. Taps go through the companion onClick, which first deals with unsent messages and then opens
 * a viewer, a menu, playback or a map. The ListView extension at the end wires these into a
 * ListViewEx and keeps each row's Chat_list_item in the row view's tag.
 */
package com.pelsazo.zzbplus.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.pelsazo.ds.PageManage
import com.pelsazo.ds.util.BaseUtil
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.activityTeamin.ImageActivity
import com.pelsazo.zzbplus.activityTeamin._BaiduMapActivity
import com.pelsazo.zzbplus.activityTeamin._MsgDetailActivity
import com.pelsazo.zzbplus.activityTeamin._ShareSelectActivity
import com.pelsazo.zzbplus.http.DownloadFid
import com.pelsazo.zzbplus.model.MsgAttach
import com.pelsazo.zzbplus.model.MsgMap
import com.pelsazo.zzbplus.model.MsgPic
import com.pelsazo.zzbplus.model.MsgSendTask
import com.pelsazo.zzbplus.model.MsgType
import com.pelsazo.zzbplus.model.MsgVoice
import com.pelsazo.zzbplus.model.SendMsg
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.util.sys
import rxaa.df.Clip
import rxaa.df.FileExt
import rxaa.df.Func1
import rxaa.df.HttpDown
import rxaa.df.Json
import rxaa.df.ViewEx
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.show
import rxaa.df.todayString
import android.widget.ListView
import rxaa.df.ListViewEx

/**
 * Uses the supplied view as its content, or inflates chat_list_item. renderAll runs only after the
 * content view is set, so the bound children below can be found in it.
 */
class Chat_list_item(context: Context, view:View?=null):ViewEx(context) {

    val tv_time by bind<TextView>{find(R.id.tv_time)}
    /**
     * Both bubbles are Chat_item_me instances. Which one is visible is decided for each message in
     * showItem.
     */
    val viewRight by bind{Chat_item_me(context,find(R.id.viewRight))}
    val viewLeft  by bind{Chat_item_me(context,find(R.id.viewLeft))}

    init {
        if (view!=null){
            setContentView(view)
        }else{
            setContentView(R.layout.chat_list_item)
        }
        renderAll()
    }

    /**
     * The time header appears only when the full list is passed in. At index 0 it is always shown.
     * Otherwise it is hidden when the previous message falls in the same add_time/60 bucket.
     */
    fun showItem(dat:zz_msg,index:Int, list:List<zz_msg>?=null){

        if (list!=null)
        {
            if (index>0){
                var dat2 = list.get(index-1)
                // Integer division groups timestamps. For example, 120 and 179 both give 2, so the
                // header is hidden; 180 gives 3, so the header is shown.
                if (dat2.add_time/60L == dat.add_time/60L)
                {
                    tv_time.gone
                }
                else {
                    var c = sys.calendar(dat.add_time)
                    tv_time.show
                    tv_time.text=c.todayString()
                }
            }else{
                var c = sys.calendar(dat.add_time)
                tv_time.show
                tv_time.text=c.todayString()
            }
        }else{
            tv_time.gone

        }



        // Messages from the logged-in uid go to the right bubble. The other bubble is hidden
        // explicitly because row views are reused, and a bubble left visible by an earlier message
        // would otherwise remain on screen.
        if (dat.sender== cfg.userDat.uid){
            viewRight.initData(dat)
            viewRight.show
            viewLeft.gone
            // System messages get the system background with white state text; all other types get
            // the dialog background with black text.
            if (dat.type== MsgType.sys){
                viewRight.approve_content_continer.setBackgroundResource(R.drawable.goutong_xtfy_right)
                viewRight.textViewState.setTextColor(Color.WHITE)
            }else{
                viewRight.approve_content_continer.setBackgroundResource(R.drawable.goutong_dhk_right)
                viewRight.textViewState.setTextColor(Color.BLACK)
            }


        }else{
            viewLeft.initData(dat)
            viewLeft.show
            viewRight.gone
            if (dat.type== MsgType.sys){
                viewLeft.approve_content_continer.setBackgroundResource(R.drawable.goutong_xtfy_left)
                viewLeft.textViewState.setTextColor(Color.WHITE)
            }else{
                viewLeft.approve_content_continer.setBackgroundResource(R.drawable.goutong_dhk_left)
                viewLeft.textViewState.setTextColor(Color.BLACK)
            }
        }

    }
    /**
     * Passes the imageSound of the bubble that showItem made visible, so voice playback is tied to
     * the bubble the user sees.
     */
    fun click(dat:zz_msg,index:Int){
        var vl : ImageView?=null
        if (dat.sender== cfg.userDat.uid){
            vl = viewRight.imageSound
        }else{
            vl = viewLeft.imageSound
        }
        Chat_list_item.onClick(context,dat,vl)
    }

    /**
     * Returns true so the list treats the long press as handled.
     */
    fun longClick(dat:zz_msg):Boolean{
        Chat_list_item.longClick(context,dat)
        return true
    }
    companion object {


        /**
         * Offers "open" when the local file from getMenu(fid) exists and "download" when it does
         * not. Forward and cancel are always offered.
         */
        fun clickAttach(cont: Context,msgAt:MsgAttach,mModel:zz_msg)
        {
            DialogList(cont).apply {

                var p = msgAt.getMenu(mModel.fid)
                if (p.exists()==true) {

                    addItem("打开", Func1 {
                        FileExt.openFile(cont, p)
                    })
                }
                else{

                    addItem("下载", Func1{
                        msgAt.download(mModel)
                    })
                }
                addItem("转发") {
                    cont.startActivity(cont._ShareSelectActivity(mModel.contentText, mModel))
                }
                addItem("撤销") {

                    // The local message is marked cancelled only in the ok callback of the server
                    // call.
                    api.msgCancel(mModel._id).ok {
                        mModel.cancel()
                    }
                }

                show()
            }
        }
        /**
         * System messages get no menu. Copy is offered only for text and voice, and download only
         * for video.
         */
        fun longClick(cont:Context,dat:zz_msg){

            if (dat.type== MsgType.sys){
                return
            }

            DialogList(cont).apply {
                if (dat.type== MsgType.text || dat.type== MsgType.voice) {
                    addItem("复制") {
                        Clip.copy(dat.contentText, cont)
                        df.msg("已复制到粘贴板")
                    }
                }
                if (dat.type== MsgType.video){
                    addItem("下载") {
                        // Progress updates are ignored. On failure, a message is shown and nothing
                        // is saved.
                        HttpDown(dat.contentText).progress { _, _ ->
                        }.start {ex->
                            if (ex != null) {
                                df.msg("下载失败")
                                return@start
                            }
                            // A second HttpDown for the same URL is built to get the downloaded
                            // file's location, which is then copied to the gallery.
                            var v = HttpDown(dat.contentText).FileMenu()
                            BaseUtil.saveVideoTogallery(df.appContext, v)
                            df.msg("已保存到相册")
                        }

                    }
                }

                addItem("转发") {
                    cont.startActivity(cont._ShareSelectActivity(dat.contentText, dat))
                }
                addItem("撤销") {

                    api.msgCancel(dat._id).ok {
                        dat.cancel()
                    }
                }

                show()
            }
        }

         /**
          * A null or empty _id marks a message that has not been sent. If a send task for its mid
          * is still pending, the tap only shows a notice; otherwise a resend/cancel menu is
          * offered and no type handling runs.
          */
         fun onClick(cont: Context,mModel:zz_msg, voicePlay:ImageView?=null) {

                if ( mModel._id.isNullOrEmpty() ){
                    if ( MsgSendTask.postTask[mModel.mid] !=null){
                        df.msg("消息正在发送中")
                        return
                    }
                    else{
                        // Not sent yet: offer to resend or cancel it
                        DialogList(cont).apply {
                            addItem("重新发送") {
                                SendMsg.reSend(mModel)
                            }
                            addItem("撤销") {
                                SendMsg.cancel(mModel)
                            }
                            show()
                        }
                        return

                    }
                }

                // Tapping a system message does nothing. The later type checks are separate ifs,
                // but each tests a different type, so at most one branch runs.
                if (mModel.type==MsgType.sys){

                }else if (mModel.type== MsgType.pic){
                    var msg_pic=Json.jsonToObj<MsgPic>(mModel.txt, MsgPic())
                    ImageActivity.startOne(cont, mModel)
                }
                else if (mModel.type== MsgType.file) {

                    var msgAt=Json.jsonToObj<MsgAttach>(mModel.txt, MsgAttach())
                    clickAttach(cont,msgAt,mModel)
                }
                // A tap on a text message opens the same menu as a long press.
                if (mModel.type== MsgType.text){
                   longClick(cont,mModel)
                }
                if (mModel.type== MsgType.video){

                     // The player receives "path=" followed by the raw txt. The cast below
                     // requires cont to be an Activity.
                     PageManage.VideoPlayerIM.go(cont,"path="+mModel.txt);
                    (cont as Activity).overridePendingTransition(0,0)
                }
                if (mModel.type== MsgType.voice){


                    var msg_v=Json.jsonToObj<MsgVoice>(mModel.txt, MsgVoice())

                    // Inside a list row, the voice file is downloaded by fid and played with that
                    // ImageView. Without one, the message detail screen is opened by _id instead.
                    if (voicePlay!=null)
                        DownloadFid(mModel.fid).activity(cont).downSound(voicePlay)
                    else {
                        cont.startActivity(cont._MsgDetailActivity(mModel._id))
                    }
                }

                if (mModel.type== MsgType.map){

                    // The parsed latitude and longitude are passed to the map screen together with
                    // the message.
                    var msg_m=Json.jsonToObj<MsgMap>(mModel.txt, MsgMap())

                    var lat = msg_m.latitude
                    var lon = msg_m.longitude
                    cont.startActivity(cont._BaiduMapActivity(
                            LatLng(lat, lon),
                            mModel
                    ));


                }

        }
    }
}


/**
 * Reuses a recycled row view when one is given; otherwise it creates a Chat_list_item and stores
 * it in the new view's tag. The whole data list is passed to showItem so it can compare each
 * message with its neighbour.
 */
fun ListView.toChat_list_itemList(cont: Context): ListViewEx<zz_msg> {
    val lve = ListViewEx<zz_msg>(cont, this)
    lve.setShowItem { pos, view ->
        val item = lve.get(pos)
        // Each row view keeps its Chat_list_item in its tag
        val itemView = view ?: Chat_list_item(cont).setViewToTag()
        // Errors while rendering one message are logged, so one bad message does not stop the list
        // from drawing.
        try {
            (itemView.tag as Chat_list_item).showItem(item, pos, lve.data)
        } catch (e: Throwable) {
            df.logException(e)
        }
        itemView
    }
    // The click and long-click handlers read the Chat_list_item back from the tag, which relies on
    // setShowItem having stored it there.
    lve.setOnItemClick { pos, view -> (view.tag as Chat_list_item).click(lve.get(pos), pos) }
    lve.setOnItemLongClick { pos, view -> (view.tag as Chat_list_item).longClick(lve.get(pos)) }
    return lve
}
