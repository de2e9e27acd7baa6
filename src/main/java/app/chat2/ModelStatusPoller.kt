/*
 * Every 15 seconds while a key is set, marks available models whose health expiry has passed as
 * "checking", publishes the list, then asks for a model refresh.
 */
package app.chat2

import app.chat3.ModelInfo
import kotlinx.coroutines.delay

internal suspend fun pollModelStatus(owner: ChatViewModel) {
    while (true) {
        if (owner.session.apiKey != null) {
            val freshModels = owner.getModels().map { model: ModelInfo ->
                val expiresAt = model.healthExpiresAt
                // The test is >=, so with healthExpiresAt 1000 and a clock reading 1000 the model
                // already counts as expired.
                if (model.availability == "available" && expiresAt != null && System.currentTimeMillis() >= expiresAt) {
                    // Copies the model with availability "checking" and false in the field after
                    // defaultEffort, leaving every other field unchanged.
                    with(model) { ModelInfo(id, name, provider, vision, webSearch, reasoning, efforts, defaultEffort, false, degraded, "checking", rank, displayRank, contextLength, kind, tools, family, reasoningAutomatic, healthExpiresAt) }
                } else {
                    model
                }
            }
            owner.models.value = freshModels
            owner.refreshModels(false)
        }
        delay(15000L)
    }
}
