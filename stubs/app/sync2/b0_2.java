// Stand-in: the node whose interactions ClearCacheJob tracks, under its shrunk name. Its collector (C.e0_2)
// hands it each interaction; it keeps the last one in a.
package app.sync2;

public final class b0_2 {
    public Object a;
}
