/*
 * Shows one page as a title over a list of downloadable resources held in a scroll-friendly
 * ListView. The constructor inflates and attaches the layout, and setupView binds the child views
 * and gives the adapter an empty list. updateView then sets the title and hands the adapter the
 * page's resource models.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.adapter.LessonClearListViewAdapter;
import cn.syrarel.yxy.databinding.LessonClearPageItemBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.ListViewInScrollView;

import java.util.ArrayList;

import services.course.dto.PageDTO;
import services.resource.CoursePageDownloadModel;

public class LessonClearPageItemView  extends LinearLayout {
	private TextView title;
	private ListViewInScrollView recourseList;
	private PageDTO pageDTO;
	private LessonClearListViewAdapter adapter;
	private Context mContext;
	/**
	 * Starts empty for the adapter. updateView replaces it with a new list instead of filling this
	 * one.
	 */
	private ArrayList<CoursePageDownloadModel> downloadModels = new ArrayList<>();
	private LessonClearPageItemBinding mBinding;
	public LessonClearPageItemView(Context context) {
		super(context);
		mContext = context;
		mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_page_item, this, true);
		setupView();
	}

	private void setupView() {
		title = mBinding.title;
		recourseList = mBinding.recourseList;
		adapter = new LessonClearListViewAdapter(downloadModels, getContext());
		recourseList.setAdapter(adapter);
	}

	public void updateView(PageDTO pageDTO){
		this.pageDTO = pageDTO;
		// When the content is not valid the title keeps its previous text.
		if(StringUtil.valid(pageDTO.getContent())){
			title.setText(pageDTO.getContent());
		}
		// Copies the map's values into a new list, so resource order follows the map's iteration
		// order.
		downloadModels = new ArrayList(pageDTO.getPageResourceDtoMap().values());
		adapter.notify(downloadModels);
	}

	public void showLine(boolean show, final int appearPosition) {

	}
}
