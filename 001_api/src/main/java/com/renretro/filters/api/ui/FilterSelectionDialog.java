/*
 * Builds a modal dialog that lists, sorted by signature, the registry's model element filters
 * accepted by the given filter, with a table above a scrolled switch values pane. Selecting a row
 * replaces the shared result with a new value for that filter and rebuilds the details pane. The
 * OK button or a double click sets okPressed, which getResult checks before handing back the
 * result. The row matching the initial values, if any, is preselected, and those values seed both
 * the result and the details pane.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.api.Activator;
import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.switches.ModelElementFilterAndSwitchValues;
import com.renretro.filters.common.util.IModelElementFilterFilter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog allowing to select a filter (and change its switch values)
 *
 */
public class FilterSelectionDialog extends Dialog {
	private Table filterTable;
	private SwitchValuesPanel detailsPane;
	private ScrolledComposite detailsScroll;
	private final List<IModelElementFilter> filters;
	private ModelElementFilterAndSwitchValues result;
	/**
	 * Only the OK button listener or a double click in the table sets this, so Cancel and closing
	 * the window leave it false.
	 */
	private boolean okPressed = false;
	private final ModelElementFilterAndSwitchValues initialValues;
	private final String title;
	
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		okButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				okPressed = true;				
			}
		});
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);		
	}	
	
	/**
	 * Retrieve the dialog's filter selection.
	 * @return the filter selection, or <code>null</code> if the OK button was not pressed.
	 */
	public ModelElementFilterAndSwitchValues getResult(){
		// Even after OK, result can be null when initialValues matched no listed filter and no row
		// was selected.
		if (okPressed){
			return result;
		}
		return null;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite)super.createDialogArea(parent);
		GridLayout l = new GridLayout(1,false);
		l.marginBottom = 10;
		l.marginTop = 10;
		l.marginRight = 10;
		l.marginLeft = 10;
		c.setLayout(l);
		// The vertical sash stacks the filter table above the details pane, and setWeights below
		// splits its height in a ratio of about 456 to 156.
		SashForm form = new SashForm(c,SWT.NONE);
		form.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true,true,1,1));
		form.setOrientation(SWT.VERTICAL);
		
		// create the filter table
		filterTable = new Table(form,SWT.BORDER | SWT.FULL_SELECTION);
		filterTable.setHeaderVisible(true);
		filterTable.setLinesVisible(true);
		TableColumn signatureC = new TableColumn(filterTable,SWT.NONE);
		signatureC.setWidth(250);
		signatureC.setText(title);
		TableColumn descC = new TableColumn(filterTable,SWT.NONE);
		descC.setWidth(485);
		descC.setText(TextPositions.decodeLiteral("")); //$NON-NLS-1$
		
		TableItem toBeSelected = null;
		for(IModelElementFilter f:filters){
			TableItem i = new TableItem(filterTable,SWT.NONE);
			i.setText(0,f.getSignature());
			i.setText(1,f.getDescription());
			i.setData(f);
			// Matching is by signature string, so when signatures repeat, the last matching row is
			// the one preselected. Storing initialValues in result means that pressing OK without
			// touching the table returns the initial values.
			if ( initialValues != null && f.getSignature().equals(initialValues.elementFilter.getSignature())){			
				toBeSelected = i;
				result = initialValues;				
			}
		}
		
		filterTable.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				TableItem[] selection = filterTable.getSelection();
				// An event with no row selected, or with more than one, leaves the result and the
				// details pane as they were.
				if ( selection.length != 1 ){
					return;
				}
				result = new ModelElementFilterAndSwitchValues((IModelElementFilter) selection[0].getData());
				if ( detailsPane != null){
					// The old panel is disposed first so the scrolled composite holds only the new
					// one. setMinSize then lets scroll bars appear when the new panel is larger
					// than the visible area.
					detailsPane.dispose();
				}
				detailsPane = new SwitchValuesPanel(detailsScroll,result);		
				detailsScroll.setContent(detailsPane);
				detailsScroll.setMinSize(detailsPane.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
		});
		filterTable.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double click accepts whatever result the last selection left and closes the
				// dialog without going through the OK button.
				okPressed = true;
				close();				
			}
			
		});
		// create the details scroll composite
		detailsScroll = new ScrolledComposite(form,SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		detailsScroll.setExpandHorizontal(true);
		detailsScroll.setExpandVertical(true);
		// The first pane is built directly from initialValues because filterTable.setSelection
		// below does not fire selection listeners. A null initialValues gives the panel's
		// single-label content.
		detailsPane = new SwitchValuesPanel(detailsScroll,initialValues);		
		detailsScroll.setContent(detailsPane);
		detailsScroll.setMinSize(detailsPane.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		form.setWeights(new int[]{456,156});
		if ( toBeSelected != null ){
			filterTable.setSelection(toBeSelected);
		}
		
		return c;
	}


	protected Point getInitialSize() {
		return new Point(592,618);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title + TextPositions.decodeLiteral("")); //$NON-NLS-1$
	}	
	
	/**
	 * Construct a dialog allowing to select a model element filter
	 * @param parentShell the parent shell
	 * @param filter a filter selecting which model element filters are listed
	 * @param title the dialog title
	 * @param initialValues initial values for the edited filter (i.e. selected filter). Can be <code>null</code> to indicate that no filter is initially selected.
	 */
	public FilterSelectionDialog(Shell parentShell,IModelElementFilterFilter filter,String title, ModelElementFilterAndSwitchValues initialValues) {
		super(parentShell);
		// Collections.sort orders the returned list in place by ascending signature using
		// String.compareTo, and the table rows follow that order.
		this.filters = Activator.getDefault().getDisplayStyleRegistry().getModelElementFilters(filter);
		Collections.sort(filters,new Comparator<IModelElementFilter>(){

			@Override
			public int compare(IModelElementFilter f1,IModelElementFilter f2) {				
				return f1.getSignature().compareTo(f2.getSignature());
			}
			
		});
		this.initialValues = initialValues;
		setShellStyle(SWT.CLOSE | SWT.BORDER | SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);		
		this.title = title;
	}
}
