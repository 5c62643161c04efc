/*
 * Groups mutable string fields, each starting as an empty string.
 */
package com.pelsazo.ds.model

class PagePara {
    var performname:String=""
    var sparam:String=""
    var url:String=""
    var pagename:String=""
    var param:String=""

    var supagename:String=""
    var suparam:String=""
}
