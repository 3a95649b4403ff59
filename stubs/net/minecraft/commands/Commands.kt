// Stand-in for Minecraft 1.20.1 (the host): command nodes and the source that runs a command.
package net.minecraft.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.network.chat.Component

object Commands {
    fun m_82127_(name: String) = LiteralArgumentBuilder<CommandSourceStack>(name)
}

/** Keeps and prints what it is answered. */
class CommandSourceStack {
    val answers = mutableListOf<String>()

    fun m_288197_(message: () -> Component, broadcast: Boolean) {
        answers += "${message()}"
        println(answers.last())
    }
}
