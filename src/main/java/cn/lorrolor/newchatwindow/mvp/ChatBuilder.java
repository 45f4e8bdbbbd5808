package cn.lorrolor.newchatwindow.mvp;

/** What a chat window is opened on: the setting (service desk), the goods it is about and the page level. */
public class ChatBuilder {
    /**
     * Both IDs start null and are stored as given, without checks.
     */
    private String goodsID;
    private String templateID;
    /**
     * Defaults to 0; unlike the IDs, it has no setter beside it.
     */
    private int pageLevel;

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public int getPageLevel() {
        return pageLevel;
    }
}
