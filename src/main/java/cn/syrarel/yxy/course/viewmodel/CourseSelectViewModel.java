/*
 * Lets the user pick the textbooks for the course named by the "course_id" intent extra.
 * loadCourse fetches all textbooks, indexes them by course id in map and copies the server's
 * current selection into mBeforeCourses. The view edits mCurrCourses, and courseNotChanged
 * compares the two lists. updateCheckedCourse sends the selection; on success it notifies
 * TextBookEvent observers and finishes the activity with the joined names as its result.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.course.dto.TextBookAddModel;
import cn.mivatro.services.course.dto.TextBookListDto;
import cn.mivatro.services.course.dto.TextBookListItemDto;
import cn.mivatro.services.course.dto.TextBookListItemOutSideDto;
import cn.mivatro.services.course.dto.TextBookListItemWithinDto;
import cn.mivatro.services.course.service.TextBookService;
import cn.syrarel.common.view.UToast;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseSelectBinding;
import cn.syrarel.yxy.event.my.TextBookEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.viewmodel.CourseSelectViewModelCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CourseSelectViewModel extends BaseViewModel {

    /**
     * Current selection; setCurrCourses can replace the whole list.
     */
    private ArrayList<Integer> mCurrCourses;
    /**
     * Selection as loaded from the server's textbookIds, the baseline for courseNotChanged.
     */
    private ArrayList<Integer> mBeforeCourses;
    private ActivityCourseSelectBinding binding;
    private TextBookService service;
    private TextBookListDto textBookListDto;
    private BaseActivity mActivity;
    private CourseSelectViewModelCallBack callBack;
    private int courseId;
    private LoadDialog dialog;
    /**
     * Course id to textbook item from both the outside and within lists; a within entry replaces
     * an outside entry with the same id because it is put later.
     */
    private HashMap<Integer, TextBookListItemDto> map = new HashMap<>();
    /**
     * Built in updateCheckedCourse and read later by its success callback to fill the result.
     */
    private StringBuilder selectedCourses;

    public CourseSelectViewModel(Context context, CourseSelectViewModelCallBack callBack,
                                 ActivityCourseSelectBinding binding) {
        mCurrCourses = new ArrayList<>();
        mBeforeCourses = new ArrayList<>();
        this.callBack = callBack;
        this.binding = binding;
        mActivity = (BaseActivity) context;
        // Falls back to 0 when the extra is missing; this id is sent as ocId in both requests.
        courseId = mActivity.getIntent().getIntExtra("course_id", 0);
        initView();
        initData();
    }

    @Override
    public void initData() {
        service = new TextBookService();
        loadCourse();
    }

    /**
     * Every selected id must be a key in map, filled by a successful loadCourse, because the
     * entry's name is read directly.
     */
    public void updateCheckedCourse() {
        selectedCourses = new StringBuilder();
        showDialog("");
        TextBookAddModel textBookAddModel = new TextBookAddModel();
        List<TextBookAddModel.TextBookAddIdModel> addIdModels = new ArrayList<>();
        for (Integer id : mCurrCourses) {
            TextBookAddModel.TextBookAddIdModel textBookAddIdModel = new TextBookAddModel.TextBookAddIdModel();
            textBookAddIdModel.setCourseId(id);
            TextBookListItemDto dto = map.get(id);
            String name = dto.getName();
            // Slashes go only between names once the builder is non-empty. For names "A", "", "C"
            // the result is "A//C"; for "", "B" it is "B", because the first empty name leaves the
            // builder empty.
            if (TextUtils.isEmpty(selectedCourses)) {
                selectedCourses.append(TextUtils.isEmpty(name) ? "" : name);
            } else {
                selectedCourses.append("/").append(TextUtils.isEmpty(name) ? "" : name);
            }
            addIdModels.add(textBookAddIdModel);
        }
        textBookAddModel.setOcId(courseId);
        textBookAddModel.setTextbookIds(addIdModels);
        service.updateCourseTextBook(textBookAddModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The loading dialog is stopped before branching, so it closes on failure as well
                // as on success.
                if (dialog != null) dialog.stopLoading("");
                switch (msg.what) {
                    case 0:
                        // A failure shows a toast only when the reply carries a message.
                        if (msg.obj != null)
                            UToast.makeText(mActivity, (String) msg.obj, 0).show();
                        break;
                    case 1:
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
     * True when both lists hold the same ids in any order; compare sorts both lists in place.
     */
    public boolean courseNotChanged() {
        return compare(mBeforeCourses, mCurrCourses);
    }

    public ArrayList<Integer> getmCurrCourses() {
        return mCurrCourses;
    }

    public ArrayList<Integer> getmBeforeCourses() {
        return mBeforeCourses;
    }

    private void showDialog(String tips) {
        // Created on first use and reused by later calls.
        if (dialog == null)
            dialog = DialogUtil.getLoadDialog(mActivity);
        dialog.startLoading(tips);
    }

    public void setCurrCourses(ArrayList<Integer> mCurrCourses) {
        this.mCurrCourses = mCurrCourses;
    }

    public void loadCourse() {
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        pagingRequestModel.setOcId(courseId);
        service.getAllTextBookList(pagingRequestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // On failure the view is redrawn with whatever was loaded before, which is
                        // null if nothing was.
                        binding.classCourseListView.setDataAndNotify(textBookListDto);
                        break;
                    case 1:
                        // Cleared so ids from an earlier load do not remain after a reload.
                        map.clear();
                        textBookListDto = (TextBookListDto) msg.obj;
                        if (textBookListDto.getOutside() != null) {
                            for (TextBookListItemOutSideDto dto : textBookListDto.getOutside()) {
                                map.put(dto.getCourseId(), dto);
                            }
                        }
                        if (textBookListDto.getWithin() != null) {
                            for (TextBookListItemWithinDto dto : textBookListDto.getWithin()) {
                                map.put(dto.getCourseId(), dto);
                            }
                        }
                        // The baseline and the count reported to the callback are refreshed only
                        // when a callback exists and the server returned textbookIds.
                        if (callBack != null && textBookListDto.getTextbookIds() != null) {
                            callBack.currCoursesSize(textBookListDto.getTextbookIds().size());
                            mBeforeCourses.clear();
                            mBeforeCourses.addAll(textBookListDto.getTextbookIds());
                        }
                        binding.classCourseListView.setDataAndNotify(textBookListDto);
                        break;
                }
                return false;
            }
        });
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
     * Returns false early on a size mismatch, then sorts both argument lists in place and compares
     * them element by element with equals. Example: [3,1] and [1,3] both sort to [1,3], so the
     * result is true; [1,1] and [1,2] give false.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> beforeCourses, List<T> currCourses) {
        if (beforeCourses.size() != currCourses.size()) {
            return false;
        }
        Collections.sort(beforeCourses);
        Collections.sort(currCourses);
        for (int i = 0; i < beforeCourses.size(); i++) {
            if (!beforeCourses.get(i).equals(currCourses.get(i))) {
                return false;
            }
        }
        return true;
    }
}
