// Brigadier stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S, ?>> literals = new HashMap<>();
    private ArgumentBuilder<S, ?> argument;
    private Command<S> command;
    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    public T then(ArgumentBuilder<S, ?> child) {
        // Keeps a single argument child, with a later one replacing it, unlike Brigadier, which
        // keeps them all.
        if (child.type == null) { literals.put(child.name, child); } else { argument = child; }
        return (T) this;
    }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public int run(String[] words, int index, CommandContext<S> context) {
        if (index == words.length && command != null) { return command.run(context); }
        ArgumentBuilder<S, ?> child = index == words.length ? null : literals.getOrDefault(words[index], argument);
        if (child == null) { throw new IllegalArgumentException("Unknown or incomplete command"); }
        if (child.type != null) { context.arguments().put(child.name, child.type.parse(words[index])); }
        return child.run(words, index + 1, context);
    }
}
