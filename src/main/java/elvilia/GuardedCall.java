/*
 * Action wrapper that runs its task only while the worker's subscription group is still active.
 * After the worker is unsubscribed, call returns without running the task.
 */
package elvilia;

public class GuardedCall implements Action0 {

    public final Action0 task;
    public final LoopScheduler.LoopWorker worker;

    public GuardedCall(LoopScheduler.LoopWorker worker, Action0 task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void call() {
        if (worker.subscriptions.unsubscribed) {
            // already unsubscribed so don't run task
            return;
        }
        task.call();
    }

}
