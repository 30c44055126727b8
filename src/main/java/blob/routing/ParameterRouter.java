package blob.routing;

/**
 * A parameter that routes its value to one console parameter.
 */
public interface ParameterRouter<T> extends blob.param.Parameter<T> {
}
