/*
 * Adapter item bound directly to a TextBookDto. It shows the textbook's cover at a fixed 24dp
 * height and posts a TextBookTopItemEvent on the default EventBus when the row is tapped.
 * bindViews caches the context and image view and must run before handleData. handleData starts a
 * Glide load whose listener resizes the image width once the load succeeds or fails.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;

public class TextBookTopItem implements AdapterItem<TextBookDto> {


    private Context mContext;
    private TextBookDto textBookDto;
    private ImageView imageView;

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        imageView = (ImageView) root.findViewById(R.id.image_view);
        // The posted event carries no data: its textBookDto field is never set here, so
        // subscribers learn only that the row was tapped.
        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextBookTopItemEvent event = new TextBookTopItemEvent();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void setViews() {

    }

    /**
     * Precondition: model must not be null, since its cover is read immediately. The cover value
     * is handed to Glide unchanged.
     */
    @Override
    public void handleData(TextBookDto model, int position) {
        this.textBookDto = model;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();
        // The cover keeps a fixed 24dp height; its width follows the image's aspect ratio (16:9 on failure).
        Glide.with(mContext)
                .load(textBookDto.getCover())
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
                        // Example: if dip2px(mContext, 24) returns 48 px, the fallback width is
                        // (int)(48 × 16 / 9) = 85 px.
                        int newWidth = (int) (DipPxUtils.dip2px(mContext, 24) * (16F / 9F));
                        params.width = newWidth;
                        imageView.setLayoutParams(params);
                        // Returning false keeps Glide's normal handling, so the error drawable is
                        // still set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        float width = resource.getIntrinsicWidth();
                        float heigth = resource.getIntrinsicHeight();
                        // Logs the intrinsic width and height used for the ratio below.
                        Log.i("wwwwwwwwww", width + "=====" + heigth);

                        // FIT_XY fills the resized bounds. The width follows the image's ratio, so
                        // the picture is not distorted.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Width = intrinsic aspect ratio × 24dp in px. At a 48 px height, a
                        // 200×100 image becomes (200/100)×48 = 96 px wide.
                        int newWidth = (int) ((width / heigth) * DipPxUtils.dip2px(mContext, 24));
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
        return R.layout.view_text_book_top_item;
    }

    /**
     * Inner, non-static event class whose textBookDto field has no accessors here.
     */
    public class TextBookTopItemEvent extends BaseEvent {
        TextBookDto textBookDto;
    }
}
