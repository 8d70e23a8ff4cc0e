/*
 * FutureTask that runs a Callable producing a TaskResult and keeps its owner. The context argument
 * is not stored, and done adds nothing to the base behaviour.
 */
package elvilia;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class LoadTask extends FutureTask<TaskResult> {
    public final TaskOwner owner;

    public LoadTask(TaskContext taskContext, Callable<TaskResult> worker, TaskOwner owner) {
        super(worker);
        this.owner = owner;
    }

    @Override
    public final void done() {
        super.done();
    }
}
