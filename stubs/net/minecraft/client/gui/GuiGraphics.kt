// Stand-in for Minecraft 1.20.1 (the host): draws the HUD into an image instead of the screen.
package net.minecraft.client.gui

import java.awt.Color
import java.awt.image.BufferedImage
import kotlin.math.abs
import kotlin.math.min

class Font {
    val awt = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9)
}

class GuiGraphics(val image: BufferedImage) {
    private val graphics = image.createGraphics()

    /** Fills the rectangle between two corners, blended over what is there by the colour's alpha. */
    fun m_280509_(x1: Int, y1: Int, x2: Int, y2: Int, argb: Int) {
        graphics.color = Color(argb, true)
        graphics.fillRect(min(x1, x2), min(y1, y2), abs(x2 - x1), abs(y2 - y1))
    }

    /** Draws the text centred on centreX, its top at y. */
    fun m_280137_(font: Font, text: String, centreX: Int, y: Int, rgb: Int) {
        graphics.font = font.awt
        graphics.color = Color(rgb)
        val metrics = graphics.fontMetrics
        graphics.drawString(text, centreX - metrics.stringWidth(text) / 2, y + metrics.ascent)
    }
}
