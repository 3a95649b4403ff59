/*
 * Carries one boss's state from the server to clients. encode writes the fields, and the buffer
 * constructor reads them back in the same order. handle queues a call to BossTracker.update with
 * the received values.
 */
package ru.zallanex.ktbossbars.networking

import java.util.function.Supplier

import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

import ru.zallanex.ktbossbars.handler.BossTracker

class BossUpdatePacket(
    val id: Int,
    val hp: Float,
    val max: Float,
    val effect: Boolean,
    val dead: Boolean,
    val type: String
) {
    /**
     * The reads must follow encode's write order exactly, because a mismatch shifts every later
     * field.
     */
    constructor(buf: FriendlyByteBuf) : this(
        buf.readInt(),
        buf.readFloat(),
        buf.readFloat(),
        buf.readBoolean(),
        buf.readBoolean(),
        buf.m_130277_()
    )

    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(id)
        buf.writeFloat(hp)
        buf.writeFloat(max)
        buf.writeBoolean(effect)
        buf.writeBoolean(dead)
        buf.m_130070_(type)
    }

    fun handle(sup: Supplier<NetworkEvent.Context>) {
        val ctx = sup.get()
        // Work is queued rather than run directly, and the packet is marked handled straight away.
        ctx.enqueueWork {
            BossTracker.update(id, hp, max, effect, dead, type)
        }
        ctx.setPacketHandled(true)
    }
}
