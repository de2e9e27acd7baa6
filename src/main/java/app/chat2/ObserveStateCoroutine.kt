package app.chat2

internal suspend fun ObserveStateCoroutine(viewModel: ChatViewModel) {
    // Suspends until the first poller's flow ends or this coroutine is cancelled.
    viewModel.poller.signalFlow.collect(ChatFlowHandler(viewModel, 0))
}
