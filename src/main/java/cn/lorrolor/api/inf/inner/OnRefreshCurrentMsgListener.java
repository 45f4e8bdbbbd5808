package cn.lorrolor.api.inf.inner;

import cn.lorrolor.utils.entity.LorrolorChatListBean;

import java.util.List;

/** Given the visitor's conversations with their last message, newest first. */
public interface OnRefreshCurrentMsgListener {
    void OnRefreshCurrentMsg(List<LorrolorChatListBean> list);
}
