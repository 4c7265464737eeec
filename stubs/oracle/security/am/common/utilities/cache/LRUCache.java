// Stand-in for the access manager server's LRU cache: a size-bounded, time-limited, thread-safe map.
package oracle.security.am.common.utilities.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most size entries (size 0 or less: no bound), dropping the least
 * recently used one first; an entry older than ttl seconds (0: never) is gone.
 */
public class LRUCache<K, V> {

    private final LinkedHashMap<K, Entry<V>> m_entries = new LinkedHashMap<K, Entry<V>>(16, 0.75f, true);

    private int m_size = 0;

    private long m_ttlMillis = 0;

    public LRUCache() {
    }

    /**
     * @param size most entries kept (0 or less: no bound)
     * @param ttl  seconds an entry lives after it was put (0 or less: forever)
     */
    public synchronized void configure(int size, long ttl) {
        m_size = size;
        m_ttlMillis = (ttl > 0) ? ttl * 1000L : 0L;
        removeExpired();
        trim();
    }

    public synchronized void put(K key, V value) {
        m_entries.put(key, new Entry<V>(value, System.currentTimeMillis()));
        trim();
    }

    public synchronized V get(K key) {
        Entry<V> entry = m_entries.get(key);
        if (entry == null) {
            return null;
        }
        if (isExpired(entry)) {
            m_entries.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized boolean containsKey(K key) {
        Entry<V> entry = m_entries.get(key);
        if (entry == null) {
            return false;
        }
        if (isExpired(entry)) {
            m_entries.remove(key);
            return false;
        }
        return true;
    }

    public synchronized V remove(K key) {
        Entry<V> entry = m_entries.remove(key);
        if (entry == null || isExpired(entry)) {
            return null;
        }
        return entry.value;
    }

    private boolean isExpired(Entry<V> entry) {
        return m_ttlMillis > 0 && System.currentTimeMillis() - entry.created >= m_ttlMillis;
    }

    private void removeExpired() {
        Iterator<Map.Entry<K, Entry<V>>> it = m_entries.entrySet().iterator();
        while (it.hasNext()) {
            if (isExpired(it.next().getValue())) {
                it.remove();
            }
        }
    }

    /** Drops least recently used entries until the bound holds. */
    private void trim() {
        if (m_size <= 0) {
            return;
        }
        Iterator<K> it = m_entries.keySet().iterator();
        while (m_entries.size() > m_size && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    private static final class Entry<V> {
        private final V value;
        private final long created;

        Entry(V value, long created) {
            this.value = value;
            this.created = created;
        }
    }
}
