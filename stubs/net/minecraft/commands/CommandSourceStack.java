// Game stand-in.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel m_81372_, Consumer<Component> output) {
    /**
     * The broadcast flag is ignored here, while the game's method can also relay the message to
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
}
