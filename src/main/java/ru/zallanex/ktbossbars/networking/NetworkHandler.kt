/*
 * Owns a single network channel for BossUpdatePacket. sendToAll relies on the decoder, encoder and
 * handler that register attaches.
 */
package ru.zallanex.ktbossbars.networking

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

object NetworkHandler {
    /**
     * The version string is "1", and both acceptance checks return true, so peers with any version
     * are allowed.
     */
    private val CHANNEL: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("ktbossbars", "main"),
        { "1" },
        { true },
        { true }
    )

    fun register() {
        // Discriminator 0 identifies this message on the channel. It is registered for
        // server-to-client play traffic only.
        CHANNEL.messageBuilder(BossUpdatePacket::class.java, 0, NetworkDirection.PLAY_TO_CLIENT)
            .decoder(::BossUpdatePacket)
            .encoder(BossUpdatePacket::encode)
            .consumerMainThread(BossUpdatePacket::handle)
            .add()
    }

    fun sendToAll(msg: BossUpdatePacket) {
        // Sends the packet to every connected player.
        CHANNEL.send(PacketDistributor.ALL.noArg(), msg)
    }
}
