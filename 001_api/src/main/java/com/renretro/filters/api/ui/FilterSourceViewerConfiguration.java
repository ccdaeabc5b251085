/*
 * Configures source viewers for filter scripts. Hovers come from FilterErrorHover, content assist
 * draws proposals from one completion processor, and highlighting uses a FilterPartitionScanner as
 * both damager and repairer. The viewer's partitioning is whatever the static defaultPartitioning
 * field holds when it is asked.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.api.Activator;
import com.renretro.filters.common.internal.text.CompletionSuggester;

import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewerExtension2;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;

public class FilterSourceViewerConfiguration extends
        SourceViewerConfiguration {

    /** The partitioning returned for configured source viewers */
    public static String defaultPartitioning = ""; //$NON-NLS-1$

    /**
     * One processor per configuration instance, shared by every assistant this configuration
     * creates.
     */
    private final IContentAssistProcessor completionProcessor = new ScriptCompletionProcessor(
            new CompletionSuggester(Activator.getDefault()
                    .getDisplayStyleRegistry()));

    @Override
    public ITextHover getTextHover(ISourceViewer sourceViewer,
            String contentType) {
        return new FilterErrorHover(sourceViewer);
    }

    @Override
    public int[] getConfiguredTextHoverStateMasks(ISourceViewer sourceViewer,
            String contentType) {
        // Only the default hover state mask, so hovers appear without a modifier key held.
        return new int[] { ITextViewerExtension2.DEFAULT_HOVER_STATE_MASK };
    }

    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
        ContentAssistant assistant = new ContentAssistant() {
            protected AutoAssistListener createAutoAssistListener() {
                return new AutoAssistListener() {
                    // Key events whose modifiers are not exactly Ctrl go to the standard
                    // auto-activation handling; with Ctrl alone, only Space opens the proposals
                    // and every other key is ignored here.
                    public void verifyKey(VerifyEvent e) {
                        if (e.stateMask != SWT.CONTROL) {
                            super.verifyKey(e);
                            return;
                        }
                        // Ctrl+Space opens the completion proposals
                        if (e.keyCode == ' ') {
                            showAssist(1);
                        }
                    }
                };
            }
        };

        // Auto-activation waits 500 ms after a trigger character before proposals appear.
        assistant.setAutoActivationDelay(500);
        assistant.setContentAssistProcessor(completionProcessor,
                TextPositions.decodeLiteral("")); //$NON-NLS-1$
        assistant.enableAutoActivation(true);
        assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
        return assistant;
    }

    @Override
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
        PresentationReconciler reconciler = new PresentationReconciler();

        // One damager-repairer fills both roles, so damaged regions are rescanned with the same
        // FilterPartitionScanner rule.
        DefaultDamagerRepairer dr = new DefaultDamagerRepairer(
                new FilterPartitionScanner());
        reconciler.setDamager(dr, TextPositions.decodeLiteral("")); //$NON-NLS-1$

        reconciler.setRepairer(dr, TextPositions.decodeLiteral("")); //$NON-NLS-1$

        return reconciler;
    }

    @Override
    public String getConfiguredDocumentPartitioning(
            ISourceViewer sourceViewer) {
        // The field is public, static and non-final, so a new value changes the partitioning
        // reported to viewers that ask afterwards.
        return defaultPartitioning;
    }
}
