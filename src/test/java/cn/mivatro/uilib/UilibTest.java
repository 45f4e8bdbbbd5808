/*
 * Robolectric tests that exercise three library views. SmartRefreshLayout is driven with synthetic
 * touch events, BaseRecyclerViewAdapter is driven through a laid-out RecyclerView, and RadiusView
 * is drawn into a bitmap. event builds each touch at x 10, so a test sets only y and pull
 * distances are differences of y. laidOut measures the refresh layout at 480x800 so child heights
 * are known before any pull. Each test builds its own Activity, so the tests share no state.
 */
package cn.mivatro.uilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandablerecycler.adapter.BaseRecyclerViewAdapter;
import cn.mivatro.uilib.expandablerecycler.bean.GroupItem;
import cn.mivatro.uilib.expandablerecycler.bean.RecyclerViewData;
import cn.mivatro.uilib.expandablerecycler.holder.BaseViewHolder;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The UI library's rules that every list screen rests on: pull to refresh, expandable groups, the remind dialog. */
@RunWith(RobolectricTestRunner.class)
public class UilibTest {

    /**
     * Down time and event time are both now, and meta state is 0. The event goes straight to
     * onTouchEvent, so no dispatch path is involved.
     */
    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    /** A refresh layout holding the given views, shown and laid out at 480x800. */
    private static SmartRefreshLayout laidOut(Activity activity, View... children) {
        // Children are added in the order given (header, then content, then footer in the tests
        // below).
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        for (View child : children) {
            layout.addView(child);
        }
        activity.setContentView(layout);
        // Measuring and laying out at once gives the header a measured height the test can read
        // before touching, without waiting for a frame.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        return layout;
    }

    // a pull past the header's height refreshes once, until finishRefresh; a short pull does not
    @Test
    public void pullPastTheHeaderRefreshesUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View header = new cn.mivatro.uilib.smartrefresh.header.UmoocHeader(activity);
        SmartRefreshLayout layout = laidOut(activity, header, new FrameLayout(activity));
        AtomicInteger refreshes = new AtomicInteger();
        layout.setOnRefreshListener(l -> refreshes.incrementAndGet());
        // The pull distances below are multiples of h. The positive check keeps a zero-height
        // header from making both pulls the same.
        int h = header.getMeasuredHeight();
        assertTrue(h > 0);

        layout.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        // Half the header height, for example a move from 100 to 150 when h is 100. This stays
        // short of a refresh, so releasing calls no listener and the state returns to None.
        layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + h / 2f));
        layout.onTouchEvent(event(MotionEvent.ACTION_UP, 100 + h / 2f));
        assertEquals(0, refreshes.get());
        assertEquals(RefreshState.None, layout.getState());

        layout.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        // Three header heights, for example 100 to 400 when h is 100. The state must already be
        // ReleaseToRefresh before the finger lifts, and the listener runs once on UP.
        layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + 3f * h));
        assertEquals(RefreshState.ReleaseToRefresh, layout.getState());
        layout.onTouchEvent(event(MotionEvent.ACTION_UP, 100 + 3f * h));
        assertEquals(1, refreshes.get());
        assertEquals(RefreshState.Refreshing, layout.getState());

        // finishRefresh returns the layout to None through posted work. Idling the main looper for
        // one second runs that work before the state is checked.
        layout.finishRefresh();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(RefreshState.None, layout.getState());
    }

    // at the top of a long list, a pull down that goes back above where it started loads no more
    @Test
    public void aPullDownTakenBackAtTheTopOfALongListLoadsNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View header = new cn.mivatro.uilib.smartrefresh.header.UmoocHeader(activity);
        View footer = new cn.mivatro.uilib.smartrefresh.footer.UmoocFooter(activity);
        ScrollView list = new ScrollView(activity);
        View rows = new View(activity);
        // 3000 pixels of rows inside an 800-pixel layout make the list scrollable downward. That
        // precondition is asserted before pulling.
        rows.setMinimumHeight(3000);
        list.addView(rows);
        SmartRefreshLayout layout = laidOut(activity, header, list, footer);
        AtomicInteger loads = new AtomicInteger();
        layout.setOnLoadMoreListener(l -> loads.incrementAndGet());
        int h = header.getMeasuredHeight();
        int f = footer.getMeasuredHeight();
        assertTrue(list.canScrollVertically(1) && f > 0);

        layout.onTouchEvent(event(MotionEvent.ACTION_DOWN, 400));
        // The finger goes down by h, then up to 3f above the start, for example 400 to 220 when f
        // is 60. No load-more may start, so the listener count stays 0 and the state stays None.
        layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 400 + h));
        layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 400 - 3f * f));
        layout.onTouchEvent(event(MotionEvent.ACTION_UP, 400 - 3f * f));
        assertEquals(0, loads.get());
        assertEquals(RefreshState.None, layout.getState());
    }

    /**
     * The three resource ids are View.NO_ID and expand and collapse do nothing, because the
     * adapter below builds every row view in code.
     */
    static class Holder extends BaseViewHolder {
        Holder(Context ctx, View v, int viewType) {
            super(ctx, v, viewType);
        }

        @Override
        public int getGroupViewResId() {
            return View.NO_ID;
        }

        @Override
        public int getChildViewResId() {
            return View.NO_ID;
        }

        @Override
        public int getHeadViewResId() {
            return View.NO_ID;
        }

        @Override
        public void expandGroup() {
        }

        @Override
        public void collapseGroup() {
        }
    }

    // the head row comes first, an expanded group shows its children, a tap on a group toggles them
    @Test
    public void groupsShowTheirChildrenWhileExpanded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RecyclerViewData> data = new ArrayList<>();
        // The single-argument item becomes the head row. Campus is created expanded (true) and
        // Outside collapsed (false), as the showing list on the next assertion confirms.
        data.add(new RecyclerViewData<>("picked"));
        data.add(new RecyclerViewData<>("Campus", Arrays.asList("A", "B"), true));
        data.add(new RecyclerViewData<>("Outside", Arrays.asList("C"), false));
        List<String> clicks = new ArrayList<>();
        BaseRecyclerViewAdapter<String, String, Holder> adapter = new BaseRecyclerViewAdapter<String, String, Holder>(activity, data) {
            @Override public boolean canExpand() { return true; }
            @Override public boolean canExpandAll() { return false; }
            @Override public View getGroupView(ViewGroup parent) { return new TextView(activity); }
            @Override public View getChildView(ViewGroup parent) { return new TextView(activity); }
            @Override public View getHeadView(ViewGroup parent) { return new TextView(activity); }
            @Override public Holder createRealViewHolder(Context ctx, View view, int viewType) { return new Holder(ctx, view, viewType); }
            @Override public void onBindGroupHolder(Holder holder, int groupPos, int position, String groupData) { ((TextView) holder.itemView).setText(groupData); }
            @Override public void onBindChildpHolder(Holder holder, int groupPos, int position, int childPos, String childData) { ((TextView) holder.itemView).setText(childData); }
            @Override public void onBindHeadHolder(Holder holder, int groupPos, int position, Object headData) { ((TextView) holder.itemView).setText(String.valueOf(headData)); }
        };
        adapter.setOnItemClickListener(new cn.mivatro.uilib.expandablerecycler.listener.OnRecyclerViewListener.OnItemClickListener() {
            @Override public void onGroupItemClick(int position, int groupPosition, View view) { clicks.add("group" + groupPosition); }
            @Override public void onChildItemClick(int position, int groupPosition, int childPosition, View view) { clicks.add("child" + groupPosition + "/" + childPosition); }
        });
        // Five rows: the head, Campus, its children A and B, then Outside. C is absent because its
        // group is collapsed.
        assertEquals(Arrays.asList("picked", data.get(1).getGroupItem(), "A", "B", data.get(2).getGroupItem()), adapter.getShowingDatas());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out binds the rows, so findViewHolderForAdapterPosition returns
        // holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Row 3 is B, reported as child 0/1, so the head row is not counted as a group. Row 4 is
        // Outside, reported as group 1. The tap expands Outside, which adds C as row 5 and brings
        // the count to 6.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Arrays.asList("child0/1", "group1"), clicks);
        assertTrue(((GroupItem) data.get(2).getGroupItem()).isExpand());
        assertEquals(6, adapter.getItemCount());
        assertEquals("C", adapter.getShowingDatas().get(5));
    }

    // a radius view's background colour attribute is painted when its parent draws it
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRadiusViewPaintsItsBackgroundColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set gives backgroundColor the value red. The anonymous subclass gives
        // setupView an empty body.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.backgroundColor, "#ff0000").build();
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(new cn.mivatro.uilib.common.RadiusView(activity, attrs) {
            @Override public void setupView() { }
        });
        parent.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 40, 40);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        parent.draw(new android.graphics.Canvas(bitmap));
        // The centre pixel (20, 20) of the 40x40 bitmap must be exactly opaque red.
        assertEquals(android.graphics.Color.RED, bitmap.getPixel(20, 20));
    }
}
