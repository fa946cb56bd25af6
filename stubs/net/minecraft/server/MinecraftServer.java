// Game stand-in.
package net.minecraft.server;

import java.util.List;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final List<ServerLevel> levels = List.of(new ServerLevel("overworld"), new ServerLevel("the_nether"), new ServerLevel("the_end"));
    public Commands m_129892_() { return commands; }
    public Iterable<ServerLevel> m_129785_() { return levels; }
    /**
     * Only posts both tick events around advancing level time, unlike the game's tick.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
