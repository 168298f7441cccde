package com.zeus.core.impl.base;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK).
 */
public enum LogResult {
    UNKNOWN, OK, ERROR
}
