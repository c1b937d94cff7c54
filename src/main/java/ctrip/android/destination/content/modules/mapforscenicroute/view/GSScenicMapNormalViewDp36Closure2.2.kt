package ctrip.android.destination.content.modules.mapforscenicroute.view

/**
 * Supplies the 36 dp icon size as pixels, computed lazily once.
 */
object GSScenicMapNormalViewDp36Closure2 : () -> Int
