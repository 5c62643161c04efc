/*
 * Groups the users and uids string lists with a string-to-string time map, all empty by default.
 */
package com.pelsazo.zzbplus.model

import java.util.ArrayList
import java.util.HashMap

class TextAnalyzeData(
    var users: ArrayList<String> = ArrayList(),
    var uids: ArrayList<String> = ArrayList(),
    var time: HashMap<String, String> = HashMap()
)
