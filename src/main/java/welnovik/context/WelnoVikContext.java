/*
 * Keeps one Android Context and one activity callback in static fields for the whole process, and
 * also hands the context to ServiceContext. setContext must run before addActivity, because
 * addActivity calls the stored callback directly.
 */
package welnovik.context;

import android.app.Activity;
import android.content.Context;

import services.context.ServiceContext;

public class WelnoVikContext {

    private static Context context;
    private static WelnoVikContextInterface welnoVikContextInterface;

    public static void setContext(Context c, WelnoVikContextInterface _welnoVikContextInterface) {
        context = c;
        welnoVikContextInterface = _welnoVikContextInterface;
        ServiceContext.setContext(c);
    }

    public static Context getInstance() {
        return context;
    }

    public static void addActivity(Activity activity) {
        welnoVikContextInterface.addWelnoVikActivities(activity);
    }
}
