package app.chat2

internal suspend fun ObserveStateCoroutine(viewModel: ChatViewModel) {
    // Suspends until the sync manager's signal flow ends or this coroutine is cancelled.
    viewModel.syncManager.signalFlow.collect(ChatFlowHandler(viewModel, 0))
}
