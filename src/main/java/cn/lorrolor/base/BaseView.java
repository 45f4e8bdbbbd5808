package cn.lorrolor.base;

/** Marks the view of the module's model-view-presenter parts. */
public interface BaseView {
}
