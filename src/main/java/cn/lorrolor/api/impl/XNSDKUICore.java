/*
 * Exposes the chat SDK's public API to the host app and mostly passes each call on to the
 * NSDKMsgUtils singleton. Some state is kept here instead: a custom video-profile callback, the
 * conversation-list listener, and three lists of plus-panel and shortcut functions that the chat
 * screen reads back through the getters. Global settings such as site id, debug flag, dark status
 * bar and encryption go into GlobalUtilFactory statics or its GlobalUtil object. The expected
 * order of calls is initSDK, then login, then startChat. Each startChat overload saves the goods
 * and template ids and opens the chat activity only after a storage-permission check.
 */
package cn.lorrolor.api.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.lorrolor.api.inf.LorrolorAPI4User;
import cn.lorrolor.api.inf.inner.OnRefreshCurrentMsgListener;
import cn.lorrolor.api.inf.outer.CustomGoodsUICallback;
import cn.lorrolor.api.inf.outer.CustomVideoProfileCallback;
import cn.lorrolor.api.inf.outer.OnBackBtnClickListener;
import cn.lorrolor.api.inf.outer.OnCloseBtnClickListener;
import cn.lorrolor.api.inf.outer.OnCustomButtonListener;
import cn.lorrolor.api.inf.outer.OnHyperPageListener;
import cn.lorrolor.api.inf.outer.OnHyperUrlListener;
import cn.lorrolor.api.inf.outer.OnMsgLongClickListener;
import cn.lorrolor.api.inf.outer.OnPlusFunctionClickListener;
import cn.lorrolor.api.inf.outer.OnReceiveNMsgListener;
import cn.lorrolor.api.inf.outer.OnSendMsgResultListener;
import cn.lorrolor.api.inf.outer.OnUnreadMsgListener;
import cn.lorrolor.api.inf.outer.OnUrlClickListener;
import cn.lorrolor.api.inf.outer.XNGoodsListener;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.funcplus.FunctionSettingsBody;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.manager.inf.outer.LorrolorGetTemplateIdsCallbak;
import cn.lorrolor.network.imInf.utils.NLogger.AndroidLogAdapter;
import cn.lorrolor.network.imInf.utils.NLogger.CsvFormatStrategy;
import cn.lorrolor.network.imInf.utils.NLogger.DiskLogAdapter;
import cn.lorrolor.network.imInf.utils.NLogger.LogStrategy;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.network.imInf.utils.NLogger.PrettyFormatStrategy;
import cn.lorrolor.push.PushType;
import cn.lorrolor.trailcollector.TrailCollector;
import cn.lorrolor.utils.NSPHelper;
import cn.lorrolor.utils.base.GlobalConfig;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.permisions.PermisionUtils;

import com.lorrolor.xnchatui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XNSDKUICore implements LorrolorAPI4User {

    /**
     * Created lazily by getInstance on its first call and reused after that, so every caller
     * shares one set of listeners and function lists.
     */
    private static XNSDKUICore _XNSDKUICore = null;
    /**
     * Held only on this object and never forwarded to NSDKMsgUtils; setCustomVideoProfile,
     * removeCustomVideoProfile and getCustomVideoProfile read and write it, and so can any code,
     * since it is public.
     */
    public CustomVideoProfileCallback _customVideoProfileCallback;
    /**
     * Set by getConversationList and kept after the call, even when it is null.
     */
    private OnRefreshCurrentMsgListener conversationListListener;

    private XNSDKUICore() {
    }

    public static XNSDKUICore getInstance() {
        if (_XNSDKUICore == null)
            _XNSDKUICore = new XNSDKUICore();
        return _XNSDKUICore;
    }

    /**
     * @param requestcode 请求码
     * @return int 返回状态码：0（请确认是否传参错误）;1（请求权限成功）；2（授权的权限已经够用）
     * @Description 设置需要使用的权限
     */
    @Override
    public int setPermissions(android.app.Activity activity, int requestcode, String... permissions) {

        // The result follows the javadoc codes: it stays 0 for a null activity or permission array
        // and on any exception, becomes 2 when nothing needs asking, and 1 after a request is
        // made.
        int reveiceFlag = 0;
        if (activity == null || permissions == null)
            return reveiceFlag;
        try {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                // Null or blank entries are skipped, so an array holding only blank strings ends
                // with an empty list and returns 2.
                if (permission == null || permission.trim().length() == 0)
                    continue;
                int permissionCode = ContextCompat.checkSelfPermission(activity, permission);
                if (permissionCode != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }

            // Only permissions that are not yet granted are requested. For example, with CAMERA
            // granted and RECORD_AUDIO denied, only RECORD_AUDIO is requested and the method
            // returns 1; the user's answer arrives later in the activity's permission-result
            // callback with this request code.
            if (permissionList.size() == 0) {
                reveiceFlag = 2;
            } else {
                String[] res = permissionList.toArray(new String[0]);
                ActivityCompat.requestPermissions(activity, res, requestcode);
                reveiceFlag = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            reveiceFlag = 0;
        }
        return reveiceFlag;
    }

    /**
     * 销毁方法  app内应用生命周期内调用一次就可以
     *
     * @return int
     */
    @Override
    public int destroySDK() {

        return NSDKMsgUtils.getInstance().destroyNSDK();
    }

    @Override
    public int enableDebug(boolean isDebug) {
        // The debug flag is stored only when a GlobalUtil exists, but the logger adapters below
        // are still changed either way.
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        if (globalUtil != null)
            globalUtil.isDebug = isDebug;
        if (isDebug) {
            // The console adapter prints eight stack-method lines and no thread info. Its tag is
            // the global tag with a digit 0-9 in front, from randomKey.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false) // (Optional) Whether to show thread info or not
                    .methodCount(8)         // (Optional) How many method line to show
                    .logStrategy(new LogStrategy() {
                        private int last;

                        @Override
                        public void log(int priority, String tag, String message) {
                            // Each line's tag is the random digit followed by the given tag, for
                            // example "7LorrolorLog".
                            Log.println(priority, randomKey() + tag, message);
                        }

                        // Gives a digit that differs from the one used last time. If last was 3
                        // and 3 is drawn, the result is 4; if last was 9 and 9 is drawn, (9+1)%10
                        // gives 0. The value of last is kept only inside this strategy object.
                        private String randomKey() {
                            int random = (int) (10 * Math.random());
                            if (random == last) {
                                random = (random + 1) % 10;
                            }
                            last = random;
                            return String.valueOf(random);
                        }

                    })   // (Optional) Custom a log strategy to print out the logs
                    .tag("LorrolorLog")   // (Optional) Global tag for every log
                    .build();
            // Adapters are cleared before both are added, so calling enableDebug(true) again
            // replaces the console and disk adapters instead of adding a second copy of each.
            NLogger.clearLogAdapters();
            NLogger.addLogAdapter(AndroidLogAdapter.getInstance(formatStrategy));
            NLogger.addLogAdapter(DiskLogAdapter.getInstance(CsvFormatStrategy.newBuilder()
                    .tag("LorrolorLog")
                    .build()));
        } else {
            // Turning debug off removes every adapter, the disk adapter included.
            NLogger.clearLogAdapters();
        }

        // Always returns 0, whichever branch ran.
        return 0;
    }

    @Override
    public void statusBarDarkMode(boolean darkMode) {
        GlobalUtilFactory.statusBarDarkMode = darkMode;
    }

    @Override
    public int login(String userid, String uname, LorrolorCoreCallback coreCallback) {
        // An empty or null user id returns 11001 at once, without logging or calling into
        // NSDKMsgUtils; any other id returns whatever NSDKMsgUtils.login returns.
        if (TextUtils.isEmpty(userid))
            return 11001;
        NLogger.i("登录操作，1，userid = " + userid + " uname = " + uname);
        return NSDKMsgUtils.getInstance().login(userid, uname, coreCallback);
    }

    /**
     * 从登录成功之前设置的值进行判断，如果与上次登录的id一致，则返回重复登录
     *
     * @param userid
     * @return
     */
    private int checkDuplicateLogin(String userid) {
        // Both the preferences name and the key read are "DuplicateLoginSP". The stored string
        // must itself be a JSON object that also holds a "DuplicateLoginSP" entry.
        String LoginStrJson = new NSPHelper("DuplicateLoginSP").getString("DuplicateLoginSP");
        // Returns 0, meaning not a duplicate, for a blank user id or a missing stored value; parse
        // errors further down also end with 0.
        if (userid == null || userid.trim().length() == 0 || LoginStrJson == null)
            return 0;
        try {
            if (LoginStrJson.trim().length() == 0)
                return 0;
            JSONObject jsonObject = new JSONObject(LoginStrJson);

            Iterator<String> keys = jsonObject.keys();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                if (key != null && key.equals("DuplicateLoginSP")) {
                    String valueStr = jsonObject.getString(key);
                    // The stored value holds the user id before the first "@lorrolor@". For
                    // example, "u1@lorrolor@abc" yields "u1", which matches userid "u1".
                    if (valueStr.split("@lorrolor@")[0].equals(userid))
                        return 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Result is 2 only when the stored id matches userid exactly, case included; every other
        // path returns 0.
        return 0;
    }

    /**
     * 注销登录  （在整个sdk退出时调用）
     */
    @Override
    public int logout() {
        return NSDKMsgUtils.getInstance().logout();
    }

    /**
     * 开启数据收集  按需调用  （页面跳转时调用，重点监控的页面跳转时）
     *
     * @param trailCollectors 按需传入多个
     */
    @Override
    public int startTrail(TrailCollector... trailCollectors) {

        return NSDKMsgUtils.getInstance().startTrail(trailCollectors);
    }

    @Override
    public void setOnUnreadMsgListener(OnUnreadMsgListener onUnreadMsgListener) {
        NSDKMsgUtils.getInstance().setOnUnreadMsgListener(onUnreadMsgListener);
    }

    @Override
    public void requestPermissions(Activity activity, String... permissions) {
        // Uses the fixed request code 200 and drops the 0/1/2 status that setPermissions returns.
        setPermissions(activity, 200, permissions);
    }

    @Override
    public int startChat(Context context, String goodsId, String templateId, String templateName) {
        Intent intent = new Intent();
        // The action is built from the host app's package name, so for package a.b the intent
        // targets the action a.b.chatwindow, which the app must declare.
        intent.setAction(context.getPackageName() + ".chatwindow");
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("templateName", templateName);
        // The ids are saved under "sdkParamData" before the launch. The key "TEMPLETE_ID" is
        // spelled this way and must match wherever it is read.
        NSDKMsgUtils.getInstance().saveConfig("GOODS_ID", goodsId, "sdkParamData");
        NSDKMsgUtils.getInstance().saveConfig("TEMPLETE_ID", templateId, "sdkParamData");
        startChat(intent, context);
        // Returns 1 even when the storage check below stops the chat activity from opening.
        return 1;
    }

    @Override
    public int startChat(Context context, String goodsId, String settingId) {
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".chatwindow");
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("templateId", settingId);
        // Unlike the four-argument overload, this one launches first and saves the ids after, and
        // it passes no templateName extra.
        startChat(intent, context);
        // 本地保存商品id和模板id
        NSDKMsgUtils.getInstance().saveConfig("GOODS_ID", goodsId, "sdkParamData");
        NSDKMsgUtils.getInstance().saveConfig("TEMPLETE_ID", settingId, "sdkParamData");
        return 1;
    }

    private void startChat(Intent intent, Context context) {
        // The context is cast to Activity, so the caller must pass an Activity; a non-Activity
        // context throws ClassCastException here. Without storage permission nothing happens, and
        // the login flag is not set.
        if (PermisionUtils.checkStorage((android.app.Activity) context)) {
            SDKCoreManager.getInstance().setLoginFlag(true);
            // The returned list is not used; the call only reads the default plus-function list
            // before the activity starts.
            getAllDefaultPlusFunctions();
            context.startActivity(intent);
        }
    }

    /**
     * 模板的结构体信息
     * @param lorrolorGetTemplateIdInfos
     */
    @Override
    public void getTemplateIdInfo(LorrolorGetTemplateIdsCallbak lorrolorGetTemplateIdInfos) {
        NSDKMsgUtils.getInstance().setOnGetTemplateIdInfos(lorrolorGetTemplateIdInfos);
    }

    /**
     * 接收消息监听 接口
     *
     * @param listener
     */
    @Override
    public void setOnReceiveNMsgListener(OnReceiveNMsgListener listener) {
        NSDKMsgUtils.getInstance().setOnReceiveNMsgListener(listener);
    }

    /**
     * 接收消息监听 接口移除接口
     */
    @Override
    public void removeReceiveNmsgListener() {
        NSDKMsgUtils.getInstance().removeReceiveNMsgListener();
    }

    @Override
    public void sendNMsg(String nmsg) {
        if (!TextUtils.isEmpty(nmsg)) {
            NSDKMsgUtils.getInstance().sendTextMsg2Net(nmsg);
        }
    }

    @Override
    public void setOnSendNmsgResultListener(OnSendMsgResultListener listener) {
        NSDKMsgUtils.getInstance().setSendMsgResultListener(listener);
    }

    @Override
    public void removeSendNmsgResultListener() {
        NSDKMsgUtils.getInstance().removeSendMsgResultListener();
    }

    @Override
    public void setOnUrlClickListener(OnUrlClickListener listener) {
        NSDKMsgUtils.getInstance().setOnUrlClickListener(listener);
    }

    @Override
    public void removeUrlClickListener() {
        NSDKMsgUtils.getInstance().removeUrlClickListener();
    }

    @Override
    public void setOnMsgLongClickListener(OnMsgLongClickListener listener) {
        NSDKMsgUtils.getInstance().setOnMsgLongClickListener(listener);
    }

    @Override
    public void removeMsgLongClickListener() {
        NSDKMsgUtils.getInstance().removeMsgLongClickListener();
    }

    @Override
    public void setOnHyperUrlListener(OnHyperUrlListener listener) {
        NSDKMsgUtils.getInstance().setOnHyperMsgListener(listener);
    }

    @Override
    public void setOnHyperPageListener(OnHyperPageListener listener) {
        NSDKMsgUtils.getInstance().setOnHyperPageListener(listener);
    }

    /**
     * @param context
     * @param chatParamsBody
     * @return
     */
    @Override
    public int startChat(Context context, ChatParamsBody chatParamsBody) {
        // A null body opens the chat with empty goods and setting ids, the same as the
        // one-argument startChat.
        if (chatParamsBody != null)
            return startChat(context, chatParamsBody.goodsId, chatParamsBody.settingId);
        return startChat(context, "", "");
    }

    @Override
    public int startChat(Context context) {
        // Passing null sends the call into the null branch of the ChatParamsBody overload, which
        // uses empty strings for both ids.
        return startChat(context, null);
    }

    @Override
    public int initSDK(Context context, String companyId) {

        // Only this overload checks the company id; an empty or null id returns 203 before any
        // global state is touched.
        if (TextUtils.isEmpty(companyId))
            return 203;
        GlobalConfig mGlobalConfig = new GlobalConfig();
        mGlobalConfig.siteId = companyId;
        GlobalUtilFactory.siteId = companyId;
        mGlobalConfig.clientType = 2;
        // A non-null server address from getFlashServer overrides the GlobalConfig default header;
        // when it is null the default stays.
        String flashServer = NSDKMsgUtils.getInstance().getFlashServer(context);
        if (flashServer != null){
            mGlobalConfig.serverHeader = flashServer;
            NLogger.t("服务器地址").i(mGlobalConfig.serverHeader);
        }
        // Returns the init status code from NSDKMsgUtils.init, with no core callback.
        return NSDKMsgUtils.getInstance().init(context, mGlobalConfig, null);
    }

    /**
     * 初始化SDK
     * @param context
     * @param companyId
     * @param coreCallback
     */
    @Override
    public void initSDK(Context context, String companyId, LorrolorCoreCallback coreCallback) {
        // Same setup as the two-argument overload, but with no empty-id check and with the
        // caller's callback passed to init instead of a returned status.
        GlobalConfig mGlobalConfig = new GlobalConfig();
        mGlobalConfig.siteId = companyId;
        GlobalUtilFactory.siteId = companyId;
        mGlobalConfig.clientType = 2;
        String flashServer = NSDKMsgUtils.getInstance().getFlashServer(context);
        if (flashServer != null){
            mGlobalConfig.serverHeader = flashServer;
            NLogger.t("服务器地址").i(mGlobalConfig.serverHeader);
        }
        NSDKMsgUtils.getInstance().init(context, mGlobalConfig, coreCallback);
    }

    @Override
    public void initSDK(Context context, String companyId, String serverHeader) {
        GlobalConfig mGlobalConfig = new GlobalConfig();
        mGlobalConfig.siteId = companyId;
        GlobalUtilFactory.siteId = companyId;
        // The given serverHeader, even if null or empty, is written to GlobalUtil before the
        // choice below.
        if (GlobalUtilFactory.getGlobalUtil() != null){
            GlobalUtilFactory.getGlobalUtil().serverHeader = serverHeader;
        }

        // An explicit header wins. Only when it is empty is getFlashServer used, and it is called
        // twice: once for the null test and once for the value.
        if (!TextUtils.isEmpty(serverHeader))
            mGlobalConfig.serverHeader = serverHeader;
        else{
            if (NSDKMsgUtils.getInstance().getFlashServer(context) != null){
                mGlobalConfig.serverHeader = NSDKMsgUtils.getInstance().getFlashServer(context);
                NLogger.t("服务器地址").i(mGlobalConfig.serverHeader);
            }
        }
        mGlobalConfig.clientType = 2;
        NSDKMsgUtils.getInstance().init(context, mGlobalConfig, null);
    }

    @Override
    public void initSDK(Context context, String companyId, String serverHeader, LorrolorCoreCallback lorrolorCoreCallback) {
        GlobalConfig mGlobalConfig = new GlobalConfig();
        mGlobalConfig.siteId = companyId;
        // This overload neither writes GlobalUtilFactory.siteId nor consults getFlashServer; an
        // empty header leaves the GlobalConfig default in place.
        if (serverHeader != null && serverHeader.length() != 0)
            mGlobalConfig.serverHeader = serverHeader;
        mGlobalConfig.clientType = 2;
        NSDKMsgUtils.getInstance().init(context, mGlobalConfig, lorrolorCoreCallback);
    }

    @Override
    public void removeHyperMsgListener() {
        NSDKMsgUtils.getInstance().removeHyperMsgListener();
    }

    /**
     * The plus-panel defaults and the shortcut bar are filled by addSystemPlusFunction, the app's
     * own entries by addPlusFunction. Each list stays null until its first add, and the getters
     * turn null into an empty list.
     */
    private List<FunctionSettingsBody> plusFunctionList = null;
    private List<FunctionSettingsBody> customeFunctionList = null;
    private List<FunctionSettingsBody> shortCutFunctionList = null;
    /**
     * Type value given to app-defined entries; setFunctionList gives system entries the same
     * literal 1 and tells them apart by isDefineFunc instead.
     */
    private final int FUNC_SELFDEFINE = 1;

    @Override
    public int addPlusFunction(String functionName, int drawableId) {

        // The list is created before the name check, so a call with a blank name still leaves an
        // empty list behind while returning 30.
        if (customeFunctionList == null)
            customeFunctionList = new ArrayList<>();
        if (functionName == null || functionName.trim().length() == 0)

            return 30;
        FunctionSettingsBody body = new FunctionSettingsBody();
        body.plusFunctionType = FUNC_SELFDEFINE;
        body.isDefineFunc = true;
        body.functionName = functionName;
        body.functionIcon = drawableId;
        // Duplicates are judged by FunctionSettingsBody's equals; a new body that equals an
        // existing one is dropped, and the method still returns 0.
        if (!customeFunctionList.contains(body))
            customeFunctionList.add(body);
        return 0;
    }

    // pageType 0：加号功能页，1：快捷功能栏
    public void addSystemPlusFunction(Class<?> target, String functionName, int drawableId, boolean canClick, int pageType) {
        // A pageType other than 0 or 1 is ignored, and no list is created for it.
        if (pageType == 0) {
            if (plusFunctionList == null)
                plusFunctionList = new ArrayList<>();
            setFunctionList(plusFunctionList, target, functionName, drawableId, canClick);
        }
        if (pageType == 1) {
            if (shortCutFunctionList == null)
                shortCutFunctionList = new ArrayList<>();
            setFunctionList(shortCutFunctionList, target, functionName, drawableId, canClick);
        }

    }

    private void setFunctionList(List<FunctionSettingsBody> list, Class<?> target, String functionName, int drawableId, boolean canClick) {
        // A blank or null name is ignored, so every stored entry has a non-null name, which the
        // equals call in the loop below relies on.
        if (functionName == null || functionName.trim().length() == 0)
            return;
        FunctionSettingsBody functionSettingsBody = null;

        // Finds the last entry with the same name and removes it, so adding a name a second time
        // replaces the old icon, target and click state instead of keeping both.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).functionName.equals(functionName))
                functionSettingsBody = list.get(i);
        }
        if (functionSettingsBody != null)
            list.remove(functionSettingsBody);

        FunctionSettingsBody body = new FunctionSettingsBody();
        // isDefineFunc holds the caller's canClick value here, while addPlusFunction always sets
        // it to true.
        body.plusFunctionType = 1;
        body.isDefineFunc = canClick;
        body.functionName = functionName;
        body.functionIcon = drawableId;
        body.functionClass = target;
        // The entry named by the xn_function_evaluate string gets isClickable from the current
        // conversation. It is clickable only when that conversation exists, has evaluated == 0 and
        // allows initiative evaluation; otherwise it is false.
        if (functionName.equals(GlobalUtilFactory.appContext.getResources().getString(R.string.xn_function_evaluate))) {
            boolean cli = false;
            ConversationInfo conversationInfo = NSDKMsgUtils.getInstance().getCurrentConversationInfo();
            if (conversationInfo != null && conversationInfo.getEvaluated() == 0 && conversationInfo.isInitiative_evaluate())
                cli = true;
            body.isClickable = cli;
        }
        if (!list.contains(body))
            list.add(body);
    }

    public List<FunctionSettingsBody> getAllShortCutFunctions() {
        return getFuntionList(shortCutFunctionList);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's list. A null list gives a new empty list that is not stored.
     */
    private List<FunctionSettingsBody> getFuntionList(List<FunctionSettingsBody> shortCutFunctionList) {
        List<FunctionSettingsBody> list = new ArrayList<>();
        if (shortCutFunctionList != null)
            list = shortCutFunctionList;
        return list;
    }

    public List<FunctionSettingsBody> getAllDefinePlusFunctions() {
        return getFuntionList(customeFunctionList);
    }

    public List<FunctionSettingsBody> getAllDefaultPlusFunctions() {
        return getFuntionList(plusFunctionList);
    }

    /**
     * Clears in place, so a list obtained earlier from getAllDefaultPlusFunctions is emptied too;
     * a list that was never created stays null.
     */
    public void clearAllDefaultPlusFunctions() {
        if (plusFunctionList != null)
            plusFunctionList.clear();
    }

    public void clearshortCutFunctions() {
        if (shortCutFunctionList != null)
            shortCutFunctionList.clear();
    }

    @Override
    public void setOnPlusFunctionClickListener(OnPlusFunctionClickListener onPlusFunctionClickListener) {
        NSDKMsgUtils.getInstance().setOnPlusFunctionClickListener(onPlusFunctionClickListener);
    }

    @Override
    public void removePlusFunctionClickListener() {
        NSDKMsgUtils.getInstance().removePlusFunctionClickListener();
    }

    @Override
    public void setOnBackBtnListener(OnBackBtnClickListener listener) {
        NSDKMsgUtils.getInstance().setOnBackBtnClickListener(listener);
    }

    @Override
    public void setOnCloseBtnListener(OnCloseBtnClickListener listener) {
        NSDKMsgUtils.getInstance().setOnCloseBtnClickListener(listener);
    }

    @Override
    public void removeBackBtnClickListener() {
        NSDKMsgUtils.getInstance().removeBackBtnClickListener();
    }

    @Override
    public void removeCloseBtnClickListener() {
        NSDKMsgUtils.getInstance().removeCloseBtnClickListener();
    }

    @Override
    public void setCustomGoodsUICallback(CustomGoodsUICallback customGoodsUICallback) {
        NSDKMsgUtils.getInstance().setCustomGoodsUI(customGoodsUICallback);
    }

    @Override
    public void setCustomVideoProfile(CustomVideoProfileCallback customVideoProfileCallback) {
        this._customVideoProfileCallback = customVideoProfileCallback;
    }

    @Override
    public void removeCustomVideoProfile() {
        // The null check leaves no other effect; either way the field ends up null, and
        // getCustomVideoProfile then returns null.
        if (_customVideoProfileCallback != null)
            this._customVideoProfileCallback = null;
    }

    @Override
    public CustomVideoProfileCallback getCustomVideoProfile() {
        return this._customVideoProfileCallback;
    }


    @Override
    public void removeCustomGoodsUICallback() {
        NSDKMsgUtils.getInstance().removeCustomGoodsUI();
    }

    @Override
    public void setUsersHeadIcon(Bitmap vistorPortrait) {
        GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
        // A null bitmap, or a missing GlobalUtil, leaves the previous portrait in place instead of
        // clearing it.
        if (vistorPortrait != null && global != null)
            global.vistorPortrait = vistorPortrait;
    }

    @Override
    public void setHyperMediaData(Map<String, String> data) {
        GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
        // The map object itself is stored, so later changes the caller makes to it reach
        // GlobalUtil; a null map keeps the previous data.
        if (data != null && global != null)
            global.hyperdata = data;
    }

    @Override
    public void initNtPush(Context context, PushType type) {
        if (context == null)
            return;

        // A null context returns quietly. Otherwise the application context is passed on, so the
        // push setup does not hold the caller's context.
        NSDKMsgUtils.getInstance().initNtPush(context.getApplicationContext(),type);
    }

    @Override
    public void setPushEnable(boolean enable) {
        NSDKMsgUtils.getInstance().setPushEnable(enable);
    }

    @Override
    public void onReceivePushMessage(Bundle bundle) {
        NSDKMsgUtils.getInstance().onReceivePushMessage(bundle);
    }

    @Override
    public void setTrailSignId(String signId) {
        GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
        if (global != null)
            global.setTrailSignId(signId);
    }

    @Override
    public void settLoadHistoryMsgMode(int loadMode) {
        GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
        if (global != null)
            global.setHistoryDataMode(loadMode);
    }

    @Override
    public void setXNGoodsListenerCallback(XNGoodsListener xnGoodsListener) {
        NSDKMsgUtils.getInstance().setXNGoodsListener(xnGoodsListener);
    }

    @Override
    public void removeXNGoodsListenerCallback() {
        NSDKMsgUtils.getInstance().removeXNGoodsListener();
    }

    @Override
    public void setTemplateID(String templateId) {
        // A null or empty id is ignored. Unlike the nearby setters, this one has no null check on
        // GlobalUtil before writing templateId.
        if (!TextUtils.isEmpty(templateId)) {
            GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
            global.templateId = templateId;
        }
    }

    @Override
    public void setCustomButton(OnCustomButtonListener customButtonListener) {
        NSDKMsgUtils.getInstance().setOnCustomButtonListener(customButtonListener);
    }

    @Override
    public void removeCustomButton() {
        NSDKMsgUtils.getInstance().removeOnCustomButtonListener();
    }

    @Override
    public void setEncryption(int encryption) {
        GlobalUtilFactory.encryption = encryption;
    }

    /**
     * 更新网点id
     */
    @Override
    public void changeSiteId() {
        NSDKMsgUtils.getInstance().changeSiteId();
    }

    @Override
    public void setSttAppid(String xfyunAppKey) {
        GlobalUtil global = GlobalUtilFactory.getGlobalUtil();
        if (global != null)
            global.xfyunAppKey = xfyunAppKey;
    }

    @Override
    public void getConversationList(OnRefreshCurrentMsgListener listener) {
        // The listener is stored before the null check, so a null argument clears the saved
        // listener and asks NSDKMsgUtils for nothing.
        this.conversationListListener = listener;
        if (conversationListListener != null)
            NSDKMsgUtils.getInstance().showHistoryCurrentMsg(conversationListListener);
    }

}
