/*
 * Runs `reload` under both command roots the mod registers. Each time the bosses file is first
 * rewritten, so its boss_name shows that the file was read again. A misspelled subcommand makes
 * the stub dispatcher throw, and it leaves both the config and the answers untouched.
 */
package ru.zallanex.ktbossbars

import java.io.File
import net.minecraft.client.main.start
import net.minecraft.commands.CommandSourceStack
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import ru.zallanex.ktbossbars.config.ConfigManager

class ReloadCommandsTest {
    /**
     * The same file that ConfigFilesTest writes.
     */
    private val bossesFile = File(FMLPaths.CONFIGDIR.get().resolve("kt-boss-bars").toFile(), "kt-bosses.json")

    @Test
    fun `both reload commands re-read the files and answer, an unknown one reloads nothing`() {
        val dispatcher = start()
        val source = CommandSourceStack()
        for (command in listOf("kt-boss-bars", "kotlin-boss-bars")) {
            bossesFile.writeText("""{"bosses": [{"boss_name": "$command"}]}""")
            dispatcher.execute("$command reload", source)
            assertEquals(command, ConfigManager.bosses.bosses[0].boss_name)
        }
        // Each successful reload answers exactly once.
        assertEquals(List(2) { "§aConfigs reloaded!" }, source.answers)

        bossesFile.writeText("""{"bosses": [{"boss_name": "UNREAD"}]}""")
        assertThrows<IllegalArgumentException> { dispatcher.execute("kt-boss-bars relaod", source) }
        // The value from the last successful reload remains.
        assertEquals("kotlin-boss-bars", ConfigManager.bosses.bosses[0].boss_name)
        assertEquals(2, source.answers.size)
    }
}
