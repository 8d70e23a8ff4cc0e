/*
 * Background thread that repeatedly reads length-prefixed records from a file descriptor. Each
 * pass rewinds the stream to position 0, reads a 4-byte length and then reads that many bytes.
 * Every pass is bracketed by the ReadCallback's onBeforeRead and onAfterRead hooks. The loop runs
 * until the stopped flag is set; shutdown sets it and also removes this stream by name from the
 * listener's DataStreamManager map.
 */
package elvilia;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class DataStreamThread extends Thread {
    public final FileInputStream stream;
    public ReadCallback handler;
    public final String name;
    public AtomicBoolean stopped = new AtomicBoolean(false);

    public StreamListener listener;

    public byte[] header = new byte[4];

    public interface StreamListener {
    }

    public void shutdown() {
        // Set before the manager removal so run() exits at its next loop check; without a listener
        // only this flag changes.
        this.stopped.set(true);
        if (this.listener != null) {
            ((DataStreamManager) this.listener).streams.remove(this.name);
        }
        synchronized (this) { }
    }

    public DataStreamThread(String name, int handleId, ParcelFileDescriptor fd, ReadCallback handler) {
        super(StringConcat.concat("DataStream_", name));
        this.name = name;
        this.stream = new FileInputStream(fd.getFileDescriptor());
        this.handler = handler;
    }

    @Override
    public void run() {
        while (!this.stopped.get()) {
            try {
                this.handler.onBeforeRead();
                // Rewinding each pass means every read starts at offset 0 instead of continuing
                // after the previous record.
                this.stream.getChannel().position(0L);
                this.stream.read(this.header, 0, 4);
                // ByteBuffer reads big-endian by default, so header bytes 00 00 01 00 give len
                // 256.
                int len = ByteBuffer.wrap(this.header).getInt();
                // A length of -1 ends the stream; onAfterRead still runs for that pass after
                // shutdown.
                if (len != -1) {
                    byte[] data = new byte[len];
                    int ret = this.stream.read(data);
                    if (ret != -1) {
                        synchronized (this) { }
                    }
                } else {
                    shutdown();
                }
                this.handler.onAfterRead();
            } catch (RemoteException e) {
                e.printStackTrace();
                synchronized (this) { }
                shutdown();
            } catch (IOException e2) {
                e2.printStackTrace();
                synchronized (this) { }
                shutdown();
            }
        }
    }
}
