/*
 * Dialog button listener that only dismisses the dialog it belongs to; it keeps a reference to its
 * op_action owner.
 */
package com.pelsazo.ds.db;

import android.content.DialogInterface;

class DialogDismiss implements DialogInterface.OnClickListener {
	final op_action owner;
	DialogDismiss(op_action owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
