// Stand-in for Forge 1.20.1 (the host): the game event bus.
package net.minecraftforge.common

import net.minecraftforge.eventbus.EventBus

object MinecraftForge {
    val EVENT_BUS = EventBus()
}
