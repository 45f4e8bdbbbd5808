/*
 * Pull-to-refresh list of the user's classes that reloads its data through ClassLoaderCom and
 * picks what a tap does from the session role. notifyChanged stores the loaded list in mClassess,
 * refreshes the adapter, and ends the refresh two seconds later through the handler, on success or
 * failure. A tap opens ClassMemberActivity, except that a student tapping a class in status 0 gets
 * a dialog offering to withdraw the join application. Confirming calls
 * ClassManager.cancelJoinClass and, on success, broadcasts ACTION_CLASS. The host must be a
 * BaseActivity, since initView casts the context.
 */
package cn.syrarel.yxy.classes.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.ClassMemberActivity;
import cn.syrarel.yxy.classes.adapter.ClassesListViewAdapter;
import cn.syrarel.yxy.classes.manager.ClassManager;
import cn.syrarel.yxy.loader.ClassLoaderCom;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.pulllistview.RTPullListView;
import cn.syrarel.yxy.util.ToastUtil;

import java.util.ArrayList;

import services.core.Session;

public class ClassesListView extends RTPullListView implements AdapterView.OnItemClickListener {

    /**
     * Values for setType, which passes them straight to the adapter.
     */
    public static final int CLASS_TYPE = 0;
    public static final int ACTIVITY_TYPE = 1;
    public static final int REQUEST_CODE_GROUP_DETAIL = 21;
    private ClassesListViewAdapter mAdapter;

    /**
     * Public and replaced as a whole by each successful load; null until the first load answers.
     */
    public ArrayList<Classes> mClassess;

    public Context mContext;
    /**
     * Holds whichever dialog is showing; the first dialog's revoke button dismisses it before
     * showDialog puts the confirmation dialog here.
     */
    private Dialog dialog;
    protected int mCurrentTab = 0;
    protected boolean isStu;
    private BaseActivity activity;
    private ClassManager mClassManager;

    public ClassesListView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    public ClassesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    // exceptions thrown while drawing are ignored
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {

        }
    }

    /**
     * The cast expects every clicked row to be a ClassListItemView supplied by the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ClassListItemView itemView = (ClassListItemView) view;
        // Non-students open the member screen only when the row has a class bound; students open
        // it for any status other than 0.
        if (isStu) {
            if (itemView.mClasses != null && itemView.mClasses.getStatus() == 0) {
                dialog = CommonUtils.getDialog(activity);

                TextView title = (TextView) dialog.findViewById(R.id.forward_name);
                title.setText(R.string.hint_apply_join_class_wait_teacher_approval);

                TextView cancelTextView = (TextView) dialog
                        .findViewById(R.id.forward_confirm);

                // forward_cancel carries the revoke action and forward_confirm the close action,
                // and their labels are set to match.
                TextView okTextView = (TextView) dialog.findViewById(R.id.forward_cancel);

                okTextView.setText(R.string.operation_revocation_apply);
                cancelTextView.setText(R.string.close);
                okTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showDialog(itemView);
                    }
                });

                cancelTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            } else {
                activity.startActivity(ClassMemberActivity.intent(activity, itemView.mClasses));
            }
        } else {
            if (itemView.mClasses != null) {
                activity.startActivity(ClassMemberActivity.intent(activity, itemView.mClasses));
            }
        }
    }

    public void showDialog(final ClassListItemView itemView) {
        // Built on the application's last activity rather than on this view's activity.
        dialog = CommonUtils.getDialog(LEIApplication.getInstance().getLastActivity());

        TextView title = (TextView) dialog.findViewById(R.id.forward_name);
        title.setText(R.string.hint_confirm_revocation_join_class_apply);

        TextView okTextView = (TextView) dialog.findViewById(R.id.forward_confirm);
        okTextView.setText(R.string.operation_revocation);

        okTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The manager is created on the first confirmation and reused for later ones.
                if (mClassManager == null) {
                    mClassManager = new ClassManager(mContext);
                }
                mClassManager.cancelJoinClass(itemView.mClasses.getClassID(),
                        activity.mAccount.getUserID(), new ClassManager.ManagerCallback() {

                            @Override
                            public void onSuccess(int... classIDs) {
                                ToastUtil.showToast(activity, R.string.hint_revocation_success);
                                // Components registered for ACTION_CLASS receive this broadcast;
                                // this view does not reload itself here.
                                Intent intent = new Intent("ACTION_CLASS");
                                activity.sendBroadcast(intent);
                            }

                            @Override
                            public void onGetClassList(ArrayList<Classes> data) {


                            }

                            @Override
                            public void onFail() {
                                ToastUtil.showToast(activity, R.string.hint_revocation_fail);

                            }
                        });
                // Dismissed once the request has been started; the outcome is shown only by toast.
                dialog.dismiss();
            }
        });

    }

    private void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Throws ClassCastException unless the context is a BaseActivity.
        activity = (BaseActivity) getContext();
        isStu = Session.session().getAccount().isStu();
        mAdapter = new ClassesListViewAdapter(this);
        setOnItemClickListener(this);
        setAdapter(mAdapter);
    }

    public void setType(int type) {
        mAdapter.setType(type);
    }

    public void setCurrentClass(int classId) {
        mAdapter.setCurrentClass(classId);
    }

    /**
     * Tabs 0 to 2 map to the three show methods; any other value does nothing.
     */
    public void show(int tab) {
        switch (tab) {
            case 0:
                showAll();
                break;
            case 1:
                showLearning();
                break;
            case 2:
                showLimit();
                break;
            default:
                break;
        }
    }

    public void showAll() {
        mCurrentTab = 0;
        notifyChanged();
    }

    public void showLearning() {
        mCurrentTab = 1;
        notifyChanged();
    }

    public void showLimit() {
        mCurrentTab = 2;
        notifyChanged();
    }

    public void refreshMessage() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRefreshComplete();
        }
    };

    /**
     * Each call starts a new load, and each load schedules its own end of refresh when it answers.
     */
    public void notifyChanged() {
        // The context must be an Activity, or this cast fails.
        new ClassLoaderCom((Activity) mContext, new ClassLoaderCom.ClassListCallBack() {
            @Override
            public void onGetClassListSuccess(ArrayList<Classes> data) {
                mClassess = data;
                mAdapter.notifyDataSetChanged();
                // onRefreshComplete runs 2000 ms after the answer, and the failure path uses the
                // same delay, so the refresh ends either way.
                handler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onGetClassListFail() {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        });

    }
}
