// Stand-in for Minecraft 1.20.1 (the host): a status effect, known by its registry id.
package net.minecraft.world.effect

class MobEffect
