/*
 * Workbench view that follows the active FilterEditorHost editor. It keeps one
 * FilterEditorComposite per host id in a map, puts the matching page on top of a StackLayout, and
 * shows an empty page when no such editor is active. Part-listener callbacks and one core
 * preference call refreshEditor, while a REBUILD event discards and recreates the current page on
 * the UI thread. Whenever a page is created or comes back to the top, undo and redo handlers for
 * its source viewer's undo context replace the previous global pair.
 */
package com.renretro.filters.api.ui;

import com.renretro.core.Activator;
import com.renretro.core.events.EventBus;
import com.renretro.core.events.EventType;
import com.renretro.core.events.IEventListener;
import com.renretro.model.common.util.Log;
import com.renretro.model.common.util.Unobfuscated;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IUndoManagerExtension;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

@SuppressWarnings("restriction")
public class FiltersView extends ViewPart implements IPartListener2,
        IPropertyChangeListener, IEventListener,
        Unobfuscated {

    /**
     * The container for our two pages within this view
     */
    private Composite stackContainer;

    /**
     * A composite widget to show when no filter editor is active.
     */
    private Composite emptyPage;

    /**
     * Manages the two pages in this view
     */
    private final StackLayout stackLayout = new StackLayout();

    /** Maps editor ids to their editor composites */
    private final Map<Object, FilterEditorComposite> editorsByHostId = new HashMap<Object, FilterEditorComposite>();

    /**
     * Current global undo handler; null after unregisterActionHandlers and replaced by each
     * createActions call.
     */
    private UndoActionHandler undoHandler;

    private RedoActionHandler redoHandler;

    /**
     * A null handler clears the binding for that action id; nothing is done if the site has no
     * action bars.
     */
    public void registerGlobalActionHandler(String actionId,
            IAction actionHandler) {
        IActionBars bars = getViewSite().getActionBars();
        if (bars != null) {
            bars.setGlobalActionHandler(actionId, actionHandler);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Only this one preference key triggers a refresh, which reapplies the active host's
        // read-only state to its page.
        if (!"ajsvLicenseString".equals(event.getProperty())) { //$NON-NLS-1$
            return;
        }
        refreshEditor(false);
    }

    @Override
    public void dispose() {
        // Handlers are released first, then the listeners added in createPartControl are removed,
        // then every cached page is disposed.
        unregisterActionHandlers();
        getSite().getWorkbenchWindow().getPartService().removePartListener(this);
        com.renretro.core.Activator.getDefault().getPreferenceStore()
                .removePropertyChangeListener(this);
        EventType.REBUILD.removeListener(this);
        for (FilterEditorComposite editor : editorsByHostId.values()) {
            editor.dispose();
        }
        super.dispose();
    }

    @Override
    public void setFocus() {

    }

    /**
     * Brings the page for the active filter editor to the top. With forceRefresh, the cached page
     * for that host is disposed and rebuilt, and the current undo and redo handlers are dropped;
     * otherwise an existing page is reused.
     */
    private void refreshEditor(boolean forceRefresh) {
        // the container may already be disposed
        if (stackContainer.isDisposed()) {
            return;
        }

        FilterEditorHost host = getActiveFilterEditor();

        if (host == null) {
            showEmptyPage();
            return;
        }

        // update the source viewer page
        Object elementId = host.getId();
        FilterEditorComposite editor = editorsByHostId.get(elementId);
        if (forceRefresh) {
            unregisterActionHandlers();
            if (editor != null) {
                editor.dispose();
            }
            editor = null;
        }
        // A new page gets undo and redo handlers for its own document and is cached by host id;
        // for example editors with ids A and B keep two pages, and switching back to A reuses A's
        // composite.
        if (editor == null) {
            editor = new FilterEditorComposite(stackContainer, host);

            IUndoContext undoContext = ((IUndoManagerExtension) editor
                    .getSourceViewer().getUndoManager()).getUndoContext();
            createActions(undoContext);

            editorsByHostId.put(elementId, editor);
        } else if (stackLayout.topControl != editor) {
            // a cached page comes back on top: undo and redo follow its document
            createActions(((IUndoManagerExtension) editor.getSourceViewer()
                    .getUndoManager()).getUndoContext());
        }
        stackLayout.topControl = editor;
        // setEnabled returns early when the state is unchanged, so calling it on every refresh
        // only acts when the host's read-only state flips.
        editor.setEnabled(!host.isReadOnly());
        stackContainer.layout();
    }

    @Override
    public void createPartControl(Composite parent) {
        getSite().getWorkbenchWindow().getPartService().addPartListener(this);

        stackContainer = new Composite(parent, SWT.NONE);
        stackContainer.setLayout(stackLayout);

        emptyPage = new Composite(stackContainer, SWT.NONE);

        // The first refresh runs before the listeners are registered, so the page is filled for
        // whichever editor is already active when the view opens.
        refreshEditor(false);
        com.renretro.core.Activator.getDefault().getPreferenceStore()
                .addPropertyChangeListener(this);

        EventType.REBUILD.addListener(this);
        com.renretro.core.util.Notifier.post(TextPositions.decodeLiteral("")); //$NON-NLS-1$
    }

    @Override
    public void partActivated(IWorkbenchPartReference partRef) {
        refreshEditor(false);
    }

    @Override
    public void partBroughtToTop(IWorkbenchPartReference partRef) {
        refreshEditor(false);
    }

    @Override
    public void partClosed(IWorkbenchPartReference partRef) {
        // Closing this view itself needs no handling here, since its dispose releases the pages.
        if ("com.renretro.filters.api.ui.FiltersView".equals(partRef.getId())) { //$NON-NLS-1$
            return;
        }
        // A closed filter editor's cached page is removed and disposed, so the map holds no pages
        // for closed hosts.
        if (partRef.getPart(false) instanceof FilterEditorHost) {
            FilterEditorComposite closed = editorsByHostId
                    .remove(((FilterEditorHost) partRef.getPart(false)).getId());
            if (closed != null) {
                closed.dispose();
            }
        }
        refreshEditor(false);
    }

    @Override
    public void partDeactivated(IWorkbenchPartReference partRef) {
        // Deactivation of this view itself skips the refresh.
        if ("com.renretro.filters.api.ui.FiltersView".equals(partRef.getId())) { //$NON-NLS-1$
            return;
        }
        refreshEditor(false);
    }

    @Override
    public void partOpened(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partHidden(IWorkbenchPartReference partRef) {
    }

    @Override
    public void partVisible(IWorkbenchPartReference partRef) {
    }

    /**
     * Each global binding is cleared before its handler is disposed, and the field is nulled, so a
     * second call does nothing.
     */
    private void unregisterActionHandlers() {
        if (undoHandler != null) {
            registerGlobalActionHandler(undoHandler.getId(), null);
            undoHandler.dispose();
            undoHandler = null;
        }
        if (redoHandler != null) {
            registerGlobalActionHandler(redoHandler.getId(), null);
            redoHandler.dispose();
            redoHandler = null;
        }
    }

    @Override
    public void partInputChanged(IWorkbenchPartReference partRef) {
    }

    /**
     * Returns the active editor of the window's active page only when it is a FilterEditorHost. A
     * missing site, window or page, or a runtime exception (which is logged), yields null and so
     * the empty page.
     */
    private FilterEditorHost getActiveFilterEditor() {
        try {
            IEditorPart activeEditor = null;
            if (getSite() != null && getSite().getWorkbenchWindow() != null
                    && getSite().getWorkbenchWindow().getActivePage() != null) {
                activeEditor = getSite().getWorkbenchWindow().getActivePage()
                        .getActiveEditor();
            }

            if (activeEditor instanceof FilterEditorHost) {
                return (FilterEditorHost) activeEditor;
            }
        } catch (RuntimeException re) {
            Log.error(re, TextPositions.decodeLiteral(""), 0x000000df); //$NON-NLS-1$
        }
        return null;
    }

    private void showEmptyPage() {
        stackLayout.topControl = emptyPage;
        stackContainer.layout();
    }

    public void eventHappened(EventBus eventBus, EventType key) {
        // Other event types are ignored.
        if (key != EventType.REBUILD) {
            return;
        }
        // the container may already be disposed
        if (stackContainer.isDisposed()) {
            return;
        }

        // force a full rebuild of the editor pages
        stackContainer.getDisplay().asyncExec(new Runnable() {
            public void run() {
                refreshEditor(true);
            }
        });
    }


    public void createActions(IUndoContext context) {
        // Drops the previous pair first, so at most one undo and one redo handler are registered
        // at a time.
        unregisterActionHandlers();

        // undo action
        undoHandler = new UndoActionHandler(getSite(), context);
        undoHandler.setId(ITextEditorActionConstants.UNDO);
        // The action definition id ties the handler to the command that key bindings trigger.
        undoHandler
                .setActionDefinitionId(TextPositions.decodeLiteral("")); //$NON-NLS-1$

        // redo action
        redoHandler = new RedoActionHandler(getSite(), context);
        redoHandler.setId(ITextEditorActionConstants.REDO);
        redoHandler
                .setActionDefinitionId(TextPositions.decodeLiteral("")); //$NON-NLS-1$

        // register them globally such that keybindings work
        registerGlobalActionHandler(undoHandler.getId(), undoHandler);
        registerGlobalActionHandler(redoHandler.getId(), redoHandler);
    }
}
