// Game stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(String name) { super(name); }
    /**
     * Only advances game time, while the game's level tick also runs the world.
     */
    public void tick() { gameTime++; }
}
