/*
 * A stateless singleton: the constructor is private, so INSTANCE is the only value, and toString
 * names it.
 */
package chat;

/** The model-list state while the first model list loads (ChatViewModel.getModelsState()). */
public final class ModelsLoading {
	public static final ModelsLoading INSTANCE = new ModelsLoading();

	private ModelsLoading() {
	}

	@Override
	public final String toString() {
		return "ModelsLoading";
	}
}
