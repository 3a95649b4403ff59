// Stand-in for Minecraft 1.20.1 (the host): a namespaced id, "minecraft" when none is given.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}
