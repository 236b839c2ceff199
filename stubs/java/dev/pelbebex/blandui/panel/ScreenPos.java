// Stand-in for BlandUI, the maker's widget library (not available here): where a root panel sits.
package dev.pelbebex.blandui.panel;

public enum ScreenPos {
    CENTER,
    LEFT_CENTER,
    RIGHT_CENTER
}
