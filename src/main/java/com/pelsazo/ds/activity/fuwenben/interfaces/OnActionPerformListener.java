package com.pelsazo.ds.activity.fuwenben.interfaces;

import com.even.mricheditor.ActionType;

/**
 * 编辑状态改变监听
 */
public interface OnActionPerformListener {


    /**
     * 执行具体动作逻辑
     */
    void onActionPerform(ActionType actionType, Object... params);
}
