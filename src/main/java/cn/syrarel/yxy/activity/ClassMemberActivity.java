/*
 * Shows one class's header and member list, and routes member actions. The static intent() stores
 * the Classes object in a static field and passes a serializable ClassItemInfoDTO copy as the
 * "class" extra. onCreate binds the layout, builds the title, class and recycler view models from
 * that DTO, and starts loading members. EventBus events from the sort view re-sort the list.
 * Events from member rows either delete a member or open a student detail page. update() rebuilds
 * the DTO from the static classes, and onActivityResult closes this screen when the class detail
 * screen returns RESULT_OK.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IActivityInit;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityClassmemeberBinding;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.ClassMembeSortView;
import cn.syrarel.yxy.view.ClassMemberRecyclerView;
import cn.syrarel.yxy.viewmodel.ClassMemberClassRecyclerViewModel;
import cn.syrarel.yxy.viewmodel.ClassMemberClassViewModel;
import cn.syrarel.yxy.viewmodel.ClassMemberTitleViewModel;
import cn.syrarel.yxy.viewmodel.ClassMemberTitleViewModelCallBack;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassMemberActivity extends BaseActivity implements IEventBus, IActivityInit, Observer, ClassMemberTitleViewModelCallBack {

    /**
     * Request code used when opening class detail; onActivityResult matches it to decide whether
     * to close this activity too.
     */
    private final int CLASS_DEITAL = 0;
    private ActivityClassmemeberBinding baseBinding;
    private ClassMemberTitleViewModel mTitleViewModel;
    private ClassMemberClassViewModel mClassViewModel;
    private ClassMemberClassRecyclerViewModel mRecyclerViewModel;
    /**
     * Static, so every instance shares it and it outlives the activity. intent() sets it, and
     * classDetail() and update() read it.
     */
    public static Classes classes;

    private ClassItemInfoDTO classItemInfoDTO;

    /**
     * Copies code, name, student count and ID from c into the DTO, so the extra carries a snapshot
     * of the class as it was when the Intent was built.
     */
    public static Intent intent(Context context, Classes c) {
        classes = c;
        ClassItemInfoDTO classDto = new ClassItemInfoDTO();
        classDto.setClassCode(c.getCode());
        classDto.setClassName(c.getClassName());
        classDto.setStudentNumber(c.getStudents());
        classDto.setClassId(c.getClassID());
        return new Intent(context, ClassMemberActivity.class).putExtra("class", classDto);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must come first, because initVariables passes baseBinding to each view model.
        initViews(savedInstanceState);
        initVariables(savedInstanceState);
        loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_classmemeber);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        classItemInfoDTO = (ClassItemInfoDTO) getIntent().getSerializableExtra("class");
        mTitleViewModel = new ClassMemberTitleViewModel(this, baseBinding, this);
        mClassViewModel = new ClassMemberClassViewModel(this, baseBinding);
        mRecyclerViewModel = new ClassMemberClassRecyclerViewModel(this, baseBinding, classItemInfoDTO);
        // Registers only after mRecyclerViewModel exists, since both subscriber methods call into
        // it.
        eventBusRegister();
        // The header is filled from the Intent's DTO, not from the static classes field.
        mClassViewModel.setData(classItemInfoDTO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassMembeSortView.ClassMembeSortViewEvent event) {
        switch (event.getTag()) {
            case "CLASS_MEMBER_SORT_VIEW_SORT":
                mRecyclerViewModel.sortData(event.getSort());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRecyclerEventBus(ClassMemberRecyclerView.ClassMemberRecyclerViewEvent event) {
        // When StringUtil.valid accepts the tag, the event is a delete request for that user.
        // Otherwise it opens the growth detail page using the row's user, class, role, sex and
        // self values.
        if (StringUtil.valid(event.getTag())) {
            mRecyclerViewModel.deleteMember(event.getUserId());
        } else {
            H5Router.growthStudentDetail(this, event.getUserId(), event.getClassId(), event.getRole(), event.getSex(), event.getSelf());
        }
    }

    @Override
    public void loadData() {
        mRecyclerViewModel.loadData();
    }

    @Override
    public void cancelLoad() {
        mRecyclerViewModel.cancelLoad();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Builds a fresh DTO from the static classes instead of the Intent extra, so changes to
        // that shared object reach both the header and the list.
        classItemInfoDTO = new ClassItemInfoDTO();
        classItemInfoDTO.setClassCode(classes.getCode());
        classItemInfoDTO.setClassName(classes.getClassName());
        classItemInfoDTO.setStudentNumber(classes.getStudents());
        classItemInfoDTO.setClassId(classes.getClassID());
        mClassViewModel.setData(classItemInfoDTO);
        mRecyclerViewModel.setData(classItemInfoDTO);
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        // Cancels the recycler view model's member load as part of tearing the activity down,
        // after EventBus delivery has stopped.
        cancelLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, or any other request code, leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == CLASS_DEITAL) {
                finish();
            }
        }
    }

    @Override
    public void classDetail() {
        // Students always go to the student detail screen. Other roles go to the teacher screen
        // only when classes is set, so a tap does nothing for them otherwise.
        if (mAccount.isStu()) {
            ActivityRouter.classMemberToClassDetailStu(this, classes, CLASS_DEITAL);
        } else {
            if (classes != null) {
                ActivityRouter.classMemberToClassDetailTea(this, classes, CLASS_DEITAL);
            }
        }
    }

}
