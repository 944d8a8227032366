// Stand-in for the runtime class of this name: a map of keys to values.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
    /**
     * This stub uses a HashMap, so keys have no order, whereas the runtime's Map keeps insertion
     * order.
     */
    private HashMap<Object, Object> entries;

    public void Initialize() {
        entries = new HashMap<>();
    }

    public void Put(Object key, Object value) {
        entries.put(key, value);
    }

    public Object Get(Object key) {
        return entries.get(key);
    }
}
