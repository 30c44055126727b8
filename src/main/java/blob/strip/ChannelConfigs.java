/*
 * Declares the fixed feature table that channel strips are built with: sixteen FeatureConfig
 * entries, each a number paired with a zero and an int array, handed to init together with the
 * console settings. The leading numbers run from 0 to 16 without 3 and match the ids that
 * ChannelStrip and SourceRoutingFactory pass to hasFeature.
 */
package blob.strip;

import blob.config.FeatureConfig;
import blob.config.FeatureConfigSet;
import blob.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public final class ChannelConfigs extends FeatureConfigSet {
    public ChannelConfigs(Settings settings) {
        List list;
        (list = new ArrayList<>()).add(new FeatureConfig(7, 0, new int[]{0}));
        list.add(new FeatureConfig(16, 0, new int[]{0}));
        list.add(new FeatureConfig(8, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(4, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(10, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(13, 0, new int[]{0, 4, 7, 6, 8}));
        list.add(new FeatureConfig(5, 0, new int[]{0}));
        list.add(new FeatureConfig(0, 0, new int[]{0}));
        list.add(new FeatureConfig(6, 0, new int[]{0, 4}));
        list.add(new FeatureConfig(12, 0, new int[]{4}));
        list.add(new FeatureConfig(1, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(2, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(9, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(15, 0, new int[]{0, 4, 7, 6, 8}));
        list.add(new FeatureConfig(11, 0, new int[]{0, 4, 7, 6}));
        list.add(new FeatureConfig(14, 0, new int[]{0, 4, 7, 6}));
        // The list is complete before init sees it, so any new entry has to be added above this
        // call.
        init(list, settings);
    }
}
