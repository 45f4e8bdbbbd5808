/*
 * Loads the current course's textbook list through TextBookService and pushes it into
 * TextBookFragmentView. The reply arrives in a Handler. On success (what 1), it merges each
 * textbook's cached last-study time from TextBookCacheUtil, sorts the list newest first, shows it
 * and selects the first entry. On failure (what 0), it reports the error and calls onFailed. The
 * isFirst flag keeps RequestException pop-ups from appearing for the very first response.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentTextBookBinding;
import cn.syrarel.yxy.fragment.textbook.model.TextBookLastStudyModelItem;
import cn.syrarel.yxy.view.TextBookFragmentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp.exception.RequestException;

import services.course.dto.BaseCourseModel;
import services.course.dto.TextBookDto;
import services.course.service.TextBookService;

public class TextBookFragmentViewModel extends BaseViewModel {

    private FragmentTextBookBinding mBinding;
    private BaseCourseModel courseModel;
    private TextBookService mService;
    private TextBookFragmentView mFragmentView;
    private BaseActivity mActivity;
    private ArrayList<TextBookDto> textBookDtoList;
    /**
     * Stays true until the first reply of any kind has been handled.
     */
    private boolean isFirst = true;
    private int ocId;

    public TextBookFragmentViewModel(FragmentTextBookBinding binding, Context context) {
        this.mBinding = binding;
        mActivity = (BaseActivity) context;
        // initView and initData must run before loadData, because the request uses courseModel and
        // the callback uses mFragmentView.
        initView();
        initData();
        loadData();
        ocId = CourseHomeActivity.courseModel.getId();
    }

    @Override
    public void initView() {
        mFragmentView = mBinding.textBookFragmentView;
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
    }


    @Override
    public void loadData() {
        // The service is created once and reused, so that cancelLoad reaches the same service
        // object that started the request.
        if (mService == null) {
            mService = new TextBookService();
        }
        // The Handler is created on the calling thread's looper, so the callback runs on that
        // thread.
        this.mService.getTextBookList(mActivity, courseModel.getId(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        textBookDtoList = (ArrayList<TextBookDto>) msg.obj;
                        // The cache map is read on every successful reply, so times saved since
                        // the last load are picked up.
                        HashMap<Integer, TextBookLastStudyModelItem> map = TextBookCacheUtil.getStudyTextBookMap(mActivity, courseModel.getId());
                        if (textBookDtoList != null) {
                            for (TextBookDto textBookDto : textBookDtoList) {
                                // The cache is keyed by the id given to saveLastTextBook but is
                                // looked up here by getCourseId, so entries match only when the
                                // saved id is the course id. Textbooks with no entry keep whatever
                                // time they already carry.
                                TextBookLastStudyModelItem item = map.get(textBookDto.getCourseId());
                                if (item != null) {
                                    textBookDto.setLastStudyTime(item.getLastTime());
                                }
                            }
                            textBookDtoList = TextBookCacheUtil.sortTextBook(textBookDtoList);
                            mFragmentView.notifyChanged(textBookDtoList);
                            // After sorting, index 0 is the most recently studied textbook, and it
                            // becomes the selection.
                            if (textBookDtoList.size() > 0) {
                                TextBookDto textBookDto = textBookDtoList.get(0);
                                mBinding.textBookFragmentView.selectSetting(textBookDto);
                            }
                        }
                        break;
                    case 0:
                        if (msg.obj instanceof RequestException) {
                            RequestException exception = (RequestException) msg.obj;
                            // For a RequestException, the dialog type is chosen by the exception's
                            // flags: normal pop-up, toast, or error pop-up.
                            if (!isFirst) {
                                if (exception.isPopNormal()) {
                                    getNormalPop(mActivity, exception.getMessage()).show();
                                } else if (exception.isPopToast()) {
                                    showErrorToast(mActivity, exception.getMessage());
                                } else {
                                    getErrorPop(mActivity, exception.getMessage()).show();
                                }
                            }
                        } else {
                            // Failures that are not a RequestException always show the network
                            // error toast, even on the first reply.
                            showErrorToast(mActivity, R.string.networkerror);
                        }
                        mFragmentView.onFailed();
                        break;
                }
                // Any message, including one with an unexpected what, clears the flag.
                isFirst = false;
                // Returning false lets the Handler also run its own handleMessage.
                return false;
            }
        }));
    }


    @Override
    public void cancelLoad() {
        // Cancels only if a request was ever started; otherwise nothing happens.
        if (mService != null) {
            mService.cancelRequest();
        }
    }
}
