package cn.lorrolor.goods;

/**
 * Stand-in for the desk's goods service, which describes the goods a chat is opened from (the
 * goods card): it knows no goods, so no card is shown.
 */
public class GoodsInfoManager {
    private static final GoodsInfoManager INSTANCE = new GoodsInfoManager();

    public static GoodsInfoManager getInstance() {
        return INSTANCE;
    }

    public String getGoodsInfo(String goodsId) {
        // The answer is always empty, whatever the goods id, so no goods card can be built.
        return "";
    }
}
