package ru.zallanex.ktbossbars.handler

import ru.zallanex.ktbossbars.config.BossEntry
import ru.zallanex.ktbossbars.config.ConfigManager

class TrackedBoss(val id: Int, var hp: Float, var max: Float, var effect: Boolean, val type: String) {
    /**
     * The trail starts equal to hp, so no trail shows at first.
     */
    var smoothHp = hp
    var lastDmgTime = System.currentTimeMillis()
    var effectLerp = 0.0f
    /**
     * A new bar starts fully flashed and fades out over 50 ticks.
     */
    var stageFlash = 1.0f

    // Falls back to the first configured boss when the type has no entry
    val config: BossEntry = ConfigManager.bosses.bosses.find { it.id == type }
            ?: ConfigManager.bosses.bosses[0]
}
