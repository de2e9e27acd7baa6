package app.chat4;

import E1.a_2;
import kotlin.Unit;

/**
 * Runs two actions in a fixed order: first, then second.
 */
public final class SequentialAction implements a_2 {
    public final int kind;
    public final a_2 first;
    public final a_2 second;

    public SequentialAction(a_2 first, a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object b() {
        // All kinds behave the same. If first throws, second is not run.
        switch (this.kind) {
            case 0: {
                this.first.b();
                this.second.b();
                return Unit.INSTANCE;
            }
            case 1: {
                this.first.b();
                this.second.b();
                return Unit.INSTANCE;
            }
            case 2: {
                this.first.b();
                this.second.b();
                return Unit.INSTANCE;
            }
        }
        this.first.b();
        this.second.b();
        return Unit.INSTANCE;
    }
}
