/*
 * Sends the system connectivity broadcast carrying a connected Wi-Fi NetworkInfo and checks two
 * effects of the receiver the manifest declares. The shared NetworkEvent notifies its observers
 * exactly once, and a "sync_studyrecord_action" broadcast goes out.
 */
package cn.syrarel.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import cn.syrarel.core.event.NetworkEvent;

/** A connectivity change reaches the receiver the manifest registers: observers hear it and records sync. */
@RunWith(RobolectricTestRunner.class)
public class NetConnInfoReceiverTest {

    @Test
    public void aNewConnectionTellsTheObserversAndStartsTheRecordSync() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger changes = new AtomicInteger();
        // An AtomicInteger gives the lambda a counter it can change.
        Observer observer = (o, arg) -> changes.incrementAndGet();
        NetworkEvent.networkEvent().addObserver(observer);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // Broadcasts are delivered on the main looper, so it is idled before any check.
        ShadowLooper.idleMainLooper();

        // The observer is removed before the assertions, so a failing check does not leave it
        // registered on the shared NetworkEvent.
        NetworkEvent.networkEvent().deleteObserver(observer);
        assertEquals(1, changes.get());
        // Robolectric records every broadcast the app sent, the test's own included, so the check
        // looks for any intent with the sync action.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "sync_studyrecord_action".equals(i.getAction())));
    }
}
