/*
 * Screen that creates a folder under a parent in a course's resources, or renames the folder
 * passed in. The mode depends only on whether the RESOURCE_ITEM_DTO_KEY extra is present. The
 * right title button sends the trimmed name, the course id, the parent id and that item to
 * CreateFloderViewModel.commit.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityCreateFolderBinding;
import cn.syrarel.yxy.viewmodel.CreateFloderViewModel;
import cn.syrarel.yxy.widget.TitleView;
import services.course.dto.CourseResourceItemDto;

/**
 * Screen for creating a folder in a course resource folder, or renaming the folder passed in;
 * the right title button commits the name.
 */
public class CreateFolderActivity extends BaseActivity {

	public static final String PARENT_ID_KEY = "parent_id_key";
	public static final String RESOURCE_ITEM_DTO_KEY = "resource_item_dto_key";

	private ActivityCreateFolderBinding mBinding;
	private CreateFloderViewModel mViewModel;
	private int parentId;
	private CourseResourceItemDto itemDto;

	public static Intent intent(Context context) {
		return new Intent(context, CreateFolderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_folder);
		// When no parent is passed, the parent id is 0.
		parentId = getIntent().getIntExtra(PARENT_ID_KEY, 0);
		// A null item selects create mode; a non-null item selects rename mode with its title
		// filled in.
		itemDto = (CourseResourceItemDto) getIntent().getSerializableExtra(RESOURCE_ITEM_DTO_KEY);
		mViewModel = new CreateFloderViewModel(this, mBinding);
		initView();
	}

	private void initView() {
		TitleView titleView = mBinding.titleView;
		titleView.setTitle(itemDto == null ? R.string.create_folder : R.string.rename_folder);
		titleView.showBackButton();
		titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
		if (itemDto != null) {
			mBinding.editText.setText(itemDto.getTitle());
		}
		titleView.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reads the course id from CourseHomeActivity's static courseModel at the time of
				// the click, so that field must hold the current course while this screen is open.
				// The name is trimmed, so a name of only spaces reaches the view model as an empty
				// string.
				mViewModel.commit(mBinding.editText.getText().toString().trim(),
						CourseHomeActivity.courseModel.getId(), parentId, itemDto);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the view model's pending requests once the screen is destroyed.
		mViewModel.cancelLoad();
	}
}
