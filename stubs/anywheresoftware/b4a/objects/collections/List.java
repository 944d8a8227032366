// Stand-in for the runtime class of this name: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private ArrayList<Object> items;

    public void Initialize() {
        items = new ArrayList<>();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public Object Get(int index) {
        return items.get(index);
    }

    public void RemoveAt(int index) {
        items.remove(index);
    }

    public int getSize() {
        return items.size();
    }
}
