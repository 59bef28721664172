/*
 * Lists three process strategies: SINGLE, MOST and MAIN_PROCESS.
 */
package com.tencent.wmpf.cli.model;

public enum WMPFProcessStrategy {
    SINGLE,
    MOST,
    MAIN_PROCESS
}
