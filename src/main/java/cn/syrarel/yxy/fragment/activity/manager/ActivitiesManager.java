/*
 * Gives callers one entry point for fetching activity pages and posting read records, each call
 * building a fresh ActivitiesLoader and relaying its callbacks to the manager's own callback
 * interfaces. Because every request gets its own loader, request_type and the accumulated item
 * list are never shared between calls, so a page's callback carries only that page's items.
 */
package cn.syrarel.yxy.fragment.activity.manager;

import android.content.Context;

import cn.syrarel.yxy.fragment.activity.loader.ActivitiesLoader;
import cn.syrarel.yxy.fragment.activity.model.ActivityItem;

import java.util.ArrayList;

public class ActivitiesManager {

    private static final int REQUEST_TEA_ACTIVITY_LIST = 1;
    private static final int REQUEST_STU_ACTIVITY_LIST = 2;
    private Context context;

    public ActivitiesManager(Context context) {
        this.context = context;
    }

    /**
     * callBack must not be null; the relay calls it directly on both outcomes.
     */
    public void requestActivitiesList(int page, int activityType, int classId, final ActivityManagerCallBack callBack) {
        ActivitiesLoader loader = new ActivitiesLoader(context);
        loader.setActivityRequestCallBack(new ActivitiesLoader.ActivityRequestCallBack() {
            @Override
            public void succeed(ArrayList<ActivityItem> list, boolean isLastPage) {
                callBack.succeed(list, isLastPage);
            }

            @Override
            public void failed() {
                callBack.failed();
            }
        });
        loader.requestList(page, activityType, classId);
    }

    /**
     * json is passed unchanged to postReadActivity, which must parse it as a JSON object or no
     * callback fires.
     */
    public void postActivityRead(String json, final ActivityReadCallBack callBack) {
        ActivitiesLoader loader = new ActivitiesLoader(context);
        loader.setActivityReadCallBack(new ActivitiesLoader.ActivityReadCallBack() {
            @Override
            public void succeed() {
                callBack.succeed();
            }

            @Override
            public void failed() {
                callBack.failed();
            }
        });
        loader.postReadActivity(json);
    }


    public interface ActivityManagerCallBack {
        void succeed(ArrayList<ActivityItem> list, boolean isLastPage);

        void failed();
    }

    public interface ActivityReadCallBack {
        void succeed();

        void failed();
    }
}
