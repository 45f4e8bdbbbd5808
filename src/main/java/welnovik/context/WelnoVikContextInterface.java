package welnovik.context;

import android.app.Activity;

/**
 * Callback supplied to WelnoVikContext.setContext to receive each activity passed to addActivity.
 */
public interface WelnoVikContextInterface {
    void addWelnoVikActivities(Activity activity);
}
