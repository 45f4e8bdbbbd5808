/*
 * Adapter item for a row with a bold text and a button. bindViews caches the context, account and
 * both views, setViews wires the button, and handleData records the row's TextBookDto. A button
 * click posts a TextBookActiveItemEvent on the default EventBus with whichever DTO was bound last,
 * so a recycled row reports its current textbook. setViews depends on bindViews having run first,
 * since it uses the button field.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.model.TextBookListItemVo;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

public class TextBookActiveItem implements AdapterItem<TextBookListItemVo> {

    private Context mContext;

    private Account account;
    private TextBookDto textBookDto;
    private TextView text;
    private Button button;

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        account = Session.session().getAccount();
        text = (TextView) root.findViewById(R.id.text);
        text.getPaint().setFakeBoldText(true);
        button = (Button) root.findViewById(R.id.button);
    }

    @Override
    public void setViews() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DTO field is read at click time, not when setViews ran, so later handleData
                // calls are reflected in the event.
                TextBookActiveItemEvent event = new TextBookActiveItemEvent();
                event.setTextBookDto(textBookDto);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void handleData(TextBookListItemVo model, int position) {
        textBookDto = model.getTextBookDto();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_active_item;
    }

    /**
     * Inner, non-static class, so each event holds a reference to the item that created it.
     */
    public class TextBookActiveItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
