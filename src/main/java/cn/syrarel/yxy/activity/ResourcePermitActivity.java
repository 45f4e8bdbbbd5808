/*
 * Sets access permissions for a batch of course resources passed in through the intent, and shows
 * how many are selected. Picking classes is a round trip: the view posts a select-class event,
 * this screen opens the class chooser, and the chooser's event hands back a map whose values
 * become the view model's default classes. The title bar's confirm button calls the view model's
 * commit. The course model is copied from a static field on the course home screen when this
 * screen is created.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityResourcePermitBinding;
import cn.syrarel.yxy.view.ResourcePermitView;
import cn.syrarel.yxy.viewmodel.ResourcePermitViewModel;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseResourceItemDto;

public class ResourcePermitActivity extends BaseActivity {

	public static final String PARENT_ID_KEY = "parent_id_key";
	public static final String RESOURCE_ITEM_LIST_KEY = "resource_item_liet_key";

	private ActivityResourcePermitBinding mBinding;
	private ResourcePermitViewModel mViewModel;
	private int parentId;
	private ArrayList<CourseResourceItemDto> list;
	private BaseCourseModel courseModel;

	public static Intent intent(Context context) {
		return new Intent(context, ResourcePermitActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerEventBus(this);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_resource_permit);
		parentId = getIntent().getIntExtra(PARENT_ID_KEY, 0);
		list = (ArrayList<CourseResourceItemDto>) getIntent()
				.getSerializableExtra(RESOURCE_ITEM_LIST_KEY);
		// With three resources, for example, the selection string is formatted with 3; if there is
		// no list, the text is left as the layout sets it.
		if (list != null) {
			mBinding.selectTv.setText(String.format(
					getString(R.string.resource_select), list.size()));
		}
		mViewModel = new ResourcePermitViewModel(this, list, mBinding);
		courseModel = CourseHomeActivity.courseModel;
		initView();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ResourcePermitView.ResourcePermitViewEvent event) {
		switch (event.getTag()) {
		case "resource_permit_select_class":
			// Passes the view's current class list so the chooser can start from it.
			ActivityRouter.courseClassSelect(this, event.getResourceClassList());
			break;
		}
	}

	@SuppressWarnings({"unused", "unchecked", "rawtypes"})
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(CourseClassSelectActivity.CourseClassSelectActivityEvent event) {

		// Only the map's values are kept, in the map's iteration order; its keys are dropped.
		Collection classValues = event.getClassDtoMap().values();
		ArrayList classList = new ArrayList<>(classValues);
		mViewModel.setDefaultClass(classList);

	}

	private void initView() {
		TitleView titleView = mBinding.titleView;
		titleView.setTitle(R.string.resource_set_permit);
		titleView.showBackButton();
		titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
		titleView.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mViewModel.commit();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels outstanding loads before unregistering, so late results are not handled after
		// destruction.
		mViewModel.cancelLoad();
		unregisterEventBus(this);
	}
}
