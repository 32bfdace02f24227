/*
 * Collects upload tuning values and checks each one as it is set. The chunk size must lie between
 * 4096 and 4194304 bytes; every count, timeout and interval must be positive. A rejected value
 * throws and leaves the earlier value in place.
 */
package com.velvovio.yj.netease.vcloudnosupload;

import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

/**
 * Upload settings: chunk size (4 KB to 4 MB), retries, timeouts and the speed monitor.
 */
public class AcceleratorConfig {
    private static final int MIN_CHUNK_SIZE = 4 * 1024;
    private static final int MAX_CHUNK_SIZE = 4 * 1024 * 1024;

    /**
     * 32 * 1024 = 32768 bytes until setChunkSize changes it.
     */
    private int chunkSize = 32 * 1024;
    /**
     * This and the fields below stay 0 until set, since they have no defaults.
     */
    private int chunkRetryCount;
    private int connectionTimeout;
    private int soTimeout;
    private int lbsConnectionTimeout;
    private int lbsSoTimeout;
    private long refreshInterval;
    private long monitorInterval;
    private boolean monitorThread;

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) throws InvalidChunkSizeException {
        // Both bounds are inclusive: 4096 and 4194304 pass, while 4095 and 4194305 throw.
        if (chunkSize < MIN_CHUNK_SIZE || chunkSize > MAX_CHUNK_SIZE) {
            throw new InvalidChunkSizeException("chunk size must be between 4 KB and 4 MB: " + chunkSize);
        }
        this.chunkSize = chunkSize;
    }

    private static int positive(long value, String name) throws InvalidParameterException {
        // Zero and negative values throw; setSoTimeout(0), for example, is rejected.
        if (value <= 0) {
            throw new InvalidParameterException(name + " must be positive: " + value);
        }
        // Values above Integer.MAX_VALUE are capped: setRefreshInterval(3000000000L) stores
        // 2147483647. Int arguments pass unchanged.
        return (int) Math.min(value, Integer.MAX_VALUE);
    }

    public void setChunkRetryCount(int chunkRetryCount) throws InvalidParameterException {
        this.chunkRetryCount = positive(chunkRetryCount, "chunkRetryCount");
    }

    public void setConnectionTimeout(int connectionTimeout) throws InvalidParameterException {
        this.connectionTimeout = positive(connectionTimeout, "connectionTimeout");
    }

    public void setSoTimeout(int soTimeout) throws InvalidParameterException {
        this.soTimeout = positive(soTimeout, "soTimeout");
    }

    public void setLbsConnectionTimeout(int lbsConnectionTimeout) throws InvalidParameterException {
        this.lbsConnectionTimeout = positive(lbsConnectionTimeout, "lbsConnectionTimeout");
    }

    public void setLbsSoTimeout(int lbsSoTimeout) throws InvalidParameterException {
        this.lbsSoTimeout = positive(lbsSoTimeout, "lbsSoTimeout");
    }

    public void setRefreshInterval(long refreshInterval) throws InvalidParameterException {
        // Although the field is a long, the stored value never exceeds Integer.MAX_VALUE because
        // of the cap in positive.
        this.refreshInterval = positive(refreshInterval, "refreshInterval");
    }

    public void setMonitorInterval(long monitorInterval) throws InvalidParameterException {
        this.monitorInterval = positive(monitorInterval, "monitorInterval");
    }

    public void setMonitorThread(boolean monitorThread) {
        // The one setting with no check; any value is accepted.
        this.monitorThread = monitorThread;
    }
}
