/*
 * Models one FX rack slot whose Type choice parameter decides which effect module it holds. TYPES
 * maps each type index to a factory. The static block builds NAMES by calling every factory except
 * index 0 with a null channel and reading its display name, so each of those factories must accept
 * null. The constructor wires typeIndex so that each type change calls select. select builds the
 * module and its params, then writes the module into the owner's modules list at this slot.
 */
package blob.presets;

import blob.choice.Choice;
import blob.choice.ChoiceSet;
import blob.effects.EffectBase;
import blob.param.Parameter;
import blob.param.ValueParameter;
import blob.path.ConsolePaths;
import blob.session.ConsoleContext;
import java.util.List;
import java.util.function.Function;

/**
 * One FX channel: typeIndex picks the effect type from typeNames; the channel builds that module.
 */
public final class Channel extends RackSlot {
    // effect types by type index; 0 is no effect
    private static final List<Function<Channel, EffectBase<?>>> TYPES = List.of(
            c -> null,
            ChannelLimiter::new, Chorus::new, DeEsser::new, DualDeEsser::new, EnlightenmentBass::new,
            Flanger::new, Reverb::new,
            c -> new B1lCompressor(new PresetBank(c)), c -> new VintageReverb(new PresetBank(c)),
            c -> new VoiceDoubler(new PresetBank(c)), c -> new Vss3Reverb(new PresetBank(c)),
            c -> new DistortionPreset(new ParamSet(c)), c -> new EchoDelayPreset(new ParamSet(c)),
            c -> new GraphicEqPreset(new ParamSet(c)), c -> new HallReverbPreset(new ParamSet(c)),
            c -> new Hd2aCompressorPreset(new ParamSet(c)), c -> new Hd670CompressorPreset(new ParamSet(c)),
            c -> new KtBusCompressorPreset(new ParamSet(c)), c -> new KtLimitingAmpPreset(new ParamSet(c)),
            c -> new RotarySpeaker(new Preset(c)), c -> new SmartDynamics(new Preset(c)),
            c -> new Sq1Compressor(new Preset(c)), c -> new StereoDelay(new Preset(c)),
            c -> new Stressor(new Preset(c)), c -> new SubMonster(new Preset(c)),
            c -> new Tc2290Delay(new Preset(c)), c -> new TcM350Reverb(new Preset(c)),
            c -> new TransientGate(new Preset(c)));
    private static final String[] NAMES = new String[TYPES.size()];

    static {
        NAMES[0] = "None";
        // A factory returning null here would throw, which is why index 0 is filled separately.
        for (int i = 1; i < NAMES.length; i++) NAMES[i] = TYPES.get(i).apply(null).getDisplayName();
    }

    public final String[] typeNames = NAMES;
    public final Parameter<Integer> typeIndex;
    private EffectBase<?> module;

    public Channel(Rack rack, int slotIndex, ConsoleContext context) {
        super(rack, slotIndex, 0);
        Choice[] types = new Choice[NAMES.length];
        for (int i = 0; i < types.length; i++) types[i] = new Choice(NAMES[i], i, i);
        // For slot 2, the key is FxChannel/2/0/type.
        typeIndex = ValueParameter.choice(path(this, 0) + "/type", new ChoiceSet("Type", types));
        typeIndex.addListener((type, origin) -> select(type));
        // The name defaults to the one-based slot number, so slot 0 is named FX 1.
        label = new ValueParameter<>(path(this, 0) + "/name", "Name", null, null, "FX " + (slotIndex + 1));
        primaryParams[0] = typeIndex;
        primaryParams[1] = label;
    }

    // builds the module of the type and puts it in the rack's place for this slot
    private void select(int type) {
        // Type 0 yields null, which clears the slot's module.
        module = TYPES.get(type).apply(this);
        if (module != null) module.buildParams();
        // This runs even for null, so the rack's entry for this slot is replaced rather than left
        // holding the old module.
        owner.modules.set(slotIndex, module);
    }

    public EffectBase<?> getModule() {
        return module;
    }

    public Section section(int index) {
        return new Section(path(this, index));
    }

    static String path(Channel channel, int section) {
        // A null channel is treated as slot 0, so path(null, 1) gives FxChannel/0/1.
        return ConsolePaths.join("FxChannel", channel == null ? 0 : channel.slotIndex, section);
    }
}
