/*
 * A dialog button handler with an empty body, so its click triggers nothing.
 */
package com.pelsazo.zzbplus.view

import android.content.DialogInterface

internal object LocationDialogCancelListener : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
	}
}
