/*
 * Checks that ScriptingApi methods set up controllers and return controllers that are shared
 * through the project, so repeated or differently named calls hand back the same object.
 */
package blob.scripting;

import blob.actions.LayerChangeAction;
import blob.engine.Engine;
import blob.mixer.BusMaster;
import blob.mixer.Layer;
import blob.mixer.Strip;
import blob.project.Project;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class ScriptingApiTest {

	@Test
	void methodsSetAndReturnSharedNamedControllers() {
		Engine<?, ?> engine = new Engine<>();
		Project project = engine.getProject();
		ScriptingApi api = new ScriptingApi(engine);

		Strip s = api.enableChannel(3);
		assertSame(project.getController("currentLayer"), s);
		assertEquals(3, ((Layer) s).getChannelRef().index);
		assertTrue(s.enabled);
		assertEquals("enable", s.label);
		// With -1, enableChannel returns the currentChannel controller. With 3, it returned
		// currentLayer.
		assertSame(project.getController("currentChannel"), api.enableChannel(-1));
		assertSame(api.dummyChannel(), api.currentChannelByName(null));

		BusMaster b = api.busMaster();
		assertSame(b, api.busMasterNamed("x"));
		assertTrue(b.active);
		assertFalse(b.enabled);

		LayerChangeAction a = api.layerChangeActionDefault("d");
		// The default and argument-taking variants return one shared action. a is read after the
		// second call, so it shows that call's primary argument 4 and secondary argument 1.
		assertSame(a, api.layerChangeAction("t", 4));
		assertEquals(4, a.primaryArg);
		assertEquals(1, a.secondaryArg);
		assertEquals(7, api.selectChannelSlot(7).secondaryArg);
	}
}
