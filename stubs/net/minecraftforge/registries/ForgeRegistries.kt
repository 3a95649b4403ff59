// Stand-in for Forge 1.20.1 (the host): registries holding the vanilla entries the host uses.
package net.minecraftforge.registries

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.entity.EntityType

class ForgeRegistry<V>(private val entries: Map<ResourceLocation, V>) {
    fun getValue(key: ResourceLocation) = entries[key]

    fun getKey(value: V) = entries.entries.find { it.value == value }?.key
}

object ForgeRegistries {
    /**
     * Only these ids exist here, while Forge's registries hold every vanilla entry.
     */
    val ENTITY_TYPES = vanilla("warden", "wither", "zombie") { EntityType() }
    val MOB_EFFECTS = vanilla("poison") { MobEffect() }

    private fun <V> vanilla(vararg ids: String, create: () -> V) =
        ForgeRegistry(ids.associate { ResourceLocation("minecraft", it) to create() })
}
