/*
 * Mutable holder of socket and connection settings. The defaults are 128 KiB read and write
 * buffers, tcpNoDelay off, keep-alive and address reuse on, 200 max connections, a 6000 ms
 * timeout, enabled set, and zero retries.
 */
package elvilia;

public class NetworkConfig {
    public int readBufferSize;
    public int writeBufferSize;
    public boolean tcpNoDelay;
    public boolean keepAlive;
    public int maxConnections;
    public int timeoutMillis;
    public boolean reuseAddress;
    public boolean enabled;
    public int retryCount;

    public NetworkConfig() {
        // 131072 is 128 × 1024, so each buffer defaults to 128 KiB.
        this.readBufferSize = 131072;
        this.writeBufferSize = 131072;
        this.tcpNoDelay = false;
        this.keepAlive = true;
        this.maxConnections = 200;
        this.timeoutMillis = 6000;
        this.reuseAddress = true;
        this.enabled = true;
        this.retryCount = 0;
    }

    /**
     * Copies field by field; since every field is a primitive, changing the copy leaves the source
     * unchanged.
     */
    public NetworkConfig(NetworkConfig networkConfig) {
        this.readBufferSize = networkConfig.readBufferSize;
        this.writeBufferSize = networkConfig.writeBufferSize;
        this.tcpNoDelay = networkConfig.tcpNoDelay;
        this.keepAlive = networkConfig.keepAlive;
        this.maxConnections = networkConfig.maxConnections;
        this.timeoutMillis = networkConfig.timeoutMillis;
        this.reuseAddress = networkConfig.reuseAddress;
        this.enabled = networkConfig.enabled;
        this.retryCount = networkConfig.retryCount;
    }

    public int getReadBufferSize() {
        return this.readBufferSize;
    }

    public int getWriteBufferSize() {
        return this.writeBufferSize;
    }
}
