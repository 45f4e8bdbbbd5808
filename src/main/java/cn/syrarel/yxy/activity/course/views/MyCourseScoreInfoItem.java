/*
 * Inflates a score-rule row through data binding and fills it from a RulesBean. setData maps the
 * rule's calculation type to an icon, a background shape, a title colour and an explanation text,
 * then writes the total, the score and the title. The child views are captured once in initView,
 * which the sole constructor calls, so setData can be called again on the same row to rebind it.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoItemBinding;

import services.course.dto.RulesBean;

public class MyCourseScoreInfoItem extends LinearLayout {
    private Context mContext;

    private ImageView img;
    private TextView textTv, title, textInfo, score;

    public MyCourseScoreInfoItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Attaches the inflated layout to this view (attachToParent is true) and keeps the child views
     * so setData can update them without further lookups.
     */
    private void initView() {
        ViewMyCourseScoreInfoItemBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext),
                R.layout.view_my_course_score_info_item, this, true);
        img = binding.img;
        textTv = binding.text;
        title = binding.title;
        score = binding.score;
        textInfo = binding.textInfo;
    }

    /**
     * Calculation types 1-6 and 12 are handled. Any other type leaves the resource ids at 0, and
     * the title keeps its current colour.
     */
    public void setData(RulesBean rulesBean) {
        // Zero means no resource was chosen, and the colour check below relies on that. For a type
        // that matches no case, textInfo also keeps whatever text it had before.
        int imageRuleId = 0, colorId = 0, backgroundId = 0;

        switch (rulesBean.getCalculationRule()) {
            case 1: //过程成绩计算依据
                imageRuleId = R.drawable.tj_process;
                colorId = R.color.calculation_process;
                // Process rules show both limits as percentages: maxTime 60 and minTime 20 become
                // the format arguments "60%" and "20%".
                textInfo.setText(String.format(getResources().getString(R.string.score_info_process), rulesBean.getMaxTime() + "%", rulesBean.getMinTime() + "%"));
                backgroundId = R.drawable.score_status_shape_process;
                break;
            case 3://考试
                imageRuleId = R.drawable.tj_score;
                colorId = R.color.calculation_score;
                backgroundId = R.drawable.score_status_shape_score;
                textInfo.setText(R.string.score_info_score);
                break;
            case 4://作业
                imageRuleId = R.drawable.tj_homework;
                colorId = R.color.calculation_work;
                backgroundId = R.drawable.score_status_shape_work;
                textInfo.setText(R.string.score_info_work);
                break;
            case 5://问答
                imageRuleId = R.drawable.tj_test;
                colorId = R.color.calculation_test;
                backgroundId = R.drawable.score_status_shape_test;
                textInfo.setText(R.string.score_info_test);
                break;
            case 6://其他
                imageRuleId = R.drawable.tj_other;
                colorId = R.color.calculation_other;
                backgroundId = R.drawable.score_status_shape_other;
                textInfo.setText(R.string.score_info_other);
                break;
            case 2://时长成绩计算依据
            // Types 2 and 12 share the time styling. Unlike type 1, the limits are passed as bare
            // numbers, so 60 and 20 become "60" and "20".
            case 12:
                imageRuleId = R.drawable.tj_time;
                colorId = R.color.calculation_time;
                textInfo.setText(String.format(getResources().getString(R.string.score_info_time), String.valueOf(rulesBean.getMaxTime()), String.valueOf(rulesBean.getMinTime())));
                backgroundId = R.drawable.score_status_shape_time;
                break;


        }

        img.setImageResource(imageRuleId);
        // For a type that matches no case, backgroundId is 0, and setBackgroundResource treats 0
        // as removing the background.
        img.setBackgroundResource(backgroundId);
        // The full score fills the score_total format string, while the score and the title are
        // set as the bean returns them.
        textTv.setText(String.format(getResources().getString(R.string.score_total), rulesBean.getFullScore()));
        score.setText(rulesBean.getScore());
        title.setText(rulesBean.getTitle());
        if (colorId != 0) {
            title.setTextColor(getResources().getColor(colorId));
        }

    }
}
