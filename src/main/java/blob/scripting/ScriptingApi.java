/*
 * Builds preconfigured controllers for scripts. Each method looks up a controller by a fixed name
 * in the engine's project, casts it, sets its arguments, enabled flag or label, and returns it.
 * Channel methods share resolveChannel, and labels come from the MixerEnums text table or from
 * caller strings.
 */
package blob.scripting;

import blob.actions.LayerChangeAction;
import blob.actions.MidiLabel;
import blob.actions.MidiLabelText;
import blob.controller.Controller;
import blob.engine.Engine;
import blob.labels.MixerEnums;
import blob.mixer.BusMaster;
import blob.mixer.Channel;
import blob.mixer.Layer;
import blob.mixer.ScrollLayer;
import blob.mixer.SelectChannel;
import blob.mixer.SelectLayer;
import blob.mixer.SendsFader;
import blob.mixer.Strip;
import blob.project.Project;
import blob.text.Texts;

public final class ScriptingApi {

	public final Project project;
	
	public ScriptingApi(Engine engine) {
		this.project = engine.getProject();
	}
	
	/**
	 * For index -1 the current channel is enabled. Otherwise the current layer, pointed at the
	 * index, is the strip that gets enabled and labeled.
	 */
	public final Strip enableChannel(int index) {
		final Strip s;
		s = resolveChannel(index);
		s.enabled = true;
		s.setLabel(Texts.get(MixerEnums.table, MixerEnums.Keys.enable));
		return s;
	}
	
	public final BusMaster busMaster() {
		final BusMaster s;
		// busMasterNamed clears enabled first, so the bus master comes back active but not
		// enabled.
		s = busMasterNamed(Texts.get(MixerEnums.table, MixerEnums.Keys.active));
		s.setActive(true);
		return s;
	}
	
	public final Strip setChannelActive(int index) {
		final Strip s;
		s = resolveChannel(index);
		s.setActive(true);
		s.setLabel(Texts.get(MixerEnums.table, MixerEnums.Keys.active));
		return s;
	}
	
	public final Strip setChannelColor(int index) {
		final Strip s;
		s = resolveChannel(index);
		// Only the label changes; enabled and active keep their values.
		s.setLabel(MixerEnums.Colors.label);
		return s;
	}
	
	public final Layer setLayerName(int index, String name) {
		final Layer l;
		l = (Layer)project.getController("currentLayer");
		l.getChannelRef().index = index;
		l.enabled = true;
		l.setLabel(name);
		return l;
	}
	
	public final SelectChannel selectChannelSlot(int index) {
		final SelectChannel s;
		s = (SelectChannel)project.getController("selectCh");
		// primaryArg is fixed at 1, and the slot index goes into secondaryArg.
		s.primaryArg = 1;
		s.secondaryArg = index;
		return s;
	}
	
	public final Controller currentChannelByName(String name) {
		// A null name returns the dummy controller unlabeled, which is why the return type is
		// Controller.
		if(name == null) {
			return dummyChannel();
		}
		final Channel c;
		c = (Channel)project.getController("currentChannel");
		c.setLabel(name);
		return c;
	}
	
	public final MidiLabel midiLabel(String name, String value, int index) {
		final MidiLabel l;
		l = (MidiLabel)project.getController("midiLabelRef");
		// The index goes to the label controller, while name and value are written into its text
		// object.
		l.primaryArg = index;
		MidiLabelText s;
		s = l.text;
		s.name = name;
		s.value = value;
		return l;
	}
	
	public final SendsFader sendsFaderLevel(int value) {
		final SendsFader f;
		f = (SendsFader)project.getController("sendsOnFader");
		f.primaryArg = value;
		return f;
	}
	
	/**
	 * Any index other than -1 moves the current layer's channel reference, and the layer itself is
	 * returned as the Strip.
	 */
	private Strip resolveChannel(int index) {
		if(index == -1) {
			return (Strip)project.getController("currentChannel");
		} else {
			final Layer l;
			l = (Layer)project.getController("currentLayer");
			l.getChannelRef().index = index;
			return l;
		}
	}
	
	public final SelectLayer selectLayerIndex(int index) {
		final SelectLayer l;
		l = (SelectLayer)project.getController("selectLayer");
		l.primaryArg = index;
		return l;
	}
	
	public final LayerChangeAction layerChangeAction(String text, int index) {
		final LayerChangeAction l;
		l = (LayerChangeAction)project.getController("actionLayerChange");
		l.primaryArg = index;
		l.setLabel(text);
		return l;
	}
	
	public final LayerChangeAction layerChangeActionDefault(String text) {
		final LayerChangeAction l;
		l = (LayerChangeAction)project.getController("actionLayerChange");
		// Unlike layerChangeAction, also sets secondaryArg to 1 and fixes primaryArg at 0.
		l.primaryArg = 0;
		l.secondaryArg = 1;
		l.setLabel(text);
		return l;
	}
	
	public final ScrollLayer midiScrollLayer(int index) {
		final ScrollLayer l;
		l = (ScrollLayer)project.getController("midiScrollLayer");
		l.primaryArg = index;
		return l;
	}
	
	public final Controller dummyChannel() {
		return project.getController("dummy");
	}
	
	public final BusMaster busMasterNamed(String name) {
		final BusMaster m;
		m = (BusMaster)project.getController("busMasterCh");
		m.enabled = false;
		m.setLabel(name);
		return m;
	}
	
}
