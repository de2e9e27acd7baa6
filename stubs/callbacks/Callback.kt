// Stand-in: the bounds provider of bringIntoView (() -> Rect?) under the friendly name
// ComposeSupport.runIntercepted takes.
package callbacks

fun interface Callback {
    fun bounds(): Any?
}
