// Stand-in for Forge 1.20.1 (the host): events of living entities.
package net.minecraftforge.event.entity.living

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.eventbus.api.Event

open class LivingEvent(val entity: LivingEntity) : Event() {
    class LivingTickEvent(entity: LivingEntity) : LivingEvent(entity)
}
