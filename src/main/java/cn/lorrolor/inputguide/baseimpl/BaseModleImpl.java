/*
 * Abstract model that also implements Runnable and reaches its presenter only through a weak
 * reference, so holding the model never keeps the presenter alive.
 */
package cn.lorrolor.inputguide.baseimpl;

import cn.lorrolor.base.BaseModel;
import cn.lorrolor.base.BasePresenter;

import java.lang.ref.WeakReference;

public abstract class BaseModleImpl<P extends BasePresenter> implements BaseModel,Runnable{

    private WeakReference<P> mPresenterRef;

    public BaseModleImpl(P mPresenter){
        addBridge(mPresenter);
    }

    public final  void addBridge(P mPresenter){
        this.mPresenterRef=new WeakReference<P>(mPresenter);
    }

    public final void  releaseBridge(){
        if (this.mPresenterRef!=null){
            this.mPresenterRef.clear();
            this.mPresenterRef=null;
        }
    }

    @SuppressWarnings("all")
    protected final P getBridge(){
        if (mPresenterRef!=null){
            return this.mPresenterRef.get();
        }
        // Null after releaseBridge; subclasses must also expect null from get() once the presenter
        // has been garbage collected.
        return null;
    }

}
