/*
 * Lets the user pick a growth value from 0 to 5 and returns it to the caller under the "growth"
 * extra with RESULT_OK. onCreate calls three steps in a set order: initViews creates the binding
 * and the adapter, initVariables reads the incoming value and sets up the title bar, and loadData
 * fills the list and finds the preselected row. A tap stores the row index in growthIndex and
 * rebinds every row, and each row draws its check mark from that shared index. Confirm returns the
 * item at growthIndex, and back closes the screen without a result.
 */
package cn.syrarel.yxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.core.ItemClickListener;
import cn.syrarel.core.interfaces.IActivityInit;
import cn.syrarel.core.interfaces.OnItemClickListener;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivitySelectGrowthBinding;
import cn.syrarel.yxy.databinding.SelectGrowthListItemBinding;
import cn.syrarel.yxy.widget.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectGrowthActivity extends BaseActivity implements IActivityInit {
	private ActivitySelectGrowthBinding baseBinding;
	/**
	 * Holds a position in growthList, not a value; because the list holds 0 to 5, position and
	 * value are the same.
	 */
	private int growthIndex = 3;
	private int growth;
	private List<Integer> growthList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first because initVariables and loadData both use the binding and adapter created
		// here.
		initViews(savedInstanceState);
		initVariables(savedInstanceState);
		loadData();
	}

	@Override
	public void initVariables(Bundle savedInstanceState) {
		// A missing extra means 3, the same as the default index.
		growth = getIntent().getIntExtra("growth", 3);
		baseBinding.titleView.setRightButtonText(R.string.comfirm, R.color.main_color, -1, -1);
		baseBinding.titleView.setTitle(R.string.growth);
		baseBinding.titleView.setLeftButtonImage(R.drawable.title_back_selector);
		baseBinding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
			@Override
			public void onRightButtonClick(View view) {
				// An incoming value outside 0 to 5 makes indexOf return -1, so confirm does
				// nothing until the user taps a row.
				if (growthIndex < 0 || growthIndex >= growthList.size()) {
					return;
				}
				// The cast selects the Serializable overload of putExtra, so the Integer is stored
				// as a Serializable.
				SelectGrowthActivity.this.setResult(RESULT_OK, new Intent().putExtra("growth", (Serializable) growthList.get(growthIndex)));
				finish();
			}

			@Override
			public void onLeftButtonClick(View view) {
				SelectGrowthActivity.this.finish();
			}

			@Override
			public void onMiddleButtonClick(View view) {
			}
		});
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_growth);
		baseBinding.recyclerView.setHasFixedSize(true);
		baseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		baseBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		baseBinding.recyclerView.addOnItemTouchListener(new ItemClickListener(baseBinding.recyclerView, new OnItemClickListener() {
			@Override
			public void onItemClick(View childView, int position) {
				growthIndex = position;
				// A full refresh is needed so that both the old and the new checked row are
				// redrawn.
				baseBinding.recyclerView.getAdapter().notifyDataSetChanged();
			}

			@Override
			public void onItemLongClick(View childView, int position) {
			}
		}));
		baseBinding.recyclerView.setAdapter(new RecyclerAdapter());
	}

	@Override
	public void loadData() {
		growthList = new ArrayList<>();
		// Runs six times, giving the values 0 through 5.
		for (int i = 0; i < 5 + 1; i++) {
			growthList.add(i);
		}
		// -1 keeps the default index 3 instead of searching the list.
		if (growth != -1) {
			growthIndex = growthList.indexOf(growth);
		}
		((RecyclerAdapter) baseBinding.recyclerView.getAdapter()).updateData(growthList);
	}

	@Override
	public void cancelLoad() {
	}

	/**
	 * Binds each growth value to a row; the checked state comes from the activity's growthIndex
	 * rather than from the item.
	 */
	class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {
		private List<Integer> mRecyclerItemList;

		public RecyclerAdapter() {
		}

		public void updateData(List<Integer> mRecyclerItemList) {
			this.mRecyclerItemList = mRecyclerItemList;
			notifyDataSetChanged();
		}

		@Override
		public BindingHolder onCreateViewHolder(ViewGroup parent, int pos) {
			SelectGrowthListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.select_growth_list_item, parent, false);
			BindingHolder holder = new BindingHolder(binding.getRoot());
			holder.setBinding(binding);
			return holder;
		}

		@Override
		public void onBindViewHolder(BindingHolder holder, final int position) {
			holder.getBinding().setChecked(growthIndex == position);
			holder.getBinding().setGrowth(mRecyclerItemList.get(position));
			// With six rows, only position 5 gets the last-row border and every other row gets the
			// first-row border.
			holder.getBinding().root.setBackgroundResource(position == mRecyclerItemList.size() - 1 ? R.drawable.list_item_last_border_background : R.drawable.list_item_first_border_background);
			holder.getBinding().executePendingBindings();
		}

		@Override
		public int getItemCount() {
			// Reports zero rows until updateData supplies a list, so the adapter can be attached
			// before the data exists.
			return mRecyclerItemList == null ? 0 : mRecyclerItemList.size();
		}

		/**
		 * The binding is set right after construction in onCreateViewHolder, so getBinding is
		 * non-null by bind time.
		 */
		public class BindingHolder extends RecyclerView.ViewHolder {
			private SelectGrowthListItemBinding binding;

			public BindingHolder(View itemView) {
				super(itemView);
			}

			public SelectGrowthListItemBinding getBinding() {
				return binding;
			}

			public void setBinding(SelectGrowthListItemBinding binding) {
				this.binding = binding;
			}
		}
	}

}
