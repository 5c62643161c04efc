/*
 * Pairs a name string with a JSONArray sxlist, both starting empty.
 */
package com.pelsazo.ds.model

import org.json.JSONArray

class Shaixuan {
    var name:String=""
    var sxlist:JSONArray=JSONArray()
}
