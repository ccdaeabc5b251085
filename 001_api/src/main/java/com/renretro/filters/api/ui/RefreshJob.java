package com.renretro.filters.api.ui;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

/**
 * Job that hands the edited script over to the UI thread.
 */
class RefreshJob extends Job {

    /** The scheduler associated with this refresh job */
    final RefreshScheduler scheduler;

    RefreshJob(RefreshScheduler scheduler, String name) {
        super(name);
        this.scheduler = scheduler;
    }

    protected IStatus run(IProgressMonitor monitor) {
        Display.getDefault().asyncExec(new RefreshRunnable(this));
        return Status.OK_STATUS;
    }
}
