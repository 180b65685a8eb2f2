/*
 * Holds two integers, processor time and processor queue length. They are set only through the
 * package-private constructor and read through the getters and toString.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssSystemPerformanceInfo implements Serializable {
    private int iProcessorTime;
    private int iProcessorQueueLength;

    EssSystemPerformanceInfo() {
    }

    EssSystemPerformanceInfo(int dwProcessorTime, int dwProcessorQueueLength) {
        iProcessorTime = dwProcessorTime;
        iProcessorQueueLength = dwProcessorQueueLength;
    }

    public int getProcessorTime() {
        return iProcessorTime;
    }

    public int getProcessorQueueLength() {
        return iProcessorQueueLength;
    }

    /**
     * Prints the processor time followed by a percent sign, so a value of 37 reads Processor Usage
     * =37%, then the queue length on a new line.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();

        b.append("\nProcessor Usage =");
        b.append(this.getProcessorTime());
        b.append("%");
        b.append("\nProcessorQueueLength=");
        b.append(this.getProcessorQueueLength());
        return (b.toString());
    }
}
