/*
 * Records which concrete model a routing step picked, with an optional explanation. selectedModel
 * is required and explanation may be absent. Both fields take part in equality and hashing.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class NovaRoute {
    public final String selectedModel;
    public final String explanation;

    public NovaRoute(String selectedModel, String explanation) {
        // Only selectedModel is checked here. Explanation may be null; equals and hashCode allow it.
        Intrinsics.checkNotNullParameter(selectedModel, "selectedModel");
        this.selectedModel = selectedModel;
        this.explanation = explanation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NovaRoute)) {
            return false;
        }
        NovaRoute novaRoute = (NovaRoute) other;
        if (!Intrinsics.areEqual(this.selectedModel, novaRoute.selectedModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.explanation, novaRoute.explanation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing starts from a fixed seed instead of 0 before folding in selectedModel with
        // factor 31. A null explanation then adds 0.
        return B.p_2.c(-2137404592, 31, this.selectedModel) + (this.explanation == null ? 0 : this.explanation.hashCode());
    }

    public final String toString() {
        // The requested-model part of the text is a fixed literal, not a field, so every NovaRoute
        // prints the same requested value whatever model was selected.
        return B.p_2.k(new StringBuilder("NovaRoute(requestedModel=nova-auto, selectedModel=").append(this.selectedModel).append(", explanation="), this.explanation, ")");
    }
}
