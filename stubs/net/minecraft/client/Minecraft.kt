// Stand-in for Minecraft 1.20.1 (the host): the client instance, its window and its font.
package net.minecraft.client

import com.mojang.blaze3d.platform.Window
import net.minecraft.client.gui.Font

class Minecraft private constructor() {
    private val window = Window(640, 360)
    val f_91062_ = Font()

    fun m_91268_() = window

    companion object {
        private val instance = Minecraft()

        fun m_91087_() = instance
    }
}
