/*
 * Shows a course's total score above a list of its scoring rules, and sizes the top block to fit
 * its two text views once both have been measured. setData sets the total, registers layout
 * listeners on the score and reminder texts, and hands the rules to the CourseScoreInfoAdapter
 * created in initView. Each listener stores its own view's height, and once the other height is
 * also known it calls calculatedHeigh, which resizes topLinear.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.adapter.CourseScoreInfoAdapter;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoBinding;
import cn.syrarel.yxy.view.ListViewInScrollView;

import services.course.dto.CalculationRuleDTO;

public class MyCourseScoreInfoView extends RelativeLayout {
    private Context mContext;
    private ListViewInScrollView listView;
    private TextView score, remindTv;
    private LinearLayout topLinear;
    private CourseScoreInfoAdapter adapter;
    /**
     * Measured pixel heights of the score and reminder texts. A value of 0 means not yet measured,
     * which keeps calculatedHeigh from running with only one height known.
     */
    private int scoreHeigh = 0, remindHeigh = 0;


    /**
     * This constructor delegates to the two-argument one, which sets mContext and calls initView().
     */
    public MyCourseScoreInfoView(Context context) {
        this(context, null);

    }

    public MyCourseScoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        ViewMyCourseScoreInfoBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext),
                R.layout.view_my_course_score_info, this, true);
        listView = binding.listView;
        score = binding.score;
        topLinear = binding.topLinear;
        remindTv = binding.remindTv;
        adapter = new CourseScoreInfoAdapter(mContext);
        listView.setAdapter(adapter);
    }

    public void setData(CalculationRuleDTO calculationRuleDTO) {
        // totalScore must be a decimal integer string. Otherwise Integer.parseInt throws
        // NumberFormatException before any listener is registered.
        score.setText(String.format(getResources().getString(R.string.minute_format), Integer.parseInt(calculationRuleDTO.getTotalScore())));
        // Heights are read in layout callbacks because getHeight returns 0 until the view has been
        // laid out.
        score.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scoreHeigh = score.getHeight();
                if (remindHeigh > 0) {
                    calculatedHeigh();
                }
            }
        });
        remindTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                remindHeigh = remindTv.getHeight();
                if (scoreHeigh > 0) {
                    calculatedHeigh();
                }
            }
        });
        adapter.setData(calculationRuleDTO.getRules());
    }

    private void calculatedHeigh() {
        // The top block's height is the two text heights plus dip2px of 70. For example, 40 px and
        // 60 px with a conversion of 140 px give 240 px, applied with MATCH_PARENT width.
        int heigh = remindHeigh + scoreHeigh + DipPxUtils.dip2px(mContext, 70);
        topLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heigh));
    }
}
