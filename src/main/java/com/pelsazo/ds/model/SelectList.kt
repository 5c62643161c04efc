/*
 * Holds three mutable string fields and an Int zengxu that starts at zero.
 */
package com.pelsazo.ds.model

class SelectList {
    var name:String=""
    var id:String=""
    var zengxu:Int=0
    var isselect:String=""
}
