/*
 * Turns web addresses and phone-style digit runs in a string into tappable spans on a TextView,
 * and decides what a tap on them does. setTextSpan builds the SpannableString and calls
 * checkPhoneText, which attaches one ClickableSpan per regex match. It also installs a touch
 * listener that sends every touch to getAutoLineTouch, which finds the span under the finger and
 * fires it on release. clickSpan then opens web addresses in a browser and offers call or SMS
 * choices for every other match.
 */
package com.pelsazo.zzbplus.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.pelsazo.zzbplus.view.DialogList

import java.util.regex.Pattern

import rxaa.df.Func1
import rxaa.df.df

object TextClick {

    //起始字符不为0
    val PHONE = Pattern.compile("[^0][0-9]{10}")
    val PHONE_NUMBER = Pattern.compile("((http:\\/\\/|ftp:\\/\\/|https:\\/\\/|www.)[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?)|(\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})",
            Pattern.CASE_INSENSITIVE)

    /**
     * Empty text returns at once. Each search resumes at the previous match end, so matches never
     * overlap, and each span captures its matched text in matchRes so a later tap acts on that
     * exact string.
     */
    internal fun checkPhoneText(cont: Context, sp: SpannableString, text: String) {
        if (text.length == 0) return
        val m = PHONE_NUMBER.matcher(text)
        var start: Int = 0
        while (m.find(start)) {
            start = m.end()
            val matchRes = m.group()
            sp.setSpan(object :ClickableSpan() {
                override fun onClick(widget: View) {
                    clickSpan(matchRes,cont)
                }
            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // Stops once a match reaches the end of the text, since no further match can start
            // there.
            if(start>=text.length) break
        }
    }


    /**
     * Returns true for ACTION_DOWN and ACTION_UP only when a ClickableSpan sits under the touch
     * point, so the view consumes that gesture. The span fires only on ACTION_UP; any other
     * action, or a touch off a span, returns false and leaves normal handling to the TextView.
     */
    fun getAutoLineTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as TextView
        val text = widget.text
        val stext = Spannable.Factory.getInstance()
                .newSpannable(text)

        var ret = false

        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a tap at x=50 with 10 px left padding and scrollX 0 maps to
            // x=40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-width range at off returns the spans covering that character; when several
            // overlap, only the first is clicked.
            val links = stext.getSpans(off, off,
                    ClickableSpan::class.java)

            if (links.size != 0) {
                ret = true
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(v)
                }
            }
        }

        return ret
    }

    fun setTextSpan(cont: Context, vi: TextView, txt: String) {

        val sp = SpannableString(txt)
        checkPhoneText(cont, sp, txt)
        vi.text = sp
        // A touch listener makes links work without changing the view's movement method;
        // getAutoLineTouch decides which events it consumes.
        vi.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return TextClick.getAutoLineTouch(v, event)
            }
        })

    }

    internal fun clickSpan(mUrl: String,cont:Context) {

        if (mUrl.contains("http://") || mUrl.contains("https://") || mUrl.contains("www.")) {

            //外部浏览器
            try {
                val content_url: Uri
                if (mUrl.indexOf("www.") == 0) {
                    content_url = Uri.parse("http://$mUrl")
                } else {
                    content_url = Uri.parse(mUrl)
                }
                cont.startActivity(Intent(Intent.ACTION_VIEW, content_url))

            } catch (e: Throwable) {

                df.logException(e)
            }

        } else {

            //拨号

            DialogList(cont)
                    .addItem("打电话", object : Func1<Int> {
                        override fun run(`val`: Int) {
                            // ACTION_CALL dials directly and needs the call permission; a
                            // SecurityException is logged instead of propagating.
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$mUrl"))
                            try {
                                cont.startActivity(intent)
                            } catch (e: SecurityException) {
                                df.logException(e)
                            }
                        }
                    })
                    .addItem("发短信", object : Func1<Int> {
                        override fun run(`val`: Int) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SENDTO
                            intent.data = Uri.parse("smsto:$mUrl")
                            cont.startActivity(intent)
                        }

                    })
                    .show()

        }

    }

}
