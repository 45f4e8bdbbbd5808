/*
 * Option panel for a single resource entry. initView inflates the layout into this view and binds
 * seven buttons, each of which forwards its click to the matching method of the registered
 * callback. Clicks that arrive before setCallBack are ignored. isFolder and isWeike choose which
 * buttons are visible, so both need initView to have run. Calling isFolder after isWeike hides the
 * edit button again.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceItemOptionBinding;
import cn.syrarel.yxy.view.BaseView;

public class ResouceItemOptionView extends BaseView {
	private ViewResourceItemOptionBinding mBinding;

	private ResouceItemOptionViewCallBack callBack;

	public void setCallBack(ResouceItemOptionViewCallBack callBack) {
		this.callBack = callBack;
	}


	public ResouceItemOptionView(Context context) {
		super(context);
	}

	public ResouceItemOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		// attachToRoot is true, so the inflated layout becomes a child of this view without a
		// separate addView.
		mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_item_option, this, true);

		mBinding.itemMove.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check lets a click that arrives before setCallBack pass without a
				// crash; the same pattern guards every button below.
				if (callBack != null) {
					callBack.move();
				}
			}
		});
		mBinding.itemRename.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.rename();
				}
			}
		});
		mBinding.itemModify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.modify();
				}
			}
		});
		mBinding.itemPermit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.permit();
				}
			}
		});
		mBinding.itemDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.delete();
				}
			}
		});

		mBinding.itemCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.cancel();
				}
			}
		});

		mBinding.itemEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.edit();
				}
			}
		});
	}

	/**
	 * For a folder, move, delete and rename are shown while modify, permit and edit are hidden.
	 * For a non-folder, move, delete, modify and permit are shown while rename and edit are
	 * hidden.
	 */
	public void isFolder(boolean is) {
		mBinding.itemMove.setVisibility(View.VISIBLE);
		mBinding.itemDelete.setVisibility(View.VISIBLE);
		mBinding.itemEdit.setVisibility(View.GONE);
		mBinding.itemModify.setVisibility(is ? View.GONE : View.VISIBLE);
		mBinding.itemPermit.setVisibility(is ? View.GONE : View.VISIBLE);
		mBinding.itemRename.setVisibility(is ? View.VISIBLE : View.GONE);
	}

	/**
	 * Toggles only the edit button; every other button keeps the visibility isFolder gave it.
	 */
	public void isWeike(boolean is) {
		mBinding.itemEdit.setVisibility(is ? View.VISIBLE : View.GONE);
	}


	//这个是回调接口的方法
	public interface ResouceItemOptionViewCallBack {
		void move();

		void delete();

		void cancel();

		void permit();

		void modify();

		void edit();

		void rename();
	}


}
