package cn.lorrolor.base;

/** Marks the presenter of the module's model-view-presenter parts. */
public interface BasePresenter {
}
