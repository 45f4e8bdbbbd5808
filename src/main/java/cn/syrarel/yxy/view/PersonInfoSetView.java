/*
 * Builds the personal-info edit screen from a data-bound layout whose state lives in the inner
 * PersonSetModel, an observable bean read by the binding. The title bar's back and save buttons
 * post plain String constants on the default EventBus for the hosting screen to act on. Tapping
 * the male or female row writes the sex code and the male flag into the model. The edit field gets
 * an input filter that drops input containing surrogate characters.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.BR;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewPersonInfoSetBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息修改页面
 */

public class PersonInfoSetView extends LinearLayout implements TitleView.OnTitleClickListener, View.OnClickListener {

    private ViewPersonInfoSetBinding binding;

    private TitleView titleView;
    private PersonSetModel personSetModel;

    /**
     * Posted as a bare String, so subscribers must take a String and compare it with these
     * constants.
     */
    public static final String PERSON_INFO_SET_ACTIVITY_FINISH = "person_info_set_activty_finish";
    public static final String PERSON_INFO_SET_ACTIVITY_UPDATE_PERSON_INFO = "PERSON_INFO_SET_ACTIVITY_UPDATE_PERSON_INFO";

    public PersonSetModel getPersonSetModel() {
        return personSetModel;
    }

    public PersonInfoSetView(Context context) {
        this(context, null);
    }

    public PersonInfoSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The model is created before setupView because the binding is given it there. Its
        // setTitle also uses titleView, which setupView assigns.
        personSetModel = new PersonSetModel();
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_person_info_set, this, true);
        binding.setPersonSetModel(personSetModel);
        titleView = binding.titleView;
        titleView.setBackgroundResource(R.color.white_bg);
        titleView.setLeftButtonImage(R.drawable.title_back_selector);
        titleView.setRightButtonText(R.string.operation_save, -1, -1, -1);
        titleView.setOnTitleClickListener(this);

        binding.choMaleRela.setOnClickListener(this);
        binding.choFemaleRela.setOnClickListener(this);

        disableEmojiInTitle();
    }

    private void disableEmojiInTitle() {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Checks positions start to end - 2. For an emoji typed on its own, a surrogate
                // pair at 0 and 1, i = 0 catches the high surrogate. Input of a single character
                // is not examined.
                for (int i = start; i < end - 1; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE) {
                        // Returning "" drops the whole inserted text; returning null keeps it
                        // unchanged.
                        return "";
                    }
                }
                return null;
            }
        };
        binding.editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Observable state for the layout. Each setter stores its value and calls
     * notifyPropertyChanged with the generated BR id, so bound views refresh.
     */
    public class PersonSetModel extends BaseObservable {

        private String editText;
        private boolean isGender;
        private int title;
        private boolean isMale;
        private int sex;

        @Bindable
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
            notifyPropertyChanged(BR.sex);
        }

        @Bindable
        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            // Also pushes the title into the title bar, so it works only after setupView has
            // assigned titleView.
            titleView.setTitle(title);
            this.title = title;
            notifyPropertyChanged(BR.title);
        }

        @Bindable
        public String getEditText() {
            return editText;
        }

        public void setEditText(String editText) {
            this.editText = editText;
            notifyPropertyChanged(BR.editText);
        }

        @Bindable
        public boolean isGender() {
            return isGender;
        }

        public void setGender(boolean gender) {
            isGender = gender;
            notifyPropertyChanged(BR.gender);
        }

        @Bindable
        public boolean isMale() {
            return isMale;
        }

        public void setMale(boolean male) {
            isMale = male;
            notifyPropertyChanged(BR.male);
        }
    }

    /**
     * Makes both hint texts visible; nothing in this class hides them again.
     */
    public void showStuNumHint() {
        binding.remindText.setVisibility(VISIBLE);
        binding.warningText.setVisibility(VISIBLE);
    }

    @Override
    public void onLeftButtonClick(View view) {
        // Back closes nothing itself; it only posts the finish constant for a subscriber.
        EventBus.getDefault().post(PERSON_INFO_SET_ACTIVITY_FINISH);
    }

    @Override
    public void onMiddleButtonClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
        // Save only signals; the subscriber is expected to read the values through
        // getPersonSetModel.
        EventBus.getDefault().post(PERSON_INFO_SET_ACTIVITY_UPDATE_PERSON_INFO);
    }

    @Override
    public void onClick(View view) {
        // Starts with the female values (sex 0, male false); only the male row changes them to sex
        // 1 and male true, and any other id keeps the female values.
        boolean ismale = false;
        int sex = 0;
        switch (view.getId()) {
            case R.id.cho_female_rela:
                break;
            case R.id.cho_male_rela:
                ismale = true;
                sex = 1;
                break;
        }
        personSetModel.setMale(ismale);
        personSetModel.setSex(sex);
    }

}
