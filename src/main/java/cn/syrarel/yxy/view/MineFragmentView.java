/*
 * Builds the top of the personal page: it inflates a data-bound layout, binds a MineFragmentModel
 * whose setters refresh that layout, and turns taps on its rows and buttons into String constants
 * posted on the default EventBus, where a subscriber acts on them. Which rows and buttons show
 * depends on whether the session user is a student, whether a "tea_token" value is saved through
 * SaveUtils, and whether WebURLConstants.isInternational returns true. The constructor reads the
 * session account once and then runs setupView, so role checks use that single snapshot. Callers
 * fill in the avatar through setHeadImage or updateHeadImage, and the apps grid through setApps.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.AppsView;
import cn.mivatro.uilib.vo.AppsVO;
import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.BR;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMineFragmentBinding;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.HeadImageUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

/**
 * Description: 个人信息页上方 View
 */
public class MineFragmentView extends RelativeLayout implements AppsView.OnAppClickListener, View.OnClickListener {

    /**
     * Payloads posted on the default EventBus. A subscriber tells them apart by comparing the
     * posted String against these constants.
     */
    public static final String HEADER_IMAGE = "HEADER_IMAGE";
    public static final String MINE_PERSON_SET_RELA = "MINE_PERSON_SET_RELA";
    public static final String MINE_MESSAGE_RELA = "MINE_MESSAGE_RELA";
    public static final String MINE_TEXT_BOOK_CLICK = "MINE_TEXT_BOOK_CLICK";
    public static final String MINE_PASSWORD_CLICK = "MINE_PASSWORD_CLICK";
    public static final String MINE_MORE_LANGUAGE_CLICK = "MINE_MORE_LANGUAGE_CLICK";
    public static final String MINE_SCORE_CLICK = "MINE_SCORE_CLICK";
    public static final String MINE_WECHAT_CLICK = "MINE_WECHAT_CLICK";
    public static final String MINE_QUIT_CLICK = "MINE_QUIT_CLICK";
    public static final String MINE_ABOUT_US_CLICK = "MINE_ABOUT_US_CLICK";
    public static final String MINE_SWITCH_STU = "MINE_SWITCH_STU";
    public static final String MINE_SWITCH_TEA = "MINE_SWITCH_TEA";
    public static final String LOAD_DATA = "load_data";
    public static final String MINE_RESOURCE_CLICK = "MINE_RESOURCE_CLICK";
    public static final String MINE_GUIDE_CLICK = "MINE_GUIDE_CLICK";
    public static final String MINE_SETTING = "MINE_SETTING";
    public static final String MINE_CONNECT_SERVICE_CLICK = "MINE_CONNECT_SERVICE_CLICK";

    /**
     * Bound to the layout in setupView. Callers reach it through getMineModel and change the
     * header by calling its setters.
     */
    private MineFragmentModel mineModel;

    private ViewMineFragmentBinding binding;

    /**
     * Taken from the session when the view is constructed. setupView and onClick read the user's
     * role from this snapshot.
     */
    private Account mAccount;

    private Context mContext;

    private boolean mHasApply;

    public MineFragmentModel getMineModel() {
        return mineModel;
    }

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public MineFragmentView(Context context) {
        this(context, null);
    }

    public MineFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must be assigned before setupView runs, because setupView calls mAccount.getUser()
        // straight away.
        mAccount = Session.session().getAccount();
        mContext = context;
        mineModel = new MineFragmentModel();
        setupView();
    }

    public void setupView() {
        // Passing true for attachToRoot makes the inflated layout a child of this RelativeLayout.
        // The cast that follows depends on view_mine_fragment generating ViewMineFragmentBinding.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_mine_fragment,this,true);
        binding = (ViewMineFragmentBinding) dataBinding;
        // The model is bound before any of its setters are called, so each notifyPropertyChanged
        // reaches the views.
        binding.setMineModel(mineModel);
        binding.usernameTextview.getPaint().setFakeBoldText(true);
        binding.headerImageview.setOnClickListener(this);
        binding.usernameTextview.setOnClickListener(this);
        binding.mineResource.setOnClickListener(this);
        binding.mineAccountManager.setOnClickListener(this);
        binding.mineSetting.setOnClickListener(this);
        binding.mineMessage.setOnClickListener(this);
        binding.mineServiceLink.setOnClickListener(this);
        binding.quit.setOnClickListener(this);
        binding.btnRoleSwitchStudent.setOnClickListener(this);
        binding.btnRoleSwitchTeacher.setOnClickListener(this);

        // The mode label starts hidden. The only place that shows it is the student branch below,
        // and only when a tea_token is saved.
        binding.tvUserMode.setVisibility(GONE);

        //如果是学生,处理资源列表,设置切换到老师按钮可见性
        if (mAccount.getUser().isStudent()) {
            binding.mineResource.setTitle(getResources().getString(R.string.my_text_book));

            // When a saved tea_token is present, the mode label and the switch-to-teacher button
            // appear, and the account row shows the student_mode_not_modify_info text. onClick
            // also ignores taps on that row while the token is saved.
            if (null != SaveUtils.get(mContext,"tea_token")) {
                binding.tvUserMode.setVisibility(View.VISIBLE);
                binding.btnRoleSwitchTeacher.setVisibility(View.VISIBLE);
                binding.mineAccountManager.setRightText(getResources().getString(R.string.student_mode_not_modify_info));
            } else {
                binding.btnRoleSwitchTeacher.setVisibility(View.GONE);
            }
            // Students never see the switch-to-student button. For other users, neither switch
            // button is changed here, so both keep the visibility set in the layout.
            binding.btnRoleSwitchStudent.setVisibility(View.GONE);
        }

        // This check runs after the role block, so the GONE values set here override it. The
        // switch-to-teacher button is not hidden here.
        if (WebURLConstants.isInternational(getContext())){
            binding.mineResource.setVisibility(GONE);
            binding.mineMessage.setVisibility(GONE);
            binding.mineServiceLink.setVisibility(GONE);
            binding.btnRoleSwitchStudent.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. An id with no case, such as the username text, which
        // also has this listener, falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_roleSwitch_student:
                EventBus.getDefault().post(MINE_SWITCH_STU);
                break;
            case R.id.btn_roleSwitch_teacher:
                EventBus.getDefault().post(MINE_SWITCH_TEA);
                break;
            case R.id.header_imageview:
                EventBus.getDefault().post(HEADER_IMAGE);
                break;
            case R.id.mine_account_manager:
                // Uses the same tea_token check as setupView, so the account row posts nothing
                // while the token is saved.
                if(null != SaveUtils.get(mContext,"tea_token"))
                    break;
                EventBus.getDefault().post(MINE_PERSON_SET_RELA);
                break;
            case R.id.mine_message:
                EventBus.getDefault().post(MINE_MESSAGE_RELA);
                break;
            case R.id.mine_resource:
                // Students open the textbook screen directly through ActivityRouter. Everyone else
                // posts MINE_RESOURCE_CLICK for a subscriber to handle.
                if (mAccount.getUser().isStudent()){
                    ActivityRouter.myTextBook(mContext);
                }else {
                    EventBus.getDefault().post(MINE_RESOURCE_CLICK);
                }
                break;
            case R.id.mine_setting:
                EventBus.getDefault().post(MINE_SETTING);
                break;
            case R.id.quit:
                EventBus.getDefault().post(MINE_QUIT_CLICK);
                break;
            case R.id.mine_serviceLink:
                EventBus.getDefault().post(MINE_CONNECT_SERVICE_CLICK);
                break;
            default: break;
        }
    }

    @Override
    public void onItemClick(AppsVO appsVO) {
        // Posts the AppsVO object itself rather than a String key, so subscribers receive it by
        // its type.
        EventBus.getDefault().post(appsVO);
    }

    /**
     * The apps the user may open, shown in the apps grid; a tap comes back through onItemClick.
     */
    public void setApps(java.util.ArrayList<AppsVO> apps) {
        // The listener is attached again on every call, before the data, so taps on the new
        // entries come back to this view.
        binding.appsView.setOnAppClickListener(this);
        binding.appsView.setData(apps);
    }

    public void setmHasApply(boolean hasApply) {
        mHasApply = hasApply;
    }

    /**
     * Whether join applications wait for the teacher; kept until an entry shows it.
     */
    public void setClassApllyStatus(boolean status) {
        setmHasApply(status);
    }

    /**
     * 上传服务器后更新头像
     * @param serverImageUrl
     */
    public void updateHeadImage(String serverImageUrl) {
        // A null URL is ignored. The cast needs mContext to be an Activity; a view created with
        // any other context would throw ClassCastException here.
        if(serverImageUrl != null){
            new HeadImageUtil().updateHeadImage(serverImageUrl,(Activity)mContext,binding.headerImageview);
        }
    }

    /**
     * 加载头像,教师端学生端区分
     * @param userId
     * @param userRole
     * @param imgUrl
     */
    public void setHeadImage(int userId, int userRole, String imgUrl) {
        // When StringUtil.isEmpty reports the URL as empty, the avatar currently shown stays as it
        // is.
        if (StringUtil.isEmpty(imgUrl))
            return;

        // UserUtils receives the user id and role together with the URL, so it can load the avatar
        // differently for each role.
        UserUtils.setUserAvatar(mContext, userId, userRole, binding.headerImageview, imgUrl);
    }

    /**
     * description: 个人空间顶部 View Model
     */
    public static class MineFragmentModel  extends BaseObservable {

        private boolean isStu;

        private int growth;

        private String userName;

        private int userRole;

        private String growthTitle;

        private String headImageUrl;

        private String schoolName;

        private int unReadMessageNumber;

        private int classSize;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            notifyPropertyChanged(BR.userName);
        }

        @Bindable
        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
            notifyPropertyChanged(BR.userRole);
        }

        @Bindable
        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
            notifyPropertyChanged(BR.headImageUrl);
        }

        @Bindable
        public String getGrowthTitle() {
            return growthTitle;
        }

        public void setGrowthTitle(String growthTitle) {
            this.growthTitle = growthTitle;
            notifyPropertyChanged(BR.growthTitle);
        }


        @Bindable
        public int getUnReadMessageNumber() {
            return unReadMessageNumber;
        }

        public void setUnReadMessageNumber(int unReadMessageNumber) {
            this.unReadMessageNumber = unReadMessageNumber;
            notifyPropertyChanged(BR.unReadMessageNumber);
        }

        @Bindable
        public int getClassSize() {
            return classSize;
        }

        public void setClassSize(int classSize) {
            this.classSize = classSize;
            notifyPropertyChanged(BR.classSize);
        }

        @Bindable
        public boolean isStu() {
            return isStu;
        }

        public void setStu(boolean stu) {
            isStu = stu;
            // Data binding names the property "stu" after the isStu() getter, so the generated id
            // is BR.stu.
            notifyPropertyChanged(BR.stu);
        }

        @Bindable
        public int getGrowth() {
            return growth;
        }

        public void setGrowth(int growth) {
            this.growth = growth;
            notifyPropertyChanged(BR.growth);
        }
    }
}
