/*
 * Hosts the class list in a pull-to-refresh list and turns a pull gesture into an EventBus post
 * rather than reloading itself. Construction reads the session account, inflates the layout into
 * this view, and attaches an empty-state view whose text depends on whether the account is a
 * student. A refresh posts the shared ClassesViewEvent tagged CLASSES_VIEW_ON_REFRESH, and
 * loadData asks the list to show all entries.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassesBinding;
import cn.syrarel.yxy.pulllistview.RTPullListView;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.EmptyView;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

public class ClassesView extends RelativeLayout implements RTPullListView.OnRefreshListener {

    private Context mContext;
    private Account mAccount;
    public static final String CLASSES_VIEW_ON_REFRESH ="CLASSES_VIEW_ON_REFRESH";
    private ViewClassesBinding mBinding;
    private ClassesListView mClassesListView;
    /**
     * One event instance is reused for every refresh post, so subscribers receive the same object
     * each time.
     */
    private ClassesViewEvent event = new ClassesViewEvent();

    public class ClassesViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ClassesView(Context context) {
        this(context, null);
    }

    public ClassesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Read once here because initView needs it to pick the empty-state text.
        mAccount = Session.session().getAccount();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext),R.layout.view_classes,this,true);
        mClassesListView = mBinding.classesListview;
        mClassesListView.setOnRefreshListener(this);
        EmptyView view = new EmptyView(mContext);
        if(mAccount.isStu()){
            view.setText(R.string.remind_no_joinclass);
        } else {
            view.setText(R.string.remind_no_create_class);
        }
        view.setImage(R.drawable.es_04);
        // The empty view goes into the list's parent container, beside the list, and is then
        // registered as the list's empty view.
        ViewGroup viewGroup = (ViewGroup) mClassesListView.getParent();
        viewGroup.addView(view);
        mClassesListView.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        event.setTag(CLASSES_VIEW_ON_REFRESH);
        EventBus.getDefault().post(event);
    }

    public void loadData() {
        mClassesListView.showAll();
    }
}
