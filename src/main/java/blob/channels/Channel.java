package blob.channels;

// A channel of a source, shown in its menu under its name.
public class Channel {
    public String name;

    public Channel(String name) {
        this.name = name;
    }
}
