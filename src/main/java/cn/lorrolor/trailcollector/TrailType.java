package cn.lorrolor.trailcollector;

/** Kinds of visits: a page of the app, or an opened push notice. */
public enum TrailType {
    /**
     * Written by its name, none or push, in the trail log.
     */
    none, push
}
