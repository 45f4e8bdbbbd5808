package cn.syrarel.yxy.vo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 创建班级VO
 *
 */

public class CreateClassVO extends BaseObservable {
    private String className;
    private boolean joinClassFlag;
    private boolean exitClassFlag;
    private String chooseCourseIDs;
    private String chooseCoursesName;

    public CreateClassVO(String className, boolean joinClassFlag, boolean exitClassFlag) {
        this.className = className;
        this.joinClassFlag = joinClassFlag;
        this.exitClassFlag = exitClassFlag;
    }


    @Bindable
    public String getChooseCourseIDs() {
        return chooseCourseIDs;
    }

    public void setChooseCourseIDs(String chooseCourseIDs) {
        this.chooseCourseIDs = chooseCourseIDs;
        // The ids passed to notifyPropertyChanged are fixed literals, so they must stay in step
        // with the generated binding ids for these getters or bound views will not refresh.
        notifyPropertyChanged(4);
    }

    public void setChooseCoursesName(String chooseCoursesName) {
        this.chooseCoursesName = chooseCoursesName;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getChooseCoursesName() {
        return chooseCoursesName;
    }

    /**
     * Setting a field does not check whether the value changed, so every call triggers a
     * notification.
     */
    public void setJoinClassFlag(boolean joinClassFlag) {
        this.joinClassFlag = joinClassFlag;
        notifyPropertyChanged(22);
    }

    public void setExitClassFlag(boolean exitClassFlag) {
        this.exitClassFlag = exitClassFlag;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        notifyPropertyChanged(7);
    }

    @Bindable
    public boolean isJoinClassFlag() {
        return joinClassFlag;
    }

    @Bindable
    public boolean isExitClassFlag() {
        return exitClassFlag;
    }
}
