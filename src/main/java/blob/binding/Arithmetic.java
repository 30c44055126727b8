/*
 * Groups derived parameters computed from other parameters. The private constructor means
 * Arithmetic itself is never instantiated.
 */
package blob.binding;

import blob.param.Parameter;
import blob.param.ParameterListener;

import java.util.HashMap;
import java.util.Map;

public final class Arithmetic {
    private Arithmetic() {}

    // a - b, read-only, changing as b changes.
    public static final class Difference implements Parameter<Integer> {
        private final int a;
        private final Parameter<Integer> b;
        /**
         * Keeps each wrapper registered on b so removeListener can detach it later.
         */
        private final Map<ParameterListener<Integer>, ParameterListener<Integer>> wrapped = new HashMap<>();

        public Difference(int a, Parameter<Integer> b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public Integer getValue() {
            // Computed on every read: with a = 10 and b at 3 this gives 7. This is plain int
            // subtraction, so it wraps on overflow.
            return a - b.getValue();
        }

        @Override
        public void setValue(Integer value, Object origin) {}

        @Override
        public void addListener(ParameterListener<Integer> listener) {
            // Reports a minus b's new value, so with a = 10 a change of b to 4 notifies 6. The
            // origin is passed on unchanged.
            ParameterListener<Integer> w = (value, origin) -> listener.dataChanged(a - value, origin);
            wrapped.put(listener, w);
            b.addListener(w);
        }

        @Override
        public void removeListener(ParameterListener<Integer> listener) {
            var w = wrapped.remove(listener);
            if (w != null) b.removeListener(w);
        }
    }
}
