/*
 * Registers the block entity type that backs the life block under the mod's namespace; LifeCraft's
 * constructor attaches BLOCK_ENTITIES to the mod event bus.
 */
package io.github.torrevik.lifecraft.common.registry;

import io.github.torrevik.lifecraft.LifeCraft;
import io.github.torrevik.lifecraft.common.tile.LifeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, LifeCraft.MOD_ID);

    /**
     * The supplier defers ModBlocks.LIFE_BLOCK.get() until the type is built, and the type is
     * valid only on that one block.
     */
    public static final RegistryObject<BlockEntityType<LifeBlockEntity>> LIFE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("life_block_entity",
                    () -> BlockEntityType.Builder.m_155273_(LifeBlockEntity::new, ModBlocks.LIFE_BLOCK.get()).m_58966_(null));
}
