/*
 * Shows the score screen by inflating its data-bound layout and setting a back button and the
 * score menu title; it has no other logic.
 */
package cn.syrarel.yxy.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityScoreLayoutBinding;
import cn.syrarel.yxy.widget.TitleView;

public class ScoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityScoreLayoutBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_score_layout);
		TitleView titleView = mBinding.titleView;
		titleView.showBackButton();
		titleView.setTitle(R.string.pop_course_menu_score);
	}

}
