// Stand-in for the patch loader: a value added to every object of a class, kept per object identity.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Values are kept here in a map weakly keyed by object identity, each made from the default on
 * first get; the patch loader instead adds a real field to the patched class.
 */
public class SpireField<T> {
    public interface DefaultValue<T> {
        T get();
    }

    private final DefaultValue<T> defaultValue;
    private final Map<Key, T> values = new HashMap<>();
    private final ReferenceQueue<Object> gone = new ReferenceQueue<>();

    public SpireField(DefaultValue<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public synchronized T get(Object instance) {
        purge();
        Key k = new Key(instance, null);
        if (!values.containsKey(k)) {
            T v = defaultValue.get();
            values.put(new Key(instance, gone), v);
            return v;
        }
        return values.get(k);
    }

    public synchronized void set(Object instance, T value) {
        purge();
        values.put(new Key(instance, gone), value);
    }

    private void purge() {
        for (Object k; (k = gone.poll()) != null; ) values.remove(k);
    }

    // A weak key that matches only the very same object.
    private static final class Key extends WeakReference<Object> {
        private final int hash;

        Key(Object o, ReferenceQueue<Object> q) {
            super(o, q);
            hash = System.identityHashCode(o);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            Object r = get();
            return o instanceof Key && r != null && r == ((Key) o).get();
        }
    }
}
