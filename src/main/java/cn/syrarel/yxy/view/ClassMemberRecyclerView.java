/*
 * Shows a class's member list in a swipeable recycler with an empty placeholder, and turns user
 * actions into events on the default EventBus. Tapping a row posts the shared
 * ClassMemberRecyclerViewEvent with the member's ids, role, sex and whether it is the current
 * student. Swiping offers non-students a remove item; confirming it posts the same event tagged
 * CLASS_MEMBER_RECYCLER_VIEW_REFRESH and drops the row locally. updateData passes the list, sort
 * type and account to the inner RecyclerAdapter. setClassItemInfoDTO must be called before taps,
 * because they read the class id.
 */
package cn.syrarel.yxy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.RecyclerViewWithEmpty;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.adapter.RecyclerAdapter;
import cn.syrarel.yxy.databinding.ViewClassMemberRecyclerBinding;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;
import cn.syrarel.yxy.dto.ClassMemberDTO;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.model.ClassMemberPO;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.EmptyView;

import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;

public class ClassMemberRecyclerView extends LinearLayout {
    public static final String CLASS_MEMBER_RECYCLER_VIEW_REFRESH = "CLASS_MEMBER_RECYCLER_VIEW_REFRESH";
    private Context mContext;
    private ViewClassMemberRecyclerBinding binding;
    private RecyclerViewWithEmpty recyclerView;
    /**
     * The same list reference is handed to the adapter in updateData. Position-based lookups in
     * the tap and removal handlers index into it.
     */
    private List<ClassMemberDTO> classMemberDTOList = new ArrayList<>();
    private EmptyView emptyView;
    private ClassItemInfoDTO classItemInfoDTO;
    /**
     * Set only by updateData. The swipe menu creator and the tap handler both read it, so
     * updateData must run before rows are shown or tapped.
     */
    private Account mAccount;
    /**
     * One event instance is shared by taps and removals. A removal sets only userId and tag, so
     * classId, role, sex and self stay as the last tap left them.
     */
    private ClassMemberRecyclerViewEvent event = new ClassMemberRecyclerViewEvent();


    public ClassMemberRecyclerView(Context context) {
        this(context, null);
    }

    public ClassMemberRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    /**
     * Closes the swiped menu, then asks for confirmation for the row at the adapter position the
     * menu belongs to.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition();
            showPop(adapterPosition);
        }
    };


    /**
     * Builds the right-side menu for each row. Non-students get one full-height remove item, 90dp
     * wide and converted to pixels for the device density; students get no item.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (!mAccount.isStu()) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);

                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                int width = DipPxUtils.dip2px(mContext, 90.0F);
                deleteItem.setWidth(width);

                deleteItem.setBackground(R.color.main_color);

                deleteItem.setText(R.string.text_class_member_remove);

                final Resources res = getResources();
                deleteItem.setTextColor(res.getColor(R.color.white));

                deleteItem.setTextSize(16);

                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {


            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };


    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_member_recycler, this, true);
        recyclerView = binding.recyclerView;
        // Fixed size tells the recycler that item changes do not alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyView = new EmptyView(mContext);
        emptyView.setImage(R.drawable.es_04);
        emptyView.setText(R.string.hint_class_member_empty);
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        // The placeholder is added to the recycler's own parent just before this line, so both sit
        // in the same container.
        recyclerView.setEmptyView(emptyView);

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Casts to ClassMemberPO, so entries supplied through updateData must be that
                // subtype. The position indexes the same list the adapter shows.
                ClassMemberPO classMemberPO = (ClassMemberPO) classMemberDTOList.get(position);

                // Only a student can be "self". For a non-student isSelf stays false and self is
                // posted as 0.
                boolean isSelf = false;

                if (mAccount.isStu()) {
                    if (classMemberPO.getUserID() == mAccount.getUserID()) {
                        isSelf = true;
                    }
                }
                // The tag is cleared here, so a tap event never carries the tag of the last
                // removal.
                event.setTag(null);
                event.setUserId(classMemberPO.getUserID());
                event.setClassId(classItemInfoDTO.getClassId());
                event.setRole(classMemberPO.getRole());
                event.setSex(classMemberPO.getSex());
                event.setSelf(isSelf?1:0);

                EventBus.getDefault().post(event);
            }
        });

        recyclerView.setOnItemMoveListener(mItemMoveListener);// 监听拖拽。

        // The recycler wraps this adapter, and updateData reaches it again through
        // getOriginAdapter.
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        emptyView.setVisibility(GONE);
    }

    /**
     * Sets the dialog's message and confirm text; only the confirm button gets a click handler
     * here.
     */
    private void showPop(final int position) {
        final Dialog diyDialog = CommonUtils.getDialog(getContext());
        TextView forward_name = diyDialog.findViewById(R.id.forward_name);
        forward_name.setText(R.string.text_class_member_remove_remind);
        TextView forward_friend = diyDialog.findViewById(R.id.forward_confirm);
        forward_friend.setText(R.string.dialog_confirm);
        forward_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                diyDialog.dismiss();
                // The user id is read before the entry is removed; after remove(position) that
                // index would point at the next member. notifyItemRemoved then updates only that
                // row.
                event.setUserId(((ClassMemberPO) classMemberDTOList.get(position)).getUserID());
                event.setTag(CLASS_MEMBER_RECYCLER_VIEW_REFRESH);
                EventBus.getDefault().post(event);
                classMemberDTOList.remove(position);
                recyclerView.getAdapter().notifyItemRemoved(position);
            }
        });
    }


    public void setClassItemInfoDTO(ClassItemInfoDTO classItemInfoDTO) {
        this.classItemInfoDTO = classItemInfoDTO;
    }

    /**
     * Replaces the placeholder text set in setupView with the given string resource.
     */
    public void setEmptyText(int string) {
        emptyView.setText(string);
    }

    /**
     * An inner class. self is 1 when the tapped member is the logged-in student and 0 otherwise.
     */
    public class ClassMemberRecyclerViewEvent {
        private String tag;
        private int classId;
        private int role;
        private int userId;
        private String sex;
        private int self;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getSelf() {
            return self;
        }

        public void setSelf(int self) {
            this.self = self;
        }
    }

    /**
     * Unwraps the swipe adapter wrapper to reach the RecyclerAdapter created in setupView, and
     * forwards the list, sort type and account to it. The list and account are also kept here for
     * tap, swipe and removal handling.
     */
    public void updateData(List<ClassMemberDTO> classMemberDTOList, int sortType, Account account) {
        this.classMemberDTOList = classMemberDTOList;
        mAccount = account;
        ((RecyclerAdapter) ((SwipeAdapterWrapper) recyclerView.getAdapter()).getOriginAdapter()).updateData(classMemberDTOList, sortType, account);
    }
}
