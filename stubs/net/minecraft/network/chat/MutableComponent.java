// Game stand-in.
package net.minecraft.network.chat;

public record MutableComponent(String text) implements Component {
    /**
     * Gives plain text here; the game's component toString is not its plain text.
     */
    public String toString() { return text; }
}
