/*
 * An empty public interface that declares no methods.
 */
package blob.routingapi;

public interface RoutingModel {
}
