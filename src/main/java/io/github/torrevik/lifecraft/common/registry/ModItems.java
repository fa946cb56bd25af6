package io.github.torrevik.lifecraft.common.registry;

import io.github.torrevik.lifecraft.LifeCraft;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, LifeCraft.MOD_ID);
}
