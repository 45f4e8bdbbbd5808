/*
 * Keeps a Context for subclasses, which must implement onDestroy.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

abstract public class BaseManager {
    public Context mContext;

    public BaseManager(Context context) {
        mContext = context;
    }

    abstract public void onDestroy();
}
