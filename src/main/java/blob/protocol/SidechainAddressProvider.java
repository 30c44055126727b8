/*
 * Supplies the string addresses of a sidechain's source, filter, frequency and listen controls.
 */
package blob.protocol;

public interface SidechainAddressProvider {
    String getSourceAddress();
    String getFilterAddress();
    String getFrequencyAddress();
    String getListenAddress();
}
