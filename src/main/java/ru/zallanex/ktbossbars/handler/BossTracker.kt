/*
 * Keeps client-side state for bosses keyed by entity id. update records each incoming health
 * report, tick eases the damage trail, effect blend and stage flash once per client tick, and
 * logout empties the map. Insertion order is kept, so readers of getBosses see bosses in the order
 * they were first reported.
 */
package ru.zallanex.ktbossbars.handler

import net.minecraftforge.client.event.ClientPlayerNetworkEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object BossTracker {
    private val trackedBosses = LinkedHashMap<Int, TrackedBoss>()

    fun update(id: Int, hp: Float, max: Float, effect: Boolean, dead: Boolean, type: String) {
        if (dead) {
            trackedBosses.remove(id)
            return
        }

        // A new entry starts with smoothHp equal to hp, so neither branch below fires on its first
        // report.
        val b = trackedBosses.computeIfAbsent(id) { TrackedBoss(id, hp, max, effect, type) }
        // Example: max 200 and two_stage 50 give 100, so a drop from 120 to 90 crosses it and
        // restarts the flash.
        val stageHp = b.max * (b.config.two_stage / 100f)

        if (hp < b.hp) {
            if (b.hp > stageHp && hp <= stageHp) b.stageFlash = 1f
            b.lastDmgTime = System.currentTimeMillis()
        } else if (hp > b.hp) {
            b.smoothHp = hp
        }

        b.hp = hp
        b.max = max
        b.effect = effect
    }

    @SubscribeEvent
    fun tick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val currentTime = System.currentTimeMillis()

        val iter = trackedBosses.values.iterator()
        while (iter.hasNext()) {
            val b = iter.next()

            // The damage trail only starts shrinking after 1.5 s without new damage
            if (currentTime - b.lastDmgTime > 1500) {
                if (b.smoothHp > b.hp) {
                    b.smoothHp -= (b.smoothHp - b.hp) * 0.3f
                    if (b.smoothHp - b.hp < 0.01f) b.smoothHp = b.hp
                }
            }

            if (b.effect) b.effectLerp = (b.effectLerp + 0.1f).coerceAtMost(1.0f)
            else b.effectLerp = (b.effectLerp - 0.1f).coerceAtLeast(0.0f)

            if (b.stageFlash > 0f) b.stageFlash = (b.stageFlash - 0.02f).coerceAtLeast(0f)
        }
    }

    @SubscribeEvent
    fun onLogout(event: ClientPlayerNetworkEvent.LoggingOut) = trackedBosses.clear()

    fun getBosses(): Map<Int, TrackedBoss> = trackedBosses
}
