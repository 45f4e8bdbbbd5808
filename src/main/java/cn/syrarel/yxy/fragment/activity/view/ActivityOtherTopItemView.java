/*
 * A header item for an expandable adapter that inflates activity_other_top and, on binding,
 * reports type -1 through the callback.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.view.View;

import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.syrarel.yxy.R;

public class ActivityOtherTopItemView extends AbstractExpandableAdapterItem {
    private ActivityClassroomTopItemView.ActivityTypeSelectCallBack callBack;

    public void setCallBack(ActivityClassroomTopItemView.ActivityTypeSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_top;
    }

    @Override
    public void onBindViews(View root) {
        // The callback must be set before binding, or nothing is reported; each rebind reports -1
        // again.
        if (callBack != null) {
            callBack.result(-1);
        }
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }
}
