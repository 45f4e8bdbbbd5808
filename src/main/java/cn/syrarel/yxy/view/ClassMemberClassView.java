/*
 * Shows one class's info through data binding, plus a status badge that depends on the session
 * role. For a student the badge reflects the status of ClassMemberActivity.classes; for anyone
 * else it shows the count of pending applications. In every other case the badge is hidden.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.ClassMemberActivity;
import cn.syrarel.yxy.databinding.ClassItemLayoutBinding;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;
import cn.syrarel.yxy.util.ViewUtil;

import services.core.Session;

public class ClassMemberClassView extends LinearLayout implements View.OnClickListener {
    private ClassItemLayoutBinding binding;

    private TextView mClassStatusTextView;

    public ClassMemberClassView(Context context) {
        this(context, null);
    }

    public ClassMemberClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.class_item_layout, this, true);
        mClassStatusTextView = binding.classStatusTextview;
    }

    /**
     * The DTO is only bound to the layout. The badge is decided from the static
     * ClassMemberActivity.classes, which must already be set when this runs.
     */
    public void setData(ClassItemInfoDTO classItemInfoDTO) {
        binding.setClassInfo(classItemInfoDTO);
        if (Session.session().getAccount().isStu()) {
            // Status -2 shows the quitting label and status 0 the joining-wait label. Any other
            // status hides the badge with INVISIBLE, so it still takes its space in the layout.
            if (ClassMemberActivity.classes.getStatus() == -2) {
                mClassStatusTextView.setText(R.string.class_status_apply_quiting);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_exiting_bg));
                mClassStatusTextView.setVisibility(VISIBLE);
            } else if (ClassMemberActivity.classes.getStatus() == 0) {
                mClassStatusTextView.setText(R.string.class_status_apply_joining);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                mClassStatusTextView.setVisibility(VISIBLE);
            } else {
                mClassStatusTextView.setVisibility(INVISIBLE);
            }
        } else {
            // Puts the count in front of the class_apply text, so 3 pending applications gives "3"
            // followed by that text. A count of 0 or less hides the badge.
            if (ClassMemberActivity.classes.getApplycount() > 0) {
                mClassStatusTextView.setText(ClassMemberActivity.classes.getApplycount() + getResources().getString(R.string.class_apply));
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                mClassStatusTextView.setVisibility(VISIBLE);
                mClassStatusTextView.setOnClickListener(this);
            } else {
                mClassStatusTextView.setVisibility(INVISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {

    }
}
