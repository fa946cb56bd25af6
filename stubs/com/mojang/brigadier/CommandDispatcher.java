// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return new LiteralCommandNode<>(); }
    /**
     * Bad input throws IllegalArgumentException, not Brigadier's CommandSyntaxException.
     */
    public int execute(String input, S source) { return root.run(input.split(" "), 0, new CommandContext<>(source, new HashMap<>())); }
}
