package cn.syrarel.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassApplylistItemBinding;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import services.core.UserInfo;
import services.course.dto.ApplyUserDto;

public class ClassApplyListItemView extends BaseView<ApplyUserDto>{
    public static final String CLASS_APPLY_LIST_ITEM_VIEW_AGREE = "CLASS_APPLY_LIST_ITEM_VIEW_AGREE";
    public static final String CLASS_APPLY_LIST_ITEM_VIEW_REFUSE = "CLASS_APPLY_LIST_ITEM_VIEW_REFUSE";
    private static String opt;
    private ClassApplylistItemBinding mBinding;
    private ImageView personIcon;
    private TextView applyPname;
    private TextView applyPcon;
    private Button itemOkBt;
    private Button itemNoBt;
    private TextView applyEnd;

    public ClassApplyListItemView(Context context) {
        super(context);
    }

    public ClassApplyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(
                ViewUtil.getInflater(getContext()), R
                        .layout.class_applylist_item, this, true);
        personIcon = mBinding.personIcon;
        applyPname = mBinding.applyPname;
        applyPcon = mBinding.applyPcon;
        itemOkBt = mBinding.itemOkBt;
        itemNoBt = mBinding.itemNoBt;
        applyEnd = mBinding.applyEnd;
    }

    @Override
    public void notifyData(final ApplyUserDto applyUserDto) {
        super.notifyData(applyUserDto);
        String sex = "1";
        if (StringUtil.valid(applyUserDto.getSex())) {
            sex = applyUserDto.getSex();
        }
        UserUtils.setUserAvatar(getContext(),UserInfo.ROLE_STU, Integer.parseInt(sex), personIcon, applyUserDto.getHeadimage());
        applyPname.setText(applyUserDto.getName());
        itemNoBt.setVisibility(VISIBLE);
        itemOkBt.setVisibility(VISIBLE);
        applyEnd.setVisibility(GONE);
        if (applyUserDto.getStatus() == 1 || applyUserDto.getStatus() == 0) {
            applyPcon.
                    setText(String.format(ResourceUtils.getString(R.string.text_apply_join_class_format), applyUserDto.getClassName()));
            if (applyUserDto.getStatus() == 1) {
                itemNoBt.setVisibility(GONE);
                itemOkBt.setVisibility(GONE);
                applyEnd.setVisibility(VISIBLE);
                applyEnd.setText(R.string.class_status_agreed);
            }
        }
        else {
            applyPcon.
                    setText(String.format(ResourceUtils.getString(R.string
                            .text_apply_quit_class_format), applyUserDto.getClassName()));
            if (applyUserDto.getStatus() == -1) {
                itemNoBt.setVisibility(GONE);
                itemOkBt.setVisibility(GONE);
                applyEnd.setVisibility(VISIBLE);
                applyEnd.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_secon));
                applyEnd.setText(R.string.class_status_rejected);
            }
        }
        personIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        itemOkBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(applyUserDto, CLASS_APPLY_LIST_ITEM_VIEW_AGREE);
            }
        });
        itemNoBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(applyUserDto, CLASS_APPLY_LIST_ITEM_VIEW_REFUSE);
            }
        });
    }

    private void sendEvent(ApplyUserDto applyUserDto, String tag){
        ClassApplyListItemViewEvent event = new ClassApplyListItemViewEvent();
        event.setApplyUserDto(applyUserDto);
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    public class ClassApplyListItemViewEvent extends BaseEvent {
        private ApplyUserDto applyUserDto;

        public ApplyUserDto getApplyUserDto() {
            return applyUserDto;
        }

        public void setApplyUserDto(ApplyUserDto applyUserDto) {
            this.applyUserDto = applyUserDto;
        }
    }
}
