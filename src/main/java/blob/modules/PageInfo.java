package blob.modules;

/**
 * A page entry of a module: title, group and the uri its controller is made from.
 */
public class PageInfo {

    public final String title;
    public final String group;
    public final String uri;
    /**
     * Not set by the constructor, so it starts at 0 until assigned.
     */
    public int priority;

    public PageInfo(String title, String group, String uri) {
        this.title = title;
        this.group = group;
        this.uri = uri;
    }
}
