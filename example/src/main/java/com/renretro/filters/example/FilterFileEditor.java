/*
 * Editor for filter script files that reads the file's text once, in init. The host reads the
 * script through getFilterScript and passes in new scripts through setFilterScript, which returns
 * the parse trace. The editor's only control is a button that opens the filter selection dialog
 * over all registered filters, and a label then shows the chosen filter's signature and
 * description. Nothing is written back: the part never reports itself dirty, and its save methods
 * do nothing.
 */
package com.renretro.filters.example;

import com.renretro.filters.api.Activator;
import com.renretro.filters.api.ui.FilterEditorHost;
import com.renretro.filters.api.ui.FilterSelectionDialog;
import com.renretro.filters.common.internal.text.FilterScriptParser;
import com.renretro.filters.common.switches.ModelElementFilterAndSwitchValues;
import com.renretro.filters.common.text.IParsingTrace;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * An example client, as another plug-in of the product would be: an editor for *.filter files whose script the
 * Filters view edits (FilterEditorHost), and a button that opens the filter selection dialog.
 */
public class FilterFileEditor extends EditorPart implements FilterEditorHost {
    /**
     * Starts empty, so an input that is not storage still gives a script.
     */
    private String script = "";
    private Label chosen;

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
        setPartName(input.getName());
        if (input instanceof IStorageEditorInput) {
            try (InputStream in = ((IStorageEditorInput) input).getStorage().getContents()) {
                // The bytes are read whole and decoded as UTF-8, whatever charset the file itself
                // declares.
                script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (CoreException | java.io.IOException e) {
                // A read failure becomes a PartInitException, so the editor fails to open instead
                // of showing an empty script.
                throw new PartInitException("cannot read " + input.getName(), e);
            }
        }
    }

    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));
        Button choose = new Button(parent, SWT.PUSH);
        choose.setText("Choose a filter...");
        chosen = new Label(parent, SWT.NONE);
        chosen.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        choose.addListener(SWT.Selection, e -> {
            FilterSelectionDialog dialog = new FilterSelectionDialog(parent.getShell(), f -> true, "Filters", null);
            dialog.open();
            ModelElementFilterAndSwitchValues result = dialog.getResult();
            // The label changes only when the dialog yields a result, so closing it without one
            // keeps the last choice.
            if (result != null) {
                chosen.setText(result.elementFilter.getSignature() + " - " + result.elementFilter.getDescription());
            }
        });
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public IParsingTrace setFilterScript(String script) {
        this.script = script;
        // Each call parses with a new parser over the shared registry, so filters registered since
        // the last call are matched too.
        return new FilterScriptParser(Activator.getDefault().getDisplayStyleRegistry()).parse(script);
    }

    @Override
    public String getFilterScript() {
        return script;
    }

    @Override
    public void switchValuesUpdated() {
    }

    @Override
    public Object getId() {
        return getEditorInput();
    }

    @Override
    public long getRefreshDelay() {
        return 500;
    }

    /**
     * setFocus needs the label, which createPartControl must have made first.
     */
    @Override public void setFocus() { chosen.setFocus(); }
    @Override public void doSave(IProgressMonitor monitor) { }
    @Override public void doSaveAs() { }
    @Override public boolean isDirty() { return false; }
    @Override public boolean isSaveAsAllowed() { return false; }
}
