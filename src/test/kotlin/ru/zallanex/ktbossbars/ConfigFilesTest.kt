/*
 * Checks the two JSON files under `config/kt-boss-bars`. Constructing the mod with the folder gone
 * writes both with their defaults. Partial files written afterwards are loaded on the next
 * construction, and every field they omit takes its default.
 */
package ru.zallanex.ktbossbars

import java.io.File
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import ru.zallanex.ktbossbars.config.BossEntry
import ru.zallanex.ktbossbars.config.ConfigManager
import ru.zallanex.ktbossbars.config.MainConfig

class ConfigFilesTest {
    private val folder = FMLPaths.CONFIGDIR.get().resolve("kt-boss-bars").toFile()

    @Test
    fun `missing files are written with the defaults and existing files replace them`() {
        folder.deleteRecursively()
        ktBossBars()
        assertTrue(File(folder, "kt-boss-bars.json").readText().contains("\"lenght\": 250"))
        assertTrue(File(folder, "kt-bosses.json").readText().contains("\"id\": \"minecraft:warden\""))

        File(folder, "kt-boss-bars.json").writeText("""{"lenght": 100, "anchor": "r-b"}""")
        File(folder, "kt-bosses.json").writeText(
            """{"bosses": [{"boss_name": "WITHER", "id": "minecraft:wither"}, {"id": "minecraft:zombie", "two_stage": 25}]}"""
        )
        ktBossBars()
        assertEquals(MainConfig(length = 100, anchor = "r-b"), ConfigManager.main)
        // WITHER gets the default two_stage 50.0, and the zombie gets the default boss_name.
        assertEquals(
            listOf(BossEntry("WITHER", 50.0, "minecraft:wither"), BossEntry(two_stage = 25.0, id = "minecraft:zombie")),
            ConfigManager.bosses.bosses
        )
    }
}
