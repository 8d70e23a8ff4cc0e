/*
 * Start-up step for a MessageChannel. It marks the channel bound and, if the channel is not yet
 * ready, marks it sending, assigns a fresh random user id and sends a heartbeat. It then queues an
 * AfterStartTask on the channel's handler.
 */
package elvilia;

import java.util.UUID;

public class SessionStartTask implements Runnable {
    public SessionStartTask(MessageChannel owner) {
        this.owner = owner;
    }

    public final MessageChannel owner;

    @Override
    public void run() {
        MessageChannel.setBound(owner, true);
        // The id and heartbeat are set up only while ready is false, so a channel that is already
        // ready keeps its existing userId.
        if (!owner.ready) {
            MessageChannel.setSending(owner, true);
            owner.userId = UUID.randomUUID().toString();
            owner.sendHeartbeat();
        }
        // The follow-up task is posted rather than run inline, so it runs later on the handler's
        // thread.
        owner.handler.post(new AfterStartTask(owner));
    }

}
