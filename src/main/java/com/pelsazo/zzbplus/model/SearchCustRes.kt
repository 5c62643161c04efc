/*
 * Holds one customer search result as four string fields, each empty by default.
 */
package com.pelsazo.zzbplus.model

class SearchCustRes {
    var nm1 = ""
    var id = ""
    var py = ""
    var nm0 = ""
}
