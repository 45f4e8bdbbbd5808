package cn.syrarel.yxy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

/** J37: the shared header views, built from their data-binding layouts. */
@RunWith(RobolectricTestRunner.class)
public class TopSelectViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theDropDownHeaderHighlightsAChoiceAndResetsToItsDefault() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.top_select_text, "All classes").build();
        TopSelectView header = new TopSelectView(activity, attrs);
        TextView text = header.findViewById(R.id.text);
        assertEquals("All classes", text.getText().toString());

        header.setText("Class 2");
        assertEquals("Class 2", text.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.main_color), text.getCurrentTextColor());

        header.reset();
        assertEquals("All classes", text.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.text_main), text.getCurrentTextColor());
    }

    @Test
    public void theTitleBarPassesItsButtonClicksToItsListener() {
        TitleView title = new TitleView(activity);
        title.setTitle("My classes");
        assertEquals("My classes", title.getTitleTextView().getText().toString());

        AtomicReference<String> clicked = new AtomicReference<>();
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                clicked.set("left");
            }

            @Override
            public void onRightButtonClick(View view) {
                clicked.set("right");
            }

            @Override
            public void onMiddleButtonClick(View view) {
                clicked.set("middle");
            }
        });
        title.getmRightButton().performClick();
        assertEquals("right", clicked.get());
        title.getmLeftButton().performClick();
        assertEquals("left", clicked.get());
        assertSame(title.getTitleTextView(), title.getMiddleTextView());
    }
}
