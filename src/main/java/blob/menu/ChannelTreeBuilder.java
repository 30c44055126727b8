/*
 * Populates a MenuRoot with a source's top-level nodes: a "ch" group of per-channel items, an
 * "idca" device listing, and, when the source or engine provides them, mute groups, a
 * channel-index setter, the connection, the view and an "rf" node. build() binds the root to the
 * source and engine state before adding anything, because MenuRoot.attachChild binds a child only
 * once its source is set. SourceNode keeps the device listing in step with the DeviceRegistry. It
 * registers as a listener while held, posts registry callbacks to the engine's task queue, and
 * names each device entry by its registry index.
 */
package blob.menu;

import blob.accessor.Accessor;
import blob.channels.Channel;
import blob.devices.DeviceConfig;
import blob.devices.DeviceRegistry;
import blob.engine.Engine;
import blob.mute.MuteGroup;
import blob.nodes.ChannelNode;
import blob.nodes.DeviceNode;
import blob.nodes.EntryNode;
import blob.nodes.RfNode;
import blob.nodes.ViewNode;
import blob.rf.RfEngine;
import blob.source.Source;
import blob.tasks.TaskQueue;
import java.util.Arrays;

/**
 * Builds the menu tree for a source.
 */
public final class ChannelTreeBuilder
{
    final Source<?> source;
    final Engine engine;
    private final DeviceRegistry registry;
    final TaskQueue executor;
    final MenuRoot root;

    /**
     * Requires source.engine to be set, because the engine and its task queue are read from it
     * here, so this builder's engine is always the source's own.
     */
    public ChannelTreeBuilder(Source<?> source, DeviceRegistry registry, MenuRoot root)
    {
        this.source = source;
        this.registry = registry;
        this.root = root;
        this.engine = source.engine;
        this.executor = engine.getTaskQueue();
    }

    /**
     * Builds the menu tree.
     */
    public final void build()
    {
        // Bind the engine's state to the root so all items get it
        root.bind(source, engine.getState());

        // ch/ (channels)
        MenuBase chNode = new MenuGroup();
        chNode.getProperties().name = "ch";

        for(Channel ch : Arrays.asList(source.channels))
        {
            // Each channel gets an item holding an EntryNode and a ChannelNode, and the item is
            // attached only after both children and its place in the "ch" group are set up.
            ItemNode<?> chItem = new ItemNode<>(ch.name);
            chItem.addChild(new EntryNode(ch, source), false);
            chItem.addChild(new ChannelNode(ch, source), false);
            chNode.addChild(chItem, false);

            chItem.onAttach();
        }
        root.addChild(chNode, false);

        // idca/ (devices)
        SourceNode idcaNode = new SourceNode(registry, source);
        idcaNode.getProperties().name = "idca";
        root.addChild(idcaNode, false);

        // muteGroups/ (if mute groups exist)
        if(source.muteGroups != null)
        {
            MenuGroup muteNode = new MenuGroup();
            for(MuteGroup group : source.muteGroups)
            {
                // Mute groups are added as children directly, in the source's order, with no
                // wrapping item around each one.
                muteNode.addChild(group, false);
            }
            muteNode.getProperties().name = "muteGroups";
            root.addChild(muteNode, false);
        }

        // setSrcChIdx (if source has channel index control)
        if(source.sourceChannelIndex != null)
        {
            ItemNode<?> srcChIdxItem = new ItemNode<>(source.sourceChannelIndex);
            // Writing this property passes the int value to source.sourceChannelIndex.set, while
            // reading it always yields 0.
            srcChIdxItem.putProperty("setSrcChIdx",
                    new Accessor<Integer>(
                            () -> 0,
                            index -> source.sourceChannelIndex.set(index.intValue())
                    )
            );
            srcChIdxItem.onDetach();
            root.addChild(srcChIdxItem, false);
        }

        // connection
        if(source.connection != null)
        {
            ItemNode<?> connItem = new ItemNode<>(source.connection);
            connItem.onDetach();
            root.addChild(connItem, false);

            connItem.onAttach();
        }

        // View
        if(source.getView() != null)
        {
            ViewNode view = new ViewNode(source.getView());
            root.addChild(view, false);
        }

        // rf/
        RfEngine rfEngine = engine.getRfEngine();
        if(rfEngine != null)
        {
            RfNode rfMenu = new RfNode(rfEngine);
            rfMenu.getProperties().name = "rf";
            root.addChild(rfMenu, false);
        }
    }

    /**
     * Node listing the registry's devices, rebuilt when the registry changes.
     * Children are built when the node is first acquired.
     */
    public static final class SourceNode extends CountedNode implements DeviceRegistry.Listener
    {
        private final DeviceRegistry registry;
        private final Source<?> source;

        public SourceNode(DeviceRegistry registry, Source<?> source)
        {
            this.registry = registry;
            this.source = source;
        }

        /**
         * CountedNode.getChildren calls refresh while the node is not held, so listing an inactive
         * node still shows the registry's current devices.
         */
        @Override
        protected final void refresh()
        {
            // Rebuild from current registry state
            rebuild();
        }

        /**
         * Runs on the first acquire. The listener is added under the registry's monitor, the same
         * lock onDetach uses to remove it, and rebuild then fills the children.
         */
        @Override
        protected final void onAttach()
        {
            synchronized(registry)
            {
                registry.listeners.add(this);
            }

            // Build initial children
            rebuild();
        }

        @Override
        protected final void onDetach()
        {
            // Remove listener
            synchronized(registry)
            {
                registry.listeners.remove(this);
            }

            // Release holds on children
            for(MenuItem child : children)
            {
                // For children using MenuItem's default release, a count of 1 stops the call from
                // being forwarded to the parent, so releasing the children does not release this
                // node again.
                child.release(1);
            }
        }

        @Override
        protected final void deactivateChildren()
        {
            for(MenuItem child : children)
            {
                child.reset();
            }
        }

        /**
         * The rebuild is posted to the engine's task queue instead of running in the caller.
         */
        @Override
        public final void onDevicesChanged()
        {
            source.engine.getTaskQueue().execute(this::rebuild);
        }

        /**
         * Only the child named by the index is swapped, so for idx 2 a fresh entry named "2"
         * replaces child "2" and the others stay. The new entry is attached after the swap.
         */
        @Override
        public final void onDeviceChanged(DeviceConfig deviceConfig, int idx)
        {
            source.engine.getTaskQueue().execute(() ->
            {
                MenuItem existing = getChild(String.valueOf(idx));
                ItemNode<?> entry = createEntry(deviceConfig);
                entry.properties.name = String.valueOf(idx);
                replaceChild(existing, entry);
                entry.onAttach();
            });
        }

        /**
         * Resets and drops all children, then adds one entry per device named by its position, so
         * three devices give "0", "1" and "2". The flush only takes effect while the node is held,
         * as CountedNode.flush checks the depth.
         */
        final void rebuild()
        {
            deactivateChildren();
            children.clear();

            var devices = registry.devices;
            for(int i = 0; i < devices.size(); i++)
            {
                var entry = createEntry(devices.get(i));
                entry.properties.name = String.valueOf(i);
                addChild(entry, false);
            }
            flush();
        }

        /**
         * Each entry is an item built from the device's name, holding an EntryNode for the device
         * and a DeviceNode named "idca".
         */
        private ItemNode<?> createEntry(DeviceConfig deviceConfig)
        {
            ItemNode<?> entry = new ItemNode<>(deviceConfig.name);
            entry.addChild(new EntryNode(deviceConfig, source), false);
            DeviceNode viewer = new DeviceNode(deviceConfig);
            viewer.getProperties().name = "idca";
            entry.addChild(viewer, false);
            return entry;
        }
    }
}
