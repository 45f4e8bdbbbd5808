/*
 * Binds one CourseResourceItemDto to a list row and reports taps over EventBus. notifyData picks
 * the icon from the item type, or from the MIME type for type 4, hides size and date where they
 * don't apply, and shows the option button only for the item's creator when not a student. Each
 * tap posts a ResourceListItemViewEvent carrying the dto and a tag. In multi mode a tap toggles
 * the dto's checked flag and posts the multi-click tag, which ResourceFragmentView uses to refresh
 * its bottom bar. Items flagged for search use get separate tags.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceFragmentListItemBinding;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseResourceItemDto;
import services.utils.DateUtil;

public class ResourceListItemView extends BaseView<CourseResourceItemDto> {
    private TextView name;
    private ImageView image;
    private TextView size;
    private TextView createTime;
    private CourseResourceItemDto itemDto;
    /**
     * Copied from the dto in notifyData; decides whether a row tap toggles selection or opens the
     * item.
     */
    private boolean multi;
    private ImageView checkView;
    private ImageView optionImg;
    private TextView title;

    public ResourceListItemView(Context context) {
        super(context);
    }

    public ResourceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tags posted in ResourceListItemViewEvent; the two search tags go out instead of the item
     * tags when the dto is marked for search use.
     */
    public static final String RESOURCE_ITEM_MULTI_ITEMCLICK = "resource_item_multi_itemclick";
    public static final String RESOURCE_ITEM_ON_ITEMCLICK = "resource_item_on_itemclick";
    public static final String RESOURCE_ITEM_OPTION_CLICK = "resource_item_option_click";

    public static final String RESOURCE_SEARCH_ITEMCLICK = "resource_search_itemclick";
    public static final String RESOURCE_SEARCH_OPTION_CLICK = "resource_search_option_click";
    /**
     * Posts the bound dto reference, so a listener sees its checked state after the toggle.
     */
    private void sendEvent(String tag) {
        ResourceListItemView.ResourceListItemViewEvent event = new ResourceListItemView.ResourceListItemViewEvent();
        event.setItemDto(itemDto);
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        super.initView();
        ViewResourceFragmentListItemBinding binding = (ViewResourceFragmentListItemBinding) DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_fragment_list_item, this, true);
        title = binding.resourceTitle;
        title.getPaint().setFakeBoldText(true);
        checkView = binding.checkView;
        optionImg = binding.optionImg;
        // Option taps depend on itemDto, so notifyData must have bound a non-null item first.
        optionImg.setOnClickListener((View v) -> {
            if(itemDto.isSearchUse()){
                sendEvent(RESOURCE_SEARCH_OPTION_CLICK);
            }else {
                sendEvent(RESOURCE_ITEM_OPTION_CLICK);
            }

        });
        image = binding.resourceImg;
        size = binding.resourceSize;
        name = binding.resourceFrom;
        createTime = binding.resourceCreateTime;

        // In multi mode the checked flag and check icon flip before the event is posted, so the
        // receiver counts the new state.
        setOnClickListener((View v) -> {
            if (multi) {
                itemDto.setChecked(!itemDto.isChecked());
                checkView.setImageResource(itemDto.isChecked() ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
                sendEvent(RESOURCE_ITEM_MULTI_ITEMCLICK);
            } else {
                if(itemDto.isSearchUse()){
                    sendEvent(RESOURCE_SEARCH_ITEMCLICK);
                }else {
                    sendEvent(RESOURCE_ITEM_ON_ITEMCLICK);
                }
            }
        });
    }

    /**
     * Carries the tapped item; the tag comes from BaseEvent.
     */
    public class ResourceListItemViewEvent extends BaseEvent {

        private CourseResourceItemDto itemDto;

        public CourseResourceItemDto getItemDto() {
            return itemDto;
        }

        public void setItemDto(CourseResourceItemDto itemDto) {
            this.itemDto = itemDto;
        }


    }

    @Override
    public void notifyData(CourseResourceItemDto data) {
        super.notifyData(data);
        if (data == null) {
            return;
        }
        Account account = Session.session().getAccount();
        // folder, web and content entries have no file size
        boolean isContaintFolderButton = data.getType() == 0 || data.getType() == 7 || data.getType() == 8;
        // Web lessons marked by isWeike also hide the size.
        size.setVisibility(isContaintFolderButton || data.isWeike()? GONE : VISIBLE);
        createTime.setVisibility(data.isFolder()? GONE : VISIBLE);
        this.itemDto = data;
        this.multi = data.isMulti();
        // The option button needs the signed-in user to be the creator and not a student.
        boolean isCheckedItem = data.getCreator() == account.getUser().getUserID();
        optionImg.setVisibility(isCheckedItem && !account.isStu() ? VISIBLE : GONE);
        checkView.setVisibility(data.isMulti() ? VISIBLE : GONE);
        checkView.setImageResource(R.drawable.checkbox_normal);
        // The check icon is set from the current flag because row views are reused for different
        // items.
        checkView.setImageResource(itemDto.isChecked() ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
        // Clears the previous item's image before the new icon is set.
        image.setImageDrawable(null);
        title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());

        // The Word icon is the start value for type 4; other types overwrite it, and unknown types
        // fall to the default branch.
        int defaultImageRes = R.drawable.res_icon_word;
        switch (data.getType()) {
            case 1:
                defaultImageRes = R.drawable.res_icon_video;
                break;
            case 2:
                defaultImageRes = R.drawable.res_icon_audio;
                break;
            case 3:
                defaultImageRes = R.drawable.res_icon_img;
                break;
            case 4:
                // A Word MIME type or an unrecognised one keeps the Word icon; Excel, PowerPoint
                // and PDF get their own icons.
                if (FileUtil.isWord(data.getMimeType())) {
                    // Word documents keep the default icon
                } else if (FileUtil.isExcel(data.getMimeType())) {
                    defaultImageRes = R.drawable.res_icon_excel;
                } else if (FileUtil.isPPT(data.getMimeType())) {
                    defaultImageRes = R.drawable.res_icon_ppt;
                } else if (FileUtil.isPDF(data.getMimeType())) {
                    defaultImageRes = R.drawable.res_icon_pdf;
                }
                break;
            case 5:
                defaultImageRes = R.drawable.res_icon_zip;
                break;
            case 7:
                defaultImageRes = R.drawable.res_icon_web;
                break;
            case 8:
                defaultImageRes = R.drawable.res_icon_content;
                break;
            case 14:
                defaultImageRes = R.drawable.resource_weike;
                break;
            case 0:
                defaultImageRes = R.drawable.res_icon_folder;
                break;
            default:
                defaultImageRes = R.drawable.res_icon_other;
                break;
        }

        image.setImageResource(defaultImageRes);

        long contentSize = data.getContentSize();
        String tmpstr = FileUtil.getFileSize(contentSize);
        size.setText(tmpstr);
        long createTime = data.getCreateTime();
        String dateString;
        Date createDate = new Date();
        // createTime is read as epoch milliseconds.
        Date date1 = new Date(createTime);
        int year1 = createDate.getYear();
        int year2 = date1.getYear();
        // The "from" label is written only when the item has a name.
        if (!TextUtils.isEmpty(data.getName())) {
            dateString = String.format(getResources().getString(R.string.resource_from_who), data.getName());
            name.setText(dateString);
        }

        // Items from the current calendar year show month, day and time; older ones use DateUtil's
        // long day format.
        if (year1 == year2) {

            dateString = DateUtil.parseDateLong(createTime, "MM-dd HH:mm");
        } else {
            dateString = DateUtil.toLongDayString(date1);
        }
        this.createTime.setText(dateString);
    }

}
