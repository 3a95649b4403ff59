/*
 * Draws up to three boss bars over the HUD after each GUI render, reading the animation state that
 * BossTracker keeps. onRender picks a screen position for each bar from the config anchor and
 * stacks later bars by height plus 25 pixels. drawBar then paints the glow rings, outline, dark
 * backing, empty fill, damage trail, health fill, stage separator and name, each layer over the
 * earlier ones.
 */
package ru.zallanex.ktbossbars.handler

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraftforge.client.event.RenderGuiEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.config.MainConfig
import ru.zallanex.ktbossbars.util.ColorUtils

object RenderHandler {
    @SubscribeEvent
    fun onRender(event: RenderGuiEvent.Post) {
        val mc = Minecraft.m_91087_()
        val gui = event.guiGraphics
        val cfg = ConfigManager.main
        // Takes the first three in the tracker's insertion order, so any further bosses are not
        // drawn.
        val active = BossTracker.getBosses().values.take(3)
        active.forEachIndexed { i, b ->
            val w = mc.m_91268_().m_85445_()
            val h = mc.m_91268_().m_85446_()
            val offsetV = i * (cfg.height + 25)

            val x = when(cfg.anchor) {
                "r" -> w - cfg.length - cfg.x
                "c", "b", "t" -> w/2 - cfg.length/2 + cfg.x
                "r-b" -> w - cfg.length - cfg.x
                "r-t" -> w - cfg.length - cfg.x
                else -> cfg.x
            }
            // Bottom anchors stack bars upward by subtracting offsetV, and the others stack
            // downward; with height 10, for example, the second bar sits 35 pixels from the first.
            val y = when(cfg.anchor) {
                "b" -> h - cfg.height - cfg.y - offsetV
                "l-b", "r-b" -> h - cfg.height - cfg.y - offsetV
                "c" -> h/2 - cfg.height/2 + offsetV
                else -> cfg.y + offsetV
            }

            drawBar(gui, b, x, y, cfg, mc)
        }
    }

    private fun drawBar(g: GuiGraphics, b: TrackedBoss, x: Int, y: Int, cfg: MainConfig, mc: Minecraft) {
        // Both fractions are clamped to 0..1, so the fills never extend past cfg.length.
        val pct = (b.hp / b.max).coerceIn(0f, 1f)
        val sPct = (b.smoothHp / b.max).coerceIn(0f, 1f)
        // At 15% health or less, the low-health colour replaces the effect blend in both the fill
        // and the outline.
        val isLow = pct <= 0.15f

        val defCol = ColorUtils.parse(cfg.default_color)
        val effCol = ColorUtils.parse(cfg.effect_color)
        val lastCol = ColorUtils.parse(cfg.last_health_color)

        val stageCol = ColorUtils.parse(cfg.stage_color)

        var currentMain = ColorUtils.interpolate(defCol, effCol, b.effectLerp)
        if (isLow) currentMain = lastCol
        if (b.stageFlash > 0) {
            currentMain = ColorUtils.interpolate(currentMain, stageCol, b.stageFlash)
        }

        var currentOut = ColorUtils.parse(cfg.outline_color)
        if (isLow) currentOut = lastCol
        if (b.stageFlash > 0) {
            currentOut = ColorUtils.interpolate(currentOut, stageCol, b.stageFlash)
        }

        // 2.5 s cycle: fade in over 0.5 s, fade out over 2 s
        val time = System.currentTimeMillis() % 2500
        // Example: at 250 ms the factor is 0.5, at 500 ms it is 1.0, and at 1500 ms it is back to
        // 0.5.
        val blinkFactor = if (isLow) {
            if (time < 500) (time / 500f)
            else (1f - ((time - 500) / 2000f))
        } else 0f

        val shadowBaseRGB = 0x000000
        val shadowTargetRGB = when {
            isLow -> 0xC80000
            b.stageFlash > 0f -> 0x8C1C00
            else -> shadowBaseRGB
        }
        val shadowIntensity = if (isLow) blinkFactor else b.stageFlash
        // Alpha is made opaque on both ends before blending and masked off afterwards, which
        // leaves a bare RGB that each glow ring ORs its own alpha onto.
        val currentShadowRGB = ColorUtils.interpolate(shadowBaseRGB or 0xFF000000.toInt(), shadowTargetRGB or 0xFF000000.toInt(), shadowIntensity) and 0xFFFFFF

        // Ring i sits i pixels outside the outline, so alpha fades from 127 on the inner ring to
        // 25 on the outer one.
        val alphas = listOf(0.5f, 0.3f, 0.2f, 0.1f)
        for (i in 1..4) {
            val a = (alphas[i-1] * 255).toInt()
            val c = (a shl 24) or currentShadowRGB
            g.m_280509_(x - 2 - i, y - 2 - i, x + cfg.length + 2 + i, y - 2 - i + 1, c)
            g.m_280509_(x - 2 - i, y + cfg.height + 1 + i, x + cfg.length + 2 + i, y + cfg.height + 2 + i, c)
            g.m_280509_(x - 2 - i, y - 2 - i + 1, x - 2 - i + 1, y + cfg.height + 1 + i, c)
            g.m_280509_(x + cfg.length + 1 + i, y - 2 - i + 1, x + cfg.length + 2 + i, y + cfg.height + 1 + i, c)
        }

        g.m_280509_(x - 2, y - 2, x + cfg.length + 2, y - 1, currentOut)
        g.m_280509_(x - 2, y + cfg.height + 1, x + cfg.length + 2, y + cfg.height + 2, currentOut)
        g.m_280509_(x - 2, y - 1, x - 1, y + cfg.height + 1, currentOut)
        g.m_280509_(x + cfg.length + 1, y - 1, x + cfg.length + 2, y + cfg.height + 1, currentOut)
        // Fills the inside of the outline, one pixel around the bar, with a translucent dark
        // backing.
        g.m_280509_(x - 1, y - 1, x + cfg.length + 1, y + cfg.height + 1, 0x99000000.toInt())

        g.m_280509_(x, y, x + cfg.length, y + cfg.height, ColorUtils.parse(cfg.empty_color, 64))
        // The trail covers only the span from current health to smoothHp, which lags behind while
        // BossTracker holds it.
        if (sPct > pct) g.m_280509_(x + (pct * cfg.length).toInt(), y, x + (sPct * cfg.length).toInt(), y + cfg.height, ColorUtils.parse(cfg.damage_color))
        g.m_280509_(x, y, x + (pct * cfg.length).toInt(), y + cfg.height, currentMain)

        // The separator marks the two_stage percentage; with length 200 and two_stage 50 it lands
        // 100 pixels in.
        val sepX = x + (cfg.length * (b.config.two_stage / 100f)).toInt()
        g.m_280509_(sepX, y - 1, sepX + 1, y + cfg.height + 1, currentOut)
        for (i in 1..4) {
            val a = (alphas[i-1] * 255).toInt()
            val c = (a shl 24) or currentShadowRGB
            g.m_280509_(sepX - i, y - 1, sepX - i + 1, y + cfg.height + 1, c)
            g.m_280509_(sepX + i, y - 1, sepX + 1 + i, y + cfg.height + 1, c)
        }

        g.m_280137_(mc.f_91062_, b.config.boss_name, x + cfg.length / 2, y - 12, 0xFFFFFF)
    }
}
