package blob.routing;

// Where a band takes its signal from or sends it to.
public interface Routing {
}
