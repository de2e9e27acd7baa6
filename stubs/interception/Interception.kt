// Stand-in: androidx.compose.foundation.relocation's BringIntoViewParent (Interceptor), its modifier-local
// key (InterceptorKey.key) and the default parent (DefaultInterceptor), under the friendly names
// ComposeSupport.runIntercepted uses. Nothing scrolls here, so bringing a child into view does nothing.
package interception

import node.Interceptable

interface Interceptor {
    suspend fun intercept(coordinates: Any, bounds: Any)
}

object InterceptorKey {
    val key: Any = InterceptorKey
}

class DefaultInterceptor(val node: Interceptable) : Interceptor {
    override suspend fun intercept(coordinates: Any, bounds: Any) = Unit
}
