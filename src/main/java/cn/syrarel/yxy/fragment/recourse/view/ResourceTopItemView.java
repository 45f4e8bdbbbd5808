/*
 * Binds the header item of the resource list. It holds a teacher filter button, a type filter
 * button and a search button, and each filter button opens its own popup dropdown anchored below
 * `line`. A choice in either dropdown updates resourceType or selectTeaDto (-1 stands for "all" in
 * both) and posts a RESOURCE_LIST_ON_REFRESH event over EventBus with a request model carrying the
 * type and teacher id. Search posts a RESOURCE_LIST_SEARCH event that carries only the parent id.
 * Teachers are loaded through ResourceTeaContentViewModel, and the types are a fixed list built in
 * initData. The teacher button is shown only when the course model is a CourseModelTea.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.fragment.recourse.viewmodel.ResourceTeaContentViewModel;
import cn.syrarel.yxy.view.TopSelectView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ResourceRequestModel;
import services.activity.model.TeachingTeamTeaDto;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;

public class ResourceTopItemView extends AbstractExpandableAdapterItem {
    private ResourceTypeContentView typeContentView;
    private ResourceTypeContentView.ResourceType resourceType;
    private ResourceTypeChoosePopView typeChoosePopView;
    private ResourceTypeChoosePopView teaChoosePopView;
    private TeachingTeamTeaDto selectTeaDto;
    private ResourceTeaContentView teaContentView;
    /**
     * One request model is created per item and reused. Every refresh event carries this same
     * instance, and later selections overwrite its fields.
     */
    private ResourceRequestModel model;
    private RelativeLayout search;
    private Context mContext;
    private TopSelectView teaLin;
    private TopSelectView typeLin;
    private View lin1;
    private View root;
    private View line;
    /**
     * Id of the parent resource from the intent extra, or 0 when no extra is present; it is sent
     * with every event.
     */
    private int parentId;
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";
    public static final String RESOURCE_LIST_SEARCH = "RESOURCE_LIST_SEARCH";

    public ResourceTopItemView() {
        model = new ResourceRequestModel();
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
    }

    @Override
    public void onBindViews(View root) {
        this.root = root;
        mContext = root.getContext();
        // The view's context must be an Activity; the extra is read as a serialized
        // CourseResourceItemDto.
        CourseResourceItemDto dto = (CourseResourceItemDto) ((Activity) mContext).getIntent().getSerializableExtra("resource_parentid");

        parentId = dto == null ? 0 : dto.getId();
        teaLin = root.findViewById(R.id.tea_lin);
        typeLin = root.findViewById(R.id.type_lin);
        line = root.findViewById(R.id.line);
        lin1 = root.findViewById(R.id.lin1);
        search = root.findViewById(R.id.search);

        if (CourseHomeActivity.courseModel instanceof CourseModelTea) {
            setTeaVisible(true);
        } else {
            setTeaVisible(false);
        }

        teaLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teaChoosePopView is assigned further down in this method. That is fine because
                // the listener only runs on a click, after binding has finished.
                teaLin.open();
                teaChoosePopView.show();
            }
        });

        typeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeLin.open();
                typeChoosePopView.show();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceTopItemViewEvent event = new ResourceTopItemViewEvent();
                event.setParentId(parentId);
                event.setTag(RESOURCE_LIST_SEARCH);
                EventBus.getDefault().post(event);
            }
        });

        teaContentView = new ResourceTeaContentView(mContext);
        // The click flag is not read, so the preselection that notifyData reports also updates the
        // button, closes the popup and posts a refresh event.
        teaContentView.setCallBack(new ResourceTeaContentView.ResourceTeaContentViewCallBack() {
            @Override
            public void teaClick(TeachingTeamTeaDto teaDto, boolean click) {
                // For "all" (id -1) the button keeps its reset label; otherwise it shows the
                // teacher's name.
                teaLin.reset();
                selectTeaDto = teaDto;
                if (selectTeaDto.getUserId() == -1) {
                    teaLin.reset();
                } else {
                    teaLin.setText(teaDto.getName());
                }
                teaChoosePopView.dismiss();
                // A type of -1 is sent until a type has been chosen.
                sendEvent(resourceType == null ? -1 : resourceType.getType(), selectTeaDto == null ? -1 : selectTeaDto.getUserId());
            }

            @Override
            public void dismiss() {
                teaLin.close();
                teaChoosePopView.dismiss();
            }
        });
        // The popup fills the content view's root and drops below `line`. Closing the popup by any
        // path also closes the button.
        teaChoosePopView = new ResourceTypeChoosePopView((Activity) mContext, teaContentView.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, line) {
            @Override
            public void onDisMiss() {
                teaLin.close();
            }
        };


        typeContentView = new ResourceTypeContentView(mContext);
        typeContentView.setCallBack(new ResourceTypeContentView.ResourceTypeContentViewCallBack() {
            @Override
            public void dismiss() {
                typeLin.close();
                typeChoosePopView.dismiss();
            }

            @Override
            public void typeClick(ResourceTypeContentView.ResourceType resourceType) {
                // The parameter shadows the field, so the field is assigned through the outer
                // instance.
                ResourceTopItemView.this.resourceType = resourceType;
                if (resourceType.getType() == -1) {
                    typeLin.reset();
                } else {
                    typeLin.setText(resourceType.getName());
                }
                typeChoosePopView.dismiss();
                sendEvent(ResourceTopItemView.this.resourceType == null ? -1 : ResourceTopItemView.this.resourceType.getType()
                        , selectTeaDto == null ? -1 : selectTeaDto.getUserId());
            }
        });
        typeChoosePopView = new ResourceTypeChoosePopView((Activity) mContext, typeContentView.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, line) {
            @Override
            public void onDisMiss() {
                typeLin.close();
            }
        };

        // Loading starts only after both callbacks and both popups exist, so any teaClick that the
        // load triggers finds teaChoosePopView assigned.
        new ResourceTeaContentViewModel(teaContentView, mContext).loadData();

        initData();
    }

    /**
     * Hiding the teacher button and its divider gives the type button weight 2 so it takes the
     * freed space; showing them sets its weight back to 1.
     */
    private void setTeaVisible(boolean visible) {
        teaLin.setVisibility(visible ? View.VISIBLE : View.GONE);
        lin1.setVisibility(visible ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) typeLin.getLayoutParams();
        params.weight = visible ? 1 : 2;
        typeLin.setLayoutParams(params);
    }

    /**
     * Enables or disables all three header buttons together.
     */
    public void setClickable(boolean clickable) {
        teaLin.setClickable(clickable);
        typeLin.setClickable(clickable);
        search.setClickable(clickable);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_fragment_top_item;
    }

    /**
     * type and teaId are written into the shared model before it is attached to the event.
     */
    private void sendEvent(int type, int teaId) {
        ResourceTopItemViewEvent event = new ResourceTopItemViewEvent();
        event.setTag(RESOURCE_LIST_ON_REFRESH);
        model.setType(type);
        model.setUserId(teaId);
        event.setParentId(parentId);
        event.setRequestModel(model);
        EventBus.getDefault().post(event);
    }

    /**
     * Fixed type codes for the type dropdown. Only "all" (-1) starts selected, which matches
     * ResourceTypeContentView's initial defaultType of -1.
     */
    private void initData() {
        ArrayList<ResourceTypeContentView.ResourceType> list = new ArrayList<>();
        list.add(getType(-1, R.string.active_tab_all, true));
        list.add(getType(14, R.string.type_weike, false));
        list.add(getType(1, R.string.type_video, false));
        list.add(getType(2, R.string.type_audio, false));
        list.add(getType(4, R.string.type_word, false));
        list.add(getType(3, R.string.type_pic, false));
        list.add(getType(7, R.string.type_link, false));
        list.add(getType(8, R.string.type_img_text, false));
        list.add(getType(6, R.string.type_other, false));
        typeContentView.notifyData(list);
    }

    /**
     * r is stored as the type's name, so each entry holds a string resource id rather than text.
     */
    private ResourceTypeContentView.ResourceType getType(int type, int r, boolean selected) {
        return new ResourceTypeContentView.ResourceType(type, r, selected);
    }

    /**
     * Carries parentId and the request model for both tags; the tag itself is set through the
     * BaseEvent setter.
     */
    public class ResourceTopItemViewEvent extends BaseEvent {
        private int parentId;
        private int id;
        private ResourceRequestModel requestModel;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public ResourceRequestModel getRequestModel() {
            return requestModel;
        }

        public void setRequestModel(ResourceRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
