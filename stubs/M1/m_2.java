// Stand-in: two material icons that R8 merged under one shrunk name: w Videocam, t Delete.
package M1;

public final class m_2 {
    private static final i0.e_2 VIDEOCAM = new i0.e_2("Outlined.Videocam");
    private static final i0.e_2 DELETE = new i0.e_2("Outlined.Delete");

    private m_2() {
    }

    public static i0.e_2 w() {
        return VIDEOCAM;
    }

    public static i0.e_2 t() {
        return DELETE;
    }
}
