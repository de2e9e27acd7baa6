// Stand-in: androidx.compose.animation.core's vector animation spec types in the shape app/sync/SyncBridge.kt
// (an R8-merged wrapper spec) implements and calls them. No animation runs here.
package androidx.compose.animation.core

/** An animation value as a vector of floats. */
open class AnimationVector(@JvmField val values: FloatArray = FloatArray(0))

/** A spec that computes an animation's value and velocity over vectors. */
interface VectorizedAnimationSpec {
    fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Long
    fun endVelocity(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun valueAt(time: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun velocityAt(time: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}

/** A spec that ends (isInfinite false) or runs forever. */
interface VectorizedFiniteAnimationSpec : VectorizedAnimationSpec {
    /**
     * This is a function here; in androidx isInfinite is a property of VectorizedAnimationSpec
     * that finite specs fix to false.
     */
    fun isInfinite(): Boolean
}
