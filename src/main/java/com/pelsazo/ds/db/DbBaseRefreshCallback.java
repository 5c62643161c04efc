/*
 * Ignores its JSON argument and posts an "initdata" MessageEvent on the default EventBus carrying
 * the owner's page name and param joined by "|", such as "list|a=1".
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.MessageEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class DbBaseRefreshCallback implements Function1<JSONObject, Unit> {
    final db_base owner;
    DbBaseRefreshCallback(db_base owner){
        this.owner = owner;
    }
    @Override
    public Unit invoke(JSONObject jsonObject) {
        EventBus.getDefault().post(new MessageEvent("initdata", owner.pp.getPagename() + "|" + owner.pp.getParam()));

        // Returns null in place of Unit.
        return null;
    }
}
