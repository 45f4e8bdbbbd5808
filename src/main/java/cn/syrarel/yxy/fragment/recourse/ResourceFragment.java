/*
 * Hosts the course-resource page as a fragment. It inflates the fragment_recourse layout through
 * data binding and reports page start and end to the analytics agent as the fragment resumes and
 * pauses.
 */
package cn.syrarel.yxy.fragment.recourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentRecourseBinding;
import cn.syrarel.yxy.fragment.BaseFragment;

import com.umeng.analytics.MobclickAgent;

public class ResourceFragment extends BaseFragment {
	private final String remindKey = "resource_fragment_pop_remind";
	private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";

	private FragmentRecourseBinding mDataBinding;

	public static final String HEIGH_CHANGE = "resource_itemFragment_activtyitemview_heigh_change";
	private int parentId;


	public void setParentId(int parentId) {
		this.parentId = parentId;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Passes attachToRoot false because the fragment manager adds the returned root to the
		// container itself.
		mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recourse,
				container, false);
		return mDataBinding.getRoot();
	}

	@Override
	public void initVariables() {

	}

	@Override
	public void initViews(Bundle savedInstanceState) {

	}


	@Override
	public void loadData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, keyed by the same class simple name, so analytics
		// counts the time this page is in the foreground.
		MobclickAgent.onPageStart(ResourceFragment.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ResourceFragment.class.getSimpleName());
	}


}
