/*
 * Shows a course's total score above a list of its scoring rules and resizes the top block to fit
 * the score and reminder texts. setData writes the total, hands the rules to the list adapter, and
 * adds a global-layout listener to each of the two text views. Each listener stores its view's
 * height in a shared field, and once both heights are non-zero it calls calculatedHeigh to set
 * topLinear's height. Whichever listener fires second is the one that first applies the size.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.CalculationRuleDTO;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.adapter.CourseScoreInfoAdapter;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoBinding;
import cn.syrarel.yxy.view.ListViewInScrollView;

public class MyCourseScoreInfoView extends RelativeLayout {
    private ListViewInScrollView listView;
    private CourseScoreInfoAdapter adapter;
    private Context mContext;
    private TextView score;
    private LinearLayout topLinear;
    private TextView remindTv;
    private int scoreHeigh = 0;
    private int remindHeigh = 0;

    public MyCourseScoreInfoView(Context context) {
        this(context, null);
    }

    public MyCourseScoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        ViewMyCourseScoreInfoBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_score_info, this, true);
        listView = binding.listView;
        score = binding.score;
        topLinear = binding.topLinear;
        remindTv = binding.remindTv;
        adapter = new CourseScoreInfoAdapter(mContext);
        listView.setAdapter(adapter);
    }

    public void setData(CalculationRuleDTO calculationRuleDTO) {
        // getTotalScore is parsed as an integer, so a value such as "85.5" or null throws
        // NumberFormatException before anything else is set.
        score.setText(String.format(getResources().getString(R.string.minute_format), Integer.parseInt(calculationRuleDTO.getTotalScore())));
        // Listeners are not removed, so each later layout pass re-reads the heights and applies
        // the size again. Each setData call adds another pair.
        score.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scoreHeigh = score.getHeight();
                if(remindHeigh > 0) {
                    calculatedHeigh();
                }
            }
        });
        remindTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                remindHeigh = remindTv.getHeight();
                if(scoreHeigh > 0) {
                    calculatedHeigh();
                }
            }
        });
        adapter.setData(calculationRuleDTO.getRules());

    }

    private void calculatedHeigh() {
        // For example, a 60 px score and a 40 px reminder plus 140 px from dip2px(70) give a 240
        // px block.
        int totalHeigh = scoreHeigh+remindHeigh+ DipPxUtils.dip2px(mContext, 70);
        // New params replace the ones from the layout file, so any margins or weight set there are
        // dropped. The width matches the parent and only the height is computed.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeigh);
        topLinear.setLayoutParams(linearParams);
    }

}
