/*
 * Hosts the contact view and feeds it the contact model held by ContactLoader. onCreateView loads
 * contacts, then registers on EventBus and as a ContactEvent observer; onDestroyView undoes both
 * and clears the loader callback. Each contact change and each resume pushes the model to the view
 * again, and a forward confirmation from the view ends the activity with the chosen contact as its
 * result.
 */
package cn.syrarel.yxy.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.contact.ContactLoader;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.databinding.FragmentContactBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.contact.view.ContactFragmentView;

import com.tencent.im.event.ContactEvent;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactFragment extends BaseFragment implements Observer {

    private Activity activity;
    private ContactModel mContact;
    private String forwardMsgId;
    private FragmentContactBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
        initViews(savedInstanceState);
        initVariables();
        loadData();
        EventBus.getDefault().register(this);
        ContactEvent.contactEvent().addObserver(this);
        return mBinding.getRoot();
    }

    /**
     * Runs on the main thread because it finishes the activity; tags other than the forward tag
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ContactFragmentView.ContactFragmentViewEvent event){
        String tag = event.getTag();
        switch (tag) {
            case ContactFragmentView.CONTACT_FRAGMENT_TRANSMIT:
                Intent intent = new Intent();
                HashMap<String, String> info = event.getMap();
                // Each map entry becomes a string extra, so the caller receives the identify, name
                // and type keys.
                for (String key : info.keySet()) {
                    intent.putExtra(key, info.get(key));
                }
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Cached before the handlers are registered, since they and onDestroyView use it.
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the refresh callback that the view set on the loader, so the loader stops calling
        // back into a destroyed view.
        ContactLoader.getLoader(activity).setContactLoaderCallback(null);
        ContactEvent.contactEvent().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        getContact();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ContactEvent) {
            /**
             * 联系人数据变动，刷新界面
             */
            getContact();
        }

    }

    /**
     * 获取联系人
     */
    public void getContact() {
        // Hands the loader's current model to the view along with forwardMsgId.
        mContact = ContactLoader.getLoader(getActivity()).getContact();
        mBinding.contactFragmentView.myNotify(mContact, forwardMsgId);
    }
}
