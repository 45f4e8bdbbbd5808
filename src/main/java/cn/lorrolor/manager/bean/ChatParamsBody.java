package cn.lorrolor.manager.bean;

/**
 * What a customer-service chat is opened with: the setting (service desk) to talk to, and the
 * goods it is about (none: empty).
 */
public class ChatParamsBody {
    /**
     * Picks the desk that is asked for an agent.
     */
    public String settingId;
    public String goodsId;
}
