package com.renretro.filters.api.ui;

import org.eclipse.core.runtime.jobs.Job;

/**
 * Handles updating the GUI after typing in the source viewer occurs.
 */
class RefreshScheduler {

    /**
     * Job to refresh the script display once the user has stopped typing in
     * the source viewer.
     */
    Job refreshJob;

    /** The source viewer composite containing this scheduler. */
    final FilterEditorComposite composite;

    RefreshScheduler(FilterEditorComposite composite) {
        this.composite = composite;
        this.refreshJob = new RefreshJob(this, TextPositions.decodeLiteral(""));
    }

    /**
     * Schedules the refresh job to execute based on the current refresh delay.
     */
    public void scheduleRefresh() {
        if (refreshJob.getState() == Job.WAITING) {
            return;
        }
        refreshJob.schedule(composite.scriptEditor.getRefreshDelay());
    }

}
