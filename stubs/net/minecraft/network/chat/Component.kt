// Stand-in for Minecraft 1.20.1 (the host): a chat text.
package net.minecraft.network.chat

class Component private constructor(private val text: String) {
    override fun toString() = text

    companion object {
        fun m_237113_(text: String) = Component(text)
    }
}
