/*
 * Roots a source's menu tree and turns path rules into acquire and release calls on the nodes they
 * point to. Each rule pairs a RuleTarget with a dotted pattern, or "*" for every node. Adding a
 * rule acquires its match and removing one releases it, through the callbacks handed to the
 * GuardedList. Attaching a child binds it to the source and state and acquires whatever current
 * rules reach inside it, and detaching releases and resets it. Rule changes, attach and detach
 * work and rule application are all posted to the task queue given at construction.
 */
package blob.menu;

import blob.collect.GuardedList;
import blob.engine.EngineState;
import blob.func.Functions;
import blob.source.Source;
import blob.tasks.TaskQueue;
import java.io.IOException;

/**
 * Root node of a source's menu tree.
 */
public final class MenuRoot extends MenuBase
{
    private final GuardedList<PathRule> rules = new GuardedList<>(this::onRuleAdded, this::onRuleRemoved);
    /**
     * Null until bind, and attachChild binds children only after this is set.
     */
    private Source<?> source;
    private EngineState state;

    private final TaskQueue executor;

    public MenuRoot(TaskQueue executor)
    {
        this.executor = executor;
    }

    /**
     * Only the first bind takes effect, so later calls with another source return early and leave
     * the tree bound as before.
     */
    @Override
    public final void bind(Source<?> source, EngineState state)
    {
        if(this.source != null)
        {
            return; // Already bound
        }
        this.source = source;
        this.state = state;
        super.bind(source, state);
    }

    @Override
    public final MenuItem getRoot()
    {
        return this;
    }

    /**
     * Ignored, so the root cannot be given a parent.
     */
    @Override
    public final void setParent(MenuBase parent)
    {
    }

    @Override
    public final void attachChild(MenuItem child, boolean flush)
    {
        if(source != null)
        {
            child.bind(source, state);
        }
        executor.execute(() ->
        {
            String key = child.getPath();
            // Check for wildcard (match all)
            boolean wildcardMatch = false;
            // One wildcard rule is enough to acquire every node in the child's subtree, so the
            // scan stops at the first one found.
            for(PathRule rule : rules.items)
            {
                if(rule.isWildcard())
                {
                    wildcardMatch = true;
                    break;
                }
            }

            if(wildcardMatch)
            {
                // Wildcard matches all paths => acquire all children
                child.visit((node, path) ->
                {
                    node.acquire(-1);
                    return true;
                });
            }
            else
            {
                // Every rule at or below this path
                for(PathRule rule : rules.items)
                {
                    // Rules for other branches are skipped, so for key "ch.a" the pattern "ch.b"
                    // fails the test while "ch.a.x" passes.
                    if(rule.isUnder(key))
                    {
                        // The child's path is cut off the front of the pattern to get a path
                        // relative to the child. For example, pattern "ch.a.x" with key "ch.a"
                        // gives ".x".
                        MenuItem matched = child.findChild(rule.pattern.substring(key.length()));
                        if(matched != null)
                        {
                            matched.acquire(0);
                        }
                    }
                }
            }
            // applyRules posts its own task rather than running inline.
            if(flush)
            {
                applyRules(child, key);
            }
        });
    }

    /**
     * The child is released before it is reset, and the rule targets are then told of the removal
     * with a null menu and the child's path.
     */
    @Override
    protected final void detachChild(MenuItem child, boolean flush)
    {
        executor.execute(() ->
        {
            child.release(0);
            child.reset();

            if(flush)
            {
                applyRules(null, child.getPath());
            }
        });
    }

    /**
     * Iterates a locked snapshot of the rules and calls each matching target with the menu, the
     * path and this root. An IOException from a target or from the lock is rethrown as a
     * RuntimeException inside the queued task.
     */
    @Override
    protected final void applyRules(MenuItem menu, String path)
    {
        executor.execute(() ->
        {
            try(var snapshot = rules.lock())
            {
                for(PathRule rule : snapshot.list.items)
                {
                    boolean match = false;
                    // A rule matches when it is "*" or when its pattern is the path or below it.
                    // For a removed child, menu is null.
                    if(rule.isWildcard())
                    {
                        match = true;
                    }
                    else if(rule.isUnder(path))
                    {
                        match = true;
                    }
                    if(match)
                    {
                        rule.target.apply(menu, path, this);
                    }
                }
            }
            catch(IOException e)
            {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Only the list change is queued here, and the acquire happens in onRuleAdded.
     */
    @Override
    public final void addRule(RuleTarget target, String pattern)
    {
        executor.execute(() ->
                rules.add(new PathRule(target, pattern)));
    }

    /**
     * The pattern is resolved from the root, so "ch.a" must name an existing node path. If no such
     * node exists yet, attachChild can acquire it when a matching child is attached to this root.
     */
    final void onRuleAdded(PathRule rule)
    {
        if("*".equals(rule.pattern))
        {
            // Wildcard: acquire all children
            visit((node, path) ->
            {
                node.acquire(-1);
                return true;
            });
        }
        else
        {
            MenuItem match = findChild(rule.pattern);
            if(match != null)
            {
                match.acquire(0);
            }
        }
    }

    /**
     * Removal matches the target by identity and the pattern by equality, so duplicate
     * registrations of the same pair are all removed at once.
     */
    @Override
    public final void removeRule(RuleTarget target, String pattern)
    {
        executor.execute(() ->
                rules.removeIf(rule -> rule.target == target &&
                        rule.pattern.equals(pattern)));
    }

    final void onRuleRemoved(PathRule rule)
    {
        if("*".equals(rule.pattern))
        {
            // Wildcard: release all children
            visit((node, path) ->
            {
                node.release(-1);
                return true;
            });
        }
        else
        {
            MenuItem match = findChild(rule.pattern);
            if(match != null)
            {
                match.release(0);
            }
        }
    }

    /**
     * Holds this root's monitor while passing the visitor down to each child.
     */
    @Override
    public final void visitMatching(Functions.Fn2<Boolean, MenuItem, String> visitor, String path)
    {
        synchronized(this)
        {
            for(MenuItem child : getChildren())
            {
                child.visitMatching(visitor, path);
            }
        }
    }

    @Override
    public final void post(Runnable runnable)
    {
        executor.execute(runnable);
    }

    static final class PathRule
    {
        final RuleTarget target;
        final String pattern;

        PathRule(RuleTarget target, String pattern)
        {
            this.target = target;
            this.pattern = pattern;
        }

        final boolean isWildcard()
        {
            return "*".equals(pattern);
        }

        // The pattern is the path itself or a path below it (whole segments only).
        final boolean isUnder(String path)
        {
            // For path "ch", the patterns "ch" and "ch.a.x" match while "channel" does not,
            // because the character after the path must be a dot.
            return pattern.equals(path) || pattern.startsWith(path + ".");
        }
    }
}
