package com.renretro.filters.common.text;

import java.util.Collection;

public interface ICompletionSuggester {

    /** the texts that complete a line beginning with the given one */
    Collection<String> getCompletionSuggestions(String lineStart);
}
