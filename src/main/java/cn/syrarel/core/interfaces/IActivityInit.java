/*
 * Declares setup hooks that take the saved-instance Bundle, plus a hook to load data and one to
 * cancel loading.
 */
package cn.syrarel.core.interfaces;

import android.os.Bundle;

public interface IActivityInit {
    void initVariables(Bundle savedInstanceState);

    void initViews(Bundle savedInstanceState);

    void loadData();

    void cancelLoad();
}
