// Stand-in: the text field's TextDragObserver under its shrunk name: e when a pointer goes down, b when it
// goes up.
package app.sync2;

/**
 * Only down and up; Compose's TextDragObserver also has start, drag, stop and cancel.
 */
public interface k0_2 {
    void e();

    void b();
}
