package blob.dependent;

import blob.binding.LinkedParameter;
import blob.routing.ParameterRouter;

/**
 * Acts as the parameter; re-notifies its listeners when the parameter it depends on changes.
 */
public final class DependentParameter<T> extends LinkedParameter<T> {

    /**
     * Only passes both routers up; all behaviour lives in LinkedParameter.
     */
    public DependentParameter(ParameterRouter<T> param, ParameterRouter<?> dependsOn) {
        super(param, dependsOn);
    }
}
