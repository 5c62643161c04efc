/*
 * Holds the unread message count, which defaults to zero.
 */
package com.pelsazo.zzbplus.model

class UserResp(var unread_msg: Long = 0)//未读消息
