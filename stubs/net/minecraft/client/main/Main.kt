// Stand-in for Minecraft 1.20.1 with Forge (the host): the example that plays the host for the mod.
@file:JvmName("Main")

package net.minecraft.client.main

import com.mojang.brigadier.CommandDispatcher
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.commands.CommandSourceStack
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.client.event.RenderGuiEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.loading.FMLPaths
import net.minecraftforge.registries.ForgeRegistries
import ru.zallanex.ktbossbars.ktBossBars
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

/** Loads the mod as Forge does: constructs it, posts the setup events, runs their queued work, registers commands. */
fun start(): CommandDispatcher<CommandSourceStack> {
    ktBossBars()
    val modBus = KotlinModLoadingContext.get().getKEventBus()
    FMLCommonSetupEvent().also(modBus::post).work.forEach { it() }
    modBus.post(FMLClientSetupEvent())
    return CommandDispatcher<CommandSourceStack>().also { MinecraftForge.EVENT_BUS.post(RegisterCommandsEvent(it)) }
}

fun spawn(id: Int, type: String, maxHealth: Float, vararg effects: String, clientSide: Boolean = false) = LivingEntity(
    id, ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation(type))!!, Level(clientSide), maxHealth,
    effects.map { ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation(it))!! }.toSet()
)

/** One game tick: the living tick of each entity, then the client tick. */
fun tick(vararg entities: LivingEntity) {
    entities.forEach { MinecraftForge.EVENT_BUS.post(LivingEvent.LivingTickEvent(it)) }
    MinecraftForge.EVENT_BUS.post(TickEvent.ClientTickEvent(TickEvent.Phase.END))
}

/** Draws the HUD on a screen of the window's size. */
fun render(): BufferedImage = Minecraft.m_91087_().m_91268_()
    .let { GuiGraphics(BufferedImage(it.m_85445_(), it.m_85446_(), BufferedImage.TYPE_INT_RGB)) }
    .also { MinecraftForge.EVENT_BUS.post(RenderGuiEvent.Post(it)) }.image

/** Each argument is a command typed by the player, such as `kt-boss-bars reload`. */
fun main(args: Array<String>) {
    val dispatcher = start()
    val damage = mapOf(
        spawn(1, "minecraft:warden", 500f) to 2f,
        spawn(2, "minecraft:warden", 500f) to 10f,
        spawn(3, "minecraft:wither", 300f, "minecraft:poison") to 1.5f,
        spawn(4, "minecraft:zombie", 20f) to 0.2f
    )
    repeat(80) {
        damage.forEach { (entity, hit) -> entity.health = (entity.health - hit).coerceAtLeast(0f) }
        tick(*damage.keys.toTypedArray())
    }
    val source = CommandSourceStack()
    args.forEach { command ->
        println("> /$command")
        runCatching { dispatcher.execute(command, source) }.onFailure { println(it.message) }
    }
    val hud = FMLPaths.CONFIGDIR.get().resolveSibling("hud.png").toFile()
    ImageIO.write(render(), "png", hud)
    println("HUD saved to $hud")
}
