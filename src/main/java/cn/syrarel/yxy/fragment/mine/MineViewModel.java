/*
 * Fills the "mine" screen's view and its MineFragmentModel from the current session account and
 * from server calls. The constructor reads the account once and copies name, role, avatar URL and
 * student flag into the model. Later calls reuse that account for the app list, growth figures,
 * unread count, class count and head image. Server replies arrive on Handlers and write straight
 * into the bound view or its model.
 */
package cn.syrarel.yxy.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import okhttp.utils.NetWorkUtil;
import com.tencent.im.event.ConversationEvent;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import cn.mivatro.uilib.vo.AppsVO;
import cn.syrarel.common.view.UToast;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.api.ApplicationsApi;
import cn.syrarel.yxy.api.my.GrowthApi;
import cn.syrarel.yxy.contact.ContactLoader;
import cn.syrarel.yxy.databinding.FragmentMineBinding;
import cn.syrarel.yxy.model.ApplicationPO;
import cn.syrarel.yxy.model.Growth;
import cn.syrarel.yxy.view.MineFragmentView;

import java.util.ArrayList;

public class MineViewModel {
    private Context context;
    /**
     * Taken once from the session in initView; every method after construction relies on it being
     * set.
     */
    private Account mAccount;
    private FragmentMineBinding mDataBinding;

    public MineViewModel(FragmentMineBinding binding, Context context) {
        mDataBinding = binding;
        this.context = context;
        initView();
    }

    private void initView() {
        mAccount = Session.session().getAccount();

        MineFragmentView.MineFragmentModel model = mDataBinding.mineFragmentView.getMineModel();
        UserInfo userInfo = mAccount.getUser();
        model.setUserName(userInfo.getName());
        model.setUserRole(userInfo.getRole());
        model.setHeadImageUrl(userInfo.getAvatarUrl());
        model.setStu(mAccount.isStu());
    }

    /**
     * The given list is cleared and refilled in place, so the caller's reference ends up holding
     * the result.
     */
    public void getApps(final ArrayList<AppsVO> mAppsVOs) {
        ApplicationsApi.instance().getApps(mAccount.getUserID(), new Handler() {
            @Override
            public void dispatchMessage(Message msg) {

                mAppsVOs.clear();
                // A null result means the request failed; the toast then reports a network error
                // when offline and a server data error otherwise.
                if (msg.obj != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<ApplicationPO> pos = (ArrayList<ApplicationPO>) msg.obj;
                    for (ApplicationPO applicationSVO : pos) {
                        AppsVO appsVO = new AppsVO();
                        appsVO.url = applicationSVO.getUrl();
                        appsVO.title = applicationSVO.getName();
                        // Each app takes the XHDP icon, using the enum constant's ordinal as the
                        // index.
                        appsVO.icon = applicationSVO.getIcon(ApplicationPO.IconIndexEnum.XHDP.ordinal());
                        mAppsVOs.add(appsVO);
                    }

                } else {
                    if (!NetWorkUtil.isNetWorkConnected(context)) {
                        UToast.makeText((Activity) context, R.string.networkerror, Toast.LENGTH_LONG).setGravity(Gravity.CENTER).show();
                    } else {
                        UToast.makeText((Activity) context, R.string.server_data_error, Toast.LENGTH_LONG)
                                .setGravity(Gravity.CENTER).show();
                    }
                }

                // Runs on both paths, so after a failure the view receives the emptied list.
                mDataBinding.mineFragmentView.setApps(mAppsVOs);
            }
        });
    }

    public void updateGrowth(GrowthApi growthapi) {
        if (growthapi != null) {
            // Calls cancel before issuing the new request; a null api makes the whole call do
            // nothing.
            growthapi.cancel();
            growthapi.userGrowth(mAccount.getUserID(), mAccount.getUser().getRole(),
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Expects msg.obj to be a Growth; both the growth value and its title
                            // come from it.
                            mDataBinding.mineFragmentView.getMineModel().setGrowth(((Growth) msg.obj).getGrowth());
                            mDataBinding.mineFragmentView.getMineModel().setGrowthTitle(((Growth) msg.obj).getTitle());
                        }
                    });
        }
    }

    /**
     * Same model update as the api path, for a Growth already at hand; growth must not be null.
     */
    public void updateGrowth(Growth growth) {
        mDataBinding.mineFragmentView.getMineModel().setGrowth(growth.getGrowth());
        mDataBinding.mineFragmentView.getMineModel().setGrowthTitle(growth.getTitle());
    }

    public void unReadMessage() {
        // The total unread count comes from the chat library's conversation event singleton.
        int unReadMessage = ConversationEvent.getInstance()
                .getUnReadMessageNumber();
        mDataBinding.mineFragmentView.getMineModel().setUnReadMessageNumber(unReadMessage);
    }

    public void classSize() {
        ContactLoader loader = ContactLoader.getLoader(context);
        // The class count is the number of user groups in the loaded contact, so the loader must
        // already hold a contact.
        mDataBinding.mineFragmentView.getMineModel().setClassSize(loader.getContact().getUserGroups().size());
    }

    public void setClassApllyStatus(boolean status) {
        // The status reaches the view twice: stored through setmHasApply and applied through
        // setClassApllyStatus.
        mDataBinding.mineFragmentView.setmHasApply(status);
        if (mDataBinding != null && mDataBinding.mineFragmentView != null) {
            mDataBinding.mineFragmentView.setClassApllyStatus(status);
        }
    }

    public void setHeadImage(String headPath) {
        // The account's role and sex are passed to the view together with the image path.
        mDataBinding.mineFragmentView.setHeadImage(mAccount.getUser().getRole(), mAccount.getUser().getSex(), headPath);
    }

    public void updateHeadImage(String headPath) {
        mDataBinding.mineFragmentView.updateHeadImage(headPath);
    }


    /**
     * On resume the head image is reset from the account's avatar and the unread count is read
     * again.
     */
    public void onResume() {
        setHeadImage(mAccount.getUser().getAvatar());
        unReadMessage();
    }
}
