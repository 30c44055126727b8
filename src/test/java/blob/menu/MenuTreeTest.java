/*
 * Tests the menu tree. Nodes are held by counts through acquire and release, and rules added to
 * the root hold the nodes whose dotted paths match. ChannelTreeBuilder fills a root from a Source
 * and a DeviceRegistry. Work started through the root runs as tasks on its TaskQueue, so the tests
 * call drain() before checking results. Counted records attach, detach and refresh calls and can
 * throw once on attach, which shows when a node passes between unheld and held.
 */
package blob.menu;

import static org.junit.jupiter.api.Assertions.*;

import blob.channels.Channel;
import blob.devices.DeviceConfig;
import blob.devices.DeviceRegistry;
import blob.engine.Engine;
import blob.func.Functions;
import blob.mute.MuteGroup;
import blob.rf.RfEngine;
import blob.source.Source;
import blob.tasks.TaskQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class MenuTreeTest
{
    // Counts attach and detach; can throw once on attach.
    static final class Counted extends CountedNode
    {
        int attached, detached, refreshed;
        /**
         * When set, the next onAttach clears it and throws, so only one attach fails.
         */
        boolean failNext;

        Counted(String name)
        {
            properties.name = name;
        }

        @Override
        protected void refresh()
        {
            // Counts refreshes, which getChildren causes while the node is unheld.
            refreshed++;
        }

        @Override
        protected void onAttach()
        {
            attached++;
            if(failNext)
            {
                failNext = false;
                throw new IllegalStateException();
            }
        }

        @Override
        protected void onDetach()
        {
            detached++;
        }

        @Override
        protected void deactivateChildren()
        {
        }
    }

    static void drain(TaskQueue queue) throws InterruptedException
    {
        // Each round queues a marker and waits up to five seconds for it. Tasks queued by earlier
        // tasks therefore run too, up to four rounds deep. A marker that does not run in time
        // fails the test.
        for(int i = 0; i < 4; i++)
        {
            CountDownLatch done = new CountDownLatch(1);
            queue.execute(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }

    static List<String> names(MenuItem node)
    {
        List<String> names = new ArrayList<>();
        // Reads the children field instead of calling getChildren(), so listing names causes no
        // refresh. The cast requires a MenuBase.
        for(MenuItem child : ((MenuBase) node).children)
        {
            names.add(child.getName());
        }
        return names;
    }

    static MenuBase group(String name, MenuItem... children)
    {
        MenuBase group = new MenuGroup();
        group.getProperties().name = name;
        for(MenuItem child : children)
        {
            group.addChild(child, false);
        }
        return group;
    }

    @Test
    void buildsSourceTreeAndFollowsRegistry() throws Exception
    {
        Engine<?, ?> engine = new Engine<>();
        engine.rfEngine = new RfEngine();
        Source<Object> source = new Source<>();
        source.engine = engine;
        source.channels = new Channel[]{new Channel("a"), new Channel("b")};
        MuteGroup mute = new MuteGroup();
        mute.getProperties().name = "m1";
        source.muteGroups = new MuteGroup[]{mute};
        source.sourceChannelIndex = new AtomicInteger(2);
        source.connection = new Object();
        source.view = new Object();
        DeviceRegistry registry = new DeviceRegistry();
        registry.add(new DeviceConfig("x"));
        registry.add(new DeviceConfig("y"));
        MenuRoot root = new MenuRoot(engine.getTaskQueue());

        new ChannelTreeBuilder(source, registry, root).build();
        drain(engine.getTaskQueue());

        // The root gets ch, idca, muteGroups, three unnamed nodes and rf, in that order. Index 3,
        // the first unnamed node, carries setSrcChIdx.
        assertEquals(Arrays.asList("ch", "idca", "muteGroups", null, null, null, "rf"), names(root));
        assertEquals(List.of("a", "b"), names(root.findChild("ch")));
        // Each channel node gets two children of its own.
        assertEquals(2, root.findChild("ch.b").getChildren().size());
        assertSame(mute, root.findChild("muteGroups.m1"));
        blob.params.Parameter<Integer> setIdx = root.getChildren().get(3).findProperty("setSrcChIdx");
        // Setting 5 writes through to the source's sourceChannelIndex, while the parameter itself
        // still reads 0.
        setIdx.set(5, null);
        assertEquals(5, source.sourceChannelIndex.get());
        assertEquals(0, setIdx.value());

        // Devices are listed on the first hold, then follow the registry.
        MenuItem idca = root.findChild("idca");
        // idca lists no devices until something holds it. A rule with an empty target is enough,
        // and the devices then appear by position.
        assertTrue(names(idca).isEmpty());
        root.addRule((menu, path, r) -> { }, "idca");
        drain(engine.getTaskQueue());
        assertEquals(List.of("0", "1"), names(idca));
        // Each device node has an unnamed child followed by an idca child.
        assertEquals(Arrays.asList(null, "idca"), names(idca.getChild("1")));
        // Later registry changes reach the menu through its listener. An add appends entry 2, and
        // a set replaces entry 1 with a new node. Only one listener stays registered through all
        // of this.
        registry.add(new DeviceConfig("z"));
        drain(engine.getTaskQueue());
        assertEquals(List.of("0", "1", "2"), names(idca));
        MenuItem old = idca.getChild("1");
        registry.set(1, new DeviceConfig("w"));
        drain(engine.getTaskQueue());
        assertEquals(List.of("0", "1", "2"), names(idca));
        assertNotSame(old, idca.getChild("1"));
        assertEquals(1, registry.listeners.size());
    }

    @Test
    void countedNodeHoldsAndReleases()
    {
        Counted node = new Counted("n");
        // Unheld, getChildren refreshes once. After two acquires it does not refresh again.
        node.getChildren();
        assertEquals(1, node.refreshed);
        node.acquire(1);
        node.acquire(1);
        node.getChildren();
        assertEquals(1, node.refreshed);
        // Two holds need two releases before the single detach. The extra release at zero changes
        // nothing.
        node.release(1);
        assertEquals(0, node.detached);
        node.release(1);
        node.release(1);
        assertEquals(1, node.attached);
        assertEquals(1, node.detached);

        // An attach that throws does not leave the node deaf.
        node.failNext = true;
        assertThrows(IllegalStateException.class, () -> node.acquire(1));
        node.acquire(1);
        assertEquals(3, node.attached);
        node.reset();
        assertEquals(2, node.detached);
    }

    @Test
    void flushTellsRulesOnlyWhileHeld() throws Exception
    {
        TaskQueue queue = new TaskQueue();
        MenuRoot root = new MenuRoot(queue);
        List<String> applied = new CopyOnWriteArrayList<>();
        RuleTarget target = (menu, path, r) -> applied.add(path + ":" + menu.getName());
        Counted node = new Counted("n");
        root.addChild(group("g", node), false);
        root.addRule(target, "g.n.x");
        root.addRule(target, "g");
        drain(queue);
        // A flush before acquire reaches no rule, and neither does one after release. Only the
        // flush while held adds an entry, for the node at path g.n.
        node.flush();
        drain(queue);
        assertTrue(applied.isEmpty());
        node.acquire(1);
        node.flush();
        drain(queue);
        node.release(1);
        node.flush();
        drain(queue);
        assertEquals(List.of("g.n:n"), applied);
    }

    @Test
    void postQueuesOnRootAndVisitMatchingWalksSubtree() throws Exception
    {
        Engine<?, ?> engine = new Engine<>();
        Source<Object> source = new Source<>();
        source.engine = engine;
        source.channels = new Channel[]{new Channel("a"), new Channel("ab")};
        source.connection = new Object();
        DeviceRegistry registry = new DeviceRegistry();
        registry.add(new DeviceConfig("x"));
        MenuRoot root = new MenuRoot(engine.getTaskQueue());
        new ChannelTreeBuilder(source, registry, root).build();

        // A node's post runs on the root's queue, after the tasks already there.
        List<String> order = new CopyOnWriteArrayList<>();
        CountDownLatch gate = new CountDownLatch(1);
        // This task blocks on the gate, so the posted task must wait behind it. "caller" comes
        // first because post only queues its task.
        engine.getTaskQueue().execute(() ->
        {
            try
            {
                gate.await(5, TimeUnit.SECONDS);
            }
            catch(InterruptedException e)
            {
            }
            order.add("queued");
        });
        root.findChild("ch.a").post(() -> order.add("posted"));
        order.add("caller");
        gate.countDown();
        drain(engine.getTaskQueue());
        assertEquals(List.of("caller", "queued", "posted"), order);

        // Whole segments only; false stops the walk down; the unheld "idca" lists its devices.
        List<String> seen = new ArrayList<>();
        // Records each visited path and returns true only at idca, so only idca's subtree is
        // walked. "ch.a" does not match the channel "ab".
        Functions.Fn2<Boolean, MenuItem, String> visitor = (node, path) -> seen.add(path) && path.equals("idca");
        root.visitMatching(visitor, "ch.a");
        root.visitMatching(visitor, "idca");
        assertEquals(List.of("ch.a", "idca", "idca.0"), seen);
    }

    @Test
    void rulesAcquireOnWholeSegmentsOnly() throws Exception
    {
        TaskQueue queue = new TaskQueue();
        MenuRoot root = new MenuRoot(queue);
        List<String> applied = new ArrayList<>();
        RuleTarget target = (menu, path, r) -> applied.add(path);
        root.addChild(group("idca"), false);
        // Segments must match whole, so nodes under "1" or "1.0" never satisfy "10".
        root.addRule(target, "idca.10.idca");
        drain(queue);

        Counted v1 = new Counted("idca");
        ((MenuBase) root.findChild("idca")).addChild(group("1", group("0", new Counted("idca")), v1), true);
        drain(queue);
        assertEquals(0, v1.attached);
        assertTrue(applied.isEmpty());

        Counted v10 = new Counted("idca");
        ((MenuBase) root.findChild("idca")).addChild(group("10", v10), true);
        drain(queue);
        assertEquals(1, v10.attached);
        // The rule attaches v10 and reports the path "idca.10".
        assertEquals(List.of("idca.10"), applied);

        // Two rules under one child are both applied.
        root.addRule(target, "g.a");
        root.addRule(target, "g.b");
        drain(queue);
        Counted a = new Counted("a");
        Counted b = new Counted("b");
        root.addChild(group("g", a, b), false);
        drain(queue);
        assertEquals(1, a.attached);
        assertEquals(1, b.attached);

        // Removing one rule detaches only its node. Removing the child g then releases the other.
        root.removeRule(target, "g.a");
        drain(queue);
        assertEquals(1, a.detached);
        root.removeChild("g", false);
        drain(queue);
        assertEquals(1, b.detached);
    }

    @Test
    void wildcardRuleHoldsEveryNode() throws Exception
    {
        TaskQueue queue = new TaskQueue();
        MenuRoot root = new MenuRoot(queue);
        Counted leaf = new Counted("leaf");
        root.addChild(group("g", leaf), false);
        RuleTarget target = (menu, path, r) -> { };
        // "*" holds every node, including those added later. Removing the rule detaches them
        // again.
        root.addRule(target, "*");
        drain(queue);
        assertEquals(1, leaf.attached);
        Counted late = new Counted("late");
        root.addChild(group("h", late), false);
        drain(queue);
        assertEquals(1, late.attached);
        root.removeRule(target, "*");
        drain(queue);
        assertEquals(1, leaf.detached);
    }

    @Test
    void typedGroupAndKeys()
    {
        TypedGroup<MenuGroup> typed = new TypedGroup<>(MenuGroup.class);
        MenuBase child = group("c");
        typed.addChild(child, false);
        // The group records, for each child, the type it was created with and becomes that child's
        // parent. Key.of finds the child by name and type.
        assertEquals(MenuGroup.class, typed.types.get(child));
        assertSame(typed, child.getParent());
        assertSame(child, typed.getNodeByKey(Key.of("c", MenuGroup.class)));
    }

    @Test
    void menuItemDefaults()
    {
        MenuRoot root = new MenuRoot(new TaskQueue());
        Counted parent = new Counted("p");
        MenuBase leaf = group("leaf");
        parent.addChild(leaf, false);
        root.addChild(parent, false);
        assertSame(root, leaf.getRoot());
        assertEquals("leaf", leaf.getDisplayName());
        // Returns the nodes matched along the path and stops at the first missing segment.
        assertEquals(List.of(parent, leaf), root.getChildByPath("p.leaf.none"));
        // Acquire on the leaf with 1 leaves the parent unattached. With 0 it attaches the parent,
        // and release with 0 detaches it.
        leaf.acquire(1);
        assertEquals(0, parent.attached);
        leaf.acquire(0);
        assertEquals(1, parent.attached);
        leaf.release(0);
        assertEquals(1, parent.detached);

        // A release on a child that holds nothing leaves the parent held by its sibling.
        Counted first = new Counted("a");
        Counted second = new Counted("b");
        Counted held = new Counted("h");
        held.addChild(first, false);
        held.addChild(second, false);
        // The second sibling holds nothing, so its release does not take away the hold that the
        // first sibling gave the parent.
        first.acquire(0);
        second.release(0);
        assertEquals(1, held.attached);
        assertEquals(0, held.detached);
    }
}
