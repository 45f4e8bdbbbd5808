/*
 * Shows one course scoring rule as a row with an icon on a coloured background, a title coloured
 * by rule type, the earned score, the full score and an explanation line. The only constructor
 * inflates the layout through data binding and keeps references to its child views. setData then
 * maps the rule's numeric calculation type to an icon, a background shape, a title colour and an
 * explanation text, and fills the text fields from the bean.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.RulesBean;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyCourseScoreInfoItemBinding;

public class MyCourseScoreInfoItem extends LinearLayout{
    private ImageView img;
    private TextView textTv;
    private TextView title;
    private TextView score;
    private TextView textInfo;
    private Context mContext;

    public MyCourseScoreInfoItem(Context context) {
        super(context);
        mContext = context;
        initView();

    }


    private void initView(){
        // Passing this with attachToRoot true adds the inflated views as children of this
        // LinearLayout. The lookups below therefore depend on this call having run first.
        ViewMyCourseScoreInfoItemBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext),R.layout.view_my_course_score_info_item,this,true);
        img = (ImageView) binding.img;
        textTv = (TextView) binding.text;
        title = (TextView) binding.title;
        score = (TextView) binding.score;
        textInfo = (TextView) binding.textInfo;
    }

    /**
     * Types 2 and 12 share the time style. Type 1 puts a percent sign after each value, max before
     * min. For example, max 80 and min 20 become "80%" and "20%" in score_info_process. Type 2 and
     * 12 pass the plain numbers "80" and "20" to score_info_time instead.
     */
    public void setData(RulesBean rulesBean) {
        int calculationRule = rulesBean.getCalculationRule();
        // Zero is left for any type the switch does not match. For such a type,
        // setImageResource(0) and setBackgroundResource(0) below clear the icon and its
        // background, and textInfo keeps whatever text it had before.
        int imgSrc = 0;
        int textColorSrc = 0;
        int imgBgSrc = 0;
        switch (calculationRule){
            case 1:
                imgSrc = R.drawable.tj_process;
                textColorSrc = R.color.calculation_process;
                imgBgSrc = R.drawable.score_status_shape_process;
                textInfo.setText(String.format(getResources().getString(R.string.score_info_process), rulesBean.getMaxTime()+"%", rulesBean.getMinTime()+"%"));
                break;
            case 3:
                imgSrc = R.drawable.tj_score;
                textColorSrc = R.color.calculation_score;
                imgBgSrc = R.drawable.score_status_shape_score;
                textInfo.setText(R.string.score_info_score);
                break;
            case 4:
                imgSrc = R.drawable.tj_homework;
                textColorSrc = R.color.calculation_work;
                imgBgSrc = R.drawable.score_status_shape_work;
                textInfo.setText(R.string.score_info_work);
                break;
            case 2:
            case 12:
                imgSrc = R.drawable.tj_time;
                textColorSrc = R.color.calculation_time;
                String str = String.format(getResources().getString(R.string.score_info_time), String.valueOf(rulesBean.getMaxTime()), String.valueOf(rulesBean.getMinTime()));
                imgBgSrc = R.drawable.score_status_shape_time;
                textInfo.setText(str);
                break;
            case 5:
                imgSrc = R.drawable.tj_test;
                textColorSrc = R.color.calculation_test;
                imgBgSrc = R.drawable.score_status_shape_test;
                textInfo.setText(R.string.score_info_test);
                break;
            case 6:
                imgSrc = R.drawable.tj_other;
                textColorSrc = R.color.calculation_other;
                imgBgSrc = R.drawable.score_status_shape_other;
                textInfo.setText(R.string.score_info_other);
                break;
        }
        img.setImageResource(imgSrc);
        img.setBackgroundResource(imgBgSrc);
        // The full score is inserted into the score_total template. The earned score and title are
        // copied directly from the bean.
        textTv.setText(String.format(getResources().getString(R.string.score_total), rulesBean.getFullScore()));
        score.setText(rulesBean.getScore());
        title.setText(rulesBean.getTitle());
        // An unmatched rule type has no colour resource, so the title keeps its current colour.
        if (textColorSrc != 0) {
            title.setTextColor(getResources().getColor(textColorSrc));
        }
    }
}
