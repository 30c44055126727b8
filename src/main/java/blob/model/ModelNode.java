package blob.model;

/**
 * A component of the project model.
 */
public class ModelNode {
}
