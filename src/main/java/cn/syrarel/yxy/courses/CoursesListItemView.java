/*
 * Renders one course row whose shape depends on the logged-in account's role, read from the
 * session on each bind. For a student the model is cast to CourseModelStu and the teacher's name
 * shows; otherwise it is cast to CourseModelTea and class and student counts show. The status
 * label hides for publishStatus 1 and otherwise is styled by the pending branch or
 * getPublishStatus. A course created by the current user gets an icon before its title.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.CourseCoverUtil;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.CourseListItemLayoutBinding;
import cn.syrarel.yxy.util.ViewUtil;

import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

public class CoursesListItemView extends RelativeLayout {
    private Context mContext;

    private ImageView coverImg;
    private TextView title;
    private TextView statusTv;

    private LinearLayout stuLinear;
    private TextView teaName;

    private LinearLayout teaLinear;
    private TextView classSize;
    private TextView studentSize;

    public CoursesListItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(mContext);
        CourseListItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.course_list_item_layout, this, true);
        title = binding.title;
        title.getPaint().setFakeBoldText(true);
        coverImg = binding.coverImg;
        statusTv = binding.status;
        stuLinear = binding.stuLinear;
        teaName = binding.teaName;
        teaLinear = binding.teaLinear;
        classSize = binding.classSize;
        studentSize = binding.studentSize;
    }

    protected void setStoreCourse(CourseModel courseModel) {
        // This resets the label to visible with no background before the null check, because the
        // same view can be bound again. A null model leaves the rest of the row unchanged.
        statusTv.setVisibility(View.VISIBLE);
        statusTv.setBackground(null);
        if (courseModel == null) return;
        int publishStatus = courseModel.getPublishStatus();
        boolean isCreator = false;
        // The casts assume a student account always gets CourseModelStu items and any other
        // account gets CourseModelTea; a mismatch throws ClassCastException.
        if (Session.session().getAccount().isStu()) {
            CourseModelStu courseModelStu = (CourseModelStu) courseModel;
            stuLinear.setVisibility(View.VISIBLE);
            teaLinear.setVisibility(View.GONE);
            teaName.setText(TextUtils.isEmpty(courseModelStu.getTeacherName()) ? "" : courseModelStu.getTeacherName());
            // A student status of 0 wins over the publish status, so a published course still
            // shows pending approval.
            if (courseModelStu.getStatus() == 0) { //等待审批
                statusTv.setText(R.string.wait_for_approval);
                statusTv.setBackgroundResource(R.drawable.coursera_auditing);
                statusTv.setTextColor(getResources().getColor(R.color.main_color));
            } else if (publishStatus == 1) {
                statusTv.setVisibility(View.GONE);
            } else {
                // Status 0 was handled above, so here only publishStatus 3 yields text. Any other
                // value leaves the label visible with an empty string.
                statusTv.setText(getPublishStatus(publishStatus, courseModelStu.getStatus()));
            }

        } else {
            CourseModelTea courseModelTea = (CourseModelTea) courseModel;
            stuLinear.setVisibility(View.GONE);
            teaLinear.setVisibility(View.VISIBLE);
            // The class count is capped for display: 120 shows "99+" while 99 shows "99". The
            // student count below is not capped.
            String classNum = courseModelTea.getClassCount() > 99 ? "99+" : String.valueOf(courseModelTea.getClassCount());
            classSize.setText(String.format(getResources().getString(R.string.text_course_class_count), classNum));
            studentSize.setText(String.format(getResources().getString(R.string.text_course_student_count), String.valueOf(courseModelTea.getUserCount())));
            if (publishStatus == 1) {
                statusTv.setVisibility(View.GONE);
            } else {
                // Passing -1 skips the pending branch in getPublishStatus, so a teacher sees only
                // the ended label or an empty one.
                statusTv.setText(getPublishStatus(publishStatus, -1));
            }
            if (courseModelTea.getCreator() == Session.session().getAccount().getUserID()) {
                isCreator = true;
            }
        }

        if (isCreator) {
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.found_course);
            // The drawable gets explicit 15dp square bounds so the ImageSpan draws at that size.
            imageSpan.getDrawable().setBounds(0, 0, DipPxUtils.dip2px(getContext(), 15), DipPxUtils.dip2px(getContext(), 15));
            // The span replaces the first of the two leading spaces and the second separates icon
            // from name. With an empty name the text is just the icon.
            SpannableString spannableString = new SpannableString(!TextUtils.isEmpty(courseModel.getName()) ? "  " + courseModel.getName() : "  ");
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannableString);
        } else {
            title.setText(!TextUtils.isEmpty(courseModel.getName()) ? courseModel.getName() : "");
        }
        CourseCoverUtil.loadCover(getContext(), courseModel.getCover(), coverImg, R.drawable.course_default_cover);
    }


    /**
     * Returns the label text and restyles statusTv as a side effect. publishStatus 3 means ended
     * whatever the status; otherwise status 0 means pending. Any other pair returns "" and leaves
     * the styling as it was.
     */
    private String getPublishStatus(int publishStatus, int status) {
        String publishStatusStr = "";
        if (publishStatus == 3) {
            publishStatusStr = getResources().getString(R.string.course_end);
            statusTv.setBackgroundResource(R.drawable.coursera_ed);
            statusTv.setTextColor(getResources().getColor(R.color.text2));

        } else if (status == 0) {
            publishStatusStr = getResources().getString(R.string.wait_for_approval);
            statusTv.setBackgroundResource(R.drawable.coursera_auditing);
            statusTv.setTextColor(getResources().getColor(R.color.main_color));
        }
        return publishStatusStr;
    }
}
