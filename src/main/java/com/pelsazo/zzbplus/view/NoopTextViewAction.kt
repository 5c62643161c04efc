/*
 * A single shared function object that accepts a TextView and does nothing.
 */
package com.pelsazo.zzbplus.view

import android.widget.TextView

object NoopTextViewAction : (TextView) -> Unit {
    override fun invoke(view: TextView) {
    }
}
