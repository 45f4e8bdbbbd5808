package cn.mivatro.chatlib.event;

import android.text.TextUtils;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Relays every MessageEvent notification to its own observers, passing the affected conversation
 * when there is one.
 */
public class ConversationEvent extends Observable implements Observer {

    /**
     * Created eagerly so the constructor registers with MessageEvent before any caller can ask for
     * the instance.
     */
    private static ConversationEvent conversationEvent = new ConversationEvent();

    private ConversationEvent() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static ConversationEvent getInstance() {
        return conversationEvent;
    }

    public int getUnReadMessageNumber() {
        int i = 0;
        List<TIMConversation> conversationList = getAllConversationList();
        for (TIMConversation conversation : conversationList) {
            // Only C2C and Group conversations are counted; System conversations never add to the
            // total.
            if (conversation.getType() == TIMConversationType.C2C || conversation.getType() == TIMConversationType.Group) {
                i += conversation.getUnreadMessageNum();
            }
        }
        return i;
    }

    public List<TIMConversation> getAllConversationList() {
        return TIMManager.getInstance().getConversionList();
    }


    public List<TIMConversation> getGroupConversationList() {
        List<TIMConversation> all = TIMManager.getInstance().getConversionList();
        List<TIMConversation> group = new ArrayList<>();
        for (TIMConversation item : all) {
            if (item.getType() == TIMConversationType.Group) {
                group.add(item);
            }
        }
        return group;
    }

    private TIMConversation getConversation(TIMConversationType type, String identify) {
        return TIMManager.getInstance().getConversation(type, identify);
    }

    //fixme 防止id为空
    public TIMConversation getGroupConversation(String identify) {
        // If the conversation returned has an empty peer, the identify is set as its peer by
        // reflection.
        TIMConversation conversation = getConversation(TIMConversationType.Group, identify);
        String recipient = conversation.getPeer();
        if (TextUtils.isEmpty(recipient)) {
            try {
                // Reflection on a non-public setter of the SDK class; if the method is missing or
                // fails, the error is only printed and the lookup still goes ahead.
                Method setRecipient = conversation.getClass().getDeclaredMethod("setPeer", String.class);
                setRecipient.setAccessible(true);
                setRecipient.invoke(conversation, identify);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Looked up again rather than returning the patched object, so the caller gets whatever
        // the manager now hands out for this id.
        return getConversation(TIMConversationType.Group, identify);
    }

    /**
     * Argument order is (identify, type), the reverse of the private overload, which takes (type,
     * identify).
     */
    public TIMConversation getConversation(String identify, TIMConversationType type) {
        if (type == TIMConversationType.C2C) {
            return getUserConversation(identify);
        }
        if (type == TIMConversationType.Group) {
            return getGroupConversation(identify);
        }
        return getConversation(type, identify);
    }

    public TIMConversation getSystemConversation(String identify) {
        return getConversation(TIMConversationType.System, identify);
    }
    
    public TIMConversation getUserConversation(String identify) {
        return getConversation(TIMConversationType.C2C, identify);
    }

    public List<TIMConversation> getSystemConversationList() {
        List<TIMConversation> all = TIMManager.getInstance().getConversionList();
        List<TIMConversation> group = new ArrayList<>();
        for (TIMConversation item : all) {
            if (item.getType() == TIMConversationType.System) {
                group.add(item);
            }
        }
        return group;
    }
    
    public boolean containConversation(String identify, TIMConversationType type) {
        List<TIMConversation> conversations = getAllConversationList();
        for (TIMConversation c : conversations) {
            // Calls equals on the peer, so a conversation whose peer is null throws here.
            if (c.getPeer().equals(identify) && c.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public List<TIMConversation> getC2CConversationList() {
        List<TIMConversation> all = TIMManager.getInstance().getConversionList();
        List<TIMConversation> group = new ArrayList<>();
        for (TIMConversation item : all) {
            if (item.getType() == TIMConversationType.C2C) {
                group.add(item);
            }
        }
        return group;
    }

    public void deleteConversation(TIMConversationType type, String identify) {
        TIMManager.getInstance().deleteConversationAndLocalMsgs(type, identify);
    }

    public void deleteGroupConversation(String identify) {
        deleteConversation(TIMConversationType.Group, identify);
    }

    public void deleteUserConversation(String identify) {
        deleteConversation(TIMConversationType.C2C, identify);
    }

    public void deleteSystemConversation(String identify) {
        deleteConversation(TIMConversationType.System, identify);
    }

    /**
     * Raw Comparable bound; elements are sorted by their own compareTo in place.
     */
    public void sortConversation(List<? extends Comparable> conversations) {
        Collections.sort(conversations);
    }

    @Override
    public void update(Observable observable, Object data) {

        // Notifications from any other Observable are ignored.
        if (observable instanceof MessageEvent) {
            setChanged();
            // setChanged comes first because notifyObservers does nothing unless the changed flag
            // is set.
            if (data instanceof TIMMessage) {
                notifyObservers(((TIMMessage) data).getConversation());
            } else {
                notifyObservers();
            }
        }
    }

    /**
     * Deletes each local group conversation, with its local messages, whose id is not in the given
     * set. A null set means no change, but an empty set deletes every group conversation.
     */
    public void updateGroupConversationList(Set<String> groups) {
        if (groups == null) {
            return;
        }
        for (TIMConversation conversation : getGroupConversationList()) {
            if (!groups.contains(conversation.getIdentifer())) {
                deleteGroupConversation(conversation.getIdentifer());
            }
        }
    }

    public void clear() {

    }
}
