package com.tencent.im.event;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 会话事件通知类，刷新会话时会通知此类
 */
public class ConversationEvent extends Observable implements Observer {

    /**
     * Built eagerly, so it starts following MessageEvent when the class is first loaded.
     */
    private static ConversationEvent conversationEvent = new ConversationEvent();
    private ConversationEvent(){
        MessageEvent.getInstance().addObserver(this);
    }

    public static ConversationEvent getInstance(){
        return conversationEvent;
    }




	/**
	 * Sums unread counts for C2C and Group conversations only, so system conversations never add
	 * to the badge.
	 */
	public int getUnReadMessageNumber() {
		int count = 0;
		List<TIMConversation> list = getAllConversationList();
		for (TIMConversation conversation : list) {
			if (conversation.getType() == TIMConversationType.C2C || conversation.getType() == TIMConversationType.Group) {
				count += conversation.getUnreadMessageNum();
			}
		}
		return count;
	}

    /**
     * 获取当前的会话列表
     */
    public static List<TIMConversation> getAllConversationList(){
        return TIMManager.getInstance().getConversationList();
    }

    /**
     * Returns an empty list when the SDK has no conversation list, instead of failing.
     */
    public List<TIMConversation> getGroupConversationList(){
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        List<TIMConversation> groupList = new ArrayList<>();
		if (conversationList == null) {
			return groupList;
		}
        for (TIMConversation conversation : conversationList) {
            if (conversation.getType() == TIMConversationType.Group){
                groupList.add(conversation);
            }
        }
        return groupList;
    }

    private TIMConversation getConversation(TIMConversationType type, String identify) {
        return TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * A freshly made group conversation can come back with an empty peer. In that case setPeer is
     * called through reflection with the group id. Failures are only printed, and the conversation
     * is looked up again after that.
     */
    public TIMConversation getGroupConversation(String groupId) {
        TIMConversation conversation = getConversation(TIMConversationType.Group, groupId);
        if (TextUtils.isEmpty(conversation.getPeer())){
            try {
                Method setPeer = conversation.getClass().getDeclaredMethod("setPeer", String.class);
                setPeer.setAccessible(true);
                setPeer.invoke(conversation, groupId);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return getConversation(TIMConversationType.Group, groupId);
    }

    /**
     * Sends C2C and Group to their own helpers so groups get the peer repair; other types are
     * looked up directly.
     */
    public TIMConversation getConversation(String peer, TIMConversationType type) {
        if (type == TIMConversationType.C2C) {
            return getUserConversation(peer);
        }else if (type == TIMConversationType.Group){
            return getGroupConversation(peer);
        }else {
            return getConversation(type, peer);
        }
    }

    public TIMConversation getSystemConversation(String id) {
        return getConversation(TIMConversationType.System, id);
    }

    public TIMConversation getUserConversation(String id) {
        return getConversation(TIMConversationType.C2C, id);
    }

    /**
     * Unlike getGroupConversationList, this expects a non-null SDK list.
     */
    public List<TIMConversation> getSystemConversationList(){
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        List<TIMConversation> systemList = new ArrayList<>();
        for (TIMConversation conversation : conversationList) {
            if (conversation.getType() == TIMConversationType.System){
                systemList.add(conversation);
            }
        }
        return systemList;
    }

    /**
     * A conversation matches only when both the peer and the type are equal.
     */
    public boolean containConversation(String identify, TIMConversationType conversationType) {
        List<TIMConversation> current_list = getAllConversationList();
        for (TIMConversation conversation : current_list) {
            if (conversation.getPeer().equals(identify) && conversation.getType() == conversationType)
                return true;
        }
        return false;
    }

    public List<TIMConversation> getC2CConversationList(){
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        List<TIMConversation> c2cList = new ArrayList<>();
        for (TIMConversation conversation : conversationList) {
            if (conversation.getType() == TIMConversationType.C2C){
                c2cList.add(conversation);
            }
        }
        return c2cList;
    }

    public void deleteConversation(TIMConversationType type, String identify){
        TIMManager.getInstance().deleteConversationAndLocalMsgs(type, identify);
    }

    public void deleteGroupConversation(String identify){
        deleteConversation(TIMConversationType.Group, identify);
    }

    public void deleteUserConversation(String identify){
        deleteConversation(TIMConversationType.C2C, identify);
    }

    public void deleteSystemConversation(String identify){
        deleteConversation(TIMConversationType.System, identify);
    }

    /**
     * 会话排序
     */
    public void sortConversation(List<? extends Comparable> list){
        Collections.sort(list);
    }

    /**
     * Passes on MessageEvent changes. A TIMMessage argument is turned into its conversation, and
     * any other argument gives a notification with no argument.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            setChanged();
            if (arg instanceof TIMMessage) {
                notifyObservers(((TIMMessage) arg).getConversation());
            }else{
                notifyObservers();
            }
        }
    }

    /**
     * Deletes every group conversation whose group name is not in idSet, together with its local
     * messages. An empty set clears all of them; a null set does nothing.
     */
    public void updateGroupConversationList(Set<String> idSet){
        if (idSet == null){
            return;
        }
        List<TIMConversation> list = getGroupConversationList();
        for (TIMConversation conversation : list) {
            if (!idSet.contains(conversation.getGroupName())){
                deleteGroupConversation(conversation.getGroupName());
            }
        }
    }
}
