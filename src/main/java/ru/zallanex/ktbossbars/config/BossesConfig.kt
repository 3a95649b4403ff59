/*
 * Wraps the boss list; by default the list holds a single default BossEntry.
 */
package ru.zallanex.ktbossbars.config

data class BossesConfig(
    val bosses: List<BossEntry> = listOf(BossEntry())
)
