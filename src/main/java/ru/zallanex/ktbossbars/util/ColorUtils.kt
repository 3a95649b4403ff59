/*
 * Builds and blends colours packed as ARGB ints.
 */
package ru.zallanex.ktbossbars.util

object ColorUtils {
    // Unparseable hex falls back to white
    fun parse(hex: String, alpha: Int = 0xFF): Int {
        // For example, "#ff0000" becomes 0xFF0000. The mask drops anything above 24 bits, so alpha
        // always comes from the parameter.
        val c = hex.replace("#", "").toIntOrNull(16) ?: 0xFFFFFF
        return (alpha shl 24) or (c and 0x00FFFFFF)
    }

    /**
     * Blends each channel linearly, so ratio 0 gives c1 and ratio 1 gives c2. For example, red 0
     * to 200 at ratio 0.5 gives 100.
     */
    fun interpolate(c1: Int, c2: Int, ratio: Float): Int {
        val r = ((c1 shr 16) and 0xFF) + ratio * (((c2 shr 16) and 0xFF) - ((c1 shr 16) and 0xFF))
        val g = ((c1 shr 8) and 0xFF) + ratio * (((c2 shr 8) and 0xFF) - ((c1 shr 8) and 0xFF))
        val b = (c1 and 0xFF) + ratio * ((c2 and 0xFF) - (c1 and 0xFF))
        val a = ((c1 shr 24) and 0xFF) + ratio * (((c2 shr 24) and 0xFF) - ((c1 shr 24) and 0xFF))
        // Each channel is truncated toward zero before it is packed.
        return (a.toInt() shl 24) or (r.toInt() shl 16) or (g.toInt() shl 8) or b.toInt()
    }
}
