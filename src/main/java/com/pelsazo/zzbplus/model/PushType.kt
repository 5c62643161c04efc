/*
 * Lists the push kinds as enum constants, with invalid declared first (ordinal 0).
 */
package com.pelsazo.zzbplus.model

enum class PushType {
    invalid,
    popWindow,
    newMsg,
    newTask,
    newMemo,
    newApprove,
    newGroup,
    updateMsg,
    newZZBnotify,
    exitGroup,
    intoGroup,
    updateGroup
}
