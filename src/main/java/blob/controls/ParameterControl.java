/*
 * Links a control to one Parameter. bind stores it, caches its range and registers as a listener,
 * release undoes all three, and each value change is forwarded to the host controller.
 */
package blob.controls;

import blob.controller.Controller;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.range.Range;

public abstract class ParameterControl<T> extends BaseControl implements ParameterListener<T> {

	protected Parameter<T> binding;
	protected Range range;
	protected final Controller host;
	private boolean notifying = false;

	public ParameterControl(Controller controller) {
		this.host = controller;
	}
	
	public void bind(Parameter<T> parameter) {
		this.binding = parameter;
		this.range = parameter.getRange();
		parameter.addListener(this);
	}
	
	@Override
	public void release() {
		if(binding != null) {
			binding.removeListener(this);
			binding = null;
		}
		range = null;
	}
	
	@Override
	public void dataChanged(T newValue, Object source) {
		// ignore changes raised while the host is being notified
		if(notifying) {
			return;
		}
		// The flag is set before the call, so a change raised from inside notifyChanged returns at
		// the check above.
		notifying = true;
		host.notifyChanged(true, true, false, source, 0);
		notifying = false;
	}
	
	@Override
	public final Range getRange() {
		return range;
	}
}
