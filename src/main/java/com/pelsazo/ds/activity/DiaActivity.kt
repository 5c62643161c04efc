/*
 * Shows a non-cancelable alert dialog picked by the launch parameter, and closes the activity when
 * either button is pressed. On create, the key from DsClass.getActPara is looked up in diaProc. A
 * matching handler gets a new dia, and an unknown key shows a message naming it.
 */
package com.pelsazo.ds.activity

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.EditText
import com.pelsazo.ds.DsClass
import com.pelsazo.hyquick.R
import rxaa.df.ActCompat
import rxaa.df.df

class DiaActivity : ActCompat() {

	/**
	 * Maps launch-parameter keys to dialog builders. A new dialog type needs an entry here plus a
	 * method that takes a dia.
	 */
	val diaProc = hashMapOf<String, (dia) -> Unit>(
			"default" to { defDia(it) },
			"dialog1" to { dialog1(it) }
	)

	override fun onDestoryEx() {
	}

	override fun onResumeEx() {
	}

	override fun onPauseEx() {


	}

	override fun onActivityResultEx(requestCode: Int, resultCode: Int, data: Intent?) {

	}

	override fun onCreateEx() {
		setContentView(R.layout.activity_dia)
		renderAll()
		var para = DsClass.getActPara(this)
		var function = diaProc[para.param]
		if (function != null) {
			var dia1 = dia()
			dia1.title = ""
			dia1.message = ""

			function(dia1)
		}
		else {
			df.msg("没有找到:" + para.param)
		}
	}

	override fun onPreDraw() {

	}

	class dia {
		var title = ""
		var message = ""
	}

	private fun defDia(d: dia) {


		// Because cancelable is false, back or outside taps do not dismiss the dialog, so only the
		// buttons reach finish().
		AlertDialog.Builder(this).setTitle(d.title).setMessage(d.message).setCancelable(false)
				.setNegativeButton("取消") { dialog, which ->
					dialog.dismiss()
					finish()
				}
				.setPositiveButton("确定") { dialog, which ->

					dialog.dismiss()
					finish()
				}.create().show()
	}

	private fun dialog1(d: dia) {
		// Same as defDia, but it adds an inflated layout whose text field sits under the message.
		var view = LayoutInflater.from(this).inflate(R.layout.editactivity_view, null)
		var edt = view.findViewById<EditText>(com.tencent.wwapi.R.id.content)!!
		AlertDialog.Builder(this).setTitle(d.title).setMessage(d.message).setView(view).setCancelable(false)
				.setNegativeButton("取消") { dialog, which ->
					dialog.dismiss()
					finish()
				}
				.setPositiveButton("确定") { dialog, which ->
					edt.text.toString()
					dialog.dismiss()
					finish()
				}.create().show()
	}

}
