/*
 * Marker interface with no methods; MixerMainOutput implements it around an output route.
 */
package blob.mainout;

public interface MainOutput {
}
