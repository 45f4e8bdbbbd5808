/*
 * Feeds a list view with activity rows, showing at most two rows until the caller toggles to show
 * them all. setData stores the list and decides from its first element whether it holds course
 * items; getView then uses that flag, plus the student flag read from the session at construction,
 * to build each row. Students see a multi-line date summary, while other accounts see the class
 * names. Every row also gets a status badge chosen from the numeric status and an icon chosen from
 * the relation type. When the first item is not a CourseActivityDTOListBean, every item is cast to
 * OtherActivityDTOListBean, so such a list must hold only that type.
 */
package cn.syrarel.yxy.fragment.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentListChildBinding;

import java.util.Date;
import java.util.List;

import services.activity.model.ActivityDTOListBean;
import services.activity.model.CourseActivityDTOListBean;
import services.activity.model.OtherActivityDTOListBean;
import services.core.Session;
import services.utils.DateUtil;

public class MyFragmentListAdapter extends BaseAdapter {

    private List<ActivityDTOListBean> dtoListBeans;
    private Context mContext;
    /**
     * Becomes true when a new data set starts with a course item; getView then skips the casts and
     * relation-type logic and uses the course icon.
     */
    private boolean isTextBook=false;
    /**
     * Read once from the session account in the constructor, so it chooses between the student
     * date summary and the class list for every row.
     */
    private boolean isStu=false;
    /**
     * Only has an effect when the list holds more than two items, as getCount shows.
     */
    private boolean showAll=false;

    public MyFragmentListAdapter(Context context) {
        this.mContext = context;
        isStu= Session.session().getAccount().isStu();
    }

    /**
     * A null or empty list is allowed and produces zero rows; the list is kept by reference, not
     * copied.
     */
    public void setData(List<ActivityDTOListBean> data) {
        dtoListBeans = data;
        if (data!=null&&data.size()>0){
            ActivityDTOListBean bean=data.get(0);
            if (bean instanceof CourseActivityDTOListBean){
                //课本
                isTextBook=true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips between the first two rows and all rows, redraws the list, and returns the new state,
     * true meaning all rows are shown.
     */
    public boolean showSecondOrAll() {
        showAll = !showAll;
        notifyDataSetChanged();
        return showAll;
    }

    @Override
    public int getCount() {
        // For example, five items give 2 rows while collapsed and 5 rows when expanded, while two
        // items give 2 rows in either state.
        if (dtoListBeans==null||dtoListBeans.size()==0){
            return 0;
        }else if (dtoListBeans.size()<=2){
            return dtoListBeans.size();
        }else if (showAll){
            return dtoListBeans.size();
        }else {
            return 2;
        }
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so this relies on positions staying below getCount.
        return dtoListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewMyFragmentListChildBinding binding;
        // The binding is stored as the view tag, so recycled rows reuse it instead of inflating
        // the layout again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_fragment_list_child, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewMyFragmentListChildBinding) convertView.getTag();
        }
        ActivityDTOListBean bean = dtoListBeans.get(position);

        TextView status = binding.status;
        ImageView typeImg = binding.typeImg;
        TextView title = binding.title;
        title.getPaint().setFakeBoldText(true);
        TextView content = binding.content;
        TextView className = binding.className;
        TextView classSize = binding.classSize;
        LinearLayout teaLin = binding.teaLin;

        // Recycled rows keep the visibility from their previous item, so the count is hidden and
        // the badge is shown before each row is rebound.
        classSize.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);

        title.setTextColor(mContext.getResources().getColor(R.color.text1));
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());

        // Status 1 is not started, 2 is ongoing and 3 is ended; any other value hides the badge.
        int actStatus = bean.getStatus();
        switch (actStatus) {
            case 1:
                title.setTextColor(mContext.getResources().getColor(R.color.text1));
                status.setText(R.string.unstart);
                status.setTextColor(content.getResources().getColor(R.color.main_color));
                status.setBackgroundResource(R.drawable.group_act_will);
                break;
            case 2:
                title.setTextColor(mContext.getResources().getColor(R.color.text1));
                status.setText(R.string.goon);
                status.setTextColor(content.getResources().getColor(R.color.white));
                status.setBackgroundResource(R.drawable.group_act_ing);
                break;
            case 3:
                title.setTextColor(mContext.getResources().getColor(R.color.text2));
                status.setText(R.string.course_end);
                status.setTextColor(content.getResources().getColor(R.color.text_secon));
                status.setBackgroundResource(R.drawable.group_act_ed);
                break;
            default:
                status.setVisibility(View.GONE);
        }

        // Collects the student summary as newline-separated lines; the text is applied only at the
        // end, and only while content is visible.
        StringBuffer sb = new StringBuffer();
        if (isStu) {
            //学生
            content.setVisibility(View.VISIBLE);
            teaLin.setVisibility(View.GONE);
            // Dates are epoch milliseconds, and 0 means unset; course items get no start line
            // because only non-course items are formatted here.
            if (bean.getStartDate() > 0) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                String date = DateUtil.toSimpleDateString(new Date(bean.getStartDate()));
                if (!isTextBook) {
                    OtherActivityDTOListBean otherActivityDTOListBean = (OtherActivityDTOListBean) bean;
                    // Items of the WEIKE relation type show a publish date; every other type shows
                    // a start date.
                    if (otherActivityDTOListBean.getRelationType() == OtherActivityDTOListBean.WEIKE) {
                        sb.append(String.format(mContext.getResources().getString(R.string.text_course_publish_date), date));
                    } else {
                        sb.append(String.format(mContext.getResources().getString(R.string.text_course_start_date), date));
                    }
                }
            }
            if (bean.getEndDate() > 0) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                String date = DateUtil.toSimpleDateString(new Date(bean.getEndDate()));
                sb.append(String.format(mContext.getResources().getString(R.string.text_course_end_date), date));
            }

            OtherActivityDTOListBean otherActivityDTOListBean = null;
            if (!isTextBook) {
                otherActivityDTOListBean = (OtherActivityDTOListBean) bean;
            }
            // A discussion with no end date discards the date lines and shows only the always-open
            // text, although the peer-review line below can still be appended after it.
            if (null != otherActivityDTOListBean && otherActivityDTOListBean.getRelationType() == OtherActivityDTOListBean.DISCUSS && bean.getEndDate() == 0) {
                sb = new StringBuffer();
                sb.append(mContext.getResources().getString(R.string.activity_always_open_dis));
            }
        }else {
            //老师
            content.setVisibility(View.GONE);
            teaLin.setVisibility(View.VISIBLE);
            // If classes is null, the class views are left as they were set for the previous item.
            String[] clas = bean.getClasses();
            if (clas != null) {
                // A single class shows at natural width with no count, while two or more are
                // joined and capped at 140dp beside a count; for example, ["A","B","C"] becomes
                // "A、B、C" with a count of 3.
                if (clas.length == 1) {
                    classSize.setVisibility(View.GONE);
                    className.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    className.setMaxWidth(Integer.MAX_VALUE);
                    className.setText(clas[0] == null ? "" : clas[0]);
                } else {
                    classSize.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < clas.length; i++) {
                        builder.append(clas[i]);
                        if (i < clas.length - 1) {
                            builder.append("、");
                        }
                    }
                    className.setMaxWidth(DipPxUtils.dip2px(mContext,140));
                    className.setText(builder);
                    classSize.setVisibility(View.VISIBLE);
                    classSize.setText(String.format(mContext.getResources().getString(R.string.text_course_class_count_more), clas.length));
                }
            }
        }


        // Course items always get the same icon, whatever their relation type or status.
        if (isTextBook) {
            typeImg.setImageResource(R.drawable.pagematerial);
        } else {
            OtherActivityDTOListBean otherActivityDTOListBean = (OtherActivityDTOListBean) bean;
            // WEIKE items hide the status badge even when the status switch above has shown it.
            if (otherActivityDTOListBean.getRelationType() == OtherActivityDTOListBean.WEIKE) {
                status.setVisibility(View.GONE);
            }
            // The peer-review deadline is added only for students and is appended last, after any
            // discussion replacement.
            if (isStu && otherActivityDTOListBean.getPeerReviewDate() > 0) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                String peer=DateUtil.toSimpleDateString(new Date(otherActivityDTOListBean.getPeerReviewDate()));
                sb.append(String.format(mContext.getResources().getString(R.string.text_course_peer_response_end_date), peer));
            }
            // A relation type not listed here leaves the icon unchanged from whatever the row
            // showed before.
            switch (otherActivityDTOListBean.getRelationType()){
                case OtherActivityDTOListBean.SIGN:
                    typeImg.setImageResource(R.drawable.page_sign);
                    break;
                case OtherActivityDTOListBean.VOTE:
                    typeImg.setImageResource(R.drawable.page_vote);
                    break;
                case OtherActivityDTOListBean.ASKANDANSWER:
                    typeImg.setImageResource(R.drawable.page_askandanswer);
                    break;
                case OtherActivityDTOListBean.WORK:
                    typeImg.setImageResource(R.drawable.page_work);
                    break;
                case OtherActivityDTOListBean.WORK_GROUP:
                    typeImg.setImageResource(R.drawable.page_work_group);
                    break;
                case OtherActivityDTOListBean.TEST:
                    typeImg.setImageResource(R.drawable.page_quize);
                    break;
                case OtherActivityDTOListBean.LIVE:
                    // An empty class array reaches the multi-class branch, which leaves a blank
                    // name and a count of 0; for live items the count is cleared and an open-live
                    // label is shown instead.
                    if (bean.getClasses() != null && bean.getClasses().length==0){
                        classSize.setText("");
                        className.setText(mContext.getResources().getString(R.string.active_tab_open_live));
                    }
                    typeImg.setImageResource(R.drawable.page_live);
                    break;
                case OtherActivityDTOListBean.EXAM:
                    typeImg.setImageResource(R.drawable.page_test);
                    break;
                case OtherActivityDTOListBean.DISCUSS:
                    typeImg.setImageResource(R.drawable.page_diss);
                    break;
                case OtherActivityDTOListBean.CHOOSE:
                    typeImg.setImageResource(R.drawable.pick);
                    break;
                case OtherActivityDTOListBean.GRADE:
                    typeImg.setImageResource(R.drawable.grade);
                    break;
                case OtherActivityDTOListBean.WEIKE:
                    typeImg.setImageResource(R.drawable.weike_icon);
                    break;
                default:
                    break;
            }
        }
        // Content is visible only for students, so rows for other accounts never receive the
        // summary text.
        if (content.getVisibility() == View.VISIBLE) {
            content.setText(sb);
        }

        return binding.getRoot();
    }
}
