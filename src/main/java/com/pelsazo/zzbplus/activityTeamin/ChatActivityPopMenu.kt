package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.view.PopListMenu

/** Builds the group menu with member editing and topic renaming. */
internal fun ChatActivity.createPopMenu(): PopListMenu = PopListMenu(this).apply {
    // Without a group the menu stays empty, since both items need it.
    group?.also { group ->
        addItem("编辑讨论组成员"){
            SelectMemberActivity.groupMember(this@createPopMenu, group)
        }
        addItem("修改讨论组主题") {
            editGroupName(group)
        }
    }
}
