/*
 * Sets up the title bar of the course selection screen: a title, a back button, and a right-hand
 * confirm button whose label shows how many courses are selected. A tap on that button is
 * forwarded to the ClassCourseListTitleViewModelCallBack, which does the actual update.
 * setCurrCoursesSize must be called after construction so that the label and visibility follow the
 * selection.
 */
package cn.syrarel.yxytea.viewmodel;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassCourselistBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.TitleView;

public class ClassCourseListTitleViewModel extends BaseViewModel implements View.OnClickListener {
    private TitleView titleView;
    private Context context;
    private ClassCourseListTitleViewModelCallBack callBack;
    private ClassCourselistBinding binding;
    public ClassCourseListTitleViewModel(Context context,ClassCourselistBinding binding,ClassCourseListTitleViewModelCallBack callBack){
        this.callBack=callBack;
        this.context=context;
        this.binding=binding;
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        titleView=binding.titleView;
        titleView.setTitle(R.string.course_select_title);
        titleView.showBackButton();
        // This model is the click listener itself, and onClick ignores which view was tapped.
        titleView.setRightButtonClickListener(this);
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // With a null callback the tap does nothing.
        if(callBack!=null){
            callBack.updateCheckedCourse();
        }
    }

    @Override
    public void cancelLoad() {

    }

    /**
     * The count fills the comfirm_num format string; for example, 3 inserts "3". A count of 0
     * hides the button with INVISIBLE, so it keeps its space in the layout.
     */
    public void setCurrCoursesSize(int courseSize) {
            titleView.setRightButtonText(
                    String.format(
                            context.getResources().getString(R.string.comfirm_num),String.valueOf(courseSize)),
                    R.color.main_color, -1, -1);
            titleView.getmRightButton()
                    .setVisibility(courseSize == 0 ? View.INVISIBLE : View.VISIBLE);

    }
}
