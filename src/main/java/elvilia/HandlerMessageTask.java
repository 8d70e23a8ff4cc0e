/*
 * Runnable that sends an empty message with code 5 to the owner's handler.
 */
package elvilia;

public class HandlerMessageTask implements Runnable {
    public final MessageChannel owner;

    public HandlerMessageTask(MessageChannel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(5);
    }
}
