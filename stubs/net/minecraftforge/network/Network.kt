// Stand-in for Forge 1.20.1 (the host): channel registry, directions, targets and the packet context.
package net.minecraftforge.network

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.simple.SimpleChannel

enum class NetworkDirection { PLAY_TO_CLIENT }

object NetworkRegistry {
    /** The one client is this same build, so the loopback has no other version to check. */
    fun newSimpleChannel(
        name: ResourceLocation,
        version: () -> String,
        clientAccepts: (String) -> Boolean,
        serverAccepts: (String) -> Boolean
    ) = SimpleChannel()
}

class PacketDistributor private constructor() {
    class PacketTarget

    fun noArg() = PacketTarget()

    companion object {
        val ALL = PacketDistributor()
    }
}

class NetworkEvent {
    /** The loopback delivers on the main thread, so queued work runs at once. */
    class Context {
        fun enqueueWork(task: () -> Unit) = task()

        fun setPacketHandled(handled: Boolean) {}
    }
}
