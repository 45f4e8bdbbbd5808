package cn.lorrolor.network.imInf.config;

/**
 * What the IM connection is opened with: the user and token, the app key (the site), the HTTP
 * and MQTT addresses, the MQTT client id, the connection mode (0 long connection first, 1 HTTP)
 * and the client version, and the device.
 */
public class NIMClientConfig {
    /** The device the connection runs on. */
    public static class Device {
        public String id;
    }

    /**
     * Created with the config, so it is not null unless replaced.
     */
    public Device _device = new Device();
    private String userId;
    /**
     * Only set here. Nothing in this class reads it.
     */
    private String userName;
    private String appkey;
    private String token;
    /**
     * Only set here. Nothing in this class reads it.
     */
    private String portraitUri;
    private String httpServerUrl;
    private String mqttBrokerUrl;
    private String mqttClientId;
    /**
     * 0 means long connection first; 1 means HTTP.
     */
    private int connectionType;
    private String version;

    public String get_userId() {
        return userId;
    }

    public void set_userId(String userId) {
        this.userId = userId;
    }

    public void set_userName(String userName) {
        this.userName = userName;
    }

    public String get_appkey() {
        return appkey;
    }

    public void set_appkey(String appkey) {
        this.appkey = appkey;
    }

    public String get_token() {
        return token;
    }

    public void set_token(String token) {
        this.token = token;
    }

    public void set_portraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String get_http_serverUrl() {
        return httpServerUrl;
    }

    public void set_http_serverUrl(String httpServerUrl) {
        this.httpServerUrl = httpServerUrl;
    }

    public String get_mqtt_brokerUrl() {
        return mqttBrokerUrl;
    }

    public void set_mqtt_brokerUrl(String mqttBrokerUrl) {
        this.mqttBrokerUrl = mqttBrokerUrl;
    }

    public String get_mqtt_clientId() {
        return mqttClientId;
    }

    public void set_mqtt_clientId(String mqttClientId) {
        this.mqttClientId = mqttClientId;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
