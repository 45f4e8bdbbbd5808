/*
 * Holds the observable state of a create-class form for Android data binding: the class name, join
 * and exit flags, and the chosen course ids and names. Each setter stores its value and then
 * announces the matching bindable property, so bound views re-read the getter.
 */
package cn.syrarel.yxy.vo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.syrarel.yxy.BR;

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

    /**
     * Assigns the fields directly without change notifications, so the name and flags are only
     * seen by views bound afterwards. The course ids and names start null until their setters run.
     */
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
        // The ids passed to notifyPropertyChanged must be the generated binding ids for these
        // getters, or bound views will not refresh.
        notifyPropertyChanged(BR.chooseCourseIDs);
    }

    public void setChooseCoursesName(String chooseCoursesName) {
        this.chooseCoursesName = chooseCoursesName;
        notifyPropertyChanged(BR.chooseCoursesName);
    }

    @Bindable
    public String getChooseCoursesName() {
        return chooseCoursesName;
    }

    /**
     * Announces the id of isJoinClassFlag, the bindable getter for this flag.
     */
    public void setJoinClassFlag(boolean joinClassFlag) {
        this.joinClassFlag = joinClassFlag;
        notifyPropertyChanged(BR.joinClassFlag);
    }

    /**
     * Like the join flag, it notifies under the id of its is-prefixed getter.
     */
    public void setExitClassFlag(boolean exitClassFlag) {
        this.exitClassFlag = exitClassFlag;
        notifyPropertyChanged(BR.exitClassFlag);
    }

    @Bindable
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        notifyPropertyChanged(BR.className);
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
