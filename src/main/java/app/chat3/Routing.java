/*
 * Stream event announcing which model was selected and why. Unlike NovaRoute, it requires both the
 * model and the explanation to be non-null, and both take part in equality.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class Routing implements StreamEvent {
    public final String explanation;
    public final String selectedModel;

    public Routing(String selectedModel, String explanation) {
        Intrinsics.checkNotNullParameter(selectedModel, "selectedModel");
        // Both checks run before assignment, so no Routing instance can hold a null field.
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        this.selectedModel = selectedModel;
        this.explanation = explanation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Routing)) {
            return false;
        }
        Routing routing = (Routing) other;
        if (!Intrinsics.areEqual(this.selectedModel, routing.selectedModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.explanation, routing.explanation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields can be dereferenced safely here because the constructor rejected nulls.
        return (this.selectedModel.hashCode() * 31) + this.explanation.hashCode();
    }

    public final String toString() {
        return "Routing(selectedModel=" + this.selectedModel + ", explanation=" + this.explanation + ")";
    }
}
