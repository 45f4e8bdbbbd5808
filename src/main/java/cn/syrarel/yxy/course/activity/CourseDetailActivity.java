package cn.syrarel.yxy.course.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.mivatro.services.course.dto.TextBookDto;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseDetailBinding;
import cn.syrarel.yxy.util.HtmlHelper;
import cn.syrarel.yxy.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class CourseDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCourseDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
        initTitle(binding);
        // The launcher must put a TextBookDto under "IntentKeyStoreCourse"; the lines below
        // dereference it without a null check.
        TextBookDto textBookDto = (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        binding.authorTextview.setText(textBookDto.getAuthor());
        binding.copyrightTextview.setText(textBookDto.getCopyright());
        // DiskCacheStrategy.ALL keeps the cover in Glide's disk cache. default_cover is shown
        // while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .fitCenter();
        Glide.with(this).load(textBookDto.getCover()).apply(options).into(binding.courseCoverImageview);
        binding.courseTitleTextview.setText(textBookDto.getName());
        // The description holds HTML markup, so HtmlHelper converts it to styled text instead of
        // showing the raw tags.
        binding.introductionTextview.setText(HtmlHelper.fromHtml(textBookDto.getDescription()));
    }

    private void initTitle(ActivityCourseDetailBinding binding){
        final TitleView titleView = binding.titleView;
        titleView.showBackButton();
        titleView.setTitle(R.string.pop_course_menu_detail);
    }
}
