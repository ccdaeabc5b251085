/*
 * Drives the filter UI through SWT on the UI thread: the editor composite, the error hover with
 * the partition scanner, the selection dialog, and the Filters view inside a started workbench.
 * Dialog and workbench steps are queued with asyncExec, so they run once the blocking open or run
 * call spins the event loop. spin pumps events while a check waits for the UI to catch up, and
 * find and press walk the widget tree to reach controls.
 */
package com.renretro.filters.tests.inside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.renretro.core.events.EventBus;
import com.renretro.core.events.EventType;
import com.renretro.filters.api.Activator;
import com.renretro.filters.api.ui.FilterEditorComposite;
import com.renretro.filters.api.ui.FilterEditorHost;
import com.renretro.filters.api.ui.FilterErrorHover;
import com.renretro.filters.api.ui.FilterPartitionScanner;
import com.renretro.filters.api.ui.FilterSelectionDialog;
import com.renretro.filters.api.ui.FiltersView;
import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.model.IModelMethodFilter;
import com.renretro.filters.common.switches.ModelElementFilterAndSwitchValues;
import com.renretro.filters.common.text.IParsingTrace;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.eclipse.core.resources.IFile;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.FrameworkUtil;

/** The editor composite, the error hover, the selection dialog and, in a workbench, the Filters view. */
public class UiChecks {

    @BeforeEach
    public void needsDisplay() {
        // Without a DISPLAY variable every check here is skipped as an unmet assumption rather
        // than failed.
        assumeTrue(System.getenv("DISPLAY") != null, "needs DISPLAY");
    }

    /**
     * Pumps the current display's events until done answers true or 10 seconds pass, sleeping
     * while no event is queued. On timeout it returns silently and leaves the following assertions
     * to fail. It must run on the UI thread, where Display.getCurrent is not null.
     */
    static void spin(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!Display.getCurrent().readAndDispatch()) Display.getCurrent().sleep();
        }
    }

    static <T extends Control> T find(Control root, Class<T> type) {
        return find(root, type, c -> true);
    }

    @SuppressWarnings("unchecked")
    static <T extends Control> T find(Control root, Class<T> type, Predicate<T> accepted) {
        // Depth-first, testing root before its children; the first accepted control found is
        // returned, or null when none is.
        if (type.isInstance(root) && accepted.test((T) root)) return (T) root;
        if (root instanceof Composite) {
            for (Control child : ((Composite) root).getChildren()) {
                T found = find(child, type, accepted);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void press(Shell shell, String label) {
        // Fires a selection event, as a click would, at the button whose text equals label
        // exactly.
        find(shell, Button.class, b -> label.equals(b.getText())).notifyListeners(SWT.Selection, new Event());
    }

    /** a host that keeps the script handed to it */
    static class Host implements FilterEditorHost {
        final boolean readOnly;
        /**
         * Written by the composite's delayed hand-over; volatile so the waiting check sees it,
         * with handedAt recording when it arrived.
         */
        volatile String script;
        long handedAt;

        Host(boolean readOnly) { this.readOnly = readOnly; }

        @Override public boolean isReadOnly() { return readOnly; }
        @Override public IParsingTrace setFilterScript(String s) { script = s; handedAt = System.currentTimeMillis(); return null; }
        @Override public String getFilterScript() { return "interface"; }
        @Override public void switchValuesUpdated() { }
        @Override public Object getId() { return this; }
        /**
         * The 300 ms delay the editor check measures against.
         */
        @Override public long getRefreshDelay() { return 300; }
    }

    @Test
    public void editorCompositeHandsTypingToTheHostAfterItsDelay() {
        Shell shell = new Shell(Display.getDefault());
        try {
            Host host = new Host(false);
            SourceViewer viewer = new FilterEditorComposite(shell, host).getSourceViewer();
            assertEquals("interface", viewer.getDocument().get());
            assertTrue(viewer.isEditable());
            long typedAt = System.currentTimeMillis();
            viewer.getTextWidget().replaceTextRange(0, 0, "public ");
            spin(() -> host.script != null);
            assertEquals("public interface", host.script);
            // The text must reach the host at least 250 ms after typing, a bound below the host's
            // 300 ms delay.
            assertTrue(host.handedAt - typedAt >= 250, "handed after " + (host.handedAt - typedAt) + " ms");
            assertFalse(new FilterEditorComposite(shell, new Host(true)).getSourceViewer().isEditable());
        } finally {
            shell.dispose();
        }
    }

    @Test
    public void errorHoverAndColouringShowTheParseErrorOverItsTokens() {
        Shell shell = new Shell(Display.getDefault());
        try {
            SourceViewer viewer = new SourceViewer(shell, null, SWT.NONE);
            // The first document line is empty; the second is two spaces and then no such filter,
            // which starts at offset 3.
            Document document = new Document("\n  no such filter\n");
            viewer.setDocument(document);
            FilterErrorHover hover = new FilterErrorHover(viewer);
            // A hover inside the error's tokens gives text containing the line. Offset 1, in the
            // leading spaces, and offset 0, on the empty first line, give null.
            assertTrue(hover.getHoverInfo(viewer, new Region(document.get().indexOf("such"), 0)).contains("no such filter"));
            assertNull(hover.getHoverInfo(viewer, new Region(1, 0)));
            assertNull(hover.getHoverInfo(viewer, new Region(0, 0)));

            // the scanner colours the error's tokens as one error token
            FilterPartitionScanner scanner = new FilterPartitionScanner(new TextAttribute(null));
            // The scanner runs over the whole document and is advanced to the token at offset 3.
            // That one token spans all 14 characters of no such filter, with a light red
            // background.
            scanner.setRange(document, 0, document.getLength());
            IToken token = scanner.nextToken();
            while (scanner.getTokenOffset() < 3) token = scanner.nextToken();
            assertEquals(List.of(3, "no such filter".length()), List.of(scanner.getTokenOffset(), scanner.getTokenLength()));
            assertEquals(new RGB(255, 220, 220), ((TextAttribute) token.getData()).getBackground().getRGB());
        } finally {
            shell.dispose();
        }
    }

    @Test
    public void selectionDialogReturnsTheChosenFilterWithItsSwitchValues() {
        IModelElementFilter worded = new ScriptChecks.Worded("class named <name>", List.of("name"));
        // Injected into the shared registry the api Activator holds, so it stays registered for
        // any check that runs later.
        Activator.getDefault().getDisplayStyleRegistry().injectPart(worded);
        Shell shell = new Shell(Display.getDefault());
        try {
            FilterSelectionDialog dialog = new FilterSelectionDialog(shell, f -> f instanceof IModelMethodFilter || f == worded, "Filters", null);
            Object[] seen = new Object[3];
            // open blocks in its own event loop, and this queued step runs inside it, once the
            // dialog shell exists. It selects a row, reads the switch label, types the value and
            // presses OK.
            Display.getCurrent().asyncExec(() -> {
                Table table = find(dialog.getShell(), Table.class);
                seen[0] = table.getItemCount();
                table.setSelection(table.getItemCount() - 1); // sorted by signature: the worded filter comes last
                table.notifyListeners(SWT.Selection, new Event());
                // After the selection, the label inside the scrolled composite shows the chosen
                // filter's first switch, name.
                seen[1] = find(find(dialog.getShell(), org.eclipse.swt.custom.ScrolledComposite.class), Label.class).getText();
                find(dialog.getShell(), Text.class).setText("Circle");
                press(dialog.getShell(), IDialogConstants.OK_LABEL);
            });
            assertEquals(Window.OK, dialog.open());
            // The table listed 24 filters, the worded one among them.
            assertEquals(24, seen[0]);
            assertEquals("name", seen[1]);
            ModelElementFilterAndSwitchValues result = dialog.getResult();
            assertSame(worded, result.elementFilter);
            // The text typed into the switch field comes back as switch value 0.
            assertEquals("Circle", result.getSwitchValue(0));

            FilterSelectionDialog cancelled = new FilterSelectionDialog(shell, f -> true, "Filters", null);
            Display.getCurrent().asyncExec(() -> {
                Table table = find(cancelled.getShell(), Table.class);
                table.setSelection(0);
                table.notifyListeners(SWT.Selection, new Event());
                press(cancelled.getShell(), IDialogConstants.CANCEL_LABEL);
            });
            assertEquals(Window.CANCEL, cancelled.open());
            // Cancelling leaves no result even after a row was selected.
            assertNull(cancelled.getResult());
        } finally {
            shell.dispose();
        }
    }

    static Control top(FiltersView view) {
        // Reads the view's private stackLayout by reflection and returns the control it shows on
        // top.
        try {
            Field layout = FiltersView.class.getDeclaredField("stackLayout");
            layout.setAccessible(true);
            return ((StackLayout) layout.get(view)).topControl;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the last check: it runs, then closes, a workbench */
    @Test
    public void filtersViewFollowsTheActiveHostEditor() throws Throwable {
        IFile file = Sample.project().getProject().getFile("rules.filter");
        // Each filter file is created only if absent, since the sample project is shared by every
        // check in the run.
        if (!file.exists()) file.create(new ByteArrayInputStream("class named Circle".getBytes()), true, null);
        IFile otherFile = Sample.project().getProject().getFile("other.filter");
        if (!otherFile.exists()) otherFile.create(new ByteArrayInputStream("interface".getBytes()), true, null);
        // the workbench takes its IApplicationContext from the service registry; no application runs here
        FrameworkUtil.getBundle(UiChecks.class).getBundleContext().registerService(IApplicationContext.class,
            (IApplicationContext) Proxy.newProxyInstance(UiChecks.class.getClassLoader(), new Class<?>[] { IApplicationContext.class },
                (proxy, m, args) -> switch (m.getName()) {
                    // The proxy answers getArguments with an empty argument array, hashCode with 0
                    // and equals by identity; every other method returns null.
                    case "getArguments" -> Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]);
                    case "hashCode" -> 0;
                    case "equals" -> proxy == args[0];
                    default -> null;
                }), null);
        Object[] seen = new Object[6];
        // A throwable from the UI steps is kept here and rethrown once createAndRunWorkbench
        // returns, which happens only after the workbench closes.
        Throwable[] failure = { null };
        int rc = PlatformUI.createAndRunWorkbench(Display.getDefault(), new WorkbenchAdvisor() {
            @Override
            public String getInitialWindowPerspectiveId() {
                return "org.eclipse.ui.resourcePerspective";
            }

            /** as the IDE's action builder does: the global actions undo and redo stand for their commands */
            @Override
            public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
                return new WorkbenchWindowAdvisor(configurer) {
                    @Override
                    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer bars) {
                        return new ActionBarAdvisor(bars) {
                            @Override
                            protected void makeActions(IWorkbenchWindow window) {
                                register(ActionFactory.UNDO.create(window));
                                register(ActionFactory.REDO.create(window));
                            }
                        };
                    }
                };
            }

            @Override
            public void postStartup() {
                // Queued so the steps run after startup, with the event loop spinning; each step
                // that changes the view waits with spin for the top control to change.
                Display.getCurrent().asyncExec(() -> {
                    try {
                        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        FiltersView view = (FiltersView) page.showView("com.renretro.filters.api.ui.FiltersView");
                        // Before any filter editor opens, the view's top control is not an editor
                        // composite.
                        seen[0] = top(view);
                        IEditorPart editor = IDE.openEditor(page, file);
                        spin(() -> top(view) instanceof FilterEditorComposite);
                        seen[1] = top(view);
                        seen[2] = ((FilterEditorComposite) seen[1]).getSourceViewer().getDocument().get();
                        // Firing REBUILD makes the view build a new composite for the open editor;
                        // the assertions below require the old one to be disposed.
                        new EventBus().fire(EventType.REBUILD);
                        spin(() -> top(view) != seen[1]);
                        seen[3] = top(view);
                        // typed into the first script; another script comes on top, then the first again: undo undoes the typing
                        FilterEditorComposite first = (FilterEditorComposite) seen[3];
                        first.getSourceViewer().getTextWidget().replaceTextRange(0, 0, "public ");
                        IEditorPart other = IDE.openEditor(page, otherFile);
                        spin(() -> top(view) != first);
                        // Activating the first editor again must bring back that very composite,
                        // not a new one, before undo runs.
                        page.activate(editor);
                        spin(() -> top(view) == first);
                        view.getViewSite().getActionBars().getGlobalActionHandler(ActionFactory.UNDO.getId()).run();
                        seen[5] = first.getSourceViewer().getDocument().get();
                        // Both editors close without saving, so the typing never reaches
                        // rules.filter, and the view returns to the control it showed first.
                        page.closeEditor(other, false);
                        page.closeEditor(editor, false);
                        seen[4] = top(view);
                    } catch (Throwable t) {
                        failure[0] = t;
                    } finally {
                        // Closing in finally lets createAndRunWorkbench return even when a step
                        // throws.
                        PlatformUI.getWorkbench().close();
                    }
                });
            }
        });
        // The stored failure is rethrown before any assertion reads a seen array that a failed
        // step left partly filled.
        if (failure[0] != null) throw failure[0];
        assertEquals(PlatformUI.RETURN_OK, rc);
        assertFalse(seen[0] instanceof FilterEditorComposite);
        assertInstanceOf(FilterEditorComposite.class, seen[1]);
        assertEquals("class named Circle", seen[2]);
        assertInstanceOf(FilterEditorComposite.class, seen[3]); // REBUILD built the page anew
        assertTrue(((Control) seen[1]).isDisposed());
        // seen[5] shows undo removed the typed public; seen[4] being seen[0] shows the view went
        // back to its first control.
        assertEquals("class named Circle", seen[5]);
        assertSame(seen[0], seen[4]);
    }

}
