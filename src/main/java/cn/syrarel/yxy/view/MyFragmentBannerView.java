/*
 * Shows up to two announcement subjects on the course page and posts taps on the default EventBus.
 * initView inflates the layout, reads the student flag from the session and caches the child
 * views. initData then uses those views to set default visibility, showing the publish row only to
 * non-students, and attaches click listeners. notifyData copies the announcements and switches
 * between the single-line row and the two-line rows. A tap on the detail area posts
 * BANNER_ITEM_CLICK with the first announcement; the publish row posts PUSH_ANNOUNCEMENT with no
 * announcement.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentBannerBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.announcement.model.AnnouncementDTO;
import services.core.Session;

public class MyFragmentBannerView extends BaseView<List<AnnouncementDTO>> {

    private RelativeLayout detailRel;
    private LinearLayout teaPublishLin;
    private LinearLayout more2The1Lin;
    private LinearLayout more2The2Lin;
    private LinearLayout emptyOrOnly1Lin;
    private PageLoadingView loadingView;
    /**
     * This view's own copy, filled by notifyData. The detail click handler reads its first
     * element.
     */
    private ArrayList<AnnouncementDTO> list;

    private TextView emptyOrOnly1TextView;
    private TextView more2The1thTextView;
    private TextView more2The2thTextView;

    ViewMyFragmentBannerBinding mBinding;
    private boolean isStu;
    private Context mContext;

    public static final String BANNER_ITEM_CLICK = "BANNER_ITEM_CLICK";
    public static final String PUSH_ANNOUNCEMENT = "PUSH_ANNOUNCEMENT";

    public MyFragmentBannerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyFragmentBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()),
                R.layout.view_my_fragment_banner,this,true);

        // Read once here and used only by initData to choose whether the publish row is shown.
        isStu = Session.session().getAccount().isStu();

        loadingView = mBinding.loadingView;
        detailRel = mBinding.gonggaoDetailRel;
        teaPublishLin = mBinding.teaPublishGonggaoLin;

        emptyOrOnly1Lin = mBinding.emptyOrOnlyLin;
        more2The1Lin = mBinding.more2The1Lin;
        more2The2Lin = mBinding.more2The2Lin;

        emptyOrOnly1TextView = mBinding.emptyOrOnlyTextView;
        more2The1thTextView = mBinding.more2The1TextView;
        more2The2thTextView = mBinding.more2The2TextView;

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public void initData() {
        super.initData();

        list = new ArrayList<>();

        // Both branches start with only the single-line row visible. They differ only in whether
        // the publish row is shown.
        if (isStu) {
            teaPublishLin.setVisibility(GONE);

            more2The1Lin.setVisibility(GONE);
            more2The2Lin.setVisibility(GONE);
            emptyOrOnly1Lin.setVisibility(VISIBLE);
        } else {
            teaPublishLin.setVisibility(VISIBLE);

            more2The1Lin.setVisibility(GONE);
            more2The2Lin.setVisibility(GONE);
            emptyOrOnly1Lin.setVisibility(VISIBLE);
        }

        detailRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is posted while the list is empty. Otherwise the event always carries
                // the announcement at index 0, even when two subjects are shown.
                if (list.size() > 0) {
                    MyFragmentBannerViewEvent event = new MyFragmentBannerViewEvent();
                    event.setTag(BANNER_ITEM_CLICK);
                    event.setDto(list.get(0));
                    EventBus.getDefault().post(event);
                }
            }
        });

        teaPublishLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFragmentBannerViewEvent event = new MyFragmentBannerViewEvent();
                event.setTag(PUSH_ANNOUNCEMENT);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void notifyData( List<AnnouncementDTO> dataList) {
        super.notifyData(dataList);
        loadingView.setVisibility(GONE);
        // A null argument keeps the previous list, but the loading view is still hidden and the
        // rows are redrawn from that list.
        if (dataList != null) {
            list.clear();
            list.addAll(dataList);
        }

        // Resets the colour before the branches run, so the grey colour left by an earlier empty
        // state does not stay on later text.
        emptyOrOnly1TextView.setTextColor(mContext.getResources().getColor(R.color.text1));

        // Example: 0 items shows the announcement_empty text in text2 grey; 1 item shows its
        // subject on the single line; 3 items show the first two subjects on two lines, and the
        // third is not shown.
        if (list.size() == 0) {
            more2The1Lin.setVisibility(GONE);
            more2The2Lin.setVisibility(GONE);
            emptyOrOnly1Lin.setVisibility(VISIBLE);

            emptyOrOnly1TextView.setText(mContext.getResources().getString(R.string.announcement_empty));
            emptyOrOnly1TextView.setTextColor(mContext.getResources().getColor(R.color.text2));
        } else if (list.size() == 1) {
            AnnouncementDTO dto = list.get(0);

            more2The1Lin.setVisibility(GONE);
            more2The2Lin.setVisibility(GONE);
            emptyOrOnly1Lin.setVisibility(VISIBLE);

            emptyOrOnly1TextView.setText(dto.getSubject());
            emptyOrOnly1TextView.setTextColor(mContext.getResources().getColor(R.color.text1));
        } else if (list.size() >= 2) {
            AnnouncementDTO dto1 = list.get(0);
            AnnouncementDTO dto2 = list.get(1);

            more2The1Lin.setVisibility(VISIBLE);
            more2The2Lin.setVisibility(VISIBLE);
            emptyOrOnly1Lin.setVisibility(GONE);

            more2The1thTextView.setText(dto1.getSubject());
            more2The2thTextView.setText(dto2.getSubject());
        }
    }

    /**
     * The tag is set through BaseEvent. dto stays null for PUSH_ANNOUNCEMENT events.
     */
    public class MyFragmentBannerViewEvent extends BaseEvent{
        private AnnouncementDTO dto;

        public AnnouncementDTO getDto() {
            return dto;
        }

        public void setDto(AnnouncementDTO dto) {
            this.dto = dto;
        }
    }
}
