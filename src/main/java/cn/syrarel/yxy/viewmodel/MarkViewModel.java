/*
 * Shows a course's bookmarks in the mark view, reloading them from BookmarkDao on each onResume
 * and deleting them by list position.
 */
package cn.syrarel.yxy.viewmodel;

import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.bookmark.dao.BookmarkDao;
import cn.syrarel.yxy.activity.course.bookmark.model.BookMarkModel;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.databinding.ActivityMarkLayoutBinding;

import java.util.List;

import xutils.exception.DbException;

public class MarkViewModel{
    private StoreCourse mStoreCourse;

    private ActivityMarkLayoutBinding mBinding;
    private BaseActivity mActivity;
    private List<BookMarkModel> mBookmarks;
    public MarkViewModel(ActivityMarkLayoutBinding binding, BaseActivity activity){
        mBinding = binding;
        mActivity = activity;
        initData();
    }

    private void initData() {
        mBinding.markView.setStoreCourse(mStoreCourse);
    }
    /**
     * The course id is parsed as an integer; a parse error or a database error is printed, and the
     * previously loaded list stays shown.
     */
    public void onResume() {
        try {
            mBookmarks = BookmarkDao.getInstance(mActivity).findByCourseId(Integer.valueOf(mStoreCourse.getId()));
            mBinding.markView.setBookmarks(mBookmarks);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * The position indexes the list from the last successful onResume, which must have run first;
     * neither the stored list nor the view is refreshed here.
     */
    public void deleteBookMark(int position){
        BookmarkDao.getInstance(mActivity).deleteBookmark(mBookmarks.get(position));
    }
}
