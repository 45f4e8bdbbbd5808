/*
 * Search panel for course resources. Typing in the text field passes the trimmed text to the
 * callback's load method, and the caller sends matches back through notifyData, which replaces the
 * recycler adapter's data. An empty or blank query clears the results here without calling back.
 * Cancel hides the soft keyboard using the context given to setmContext, then notifies the
 * callback.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.adapter.util.IAdapter;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceSearchPopBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.model.CourseResourceSelectItem;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.CourseResourceItemDto;

public class ResouceSearchPopView extends BaseView {
	private EditText editText;
	private RecyclerView mRecyclerView;
	private ViewResourceSearchPopBinding mBinding;
	private ResouceSearchPopViewCallBack callBack;
	private Context mContext;
	private TextView searchCancel;

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public void setCallBack(ResouceSearchPopViewCallBack callBack) {
		this.callBack = callBack;
	}

	public ResouceSearchPopView(Context context) {
		super(context);
	}

	public ResouceSearchPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_search_pop, this, true);
		editText = mBinding.editText;
		mRecyclerView = mBinding.recyclerView;
		// Asks for the soft keyboard as soon as the view is built, so the user can start typing
		// without tapping the field.
		CommonUtils.showSoftKeyboard(editText);
		searchCancel = mBinding.searchCancel;
		searchCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// mContext must have been set through setmContext to an Activity; any other
				// Context fails this cast.
				CommonUtils.hideSoftKeyboard((Activity) mContext);
				if (callBack != null) {
					callBack.cancel();
				}
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reads the whole field and trims it, so a query of only spaces counts as empty.
				// For example, "  " clears the list, and " ab " calls load with "ab".
				String filterString = editText.getText().toString().trim();
				if (TextUtils.isEmpty(filterString)) {
					notifyData(null);
				} else {
					// Each edit to a non-blank query calls load again, so the callback receives
					// every intermediate text.
					if (callBack != null) {
						callBack.load(filterString);
					}
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		// Makes the layout manager hand child views back to the recycled pool when the
		// RecyclerView is detached from its window.
		layoutManager.setRecycleChildrenOnDetach(true);
		mRecyclerView.setLayoutManager(layoutManager);
		// Starts with a null list; notifyData later puts real data into this same adapter.
		mRecyclerView.setAdapter(getAdapter(null));
	}

	public EditText getEditText() {
		return editText;
	}

	public void reset() {
		// Clearing the text also runs the watcher, which sees empty text and clears the list. The
		// explicit notifyData clears the list directly as well.
		editText.setText("");
		notifyData(null);
	}

	/**
	 * Assumes the adapter installed in initView, which implements IAdapter. Passing null clears
	 * the results, and notifyDataSetChanged redraws every row.
	 */
	public void notifyData(ArrayList<CourseResourceItemDto> mlist) {
		((IAdapter<CourseResourceItemDto>) mRecyclerView.getAdapter()).setData(mlist);
		mRecyclerView.getAdapter().notifyDataSetChanged();
	}

	/**
	 * recyclerview的adapter
	 */
	private CommonRcvAdapter<CourseResourceItemDto> getAdapter(List<CourseResourceItemDto> mlist) {
		// Every item reports type 0, so all rows are built as CourseResourceSelectItem.
		return new CommonRcvAdapter<CourseResourceItemDto>(mlist) {
			@Override
			public Object getItemType(CourseResourceItemDto o) {
				return 0;
			}

			@Override
			public AdapterItem createItem(Object type) {
				return new CourseResourceSelectItem();
			}
		};
	}

	//这个是回调接口的方法
	public interface ResouceSearchPopViewCallBack {
		void load(String filterString);

		void cancel();
	}


}
