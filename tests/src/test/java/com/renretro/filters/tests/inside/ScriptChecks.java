/*
 * Runs scripts through FilterScriptParser, which matches each non-blank line against the
 * registry's signatures and records an error for a line that matches none. TextPositions maps an
 * error back to a document range, and the trace gives a colour per token. CompletionSuggester,
 * alone or inside ScriptCompletionProcessor, proposes signatures for the line at the caret. Most
 * checks use a small registry of Worded filters whose signatures mix words and <switch>
 * placeholders; others run against the Activator's registry.
 */
package com.renretro.filters.tests.inside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renretro.filters.api.Activator;
import com.renretro.filters.api.ui.ScriptCompletionProcessor;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.internal.text.CompletionSuggester;
import com.renretro.filters.common.internal.text.FilterScriptParser;
import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.registry.DisplayStyleRegistry;
import com.renretro.filters.common.text.IParsingTrace;
import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelMember;
import com.renretro.model.common.util.PrimitiveRGB;

import java.util.List;
import java.util.function.Function;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.swt.graphics.Point;
import org.junit.jupiter.api.Test;

/** The script language: parsing, error ranges, token colours and completion. */
public class ScriptChecks {

    /** a registry holding filters whose signatures have words, as another plug-in's could */
    static DisplayStyleRegistry wordedRegistry() {
        DisplayStyleRegistry registry = new DisplayStyleRegistry();
        registry.injectPart(new Worded("class named <name>", List.of("name")));
        // The same signature a second time; the completion check expects it only once among its
        // suggestions.
        registry.injectPart(new Worded("class named <name>", List.of("name")));
        registry.injectPart(new Worded("classes in <package> and <other>", List.of("package", "other")));
        registry.injectPart(new Worded("interface", List.of()));
        return registry;
    }

    @Test
    public void oneErrorForTheLineThatMatchesNoFilter() {
        // The lines are class named Foo, an empty line, a space and a tab, the bad line with
        // doubled spaces and a trailing space before \r\n, classes in p and q, and interface. Only
        // the bad line fails: index 3, tokens 0 to 3.
        String script = "class named Foo\n\n \t\n  class  named Bar baz \r\nclasses in p and q\ninterface";
        IParsingTrace trace = new FilterScriptParser(wordedRegistry()).parse(script);
        assertEquals(1, trace.getErrors().size());
        IParsingTrace.IError error = trace.getErrors().get(0);
        assertEquals(List.of(3, 0, 3), List.of(error.getLineNumber(), error.getStartTokenNumber(), error.getEndTokenNumber()));
        // The error string holds the tokens joined by single spaces, not the doubled spacing of
        // the script.
        assertTrue(error.getErrorString().contains("class named Bar baz"), error.getErrorString());
        // through TextPositions the error covers "class  named Bar baz" in the document
        Point range = TextPositions.getErrorRange(new Document(script), error);
        // The range starts at the line's first token and runs 20 characters from class through
        // baz, leaving out the leading and trailing spaces and the \r.
        assertEquals(script.indexOf("class  named Bar"), range.x);
        assertEquals("class  named Bar baz".length(), range.y);

        Function<PrimitiveRGB, List<Integer>> rgb = c -> List.of(c.red, c.green, c.blue);
        // Token 0 of the first line is a signature word and token 2, Foo, a value. The same roles
        // in the classes line, token 1 (in) and token 4 (q), get the same two colours, and those
        // differ.
        PrimitiveRGB word = trace.getTokenColor("class named Foo", 0), value = trace.getTokenColor("class named Foo", 2);
        assertEquals(rgb.apply(word), rgb.apply(trace.getTokenColor("classes in p and q", 1)));
        assertEquals(rgb.apply(value), rgb.apply(trace.getTokenColor("classes in p and q", 4)));
        assertTrue(!rgb.apply(word).equals(rgb.apply(value)));
        // A failed line, and a token number past a line's last token, both get black.
        assertEquals(List.of(0, 0, 0), rgb.apply(trace.getTokenColor("class named Bar baz", 0)));
        assertEquals(List.of(0, 0, 0), rgb.apply(trace.getTokenColor("class named Foo", 3)));
    }

    @Test
    public void standardFiltersMatchNoWrittenLine() {
        FilterScriptParser parser = new FilterScriptParser(Activator.getDefault().getDisplayStyleRegistry());
        assertEquals(0, parser.parse("\n   \n").getErrors().size());
        // Each of the two written lines matches no standard filter and gives one error; the blank
        // line gives none.
        assertEquals(2, parser.parse("public\n\nclass named X").getErrors().size());
    }

    @Test
    public void completionInsertsTheMissingRest() throws Exception {
        ScriptCompletionProcessor processor = new ScriptCompletionProcessor(new CompletionSuggester(wordedRegistry()));
        Document document = new Document("interface\nclass na");
        // Only the caret's line, class na, is completed. The duplicate signature yields one
        // proposal, and classes in does not start with class na.
        ICompletionProposal[] proposals = processor.computeProposals(document, document.getLength());
        assertEquals(1, proposals.length);
        assertEquals("class named <name>", proposals[0].getDisplayString());
        proposals[0].apply(document);
        // Applying the proposal inserts just what the line lacks, turning class na into the whole
        // signature with its placeholder.
        assertEquals("interface\nclass named <name>", document.get());

        assertEquals(List.of("class named <name>", "classes in <package> and <other>"),
            List.copyOf(new CompletionSuggester(wordedRegistry()).getCompletionSuggestions("class")));
        assertEquals(0, new ScriptCompletionProcessor(new CompletionSuggester(Activator.getDefault().getDisplayStyleRegistry()))
            .computeProposals(new Document("cl"), 2).length);
    }

    /** a filter with a plain signature, holding its required switches */
    static class Worded implements IModelElementFilter {
        private final String signature;
        private final List<String> switches;

        Worded(String signature, List<String> switches) {
            this.signature = signature;
            this.switches = switches;
        }

        @Override public String getSignature() { return signature; }
        @Override public String getDescription() { return "a worded filter"; }
        @Override public List<String> getRequiredSwitches() { return switches; }
        @Override public boolean isExportable() { return false; }
        @Override public boolean includes(IModelMember member, List<String> switchValues) { return false; }
        @Override public ExportedFilterResult getExportedFilterResult(IModelMember member) { return null; }
        @Override public Object toPreparedFilter() { return null; }
        @Override public int compareTo(IModelElementFilter o) { return signature.compareTo(o.getSignature()); }
    }
}
