// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    /**
     * Values beyond int throw ArithmeticException, not Brigadier's CommandSyntaxException.
     */
    public Integer parse(String word) { return Math.toIntExact(LongArgumentType.longArg(minimum).parse(word)); }
}
