/*
 * Shows one class row with a name and a check box, toggles the class's selected flag on tap and
 * posts a tagged event on EventBus. bindViews must run before setViews, which uses root, and
 * handleData supplies the model the click listener reads.
 */
package cn.syrarel.yxy.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.CourseClassSelectActivity;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;

public class CourseClassSelectItem implements AdapterItem<BaseClassDto> {
    public static final String COURSE_CLASS_SELECT_ITEM_CLICK = "course_class_select_item_click";
    /**
     * Tag for a tap that was refused while the activity's select map held one entry and this class
     * was selected.
     */
    public static final String COURSE_CLASS_SELECT_ITEM_ONE = "course_class_select_item_one";
    private View root;
    private BaseClassDto model;
    private int mPosition;
    // 标题
    private TextView className;
    // 选中
    private CheckBox checkBox;

    @Override
    public void bindViews(View root) {
        this.root = root;
        this.className = root.findViewById(R.id.class_name);
        this.checkBox = root.findViewById(R.id.check);

    }

    @Override
    public void setViews() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with a select map of size 1, tapping a selected row posts a ONE event
                // and changes nothing; with size 2 the same tap falls through and unchecks it.
                // Hosts other than CourseClassSelectActivity always fall through.
                if (root.getContext() instanceof CourseClassSelectActivity &&
                        ((CourseClassSelectActivity) root.getContext()).getSelectMap().size() == 1 &&
                        model.isSelected()) {//点击最后一个不能去掉
                    CourseClassSelectItemEvent event = new CourseClassSelectItemEvent();
                    event.setDto(model);
                    event.setTag(COURSE_CLASS_SELECT_ITEM_ONE);
                    EventBus.getDefault().post(event);
                    return;
                }
                // The check box is synced from the model after the toggle; this item does not
                // touch the activity's select map.
                model.setSelected(!model.isSelected());
                checkBox.setChecked(model.isSelected());
                CourseClassSelectItemEvent event = new CourseClassSelectItemEvent();
                event.setDto(model);
                event.setTag(COURSE_CLASS_SELECT_ITEM_CLICK);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void handleData(BaseClassDto dto, int position) {
        this.model = dto;
        this.mPosition = position;
        String cName = model.getClassName();
        // A null class name shows as blank text.
        className.setText(cName == null ? "" : cName);
        checkBox.setChecked(model.isSelected());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.course_class_select_item;
    }

    /**
     * Inner, not static, so each event keeps a reference to the item that posted it; the tag comes
     * from BaseEvent.
     */
    public class CourseClassSelectItemEvent extends BaseEvent {
        private BaseClassDto dto;


        public BaseClassDto getDto() {
            return dto;
        }

        public void setDto(BaseClassDto dto) {
            this.dto = dto;
        }


    }

}
