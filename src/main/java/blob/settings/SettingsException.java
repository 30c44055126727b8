/*
 * A checked exception type with no added fields or constructors.
 */
package blob.settings;

public class SettingsException extends Exception {
}
