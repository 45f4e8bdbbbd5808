/*
 * Adapter item for one chapter row that hands all drawing to the TextBookChapterItemView found in
 * its layout. bindViews must run before handleData. handleData passes the row's textbook, chapter,
 * progress map and plan map to setLesson.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.view.View;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.model.TextBookListItemVo;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

public class TextBookChapterItem implements AdapterItem<TextBookListItemVo> {
    private Context mContext;
    private Account account;
    private TextBookDto textBookDto;
    private TextBookChapterItemView itemView;

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        itemView = (TextBookChapterItemView) root.findViewById(R.id.item_view);
        account = Session.session().getAccount();
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookListItemVo model, int position) {
        // TextBookListItemVo creates both maps lazily, so setLesson receives non-null maps from
        // this call, although it also handles null ones.
        itemView.setLesson(model.getTextBookDto(),model.getChapterDTO(),model.getLessonProgress(),model.getPlanned());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_chapter_item;
    }

    public class TextBookChapterItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
