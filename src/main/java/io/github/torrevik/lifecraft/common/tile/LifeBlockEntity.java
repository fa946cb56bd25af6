/*
 * Keeps each level's livingCells in step with this entity: m_142339_ adds its position and m_7651_
 * removes it, both after the super call and only when the level is non-null and m_5776_() returns
 * false. livingCells is a set, so adding a position already added by onServerTick has no effect.
 */
package io.github.torrevik.lifecraft.common.tile;

import io.github.torrevik.lifecraft.LifeCraft;
import io.github.torrevik.lifecraft.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LifeBlockEntity extends BlockEntity {

    public LifeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LIFE_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        if (level != null && !level.m_5776_()) {
            LifeCraft.getOrCreateState(level).livingCells.add(this.m_58899_());
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            LifeCraft.getOrCreateState(this.f_58857_).livingCells.remove(this.m_58899_());
        }
    }
}
