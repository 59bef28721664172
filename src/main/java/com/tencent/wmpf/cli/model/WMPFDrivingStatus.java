/*
 * Two-valued driving state flag with the constants ACTIVE and INACTIVE.
 */
package com.tencent.wmpf.cli.model;

public enum WMPFDrivingStatus {
    ACTIVE,
    INACTIVE,
}
