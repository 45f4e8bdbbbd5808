package cn.lorrolor.trailcollector;

/** A page the visitor saw, for the desk's view of the visitor's way through the app. */
public class TrailCollector {
    public String title;
    public String pageid;
    public String pagelevel;

    @Override
    public String toString() {
        // Null fields print as "null"; TrailManager logs trails through this method.
        return "TrailCollector{title=" + title + ", pageid=" + pageid + ", pagelevel=" + pagelevel + "}";
    }
}
