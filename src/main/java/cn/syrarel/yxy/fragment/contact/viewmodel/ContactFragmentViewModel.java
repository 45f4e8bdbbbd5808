/*
 * Feeds the contact screen's view with the loaded contact model and an optional message ID read
 * from the host Activity's intent under "msgId". getContact loads and pushes the contact; onResume
 * re-reads the ID and pushes again, so mContact is still null there until getContact has run.
 */
package cn.syrarel.yxy.fragment.contact.viewmodel;

import android.app.Activity;
import android.content.Context;

import cn.syrarel.yxy.contact.ContactLoader;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.databinding.FragmentContactBinding;

public class ContactFragmentViewModel {
    private Context mContext;
    private FragmentContactBinding mBinding;
    private String forwardMsgId;
    private ContactModel mContact;

    public ContactFragmentViewModel(Context context, FragmentContactBinding binding) {
        this.mContext = context;
        this.mBinding = binding;
    }


    public void getContact() {
        mContact = ContactLoader.getLoader(mContext).getContact();
        mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);

    }

    public void onResume() {
        forwardMsgId = null;
        // The cast requires the Context to be an Activity; a missing extra yields null.
        forwardMsgId = ((Activity) mContext).getIntent().getStringExtra("msgId");
        mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
    }
}
