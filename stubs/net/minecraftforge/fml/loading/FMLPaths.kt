// Stand-in for Forge 1.20.1 (the host): the game's folders.
package net.minecraftforge.fml.loading

import java.nio.file.Path

enum class FMLPaths {
    CONFIGDIR;

    /** `config` under the game directory, which the system property `gamedir` sets (`run` by default). */
    fun get(): Path = Path.of(System.getProperty("gamedir", "run"), "config")
}
