/*
 * Shows a Baidu map either to send the user's current position or to view a given point from a
 * message. The _BaiduMapActivity factory hands the point, message and send callback to the new
 * activity through ActivityEx.addIntentPara. onCreateEx shows a "发送" button when mPoint is null,
 * and otherwise a menu to forward or withdraw the message. myLocation draws the cached Loca.myPos,
 * then RePos installs a one-shot Loca.onRecvLocation listener and starts locating, and InitMyPos
 * redraws when the fix arrives. onDestoryEx detaches that listener only if it is still this
 * activity's, then destroys the map view.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.support.v7.app.AppCompatActivity
import android.widget.ImageView

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.pelsazo.hyquick.R
import com.pelsazo.zzbplus.model.Loca
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.PopListMenu
import com.pelsazo.zzbplus.view.View_toolbar

import rxaa.df.ActCompat
import rxaa.df.Func1
import rxaa.df.df
import rxaa.df.onClick
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

class BaiduMapActivity : ActCompat() {
    internal var mPoint: LatLng? = null//显示的坐标
    /**
     * Receives Loca.myPos when send is pressed; when null, pressing send only closes the screen.
     */
    internal var mOnSend: Func1<BDLocation>? = null
    /**
     * Kept so onDestoryEx can tell whether Loca.onRecvLocation still holds this activity's
     * listener before clearing it.
     */
    private var mRecvLoca: Func1<BDLocation>? = null
    var mMsg: zz_msg?=null
    /**
     * Used only when mPoint is set; both items do nothing while mMsg is null. Forward opens the
     * share screen with the message text, and withdraw closes the screen once api.msgCancel
     * succeeds.
     */
    val popMenu: PopListMenu by bind {
        PopListMenu(this)
            .addItem("转发", Func1 {msgId->
                mMsg?.apply {
                    startActivity(_ShareSelectActivity(contentText,this))
                }

            })
            .addItem("撤销", Func1 {msgId->
                mMsg?.apply {
                    api.msgCancel(_id).ok{
                        cancel()
                        finish()
                    }
                }

            })
    }

    val viewToolbar:View_toolbar by bind { View_toolbar(context as AppCompatActivity,  find(R.id.viewToolbar),"位置")  }
    val bmapView:MapView by bind{ find(R.id.bmapView) }
    /**
     * Clicking re-centres on the cached position and requests a fresh fix.
     */
    val imageViewMy:ImageView by bind{
        find<ImageView>(R.id.imageViewMy).onClick{
            myLocation()
        }
    }


    internal var mark1 = BitmapDescriptorFactory.fromResource(R.drawable.team_star)

    private fun onSendClick() {
        // Sending is refused until a first fix has filled Loca.myPos.
        if (Loca.myPos==null){
            df.msg("正在定位中...")
            return
        }
        mOnSend?.run(Loca.myPos)
        finish()
    }


    internal fun RePos() {
        // Clearing Loca.onRecvLocation inside the callback makes it one-shot, so only the first
        // fix after RePos redraws the map.
        mRecvLoca=object: Func1<BDLocation> {
            override fun run(bdLocation: BDLocation?) {
                InitMyPos(bdLocation)
                Loca.onRecvLocation = null
            }
        }
        // Replaces any listener already set on Loca.
        Loca.onRecvLocation = mRecvLoca
        Loca.start()
    }

    internal fun InitMyPos(location: BDLocation?) {

        if (location == null) return

        val latitude = location.latitude
        val longitude  = location.longitude


        val locData = MyLocationData.Builder()
            .accuracy(location.getRadius())
            .direction(location.getDirection())
            .latitude(latitude)
            .longitude(longitude)
            .build()

        bmapView.getMap().setMyLocationData(locData)

        // Clearing drops earlier markers, so repeated redraws don't stack them.
        bmapView.getMap().clear()

        var moved = false

        // A given point wins over the device position: the map centres on mPoint, and the fix only
        // updates the my-location layer.
        val point = mPoint
        if (point != null) {
            moveMap(point.longitude, point.latitude)
            addIcon(point, mark1)
            moved = true
        }


        if (!moved) {
            moveMap(longitude, latitude)
            addIcon(longitude, latitude, mark1)
        }

    }

    /**
     * Arguments are longitude then latitude, while LatLng takes latitude first; e.g.
     * moveMap(116.4, 39.9) centres on LatLng(39.9, 116.4).
     */
    internal fun moveMap(_x: Double, _y: Double) {
        val latlng = LatLng(_y, _x)

        val update = MapStatusUpdateFactory.newLatLng(latlng)

        bmapView.getMap().animateMapStatus(update)//动画移动
    }

    /**
     * addOverlay returns an Overlay, which is a Marker for MarkerOptions, hence the cast.
     */
    internal fun addIcon(point:LatLng, icon:BitmapDescriptor):Marker {
        //定义Maker坐标点
        //构建Marker图标
        //构建MarkerOption，用于在地图上添加Marker
        val option = MarkerOptions()
            .position(point)
            .icon(icon)

        //在地图上添加Marker，并显示
        return bmapView.getMap().addOverlay(option) as Marker
    }

   /**
    * Uses the same x = longitude, y = latitude order as moveMap.
    */
   internal fun addIcon(_x: Double, _y: Double, icon: BitmapDescriptor):Marker {
        val latlng = LatLng(_y, _x)
       return addIcon(latlng, icon)
    }

    private fun myLocation() {
        // Draws from the cached fix at once, which does nothing if there is none yet, then asks
        // for a fresh one.
        InitMyPos(Loca.myPos)
        RePos()
    }




    override fun onCreateEx() {
        setContentView(R.layout.activity_baidu_map)
        renderAll()
        if (mPoint==null){
            viewToolbar.setRightButton("发送") {onSendClick() }
        }else{
            viewToolbar.setMenu(popMenu,true)
        }


        // The zoom is set once here; later moveMap calls only pan, so this level is kept.
        val zoomLevel = 17f
        val update = MapStatusUpdateFactory.zoomTo(zoomLevel)
        bmapView.getMap().animateMapStatus(update)
        val baiduMap=bmapView.getMap()
        baiduMap.setMyLocationEnabled(true)

        //设置触摸监听
        bmapView.getMap().setOnMapTouchListener ({ })

        myLocation()
    }

    override fun onResumeEx() {
        // The MapView must follow the activity lifecycle, so resume, pause and destroy are
        // forwarded to it.
        bmapView.onResume()
    }

    override fun onPauseEx() {
        bmapView.onPause()
    }

    override fun onDestoryEx() {
        // The identity check avoids clearing a listener that another screen has since installed.
        if (Loca.onRecvLocation === mRecvLoca) Loca.onRecvLocation = null
        try {
            // Errors from the map teardown are printed and swallowed so destruction continues.
            bmapView.onDestroy()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPreDraw() {

    }

}

/**
 * A null point opens send mode, where onSend is used; a non-null point opens view mode with the
 * message menu.
 */
fun Context?._BaiduMapActivity(point: LatLng?,msg: zz_msg?, onSend: Func1<BDLocation>?=null): Intent {

    return Intent(this, BaiduMapActivity::class.java).apply {
        ActivityEx.addIntentPara(this) {
            (it as BaiduMapActivity).run {
                this.mOnSend = onSend
                this.mPoint = point
                this.mMsg = msg
            }

        }
    }
}
