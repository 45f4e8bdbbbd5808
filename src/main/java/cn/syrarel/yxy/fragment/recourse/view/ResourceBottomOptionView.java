/*
 * Bottom bar for batch actions on resources. Each of the four tabs posts a
 * ResourceBottomOptionViewEvent to the default EventBus, tagged with one click constant and
 * carrying the current parentId, and subscribers tell the tabs apart by that tag. haveFolder,
 * isAllCheck and canDelete restyle tabs, so they need initView to have run first.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceBottomOptionBinding;
import cn.syrarel.yxy.view.BaseView;

import org.greenrobot.eventbus.EventBus;

public class ResourceBottomOptionView extends BaseView {

	private ViewResourceBottomOptionBinding mBinding;
	private int parentId;
	public final static String ALL_CLICK = "all_click";
	public final static String PERMIT_CLICK = "permit_click";
	public final static String MOVE_CLICK = "move_click";
	public final static String DELETE_CLICK = "delete_click";


	public ResourceBottomOptionView(Context context) {
		super(context);
	}

	public ResourceBottomOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Uses the process-wide default bus, so any subscriber registered with EventBus.getDefault
	 * receives these events.
	 */
	private EventBus eventBus = EventBus.getDefault();

	/**
	 * Read when an event is posted, so each event carries the id most recently set, or 0 if none
	 * was ever set.
	 */
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	@Override
	public void initView() {
		super.initView();
		mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_bottom_option, this, true);

		mBinding.tabFirst.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				postEvent(ALL_CLICK);
			}
		});

		mBinding.tabSecond.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				postEvent(PERMIT_CLICK);
			}
		});

		mBinding.tabThird.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				postEvent(MOVE_CLICK);
			}
		});
		mBinding.tabFourth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				postEvent(DELETE_CLICK);
			}
		});
	}

	public void haveFolder(boolean has) {
		// When has is true, the second tab is made unclickable and shown with the disabled icon
		// and the text2 colour; when false it is clickable, shown with the normal icon and white
		// text.
		mBinding.tabSecond.setClickable(!has);
		mBinding.image2.setImageResource(has ? R.drawable.edit_visit_disable : R.drawable.edit_visit);
		mBinding.text2.setTextColor(has ? getResources().getColor(R.color.text2) : getResources().getColor(R.color.white));
	}

	public void isAllCheck(boolean hasAll) {
		// hasAll true shows the cancel-select-all label and false shows the select-all label.
		mBinding.text1.setText(hasAll ? R.string.cancel_chose_all : R.string.chose_all);
	}

	public void canDelete(boolean can) {
		// The reverse of haveFolder: can true enables the delete tab with its normal icon and
		// white text, and false disables it and greys it out.
		mBinding.tabFourth.setClickable(can);
		mBinding.image4.setImageResource(can ? R.drawable.edit_delete : R.drawable.edit_delete_disable);
		mBinding.text4.setTextColor(can ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text2));
	}


	public void postEvent(String string) {
		// Builds a new event for every click, with the tag and parentId copied at that moment.
		ResourceBottomOptionViewEvent mEvent = new ResourceBottomOptionViewEvent();
		mEvent.setTag(string);
		mEvent.setParentId(parentId);
		eventBus.post(mEvent);
	}

	/**
	 * As an inner, non-static class, each event holds a reference to its enclosing view and can
	 * only be created through an instance of it.
	 */
	public class ResourceBottomOptionViewEvent {
		private int parentId;
		private String tag;

		public int getParentId() {
			return parentId;
		}

		public void setParentId(int parentId) {
			this.parentId = parentId;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}


}
