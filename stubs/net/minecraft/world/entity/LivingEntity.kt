// Stand-in for Minecraft 1.20.1 (the host): entity types and living entities.
package net.minecraft.world.entity

import net.minecraft.world.effect.MobEffect
import net.minecraft.world.level.Level

class EntityType

/** The host damages or kills it by setting its health. */
class LivingEntity(
    private val id: Int,
    private val type: EntityType,
    private val level: Level,
    private val maxHealth: Float,
    private val effects: Set<MobEffect>
) {
    var health = maxHealth

    fun m_9236_() = level
    fun m_6095_() = type
    fun m_21023_(effect: MobEffect) = effect in effects
    fun m_19879_() = id
    fun m_21223_() = health
    fun m_21233_() = maxHealth
    fun m_6084_() = health > 0f
}
