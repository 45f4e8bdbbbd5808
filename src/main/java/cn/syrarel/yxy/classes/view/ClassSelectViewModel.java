/*
 * Loads the class list through ClassLoaderCom and hands the result to the given
 * ClassSelectActivity, calling success with the list or fail when loading fails.
 */
package cn.syrarel.yxy.classes.view;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.classes.activity.ClassSelectActivity;
import cn.syrarel.yxy.loader.ClassLoaderCom;

import java.util.ArrayList;

public class ClassSelectViewModel {

    /**
     * The anonymous callback keeps the activity referenced until the loader answers.
     */
    public void requestClasses(final ClassSelectActivity activity) {
        new ClassLoaderCom(activity, new ClassLoaderCom.ClassListCallBack() {
            @Override
            public void onGetClassListSuccess(ArrayList<Classes> classes) {
                activity.success(classes);
            }

            @Override
            public void onGetClassListFail() {
                activity.fail();
            }
        });
    }
}
