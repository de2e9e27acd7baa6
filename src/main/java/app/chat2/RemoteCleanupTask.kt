/*
 * Runs ActionTask for the id under the sync lock when flagged.
 */
package app.chat2

internal suspend fun cleanupRemote(owner: ChatViewModel, id: String?, flag: Boolean) {
    if (flag) {
        id?.let { ActionTask(owner, 0, it).let { task -> owner.syncManager.withSyncLock(task) } }
    }
}
