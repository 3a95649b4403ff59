/*
 * Keeps the mod's two JSON configs in the Forge config folder and exposes them as mutable
 * singletons. load reads each file with Gson, or writes the current values when a file is absent,
 * so the first run creates both files with defaults. registerCommands loads first and then
 * registers two command roots whose reload subcommand calls load again.
 */
package ru.zallanex.ktbossbars.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import net.minecraft.commands.Commands
import net.minecraft.network.chat.Component
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.fml.loading.FMLPaths

object ConfigManager {
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    private val folder = FMLPaths.CONFIGDIR.get().resolve("kt-boss-bars").toFile()
    private val mainFile = File(folder, "kt-boss-bars.json")
    private val bossesFile = File(folder, "kt-bosses.json")

    var main: MainConfig = MainConfig()
    var bosses: BossesConfig = BossesConfig()

    fun load() {
        if (!folder.exists()) folder.mkdirs()
        // Every MainConfig parameter has a default, so Gson can build it through the no-arg
        // constructor, and keys absent from the file keep their defaults.
        if (mainFile.exists()) main = gson.fromJson(mainFile.readText(), MainConfig::class.java)
        else mainFile.writeText(gson.toJson(main))
        if (bossesFile.exists()) bosses = gson.fromJson(bossesFile.readText(), BossesConfig::class.java)
        else bossesFile.writeText(gson.toJson(bosses))
    }

    // Команда
    fun registerCommands(event: RegisterCommandsEvent) {
        load()
        event.dispatcher.register(Commands.m_82127_("kt-boss-bars")
            .then(Commands.m_82127_("reload")
                .executes { load(); it.source.m_288197_({ Component.m_237113_("§aConfigs reloaded!") }, true); 1 }))
        event.dispatcher.register(Commands.m_82127_("kotlin-boss-bars")
            .then(Commands.m_82127_("reload")
                .executes { load(); it.source.m_288197_({ Component.m_237113_("§aConfigs reloaded!") }, true); 1 }))
    }
}
