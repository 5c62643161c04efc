package com.belnetia.alivesdk.utils;

/**
 * Keep-alive scheduling of the live settings screen; the app declares it but calls nothing on it.
 */
public class JobSchedulerManager {
}
