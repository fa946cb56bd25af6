// Game stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    protected long gameTime;
    protected Level(String name) { dimension = new ResourceKey<>(new ResourceLocation("minecraft:" + name)); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public boolean m_5776_() { return false; }
    /**
     * Stores no block, ignores flags and always returns true, only swapping block entities, unlike
     * the game.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockEntity old = entities.remove(pos);
        if (old != null) { old.m_7651_(); }
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            entities.put(pos, entity);
            entity.m_142339_(this);
        }
        return true;
    }
}
