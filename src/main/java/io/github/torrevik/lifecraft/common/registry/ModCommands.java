/*
 * Builds the /lifegame command tree and registers it with the dispatcher passed from LifeCraft's
 * server start handler. The running flag and interval are global fields on LifeCraft, so start,
 * stop and interval affect all levels at once. Status, clear and limit act on the state of the
 * command source's level, created on first use by getOrCreateState. Each branch reports its result
 * to the source and returns 1.
 */
package io.github.torrevik.lifecraft.common.registry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import io.github.torrevik.lifecraft.LifeCraft;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("lifegame")
                .executes(context -> {
                    ServerLevel level = context.getSource().m_81372_();
                    LifeCraft.DimensionLifeGameState state = LifeCraft.getOrCreateState(level);
                    String status = LifeCraft.isGameRunning ? "running" : "stopped";
                    int cellCount = state.livingCells.size();
                    // Only exactly Long.MAX_VALUE reads as unlimited, the value set by limit
                    // unlimited; a limit of 0 shows as 0 and blocks every birth.
                    String limit = (state.cellLimit == Long.MAX_VALUE) ? "unlimited" : String.valueOf(state.cellLimit);
                    context.getSource().m_288197_(() -> Component.m_237113_("Life game is currently " + status + ". Dimension: " + level.m_46472_().m_135782_() + ". Cells: " + cellCount + ". Interval: " + LifeCraft.updateInterval + " ticks. Limit: " + limit), false);
                    return 1;
                })
                .then(Commands.m_82127_("start")
                        .executes(context -> {
                            // Only sets the flag; a level with no tracked cells stays idle until a
                            // life block is added to its livingCells.
                            LifeCraft.isGameRunning = true;
                            context.getSource().m_288197_(() -> Component.m_237113_("Life game started for all dimensions."), true);
                            return 1;
                        }))
                .then(Commands.m_82127_("stop")
                        .executes(context -> {
                            // Stopping keeps livingCells and limits, so a later start resumes from
                            // the same cells.
                            LifeCraft.isGameRunning = false;
                            context.getSource().m_288197_(() -> Component.m_237113_("Life game stopped for all dimensions."), true);
                            return 1;
                        }))
                .then(Commands.m_82127_("clear")
                        .executes(context -> {
                            ServerLevel level = context.getSource().m_81372_();
                            LifeCraft.DimensionLifeGameState state = LifeCraft.getOrCreateState(level);
                            // The count is taken before clearing, so the message reports how many
                            // tracked cells were replaced.
                            int count = state.livingCells.size();

                            // Only positions in livingCells are replaced, each with the default
                            // state of Blocks.f_50016_ and flag 3, so life blocks missing from the
                            // set stay in the world; the running flag is left as it is.
                            state.livingCells.forEach(pos -> level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3));
                            state.livingCells.clear();

                            context.getSource().m_288197_(() -> Component.m_237113_("Removed " + count + " life cells from this dimension."), true);
                            return 1;
                        }))
                .then(Commands.m_82127_("interval")
                        .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    int newInterval = IntegerArgumentType.getInteger(context, "ticks");
                                    LifeCraft.updateInterval = newInterval;
                                    context.getSource().m_288197_(() -> Component.m_237113_("Global life game interval set to " + newInterval + " ticks."), true);
                                    return 1;
                                }))
                )
                .then(Commands.m_82127_("limit")
                        .then(Commands.m_82129_("max", LongArgumentType.longArg(0))
                                .executes(context -> {
                                    long newLimit = LongArgumentType.getLong(context, "max");
                                    LifeCraft.DimensionLifeGameState state = LifeCraft.getOrCreateState(context.getSource().m_81372_());
                                    state.cellLimit = newLimit;
                                    context.getSource().m_288197_(() -> Component.m_237113_("Cell limit for this dimension set to " + newLimit), true);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("unlimited")
                                .executes(context -> {
                                    LifeCraft.DimensionLifeGameState state = LifeCraft.getOrCreateState(context.getSource().m_81372_());
                                    // Long.MAX_VALUE is the value the status message shows as
                                    // unlimited, and it leaves the birth slot calculation with
                                    // room that cannot run out.
                                    state.cellLimit = Long.MAX_VALUE;
                                    context.getSource().m_288197_(() -> Component.m_237113_("Cell limit for this dimension removed."), true);
                                    return 1;
                                }))
                );

        dispatcher.register(command);
    }
}
