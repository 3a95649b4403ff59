// Stand-in for Minecraft 1.20.1 (the host): a packet's bytes, handed on to a netty ByteBuf.
package net.minecraft.network

import io.netty.buffer.ByteBuf

class FriendlyByteBuf(private val bytes: ByteBuf) {
    fun readInt() = bytes.readInt()
    fun readFloat() = bytes.readFloat()
    fun readBoolean() = bytes.readBoolean()
    fun writeInt(value: Int): ByteBuf = bytes.writeInt(value)
    fun writeFloat(value: Float): ByteBuf = bytes.writeFloat(value)
    fun writeBoolean(value: Boolean): ByteBuf = bytes.writeBoolean(value)

    /** A string travels as its UTF-8 length, then its UTF-8 bytes. */
    fun m_130277_() = bytes.readCharSequence(bytes.readInt(), Charsets.UTF_8).toString()

    fun m_130070_(text: String): ByteBuf = text.toByteArray().let { bytes.writeInt(it.size).writeBytes(it) }
}
