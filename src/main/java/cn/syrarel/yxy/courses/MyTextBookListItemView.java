/*
 * Shows one of the user's textbooks with its course name, a limit badge and a Glide-loaded cover.
 * The limit is a millisecond timestamp wrapped in a Date. While DateUtil.isExpire reports it as
 * not expired, the badge shows the end date as yyyy/MM/dd inside the textbook_out_of_date string.
 * Otherwise the badge gets a different background and the out_of_date text.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewTextBookMyListItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import services.core.Session;
import services.course.dto.TextBookMyDto;
import services.utils.DateUtil;

public class MyTextBookListItemView extends RelativeLayout {
    private Context mContext;
    private ImageView cover;
    private TextView title;
    private TextView limit;

    private boolean isStu;

    public MyTextBookListItemView(Context context) {
        super(context);
        this.mContext = context;
        isStu = Session.session().getAccount().isStu();
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(mContext);
        ViewTextBookMyListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_text_book_my_list_item, this, true);
        cover = binding.cover;
        title = binding.title;
        limit = binding.limit;
    }

    protected void setTextBook(TextBookMyDto textBookDto) {
        title.setText(TextUtils.isEmpty(textBookDto.getCourseName()) ? "" : textBookDto.getCourseName());
        boolean isExpire = DateUtil.isExpire(new Date(textBookDto.getLimit()));
        // The badge is made visible in both branches and only its background and text differ.
        if (!isExpire) {
            limit.setBackgroundResource(R.drawable.status_oval_black_alpha_4);
            limit.setVisibility(View.VISIBLE);
            limit.setText(String.format(getResources().getString(R.string.textbook_out_of_date), DateUtil.parseDateLong(textBookDto.getLimit(), "yyyy/MM/dd")));
        } else {
            limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
            limit.setVisibility(View.VISIBLE);
            limit.setText(getResources().getString(R.string.out_of_date));
        }
        // The placeholder and error image are the same default cover, so a missing or failing URL
        // still shows a picture. DiskCacheStrategy.ALL caches both source and transformed images,
        // and fitCenter scales the cover to fit inside the view.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_cover).error(R.drawable.default_cover).fitCenter();
        // Glide.with(this) ties the request to this view's lifecycle. into(cover) clears any
        // earlier request on the same ImageView when the row is rebound.
        Glide.with(this).load(textBookDto.getCover()).apply(options).into(cover);
    }
}
