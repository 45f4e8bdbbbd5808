/*
 * A list row for one course section: the constructor inflates the section_item layout through data
 * binding into this LinearLayout and caches its child views in fields. Callers then fill the row.
 * updateView writes the study time, score, title and row background from a LearnProgress and a
 * SectionDTO. changeState sets the status text and finished icon. showLine, lock and unLock toggle
 * the fold icon, the divider and the lock overlay. All of these use the cached fields, so
 * setupView must have run first, which the constructor ensures.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.SectionItemBinding;
import cn.syrarel.yxy.util.TimeUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class SectionItemView extends LinearLayout{

	private Context mContext;
	private ImageView foldImg;
	private ImageView finishImg;
	private TextView studyProgress;
	private View line;
	private TextView mSectionTitle,mSectionScore;
	private TextView mSectionStudyTime;
	private LinearLayout mControlLayout;
	private SectionItemBinding mBinding;
	private LinearLayout mLockLinear;
	/**
	 * Section last passed to updateView; null until the first call.
	 */
	private SectionDTO mSection;
	public SectionItemView(Context context) {
		super(context);
		mContext=context;
		// attachToRoot is true, so the inflated layout becomes a child of this view; setupView
		// reads the child views from the binding and so has to follow.
		mBinding= DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.section_item, this, true);
		setupView();
	}

	/**
	 * Sets the fold icon to resId on every call, then shows the divider or sets it GONE so it
	 * takes no space.
	 */
	public void showLine(boolean isShow, int resId){
		foldImg.setImageResource(resId);
		if(isShow){
			line.setVisibility(VISIBLE);
		}else{
			line.setVisibility(GONE);
		}
	}
	
	/**
	 * 绑定视图
	 */
	private void setupView(){
		foldImg = mBinding.foldImg;
		finishImg = mBinding.finishImg;
		studyProgress = mBinding.studyProgress;
		line = mBinding.line;
		mSectionStudyTime = mBinding.sectionStudyTime;
		mSectionTitle = mBinding.sectionName;
		mControlLayout=mBinding.controlBackgroundLayout;
		mSectionScore=mBinding.sectionScore;
		mLockLinear=mBinding.lockedLinear;
	}

	/**
	 * With isCompleted the section counts as finished when progress reports complete; otherwise
	 * only when exactly one page is complete. A null progress is never finished.
	 */
	private boolean isFinishPage(boolean isCompleted,LearnProgress progress){
		if(isCompleted){
			return progress != null && progress.isComplete();
		}
		return progress!=null && progress.getCompletePageSize()==1;
	}
	public void updateView(boolean isCompleted,LearnProgress progress,SectionDTO section){
		mSection=section;

		if(mSectionStudyTime != null){
			// A null progress displays a study time of zero instead of failing.
			String time=TimeUtil.timeToString(progress==null?0:progress.getStudyTime());
			
			mSectionStudyTime.setText(String.format("%s：%s",
							getResources().getString(R.string.study_time), time));
		}

		boolean isFinshedPage=isFinishPage(isCompleted,progress);
		// Unfinished rows show "--" with tag 0; finished rows get tag 1 and a number, so the tag
		// tells whether a real score is shown.
		if(progress==null || !isFinshedPage){
			mSectionScore.setTag(0);
			mSectionScore.setText("--");
		}else{
			int score=progress.getScore();
			mSectionScore.setTag(1);
			// Scores above 100 are capped, so a score of 120 displays as 100; lower values pass
			// through unchanged.
			if(score>100){
				score=100;
			}
			mSectionScore.setText(String.format(getResources().getString(R.string.minute_format),score));
			
		}
		if(mSectionTitle != null){
			// mSection was just set from the argument, so the section must not be null here.
			mSectionTitle.setText(mSection.getTitle());
			//奇数序号使用灰色背景
			if(mSection.getOrderindex()%2==1){
				mControlLayout.setBackgroundColor(Color.rgb(243, 243, 243));
			}else{
				// Even order indexes, including 0, get the white background.
				mControlLayout.setBackgroundColor(getResources().getColor(R.color.white_bg));
			}
		}
	}
	
	/**
	 * 状态改变
	 */
	public void changeState(boolean isFinish,int complete,int total){
		// Three cases. If finished with zero complete, the row shows not started with no icon. If
		// finished otherwise, it shows finished in green with the icon. If not finished, it shows
		// the complete and total counts; for example (false, 2, 5) formats the status string with
		// 2 and 5.
		if(isFinish && complete==0){
			finishImg.setVisibility(View.GONE);
			studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
			studyProgress.setText(R.string.course_learn_status_unstart);
		}else if(isFinish){
			studyProgress.setText(R.string.course_learn_status_finished);
			finishImg.setVisibility(View.VISIBLE);
		    studyProgress.setTextColor(mContext.getResources().getColor(R.color.green));
		}else{
			finishImg.setVisibility(View.GONE);
			studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
			studyProgress.setText(String.format(getResources().getString(R.string.text_course_complete_status),complete,total));	
		}
	}

	/**
	 * Shows the lock overlay; unLock sets it GONE again.
	 */
	public void lock(){
		mLockLinear.setVisibility(VISIBLE);
	}
	public void unLock(){
		mLockLinear.setVisibility(GONE);
	}
	
	
	
	
}
