/*
 * A single shared Observable whose onChange tells every observer that connectivity changed;
 * NetConnInfoReceiver calls it.
 */
package cn.syrarel.core.event;

import java.util.Observable;

public class NetworkEvent extends Observable {

    private static NetworkEvent networkEvent;

    private NetworkEvent() {

    }

    public static NetworkEvent networkEvent() {
        if (networkEvent == null) {
            networkEvent = new NetworkEvent();
        }
        return networkEvent;
    }

    public void onChange() {
        // Without setChanged the inherited notifyObservers would deliver nothing.
        this.setChanged();
        notifyObservers();
    }
}
