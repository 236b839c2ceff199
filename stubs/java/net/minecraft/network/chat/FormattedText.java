// Stand-in for Minecraft: text made of styled pieces.
package net.minecraft.network.chat;

public interface FormattedText {
    /**
     * Hands each piece to the consumer in order, with its style resolved against the parent
     * style; stops early, returning false, when the consumer returns false.
     */
    boolean visit(StyledContentConsumer consumer, Style parentStyle);

    static FormattedText of(String text) {
        return (consumer, style) -> consumer.accept(style, text);
    }

    /** The plain text of every piece. */
    default String getString() {
        StringBuilder sb = new StringBuilder();
        visit((style, text) -> {
            sb.append(text);
            return true;
        }, Style.EMPTY);
        return sb.toString();
    }

    @FunctionalInterface
    interface StyledContentConsumer {
        boolean accept(Style style, String text);
    }
}
