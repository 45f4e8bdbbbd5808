/*
 * Singleton that holds the current user's identity (userId, userName, logintype) and lazily
 * resolves an ntid and a token for it. getNtid and getToken return the value held in memory, and
 * otherwise call getNtidGet or getTokenGet. When the global clientType is 2, those read a
 * per-siteId cache (in-memory map first, else config read through SDKCoreManager), then ask the
 * account server over HTTP, then fall back to a stale cached value, then to the device machine id.
 * When clientType is 1, they take ntid, token and user name from saved app account info. initNAcc
 * should run first, because userId keys the ntid cache and goes into the ntid request, and
 * switching users clears ntid and token so they are fetched again. The network helpers return the
 * literal "machineId" as a failure marker, which callers replace and never persist.
 */
package cn.lorrolor.account;

import android.os.Build;
import android.text.TextUtils;

import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
*帐号模块入口
 */
public class XNAccountManager{

    /**
     * Created lazily by getInstance; destroyInstance clears it, so the next getInstance builds a
     * fresh instance with empty caches and no user.
     */
    private static XNAccountManager account;
    private String userId = null;
    private String userName = null;
    /**
     * ntid and token are the resolved values; null or empty makes getNtid or getToken resolve them
     * again.
     */
    public String ntid = null;
    public String token = null;
    /**
     * Absolute expiry in milliseconds, taken from the token server or the cached token JSON; 0
     * means no expiry is known, and then the seven-day age check on the saved timeout applies
     * instead.
     */
    private long expiretime;

    /**
     * Keyed by siteId, holding the JSON written by saveToken: token, appkey, timeout (save time)
     * and expiretime.
     */
    private Map<String, JSONObject> tokenMap = new HashMap<>();
    /**
     * Keyed by siteId; each array element is a single-key object mapping a user id to its ntid,
     * type, username and save time (timeout).
     */
    private Map<String, JSONArray> ntidMap = new HashMap<>();
    /**
     * Holds, under the key "app", the JSON last passed to saveAPPAccountInfo.
     */
    private Map<String, JSONObject> appInfo = new HashMap<>();
    
    /**
     * ntid缓存信息过期时间
     */
    private static final long NTID_VALIDITY_PERIOD = 7 * 24 * 60 * 60 * 1000;
    /**
     * Both periods are 7*24*60*60*1000 = 604,800,000 ms (seven days), which fits in int, so the
     * int product is exact before widening; this one limits token age when the cached JSON has no
     * expiretime.
     */
    private static long TOKEN_VALIDITY_PERIOD = 7 * 24 * 60 * 60 * 1000;

    /**
     * 判断是授权登录还是游客登录  0 : 游客登录 ， 1：授权登录
     */
    private int logintype = 0;

    private XNAccountManager(){

    }

    /**
     * Creates the instance on first call and keeps returning the same one until destroyInstance
     * clears the reference.
     */
    public static XNAccountManager getInstance(){
        if(account ==null){
            account = new XNAccountManager();
        }
        return account;
    }


    /**
     * Only drops the static reference; a caller still holding the old instance keeps using its
     * state.
     */
    public void destroyInstance(){
        if(account != null){
            account = null;
        }
    }

    /**
     *
     * @param userId 登录用户的userid,游客登录，传入null
     * @param userName 登录用户的用户名，游客登录，可传入null
     */
    public boolean initNAcc(String userId,String userName){
        // An empty id or the default user id counts as a guest login (logintype 0) and is
        // normalized to the default user id, so all guests share one cache key.
        if (TextUtils.isEmpty(userId) || userId.equals(GlobalUtilFactory.getGlobalUtil().getDefaultUserId())){
            logintype = 0;
            userId = GlobalUtilFactory.getGlobalUtil().getDefaultUserId();
        }else {
            logintype = 1;
        }

        // Same user and name as already set: the cached ntid and token are kept and success is
        // reported without any reset.
        if (TextUtils.equals(this.userId,userId) && TextUtils.equals(this.userName,userName)){
            return true;
        }
        // A different user invalidates everything, so the next getNtid and getToken calls fetch
        // fresh values.
        this.ntid = null;
        this.userId = null;
        this.userName = null;
        this.token = null;

        // A missing name falls back to the id as passed in, before the getUserId mapping below;
        // for example, initNAcc("u1", null) stores userName "u1".
        if (TextUtils.isEmpty(userName)){
            userName = userId;
        }

        // The stored id is whatever getUserId returns; an empty result leaves userId and userName
        // null and returns false.
        userId = GlobalUtilFactory.getGlobalUtil().getUserId(userId);
        if (TextUtils.isEmpty(userId)){
            return false;
        }
        this.userId = userId;
        this.userName = userName;

        NLogger.t("账号中心").i("初始化之后，userid = "+userId + "userName = "+ userName);
        return true;

    }



    public String getUserId (){
        return userId;
    }

    public String getUserName(){
        return userName;
    }

    /**
     * 网络获取ntid,每次调用接口都会去访问网络
     * @return 正常返回ntid，否则返回机器码
     */
    public String getNtidFromAccountCloud(){
        String url;
        // An exception while resolving the server map or building the URL returns the "machineId"
        // marker before any request is made.
        try {
            Map serviceMap = SDKCoreManager.getInstance().getServer("获取ntid");
            url = (String) serviceMap.get("httpServer_acount") + "/guest/ntid";
        }catch (Exception e){
            return "machineId";
        }
        Map<String, Object> map = new HashMap<>();

        JSONObject obj = new JSONObject();
        JSONObject visitorInfo = new JSONObject();
        try {
            // Every request sends siteid, loginid (the current userId) and encryption; authorized
            // logins add username, type 5 and the default user id as guestid, while guests send
            // type 0.
            obj.put("siteid",GlobalUtilFactory.siteId);
            obj.put("loginid",userId);
            obj.put("encryption",GlobalUtilFactory.encryption);
            if (logintype  == 1){
                obj.put("username",userName);
                obj.put("type",5);
                obj.put("guestid",GlobalUtilFactory.getGlobalUtil().getDefaultUserId());
            }else {
                obj.put("type",0);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        try {
            visitorInfo.putOpt("version","V3.1.4");
            visitorInfo.putOpt("devicetype","android");
            visitorInfo.putOpt("osversion", Build.VERSION.SDK);
            obj.put("visitorInfo",visitorInfo);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Passed to doPost as an "action" entry of "json" and a "param" entry holding the JSON
        // object, with visitorInfo nested in it.
        map.put("action","json");
        map.put("param", obj);
        Map<String, String> requestreturn = NHttpUitls.getInstance().doPost(url,map);
        NLogger.t("账号中心").i("网络获取ntid的地址：%s ；参数：%s  ; 结果: %s",url,map.toString(),requestreturn.toString());

        // Success needs a non-empty value under key "10" that parses to JSON with success true and
        // a non-empty data.ntid; the response's username replaces userName as soon as success is
        // true, even if ntid is empty. Parse errors and every other case end in "machineId".
        if(!TextUtils.isEmpty(requestreturn.get("10"))) {
            try {
                JSONObject result = new JSONObject(requestreturn.get("10"));

                if(result.optBoolean("success")) {
                    JSONObject data = result.getJSONObject("data");
                    String ntid = data.optString("ntid");
                    userName = data.optString("username");
                    if(!TextUtils.isEmpty(ntid)) {
                        return ntid;
                    }
                }
            }catch (Exception e){

            }
        }
        return "machineId";
    }

    /**
     * GETs /guest/token and returns data.token; data.expiretime (0 when absent) is written to the
     * expiretime field before the token is checked. An empty response, any exception or an empty
     * token yields "machineId".
     */
    private String getTokenFromAccountCloud (){
        Map<String, String> requestreturn;
        try {
            Map serviceMap = SDKCoreManager.getInstance().getServer("获取token");
            serviceMap = SDKCoreManager.getInstance().getServer("获取ntid");
            String url = (String) serviceMap.get("httpServer_acount") + "/guest/token";

            requestreturn = NHttpUitls.getInstance().doGet(url);

            NLogger.t("账号中心").i("网络获取token的地址：%s",url);

            if(TextUtils.isEmpty(requestreturn.get("10"))) {
                return "machineId";
            }
        }catch (Exception e){
            e.printStackTrace();
            return "machineId";
        }
        try {
            JSONObject result = new JSONObject(requestreturn.get("10"));

            JSONObject dataresult = result.getJSONObject("data");
            String data = dataresult.optString("token", "");
            expiretime = dataresult.optLong("expiretime");
            if(!TextUtils.isEmpty(data)) {
                return data;
            }
        }catch (Exception e){

        }
        return "machineId";
    }


    /**
     * 返回Token，每次调用都会先在内存/本地读取Token，如果不存在，则去获取,如果 机器码 就不会保存
     * @return TOKEN
     */
    public synchronized String getToken(){
        // Refetch when no token is held or a known expiry has passed; with expiretime 0 a held
        // token is kept. For example, expiretime 1000 and current time 2000 triggers getTokenGet.
        // Being synchronized, concurrent callers refresh one at a time.
        if (TextUtils.isEmpty(token) || (expiretime != 0 && expiretime < System.currentTimeMillis())){
            token = getTokenGet();
        }
        NLogger.t("账号中心").i("token=%s",TextUtils.isEmpty(token) ? token : "***");
        return token;
    }

    /**
     *  先在内存/本地读取Token，如果不存在，则去获取,如果 机器码 就不会保存
     * @return TOKEN
     */
    public String getTokenGet (){
        // clientType 2 resolves through the siteId cache and the account server, clientType 1
        // through saved app account info; for any other value the current field is returned
        // unchanged.
        if(GlobalUtilFactory.getGlobalUtil().clientType == 2) {
            String localtoken = null;
            String usertoken = GlobalUtilFactory.siteId;
            JSONObject tokenJson = null;
            // The cached token JSON is looked up by siteId, the same key saveToken writes under.
            if(tokenMap!=null){
                tokenJson = tokenMap.get(usertoken);

            }else{
                String jsonstr = (String) SDKCoreManager.getInstance().getConfig(usertoken,"","token");
                try {
                    tokenJson = new JSONObject(jsonstr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //本地读取，过期的token留作网络获取失败时的备用
            if (tokenJson != null){
                // With no stored expiretime, the token is fresh while now minus timeout is under
                // seven days: saved six days ago it is reused, saved eight days ago it only
                // becomes the fallback localtoken. With an expiretime, it is fresh only before
                // that instant, and loading it into the field also sets what getToken checks
                // later.
                long timeout = tokenJson.optLong("timeout");
                expiretime = tokenJson.optLong("expiretime");
                if (expiretime == 0){
                    if (System.currentTimeMillis() - timeout < TOKEN_VALIDITY_PERIOD){
                        this.token = tokenJson.optString("token");
                    }else {
                        localtoken = tokenJson.optString("token");
                    }
                }else {
                    if (System.currentTimeMillis() < expiretime){
                        this.token = tokenJson.optString("token");
                    }else {
                        this.token = null;
                        localtoken = tokenJson.optString("token");
                    }
                }

            }

            // On a miss or a stale entry the server is asked. A "machineId" answer is replaced by
            // the stale cached token if there is one, otherwise by the device machine id, and
            // neither is saved; a real server token is persisted with the expiretime just fetched.
            if (TextUtils.isEmpty(this.token)){
                this.token = getTokenFromAccountCloud();
                if (this.token.equals("machineId")){
                    if (TextUtils.isEmpty(localtoken)){
                        this.token = GlobalUtilFactory.getGlobalUtil().getMachineId();
                    }else {
                        this.token = localtoken;
                    }
                }else {
                    saveToken(this.token);
                }
            }


        }else if(GlobalUtilFactory.getGlobalUtil().clientType == 1) {
            // An empty token is filled by getAPPAccountInfo, which also overwrites ntid, userName
            // and the global siteId.
            if (TextUtils.isEmpty(this.token)){

                getAPPAccountInfo();
                return this.token;
            }

        }
        return this.token;
    }

    /**
     * Builds the token JSON with the current time as timeout and the current expiretime field,
     * keeps it in tokenMap and persists its string through saveConfig under siteId; an empty token
     * is ignored and errors are swallowed.
     */
    private void saveToken(String token) {
        String usertoken = GlobalUtilFactory.siteId;
        if (TextUtils.isEmpty(token)) {
            return;
        }

        NLogger.t("账号中心").i("保存token");

        try {
            JSONObject tokenJson = new JSONObject();
            tokenJson.put("token" , token);
            tokenJson.put("appkey" , usertoken);
            tokenJson.put("timeout" , System.currentTimeMillis());
            tokenJson.put("expiretime", expiretime);
            tokenMap.put(usertoken, tokenJson);
            SDKCoreManager.getInstance().saveConfig(usertoken,tokenJson.toString(),"token");
        }catch (Exception e){

        }
    }

    /**
     * Puts this user's record first in a new array, then appends each persisted element lacking
     * that user id, so the user's old record is replaced and other users' records survive. ntidMap
     * holds the same array object, so it also ends up with the merged list. An empty userid or
     * ntid does nothing.
     */
    private void saveNtid(String userid , String ntid){
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(ntid)){
            return;
        }
        NLogger.t("账号中心").i("保存ntid：%s ；userid：%s",ntid,userid);
        String usersource = GlobalUtilFactory.siteId;
        try {
            JSONObject ntidarirayitem = new JSONObject();
            JSONObject item = new JSONObject();
            item.put("ntid" , ntid);
            item.put("type",logintype);
            item.put("username",userName);
            item.put("timeout" , System.currentTimeMillis());
            ntidarirayitem.put(userid, item);
            JSONArray array = new JSONArray();
            array.put(ntidarirayitem);

            ntidMap.put(usersource,array);

            String jsonstr = (String) SDKCoreManager.getInstance().getConfig(usersource,"","ntid");
            if(!TextUtils.isEmpty(jsonstr)){
                JSONArray jsonlist = new JSONArray(jsonstr);
                for(int i =0 ; i < jsonlist.length() ; i++){
                    JSONObject json = jsonlist.getJSONObject(i);
                    if(!json.has(userid)){
                        array.put(json);
                    }
                }
            }

            SDKCoreManager.getInstance().saveConfig(usersource,array.toString(),"ntid");
        }catch (Exception e){

        }
    }


    /**
     *  返回ntid，每次调用都会先在内存/本地读取ntid，如果不存在，则去获取
     * @return ntid
     */
    public synchronized String getNtid(){
        // Only an empty ntid triggers resolution; there is no expiry check here, so a held ntid
        // stays until initNAcc switches users or getAPPAccountInfo overwrites it.
        if (TextUtils.isEmpty(ntid)){
            NLogger.t("账号中心").i("ntid= null get new ntid %s  userid: %s",ntid,userId);
            ntid = getNtidGet();
        }
        NLogger.t("账号中心").i("ntid=%s",ntid);
        return ntid;
    }
    /**
     * 先在内存/本地读取ntid，如果不存在，则去获取
     * @return ntid
     */
    public String getNtidGet(){
        // Defaults to 2 when reading the global clientType throws.
        int clientType = 2;
        try {
            clientType = GlobalUtilFactory.getGlobalUtil().clientType;
        }catch (Exception e){

        }
        if(clientType == 2) {
            String localntid = null ;
            JSONObject ntidobject = null;
            String usersource = GlobalUtilFactory.siteId;
            // Without an initialized user, the lookup and the later save use the default user id,
            // which is also stored in userId.
            if (TextUtils.isEmpty(userId)){
                userId = GlobalUtilFactory.getGlobalUtil().getDefaultUserId();
            }
            // The in-memory list wins when present; only otherwise is the persisted string parsed,
            // and an empty or unparsable string leaves ntidobject null. If several elements hold
            // this user id, the last one is used.
            if(ntidMap!=null && ntidMap.get(usersource) != null){

                JSONArray ntidlist = ntidMap.get(usersource);
                if (ntidlist != null )
                    try {
                        for (int i = 0 ; i < ntidlist.length() ; i++){
                            JSONObject json = ntidlist.getJSONObject(i);
                            if (json.has(userId)){
                                ntidobject  = json;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }else{
                String jsonstr = (String) SDKCoreManager.getInstance().getConfig(usersource,"","ntid");
                NLogger.t("账号中心").i("ntid = jsonstr: %s",jsonstr);
                JSONArray ntidlist = null;
                try {
                   ntidlist = new JSONArray(jsonstr);
                }catch (Exception e ){

                }
                if (ntidlist != null )
                    try {
                        for (int i = 0 ; i < ntidlist.length() ; i++){
                            JSONObject json = ntidlist.getJSONObject(i);
                            if (json.has(userId)){
                                ntidobject  = json;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
            if (ntidobject != null) {
                if(ntidobject.has(userId))
                    try {
                        JSONObject json = ntidobject.getJSONObject(userId);
                        long tmpvalidity = json.optLong("timeout", 0);
                        // A record younger than seven days is returned directly for the default
                        // guest id (adopting its stored username) or when its username equals the
                        // current userName; a fresh record with another name falls through to the
                        // network with no fallback. For example, saved three days ago with a
                        // matching name returns that ntid; saved ten days ago, its ntid only
                        // becomes localntid, and the record also restores logintype and, if empty,
                        // userName.
                        if (System.currentTimeMillis() - tmpvalidity < NTID_VALIDITY_PERIOD){
                            ntid = json.optString("ntid");
                            String userName = json.optString("username");

                            if (userId.equals(GlobalUtilFactory.getGlobalUtil().getDefaultUserId())){
                                this.userName = userName;
                                return ntid;
                            }else if (!TextUtils.isEmpty(this.userName) && this.userName.equals(userName)){
                                return ntid;
                            }
                        }else {
                            localntid = json.optString("ntid");
                            if (TextUtils.isEmpty(userName)){
                                this.userName = json.optString("username");
                            }
                            this.logintype = json.optInt("type");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            // Online, a server ntid is saved for this user; a "machineId" answer is replaced by
            // localntid or else the machine id, unsaved. Offline, the same fallback applies
            // without a request.
            if (GlobalUtilFactory.getGlobalUtil().checkNetState()){
                ntid = getNtidFromAccountCloud();
                if (ntid.equals("machineId")){
                    if (!TextUtils.isEmpty(localntid)){
                        ntid = localntid;
                    }else {
                        ntid = GlobalUtilFactory.getGlobalUtil().getMachineId();
                    }
                }else {
                    saveNtid(userId,ntid);
                }
            }else {
                if (!TextUtils.isEmpty(localntid)){
                    ntid = localntid;
                }else {
                    ntid = GlobalUtilFactory.getGlobalUtil().getMachineId();
                }
            }



        }else if (GlobalUtilFactory.getGlobalUtil().clientType == 1){
            // An empty ntid is filled from saved app account info.
            if(TextUtils.isEmpty(ntid)) {
                getAPPAccountInfo();
            }

        }
        return ntid;
    }

    /**
     * Keeps the JSON in memory and persists its string form, so getAPPAccountInfo can still read
     * it after the instance is recreated; null is ignored.
     */
    public void saveAPPAccountInfo(JSONObject info){
        if(info == null){
            return ;
        }
        appInfo.put("app",info);
        SDKCoreManager.getInstance().saveConfig("app",info.toString(),"app");
    }

    public void saveLoginStatu(boolean isLogin){
        SDKCoreManager.getInstance().saveConfig("isLogin",isLogin,"app");
    }


    /**
     * Reads the flag back through getConfig, passing false as the default value.
     */
    public boolean getLoginStatu(){
        return  (boolean) SDKCoreManager.getInstance().getConfig("isLogin",false,"app");
    }

    /**
     * Reads memory first and the persisted string otherwise; an empty or unparsable string is
     * caught and changes nothing. Keys ntid, token, uname and siteId set ntid, token, userName and
     * the global siteId that keys the token and ntid caches, and missing keys give empty strings,
     * as optString does.
     */
    public void getAPPAccountInfo(){
        try {
            JSONObject result = null;
            if(appInfo == null || appInfo.size() == 0) {
                String info = (String) SDKCoreManager.getInstance().getConfig("app", "","app");
                result = new JSONObject(info);
            }else{
                result = appInfo.get("app");
            }

            if(result != null) {
                ntid = result.optString("ntid");
                token = result.optString("token");
                userName = result.optString("uname");
                GlobalUtilFactory.siteId = result.optString("siteId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the lookup runs on a thread from NtThreadPools, stops if getServer returns
     * null, and logs the response.
     */
    public void getUsersource(){
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> requestreturn;
                Map serviceMap = SDKCoreManager.getInstance().getServer("");
                if(serviceMap == null) {
                    return;
                }
                // For example, siteId "s1" gives the trail_server base plus
                // /enterprises/configs/source?source_type_id=-1&siteid=s1.
                String url = (String) serviceMap.get("trail_server") +
                        "/enterprises/configs/source?source_type_id=-1&siteid="+GlobalUtilFactory.siteId;
                requestreturn = NHttpUitls.getInstance().doGet(url);
                NLogger.t("账号中心").i("获取用户信息的url：%s; 结果：%s" ,url , requestreturn.toString());

                if(!TextUtils.isEmpty(requestreturn.get("10"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(requestreturn.get("10"));
                        jsonObject.optJSONArray("data");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });


    }

    /**
     * 0 for guests and 1 for authorized logins; getNtidGet may overwrite it from a stale cached
     * record.
     */
    public int getLogintype() {
        return logintype;
    }
}
