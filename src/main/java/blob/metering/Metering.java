/*
 * Marker interface with no methods; StandardMetering implements it around a meter source.
 */
package blob.metering;

public interface Metering {
}
