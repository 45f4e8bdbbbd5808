/*
 * Sets up the score information screen. The constructor stores the binding and the calculation
 * rule, then configures the screen at once through initView, so the binding must already be
 * inflated.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.content.Context;

import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.CalculationRuleDTO;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.CourseScoreInfoActivityBinding;
import cn.syrarel.yxy.widget.TitleView;

public class MyCourseScoreViewModel {

    private Context context;
    private CourseScoreInfoActivityBinding dataBinding;
    private TitleView titleView;
    private CalculationRuleDTO calculationRule;
    private Account mAccount;


    public MyCourseScoreViewModel(Context context,
                                  CourseScoreInfoActivityBinding dataBinding,
                                  CalculationRuleDTO calculationRule) {
        this.dataBinding = dataBinding;
        this.calculationRule = calculationRule;
        this.mAccount = Session.session().getAccount();
        this.context = context;
        initView();
    }

    /**
     * Gives the title bar a title, a back button and a finish icon. Requesting focus puts the
     * initial focus on the title bar. The rule is then handed to the score view unchanged.
     */
    private void initView() {
        this.titleView = dataBinding.titleView;
        titleView.setTitle(R.string.collect_score_info);
        titleView.showBackButton();
        titleView.setLeftButtonImage(R.drawable.selector_finish);
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();

        dataBinding.scoreInfoView.setData(calculationRule);
    }
}
