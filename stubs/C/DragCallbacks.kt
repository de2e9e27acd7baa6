// Stand-in: R8-merged drag callbacks under their shrunk names (S_2 drag start, z0_2 drag delta, v0 the
// adapter around a start callback), kept with their target and kind. No drag happens here, so they are
// never invoked.
@file:Suppress("ClassName")

package C

class S_2(@JvmField val a: app.sync2.k0_2, @JvmField val b: Int)

class z0_2(@JvmField val a: Int, @JvmField val b: app.sync2.k0_2)

class v0(@JvmField val a: Int, @JvmField val b: S_2)
