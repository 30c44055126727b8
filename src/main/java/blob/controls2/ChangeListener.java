/*
 * Callback a parameter invokes, passing itself, when its value is updated.
 */
package blob.controls2;

public interface ChangeListener {

    void onChanged(Parameter parameter);

}
