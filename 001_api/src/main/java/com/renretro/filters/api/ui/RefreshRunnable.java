package com.renretro.filters.api.ui;

/**
 * This updates the model to reflect the contents of the filter script after
 * the user pauses. It runs on the UI thread and grabs the contents of the
 * source viewer to do this.
 */
class RefreshRunnable implements Runnable {

    /** The refresh job associated with this runnable */
    final RefreshJob job;

    RefreshRunnable(RefreshJob job) {
        this.job = job;
    }

    public void run() {
        if (job.scheduler.composite.sourceViewer == null) {
            return;
        }
        if (job.scheduler.composite.sourceViewer.getTextWidget() == null) {
            return;
        }
        job.scheduler.composite.scriptEditor
                .setFilterScript(job.scheduler.composite.sourceViewer
                        .getTextWidget().getText());
        
        com.renretro.core.util.Notifier.post(TextPositions.decodeLiteral("")); //$NON-NLS-1$
    }
}
