// Stand-in: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback under its shrunk name: d is
// onResultReceived(code, data), f onDiagnosticReceived for the compressed-profile diagnostic.
package n1;

public interface d_2 {
    void d(int resultCode, java.io.Serializable diagnostic);

    void f();
}
