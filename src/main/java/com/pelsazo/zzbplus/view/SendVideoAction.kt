/*
 * Dismisses the footer's progress dialog, then sends whatever file the shared reference holds when
 * invoked.
 */
package com.pelsazo.zzbplus.view

import java.io.File
import kotlin.jvm.internal.Ref

internal class SendVideoAction(
    private val footer: Communication_footer_layout,
    private val f: Ref.ObjectRef<File>,
) : () -> Unit {
    override fun invoke() = run {
            footer.progressDialog.dismiss()
            footer.sendVideo(f.element)
        }
    }
