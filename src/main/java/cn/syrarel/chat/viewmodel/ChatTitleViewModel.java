/*
 * Configures the chat screen's title bar once, during construction: it enables the back action and
 * shows the conversation name, or the peer id when the name is null or empty.
 */
package cn.syrarel.chat.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import cn.syrarel.chat.widget.TemplateTitle;
import cn.syrarel.yxy.databinding.ActivityChatBinding;

import com.tencent.imsdk.TIMConversationType;

public class ChatTitleViewModel {

    private Context mContext;
    private ActivityChatBinding mBinding;
    private TIMConversationType type;
    private String name;
    private String identify;

    /**
     * The binding must already be inflated, because initView reads its chatTitle right away.
     */
    public ChatTitleViewModel(Context context, ActivityChatBinding binding,TIMConversationType timConversationType, String name, String identify){
        this.mContext = context;
        this.mBinding = binding;
        this.type = timConversationType;
        this.name = name;
        this.identify = identify;
        this.initView();
    }

    private void initView(){
        TemplateTitle mChatTitle = mBinding.chatTitle;
        mChatTitle.canBack();
        // Both cases behave the same; for any type other than C2C or Group, the title text is left
        // as the layout set it.
        switch (type){
            case C2C:
                if (!TextUtils.isEmpty(name)){
                    mChatTitle.setTitleText(name);
                    break;
                }else {
                    mChatTitle.setTitleText(identify);
                    break;
                }
            case Group:
                if (!TextUtils.isEmpty(name)){
                    mChatTitle.setTitleText(name);
                    break;
                }else{
                    mChatTitle.setTitleText(identify);
                    break;
                }
        }
    }
}
