/*
 * Course-page tab that lists the course's textbooks and routes every click from its child views to
 * another screen. onCreateView registers with the TextBookEvent and NetworkEvent observables and
 * builds two view models on one binding: TextBookFragmentViewModel loads the textbook list, and
 * TextBookCourseViewModel loads the selected textbook's course data and study record. Child views
 * post EventBus events that arrive on the main thread and are dispatched by tag, by whether the
 * account is a student, and by the course model type. onDestroy removes all three registrations
 * and cancels both view models' requests.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentTextBookBinding;
import cn.syrarel.yxy.event.my.TextBookEvent;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.textbook.view.TextBookActiveItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookChapterItemView;
import cn.syrarel.yxy.fragment.textbook.view.TextBookInfoItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopView;
import cn.syrarel.yxy.fragment.viewmodel.TextBookCourseViewModel;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.TextBookFragmentView;

import com.umeng.analytics.MobclickAgent;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.TextBookStuDto;

public class TextBookFragment extends BaseFragment implements Observer, TextBookCourseViewModel.TextBookCourseViewModelCallBack {

    private FragmentTextBookBinding mDataBinding;
    private TextBookFragmentViewModel mViewModel;
    private Account mAccount;
    private Activity activity;
    /**
     * Copied from the static CourseHomeActivity.courseModel when the view is created, so it
     * reflects the course open at that moment.
     */
    private BaseCourseModel courseModel;
    private TextBookCourseViewModel mCourseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with deleteObserver in onDestroy; without the removal the singleton would keep
        // calling update on a dead fragment.
        TextBookEvent.getInstance().addObserver(this);

        NetworkEvent.networkEvent().addObserver(this);
        courseModel = CourseHomeActivity.courseModel;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_book, container, false);
        // Constructing this view model already starts the first list request, because its
        // constructor calls loadData.
        mViewModel = new TextBookFragmentViewModel(mDataBinding, getActivity());
        mCourseViewModel = new TextBookCourseViewModel(getActivity(), mDataBinding, this);
        // initViews registers with EventBus and sets mAccount, which the student checks in the
        // event handlers read.
        initViews(savedInstanceState);
        initVariables();
        return mDataBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the study record when the tab becomes visible, unless isFragmentEnter()
        // reports true.
        if (isVisibleToUser && !isFragmentEnter()) {
            mCourseViewModel.requestStudyRecord();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // A TextBookEvent reloads the list only for REFRESH_COURSE_TEXTBOOK; other notify types
        // are ignored.
        if (observable instanceof TextBookEvent) {
            if (data == TextBookEvent.NotifyType.REFRESH_COURSE_TEXTBOOK) {
                mViewModel.loadData();
            }
        } else if (observable instanceof NetworkEvent) {
            // A network change reloads only when a connection exists and the list on screen is
            // still empty, for example after an offline first load.
            if (NetWorkUtil.isNetWorkConnected(getActivity()) && !isFragmentEnter() && mDataBinding.textBookFragmentView.getTextBookDtoList().size() == 0) {
                mViewModel.loadData();
            }
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration
        // happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAccount = Session.session().getAccount();
    }

    @Override
    public void initVariables() {
        activity = getActivity();
        mFragmentManager = getFragmentManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookFragmentView.TextBookFragmentViewEvent event) {
        // Events with an invalid tag are dropped before the switch.
        if (!StringUtil.valid(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case "REMIND_BUTTON_CLICK":
                // Students go to course activation with no textbook; other accounts go to course
                // selection for this course, with -1 as the last argument.
                if (mAccount.isStu()) {
                    ActivityRouter.activateCourse(activity, null);
                } else {
                    ActivityRouter.selectTeachCourse(activity, courseModel.getId(), -1);
                }
                break;
            case "COURSE_LIST_ON_REFRESH":
                // Pull-to-refresh reloads both the list and the course data of the event's
                // textbook, passing true; a plain item selection passes false.
                mViewModel.loadData();
                mCourseViewModel.loadCourseData(true, event.getTextBookDto());
                break;
            case "TEXT_BOOK_FRAGMENT_ACTIVE":
                if (event.getTextBookDto() != null) {
                    ActivityRouter.activateCourse(activity, event.getTextBookDto());
                }
                break;
            case "TEXT_BOOK_ITEM_SELECT":
                mCourseViewModel.loadCourseData(false, event.getTextBookDto());
                break;
            case "COURSE_FRAGMENT_SELECT_COURSE":
                ActivityRouter.selectTeachCourse(activity, courseModel.getId(), -1);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookActiveItem.TextBookActiveItemEvent event) {
        // Opens activation for the textbook carried by the event, with no role or status check.
        ActivityRouter.activateCourse(activity, event.getTextBookDto());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookTopView.TextBookTopViewEvent event) {
        // Only the modify tag is handled; it opens teaching-course selection for the current
        // course.
        switch (event.getTag()) {
            case "text_book_top_view_modify":
                ActivityRouter.selectTeachCourse(activity, courseModel.getId(), -1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookChapterItemView.TextBookChapterItemViewEvent event) {
        switch (event.getTag()) {
            case "lesson_list_item_view_download":
                // Opens the lessons-clear screen for the chapter's id.
                ActivityRouter.goToLessonsClear(getActivity(), event.getChapter().getChapterid());
                break;
            // Non-students always pass the check below, and so do students whose dto is not a
            // TextBookStuDto.
            case "lesson_list_item_view_click":
                // students cannot open chapters of an expired textbook
                if (!mAccount.isStu() || !(event.getTextBookDto() instanceof TextBookStuDto) || ((TextBookStuDto) event.getTextBookDto()).getStatus() != -1) {
                    // The class id is sent only for student course models; other course models
                    // send -1.
                    int classID = -1;
                    if (courseModel instanceof CourseModelStu) {
                        classID = ((CourseModelStu) courseModel).getClassId();
                    }
                    ActivityRouter.chapterToCourseLearn(getActivity(), event.getChapter().getChapterid(), -1, classID);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveProgressClick(TextBookInfoItem.TextBookInfoItemEvent event) {
        // The progress page needs the course id, so nothing opens while courseModel is null.
        if (courseModel != null) {
            H5Router.progress(getActivity(), Session.session().getAccount().getUserID(), event.getTextBookDto().getCourseId(), courseModel.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookListItemView.TextBookListItemViewEvent event) {
        if (!StringUtil.valid(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case TextBookListItemView.TEXT_BOOK_LIST_ON_ITEM_CLICK:
                if (courseModel instanceof CourseModelStu) {
                    // Status 0 is the state the list row labels as not activated, so a student
                    // tapping such a textbook is sent to activation; any other status opens the
                    // course detail with the student's class id.
                    if (event.getTextBookDto() instanceof TextBookStuDto && ((TextBookStuDto) event.getTextBookDto()).getStatus() == 0) {
                        ActivityRouter.activateCourse(getActivity(), event.getTextBookDto());
                    } else {
                        ActivityRouter.mainToMyCourseDetail(activity, event.getTextBookDto(), courseModel.getId(), ((CourseModelStu) courseModel).getClassId());
                    }

                } else {
                    // Course models that are not CourseModelStu open the detail with class id -1.
                    ActivityRouter.mainToMyCourseDetail(activity, event.getTextBookDto(), courseModel.getId(), -1);
                }
                break;
        }
    }


    @Override
    public void loadData() {
        mViewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page analytics; onPause closes it with onPageEnd under the same page name.
        MobclickAgent.onPageStart("TextBookFragment");
        // Returning to the tab refreshes the study record under the same isFragmentEnter()
        // condition as setUserVisibleHint.
        if (!isFragmentEnter()) {
            mCourseViewModel.requestStudyRecord();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TextBookFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in onCreateView and initViews, then stops any
        // pending requests of both view models.
        TextBookEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        mViewModel.cancelLoad();
        mCourseViewModel.cancelLoad();
    }
}
