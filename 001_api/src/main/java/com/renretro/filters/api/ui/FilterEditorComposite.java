package com.renretro.filters.api.ui;

import com.renretro.core.Activator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.VerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.WorkbenchPlugin;

@SuppressWarnings("restriction")
public class FilterEditorComposite extends Composite {

    /** Workbench preferences, watched for font changes. */
    private final IPreferenceStore workbenchPreferences;

    /** Updates the editability when the core preferences change */
    private final IPropertyChangeListener preferenceListener;

    /** Updates the font when the workbench font changes */
    private final IPropertyChangeListener fontListener;

    /** The editor for this script */
    final FilterEditorHost scriptEditor;

    /** The source viewer for the filter script */
    final SourceViewer sourceViewer;

    /** The font */
    private Font font;

    /** Vertical ruler displaying line numbers on the left side of the source
     * viewer */
    private final VerticalRuler ruler;

    /** Handles updates to the model after the document is edited */
    private final RefreshScheduler refresher;

    @Override
    public void setEnabled(boolean enabled) {
        if (getEnabled() == enabled) {
            return;
        }
        super.setEnabled(enabled);
        sourceViewer.setEditable(enabled);
        if (!enabled) {
            // make disabled colors in the source viewer look more disabled
            sourceViewer.setTextColor(new Color(Display.getDefault(), 200, 200,
                    200));
        } else {
            // restore the colors
            sourceViewer.refresh();
        }
    }

    public SourceViewer getSourceViewer() {
        return sourceViewer;
    }

    /**
     * Creates a new source viewer editor for the filter script.
     * 
     * @param container
     *            composite container to add
     * @param scriptEditor
     *            the editor to create the source viewer for
     */
    public FilterEditorComposite(Composite container,
            FilterEditorHost scriptEditor) {
        super(container, SWT.NONE);

        refresher = new RefreshScheduler(this);

        setLayout(new FillLayout());
        this.scriptEditor = scriptEditor;

        // Set up the preferences
        {
            preferenceListener = new IPropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent event) {
                    sourceViewer.setEditable(!scriptEditor.isReadOnly());
                }
            };
            Activator.getDefault().getPreferenceStore()
                    .addPropertyChangeListener(preferenceListener);

            workbenchPreferences = WorkbenchPlugin.getDefault()
                    .getPreferenceStore();
            workbenchPreferences
                    .addPropertyChangeListener(fontListener = new IPropertyChangeListener() {
                        public void propertyChange(PropertyChangeEvent event) {
                            if (!TextPositions
                                    .decodeLiteral("")
                                            .equals(event.getProperty())) { //$NON-NLS-1$
                                return;
                            }
                            if (font == null || font.isDisposed()) {
                                return;
                            }
                            Font oldFont = font;
                            updateFont();
                            setFont(font);
                            oldFont.dispose();
                        }
                    });
            updateFont();
        }

        // create the source viewer to edit that script
        {
            ruler = new VerticalRuler(1);
            sourceViewer = new ProjectionViewer(this, ruler, null, false,
                    SWT.V_SCROLL | SWT.H_SCROLL);
            sourceViewer.setEditable(!scriptEditor.isReadOnly());

            setFont(font);

            IDocument document = new Document();
            sourceViewer.setDocument(document);
            document.set(scriptEditor.getFilterScript());

            FilterSourceViewerConfiguration sourceViewerConfig = new FilterSourceViewerConfiguration();
            sourceViewer.configure(sourceViewerConfig);

            sourceViewer.addTextListener(new ITextListener() {
                public void textChanged(TextEvent event) {
                    refresher.scheduleRefresh();
                }
            });
        }
    }

    public void updateFont() {
        FontData data = workbenchPreferences
                .contains(TextPositions.decodeLiteral("")) ? PreferenceConverter //$NON-NLS-1$
                .getFontData(workbenchPreferences,
                        TextPositions.decodeLiteral("")) //$NON-NLS-1$
                : PreferenceConverter.getDefaultFontData(workbenchPreferences,
                        TextPositions.decodeLiteral("")); //$NON-NLS-1$
        font = new Font(null, data);
    }

    public void setFont(Font font) {
        this.font = font;
        if (ruler != null) {
            ruler.setFont(font);
            sourceViewer.getTextWidget().setFont(font);
        }
    }

    @Override
    public void dispose() {
        Activator.getDefault().getPreferenceStore()
                .removePropertyChangeListener(preferenceListener);
        workbenchPreferences.removePropertyChangeListener(fontListener);
        font.dispose();
        super.dispose();
    }
}
