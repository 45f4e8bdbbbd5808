/*
 * One row of the textbook list, whose student or teacher layout is chosen once from the account at
 * construction. setTextBook fills the title, a validity badge for students, and the cover image.
 * Clicks post a TextBookListItemViewEvent on EventBus that carries the dto most recently set.
 * Teacher rows have separate progress and preview buttons, while for students the whole row is
 * clickable.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ViewTextBookListItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;
import services.course.dto.TextBookStuDto;
import services.utils.DateUtil;

public class TextBookListItemView extends RelativeLayout {

    public static final String TEXT_BOOK_LIST_ON_ITEM_CLICK = "TEXT_BOOK_LIST_ON_ITEM_CLICK";
    public static final String TEXT_BOOK_LIST_ON_PROGRESS = "TEXT_BOOK_LIST_ON_PROGRESS";
    private TextView limit;
    private Context mContext;
    private TextBookDto textBookDto;
    private boolean isStu;
    private ViewTextBookListItemBinding mBinding;
    private ImageView cover;
    private TextView titleTea;
    private TextView titleStu;

    public TextBookListItemView(Context context) {
        super(context);
        mContext = context;
        // The context must be a BaseActivity with a non-null mAccount, or construction fails.
        isStu = ((BaseActivity) getContext()).mAccount.isStu();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_text_book_list_item, this, true);
        cover = mBinding.cover;
        titleTea = mBinding.titleTea;
        // Fake bold draws the title bold without needing a bold font file.
        titleTea.getPaint().setFakeBoldText(true);
        titleStu = mBinding.titleStu;
        titleStu.getPaint().setFakeBoldText(true);
        limit = mBinding.limit;
        // Students see the stu block and the badge; teachers see the tea block and get no badge
        // handling.
        if (isStu) {
            mBinding.linTea.setVisibility(View.GONE);
            mBinding.linStu.setVisibility(View.VISIBLE);
            limit.setVisibility(View.VISIBLE);
        } else {
            mBinding.linTea.setVisibility(View.VISIBLE);
            mBinding.linStu.setVisibility(View.GONE);
        }
        if (!isStu) {
            mBinding.progressScore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads the textBookDto field when clicked, so a row reused for
                    // another dto posts the current one.
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_PROGRESS);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });
            mBinding.previewTextBook.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_ITEM_CLICK);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            // For students the whole row posts the item-click tag.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextBookListItemViewEvent event = new TextBookListItemViewEvent();
                    event.setTag(TEXT_BOOK_LIST_ON_ITEM_CLICK);
                    event.setTextBookDto(textBookDto);
                    EventBus.getDefault().post(event);
                }
            });

        }
    }


    protected void setTextBook(TextBookDto dto) {
        textBookDto = dto;
        if (isStu) {
            // A null or empty name shows as blank.
            titleStu.setText(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
        } else {
            titleTea.setText(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
        }
        // The badge is updated only for students with a TextBookStuDto; in all other cases its
        // text and visibility stay as they were.
        if (isStu && dto instanceof TextBookStuDto) {
            int status = ((TextBookStuDto) dto).getStatus();
            String limitText = "";
            switch (status) {
                // Status -1 shows the out-of-date label.
                case -1:
                    limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
                    limit.setVisibility(View.VISIBLE);
                    limitText = getResources().getString(R.string.out_of_date);
                    break;
                // Status 0 shows the not-activated label.
                case 0:
                    limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
                    limitText = getResources().getString(R.string.text_book_un_activated);
                    limit.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // Status 1 checks the limit time: an expired limit shows out-of-date on the
                    // main-colour background; otherwise the limit date is formatted as yyyy/MM/dd
                    // into the textbook_out_of_date string on a black background.
                    if (DateUtil.isExpire(new Date(((TextBookStuDto) dto).getLimit()))) {
                        limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
                        limit.setVisibility(View.VISIBLE);
                        limitText = getResources().getString(R.string.out_of_date);
                    } else {

                        limit.setBackgroundResource(R.drawable.status_oval_black_alpha_4);
                        limit.setVisibility(View.VISIBLE);
                        limitText = String.format(getResources().getString(R.string.textbook_out_of_date), DateUtil.parseDateLong(((TextBookStuDto) dto).getLimit(), "yyyy/MM/dd"));
                    }
                    break;
                default:
                    // Any other status hides the badge, and its text becomes empty.
                    limit.setVisibility(View.GONE);
                    break;

            }
            limit.setText(limitText);

        }

        // While the image loads or if it fails, the default cover is shown; all cache types are
        // stored on disk, and the image is fitted inside the view.
        RequestOptions myOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .fitCenter();
        Glide.with(getContext()).load(dto.getCover()).apply(myOptions).into(cover);

    }

    /**
     * Inner, non-static class, so each event is tied to an instance of the view that created it.
     */
    public class TextBookListItemViewEvent extends BaseEvent {
        private TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
