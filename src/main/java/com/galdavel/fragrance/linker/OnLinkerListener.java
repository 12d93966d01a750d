package com.galdavel.fragrance.linker;

/**
 * Progress and outcome of linking a device to Wi-Fi.
 */
public interface OnLinkerListener {
    void onStartLinker();

    void onLinkerSchedule(int progress);

    void onLinkerError(int errorCode);

    void onLinkerSuccess(String result);
}
