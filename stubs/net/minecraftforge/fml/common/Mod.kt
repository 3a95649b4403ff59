// Stand-in for Forge 1.20.1 (the host): marks the class that the loader constructs.
package net.minecraftforge.fml.common

annotation class Mod(val value: String)
