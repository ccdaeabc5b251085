/*
 * Keeps one parse result per document in a static weak map. A document's full text is parsed on
 * its first request, and its entry is dropped just before any change to it, so the next request
 * parses the text again. The shared listener is added to a document each time a trace for it is
 * stored.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.api.Activator;
import com.renretro.filters.common.internal.text.FilterScriptParser;
import com.renretro.filters.common.text.IParser;
import com.renretro.filters.common.text.IParsingTrace;

import java.util.WeakHashMap;
import java.util.Map;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;

public class DocumentParseCache {
    
    private static Map<IDocument, IParsingTrace> parsedTraces = new WeakHashMap<IDocument, IParsingTrace>();
    private static IParser parser = new FilterScriptParser(Activator
            .getDefault().getDisplayStyleRegistry());

    private static IDocumentListener documentListener = new IDocumentListener() {
        public void documentAboutToBeChanged(DocumentEvent event) {
            // The entry is dropped before the edit is applied, so a later getParsingTrace call
            // cannot return the trace of the pre-edit text.
            parsedTraces.remove(event.getDocument());
        }

        public void documentChanged(DocumentEvent event) {
        }
    };

    public static IParsingTrace getParsingTrace(IDocument document) {
        if (parsedTraces.containsKey(document)) {
            return parsedTraces.get(document);
        }
        IParsingTrace trace = parser.parse(document.get());
        parsedTraces.put(document, trace);
        document.addDocumentListener(documentListener);

        return trace;
    }

}
