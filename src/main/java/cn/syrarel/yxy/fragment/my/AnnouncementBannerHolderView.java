/*
 * Binds one announcement to a banner page. initView looks up the title and date views once, and
 * updateUI then fills them for each item with the subject and a line built from the publisher name
 * and creation date.
 */
package cn.syrarel.yxy.fragment.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mivatro.uilib.convenientbanner.holder.Holder;
import cn.syrarel.yxy.R;

import java.util.Date;

import services.announcement.model.AnnouncementDTO;
import services.utils.DateUtil;

public class AnnouncementBannerHolderView extends Holder<AnnouncementDTO> {

    private TextView title;
    private TextView startDate;

    public AnnouncementBannerHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        title = (TextView) itemView.findViewById(R.id.title);
        title.getPaint().setFakeBoldText(true);
        startDate = (TextView) itemView.findViewById(R.id.start_date);
    }

    @Override
    public void updateUI(AnnouncementDTO data) {
        // A null or empty subject skips setText, so the title keeps whatever text the view held
        // before.
        if (!TextUtils.isEmpty(data.getSubject())) {
            title.setText(data.getSubject());
        }
        String date = DateUtil.toSimpleDateString(new Date(data.getCreateDate()));
        // The format string gets the user name first and the formatted date second, so its
        // placeholders must follow that order.
        String name = String.format(itemView.getContext().getResources().getString(R.string.course_my_publish_time), data.getUserName(), date);
        startDate.setText(name);
    }
}
