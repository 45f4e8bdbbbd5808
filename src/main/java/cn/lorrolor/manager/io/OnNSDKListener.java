package cn.lorrolor.manager.io;

import android.content.Context;

import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.trailcollector.TrailCollector;
import cn.lorrolor.trailcollector.TrailType;
import cn.lorrolor.utils.base.GlobalConfig;

/** What the module's core does for its entry: start, sign in and out, ask for a chat, close. */
public interface OnNSDKListener {
    /**
     * Every call answers with an int result code.
     */
    int init(Context context, GlobalConfig globalConfig, LorrolorCoreCallback result);

    int login(String userId, String uname, LorrolorCoreCallback loginResult);

    int logout();

    int startChat();

    /**
     * Reports visitor actions of the given kind, with their collected trails.
     */
    int startAction(TrailType trailType, TrailCollector... trailCollector);

    int destroyNSDK();

    void removeListener();
}
