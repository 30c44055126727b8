/*
 * Keeps a list whose additions and removals are reported through two callbacks given at
 * construction. add and removeIf hold the guard lock only while updating the list, and fire
 * callbacks after releasing it. lock() takes the same guard and returns a Snapshot with a separate
 * copy of the items. The guard stays held, blocking add and removeIf on other threads, until the
 * snapshot is closed.
 */
package blob.collect;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Predicate;

// A list that reports adds and removals; lock() holds changes off while a copy is iterated.
public final class GuardedList<T> {
    /**
     * Copy-on-write, so a reader iterating items without the lock still sees a stable view.
     */
    public final List<T> items = new CopyOnWriteArrayList<>();
    private final Consumer<T> onAdd;
    private final Consumer<T> onRemove;
    private final ReentrantLock guard = new ReentrantLock();

    public GuardedList(Consumer<T> onAdd, Consumer<T> onRemove) {
        this.onAdd = onAdd;
        this.onRemove = onRemove;
    }

    public void add(T item) {
        guard.lock();
        try {
            items.add(item);
        } finally {
            guard.unlock();
        }
        // Runs after unlocking, so onAdd may call back into the list.
        onAdd.accept(item);
    }

    public void removeIf(Predicate<? super T> filter) {
        List<T> removed = new ArrayList<>();
        guard.lock();
        try {
            for (T item : items) {
                if (filter.test(item)) {
                    removed.add(item);
                }
            }
            // removeAll drops every element equal to a match. An item matched twice is listed
            // twice, so onRemove fires twice for it.
            items.removeAll(removed);
        } finally {
            guard.unlock();
        }
        removed.forEach(onRemove);
    }

    public Snapshot lock() {
        // The lock stays held until Snapshot.close, so use the snapshot in try-with-resources. The
        // lock is reentrant, so the same thread can still change the list meanwhile.
        guard.lock();
        return new Snapshot();
    }

    public final class Snapshot implements Closeable {
        /**
         * Has no-op callbacks and its own lock, so changing the copy never touches the outer list.
         */
        public final GuardedList<T> list = new GuardedList<>(x -> { }, x -> { });

        Snapshot() {
            list.items.addAll(items);
        }

        @Override
        public void close() {
            guard.unlock();
        }
    }
}
