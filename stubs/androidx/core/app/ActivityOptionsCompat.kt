// Stand-in: androidx.core.app.ActivityOptionsCompat: launch options, which no launch here uses.
package androidx.core.app

/**
 * Has none of the library's factory methods or toBundle.
 */
open class ActivityOptionsCompat
