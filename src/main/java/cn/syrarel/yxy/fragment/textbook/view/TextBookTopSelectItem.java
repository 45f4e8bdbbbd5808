/*
 * Renders one row of the drop-down textbook list. bindViews finds the name label and makes the row
 * container post an event on the default EventBus carrying the textbook last bound. handleData
 * fills the label and stores that textbook for the click handler. bindViews must run before
 * handleData, since handleData uses the label and the context captured there.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;

public class TextBookTopSelectItem implements AdapterItem<TextBookDto> {
    private TextView name;
    private Context mContext;

    private TextBookDto textBookDto;


    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_top_select_item;
    }

    @Override
    public void bindViews(final View view) {
        mContext = view.getContext();
        name = view.findViewById(R.id.name);
        LinearLayout linearLayout = view.findViewById(R.id.linear);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports whatever handleData stored most recently, so a recycled row
                // always sends its current textbook, or null if it was bound with null data.
                TextBookTopSelectItemEvent event = new TextBookTopSelectItemEvent();
                event.setTextBookDto(textBookDto);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookDto textBookDto, int position) {
        // Only the row at position 0 gets main_color and every other row gets text1, so the first
        // textbook stands out in the list.
        name.setTextColor(mContext.getResources().getColor(position == 0 ? R.color.main_color : R.color.text1));
        this.textBookDto = textBookDto;
        // Both a null dto and a null name clear the label, so a recycled row never keeps the
        // previous textbook's text.
        if (textBookDto != null) {
            name.setText(textBookDto.getName() != null ? textBookDto.getName() : "");
        } else {
            name.setText("");
        }

    }

    /**
     * The payload read by subscribers. As a non-static inner class, each instance also holds a
     * reference to the item that created it.
     */
    public class TextBookTopSelectItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }


}
