/*
 * Action that removes one specific timed action from a trampoline worker's queue when called; it
 * holds both references and does nothing else.
 */
package elvilia;

public class RemoveSubscriberAction implements Action0 {
    public final TrampolineScheduler.InnerCurrentThreadScheduler worker;
    public final TrampolineScheduler.TimedAction timedAction;

    public RemoveSubscriberAction(TrampolineScheduler.InnerCurrentThreadScheduler worker, TrampolineScheduler.TimedAction timedAction) {
        this.worker = worker;
        this.timedAction = timedAction;
    }

    @Override
    public void call() {
        this.worker.queue.remove(this.timedAction);
    }
}
