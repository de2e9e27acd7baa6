// Stand-in: androidx.collection.MutableObjectList under its shrunk name: a(e) adds an element, b its
// elements.
package k;

public final class B_2 {
    public final java.util.ArrayList b = new java.util.ArrayList();

    public boolean a(Object element) {
        return b.add(element);
    }
}
