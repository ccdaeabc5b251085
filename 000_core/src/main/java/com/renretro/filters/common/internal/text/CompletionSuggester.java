/*
 * Offers the signature of each registered filter that begins with the typed line start, sorted and
 * without duplicates.
 */
package com.renretro.filters.common.internal.text;

import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.registry.DisplayStyleRegistry;
import com.renretro.filters.common.text.ICompletionSuggester;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

/**
 * Suggests the signatures of the registered filters that complete a line.
 */
public class CompletionSuggester implements ICompletionSuggester {

    private final DisplayStyleRegistry registry;

    public CompletionSuggester(DisplayStyleRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Collection<String> getCompletionSuggestions(String lineStart) {
        // The TreeSet sorts the suggestions and keeps a signature shared by two filters only once.
        Set<String> suggestions = new TreeSet<String>();
        for (IModelElementFilter filter : registry.getModelElementFilters(f -> true)) {
            // The match is case-sensitive, and an empty line start matches every signature.
            if (filter.getSignature().startsWith(lineStart)) {
                suggestions.add(filter.getSignature());
            }
        }
        return suggestions;
    }
}
