/*
 * Drives the screen where textbooks are picked for the course whose ID comes in the intent extra
 * course_id. On creation it loads all textbooks from TextBookService, indexes them by course ID
 * and records the already attached IDs as the before-selection. The view changes the current
 * selection through setCurrCourses. updateCheckedCourse sends the current IDs to the server; on
 * success it notifies TextBookEvent observers and finishes the activity with the chosen names
 * joined by "/". courseNotChanged compares the two selections.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBinding;
import cn.syrarel.yxy.event.my.TextBookEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyToast;
import cn.syrarel.yxytea.viewmodel.CourseSelectViewModelCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import services.base.PagingRequestModel;
import services.course.dto.TextBookAddModel;
import services.course.dto.TextBookList;
import services.course.dto.TextBookListItem;
import services.course.service.TextBookService;

public class CourseSelectViewModel extends BaseViewModel {
    private BaseActivity mActivity;
    /**
     * Both selections hold textbook course IDs. mCurrCourses may be replaced by setCurrCourses,
     * and compare sorts both lists in place.
     */
    private List<Long> mCurrCourses = new ArrayList<>();
    private List<Long> mBeforeCourses = new ArrayList<>();
    private CourseSelectViewModelCallBack callBack;
    private TextBookService service;
    private TextBookList mTextBookList;
    private Map<Long, TextBookListItem> map = new HashMap<>();//书本ID对应的TextBookListItem

    private LoadDialog dialog;
    private int courseId;
    private StringBuilder selectedCourses;
    private ActivityCourseSelectBinding binding;

    public CourseSelectViewModel(Context context, CourseSelectViewModelCallBack callBack, ActivityCourseSelectBinding binding) {
        this.callBack = callBack;
        this.binding = binding;
        mActivity = (BaseActivity) context;
        // Defaults to 0 when the extra is absent.
        courseId = mActivity.getIntent().getIntExtra("course_id", 0);
        initView();
        initData();
    }

    @Override
    public void initData() {
        service = new TextBookService();
        loadCourse();
    }

    public void updateCheckedCourse() {
        selectedCourses = new StringBuilder();
        showDialog("");
        TextBookAddModel addModel = new TextBookAddModel();
        List<TextBookAddModel.TextBookAddIdModel> idModels = new ArrayList<>();
        for (Long key : mCurrCourses) {
            TextBookAddModel.TextBookAddIdModel model = new TextBookAddModel.TextBookAddIdModel();
            model.setCourseId(key);
            // Each selected ID is looked up in the map filled by loadCourse. Names are joined with
            // "/", so A then B gives "A/B". An empty name adds nothing, and no separator is
            // written while the builder is still empty.
            String name = map.get(key).getName();
            if (TextUtils.isEmpty(selectedCourses)) {
                selectedCourses.append(TextUtils.isEmpty(name) ? "" : name);
            } else {
                selectedCourses.append("/").append(TextUtils.isEmpty(name) ? "" : name);
            }
            idModels.add(model);
        }
        addModel.setOcId(courseId);
        addModel.setTextbookIds(idModels);
        service.updateCourseTextBook(addModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The dialog is stopped for either outcome. An error leaves the screen open, with
                // a toast if the server sent a message.
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                switch (msg.what) {
                    case 0: // error
                        if (msg.obj != null) {
                            MyToast.show(mActivity, (String) msg.obj);
                        }
                        break;
                    case 1: // success
                        // Observers are told first, then the joined names go back to the caller as
                        // extra selectedCourses with RESULT_OK.
                        TextBookEvent.getInstance().notifyObserverUpdate();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("selectedCourses", selectedCourses.toString());
                        intent.putExtras(bundle);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * True when both selections hold the same IDs in any order.
     */
    public boolean courseNotChanged() {
        return compare(mBeforeCourses, mCurrCourses);
    }


    public List<Long> getmCurrCourses() {
        return mCurrCourses;
    }

    public List<Long> getmBeforeCourses() {
        return mBeforeCourses;
    }

    private void showDialog(String str) {
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog(mActivity);
        }
        dialog.startLoading(str);
    }

    public void setCurrCourses(List<Long> currCourses) {
        this.mCurrCourses = currCourses;
    }

    public void loadCourse() {
        PagingRequestModel model = new PagingRequestModel();
        model.setOcId(courseId);
        // On error the previous list, which is null before any success, is shown again.
        service.getAllTextBookList(model, msg -> {
            switch (msg.what) {
                case 0: // error
                    binding.classCourseListView.setDataAndNotify(mTextBookList);
                    break;
                case 1: // success
                    // The map is rebuilt from scratch on each successful load so books no longer
                    // returned do not linger.
                    map.clear();
                    mTextBookList = (TextBookList) msg.obj;
                    if (mTextBookList.getOutside() != null) {
                        // For register mode 1, only textbooks created by the current user are kept
                        // in both the outside and within lists before indexing.
                        if (mActivity.mAccount.getUser().registerMode == 1) {
                            List<TextBookListItem> selfCreateTextBookList = getSelfCreateTextBookList(mTextBookList.getOutside());
                            mTextBookList.setOutside(selfCreateTextBookList);
                        }
                        for (TextBookListItem item : mTextBookList.getOutside()) {
                            map.put(item.getCourseId(), item);
                        }
                    }
                    if (mTextBookList.getWithin() != null) {
                        if (mActivity.mAccount.getUser().registerMode == 1) {
                            List<TextBookListItem> selfCreateTextBookList = getSelfCreateTextBookList(mTextBookList.getWithin());
                            mTextBookList.setWithin(selfCreateTextBookList);
                        }
                        for (TextBookListItem item : mTextBookList.getWithin()) {
                            map.put(item.getCourseId(), item);
                        }
                    }
                    // The before-selection is reset only when a callback exists and the server
                    // sent textbook IDs; otherwise it keeps its previous content.
                    if (callBack != null && mTextBookList.getTextbookIds() != null) {
                        callBack.currCoursesSize(mTextBookList.getTextbookIds().size());
                        mBeforeCourses.clear();
                        mBeforeCourses.addAll(mTextBookList.getTextbookIds());
                    }
                    binding.classCourseListView.setDataAndNotify(mTextBookList);
                    break;
            }
            return false;
        });

    }

    /**
     * Filters in place: items whose creator differs from the current user ID are removed from the
     * given list, which is then returned. For example, creators 5, 9, 5 with user 5 leave the two
     * items by 5.
     */
    private List<TextBookListItem> getSelfCreateTextBookList(List<TextBookListItem> list) {
        List<TextBookListItem> selfList = new ArrayList<>();
        for (TextBookListItem item : list) {
            if (item.creator != mActivity.mAccount.getUserID()) {
                selfList.add(item);
            }
        }
        list.removeAll(selfList);
        return list;
    }


    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {
        service.cancelRequest();
    }

    /**
     * Lists of different size differ at once. Otherwise both are sorted in place and compared
     * element by element with equals, so [3,1] and [1,3] count as equal.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> list1, List<T> list2) {
        if (list1.size() != list2.size())
            return false;
        Collections.sort(list1);
        Collections.sort(list2);

        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i)))
                return false;
        }
        return true;
    }
}
