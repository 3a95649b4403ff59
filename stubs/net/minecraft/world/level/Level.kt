// Stand-in for Minecraft 1.20.1 (the host): a world, on the client side or the server side.
package net.minecraft.world.level

class Level(val f_46443_: Boolean)
