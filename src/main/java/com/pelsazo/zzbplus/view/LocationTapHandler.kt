package com.pelsazo.zzbplus.view

import android.support.v7.app.AlertDialog
import android.widget.ImageView

/**
 * Location button without the location permission: explains why it is needed; 授权 asks for
 * coarse, then fine location (LocationCoarseClickListener) and opens the map.
 */
internal class LocationTapHandler(val outer: Communication_footer_layout) : (ImageView) -> Unit {
	override fun invoke(iv: ImageView) {
		AlertDialog.Builder(outer.context)
			.setTitle("权限申请").setCancelable(false)
			.setMessage("该功能需要获取您当前的位置信息,我们需要访问您的位置信息权限")
			.setPositiveButton("授权", LocationCoarseClickListener(this))
			.setNegativeButton("关闭", LocationDialogCancelListener)
			.show()
	}
}
