// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record LongArgumentType(long minimum) implements ArgumentType<Long> {
    public static LongArgumentType longArg(long min) { return new LongArgumentType(min); }
    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }
    public Long parse(String word) {
        long value = Long.parseLong(word);
        // Brigadier reports this with CommandSyntaxException, not IllegalArgumentException.
        if (value < minimum) { throw new IllegalArgumentException(value + " is less than " + minimum); }
        return value;
    }
}
