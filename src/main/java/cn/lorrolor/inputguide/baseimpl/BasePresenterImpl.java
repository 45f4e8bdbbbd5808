/*
 * Abstract presenter that is itself an Android Handler and holds its view weakly, so a pending
 * message cannot keep the view alive. The second constructor binds the handler to a given Looper
 * instead of the calling thread's.
 */
package cn.lorrolor.inputguide.baseimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.lorrolor.base.BasePresenter;
import cn.lorrolor.base.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenterImpl<V extends BaseView> extends Handler implements  BasePresenter {
    private WeakReference<V> mViewRef;
    protected Context mContext;

    public BasePresenterImpl(Context context,V mView){
        this.mContext=context;
        attachView(mView);
    }

    public BasePresenterImpl(Context context,V mView,Looper looper){
        super(looper);
        this.mContext=context;
        attachView(mView);
    }

    public final void attachView(V mView){
        this.mViewRef=new WeakReference<V>(mView);
    }

    public final void detachView(){
        if (this.mViewRef!=null){
            this.mViewRef.clear();
            this.mViewRef=null;
        }
    }

    public final boolean isViewAttached(){
        // Both checks are needed, because detachView nulls the reference and the view it points to
        // can also be collected independently.
        return this.mViewRef!=null&&mViewRef.get()!=null;
    }

    @SuppressWarnings("all")
    protected final V getView(){
        if (isViewAttached()){
            return this.mViewRef.get();
        }
        return null;
    }


}
