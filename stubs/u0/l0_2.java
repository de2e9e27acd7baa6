// Stand-in: DelegatingSoftwareKeyboardController under its shrunk name; hiding does nothing here.
package u0;

public class l0_2 implements N0_2 {
    @Override
    public void a() {
    }
}
