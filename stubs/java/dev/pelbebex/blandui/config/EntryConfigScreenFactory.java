// Stand-in for BlandUI, the maker's widget library (not available here): makes the editor screen
// of one entry.
package dev.pelbebex.blandui.config;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface EntryConfigScreenFactory<S extends Screen, E> {
    S create(@Nullable Screen parent, E entry);
}
