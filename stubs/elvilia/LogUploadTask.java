package elvilia;

/** Stand-in for the Alipay security module's log upload: there is no log server here, so nothing is uploaded. */
public final class LogUploadTask implements Runnable {
    public final LogWriter writer;

    public LogUploadTask(LogWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
    }
}
