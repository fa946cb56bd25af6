// Game stand-in.
package net.minecraft.server;

import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike the game's main, it builds the mod named by args[0], ticks every 50 ms and runs stdin
     * lines as commands until stop.
     */
    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        CommandSourceStack console = new CommandSourceStack(server.m_129785_().iterator().next(), System.out::println);
        ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor();
        serverThread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
        new Scanner(System.in).useDelimiter("\n").tokens().takeWhile(line -> !line.equals("stop")).forEach(line -> serverThread.execute(() -> {
            String[] words = line.split(" ");
            try {
                if (words[0].equals("setblock")) {
                    BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    console.m_81372_().m_7731_(pos, ForgeRegistries.BLOCKS.get(new ResourceLocation(words[4])).m_49966_(), 3);
                } else {
                    server.m_129892_().m_82094_().execute(line, console);
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }));
        serverThread.shutdown();
    }
}
