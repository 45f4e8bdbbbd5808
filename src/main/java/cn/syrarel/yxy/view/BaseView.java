/*
 * Gives LinearLayout subclasses a template: every constructor calls initView and then initData,
 * and there are empty result callbacks typed by T plus EventBus helpers that check registration
 * first. Because the hooks run inside the superclass constructor, a subclass's field initializers
 * run after them and can overwrite anything those hooks assigned.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

public class BaseView<T> extends LinearLayout {
    public BaseView(Context context) {
        super(context);
        initView();
        initData();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initData();
    }

    public void initView() {

    }

    public void initData() {

    }

    public void onSuccess(T data) {

    }

    public void notifyData(T data) {

    }

    public void onFailed(Object data) {

    }

    public boolean isEventBusRegisted(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    /**
     * EventBus rejects registering the same subscriber twice, so the check makes repeated calls
     * harmless.
     */
    public void registerEventBus(Object subscribe) {
        if (!isEventBusRegisted(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    public void unregisterEventBus(Object subscribe) {
        if (isEventBusRegisted(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }
}
