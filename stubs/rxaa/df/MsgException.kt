// Stands in for the rxaa helper library (rxaa.df): an exception whose message is meant for the user.
package rxaa.df

/** [code] tells why (see [ExceptionCode]); [showMsg] says whether df.logException shows the message. */
open class MsgException @JvmOverloads constructor(msg: String, val code: Int = 0, val showMsg: Boolean = true) : Exception(msg)

object ExceptionCode {
    const val statusCodeError = 1
    const val activityClosed = 2
    const val cancelHttp = 3
}
