/*
 * Loads the portal list and shows the selected portal's page in the home web view, with
 * pull-to-refresh and a reminder view for offline or failed loads. Online, loadData asks the
 * service and the reply arrives in handleMessage. Offline, it reads the cached list and uses its
 * first entry. Both paths report the list through the callback. The last loaded URL is kept so a
 * refresh can reload the page without fetching the list again.
 */
package cn.syrarel.yxy.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.ScrollBoundaryDecider;
import cn.mivatro.uilib.utils.LanguageUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentHomeBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.WebRemindView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONArray;
import com.tencent.bugly.crashreport.CrashReport;

import org.apache.cordova.Config;
import org.apache.cordova.MyWebView;

import java.util.List;

import okhttp.exception.RequestException;
import okhttp.utils.NetWorkUtil;

import services.core.Session;
import services.portal.model.PortalDto;
import services.portal.service.PortalService;
import services.utils.ACache;

public class HomeFragmentViewModel extends BaseViewModel implements Handler.Callback{
    private Context context;
    private PortalService service;
    private HomeFragmentViewModelCallBack callBack;
    /**
     * Same key pattern as in HomeFragment, which writes the saved portal id under it.
     */
    private String format = "Teacher_PortalDto_%s";
    protected MyWebView webView;
    private FragmentHomeBinding mBinding;
    /**
     * Hides error popups only for the first reply. It is cleared after every reply.
     */
    private boolean isFirst = true;
    private SmartRefreshLayout refreshLayout;
    private WebRemindView remindWeb;
    public HomeFragmentViewModel(Context context,FragmentHomeBinding binding, HomeFragmentViewModelCallBack callBack){
        this.mBinding = binding;
        this.callBack = callBack;
        this.context = context;
        initView();
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        webView = mBinding.webViewHome;
        LanguageUtil.getSavedLanguage(context);
        Config.init((Activity) context);
        // A local blank page gives the web view content before the portal URL arrives.
        webView.loadUrl("file:///android_asset/empty.html");

        refreshLayout = mBinding.refreshLayout;
        remindWeb = mBinding.remindWeb;

        // A tap on the reminder goes through onRefresh, which may reload the saved URL. A pull on
        // the refresh layout always fetches the list again.
        remindWeb.setOnRefreshListener(v -> onRefresh());


        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> loadData());

        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh starts only when the page is at its top, using the offset kept
                // by the scroll listener below. Example: scrolled 120 down gives false, so refresh
                // is blocked.
                if (webViewScrollY <= 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                // Loading more is always disabled.
                return false;
            }
        });

        webView.setOnScrollListener((v, scrollX, scrollY, oldX, oldY) -> webViewScrollY = scrollY);

    }
    private int webViewScrollY = 0;


    @Override
    public void loadData() {
        if(service==null) service = new PortalService();
        // -1 stands for no logged-in user, both for the request and for the cache lookup.
        int uid = -1;
        if (Session.session().isLoginSuccess()) {
            uid = Session.session().getAccount().getUserID();
        }

        if(NetWorkUtil.isNetWorkConnected(context)){
            service.requestPartalList(context,uid,this);
        }else{
            // Offline, no reply will come, so the loading view is hidden here.
            mBinding.loadingView.setVisibility(View.GONE);
            String jsonString = service.getCache(context,uid);
            if (!TextUtils.isEmpty(jsonString)) {
                List<PortalDto> data= JSONArray.parseArray(jsonString,PortalDto.class);
                // The offline path loads the first cached portal without checking the saved
                // choice.
                if(data.size()>0 && data.get(0).getUrl()!=null) loadUrl(data.get(0).getUrl());
                if(callBack!=null) callBack.loadSuccess(data);
            } else {
                // With no cache, the refresh indicator stops and the reminder is shown so the user
                // can retry.
                refreshLayout.finishRefresh();
                showRemindView(true);
            }
        }
    }

    @Override
    public void cancelLoad() {

    }



    @Override
    public boolean handleMessage(Message msg) {
        // The spinner and loading view are stopped for every reply, even a null one.
        refreshLayout.finishRefresh();
        mBinding.loadingView.setVisibility(View.GONE);
        if(msg==null) return false;
        switch (msg.what) {
            case 0:
                if (msg.obj instanceof RequestException) {
                    RequestException exception = (RequestException) msg.obj;
                    if (!isFirst) {
                        if (exception.isPopNormal()) {
                            getNormalPop(context, exception.getMessage()).show();
                        } else if (exception.isPopToast()) {
                            showErrorToast(context, exception.getMessage());
                        } else {
                            getErrorPop(context, exception.getMessage()).show();
                        }
                    }
                } else {
                    showErrorToast(context, R.string.networkerror);
                }
                // Any failure shows the reminder, which also lets HomeFragment refresh once the
                // network returns.
                showRemindView(true);
                break;
            case 1:
                if (msg.obj != null) {
                    List<PortalDto> data = (List<PortalDto>) msg.obj;
                    // A list that is empty, or whose first URL is invalid, is ignored: no page
                    // loads and the callback is not called.
                    if (data.size() > 0 && StringUtil.valid(data.get(0).getUrl())) {
                        PortalDto portalDto = null;
                        if (Session.session().isLoginSuccess() && !Session.session().getAccount().isStu()) {
                            String id = null;
                            id = ACache.get(context).getAsString(String.format(format,Session.session().getAccount().getUserID()));
                            // Picks the portal whose id matches the saved text; the last match
                            // wins, and the first portal is the fallback. Example: saved "5" with
                            // ids 2,5 loads portal 5's URL.
                            if(services.utils.StringUtil.valid(id)){
                                for (PortalDto port : data){
                                    if(id.equals(port.getId()+"")){
                                        portalDto = port;
                                    }
                                }
                            }
                        }
                        if (portalDto == null) portalDto = data.get(0);
                        loadUrl(portalDto.getUrl());
                        // The full list, not just the chosen portal, goes to the callback.
                        if(callBack!=null) callBack.loadSuccess(data);
                    }
                }
                break;
        }
        isFirst = false;
        return false;
    }
    public void loadUrl(String url){
        // The reminder shows connectivity at call time. The URL is still saved and loaded when
        // offline, so onRefresh can retry it later.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            showRemindView(true);
        } else {
            showRemindView(false);
        }
        URL = url;
        refreshLayout.finishRefresh();
        mBinding.loadingView.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    private void showRemindView(boolean isShow) {
        if (isShow) {
            remindWeb.setVisibility(View.VISIBLE);
        } else {
            remindWeb.setVisibility(View.GONE);
        }
    }
    /**
     * Last URL given to loadUrl. onRefresh reloads it directly only when it starts with "http";
     * otherwise, e.g. when it is null, the list is fetched again.
     */
    private String URL;

    public void onRefresh() {
        try {
            if (NetWorkUtil.isNetWorkConnected(context)) {
                showRemindView(false);
                if (StringUtil.valid(URL) && URL.startsWith("http")) {
                    webView.loadUrl(URL);
                } else {
                    loadData();
                }
            } else {
                showRemindView(true);
                refreshLayout.finishRefresh();
            }
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }

    }

    /**
     * Returns false before initView has assigned the reminder view.
     */
    public boolean isRemindShow(){
        if(remindWeb==null) return false;
        if(remindWeb.getVisibility()==View.VISIBLE) return true;
        else return false;
    }
}
