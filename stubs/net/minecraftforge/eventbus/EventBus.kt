// Stand-in for Forge 1.20.1 (the host): an event bus, listeners kept by event class.
package net.minecraftforge.eventbus

import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

class EventBus {
    private val listeners = mutableListOf<Pair<Class<*>, (Event) -> Unit>>()

    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) = addListener(T::class.java, listener)

    fun <T : Event> addListener(type: Class<T>, listener: (T) -> Unit) {
        listeners += type to { event -> listener(type.cast(event)) }
    }

    /** Adds each `@SubscribeEvent` method of the object, for the event class it takes. */
    fun register(target: Any) = target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) }
        .forEach { method -> listeners += method.parameterTypes[0] to { event -> method.invoke(target, event) } }

    fun post(event: Event) = listeners.filter { it.first.isInstance(event) }.forEach { it.second(event) }
}
