// Stand-in: material3 DrawerState under its shrunk name (the type the Java files hold it by).
package G;

public interface l0_2 {
}
