package cn.mivatro.chatlib.event;

import cn.mivatro.chatlib.business.InitBusiness;
import cn.mivatro.chatlib.business.ProfileInterface;

import java.util.Observable;

/**
 * Process-wide observable for contact changes; observers are notified with no argument.
 */
public class ContactEvent extends Observable {
    private static ContactEvent contactEvent;

    private ContactEvent() {

    }

    /**
     * Lazily created without synchronization, so it assumes calls from a single thread.
     */
    public static ContactEvent contactEvent() {
        if (contactEvent == null) {
            contactEvent = new ContactEvent();
        }
        return contactEvent;
    }


    public void update() {
        setChanged();
        notifyObservers();
    }

    public void update(ProfileInterface contactProxy) {
        // Replaces the shared proxy before notifying, so observers already read the new value.
        InitBusiness.contactProxy = contactProxy;
        setChanged();
        notifyObservers();
    }
}
