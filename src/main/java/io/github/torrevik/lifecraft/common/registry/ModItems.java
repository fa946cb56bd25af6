/*
 * Registers the item form of the life block under the name life_block with default properties; the
 * supplier reads ModBlocks.LIFE_BLOCK only when the item is built, and LifeCraft attaches ITEMS to
 * the mod event bus.
 */
package io.github.torrevik.lifecraft.common.registry;

import io.github.torrevik.lifecraft.LifeCraft;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, LifeCraft.MOD_ID);

    public static final RegistryObject<Item> LIFE_BLOCK = ITEMS.register("life_block", () -> new BlockItem(ModBlocks.LIFE_BLOCK.get(), new Item.Properties()));
}
