package app.chat3

/**
 * One Remote Access coding session on a paired computer, as the session list shows it. Java
 * callers read the properties as fields.
 */
data class RemoteSessionInfo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val taskTitle: String,
    @JvmField val model: String?,
    @JvmField val project: String?,
    @JvmField val status: String,
    @JvmField val online: Boolean,
    @JvmField val updatedAt: Long,
    @JvmField val deviceId: String,
    @JvmField val workspaceId: String,
    @JvmField val executorReady: Boolean,
    @JvmField val approvalsPending: List<String>,
    @JvmField val activeTool: List<String>,
    @JvmField val executorReason: String,
    @JvmField val executorMode: String,
)
