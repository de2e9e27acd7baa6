// Stand-in: androidx.compose.ui.platform.UriHandler under its shrunk name; a() is openUri.
package u0;

public interface b0_2 {
    void a(String uri);
}
