/*
 * Owns the open project, task queue and state, and exposes the device, component and RF engine as
 * public fields.
 */
package blob.engine;

import blob.device.Device;
import blob.project.Project;
import blob.rf.RfEngine;
import blob.tasks.TaskQueue;
import blob.ui.Component;

/**
 * The running application: owns the open project.
 */
public class Engine<A, B> {

	/**
	 * Field initialisers run in order, so this Project is built before taskQueue and state are
	 * set, and getTaskQueue() and getState() still return null while Project's constructor runs.
	 */
	private final Project project = new Project(this);

	public Project getProject() {
		return project;
	}

	public int index;
	public Device<?> device;
	public Component component;
	public RfEngine rfEngine;
	private final TaskQueue taskQueue = new TaskQueue();
	private final EngineState state = new EngineState();

	public TaskQueue getTaskQueue() {
		return taskQueue;
	}

	public EngineState getState() {
		return state;
	}

	public RfEngine getRfEngine() {
		return rfEngine;
	}
}
