package cn.lorrolor.manager.bean;

/**
 * What a customer-service chat is opened with: the setting (service desk) to talk to.
 */
public class ChatParamsBody {
    public String settingId;
}
