/*
 * A popup view that shows one announcement's subject and HTML body on a card sized to 80% of the
 * screen width. The confirm button closes the popup, unless over() has run, in which case it asks
 * the callback to show the details. setContent registers a one-shot pre-draw listener on the body
 * and another on the title; on their first draw, these check whether the body is taller than
 * 288dp, has attachments, or whether the subject is wider than the title. If any of these holds,
 * over() switches the button's text and action. The callback is optional, and clicks do nothing
 * until it is set.
 */
package cn.syrarel.yxy.fragment.my.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.convenientbanner.utils.ScreenUtil;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyAppPopBinding;
import cn.syrarel.yxy.view.BaseView;

import services.announcement.model.AnnDTO;

public class MyAnnPopView extends BaseView {

    private ViewMyAppPopBinding mBinding;
    private MyAnnPopViewCallBack callBack;
    private TextView text;
    private TextView title;
    /**
     * Starts false and is set to true only by over(); it decides which callback method the confirm
     * button calls.
     */
    private boolean isOver;

    public void setCallBack(MyAnnPopViewCallBack callBack) {
        this.callBack = callBack;
    }

    public MyAnnPopView(Context context) {
        super(context);
    }

    public MyAnnPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_my_app_pop, this, true);
        ViewGroup.LayoutParams params = mBinding.content.getLayoutParams();
        // Uses integer arithmetic, so a 1080px-wide screen gives an 864px card.
        params.width = ScreenUtil.getScreenWidth(getContext()) * 8 / 10;
        text = mBinding.text;
        title = mBinding.title;
        mBinding.content.setLayoutParams(params);
        mBinding.closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.close(v);
                }
            }
        });
        mBinding.confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOver) {
                    if (callBack != null) {
                        callBack.checkDetails(v);
                    }
                } else {
                    if (callBack != null) {
                        callBack.close(v);
                    }
                }

            }
        });
    }

    public void setContent(final AnnDTO dto) {
        // The listeners are added before the text is set, so the measurement runs on the first
        // draw after the new content has been laid out; getAttachments() must return a non-null
        // list here.
        text.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // too tall to show in full, or has attachments
                if (text.getLineHeight() * text.getLineCount() > DipPxUtils.dip2px(getContext(), 288)
                        || dto.getAttachments().size() > 0) {
                    over();
                }
                text.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener removes itself so that it runs once per setContent call, and
                // returning false cancels this draw pass so the next frame draws with the updated
                // button.
                return false;
            }
        });
        title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // subject wider than the title view
                float i=title.getPaint().measureText(dto.getSubject()==null?"":dto.getSubject());
                // Compares the unwrapped text width, in pixels, with the view's laid-out width.
                if (i>title.getWidth()) {
                    over();
                }
                title.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        title.setText(dto.getSubject() == null ? "" : dto.getSubject());
        // A null message is treated as empty before it is parsed as HTML.
        Spanned htmlStr = Html.fromHtml(dto.getMessage() == null ? "" : dto.getMessage());
        text.setText(htmlStr);
    }

    private void over(){
        isOver=true;
        mBinding.confirm.setText(R.string.check_the_details);
    }

    public interface MyAnnPopViewCallBack {

        void close(View v);

        void checkDetails(View v);

    }

}
