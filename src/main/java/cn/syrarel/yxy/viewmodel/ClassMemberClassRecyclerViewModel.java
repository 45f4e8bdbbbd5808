/*
 * Loads, sorts and shows the members of one class, and removes members. loadData fetches the
 * members for the class id, replaces the held list, sorts it by growth and hides the loading view.
 * deleteMember asks the server to remove one member, lowers the student count held by
 * ClassMemberActivity, and then reloads. sortData reorders the shared list for either sort type
 * and pushes it to the recycler view; for a student sorting by growth, it also moves their own
 * entry to the top. The context must be a BaseActivity, and for deletes a ClassMemberActivity.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import cn.syrarel.core.GrowthSortUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.ClassMemberActivity;
import cn.syrarel.yxy.api.ClassApi;
import cn.syrarel.yxy.api.ClassDeleteMemberApi;
import cn.syrarel.yxy.databinding.ActivityClassmemeberBinding;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;
import cn.syrarel.yxy.dto.ClassMemberDTO;
import cn.syrarel.yxy.model.ClassMemberPO;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.view.ClassMembeSortView;
import cn.syrarel.yxy.view.ClassMemberRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassMemberClassRecyclerViewModel extends BaseViewModel {

    /**
     * The one list that the recycler view shows; loadData refills it in place and sortData
     * reorders it in place.
     */
    private List<ClassMemberDTO> classMemberDTOList = new ArrayList<>();
    private ClassMemberRecyclerView classMemberRecycleView;
    private RelativeLayout loadingView;
    private BaseActivity mActivity;
    private ClassApi classApi = new ClassApi();
    private ClassDeleteMemberApi deleteMemberApi = new ClassDeleteMemberApi();
    private ClassItemInfoDTO classItemInfoDTO;
    private ActivityClassmemeberBinding mBinding;

    public ClassMemberClassRecyclerViewModel(Context context, ActivityClassmemeberBinding activityClassmemeberBinding, ClassItemInfoDTO classesDTO) {
        mActivity = (BaseActivity) context;
        mBinding = activityClassmemeberBinding;
        this.classItemInfoDTO = classesDTO;
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        classMemberRecycleView = mBinding.classMemberRecycleView;
        // The loading view is found on the activity, not through the binding.
        loadingView = (RelativeLayout) mActivity.findViewById(R.id.loading_anim);
    }

    @Override
    public void loadData() {
        classApi.classMember(classItemInfoDTO.getClassId(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The list is cleared first, so a failed load with a null obj leaves it empty
                // rather than keeping the previous members.
                classMemberDTOList.clear();
                if (msg.obj != null) {
                    classMemberDTOList.addAll((List<ClassMemberDTO>) msg.obj);
                }

                // Each reload returns to growth order, whatever sort was chosen before, and this
                // runs before the isFinishing check.
                sortData(ClassMembeSortView.CLASS_MEMBER_SORT_BY_GROWTH);

                // Sorting and filling the list still happen for a finishing activity; only the
                // empty text and the loading view are skipped.
                if (mActivity.isFinishing()) return;
                if (msg.obj == null) {
                    // The timeout text is set only when the class is known to have students, so a
                    // class with none keeps the view's default empty text.
                    if (classItemInfoDTO.getStudentNumber() > 0)
                        classMemberRecycleView.setEmptyText(R.string.network_timeout);
                }
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    public void deleteMember(int id) {
        // Unless the activity is finishing, every reply ends in loadData, so the list is fetched
        // again after success and failure alike.
        deleteMemberApi.deleteClassMember(id, classItemInfoDTO.getClassId(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mActivity.isFinishing()) return;
                switch (msg.what) {
                    case 0:
                        ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.text_class_member_remove_fail));
                        break;
                    case 1:
                        if (msg.what == 0) {
                            ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.text_class_member_remove_fail));
                        } else {
                            // The count on ClassMemberActivity.classes drops by one before update
                            // is called on the activity; for example, 30 students become 29.
                            int sum = ClassMemberActivity.classes.getStudents();
                            ClassMemberActivity.classes.setStudents(sum - 1);
                            ((ClassMemberActivity) mActivity).update(null, null);
                        }
                        break;
                }
                loadData();
            }
        });
    }

    @Override
    public void cancelLoad() {
        // Hides the loading view, then cancels both APIs and sets them to null.
        loadingView.setVisibility(View.GONE);
        if (classApi != null) {
            classApi.cancel();
            classApi = null;
        }
        if (deleteMemberApi != null) {
            deleteMemberApi.cancel();
            deleteMemberApi = null;
        }
    }

    /**
     * 对用户排序；学生按能力排序时，把自己的条目再放到最前面
     *
     * @param type 0 按能力 1按学号
     */
    public void sortData(int type) {
        // Any type other than the student-id sort, including unknown values, sorts by growth.
        if (type == ClassMembeSortView.CLASS_MEMBER_SORT_BY_STUDENT_ID) {
            GrowthSortUtils.sortByStudentId(classMemberDTOList);
        } else {
            GrowthSortUtils.sortByGrowth(classMemberDTOList);
        }

        // The student's own entry is removed from its sorted place and inserted at index 0, so it
        // appears once, at the top. break stops the iterator before the change to the list can
        // trip it.
        if (mAccount.isStu() && type == ClassMembeSortView.CLASS_MEMBER_SORT_BY_GROWTH) {
            Iterator<ClassMemberDTO> it = classMemberDTOList.iterator();
            while (it.hasNext()) {
                ClassMemberDTO classMemberDTO = it.next();
                // Each entry is cast to ClassMemberPO to read its user id, so the list is expected
                // to hold ClassMemberPO objects.
                ClassMemberPO m = (ClassMemberPO) classMemberDTO;
                if (m.getUserID() == mAccount.getUserID()) {
                    // The own entry is renamed to the me string before it moves: in the growth
                    // order A, B, Self, the list becomes Self, A, B.
                    classMemberDTO.setName(mActivity.getResources().getString(R.string.text_me));
                    it.remove();
                    classMemberDTOList.add(0, classMemberDTO);
                    break;
                }
            }
        }

        // The view gets the sort type and the account along with the list, and the class info is
        // set again after each sort.
        classMemberRecycleView.updateData(classMemberDTOList, type, mAccount);
        classMemberRecycleView.setClassItemInfoDTO(classItemInfoDTO);
    }

    /**
     * Replaces the class info used by later loads and deletes and passes it to the view; it does
     * not reload.
     */
    public void setData(ClassItemInfoDTO classItemInfoDTO) {
        this.classItemInfoDTO = classItemInfoDTO;
        classMemberRecycleView.setClassItemInfoDTO(classItemInfoDTO);
    }
}
