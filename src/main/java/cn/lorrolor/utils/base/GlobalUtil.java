package cn.lorrolor.utils.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * The state of the current chat: the conversation and setting in use, the visitor, the folders
 * that received files go to and the switches the window reads.
 */
public class GlobalUtil {
    /**
     * This stays 2 unless a config gives a nonzero client type.
     */
    public int clientType = 2;
    public String serverHeader;
    /**
     * The id is empty, not null, until a conversation is set, because getVideoTaskId joins it into
     * text.
     */
    public String converId = "";
    public String templateId = "";
    public String customerId = "";
    public String toUser = "";
    public int forbidden;
    /** 0: unread counts are kept per setting, otherwise per agent. */
    public int hasBeenListType;
    public Map<String, String> hyperdata;
    public boolean initListFinish;
    public boolean initSuccess;
    public boolean isDebug;
    public boolean isLoadHistory;
    public boolean isShowKFName;
    public String leaveMsgNotice;
    /** 0 no network, 1 Wi-Fi, 2 mobile. */
    public int netStatus = 1;
    public int pageLevel;
    public String snapHtml;
    public String snapUrl;
    public String videoTaskId = "";
    public int vistorIcon;
    public Bitmap vistorPortrait;
    public String xfyunAppKey;
    public String picdir;
    public String picthumbdir;
    public String audiodir;
    public String filedir;
    public String videodir;

    private int historyDataMode;
    private String trailSignId;

    GlobalUtil() {
        Context context = GlobalUtilFactory.appContext;
        // Without a context the folders stay null, and createFileDirs skips them.
        if (context != null) {
            File root = context.getExternalFilesDir(null);
            // This falls back to internal files when getExternalFilesDir gives null. Both lie in
            // the app's own space; for example, pictures go to <files>/lorrolor/pic/.
            String base = (root != null ? root : context.getFilesDir()).getAbsolutePath() + "/lorrolor/";
            picdir = base + "pic/";
            picthumbdir = base + "picthumb/";
            audiodir = base + "audio/";
            filedir = base + "file/";
            videodir = base + "video/";
        }
    }

    public boolean checkNetState() {
        Context context = GlobalUtilFactory.appContext;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void createFileDirs(String... dirs) {
        for (String dir : dirs) {
            // Null or empty entries, such as folders that were never set, are skipped, and
            // existing folders are left alone.
            if (!TextUtils.isEmpty(dir)) {
                new File(dir).mkdirs();
            }
        }
    }

    /** This device's id, made once and kept. */
    public String getMachineId() {
        Context context = GlobalUtilFactory.appContext;
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("lorrolor_device", Context.MODE_PRIVATE);
        String id = prefs.getString("machineId", null);
        // The id is made on the first call and kept across runs; apply writes it in the
        // background.
        if (id == null) {
            // This gives 32 hex digits, the UUID without its four dashes.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("machineId", id).apply();
        }
        return id;
    }

    /** The id a visitor who is not signed in goes by on this device. */
    public String getDefaultUserId() {
        return "guest" + getMachineId();
    }

    /** The app's user id as the site knows it: the site id in front. */
    public String getUserId(String userId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(GlobalUtilFactory.siteId)) {
            return "";
        }
        // Ids already in site form and the guest id come back unchanged, so calling twice never
        // prefixes twice. For example, site s1 and user 42 give s1_ISME_42.
        if (userId.equals(getDefaultUserId()) || userId.startsWith(GlobalUtilFactory.siteId + "_ISME_")) {
            return userId;
        }
        return GlobalUtilFactory.siteId + "_ISME_" + userId;
    }

    /** A new id for a video call of the current conversation. */
    public String getVideoTaskId(int videoType) {
        // For example, conversation c1 and type 1 at 5000 ms give c1_1_5000. Two calls in the same
        // millisecond give the same id.
        return converId + "_" + videoType + "_" + System.currentTimeMillis();
    }

    public int getHistoryDataMode() {
        return historyDataMode;
    }

    public void setHistoryDataMode(int mode) {
        historyDataMode = mode;
    }

    public void setTrailSignId(String signId) {
        trailSignId = signId;
    }
}
