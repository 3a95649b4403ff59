/*
 * Entry point of the mod: its constructor loads both configs before any listener is attached,
 * hooks setup handlers to the mod event bus, and hooks command and tick handlers to the global
 * Forge bus.
 */
package ru.zallanex.ktbossbars

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.handler.BossTracker
import ru.zallanex.ktbossbars.handler.RenderHandler
import ru.zallanex.ktbossbars.handler.ServerBossHandler
import ru.zallanex.ktbossbars.networking.NetworkHandler
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

@Mod("ktbossbars")
class ktBossBars {
    companion object {
        const val MOD_ID = "ktbossbars"
    }

    init {
        // Загружаем конфиг
        ConfigManager.load()

        KotlinModLoadingContext.get().getKEventBus().addListener(::setup)
        KotlinModLoadingContext.get().getKEventBus().addListener(::clientSetup)
        MinecraftForge.EVENT_BUS.addListener(ConfigManager::registerCommands)
        MinecraftForge.EVENT_BUS.addListener(ServerBossHandler::onTick)
    }

    private fun setup(event: FMLCommonSetupEvent) {
        // enqueueWork defers network registration to the main thread instead of the parallel setup
        // worker.
        event.enqueueWork {
            NetworkHandler.register()
        }
    }

    private fun clientSetup(event: FMLClientSetupEvent) {
        // These run only on client setup, so the render and tracker handlers never subscribe on a
        // dedicated server.
        MinecraftForge.EVENT_BUS.register(RenderHandler)
        MinecraftForge.EVENT_BUS.register(BossTracker)
    }
}
