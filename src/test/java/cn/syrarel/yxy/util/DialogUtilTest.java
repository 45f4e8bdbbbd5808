package cn.syrarel.yxy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.MyToast;

/** J37: the shared dialogs and toasts the screens use for messages, confirmations and loading. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aMessageDialogShowsTheTextAndItsButtonClosesIt() {
        Dialog dialog = DialogUtil.showSingleDialog(activity, "The download failed.");
        assertTrue(dialog.isShowing());
        assertEquals("The download failed.", ((TextView) dialog.findViewById(R.id.forward_name)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.forward_cancel).getVisibility());

        dialog.findViewById(R.id.forward_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aConfirmDialogIsKeptForItsButtonsAndCancelClosesIt() {
        Dialog dialog = CommonUtils.getDialog(activity);
        assertTrue(dialog.isShowing());
        assertSame(dialog, CommonUtils.dialog);

        dialog.findViewById(R.id.forward_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLoadingDialogShowsItsTitleOnlyWhenThereIsOne() {
        LoadDialog loading = DialogUtil.getLoadDialog(activity);
        loading.startLoading("Saving");
        assertTrue(loading.isShowing());
        TextView title = loading.findViewById(R.id.load_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Saving", title.getText().toString());

        loading.startLoading("");
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void aToastShowsTheTextOrTheStringResource() {
        MyToast.show(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        MyToast.show(activity, R.string.networkerror);
        assertEquals(activity.getString(R.string.networkerror), ShadowToast.getTextOfLatestToast());
    }
}
