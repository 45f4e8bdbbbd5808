/*
 * Drives the Mine tab: onCreateView inflates the layout, builds MineViewModel on it, asks it for
 * the apps and subscribes to growth updates, which are passed on to the view model. Entry taps
 * arrive as EventBus String tags and turn into navigation, logout or an account switch; switching
 * either way ends by restarting the main screen. The EventBus registration and the GrowthEvent
 * observer last until onDestroy, which removes both.
 */
package cn.syrarel.yxy.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.vo.AppsVO;
import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.core.utils.LoginUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.SettingActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.FragmentMineBinding;
import cn.syrarel.yxy.event.my.GrowthEvent;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.model.Growth;
import cn.syrarel.yxy.view.MineFragmentView;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import okhttp.exception.RequestException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import services.core.Account;
import services.core.Session;
import services.course.service.AccountService;

/**
 * The Mine tab: the MineFragmentView header and entries, filled by MineViewModel; the entries'
 * EventBus tags are answered here.
 */
public class MineFragment extends BaseFragment implements Observer {

    private FragmentMineBinding mDataBinding;
    private MineViewModel mViewModel;
    private final ArrayList<AppsVO> mAppsVOs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus(this);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // initViews must run before loadData, which calls into the view model that initViews
        // creates.
        initViews(savedInstanceState);
        loadData();
        GrowthEvent.getInstance().addObserver(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewModel = new MineViewModel(mDataBinding, getActivity());
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void loadData() {
        // The fragment keeps one list instance and passes that same list on each call.
        mViewModel.getApps(mAppsVOs);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    public void setClassApllyStatus(boolean status) {
        // Callers may reach this before onCreateView has built the view model; the call is then
        // dropped.
        if (mViewModel != null) {
            mViewModel.setClassApllyStatus(status);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Anything other than a Growth is ignored.
        if (arg instanceof Growth) {
            mViewModel.updateGrowth((Growth) arg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(AppsVO appsVO) {
        // Hands the tapped app and the account signed in at that moment to H5Router.appsWeb.
        H5Router.appsWeb(getActivity(), appsVO, Session.session().getAccount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String tag) {
        // Read once per event and shared by the branches; tags with no case fall to default and do
        // nothing.
        Account account = Session.session().getAccount();
        switch (tag) {
            case MineFragmentView.HEADER_IMAGE:
            case MineFragmentView.MINE_PERSON_SET_RELA:
                ActivityRouter.personInfo(getActivity(), account);
                break;
            case MineFragmentView.MINE_MESSAGE_RELA:
                ActivityRouter.myMessage(getActivity());
                break;
            case MineFragmentView.MINE_RESOURCE_CLICK:
                ActivityRouter.resource(getActivity(), 0);
                break;
            case MineFragmentView.MINE_SETTING:
                SettingActivity.launch(getActivity());
                break;
            case MineFragmentView.MINE_CONNECT_SERVICE_CLICK:
                ActivityRouter.smartService(getActivity());
                break;
            case MineFragmentView.MINE_QUIT_CLICK:
                // Nothing is cleared until the user confirms in the dialog.
                getBaseActivity().getDialog(getString(R.string.logout_confirm))
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            // Clears the teacher token kept by switchToStudent and flags the
                            // account as logged out by hand before LoginUtils.logout runs.
                            SaveUtils.clear(getActivity(), "tea_token");
                            account.setManualLogout(true);
                            LoginUtils.logout();
                        }).show();
                break;
            case MineFragmentView.MINE_SWITCH_STU:
                switchToStudent(account);
                break;
            case MineFragmentView.MINE_SWITCH_TEA:
                switchToTeacher();
                break;
            default:
                break;
        }
    }

    /**
     * The server answers the teacher's token with the student account of the same person; the
     * teacher token is kept so the app can start in student mode and switch back.
     */
    private void switchToStudent(final Account account) {
        // Captured before the request so the token saved later is the one that was sent, whatever
        // accountHandler does to account.
        final String teaToken = account.getToken();
        getBaseActivity().showProgressDialog();
        UserApi.switchUserStatus(teaToken, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // The progress dialog is hidden first on every path, success or not.
                getBaseActivity().hideProgressDialog();
                // Only code 1 counts as success; any other code shows the server's msg.
                if (code == 1) {
                    try {
                        // If parsing throws, the token is not saved and no navigation happens; the
                        // error toast is shown instead.
                        AccountService.accountHandler(data, account, true);
                        SaveUtils.save(getActivity(), "tea_token", teaToken);
                        toMain();
                    } catch (JSONException e) {
                        getBaseActivity().showErrorToast(R.string.server_data_error);
                    }
                } else {
                    getBaseActivity().showErrorToast(msg);
                }
            }

            @Override
            public void fail(String msg) {
                getBaseActivity().hideProgressDialog();
                getBaseActivity().showErrorToast(msg);
            }
        });
    }

    /**
     * Back to the teacher account: the student-mode token is dropped and the teacher's saved login
     * (the login screen keeps it) is used again.
     */
    private void switchToTeacher() {
        getBaseActivity().showProgressDialog();
        // The teacher token is cleared before logging in again, whether or not the login then
        // succeeds.
        SaveUtils.clear(getActivity(), "tea_token");
        new AccountService(getActivity()).performLogin(UserInfoSave.getUserName(getActivity()), UserInfoSave.getPassword(getActivity()), "0",
                new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        getBaseActivity().hideProgressDialog();
                        toMain();
                    }

                    @Override
                    public void onLoginFail(RequestException exception) {
                        getBaseActivity().hideProgressDialog();
                        getBaseActivity().showErrorToast(exception.getMessage());
                    }
                });
    }

    private void toMain() {
        // Starts the main screen and finishes the hosting activity, so going back does not return
        // to it.
        ActivityRouter.main(getActivity());
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration and addObserver in onCreateView; without it the fragment
        // would keep receiving events after it is destroyed.
        unregisterEventBus(this);
        GrowthEvent.getInstance().deleteObserver(this);
    }
}
