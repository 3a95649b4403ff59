// Stand-in for Forge 1.20.1 (the host): the event base class and the subscriber mark.
package net.minecraftforge.eventbus.api

open class Event

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent
