/*
 * Builds the VSS3 reverb's parameters from preset slot 0. Early and reverb levels both read
 * through one shared step table, and decay reads through its own table. Early delay, reverb delay
 * and high decay are plain ranges. The class also holds a list of room names indexed from 0.
 */
package blob.presets;

import blob.tables.TableScale;

public final class Vss3Reverb extends EffectModule {
    /**
     * Holds 108 names, indices 0 to 107. The trailing comments give the index range of each row of
     * five, and the last row holds indices 105 to 107.
     */
    final String[] roomNames = {
            "Small Booth", "Home Room", "Dialog Alley", "Small Wood Room", "A Small Room", //0--4
            "Intimate Studio", "Small Room", "Tight & Natural", "Room Conversation", "Furnished Room 2", //5--9
            "Studio 20x20 ft", "Drew Room", "Piano Close", "Clear Guitar Room", "Wide Ambient Chamber", //10--14
            "Small Dense Hall", "Slap Hall", "Acoustic Gtr Ambience", "Clear Room", "Livingroom",	//15--19
            "Band Rehearsal Room", "The Studio", "In The Room", "Studio 40x40 ft", "Hit Room", //20--24
            "Ambient Hall", "Stage and Hall", "Acoustic Guitar Space", "Medium Vocal Hall", "Bright Theatre ",	//25--29
            "Big Empty Club", "Venue Warm 1", "Concert 1", "Bright Guitar Hall", "Concert Arena", //30--34
            "Concert Piano", "Piano Hall 1st Row", "Empty Arena", "Ballad Vocal Hall", "Grand Vocal Hall", //35--39
            "Large Warm Hall", "Back There", "WoodHall", "Church", "Sound Col", //40--44
            "5000 Hall", "Cathedral", "Large Church", "Medium Church", "Warm Cathedral", //45--49
            "Cologne Cathedral", "Drum Plate Stuff", "Drum Wood Plate", "Piano Plate", "Stairway Plate", //50--54
            "Slapback Plate", "Ambient Plate", "Silky Gold Plate", "Gold Plate", "EMT 141", //55--59
            "Leader Of The Band", "VocalDry", "Vocal Room", "VocalWet", "Slapback Vox 1", //60--64
            "Vocal Hall 1", "Vocal Chamber", "Bright Male Vox", "Vocal Bright", "Vocal Deep",	//65--69
            "Vocal Female", "Vocal Deep Male", "Large Vocal Hall", "Kick & Bass Ambience", "Drum Room",	//70--74
            "Small Perc Room", "Drum Room Xpander", "Bright Shoe Gaze Snare", "Snare Room Bright", "Tom-Tom Reverb",	//75--79
            "Bossa Nova Perc Room", "Hard Drum Space", "Puk Drum Ambience", "Overhead Mics", "Dance Snare",	//80--84
            "Drum Perc Soft 1", "Perc Straight Tail", "Store Room", "Studio Small", "The Alley",	//85--89
            "Near The Wall", "WoodFlr", "Large Office", "Conference Room", "Dance Studio",	//90--94
            "Forest 2", "StoneWall", "Venue 1", "Small Stairway", "Forest 1",	//95--99
            "Airport PA", "Small Tower Hall", "On The Street", "Dark Tunnel", "Empty Nightclub",	//100--104
            "Parking Garage", "Parking Distant", "Long Swimmingpool"};

    /**
     * Twelve steps: -100, -70, then -40 up to 0 in steps of 5 dB. The last two entries are both 0,
     * so the top two table entries give the same level. Both level parameters below share this one
     * array, so editing it changes both.
     */
    static final float[] levelValues =
            {-100, -70, -40, -35, -30, -25, -20, -15, -10, -5, 0, 0};

    protected Vss3Reverb(PresetBank m) {
        super(m);
    }

    @Override
    public final void buildParams() {
        PresetBank.Slot p = this.presets.slot(0);

        this.register("earlyLvl", p.param("earlyLevel").mapped(new TableScale(Vss3Reverb.levelValues, " dB", 0, "Early Level", 0.5f)));
        this.register("revLvl", p.param("reverbLevel").mapped(new TableScale(Vss3Reverb.levelValues, " dB", 0, "Rev. Level", 0.5f)));

        this.register("earlyDelay", p.param("earlyDelay").range("Early Delay", 0, 100, 1, false, " ms", 0, 0.0f));
        this.register("revDelay", p.param("reverbDelay").range("Rev. Delay", 0, 200, 1, false, " ms", 0, 0.0f));

        // High Decay is the only range here with an empty unit string.
        this.register("hiDecay", p.param("hiDecay").range("High Decay", 0.1f, 2.5f, 0.01f, false, "", 2, 0.0f));
        // Sixteen decay steps: 0.1 to 0.9 s in steps of 0.2, then 2 to 20 s in steps of 2, with 20
        // repeated as the final entry.
        this.register("decay", p.param("decay").mapped(new TableScale(new float[]{0.1f, 0.3f, 0.5f, 0.7f, 0.9f, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 20}, " s", 2, "Decay", 0.5f)));
    }

    @Override
    public final String getName() {
        return "VSS3";
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }
}
