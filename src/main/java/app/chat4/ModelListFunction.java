/*
 * One Function1 over ModelInfo whose kind selects a filter, grouping or key step; each call casts
 * its argument to ModelInfo first.
 */
package app.chat4;

import app.chat3.ModelInfo;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * The model picker's list steps: kind 1 keeps chat models, kind 2 gives a chat model's section
 * name (its family, or "Other text models" when the family is null or blank), kind 3 a model's
 * list key (its id).
 */
public final class ModelListFunction implements Function1 {
    public final int kind;

    public ModelListFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelInfo info = (ModelInfo) obj;
        switch (this.kind) {
            case 1:
                // The comparison is case-sensitive, so a kind of "Chat" is not kept.
                return Boolean.valueOf(info.kind.equals("chat"));
            case 2: {
                String family = info.family;
                // A family of only spaces, such as "  ", counts as blank and also goes to Other
                // text models.
                return (family == null || StringsKt.isBlank(family)) ? "Other text models" : family;
            }
            // Kind 3 and every kind other than 1 and 2 return the id.
            default:
                return info.id;
        }
    }
}
