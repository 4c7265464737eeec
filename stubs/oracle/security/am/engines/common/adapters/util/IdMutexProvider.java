// Stand-in for the access manager server's mutex provider: hands out one lock object per id.
package oracle.security.am.engines.common.adapters.util;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives the same {@link Mutex} for the same id for as long as anyone holds it, so that
 * callers can synchronize on it. Mutexes nobody holds any more are let go.
 */
public class IdMutexProvider {

    private final Map<Mutex, WeakReference<Mutex>> m_mutexes = new WeakHashMap<Mutex, WeakReference<Mutex>>();

    public IdMutexProvider() {
    }

    public Mutex getMutex(String id) {
        Mutex key = new Mutex(id);
        synchronized (m_mutexes) {
            WeakReference<Mutex> ref = m_mutexes.get(key);
            Mutex mutex = (ref == null) ? null : ref.get();
            if (mutex == null) {
                mutex = key;
                m_mutexes.put(mutex, new WeakReference<Mutex>(mutex));
            }
            return mutex;
        }
    }

    /**
     * A lock object for one id; equal to any other mutex of the same id.
     */
    public static class Mutex {

        private final String m_id;

        private Mutex(String id) {
            m_id = id;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Mutex)) {
                return false;
            }
            String otherId = ((Mutex) other).m_id;
            return (m_id == null) ? (otherId == null) : m_id.equals(otherId);
        }

        @Override
        public int hashCode() {
            return (m_id == null) ? 0 : m_id.hashCode();
        }

        @Override
        public String toString() {
            return "Mutex[" + m_id + "]";
        }
    }
}
