/*
 * Tests the boss tracker against the stub host, which a companion `init` starts once per class.
 * Before each test the configs are reset, with the warden and wither configured, and a logout is
 * posted to drop any bar left over. Bars are fed either by server ticks of spawned entities or by
 * direct `BossTracker.update` calls, and client ticks advance their animations. The `bosses` map
 * is fetched once, but it is read after later updates and logouts, so these assertions rely on it
 * reflecting them.
 */
package ru.zallanex.ktbossbars

import io.netty.buffer.Unpooled
import net.minecraft.client.main.spawn
import net.minecraft.client.main.start
import net.minecraft.client.main.tick
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.client.event.ClientPlayerNetworkEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import ru.zallanex.ktbossbars.config.BossEntry
import ru.zallanex.ktbossbars.config.BossesConfig
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.config.MainConfig
import ru.zallanex.ktbossbars.handler.BossTracker
import ru.zallanex.ktbossbars.networking.BossUpdatePacket

class BossUpdatesTest {
    companion object {
        init {
            start()
        }
    }

    private val bosses = BossTracker.getBosses()

    @BeforeEach
    fun reset() {
        ConfigManager.main = MainConfig()
        ConfigManager.bosses = BossesConfig(listOf(BossEntry(id = "minecraft:warden"), BossEntry(id = "minecraft:wither")))
        // Clears bars from earlier tests; the last test shows that a logout empties the tracker.
        logOut()
    }

    private fun logOut() = MinecraftForge.EVENT_BUS.post(ClientPlayerNetworkEvent.LoggingOut())

    /**
     * Always entity 1, a warden with max 200 that is not dead; only the health and the effect flag
     * vary.
     */
    private fun update(hp: Float, effect: Boolean = false) = BossTracker.update(1, hp, 200f, effect, false, "minecraft:warden")

    @Test
    fun `a configured boss ticking on the server reaches the tracker until it dies`() {
        val warden = spawn(1, "minecraft:warden", 500f, "minecraft:poison").apply { health = 320f }
        // The wither lives on a client-side level and the zombie is not configured, so `single()`
        // holds only if both are skipped.
        tick(warden, spawn(2, "minecraft:wither", 300f, clientSide = true), spawn(3, "minecraft:zombie", 20f))
        val boss = bosses.values.single()
        assertEquals(listOf(1, 320f, 500f, true, "minecraft:warden"), listOf(boss.id, boss.hp, boss.max, boss.effect, boss.type))

        // With the effect the config names not being a registered id, the poisoned warden reports
        // no effect on its next tick.
        ConfigManager.main = MainConfig(effect = "minecraft:no_such_effect")
        tick(warden)
        assertFalse(bosses.getValue(1).effect)

        // At 0 health `m_6084_` is false, and the tick removes the bar.
        warden.health = 0f
        tick(warden)
        assertTrue(bosses.isEmpty())
    }

    @Test
    fun `a packet's fields survive encode and decode`() {
        val buf = FriendlyByteBuf(Unpooled.buffer())
        BossUpdatePacket(7, 12.5f, 40f, true, false, "minecraft:wither").encode(buf)
        val packet = BossUpdatePacket(buf)
        assertEquals(
            listOf(7, 12.5f, 40f, true, false, "minecraft:wither"),
            listOf(packet.id, packet.hp, packet.max, packet.effect, packet.dead, packet.type)
        )
    }

    @Test
    fun `the stage flash fires only on the update that crosses two_stage downward`() {
        // The first update makes a new bar, which flashes. The threshold here is the default
        // two_stage of 50 percent of 200, which is 100. At 110 the health is still above it (0);
        // at 95 it crosses (1); at 90 it is already below (0); at 150 it moves upward (0). The 60
        // ticks between updates let each flash fade.
        update(120f)
        assertEquals(1f, bosses.getValue(1).stageFlash)
        for ((hp, flash) in listOf(110f to 0f, 95f to 1f, 90f to 0f, 150f to 0f)) {
            repeat(60) { tick() }
            update(hp)
            assertEquals(flash, bosses.getValue(1).stageFlash, "at $hp")
        }
    }

    @Test
    fun `the damage trail holds 1,5 s, then closes 30 percent a tick, and healing snaps it`() {
        update(100f)
        update(80f)
        val boss = bosses.getValue(1)
        tick()
        assertEquals(100f, boss.smoothHp)
        // Moves the hit 1600 ms back, past the 1.5 s hold.
        boss.lastDmgTime -= 1600
        tick()
        // Each tick closes 30 percent of the gap: 100 - 0.3 × 20 = 94, then 94 - 0.3 × 14 = 89.8.
        assertEquals(94f, boss.smoothHp, 1e-4f)
        tick()
        assertEquals(89.8f, boss.smoothHp, 1e-4f)
        // Health rising from 80 to 85 puts the trail on the health at once.
        update(85f)
        assertEquals(85f, boss.smoothHp)
    }

    @Test
    fun `the effect tint moves a tenth a tick both ways, and logging out clears every bar`() {
        update(100f, effect = true)
        repeat(3) { tick() }
        assertEquals(0.3f, bosses.getValue(1).effectLerp, 1e-5f)
        repeat(10) { tick() }
        update(100f, effect = false)
        repeat(4) { tick() }
        // After 13 ticks the tint is capped at 1, so 4 ticks down give 1 - 0.4 = 0.6.
        assertEquals(0.6f, bosses.getValue(1).effectLerp, 1e-5f)

        // A second bar, so the logout is seen to clear more than one.
        BossTracker.update(2, 10f, 20f, false, false, "minecraft:wither")
        logOut()
        assertTrue(bosses.isEmpty())
    }
}
