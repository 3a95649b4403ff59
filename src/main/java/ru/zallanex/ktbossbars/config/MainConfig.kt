/*
 * Holds the bar's layout and colour settings read from kt-boss-bars.json; length is stored under
 * the JSON key "lenght", so the file must use that spelling.
 */
package ru.zallanex.ktbossbars.config

import com.google.gson.annotations.SerializedName

data class MainConfig(
    @SerializedName("lenght") val length: Int = 250,
    val height: Int = 5,
    val anchor: String = "t",
    val x: Int = 0,
    val y: Int = 15,
    val default_color: String = "#DEDEDE",
    val outline_color: String = "#DEDEDE",
    val empty_color: String = "#DEDEDE",
    val damage_color: String = "#C80000",
    val effect_color: String = "#029B00",
    val effect: String = "minecraft:poison",
    val last_health_color: String = "#830000",
    val stage_color: String = "#FF3400"
)
