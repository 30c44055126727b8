package blob.presets;

/**
 * One section of an FX channel: its console parameters are addressed below path.
 */
public class Section {
    final String path;

    /**
     * Parameter keys are path + "/" + name; path must not end in a slash or the key gets "//".
     */
    Section(String path) {
        this.path = path;
    }

    public ParamBuilder param(String name) {
        return new ParamBuilder(path + "/" + name);
    }
}
