package cn.lorrolor.base;

/** Marks the model of the module's model-view-presenter parts. */
public interface BaseModel {
}
