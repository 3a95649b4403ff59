// Stand-in for brigadier (the host's command library): a literal node and its children.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command

class LiteralArgumentBuilder<S>(val literal: String) {
    val children = mutableMapOf<String, LiteralArgumentBuilder<S>>()
    var command: Command<S>? = null

    fun then(child: LiteralArgumentBuilder<S>) = apply { children[child.literal] = child }

    fun executes(command: Command<S>) = apply { this.command = command }
}
