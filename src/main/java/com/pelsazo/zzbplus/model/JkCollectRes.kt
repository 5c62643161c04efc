/*
 * Wraps one JkCollectData under data, defaulting to an empty instance.
 */
package com.pelsazo.zzbplus.model

/**
 * 获得收藏夹数据
 */
class JkCollectRes {
    var data: JkCollectData = JkCollectData()
}
