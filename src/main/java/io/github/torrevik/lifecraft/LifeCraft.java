/*
 * Runs a three-dimensional cellular automaton over the mod's life blocks, with one state object
 * per level. The constructor registers the registries and this instance's event handlers, and
 * server start installs the /lifegame commands. On the end phase of each server tick, while
 * isGameRunning is set, a due level counts the 26 neighbours of each living cell, stages births
 * and deaths in pendingChanges, then writes them to the world and mirrors them into livingCells.
 * ModCommands and LifeBlockEntity share this state through getOrCreateState.
 */
package io.github.torrevik.lifecraft;

import com.mojang.logging.LogUtils;

import io.github.torrevik.lifecraft.common.registry.ModBlockEntities;
import io.github.torrevik.lifecraft.common.registry.ModBlocks;
import io.github.torrevik.lifecraft.common.registry.ModCommands;
import io.github.torrevik.lifecraft.common.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(LifeCraft.MOD_ID)
public class LifeCraft {

    public static final String MOD_ID = "lifecraft";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static boolean isGameRunning = false;
    /**
     * Used as a modulus in onServerTick, so it must stay at least 1; the interval command enforces
     * that.
     */
    public static int updateInterval = 20;

    // ディメンションごとのシミュレーション状態
    private static final Map<ResourceKey<Level>, DimensionLifeGameState> DIMENSION_STATES = new ConcurrentHashMap<>();

    /**
     * neighborCounts and pendingChanges are scratch maps emptied within each tick, while
     * livingCells persists between generations.
     */
    public static class DimensionLifeGameState {
        // 生きているセルの位置を保持
        public final Set<BlockPos> livingCells = ConcurrentHashMap.newKeySet();
        // 最終的なブロックの配置待ち
        public final Map<BlockPos, BlockState> pendingChanges = new HashMap<>();
        // シミュレーションごとの隣接カウンター
        public final Map<BlockPos, Integer> neighborCounts = new HashMap<>();
        // セルの上限値 (Longが最大値の場合は無制限)
        public long cellLimit = Long.MAX_VALUE;
    }

    /**
     * Creates an empty state the first time a level's key is seen, so it never returns null.
     */
    public static DimensionLifeGameState getOrCreateState(Level level) {
        return DIMENSION_STATES.computeIfAbsent(level.m_46472_(), key -> new DimensionLifeGameState());
    }

    public LifeCraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus); // BlockEntityを登録

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        ModCommands.register(event.getServer().m_129892_().m_82094_());
    }

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        isGameRunning = false;
        // Tracked cells and per-level limits are not kept across a server restart.
        DIMENSION_STATES.clear();
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !isGameRunning) {
            return;
        }

        for (ServerLevel level : event.getServer().m_129785_()) {
            DimensionLifeGameState state = getOrCreateState(level);

            // A generation runs when m_46467_() is a multiple of updateInterval: with 20, at 0,
            // 20, 40 and so on.
            if (level.m_46467_() % updateInterval == 0 && !state.livingCells.isEmpty()) {

                // 生きたセルの周囲26マスの近傍数を数える
                for (BlockPos pos : state.livingCells) {
                    for (int y = -1; y <= 1; y++) {
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                // Excluding the zero offset keeps a cell from counting itself:
                                // cells at (0,0,0) and (1,0,0) each get a count of 1 from the
                                // other.
                                if (x != 0 || y != 0 || z != 0) {
                                    BlockPos neighbor = pos.m_7918_(x, y, z);
                                    state.neighborCounts.compute(neighbor, (k, v) -> v == null ? 1 : v + 1);
                                }
                            }
                        }
                    }
                }

                // 上限までに残っている新規誕生の枠
                AtomicLong allowedNewBirths = new AtomicLong(Math.max(0, state.cellLimit - state.livingCells.size()));

                // ベースとなる近傍カウント計算結果（state.neighborCounts）を考慮して次の世代を決定
                state.neighborCounts.forEach((pos, count) -> {
                    boolean isLiving = state.livingCells.contains(pos);

                    if (isLiving) {
                        // A living cell survives only with 5 or 6 live neighbours; otherwise it is
                        // replaced by the default state of Blocks.f_50016_.
                        if (count < 5 || count > 6) {
                            state.pendingChanges.put(pos, Blocks.f_50016_.m_49966_());
                        }
                    } else {
                        // 新規誕生：上限チェック
                        if (count == 4 && allowedNewBirths.getAndDecrement() > 0) {
                            state.pendingChanges.put(pos, ModBlocks.LIFE_BLOCK.get().m_49966_());
                        }
                    }
                });

                // 隣接を持たない生きたセルを処理
                for (BlockPos pos : state.livingCells) {
                    // A living cell with no live neighbour is never a key in neighborCounts, so
                    // the rule pass above misses it; it is removed here as a count of 0.
                    if (!state.neighborCounts.containsKey(pos)) {
                        state.pendingChanges.put(pos, Blocks.f_50016_.m_49966_());
                    }
                }

                // サイクル完了後に近傍カウントをクリア（重要）
                state.neighborCounts.clear();
            }

            // 全ての計算が終わったらまとめて適用する
            if (!state.pendingChanges.isEmpty()) {
                // Writing only after all decisions keeps this generation's changes out of its own
                // neighbour counts.
                state.pendingChanges.forEach((pos, blockState) -> {
                    level.m_7731_(pos, blockState, 1027);
                    // livingCells follows the written state: life blocks are added, any other
                    // state is removed.
                    if (blockState.m_60713_(ModBlocks.LIFE_BLOCK.get())) {
                        state.livingCells.add(pos);
                    } else {
                        state.livingCells.remove(pos);
                    }
                });
                state.pendingChanges.clear(); // ブロックへ更新したのでマップをクリア
            }
        }
    }
}
