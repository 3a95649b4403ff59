// Stand-in for Minecraft 1.20.1 (the host): the game window, by its scaled size.
package com.mojang.blaze3d.platform

class Window(private val width: Int, private val height: Int) {
    fun m_85445_() = width
    fun m_85446_() = height
}
