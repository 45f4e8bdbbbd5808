/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the store of every user's conversations and group members of this process.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TIMCloud {
    /** user -> "type:peer" -> that user's side of the conversation */
    private static final Map<String, Map<String, TIMConversation>> CONVERSATIONS = new HashMap<>();
    /** group id -> members */
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    /** user -> the client the user is signed in on */
    private static final Map<String, TIMManager> SESSIONS = new HashMap<>();
    private static long clock;

    private TIMCloud() {
    }

    private static Map<String, TIMConversation> of(String user) {
        return CONVERSATIONS.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    static synchronized TIMConversation conversation(String user, TIMConversationType type, String peer) {
        String key = type.name() + ":" + peer;
        TIMConversation c = of(user).get(key);
        if (c == null) {
            c = new TIMConversation(user, type, peer);
            of(user).put(key, c);
        }
        return c;
    }

    static synchronized List<TIMConversation> conversations(String user) {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : of(user).values()) {
            if (c.getLastMsg() != null) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    static synchronized boolean delete(String user, TIMConversationType type, String peer, boolean withMessages) {
        // withMessages is ignored and the messages always go with the conversation, unlike the
        // SDK's deleteConversation, which keeps local messages.
        return of(user).remove(type.name() + ":" + peer) != null;
    }

    /** The user's session moves to this client; answers the other client it was on, if any. */
    static synchronized TIMManager signIn(String user, TIMManager client) {
        SESSIONS.values().remove(client);
        TIMManager before = SESSIONS.put(user, client);
        return before != null && before != client && user.equals(before.getLoginUser()) ? before : null;
    }

    static synchronized void signOut(String user, TIMManager client) {
        SESSIONS.remove(user, client);
    }

    static synchronized void join(String group, String user) {
        GROUPS.computeIfAbsent(group, k -> new LinkedHashSet<>()).add(user);
    }

    static synchronized boolean isMember(String group, String user) {
        return GROUPS.containsKey(group) && GROUPS.get(group).contains(user);
    }

    /** Stores the message on the sender's side and on every receiver's side, and tells a signed-in receiver. */
    static void send(TIMConversation from, TIMMessage message) {
        List<TIMMessage> delivered = new ArrayList<>();
        synchronized (TIMCloud.class) {
            message.timestamp = clock = Math.max(System.currentTimeMillis() / 1000, clock + 1);
            message.sender = from.owner;
            message.self = true;
            from.add(message, false);
            List<String> receivers = new ArrayList<>();
            if (from.getType() == TIMConversationType.C2C) {
                receivers.add(from.getPeer());
            } else if (GROUPS.containsKey(from.getPeer())) {
                receivers.addAll(GROUPS.get(from.getPeer()));
                receivers.remove(from.owner);
            }
            for (String user : receivers) {
                String peer = from.getType() == TIMConversationType.C2C ? from.owner : from.getPeer();
                TIMConversation to = conversation(user, from.getType(), peer);
                TIMMessage copy = message.copyFor(to);
                to.add(copy, true);
                if (user.equals(TIMManager.getInstance().getLoginUser())) {
                    delivered.add(copy);
                }
            }
        }
        for (TIMMessage m : delivered) {
            TIMManager.getInstance().deliver(m);
        }
    }
}
