// Stand-in for brigadier (the host's command library): what a running command sees.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S)
