package com.pelsazo.zzbplus.model

/**
 * Codes are Long values; 5 is unassigned, 6 is chenhui.
 */
object GroupType {
    /** 人员信息 */
    val people = 0L

    /** 群组 */
    val group = 1L

    /** 工作流审批信息 */
    val approve = 2L

    /** 指指被自定义消息 */
    val zzbNotify = 3L

    /** 任务列表 */
    val task = 4L

    /** 系统推送回执 */
    val chenhui = 6L
}
