// Stand-in: androidx.compose.foundation.relocation.BringIntoViewRequester under its shrunk name: a asks
// for a rect to be brought into view.
package v;

public interface c_2 {
    void a(b0.d_2 rect);
}
