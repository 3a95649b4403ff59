/*
 * One configured boss, with name, two_stage value and id, defaulting to minecraft:warden.
 */
package ru.zallanex.ktbossbars.config

data class BossEntry(
    val boss_name: String = "WARDEN",
    val two_stage: Double = 50.0,
    val id: String = "minecraft:warden"
)
