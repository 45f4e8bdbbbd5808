/*
 * A row view for one page: it shows the page's content text as a title and lists the page's
 * download models in a nested list. The constructor inflates the layout and binds the adapter to
 * an empty list; updateView then builds a new list from the page and passes it to the adapter.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.adapter.LessonClearListViewAdapter;
import cn.syrarel.yxy.databinding.LessonClearPageItemBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.ListViewInScrollView;

import java.util.ArrayList;

public class LessonClearPageItemView extends LinearLayout {

    private TextView title;
    private PageDTO pageDTO;
    private ArrayList<CoursePageDownloadModel> downloadModels = new ArrayList<>();
    private Context mContext;
    private LessonClearPageItemBinding mBinding;
    private ListViewInScrollView recourseList;
    private LessonClearListViewAdapter adapter;

    public LessonClearPageItemView(Context context) {
        super(context);
        mContext = context;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_page_item, this, true);
        setupView();
    }


    /**
     * Both parameters are ignored; calls change nothing.
     */
    public void showLine(boolean isBottom, int count) {

    }

    private void setupView() {
        title = mBinding.title;
        recourseList = mBinding.recourseList;
        adapter = new LessonClearListViewAdapter(downloadModels, getContext());
        recourseList.setAdapter(adapter);
    }

    public void updateView(PageDTO pageDTO) {
        this.pageDTO = pageDTO;
        // An invalid content string leaves the previous title in place.
        if (StringUtil.valid(pageDTO.getContent())) {
            title.setText(pageDTO.getContent());
        }
        // Builds a new list from the map's values, so the row order follows the map's iteration
        // order.
        downloadModels = new ArrayList<>(pageDTO.getPageResourceDtoMap().values());
        // The adapter is handed the new list, since the one it was built with is no longer this
        // field.
        adapter.notify(downloadModels);
    }


}
