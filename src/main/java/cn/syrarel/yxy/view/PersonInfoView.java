/*
 * Custom RelativeLayout that inflates a data-bound personal-info screen, binds it to a PersonModel
 * and turns taps on its title bar and rows into EventBus string posts for another subscriber to
 * act on. The owner fills the model through getPersonModel(). Each setter there calls
 * notifyPropertyChanged, so the bound layout refreshes as values arrive. setUserInfo reads role,
 * sex and avatar from that same model to load the avatar image, so it belongs after those fields
 * are set. Row taps are ignored unless the model's me flag is true.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.BR;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewPersonInfoBinding;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.HeadImageUtil;
import cn.syrarel.yxy.util.ImageUtil;
import cn.syrarel.yxy.util.MetrisUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoView extends RelativeLayout implements TitleView.OnTitleClickListener, View.OnClickListener {
    /**
     * These constants are posted as EventBus events, and subscribers match on these exact string
     * values.
     */
    public final static String PERSON_INFO_HEAD = "PERSON_INFO_HEAD";
    public final static String PERSON_INFO_NAME = "PERSON_INFO_NAME";
    public final static String PERSON_INFO_EMAIL = "PERSON_INFO_EMAIL";
    public final static String PERSON_INFO_TELL = "PERSON_INFO_TELL";
    public final static String PERSON_INFO_STUDENTNO = "PERSON_INFO_STUDENTNO";
    public final static String PERSON_INFO_GENDER = "PERSON_INFO_GENDER";
    public final static String PERSON_INFO_TELL_CHANGE = "PERSON_INFO_TELL_CHANGE";
    /**
     * The posted value is lowercase and differs from the constant's name, so subscribers should
     * compare against the constant rather than a typed literal.
     */
    public final static String PERSON_INFO_ACTIVITY_FINISH = "person_info_activty_finish";
    /**
     * updateHeadImage casts this to Activity, so the view must be built with an Activity context
     * if that method is used; any other context throws ClassCastException there.
     */
    private Context mContext;
    private PersonModel personModel;
    public PersonModel getPersonModel() {
        return personModel;
    }
    private ViewPersonInfoBinding binding;
    private ImageView icon;
    public PersonInfoView(Context context) {
        // Passes null attrs so both constructors share one setup path.
        this(context, null);
    }


    public PersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The model must exist before setupView, because setupView hands it to the binding.
        personModel = new PersonModel();
        setupView();

    }

    private void setupView() {
        // attachToRoot is true, so the inflated layout is added as a child of this view and needs
        // no addView.
        binding = DataBindingUtil.inflate( ViewUtil.getInflater(getContext()), R.layout.view_person_info, this, true);
        binding.setPersonModel(personModel);
        icon = binding.ivInimage;
        TitleView titleView = binding.titleView;
        titleView.setTitle(R.string.personal_info);
        titleView.setBackgroundResource(R.color.white_bg);
        titleView.setLeftButtonImage(R.drawable.title_back_selector);
        // Title callbacks come back to this view, but only the left button does anything.
        titleView.setOnTitleClickListener(this);
        // All six rows share onClick, which tells them apart by view id.
        binding.linearEmail.setOnClickListener(this);
        binding.linearName.setOnClickListener(this);
        binding.linearNum.setOnClickListener(this);
        binding.linearPhone.setOnClickListener(this);
        binding.linearSex.setOnClickListener(this);
        binding.headLinear.setOnClickListener(this);

    }

    @Override
    public void onLeftButtonClick(View view) {
        // Only posts the finish event; the view closes nothing itself.
        EventBus.getDefault().post(PERSON_INFO_ACTIVITY_FINISH);
    }

    @Override
    public void onMiddleButtonClick(View view) {

    }

    @Override
    public void onRightButtonClick(View view) {


    }

    public void setUserInfo()
    {
        // The avatar is requested at 64dp converted to pixels, and the same size is used for both
        // width and height of the thumbnail suffix.
        int real = MetrisUtil.dip2Pixel(mContext, 64.0F);
        String thumb = ImageUtil.getThumb(real, real);
        // The thumbnail suffix is appended straight onto the model's avatar string, so setAvatar,
        // setRole and setSex must run before this.
        UserUtils.setUserAvatar(mContext, personModel.getRole(), personModel.getSex(), icon, personModel.getAvatar() + thumb);

    }

    public void updateHeadImage(String finalHeadImageFile) {
        // A null path does nothing; otherwise HeadImageUtil gets the Activity and the avatar
        // ImageView to update.
        if (finalHeadImageFile != null) {
            HeadImageUtil headImageUtil = new HeadImageUtil();
            headImageUtil.updateHeadImage(finalHeadImageFile, (Activity) mContext, icon);
        }
    }

    /**
     * Observable bean behind the layout; each setter notifies only its own BR id, so only the
     * views bound to that property refresh.
     */
    public static class PersonModel extends BaseObservable {

        private String avatar;
        private String name;
        private String userName;
        private String email;
        private String studentID;
        private String telphone;
        /**
         * Defaults: treated as a student, and not the current user, so rows stay inert until
         * setMe(true).
         */
        private boolean isStudent = true;
        private boolean isMe = false;
        private int role;
        private int sex;

        public PersonModel() {

        }

        @Bindable
        public String getStudentID() {
            return studentID;
        }

        public void setStudentID(String studentID) {
            this.studentID = studentID;
            notifyPropertyChanged(BR.studentID);
        }

        @Bindable
        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
            notifyPropertyChanged(BR.telphone);
        }

        @Bindable
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
            notifyPropertyChanged(BR.email);
        }

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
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
        public boolean isStudent() {
            return isStudent;
        }

        public void setStudent(boolean student) {
            isStudent = student;
            // The BR id is student, not isStudent, because data binding derives the property name
            // from the isStudent getter.
            notifyPropertyChanged(BR.student);
        }

        @Bindable
        public boolean isMe() {
            return isMe;
        }

        public void setMe(boolean me) {
            isMe = me;
            notifyPropertyChanged(BR.me);
        }

        @Bindable
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
            notifyPropertyChanged(BR.role);
        }

        @Bindable
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
            notifyPropertyChanged(BR.sex);
        }

        @Bindable
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
            notifyPropertyChanged(BR.avatar);
        }

    }

    @Override
    public void onClick(View view) {
        // Reads the field directly, same value as isMe(); other users' profiles ignore every row
        // tap.
        if (!personModel.isMe) return;
        switch (view.getId()) {
            case R.id.head_linear:
                EventBus.getDefault().post(PERSON_INFO_HEAD);
                break;
            case R.id.linear_name:
                EventBus.getDefault().post(PERSON_INFO_NAME);
                break;
            case R.id.linear_email:
                EventBus.getDefault().post(PERSON_INFO_EMAIL);
                break;
            case R.id.linear_phone:
                // If StringUtil.isEmpty reports no stored number, the change event is posted;
                // otherwise the plain phone event is posted.
                if (StringUtil.isEmpty(personModel.getTelphone())) {
                    EventBus.getDefault().post(PERSON_INFO_TELL_CHANGE);
                } else {
                    EventBus.getDefault().post(PERSON_INFO_TELL);
                }
                break;
            case R.id.linear_num:
                EventBus.getDefault().post(PERSON_INFO_STUDENTNO);
                break;
            case R.id.linear_sex:
                EventBus.getDefault().post(PERSON_INFO_GENDER);
                break;
            default:
                break;
        }

    }
}
