// Stand-in for BlandUI, the maker's widget library (not available here): a panel whose rows
// scroll under a sticky header.
package dev.pelbebex.blandui.panel;

import org.jspecify.annotations.Nullable;

public class BlandScrollPanel extends BlandPanel {
    private final int height;
    private final BlandPanel stickyHeader = BlandPanel.simple();
    private int headerRows;
    private int scrollAmountV;

    BlandScrollPanel(@Nullable Integer width, int height) {
        super(width);
        this.height = height;
    }

    public BlandPanel getStickyHeader() {
        return stickyHeader;
    }

    public void resetScrollAmountV() {
        scrollAmountV = 0;
    }

    @Override
    protected void layoutRows() {
        stickyHeader.layout.accept(this);
        headerRows = rows.size();
        super.layoutRows();
    }

    @Override
    protected int visibleHeight() {
        return headerRows * ROW_HEIGHT + Math.min((rows.size() - headerRows) * ROW_HEIGHT, height);
    }

    /** Header rows always show; the others while they lie inside the scrolled view. */
    @Override
    protected boolean rowVisible(int row) {
        int top = (row - headerRows) * ROW_HEIGHT - scrollAmountV;
        return row < headerRows || top >= 0 && top + ROW_HEIGHT <= height;
    }

    @Override
    protected int rowOffset(int row) {
        return row < headerRows ? 0 : -scrollAmountV;
    }
}
