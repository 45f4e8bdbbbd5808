package cn.syrarel.yxy.activity.course;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCourseDetailBinding;
import cn.syrarel.yxy.util.HtmlHelper;
import cn.syrarel.yxy.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import services.course.dto.TextBookDto;

public class CourseDetailActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityCourseDetailBinding mBinding = DataBindingUtil.setContentView(this,
        R.layout.activity_course_detail);
    TitleView titleView = mBinding.titleView;
    titleView.showBackButton();
    titleView.setTitle(R.string.pop_course_menu_detail);
    // The caller must put a TextBookDto under this key; the fields below read it without a null
    // check.
    TextBookDto textBookDto =  (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
    mBinding.authorTextview.setText(textBookDto.getAuthor());
    mBinding.copyrightTextview.setText(textBookDto.getCopyright());
    RequestOptions options = new RequestOptions();
    // Caches both the source and the transformed image on disk, and shows the default cover while
    // loading or when loading fails.
    options.diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.default_cover)
        .error(R.drawable.default_cover)
        .fitCenter();
    Glide.with(this).load(textBookDto.getCover()).apply(options).into(mBinding.courseCoverImageview);
    mBinding.courseTitleTextview.setText(textBookDto.getName());
    // The description is HTML markup, so it is converted to styled text rather than shown raw.
    mBinding.introductionTextview.setText(HtmlHelper.fromHtml(textBookDto.getDescription()));

  }
}
