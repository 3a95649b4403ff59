// Stand-in for Forge 1.20.1 (the host): client events.
package net.minecraftforge.client.event

import net.minecraft.client.gui.GuiGraphics
import net.minecraftforge.eventbus.api.Event

open class ClientPlayerNetworkEvent : Event() {
    /**
     * Forge's LoggingOut also carries the game mode, player and connection; this one carries none.
     */
    class LoggingOut : ClientPlayerNetworkEvent()
}

open class RenderGuiEvent(val guiGraphics: GuiGraphics) : Event() {
    class Post(guiGraphics: GuiGraphics) : RenderGuiEvent(guiGraphics)
}
