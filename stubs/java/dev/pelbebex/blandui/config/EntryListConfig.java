// Stand-in for BlandUI, the maker's widget library (not available here): a list of entries that
// BlandEntryScreen edits, each known by its id.
package dev.pelbebex.blandui.config;

import java.util.ArrayList;
import java.util.List;

public abstract class EntryListConfig<E> {
    public List<E> entries = new ArrayList<>();

    public abstract String extractId(E entry);

    public abstract void setId(E entry, String id);

    public abstract E generate();

    public abstract E clone(E entry, String newId);

    public abstract EntryConfigScreenFactory<?, E> getConfigScreenFactory();
}
