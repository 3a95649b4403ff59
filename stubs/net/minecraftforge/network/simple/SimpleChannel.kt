// Stand-in for Forge 1.20.1 (the host): a loopback channel to the one client in this process.
package net.minecraftforge.network.simple

import io.netty.buffer.Unpooled
import java.util.function.Supplier
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.PacketDistributor

class SimpleChannel {
    private val messages = mutableMapOf<Int, MessageBuilder<*>>()

    fun <M : Any> messageBuilder(type: Class<M>, index: Int, direction: NetworkDirection) = MessageBuilder(type, index)

    /** Writes the message's index and fields, then reads them back as the client does and hands them to its consumer. */
    @Suppress("UNCHECKED_CAST")
    fun <M : Any> send(target: PacketDistributor.PacketTarget, message: M) {
        val sent = messages.values.first { it.type == message.javaClass } as MessageBuilder<M>
        val bytes = Unpooled.buffer().writeByte(sent.index)
        sent.write(message, FriendlyByteBuf(bytes))
        val received = messages.getValue(bytes.readByte().toInt()) as MessageBuilder<Any>
        received.consume(received.read(FriendlyByteBuf(bytes)), Supplier { NetworkEvent.Context() })
    }

    inner class MessageBuilder<M : Any>(val type: Class<M>, val index: Int) {
        lateinit var read: (FriendlyByteBuf) -> M
        lateinit var write: (M, FriendlyByteBuf) -> Unit
        lateinit var consume: (M, Supplier<NetworkEvent.Context>) -> Unit

        fun decoder(decoder: (FriendlyByteBuf) -> M) = apply { read = decoder }
        fun encoder(encoder: (M, FriendlyByteBuf) -> Unit) = apply { write = encoder }
        fun consumerMainThread(consumer: (M, Supplier<NetworkEvent.Context>) -> Unit) = apply { consume = consumer }
        fun add() {
            messages[index] = this
        }
    }
}
