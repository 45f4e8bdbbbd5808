/*
 * Lets the user pick classes for the current course. The constructor seeds a selection map keyed
 * by class id from the preselected classes and loads the course's classes at once. Loaded classes
 * whose id is in the map are marked selected and replace the map entries before the list goes to
 * the view. setClassDto then keeps the map in step with the user's toggles, and getSelectMap hands
 * that same map to callers. The course is read from the static CourseHomeActivity.courseModel,
 * which must be set before construction.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityCourseClassSelectBinding;
import cn.syrarel.yxy.view.CourseClassSelectView;
import cn.syrarel.yxy.view.LoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp.exception.RequestException;

import services.classes.BaseClassDto;
import services.classes.ClassesService;
import services.course.dto.BaseCourseModel;

public class CourseClassSelectViewModel extends BaseViewModel {
    private ClassesService service = new ClassesService();
    private CourseClassSelectView selectView;
    /**
     * True only until the first reply arrives; it keeps server error popups off the initial load.
     */
    private boolean isFirst = true;
    private BaseCourseModel courseModel;
    /**
     * Shared selection state keyed by class id; getSelectMap returns this same object.
     */
    private HashMap<Integer, BaseClassDto> map;
    private ArrayList<BaseClassDto> defaultClassList;
    private LoadDialog dialog;
    private ActivityCourseClassSelectBinding mBinding;
    private Context mContext;

    public CourseClassSelectViewModel(Context context, ArrayList<BaseClassDto> defaultClassList, ActivityCourseClassSelectBinding courseClassSelectBinding) {
        this.defaultClassList = defaultClassList;
        // initView runs before initData, so selectView is bound by the time the callback of the
        // loadData called from initData uses it.
        this.courseModel = CourseHomeActivity.courseModel;
        this.mContext = context;
        this.mBinding = courseClassSelectBinding;
        initView();
        initData();
    }

    @Override
    public void initData() {
        map = new HashMap<>();
        // The map is rebuilt on each initData, and for duplicate class ids the later dto wins.
        for (BaseClassDto baseClassDto : defaultClassList) {
            map.put(baseClassDto.getClassId(), baseClassDto);
        }

        loadData();
    }

    public HashMap<Integer, BaseClassDto> getSelectMap() {
        return this.map;
    }

    /**
     * Adds or removes by the dto's own selected flag and returns the new count: with two classes
     * selected, toggling a third on returns 3.
     */
    public int setClassDto(BaseClassDto dto) {
        if (dto.isSelected()) {
            this.map.put(dto.getClassId(), dto);
        } else {
            map.remove(dto.getClassId());
        }
        return map.entrySet().size();
    }

    @Override
    public void initView() {
        selectView = mBinding.selectView;
    }

    @Override
    public void loadData() {
        if (service == null) {
            service = new ClassesService();
        }
        service.getCourseClassList(courseModel.getId(), 1, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (msg.obj instanceof RequestException) {
                            RequestException requestException = (RequestException) msg.obj;
                            // The guard covers only the if/else chain below, so on the first load
                            // a RequestException shows nothing; later, the exception's flags pick
                            // a normal popup, a toast or an error popup.
                            if (!isFirst)
                                if (requestException.isPopNormal()){
                                    getNormalPop(mContext, requestException.getMessage()).show();
                                }else if (requestException.isPopToast()){
                                    showErrorToast(mContext, requestException.getMessage());
                                }else{
                                    getErrorPop(mContext, requestException.getMessage()).show();
                                }

                        } else {
                            // Any other failure object, including null, shows the network error
                            // toast, even on the first load.
                            showErrorToast(mContext, R.string.networkerror);
                        }
                        // The view is told of the failure in every what-0 case.
                        selectView.onFailed(null);
                        break;
                    case 1:
                        ArrayList<BaseClassDto> list = null;
                        if (msg.obj != null)
                            list = (ArrayList<BaseClassDto>) msg.obj;
                        if (list != null) {
                            for (BaseClassDto baseClassDto : list) {
                                // Loaded objects replace the preselected ones in the map, so
                                // toggles on the view's items act on the same objects the map
                                // holds.
                                if (map.containsKey(baseClassDto.getClassId())) {
                                    baseClassDto.setSelected(true);
                                    map.put(baseClassDto.getClassId(), baseClassDto);
                                }
                            }
                        }
                        // notifyData receives null when the reply carried no list.
                        selectView.notifyData(list);
                        break;
                }
                // Set after every reply, success or failure, so only the first reply's errors are
                // silenced.
                isFirst = false;
                return false;
            }
        });
    }


    @Override
    public void cancelLoad() {
        // Cancels all of the service's requests but keeps the service, so loadData can run again.
        if (service != null) {
            service.cancelAll();
        }
    }
}
