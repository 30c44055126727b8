/*
 * An empty public interface that declares no methods.
 */
package blob.scenes;

public interface SceneStore {
}
