package app.chat2

internal suspend fun ObserveOtherStateCoroutine(viewModel: ChatViewModel) {
    // Same as the first observer, but for the sync manager's event flow with handler index 1.
    viewModel.syncManager.eventFlow.collect(ChatFlowHandler(viewModel, 1))
}
