/*
 * Exercises the mod end to end on one shared server that the static block starts once. reset()
 * puts the lifegame settings in a known state before each test. Each test then places life blocks
 * with cells(), drives the game through lifegame() commands, and advances time with generation()
 * or single ticks. Assertions read the mod's live cell set for a level, so they see every earlier
 * command and tick.
 */
package io.github.torrevik.lifecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.torrevik.lifecraft.common.registry.ModBlocks;
import io.github.torrevik.lifecraft.common.registry.ModItems;

import java.util.Iterator;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LifeCraftTest {

    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Assumes the overworld comes first and the nether second, which the dimension name in
     * statusReportsTheGame checks.
     */
    static final Iterator<ServerLevel> LEVELS = SERVER.m_129785_().iterator();
    static final ServerLevel OVERWORLD = LEVELS.next();
    static final ServerLevel NETHER = LEVELS.next();

    static {
        // The mod is built before the starting event is posted, so anything its constructor puts
        // on the event bus is there to receive it.
        new LifeCraft();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(SERVER));
    }

    @BeforeEach
    void reset() {
        for (String command : new String[] {"clear", "limit unlimited", "interval 20", "start"}) {
            lifegame(OVERWORLD, command);
        }
        lifegame(NETHER, "clear");
    }

    static String lifegame(ServerLevel level, String arguments) {
        // A one-element array lets the lambda keep the last message sent; it stays null if the
        // command sends none.
        String[] reply = new String[1];
        // Empty arguments leave a trailing space, which split(" ") drops, so lifegame(level, "")
        // runs the bare lifegame command.
        SERVER.m_129892_().m_82094_().execute("lifegame " + arguments, new CommandSourceStack(level, message -> reply[0] = message.toString()));
        return reply[0];
    }

    static Set<BlockPos> cells(ServerLevel level, int... xyz) {
        // Coordinates come as x, y, z triples, and a length not divisible by three fails on the
        // partial triple. With no coordinates, the set is only read.
        for (int i = 0; i < xyz.length; i += 3) {
            level.m_7731_(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), ModBlocks.LIFE_BLOCK.get().m_49966_(), 3);
        }
        return LifeCraft.getOrCreateState(level).livingCells;
    }

    static void generation() {
        // Ticks once, then keeps ticking until the overworld's m_46467_ value is a multiple of
        // updateInterval. For example, with interval 20 a start at 40 stops at 60, so a call made
        // on a boundary spans one whole interval.
        do {
            SERVER.tick();
        } while (OVERWORLD.m_46467_() % LifeCraft.updateInterval != 0);
    }

    @Test
    void loadingRegistersTheBlockAndItsItem() {
        ResourceLocation id = new ResourceLocation("lifecraft:life_block");
        assertEquals(ModBlocks.LIFE_BLOCK.get(), ForgeRegistries.BLOCKS.get(id));
        assertEquals(ModItems.LIFE_BLOCK.get(), ForgeRegistries.ITEMS.get(id));
    }

    @Test
    void placingAddsACellAndAirRemovesIt() {
        assertEquals(Set.of(new BlockPos(1, 2, 3)), cells(OVERWORLD, 1, 2, 3));
        OVERWORLD.m_7731_(new BlockPos(1, 2, 3), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(Set.of(), cells(OVERWORLD));
    }

    @Test
    void statusReportsTheGame() {
        cells(NETHER, 0, 0, 0);
        lifegame(OVERWORLD, "limit 5");
        // The limit of 5 set in the overworld does not appear in the nether's report.
        assertEquals("Life game is currently running. Dimension: minecraft:the_nether. Cells: 1. Interval: 20 ticks. Limit: unlimited", lifegame(NETHER, ""));
    }

    @Test
    void stopAndStartSwitchEveryDimension() {
        lifegame(OVERWORLD, "stop");
        cells(NETHER, 0, 0, 0);
        // Nothing changes while stopped, even in the nether, where stop was never issued.
        generation();
        assertEquals(1, cells(NETHER).size());
        lifegame(OVERWORLD, "start");
        generation();
        assertEquals(0, cells(NETHER).size());
        cells(NETHER, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        assertEquals(false, LifeCraft.isGameRunning);
        assertEquals(Set.of(), cells(NETHER));
    }

    @Test
    void clearRemovesThisDimensionsCells() {
        cells(OVERWORLD, 0, 0, 0, 5, 0, 0);
        cells(NETHER, 0, 0, 0);
        assertEquals("Removed 2 life cells from this dimension.", lifegame(OVERWORLD, "clear"));
        assertEquals(1, cells(NETHER).size());
    }

    @Test
    void generationsComeEveryInterval() {
        assertThrows(IllegalArgumentException.class, () -> lifegame(OVERWORLD, "interval 0"));
        lifegame(OVERWORLD, "interval 7");
        generation();
        // The lone cell has no neighbours and is placed right on a multiple of 7. It must
        // therefore survive six ticks and die on the seventh.
        cells(OVERWORLD, 0, 0, 0);
        for (int tick = 1; tick < 7; tick++) {
            SERVER.tick();
        }
        assertEquals(1, cells(OVERWORLD).size());
        SERVER.tick();
        assertEquals(0, cells(OVERWORLD).size());
    }

    @Test
    void limitHoldsBirthsInThisDimension() {
        assertThrows(IllegalArgumentException.class, () -> lifegame(OVERWORLD, "limit -1"));
        for (String limit : new String[] {"5", "0", "unlimited"}) {
            lifegame(OVERWORLD, "clear");
            lifegame(OVERWORLD, "limit " + limit);
            // These are the corners of a 2-by-2 square in z = 0. No corner touches another, so all
            // four die. Only (1,1,-1), (1,1,0) and (1,1,1) touch all four corners and are born,
            // giving 3 cells when unlimited; limit 5 keeps 1 and limit 0 keeps none.
            cells(OVERWORLD, 0, 0, 0, 2, 0, 0, 0, 2, 0, 2, 2, 0);
            generation();
            assertEquals(limit.equals("5") ? 1 : limit.equals("0") ? 0 : 3, cells(OVERWORLD).size());
        }
    }

    @Test
    void fourNeighboursBearACellAndFiveOrSixKeepIt() {
        for (int count = 3; count <= 7; count++) {
            for (int alive = 0; alive <= 1; alive++) {
                lifegame(OVERWORLD, "clear");
                for (int i = 0; i < count; i++) {
                    // Fills the x = 1 face around the origin in order, with i = 4 giving (1,0,0),
                    // so the origin has exactly count neighbours.
                    cells(OVERWORLD, 1, i % 3 - 1, i / 3 - 1);
                }
                // An empty array places nothing and {0,0,0} places the origin, so alive chooses
                // whether the origin starts as a cell.
                cells(OVERWORLD, new int[3 * alive]);
                generation();
                assertEquals(alive == 1 ? count == 5 || count == 6 : count == 4, cells(OVERWORLD).contains(new BlockPos(0, 0, 0)));
            }
        }
    }
}
