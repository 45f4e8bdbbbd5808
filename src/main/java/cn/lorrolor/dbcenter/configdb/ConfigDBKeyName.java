/*
 * Names of the TEXT columns of the config table: NtConfigDbHelper builds its create statement from
 * them. setConfigDBKeyName must get one of these names so that reads and writes hit a column that
 * exists.
 */
package cn.lorrolor.dbcenter.configdb;

public class ConfigDBKeyName {

    public final static String callback = "callback";

    public final static String token = "token";

    public final static String ntid = "ntid";

    public final static String app = "app";

    public final static String localConfig = "localConfig";

    public final static String NMachineid = "NMachineid";

    public final static String chatwindowsettings = "chatwindowsettings";

    public final static String saveServer = "saveServer";

    public final static String ntloginuserinfo = "ntloginuserinfo";

    public final static String UPLOAD_PUSH = "UPLOAD_PUSH";

    public final static String ENABLE_INPUT_GUIDE = "ENABLE_INPUT_GUIDE";

    public final static String sdkParamData = "sdkParamData";

}
