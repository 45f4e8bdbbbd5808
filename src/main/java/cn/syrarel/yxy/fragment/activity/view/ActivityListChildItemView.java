/*
 * Binds one child row of an expandable activity list. onUpdateViews first resets the shared views,
 * then dispatches by model class to one of four renderers: class-room activities, homework,
 * discussions and live sessions. A generic ActivityAllItemDto is first converted by transformModel
 * into the matching typed model. Each renderer fills the title, start time, publisher and a
 * coloured type label, then branches on whether the session account is a student (status text and
 * a GIF reminder in animImg) or not (tags, class summary and animImgTea). Views are looked up in
 * onBindViews, which must run before any update, and a row click posts the last bound model
 * through EventBus.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.uilib.convenientbanner.utils.ScreenUtil;
import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;

import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomItemModelStuDto;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.DiscussionStuListBean;
import services.activity.model.DiscussionTeaListBean;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.HomeWorkModelTea;
import services.activity.model.LiveItemModelDto;
import services.core.Account;
import services.core.Session;
import services.utils.DateUtil;

/**
 * 活动列表Item
 */
public class ActivityListChildItemView extends AbstractExpandableAdapterItem {

    /**
     * Taken from the root view in onBindViews. Every renderer, and the teacher discussion branch
     * of transformModel, resolves strings, colours and dp sizes through it, so binding must come
     * first.
     */
    private Context context;
    private TextView title;
    private GifImageView animImg;
    private TextView duration;
    private GifImageView animImgTea;
    private ImageView typeImg;
    private TextView typeName;
    private TextView startTime;
    private TextView tag1;
    private TextView tag2;
    private LinearLayout tagLin;
    private TextView publisher;
    private TextView classOrStatus;
    /**
     * Fetched once in the constructor. isStu() picks the student or teacher DTO subclass in
     * transformModel and the matching branch in each renderer, whose downcasts to Stu or Tea types
     * depend on the two agreeing.
     */
    private Account mAccount;
    /**
     * The model most recently bound. transformModel replaces it with the converted typed model, so
     * a click reports, for example, a HomeWorkModelStu rather than the raw ActivityAllItemDto.
     */
    private ActivityModelItemDto itemData;
    /**
     * Scratch flag each renderer reuses. A type or state switch may set it, a status switch may
     * clear it, and its final value decides whether the reminder GIF is started or recycled and
     * hidden.
     */
    private boolean anim;

    public ActivityListChildItemView() {
        mAccount = Session.session().getAccount();
    }

    @Override
    public void onBindViews(View root) {
        context = root.getContext();
        title = (TextView) root.findViewById(R.id.resource_title);
        // Set on the paint rather than on the text, so the bold look stays through every later
        // setText on the title.
        title.getPaint().setFakeBoldText(true);
        animImg = (GifImageView) root.findViewById(R.id.anim_img);
        duration = (TextView) root.findViewById(R.id.duration);
        animImgTea = (GifImageView) root.findViewById(R.id.anim_img_tea);
        typeImg = (ImageView) root.findViewById(R.id.type_img);
        typeName = (TextView) root.findViewById(R.id.type_name);
        startTime = (TextView) root.findViewById(R.id.start_time);
        tag1 = (TextView) root.findViewById(R.id.tag1);
        tag2 = (TextView) root.findViewById(R.id.tag2);
        tagLin = (LinearLayout) root.findViewById(R.id.tag_lin);
        publisher = (TextView) root.findViewById(R.id.publisher);
        classOrStatus = (TextView) root.findViewById(R.id.class_or_status);

        // The listener reads the itemData field when the click happens, not when it is registered,
        // so it always reports whatever model was bound last; subscribers receive it through
        // ActivityListChildItemViewEvent on the default EventBus.
        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ActivityListChildItemViewEvent event = new ActivityListChildItemViewEvent();
                event.setItemData(itemData);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Every optional view is hidden and both widths are put back to WRAP_CONTENT before
        // rendering, because calcTitle and calcAnim set fixed pixel widths and the tags or GIFs
        // may have been shown for the previous item; without this an old width or tag would carry
        // over.
        animImg.setVisibility(View.GONE);
        duration.setVisibility(View.GONE);
        animImgTea.setVisibility(View.GONE);
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        ViewGroup.LayoutParams titleParam = title.getLayoutParams();
        titleParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        title.setLayoutParams(titleParam);
        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);
        // Assigned before the null check; casting null is allowed in Java, so a null model leaves
        // itemData null and nothing is rendered beyond the reset above.
        itemData = (ActivityModelItemDto) model;
        // Typed models go straight to their renderer; only the generic ActivityAllItemDto is
        // converted first.
        if (model != null) {
            if (model instanceof ClassRoomItemModelDto) {
                isClassRoom((ClassRoomItemModelDto) model);
            } else if (model instanceof HomeWorkModel) {
                isHomeWork((HomeWorkModel) model);
            } else if (model instanceof DiscussItemModelDto) {
                isDiscuss((DiscussItemModelDto) model);
            } else if (model instanceof LiveItemModelDto) {
                isLive((LiveItemModelDto) model);
            } else if (model instanceof ActivityAllItemDto) {
                transformModel((ActivityAllItemDto) model);
            }
        }
    }

    /**
     * Converts the generic list DTO into the typed model each renderer expects, keyed on
     * relationType: 1, 2, 3, 10 and 11 become class-room items, 4 to 6 homework, 7 live and 9
     * discussion. Any other value sets no text and leaves itemData as the raw DTO.
     */
    private void transformModel(ActivityAllItemDto model) {
        int type = model.getRelationType();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 10: //转换为type=4
            case 11://转换为type=5
                ClassRoomItemModelDto classRoomModel;
                // Student and teacher DTOs take different fields: both get the raw status as
                // timeStatus, but publishStatus lands in status for students and in publishStatus
                // for teachers, and only the teacher copy keeps the class list used for the class
                // summary.
                if (mAccount.isStu()) {
                    classRoomModel = new ClassRoomItemModelStuDto();
                    ((ClassRoomItemModelStuDto) classRoomModel).setPublisher(model.getPublisher());
                    ((ClassRoomItemModelStuDto) classRoomModel).setRelationId(model.getRelationId());
                    ((ClassRoomItemModelStuDto) classRoomModel).setRelationType(model.getRelationType());
                    ((ClassRoomItemModelStuDto) classRoomModel).setTitle(model.getTitle());
                    ((ClassRoomItemModelStuDto) classRoomModel).setTimeStatus(model.getStatus());
                    ((ClassRoomItemModelStuDto) classRoomModel).setStartTime(model.getStartDate());
                    ((ClassRoomItemModelStuDto) classRoomModel).setStatus(model.getPublishStatus());
                    ((ClassRoomItemModelStuDto) classRoomModel).setScoreType(model.getScoreType());
                } else {
                    classRoomModel = new ClassRoomItemModelTeaDto();
                    ((ClassRoomItemModelTeaDto) classRoomModel).setPublisher(model.getPublisher());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setRelationId(model.getRelationId());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setRelationType(model.getRelationType());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setTitle(model.getTitle());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setTimeStatus(model.getStatus());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setStartTime(model.getStartDate());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setPublishStatus(model.getPublishStatus());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setClasses(model.getClasses());
                    ((ClassRoomItemModelTeaDto) classRoomModel).setScoreType(model.getScoreType());
                }
                // Types 10 and 11 are copied through first and then overwritten with
                // RELATION_TYPE_CHOOSE and RELATION_TYPE_GRADE, the constants isClassRoom switches
                // on; types 1 to 3 keep their raw value.
                if (type == 10) {
                    classRoomModel.setRelationType(ClassRoomItemModelDto.RELATION_TYPE_CHOOSE);
                }
                if (type == 11) {
                    classRoomModel.setRelationType(ClassRoomItemModelDto.RELATION_TYPE_GRADE);
                }
                itemData = classRoomModel;
                isClassRoom(classRoomModel);
                break;
            case 4:
            case 5:
            case 6:
                HomeWorkModel homeWorkModel;
                // Only the student copy carries timeStatus and state, which isHomeWork reads for
                // the status text; the teacher copy keeps classes instead.
                if (mAccount.isStu()) {
                    homeWorkModel = new HomeWorkModelStu();
                    ((HomeWorkModelStu) homeWorkModel).setTimeStatus(model.getStatus());
                    homeWorkModel.setHomeworkTitle(model.getTitle());
                    ((HomeWorkModelStu) homeWorkModel).setState(model.getPublishStatus());
                    homeWorkModel.setStartTime(model.getStartDate());
                    homeWorkModel.setEndTime(model.getEndDate());
                    homeWorkModel.setId(model.getRelationId());
                    homeWorkModel.setPublisher(model.getPublisher());
                    homeWorkModel.setType(model.getRelationType());
                    homeWorkModel.setFlag(model.getFlag());

                } else {
                    homeWorkModel = new HomeWorkModelTea();
                    homeWorkModel.setHomeworkTitle(model.getTitle());
                    homeWorkModel.setStartTime(model.getStartDate());
                    homeWorkModel.setEndTime(model.getEndDate());
                    homeWorkModel.setId(model.getRelationId());
                    homeWorkModel.setPublisher(model.getPublisher());
                    homeWorkModel.setType(model.getRelationType());
                    ((HomeWorkModelTea) homeWorkModel).setClasses(model.getClasses());
                    homeWorkModel.setFlag(model.getFlag());
                }
                // Raw relation types are renumbered to the codes isHomeWork labels: 4 becomes 9, 5
                // becomes 8 and 6 becomes 3. For example relationType 5 is rendered with
                // activity_home_work_group and the page_work_group icon.
                if (type == 4) {
                    homeWorkModel.setType(9);
                } else if (type == 5) {
                    homeWorkModel.setType(8);
                } else if (type == 6) {
                    homeWorkModel.setType(3);
                }
                itemData = homeWorkModel;
                isHomeWork(homeWorkModel);
                break;

            case 7:
                // Live models are built the same way for both roles; the role only matters inside
                // isLive.
                LiveItemModelDto liveModel = new LiveItemModelDto();
                liveModel.setId(model.getRelationId());
                // Raw statuses below 3 are shifted down by one to the codes isLive switches on,
                // while 3 and above pass unchanged. Traced: raw 1 becomes 0 (not started), raw 2
                // becomes 1 (in progress, with the reminder GIF), 3 stays ended and 4 stays
                // rewatch.
                if (model.getStatus() < 3) {
                    liveModel.setStatus(model.getStatus() - 1);
                } else {
                    liveModel.setStatus(model.getStatus());
                }
                liveModel.setClassName(model.getTitle());
                liveModel.setAnchorName(model.getPublisher());
                liveModel.setBeginDate(model.getStartDate());
                liveModel.setRoomId(model.getRoomId());
                // Each class name is wrapped in a ClassListBean; a null class list yields an empty
                // list, which isLive shows to teachers as the open-live text.
                ArrayList<LiveItemModelDto.ClassListBean> list = new ArrayList<>();
                if (model.getClasses() != null) {
                    for (String className : model.getClasses()) {
                        LiveItemModelDto.ClassListBean classListBean = new LiveItemModelDto.ClassListBean();
                        classListBean.setClassName(className);
                        list.add(classListBean);
                    }
                }
                liveModel.setClassList(list);
                itemData = liveModel;
                isLive(liveModel);
                break;

            case 9:
                DiscussItemModelDto discussionModel;
                // Students get the raw status as state, which isDiscuss maps to not started, in
                // progress or ended.
                if (mAccount.isStu()) {
                    discussionModel = new DiscussionStuListBean();
                    discussionModel.setUserName(model.getPublisher());
                    discussionModel.setDiscussionId(model.getRelationId());
                    discussionModel.setTitle(model.getTitle());
                    discussionModel.setEndTime(model.getEndDate());
                    discussionModel.setStartTime(model.getStartDate());
                    discussionModel.setCreateDate(model.getCreateDate());
                    ((DiscussionStuListBean) discussionModel).setState(model.getStatus());
                } else {
                    discussionModel = new DiscussionTeaListBean();
                    // A null class list counts as zero classes, as in the live
                    // branch. context must already be bound by onBindViews before this runs.
                    int classesCount = model.getClasses() == null ? 0 : model.getClasses().size();
                    String className = "";
                    // The summary is prebuilt here because DiscussionTeaListBean stores one
                    // string. Two or more classes give activity_more_count formatted with the
                    // count. Exactly one gives that name, since joining a single element adds no
                    // comma. Zero gives an empty string, which isDiscuss shows as a blank label.
                    if (classesCount >= 2) {
                        className = String.format(context.getResources().getString(R.string.activity_more_count),
                                classesCount);
                    } else if (classesCount == 1) {
                        className = StringUtils.join(model.getClasses().toArray(new String[model.getClasses().size()]), ",");
                    }
                    ((DiscussionTeaListBean) discussionModel).setClassNames(className);
                    discussionModel.setTitle(model.getTitle());
                    discussionModel.setCreateDate(model.getCreateDate());
                    discussionModel.setStartTime(model.getStartDate());
                    discussionModel.setUserName(model.getPublisher());
                    discussionModel.setDiscussionId(model.getRelationId());
                    discussionModel.setEndTime(model.getEndDate());
                }
                itemData = discussionModel;
                isDiscuss(discussionModel);
                break;
            default:
                break;
        }
    }

    /**
     * Renders class-room activities. The relation type chooses label, colour and icon and arms the
     * reminder; an unknown type shows an empty label with the question icon and no reminder.
     * Students then see a time status, teachers a draft tag or reminder plus a class summary.
     */
    private void isClassRoom(ClassRoomItemModelDto model) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        // Reset to text2 because a previous isHomeWork bind may have left this view in main_color.
        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));
        title.setText(TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle());
        startTime.setText(DateUtil.parseDateLong(model.getStartTime(), "MM-dd HH:mm"));
        String publisherName = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(model.getPublisher()) ? "" : model.getPublisher());
        publisher.setText(publisherName);
        anim = false;
//        relationType(1:课堂签到 2:课堂投票 3:课堂提问  4:抢答器 5:课堂评分)
        switch (model.getRelationType()) {
            case ClassRoomItemModelDto.RELATION_TYPE_ATTENDANCE:
                anim = true;
                typeName.setText(R.string.active_tab_attendance);
                typeName.setTextColor(Color.parseColor("#29e5ce"));
                typeImg.setImageResource(R.drawable.page_sign);
                break;
            case ClassRoomItemModelDto.RELATION_TYPE_VOTE:
                anim = true;
                typeName.setText(R.string.active_tab_vote);
                typeName.setTextColor(Color.parseColor("#fbc758"));
                typeImg.setImageResource(R.drawable.page_vote);
                break;
            case ClassRoomItemModelDto.RELATION_TYPE_ANSWER:
                anim = true;
                typeName.setText(R.string.active_tab_interlocution);
                typeName.setTextColor(Color.parseColor("#f9615e"));
                typeImg.setImageResource(R.drawable.page_askandanswer);
                break;
            case ClassRoomItemModelDto.RELATION_TYPE_CHOOSE:
                anim = true;
                typeName.setText(R.string.active_tab_choose);
                typeName.setTextColor(Color.parseColor("#FF7E28"));
                typeImg.setImageResource(R.drawable.pick);
                break;
            case ClassRoomItemModelDto.RELATION_TYPE_GRADE:
                anim = true;
                typeName.setText(R.string.active_tab_grade);
                typeName.setTextColor(Color.parseColor("#50A6FF"));
                typeImg.setImageResource(R.drawable.grade);
                break;
            default:
                typeName.setText("");
                typeName.setTextColor(Color.parseColor("#f9615e"));
                typeImg.setImageResource(R.drawable.page_askandanswer);
                break;
        }
//        publishStatus（课堂投票和课堂提问的状态  1未发布 2 已发布）
//        timeStatus(课堂投票和课堂提问的状态 1未开始 2进行中 3结束)
        if (mAccount.isStu()) {
            switch (((ClassRoomItemModelStuDto) model).getTimeStatus()) {
                case ClassRoomItemModelDto.TIME_STATUS_NOT_START:
                    anim = false;
                    classOrStatus.setText(R.string.unstart);
                    break;
                case ClassRoomItemModelDto.TIME_STATUS_IN_PROGRESS:
                    classOrStatus.setText(R.string.goon);
                    break;
                case ClassRoomItemModelDto.TIME_STATUS_END:
                    anim = false;
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    anim = false;
                    classOrStatus.setText("");
                    break;
            }
            // Showing loads act_reminder and starts it as a GifDrawable; hiding recycles whatever
            // drawable the view still holds before making it GONE.
            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                ((GifDrawable) animImg.getDrawable()).start();
            } else {
                if (animImg.getDrawable() != null) {
                    ((GifDrawable) animImg.getDrawable()).recycle();
                }
                animImg.setVisibility(View.GONE);
            }
        } else {
            ClassRoomItemModelTeaDto modelTea = (ClassRoomItemModelTeaDto) model;
            // Teachers see publish status: 1 adds a draft tag and no reminder, 2 shows the
            // reminder only while timeStatus is in progress, and any other value shows neither.
            switch (modelTea.getPublishStatus()) {
                case 1:
                    anim = false;
                    tagLin.setVisibility(View.VISIBLE);
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(R.string.draft);
                    tag1.setTextColor(context.getResources().getColor(R.color.tips));
                    tag1.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                    break;
                case 2:
                    tagLin.setVisibility(View.GONE);
                    anim = modelTea.getTimeStatus() == ClassRoomItemModelDto.TIME_STATUS_IN_PROGRESS;
                    break;
                default:
                    anim = false;
                    tagLin.setVisibility(View.GONE);
                    break;
            }
            if (anim) {
                animImgTea.setVisibility(View.VISIBLE);
                animImgTea.setImageResource(R.drawable.act_reminder);
                ((GifDrawable) animImgTea.getDrawable()).start();
            } else {
                if (animImgTea.getDrawable() != null) {
                    ((GifDrawable) animImgTea.getDrawable()).recycle();
                }
                animImgTea.setVisibility(View.GONE);
            }
            // At most one width adjustment applies: the tag row is checked first, and since the
            // draft case turns anim off, the tag row and the teacher GIF are never visible
            // together here.
            if (tagLin.getVisibility() == View.VISIBLE) {
                calcTitle();
            } else if (animImgTea.getVisibility() == View.VISIBLE) {
                calcAnim();
            }
            // Class summary: no classes gives empty text, one class is formatted by name through
            // activity_class, and several by count through activity_classes, so three classes fill
            // that string with 3.
            if (modelTea.getClasses() == null || modelTea.getClasses().size() == 0) {
                classOrStatus.setText("");
            } else {
                String classText;
                if (modelTea.getClasses().size() == 1) {
                    String cName = modelTea.getClasses().get(0);
                    classText = String.format(context.getString(R.string.activity_class), TextUtils.isEmpty(cName) ? "" : modelTea.getClasses().get(0));
                } else {
                    classText = String.format(context.getString(R.string.activity_classes), modelTea.getClasses().size());
                }
                classOrStatus.setText(classText);
            }
        }
    }

    /**
     * Splits one row between the title and the tag row. The usable width is the screen width minus
     * 64dp, and whatever the title's measured width leaves goes to the tags. If that leftover is
     * not larger than the tags' measured width, the title is narrowed instead. Example at density
     * 3: 1080 - 192 = 888; an 800px title leaves 88, tags measuring 150 win, so the tags get 150
     * and the title 738.
     */
    private void calcTitle() {
        ViewUtils.calcViewSize(title);
        ViewUtils.calcViewSize(tagLin);
        int screenWidth = ScreenUtil.getScreenWidth(context) - DipPxUtils.dip2px(context, 64);
        int titleLinWidth = screenWidth - title.getMeasuredWidth();
        if (tagLin.getVisibility() == View.VISIBLE && titleLinWidth <= tagLin.getMeasuredWidth()) {
            titleLinWidth = tagLin.getMeasuredWidth();
            ViewGroup.LayoutParams titleParam = title.getLayoutParams();
            titleParam.width = screenWidth - titleLinWidth;
            title.setLayoutParams(titleParam);
        }
        // The tag row's width is set in both cases: to the leftover when the title fits, otherwise
        // to its own measured width.
        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = titleLinWidth;
        tagLin.setLayoutParams(lp);
    }

    /**
     * Same split for the teacher reminder GIF, but only the title is resized. When the space left
     * is not larger than the GIF, the title loses the GIF width plus 10dp. Example at density 3:
     * 888 usable, an 870px title leaves 18, the GIF measures 60, so the title becomes 888 - (60 +
     * 30) = 798.
     */
    private void calcAnim() {
        ViewUtils.calcViewSize(title);
        ViewUtils.calcViewSize(animImgTea);
        int screenWidth = ScreenUtil.getScreenWidth(context) - DipPxUtils.dip2px(context, 64);
        int titleWidth = screenWidth - title.getMeasuredWidth();
        if (animImgTea.getVisibility() == View.VISIBLE && titleWidth <= animImgTea.getMeasuredWidth()) {
            titleWidth = animImgTea.getMeasuredWidth() + DipPxUtils.dip2px(context, 10);
            ViewGroup.LayoutParams titleParam = title.getLayoutParams();
            titleParam.width = screenWidth - titleWidth;
            title.setLayoutParams(titleParam);
        }
    }

    /**
     * Renders a discussion with a fixed label, colour and icon, since discussions carry no type
     * code here.
     */
    private void isDiscuss(DiscussItemModelDto model) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));
        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);
        title.setText(TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle());
        // Without a positive start time the creation date is shown instead, so a discussion whose
        // startTime is 0 still displays a date.
        String startTimeStr = model.getStartTime() > 0
                ? DateUtil.parseDateLong(model.getStartTime(), "MM-dd HH:mm")
                : DateUtil.parseDateLong(model.getCreateDate(), "MM-dd HH:mm");
        startTime.setText(startTimeStr);
        String publisherName = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(model.getUserName()) ? "" : model.getUserName());
        publisher.setText(publisherName);
        typeImg.setImageResource(R.drawable.page_diss);
        typeName.setText(R.string.active_tab_discuss);
        typeName.setTextColor(Color.parseColor("#7fbf50"));
        anim = false;
        // Students see state text and get the reminder only while the discussion is in progress;
        // an unknown state reads as in progress but without the GIF. The duration line stays
        // hidden for them.
        if (mAccount.isStu()) {
            duration.setVisibility(View.GONE);
            int discussState = ((DiscussionStuListBean) model).getState();
            switch (discussState) {
                case DiscussionStuListBean.STATUS_NOT_START:
                    classOrStatus.setText(R.string.unstart);
                    break;
                case DiscussionStuListBean.STATUS_IN_PROGRESS:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case DiscussionStuListBean.STATUS_END:
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    classOrStatus.setText(R.string.goon);
                    break;
            }
            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                ((GifDrawable) animImg.getDrawable()).start();
            } else {
                if (animImg.getDrawable() != null) {
                    ((GifDrawable) animImg.getDrawable()).recycle();
                }
                animImg.setVisibility(View.GONE);
            }
        } else {
            // Teachers see a duration line: when both times are positive it is activity_duration
            // filled with the two formatted dates; if either is zero or negative,
            // activity_always_open is shown.
            duration.setVisibility(View.VISIBLE);
            DiscussionTeaListBean discussion = ((DiscussionTeaListBean) model);
            if (model.getStartTime() > 0 && model.getEndTime() > 0) {
                String tip = context.getString(R.string.activity_duration);
                String start = DateUtil.toDateString(new Date(model.getStartTime()));
                String end = DateUtil.toDateString(new Date(model.getEndTime()));
                duration.setText(String.format(tip, start, end));
            } else {
                duration.setText(context.getString(R.string.activity_always_open));
            }
            // classNames was prebuilt by transformModel; a null or empty value clears the label.
            if (discussion.getClassNames() == null || discussion.getClassNames().length() == 0) {
                classOrStatus.setText("");
            } else {
                classOrStatus.setText(String.format(context.getString(R.string.activity_class), discussion.getClassNames()));
            }

        }
    }

    /**
     * Renders a live session; its status codes are those produced by the shift in transformModel.
     */
    private void isLive(LiveItemModelDto model) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));
        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);
        title.setText(TextUtils.isEmpty(model.getClassName()) ? "" : model.getClassName());
        startTime.setText(DateUtil.parseDateLong(model.getBeginDate(), "MM-dd HH:mm"));
        String publisherName = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(model.getAnchorName()) ? "" : model.getAnchorName());
        publisher.setText(publisherName);
        typeImg.setImageResource(R.drawable.page_live);
        typeName.setText(R.string.active_tab_live);
        typeName.setTextColor(Color.parseColor("#FF779D"));
        anim = false;
        if (mAccount.isStu()) {
            // Student status: 0 not started, 1 in progress with the reminder, 3 ended, 4 rewatch.
            // Any other value, such as the -1 a raw status 0 shifts to, reads as in progress
            // without the GIF.
            switch (model.getStatus()) {
                case 0:
                    classOrStatus.setText(R.string.unstart);
                    break;
                case 1:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case 3:
                    classOrStatus.setText(R.string.ended);
                    break;
                case 4:
                    classOrStatus.setText(R.string.rewatch);
                    break;
                default:
                    classOrStatus.setText(R.string.goon);
                    break;
            }
            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                ((GifDrawable) animImg.getDrawable()).start();
            } else {
                if (animImg.getDrawable() != null) {
                    ((GifDrawable) animImg.getDrawable()).recycle();
                }
                animImg.setVisibility(View.GONE);
            }
        } else {
            // Teachers: a missing or empty class list shows active_tab_open_live rather than a
            // blank; otherwise the same one-name or count summary as class-room rows.
            if (model.getClassList() == null || model.getClassList().size() == 0) {
                classOrStatus.setText(context.getString(R.string.active_tab_open_live));
            } else {
                String classText;
                if (model.getClassList().size() == 1) {
                    String cName = model.getClassList().get(0).getClassName();
                    classText = String.format(context.getString(R.string.activity_class), TextUtils.isEmpty(cName) ? "" : cName);
                } else {
                    classText = String.format(context.getString(R.string.activity_classes), model.getClassList().size());
                }
                classOrStatus.setText(classText);
            }
        }
    }

    /**
     * Renders homework for both roles. The type code set by transformModel picks label, colour and
     * icon, the flag picks up to two tags, then students get a time status and teachers a class
     * summary.
     */
    private void isHomeWork(HomeWorkModel model) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        // Reset to text2 because the student not-started case below switches the colour to
        // main_color, and the next item bound into these views must not inherit it.
        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));
        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);
        title.setText(TextUtils.isEmpty(model.getHomeworkTitle()) ? "" : model.getHomeworkTitle());
        startTime.setText(DateUtil.parseDateLong(model.getStartTime(), "MM-dd HH:mm"));
        String publisherName = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(model.getPublisher()) ? "" : model.getPublisher());
        publisher.setText(publisherName);
        switch (model.getType()) {
            case 9:
                typeName.setText(R.string.activity_home_work_person);
                typeName.setTextColor(Color.parseColor("#8e85fb"));
                typeImg.setImageResource(R.drawable.page_work);
                break;
            case 8:
                typeName.setText(R.string.activity_home_work_group);
                typeName.setTextColor(Color.parseColor("#7691ee"));
                typeImg.setImageResource(R.drawable.page_work_group);
                break;
            case 3:
                typeName.setText(R.string.activity_home_work_test);
                typeName.setTextColor(Color.parseColor("#4fc9fb"));
                typeImg.setImageResource(R.drawable.page_quize);
                break;
            default:
                typeName.setText("");
                typeImg.setImageResource(R.drawable.page_quize);
                break;
        }

        // Flags map to tags: 1 is draft in the tips colour, 2 is response and 3 is need-rewrite in
        // the main colour, and 4 shows both response and draft. Any other value hides the tag row.
        switch (model.getFlag()) {
            case 1:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.draft);
                tag1.setTextColor(context.getResources().getColor(R.color.tips));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                break;
            case 2:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.response);
                tag1.setTextColor(context.getResources().getColor(R.color.main_color));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_red_4);
                break;
            case 3:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.need_rewrite);
                tag1.setTextColor(context.getResources().getColor(R.color.main_color));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_red_4);
                break;
            case 4:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.response);
                tag1.setTextColor(context.getResources().getColor(R.color.main_color));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_red_4);
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(R.string.draft);
                tag2.setTextColor(context.getResources().getColor(R.color.tips));
                tag2.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                break;
            default:
                tagLin.setVisibility(View.GONE);
                break;
        }
        // Unlike isClassRoom, the width split here runs for students as well, since flags apply to
        // both roles.
        if (tagLin.getVisibility() == View.VISIBLE) {
            calcTitle();
        }
        // Cleared because the field still holds the previous bind's value; only time status 2 sets
        // it again below.
        anim = false;
        if (mAccount.isStu()) {
            // Time status 1 shows text_course_start_date filled with the formatted start time in
            // the main colour; 2 is in progress with the reminder, 3 ended, and anything else
            // leaves the label empty.
            switch (((HomeWorkModelStu) model).getTimeStatus()) {
                case 1:
                    String startDate = DateUtil.parseDateLong(model.getStartTime(), "MM-dd HH:mm");
                    classOrStatus.setText(String.format(context.getResources().getString(R.string.text_course_start_date), startDate));
                    classOrStatus.setTextColor(context.getResources().getColor(R.color.main_color));
                    break;
                case 2:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case 3:
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    classOrStatus.setText("");
                    break;
            }
            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                ((GifDrawable) animImg.getDrawable()).start();
            } else {
                if (animImg.getDrawable() != null) {
                    ((GifDrawable) animImg.getDrawable()).recycle();
                }
                animImg.setVisibility(View.GONE);
            }
        } else {
            // Teachers get the same summary as class-room rows: empty for no classes, the name for
            // one, a count for several.
            HomeWorkModelTea modelTea = (HomeWorkModelTea) model;
            if (modelTea.getClasses() == null || modelTea.getClasses().size() == 0) {
                classOrStatus.setText("");
            } else {
                String classText;
                if (modelTea.getClasses().size() == 1) {
                    String cName = modelTea.getClasses().get(0);
                    classText = String.format(context.getString(R.string.activity_class), TextUtils.isEmpty(cName) ? "" : modelTea.getClasses().get(0));
                } else {
                    classText = String.format(context.getString(R.string.activity_classes), modelTea.getClasses().size());
                }
                classOrStatus.setText(classText);
            }
        }
    }

    /**
     * Child rows do not respond to expansion changes.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    /**
     * The inflated layout must contain every id looked up in onBindViews, or those lookups find no
     * view.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.view_activity_fragment_list_child_item;
    }

    /**
     * A non-static inner class, so each event also holds a reference to the item that created it.
     * Subscribers read itemData, which for converted rows is the typed model rather than an
     * ActivityAllItemDto.
     */
    public class ActivityListChildItemViewEvent extends BaseEvent {
        private ActivityModelItemDto itemData;

        public ActivityModelItemDto getItemData() {
            return itemData;
        }

        public void setItemData(ActivityModelItemDto itemData) {
            this.itemData = itemData;
        }
    }
}
