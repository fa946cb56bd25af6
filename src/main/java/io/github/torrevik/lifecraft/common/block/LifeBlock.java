/*
 * Declares the life block as an entity block: each placed LifeBlock gets a LifeBlockEntity, which
 * adds and removes the position in the level's livingCells.
 */
package io.github.torrevik.lifecraft.common.block;

import io.github.torrevik.lifecraft.common.tile.LifeBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LifeBlock extends Block implements EntityBlock {

    public LifeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Builds the entity from the given position and state; LifeBlockEntity binds it to the type
     * registered in ModBlockEntities.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LifeBlockEntity(pos, state);
    }
}
