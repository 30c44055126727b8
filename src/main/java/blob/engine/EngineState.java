/*
 * Engine-wide state holder with no fields.
 */
package blob.engine;

public class EngineState {
}
