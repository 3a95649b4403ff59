// Stand-in for brigadier (the host's command library): only what the mod and the example call.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

/** A tree of literals: execute walks it word by word and runs the command of the node it ends on. */
class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>) = root.then(command)

    fun execute(input: String, source: S): Int {
        val node = input.split(" ").fold(root) { node, word ->
            node.children[word] ?: throw IllegalArgumentException("Unknown command: $input")
        }
        val command = node.command ?: throw IllegalArgumentException("Incomplete command: $input")
        return command.run(CommandContext(source))
    }
}
