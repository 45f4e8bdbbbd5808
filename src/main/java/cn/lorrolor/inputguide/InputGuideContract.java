package cn.lorrolor.inputguide;

import cn.lorrolor.base.BasePresenter;
import cn.lorrolor.base.BaseView;

/** Suggestions while the visitor types: the presenter that finds them, the view that shows them. */
public interface InputGuideContract {
    /** Finds suggestions for what is typed. */
    interface InputGuidePresenter extends BasePresenter {
        void onEditContentChanged(String text);

        /**
         * Whether tapping a suggestion sends it at once, instead of placing it in the input.
         */
        boolean sendDirectlyOnGuideClicked();
    }

    /** Shows suggestions. */
    interface InputGuideView<P extends InputGuidePresenter> extends BaseView {
        void onGuideUpdate(InputGuideBean guideBean);

        void replaceEditContentByGuideItem(String text);

        void sendGuideItem(String guide);

        void hideInputGuideArea();
    }
}
