/*
 * Loading view for a course player. An animated image slides along a track as progress rises,
 * alongside a progress bar, hint text and a back button. The animation starts when the view is
 * built and stops when the view is detached from the window. Back taps go to the optional
 * callback.
 */
package cn.mivatro.uilib;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.databinding.ViewLoadCoursePlayerBinding;
import cn.mivatro.uilib.utils.AnimationUtils;
import cn.mivatro.uilib.utils.ViewUtil;

/**
 * 加载播放器动画控件
 */
public class LoadCoursePlayerView extends LinearLayout implements View.OnClickListener{

    private ViewLoadCoursePlayerBinding binding;
    private ImageView backBtn;
    private ImageView animView;
    private ProgressBar progressBar;
    private LinearLayout linear;
    private LoadCoursePlayerViewCallBack callBack;

    public LoadCoursePlayerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates into this view with attachToRoot true. The fields below keep the binding's
        // child views for later calls.
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_load_course_player,this,true);
        animView = binding.animView;
        backBtn = binding.backBtn;
        backBtn.setOnClickListener(this);
        progressBar = binding.progressBar;
        linear = binding.linear;
        binding.remindText.setText(R.string.course_player_loading);
        AnimationUtils.startAnimation(animView);
    }

    public void setProgress(int progress){
        // Moves animView along linear in proportion to progress, which is expected in the range 0
        // to 100. With linear 500px wide, animView 100px wide and progress 50, leftMargin is
        // (500-100)*50/100 = 200. Before layout both widths are 0, so the margin stays 0. The cast
        // requires animView's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)animView.getLayoutParams();
        layoutParams.leftMargin = ((linear.getWidth() - animView.getWidth())*progress)/100;
        animView.setLayoutParams(layoutParams);
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        if(callBack != null){
            callBack.backBtnClick();
        }
    }

    public void setCallBack(LoadCoursePlayerViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface LoadCoursePlayerViewCallBack{
        void backBtnClick();
    }

    public void setHintText(int id){
        binding.remindText.setText(id);
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation started in initView. Nothing restarts it if the view is attached
        // again.
        AnimationUtils.stopAnimation(animView);
    }
}
