/*
 * Callback that passes a picked picture file straight to the footer's sendPic.
 */
package com.pelsazo.zzbplus.view

import java.io.File

internal class AltPickedPicFileHandler(private val footer: Communication_footer_layout) : Function1<File, Unit> {
    override fun invoke(f: File) = footer.sendPic(f)
    }
