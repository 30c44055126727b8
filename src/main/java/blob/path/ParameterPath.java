package blob.path;

/**
 * A console parameter by value type, node ("name/index") and parameter ("name/index").
 */
public final class ParameterPath {
    private final String type, node, param;

    public ParameterPath(String type, String node, String param) {
        this.type = type;
        this.node = node;
        this.param = param;
    }

    /**
     * For example, "float", "eq/1", "gain/2" give "float/eq/1/gain/2".
     */
    public String toAddress() {
        return ConsolePaths.join(type, node, param);
    }
}
