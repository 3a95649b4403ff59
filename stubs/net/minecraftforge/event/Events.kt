// Stand-in for Forge 1.20.1 (the host): game events.
package net.minecraftforge.event

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraftforge.eventbus.api.Event

class RegisterCommandsEvent(val dispatcher: CommandDispatcher<CommandSourceStack>) : Event()

open class TickEvent(val phase: Phase) : Event() {
    /**
     * Forge's Phase also has START; only END exists here.
     */
    enum class Phase { END }

    class ClientTickEvent(phase: Phase) : TickEvent(phase)
}
