/*
 * Shows a sort toggle for the class member list and broadcasts the chosen order. Each tap on the
 * change-sort control flips between sorting by growth and by student id, rebinds the layout, and
 * posts the reused event tagged CLASS_MEMBER_SORT_VIEW_SORT over the default EventBus. The layout
 * is also told whether the session account is a student.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassMemberSortBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

public class ClassMembeSortView extends LinearLayout {
    public static final String CLASS_MEMBER_SORT_VIEW_SORT = "CLASS_MEMBER_SORT_VIEW_SORT";
    public static final int CLASS_MEMBER_SORT_BY_GROWTH = 0;
    public static final int CLASS_MEMBER_SORT_BY_STUDENT_ID = 1;
    private ViewClassMemberSortBinding binding;
    /**
     * Starts in growth order and is bound to the layout before the first tap.
     */
    private int sort = CLASS_MEMBER_SORT_BY_GROWTH;
    private ClassMembeSortViewEvent event = new ClassMembeSortViewEvent();
    public Account mAccount;


    public ClassMembeSortView(Context context) {
        this(context, null);
    }

    public ClassMembeSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The account must be read before setupView runs, because setupView binds isStu from it.
        mAccount = Session.session().getAccount();
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_member_sort, this, true);
        binding.setSort(sort);
        binding.setIsStu(mAccount.isStu());
        binding.changeSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two constants, so 0 becomes 1 and 1 becomes 0. The new value
                // is bound first, then posted.
                sort = sort == CLASS_MEMBER_SORT_BY_GROWTH ? CLASS_MEMBER_SORT_BY_STUDENT_ID : CLASS_MEMBER_SORT_BY_GROWTH;
                binding.setSort(sort);
                event.setTag(CLASS_MEMBER_SORT_VIEW_SORT);
                event.setSort(sort);
                EventBus.getDefault().post(event);
            }
        });

    }

    /**
     * An inner class, not a static one. A single instance is reused for every tap, with its tag
     * and sort overwritten each time.
     */
    public class ClassMembeSortViewEvent {
        private int sort;
        private String tag;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
