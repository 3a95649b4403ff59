/*
 * Draws the HUD into the stub's 640×360 image and checks single pixel colours. Bosses get their
 * first server tick, and `settle` then lets the new-bar flash fade. Each test sets the anchor and
 * the x offset on `MainConfig`. `at` drops the alpha byte.
 */
package ru.zallanex.ktbossbars

import java.awt.image.BufferedImage
import net.minecraft.client.main.render
import net.minecraft.client.main.spawn
import net.minecraft.client.main.start
import net.minecraft.client.main.tick
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.client.event.ClientPlayerNetworkEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import ru.zallanex.ktbossbars.config.BossEntry
import ru.zallanex.ktbossbars.config.BossesConfig
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.config.MainConfig
import ru.zallanex.ktbossbars.util.ColorUtils

class HudBarsTest {
    companion object {
        init {
            start()
        }
    }

    @BeforeEach
    fun reset() {
        ConfigManager.bosses = BossesConfig(listOf("warden", "wither", "zombie").map { BossEntry(id = "minecraft:$it") })
        MinecraftForge.EVENT_BUS.post(ClientPlayerNetworkEvent.LoggingOut())
    }

    /** The bosses' server tick, then 60 client ticks so that a new bar's flash has faded. */
    private fun settle(vararg entities: LivingEntity) {
        tick(*entities)
        repeat(60) { tick() }
    }

    private fun BufferedImage.at(x: Int, y: Int) = getRGB(x, y) and 0xFFFFFF

    @Test
    fun `three bars at most, stacked by height + 25 from the anchor, at the x it gives`() {
        // Four wardens at full health, yet only three bars are expected.
        settle(*Array(4) { spawn(it, "minecraft:warden", 100f) })
        val top = listOf(15, 45, 75, 105)
        val bottom = listOf(340, 310, 280, 250)
        // With the default length of 250 and x = 20, the bar starts at 195 + 20 = 215 when centred
        // ("t", "b"), at 640 - 250 - 20 = 370 on the right, and at 20 on the left. Rows are 30
        // apart, from 15 at the top or from 340 at the bottom.
        for ((anchor, x, ys) in listOf(Triple("t", 215, top), Triple("b", 215, bottom), Triple("r", 370, top), Triple("l-b", 20, bottom))) {
            ConfigManager.main = MainConfig(anchor = anchor, x = 20)
            val image = render()
            for (y in ys.take(3)) {
                assertEquals(0xDEDEDE, image.at(x, y), "$anchor at $x,$y")
                // The pixel one to the left differs, so the bar starts exactly at x.
                assertNotEquals(0xDEDEDE, image.at(x - 1, y), "$anchor at ${x - 1},$y")
            }
            // The image starts all black, so 0 means nothing was drawn in the fourth slot.
            assertEquals(0, image.at(x, ys[3]), "$anchor: no fourth bar")
        }
    }

    @Test
    fun `the main fill takes the default, effect and last-health colours, the trail shows after it`() {
        ConfigManager.main = MainConfig(anchor = "l", x = 20)
        val bosses = arrayOf(
            spawn(1, "minecraft:warden", 100f),
            spawn(2, "minecraft:wither", 100f, "minecraft:poison"),
            spawn(3, "minecraft:zombie", 100f)
        )
        // Full health is recorded first, so the damage applied afterwards counts as a hit.
        tick(*bosses)
        bosses[0].health = 60f
        bosses[2].health = 15f
        settle(*bosses)
        val image = render()
        assertEquals(0xDEDEDE, image.at(30, 17))
        // The fill at 60 percent ends at 20 + 150 = 170, so x 220, still inside the 270-wide span,
        // shows the trail.
        assertEquals(0xC80000, image.at(220, 17))
        assertEquals(0x029B00, image.at(30, 47))
        // Rows 17, 47 and 77 fall inside the first, second and third bars.
        assertEquals(0x830000, image.at(30, 77))
    }

    @Test
    fun `an unparseable colour is white and interpolation truncates its channels`() {
        assertEquals(0xFFFFFFFF.toInt(), ColorUtils.parse("#GGHHII"))
        // Halfway between 0 and 255 is 127.5, and the colour keeps 0x7F.
        assertEquals(0xFF7F7F7F.toInt(), ColorUtils.interpolate(0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0.5f))
    }
}
