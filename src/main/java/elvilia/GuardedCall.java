package elvilia;

public class GuardedCall implements Action0 {

    public final Action0 task;
    public final LoopScheduler.LoopWorker flag;

    public GuardedCall(LoopScheduler.LoopWorker flag, Action0 task) {
        this.flag = flag;
        this.task = task;
    }

    @Override
    public void call() {
        if (flag.subscriptions.unsubscribed) {
            // already unsubscribed so don't run task
            return;
        }
        task.call();
    }

}
