/*
 * Hosts the home page: a web view showing a portal's URL, plus a popup for choosing among portals.
 * Creating the view registers with EventBus and the network observer, builds both view models and
 * starts the portal load; onDestroy undoes both registrations. On a successful load, loadSuccess
 * picks a portal, posts a shared event naming it and hands the list to the popup. A click in the
 * popup comes back as an EventBus event that loads the chosen URL and, for non-student accounts,
 * saves the choice per user.
 */
package cn.syrarel.yxy.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentHomeBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.home.view.HomeFragmentPopContentView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.portal.model.PortalDto;
import services.utils.ACache;
import services.utils.StringUtil;

public class HomeFragment extends BaseFragment implements HomeFragmentViewModelCallBack , HomeFragmentPopViewModelCallBack , IEventBus, Observer {

    private FragmentHomeBinding mDataBinding;
    private HomeFragmentViewModel mViewModel;
    private HomeFragmentPopViewModel mPopViewModel;
    /**
     * Tag values set on the shared HomeFragmentEvent before posting. The dismiss value also
     * matches the dismiss tag that receiveEventBus handles.
     */
    public static final String HOME_FRAGMENT_VIEW_POP_DISMISS = "HOME_FRAGMENT_POP_DISMISS";
    public static final String HOME_FRAGMENT_VIEW_CHOOSE_ITEM = "HOME_FRAGMENT_VIEW_CHOOSE_ITEM";
    /**
     * One instance is reused for every post, so fields not set by a given post keep their last
     * values. For example, popDisMiss sets only the tag.
     */
    private HomeFragmentEvent event = new HomeFragmentEvent();
    /**
     * Cache key pattern filled with the user ID, e.g. user 42 gives "Teacher_PortalDto_42".
     * HomeFragmentViewModel reads the same pattern, so the two must match for the saved portal to
     * be found.
     */
    private String format = "Teacher_PortalDto_%s";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The check stops a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) eventBusRegister();
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mViewModel = new HomeFragmentViewModel(getActivity(),mDataBinding,this);
        mPopViewModel = new HomeFragmentPopViewModel(getActivity(),mDataBinding,this);
        initViews(savedInstanceState);
        loadData();
        // Network changes then arrive through update below.
        NetworkEvent.networkEvent().addObserver(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void update(Observable o, Object arg) {
        //已经网络有连接时， 需要刷新
        if(o instanceof NetworkEvent){
            // Refreshes only when isFragmentEnter() is false, the device is connected, and the
            // reminder view is showing because the last load failed or ran offline.
            if(!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity()) && mViewModel.isRemindShow()){
                mViewModel.onRefresh();
            }

        }
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Runs on the main thread because it touches the popup and the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragmentPopContentView.HomeFragmentPopContentViewEvent event) {
        switch (event.getTag()){
            case "HOME_FRAGMENT_ITEM_CLICK":
                PortalDto portalDto = event.getPortalDto();
                mPopViewModel.showPopWindow(false,0);
                mViewModel.loadUrl(portalDto.getUrl());
                // Only non-student accounts save their choice. The id is stored as text, which
                // loadSuccess compares with port.getId()+"".
                if (!Session.session().getAccount().isStu()){
                    ACache.get(getActivity()).put(String.format(format, Session.session().getAccount().getUserID()), portalDto.getId()+"");
                }
                break;
            case "HOME_FRAGMENT_POP_DISMISS":
                mPopViewModel.showPopWindow(false,0);
                break;
        }
    }

    /**
     * EventBus payload. The tag says what happened, showPic is true when more than one portal
     * exists, and portalDto is the chosen portal for the choose tag.
     */
    public class HomeFragmentEvent{
        private boolean showPic;

        public boolean isShowPic() {
            return showPic;
        }

        public void setShowPic(boolean showPic) {
            this.showPic = showPic;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String tag;

        public PortalDto getPortalDto() {
            return portalDto;
        }

        public void setPortalDto(PortalDto portalDto) {
            this.portalDto = portalDto;
        }

        private PortalDto portalDto;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        NetworkEvent.networkEvent().deleteObserver(this);
    }

    @Override
    public void loadData() {
        mViewModel.loadData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and pause on to the web view and the page statistics.
        mViewModel.webView.onResume();
        MobclickAgent.onPageStart("HomeFragment"); //页面统计开始
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.webView.onPause();
        MobclickAgent.onPageEnd("HomeFragment"); //页面统计结束
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showPop(boolean isShow , int defaultCode){
        mPopViewModel.showPopWindow(isShow,defaultCode);
    }

    @Override
    public void popDisMiss() {
        event.setTag(HOME_FRAGMENT_VIEW_POP_DISMISS);
        EventBus.getDefault().post(event);
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSuccess(List<PortalDto> portalList) {
        // A null or empty list posts nothing and leaves the popup data unchanged.
        if(portalList!=null && portalList.size()>0){
            PortalDto portalDto = null;
            if (Session.session().isLoginSuccess() && !Session.session().getAccount().isStu()) {
                String id = null;
                id = ACache.get(getActivity()).getAsString(String.format(format,Session.session().getAccount().getUserID()));
                if(StringUtil.valid(id)){
                    // The scan does not stop at the first match, so with duplicate ids the last
                    // match wins.
                    for (PortalDto port : portalList){
                        if(id.equals(port.getId()+"")){
                            portalDto = port;
                        }
                    }
                }
            }
            // Falls back to the first portal when the user is a student or not logged in, nothing
            // is saved, or the saved id is missing. Example: saved "7" with ids 3,7 gives portal
            // 7; saved "9" gives portal 3.
            if (portalDto == null) portalDto = portalList.get(0);
            event.setTag(HOME_FRAGMENT_VIEW_CHOOSE_ITEM);
            // The picture flag is on only when there is more than one portal to choose from, e.g.
            // 2 portals gives true and 1 gives false.
            event.setShowPic(portalList.size()>1);
            event.setPortalDto(portalDto);
            EventBus.getDefault().post(event);
            mPopViewModel.setData(portalList);
        }
    }
}
