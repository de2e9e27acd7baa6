package app.chat2

internal suspend fun ObserveOtherStateCoroutine(viewModel: ChatViewModel) {
    // Same as the first observer, but for the second poller with handler index 1.
    viewModel.poller.eventFlow.collect(ChatFlowHandler(viewModel, 1))
}
