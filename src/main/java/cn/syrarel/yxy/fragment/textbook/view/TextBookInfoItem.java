/*
 * Adapter item for the textbook header row, which shows either a student layout or a teacher
 * layout, chosen once in bindViews from account.isStu(). handleData stores the row's TextBookDto
 * and writes its name into the visible layout's text view. It also loads the cover into that
 * layout's image and resizes the image width to the picture's aspect ratio. Tapping the progress
 * text posts a TextBookInfoItemEvent on the default EventBus with the most recently bound DTO.
 * bindViews must run before handleData, which relies on account and the cached views.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.model.TextBookListItemVo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

public class TextBookInfoItem implements AdapterItem<TextBookListItemVo> {

    private Context mContext;
    private ImageView cover;
    private TextView name;

    private ImageView coverTea;
    private TextView nameTea;

    private Account account;
    private TextBookDto textBookDto;
    private RelativeLayout stuRela;
    private RelativeLayout teaRela;
    private TextView progress;

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        account = Session.session().getAccount();
        stuRela = (RelativeLayout) root.findViewById(R.id.stu_rela);
        name = (TextView) root.findViewById(R.id.name);
        cover = (ImageView) root.findViewById(R.id.cover);

        teaRela = (RelativeLayout) root.findViewById(R.id.tea_rela);
        nameTea = (TextView) root.findViewById(R.id.name_tea);
        coverTea = (ImageView) root.findViewById(R.id.cover_tea);
        progress = (TextView) root.findViewById(R.id.progress);
        // The listener reads textBookDto at tap time, so it sends the current row's DTO, or null
        // before the first handleData.
        progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextBookInfoItemEvent event = new TextBookInfoItemEvent();
                event.setTextBookDto(textBookDto);
                EventBus.getDefault().post(event);
            }
        });
        // Only one of the two layouts is visible. setName and setCover repeat the same isStu()
        // check to reach it.
        if (account.isStu()) {
            teaRela.setVisibility(View.GONE);
            stuRela.setVisibility(View.VISIBLE);
        } else {
            teaRela.setVisibility(View.VISIBLE);
            stuRela.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleData(TextBookListItemVo model, int position) {
        textBookDto = model.getTextBookDto();
        // A null DTO or a null name both show an empty title rather than stale text from a
        // recycled row.
        if (textBookDto == null || textBookDto.getName() == null) {
            setName("");
        } else {
            setName(textBookDto.getName());
        }
        setCover(account.isStu() ? cover : coverTea);
    }

    /**
     * Writes to name for students and to nameTea otherwise. The null check repeats the caller's,
     * so direct calls also get empty text.
     */
    private void setName(String courseName) {
        if (courseName == null) {
            courseName = "";
        }
        if (account.isStu()) {
            name.setText(courseName);
        } else {
            nameTea.setText(courseName);
        }
    }

    /**
     * With no DTO, nothing is loaded and the image view is left as it was. A null cover URL
     * becomes an empty string before loading.
     */
    private void setCover(ImageView image) {
        if (textBookDto == null)
            return;
        String coverUrl = "";
        if (textBookDto.getCover() != null) {
            coverUrl = textBookDto.getCover();
        }
        final ImageView imageView = image;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();

        // The cover keeps a fixed 50dp height; its width follows the image's aspect ratio (16:9 on failure).
        Glide.with(mContext)
                .load(coverUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example: if dip2px(mContext, 50) returns 100 px, the fallback width is
                        // (int)(100 × 16 / 9) = 177 px.
                        int newWidth = (int) (DipPxUtils.dip2px(mContext, 50) * (16F / 9F));
                        params.width = newWidth;
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide go on to set the error drawable on the target
                        // as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        float width = resource.getIntrinsicWidth();
                        float heigth = resource.getIntrinsicHeight();
                        // FIT_XY stretches the drawable to the view bounds. The picture is not
                        // distorted, because the width is set to match the image's ratio.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Width = intrinsic aspect ratio × 50dp in px. At a 100 px height, a
                        // 320×180 image gets (320/180)×100 = 177 px and a 300×400 image gets 75
                        // px.
                        int newWidth = (int) ((width / heigth) * DipPxUtils.dip2px(mContext, 50));
                        params.width = newWidth;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_info_item;
    }

    @Override
    public void setViews() {

    }

    /**
     * Inner, non-static event class that carries the DTO of the tapped row.
     */
    public class TextBookInfoItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
