package services.course.dto;

import java.io.Serializable;

/**
 * What /wechatLogin answers for a WeChat identity that no account is bound to yet: its unionId,
 * handed to the bind screen.
 */
public class WeChatInfoDto implements Serializable {
    /**
     * Carried unchanged to the bind screen, which links it to an account.
     */
    private String unionId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
