// Stand-in for Kotlin for Forge (the host's mod loader): the mod's own event bus.
package thedarkcolour.kotlinforforge

import net.minecraftforge.eventbus.EventBus

object KotlinModLoadingContext {
    private val bus = EventBus()

    fun get() = this

    fun getKEventBus() = bus
}
