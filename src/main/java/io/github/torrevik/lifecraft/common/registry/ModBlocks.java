/*
 * Declares the mod's block deferred register under LifeCraft.MOD_ID with one entry, life_block.
 * The supplier builds its LifeBlock only when BLOCKS is registered, so LIFE_BLOCK.get() works only
 * after that.
 */
package io.github.torrevik.lifecraft.common.registry;

import io.github.torrevik.lifecraft.LifeCraft;
import io.github.torrevik.lifecraft.common.block.LifeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, LifeCraft.MOD_ID);

    public static final RegistryObject<Block> LIFE_BLOCK = BLOCKS.register("life_block", () -> new LifeBlock(BlockBehaviour.Properties.m_284310_()));
}
