/*
 * Marker interface with no methods; MixerMatrix implements it around a device and registry.
 */
package blob.matrix;

public interface Matrix {
}
