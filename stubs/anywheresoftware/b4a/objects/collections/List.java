// This project's stand-in for the B4A runtime class List: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private ArrayList<Object> items;

    public void Initialize() {
        items = new ArrayList<Object>();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public int getSize() {
        return items.size();
    }

    public Object Get(int index) {
        return items.get(index);
    }
}
