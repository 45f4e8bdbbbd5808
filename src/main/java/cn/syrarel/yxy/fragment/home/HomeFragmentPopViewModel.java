/*
 * Owns the portal-choosing popup on the home page. It builds the content view and a full-screen
 * popup tied to the title's left text once. It keeps the latest list from setData and fills the
 * content only when the popup opens, so data set while it is closed appears on the next open.
 * Dismissal is reported through the callback.
 */
package cn.syrarel.yxy.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.databinding.FragmentHomeBinding;
import cn.syrarel.yxy.fragment.home.view.HomeChoosePopView;
import cn.syrarel.yxy.fragment.home.view.HomeFragmentPopContentView;
import cn.syrarel.yxy.widget.MianTitleView;

import java.util.ArrayList;
import java.util.List;

import services.portal.model.PortalDto;

public class HomeFragmentPopViewModel {
    private Context context;
    private FragmentHomeBinding mBinding;
    private int defaultCode = 0;
    private MianTitleView mTitle;
    private HomeFragmentPopViewModelCallBack callBack;
    private HomeFragmentPopContentView popContentView;
    private HomeChoosePopView choosePopView;
    private List<PortalDto> portalDtos;
    public HomeFragmentPopViewModel(Context context, FragmentHomeBinding binding,HomeFragmentPopViewModelCallBack callBack){
        this.mBinding = binding;
        this.callBack = callBack;
        this.context = context;
        initView();
    }

    private void initView(){
        // The context is cast to MainActivity here and to Activity below, so it must be that
        // activity.
        mTitle = ((MainActivity)context).getTitleView();
        popContentView = new HomeFragmentPopContentView(context);
        choosePopView = new HomeChoosePopView((Activity) context,popContentView.getRootView(),
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,mTitle.getLeftText()){
            @Override
            public void onDisMiss() {
                callBack.popDisMiss();
            }
        };
    }

    public void setData(List<PortalDto> data){
        portalDtos = data;
    }

    public void showPopWindow(boolean visiable,int defaultCode){
        if (visiable){
            // The code is stored before loadData so the content view receives this call's value.
            this.defaultCode = defaultCode;
            loadData();
            choosePopView.show();
        }else {
            choosePopView.dismiss();
        }
    }
    private void loadData() {
        // With no list yet, the popup opens showing whatever content it already holds.
        if(portalDtos!=null) popContentView.notifyData((ArrayList)portalDtos,defaultCode);
    }
}
