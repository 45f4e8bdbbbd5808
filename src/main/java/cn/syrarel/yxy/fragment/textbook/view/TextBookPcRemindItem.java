/*
 * Adapter item whose layout, view_text_book_pc_item, is inflated as is. bindViews caches the
 * context and account, and handleData only records the row's TextBookDto, so nothing on screen
 * depends on the bound data.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.view.View;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.model.TextBookListItemVo;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

public class TextBookPcRemindItem implements AdapterItem<TextBookListItemVo> {

    private Context mContext;

    private Account account;
    private TextBookDto textBookDto;

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        account = Session.session().getAccount();
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookListItemVo model, int position) {
        textBookDto = model.getTextBookDto();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_pc_item;
    }

}
