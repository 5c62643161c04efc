/*
 * Wraps a map from string keys to PeopleInfo, empty by default.
 */
package com.pelsazo.zzbplus.model

import java.util.HashMap

class GUser {
    var GUser:HashMap<String,PeopleInfo> = hashMapOf() //数据包
}
