/*
 * Shows one class entry in a textbook's detail list. It inflates its data-bound layout into itself
 * at construction. setTextBook then fills the teacher names and title, falling back to an empty
 * string when either is empty. It loads the cover through CourseCoverUtil, with the default course
 * cover drawable as fallback.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.CourseCoverUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewTextBookDetailMyListItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailListItemView extends RelativeLayout {
    private Context mContext;
    private TextView title;
    private TextView teaName;
    private ImageView coverImg;

    public MyTextBookDetailListItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(mContext);
        // attachToParent true places the layout inside this view. The binding's children are
        // captured here because setTextBook writes to them.
        ViewTextBookDetailMyListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_text_book_detail_my_list_item, this, true);
        title = binding.title;
        coverImg = binding.coverImg;
        teaName = binding.teaName;
    }

    protected void setTextBook(CourseClassModel textBookDto) {
        teaName.setText(TextUtils.isEmpty(textBookDto.getTeachers())?"":textBookDto.getTeachers());
        title.setText(!TextUtils.isEmpty(textBookDto.getName()) ? textBookDto.getName() : "");
        CourseCoverUtil.loadCover(getContext(), textBookDto.getCover(), coverImg, R.drawable.course_default_cover);
    }
}
