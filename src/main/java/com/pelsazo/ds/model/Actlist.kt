/*
 * Mutable holder of icon, ty, cn and a fresh JSONObject j.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class Actlist {
    var icon = 0
    var ty = 0
    var cn = ""
    var j = JSONObject()
}
