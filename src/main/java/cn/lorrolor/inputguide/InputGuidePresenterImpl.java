package cn.lorrolor.inputguide;

import android.content.Context;

import cn.lorrolor.inputguide.baseimpl.BasePresenterImpl;
import cn.lorrolor.utils.base.GlobalUtilFactory;

/**
 * Stand-in for the desk's suggestion service (questions matching what is typed): it has no
 * suggestions. Whether the visitor wants suggestions is kept on the device.
 */
public class InputGuidePresenterImpl extends BasePresenterImpl<InputGuideContract.InputGuideView>
        implements InputGuideContract.InputGuidePresenter {
    private static final String PREFS = "lorrolor_input_guide";

    public InputGuidePresenterImpl(Context context, InputGuideContract.InputGuideView view) {
        super(context, view);
    }

    public static boolean getEnableInputGuideLocal() {
        // Suggestions are on by default. Before the app context is set, they count as off.
        return GlobalUtilFactory.appContext != null && GlobalUtilFactory.appContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enable", true);
    }

    public static void toggleEnableInputGuideLocal(boolean enable) {
        // Needs the app context to be set. apply writes in the background.
        GlobalUtilFactory.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enable", enable).apply();
    }

    /**
     * No suggestions are looked up, so the view is never updated from here.
     */
    @Override
    public void onEditContentChanged(String text) {
    }

    @Override
    public boolean sendDirectlyOnGuideClicked() {
        // Tapping a suggestion never sends it directly.
        return false;
    }
}
