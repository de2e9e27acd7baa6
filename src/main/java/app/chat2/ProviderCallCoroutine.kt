/*
 * Maps kind to a call: 2 gets the profile, 0, 1, 3 and 5 get memories, and others get skills.
 */
package app.chat2

internal suspend fun ProviderCallCoroutine(viewModel: ChatViewModel, kind: Int): Any {
    return when (kind) {
        0, 1, 3, 5 -> viewModel.api.getMemories()
        2 -> viewModel.api.getProfile()
        else -> viewModel.api.getSkills()
    }
}
