// Stand-in for Minecraft: an immutable text style. An unset part (null) is taken from the parent.
package net.minecraft.network.chat;

/**
 * Keeps only colour, shadow and four flags, and defines no equals; every with and applyTo call
 * builds a new style, where the game's return an existing one when nothing changes.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    private final TextColor color;
    private final Integer shadowColor;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;

    private Style(TextColor color, Integer shadowColor, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough) {
        this.color = color;
        this.shadowColor = shadowColor;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
    }

    public TextColor getColor() {
        return color;
    }

    /** Packed ARGB, or null when unset. */
    public Integer getShadowColor() {
        return shadowColor;
    }

    public boolean isBold() {
        return bold == Boolean.TRUE;
    }

    public boolean isItalic() {
        return italic == Boolean.TRUE;
    }

    public boolean isUnderlined() {
        return underlined == Boolean.TRUE;
    }

    public boolean isStrikethrough() {
        return strikethrough == Boolean.TRUE;
    }

    public Style withColor(TextColor color) {
        return new Style(color, shadowColor, bold, italic, underlined, strikethrough);
    }

    public Style withColor(int rgb) {
        return withColor(TextColor.fromRgb(rgb));
    }

    public Style withShadowColor(int argb) {
        return new Style(color, argb, bold, italic, underlined, strikethrough);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, shadowColor, bold, italic, underlined, strikethrough);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, shadowColor, bold, italic, underlined, strikethrough);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, shadowColor, bold, italic, underlined, strikethrough);
    }

    public Style withStrikethrough(Boolean strikethrough) {
        return new Style(color, shadowColor, bold, italic, underlined, strikethrough);
    }

    /** This style with every unset part taken from the parent. */
    public Style applyTo(Style parent) {
        return new Style(
                color != null ? color : parent.color,
                shadowColor != null ? shadowColor : parent.shadowColor,
                bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic,
                underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough);
    }
}
