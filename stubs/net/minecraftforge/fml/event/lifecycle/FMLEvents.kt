// Stand-in for Forge 1.20.1 (the host): the setup events on the mod bus.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

class FMLCommonSetupEvent : Event() {
    /** Work queued by the mods; the host runs it on its main thread once the event is posted. */
    val work = mutableListOf<() -> Unit>()

    fun enqueueWork(task: () -> Unit) {
        work += task
    }
}

class FMLClientSetupEvent : Event()
