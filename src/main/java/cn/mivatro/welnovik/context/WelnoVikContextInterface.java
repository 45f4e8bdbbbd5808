/*
 * Callback through which WelnoVikContext reports each activity passed to addActivity.
 */
package cn.mivatro.welnovik.context;

import android.app.Activity;

public interface WelnoVikContextInterface {

    void addWelnoVikActivities(Activity welnoVikActivity);

}
