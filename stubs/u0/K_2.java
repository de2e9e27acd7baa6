// Stand-in: an outlined composer sequence under its shrunk name: end the group, start a replace
// group with the key and return the next remembered value.
package u0;

public final class K_2 {
    private K_2() {
    }

    public static Object a(J.p_2 composer, boolean isNode, int key) {
        composer.p(isNode);
        composer.U(key);
        return composer.K();
    }
}
