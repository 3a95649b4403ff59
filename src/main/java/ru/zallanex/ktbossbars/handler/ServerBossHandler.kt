/*
 * Runs on every living-entity tick. For entities whose registry key matches a configured boss
 * entry, it sends all clients a packet built from the entity's state, its effect status and that
 * key.
 */
package ru.zallanex.ktbossbars.handler

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.effect.MobEffect
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.networking.BossUpdatePacket
import ru.zallanex.ktbossbars.networking.NetworkHandler

object ServerBossHandler {
    @SubscribeEvent
    fun onTick(event: LivingEvent.LivingTickEvent) {
        val entity = event.entity
        if (entity.m_9236_().f_46443_) return

        val id = "${ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())}"
        val bossEntry = ConfigManager.bosses.bosses.find { it.id == id } ?: return
        val effectName = ConfigManager.main.effect
        val effect: MobEffect? = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation(effectName))
        // An effect name with no registry entry yields null, which counts as the effect being
        // absent rather than failing.
        val hasEffect = effect != null && entity.m_21023_(effect)

        val packet = BossUpdatePacket(
            entity.m_19879_(),
            entity.m_21223_(),
            entity.m_21233_(),
            hasEffect,
            !entity.m_6084_(),
            id
        )
        NetworkHandler.sendToAll(packet)
    }
}
