// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) {}
    /**
     * Makes a new state per call, while the game returns one shared default.
     */
    public BlockState m_49966_() { return new BlockState(this); }
}
