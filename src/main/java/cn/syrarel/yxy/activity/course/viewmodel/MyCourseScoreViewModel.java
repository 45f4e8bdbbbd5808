/*
 * Sets up the score information screen: the title bar gets its text, a back button with a finish
 * icon, and focus, and the given calculation rule is handed to the score info view. All of this
 * happens once, inside the constructor; the session account is also read at that point.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.CourseScoreInfoActivityBinding;
import cn.syrarel.yxy.widget.TitleView;

import services.core.Account;
import services.core.Session;
import services.course.dto.CalculationRuleDTO;

public class MyCourseScoreViewModel {

    private Context context;
    private TitleView titleView;
    private CourseScoreInfoActivityBinding dataBinding;
    private Account mAccount;
    private CalculationRuleDTO calculationRule;

    /**
     * Fields are assigned before initView because it reads dataBinding and calculationRule.
     */
    public MyCourseScoreViewModel(Context context, CourseScoreInfoActivityBinding dataBinding, CalculationRuleDTO calculationRule) {
        this.dataBinding = dataBinding;
        this.calculationRule = calculationRule;
        this.mAccount = Session.session().getAccount();
        this.context = context;
        initView();
    }

    private void initView() {
        titleView = dataBinding.titleView;
        titleView.setTitle(R.string.collect_score_info);
        titleView.showBackButton();
        titleView.setLeftButtonImage(R.drawable.selector_finish);
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        // The rule is passed exactly as the caller supplied it.
        dataBinding.scoreInfoView.setData(calculationRule);
    }
}
