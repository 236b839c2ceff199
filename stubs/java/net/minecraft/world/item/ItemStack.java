// Stand-in for Minecraft: the held item, reduced to its tooltip lines. Each line is a list of
// parts: the first becomes the line's component, the rest its siblings.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public record ItemStack(List<List<String>> lines) {
    /** Fresh components on every call, as the game builds them for each tooltip. */
    public List<Component> getTooltipLines() {
        List<Component> result = new ArrayList<>();
        for (List<String> parts : lines) {
            MutableComponent line = Component.literal(parts.getFirst());
            parts.subList(1, parts.size()).forEach(part -> line.append(Component.literal(part)));
            result.add(line);
        }
        return result;
    }
}
