/*
 * Provides four identical blocking gates, each pairing a static flag with a monitor object from
 * Constants. A lock call releases any earlier waiter, raises the flag, then parks the calling
 * thread until the matching free call clears the flag and notifies. Free must therefore come from
 * another thread. Exceptions while waiting, such as interruption, are printed and the lock call
 * returns.
 */
package com.oppo.service.account.helper;

import com.oppo.service.account.util.Constants;

/**
 * 管理所有锁的重置
 */
@SuppressWarnings("all")
public class LockHelper {
    public static void lockSelAccountLock() {
        // Wakes one thread still parked on this monitor before this thread becomes the new waiter.
        freeSelAccountLock();
        Constants.isSelAccountLocked = true;
        try {
            synchronized (Constants.synSelAccountLocked) {
                // If free ran between setting the flag and entering the block, the flag is already
                // false and the wait is skipped, so that wake-up is not lost.
                if (Constants.isSelAccountLocked) {
                    Constants.synSelAccountLocked.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void freeSelAccountLock() {
        synchronized (Constants.synSelAccountLocked) {
            // Clearing the flag under the monitor lets a locking thread that has not yet waited
            // see the release; notify wakes at most one waiter.
            Constants.isSelAccountLocked = false;
            Constants.synSelAccountLocked.notify();
        }
    }

    public static void lockSigninLock() {
        freeSigninLock();
        Constants.isSigninLocked = true;
        try {
            synchronized (Constants.synSigninLocked) {
                if (Constants.isSigninLocked) {
                    Constants.synSigninLocked.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void freeSigninLock() {
        synchronized (Constants.synSigninLocked) {
            Constants.isSigninLocked = false;
            Constants.synSigninLocked.notify();
        }
    }

    public static void lockResigninLock() {
        freeResigninLock();
        Constants.isResigninLocked = true;
        try {
            synchronized (Constants.synResigninLocked) {
                if (Constants.isResigninLocked) {
                    Constants.synResigninLocked.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void freeResigninLock() {
        synchronized (Constants.synResigninLocked) {
            Constants.isResigninLocked = false;
            Constants.synResigninLocked.notify();
        }
    }

    public static void lockCheckPwdLock() {
        freeCheckPwdLock();
        Constants.isCheckPwdLocked = true;
        try {
            synchronized (Constants.synCheckPwdLocked) {
                if (Constants.isCheckPwdLocked) {
                    Constants.synCheckPwdLocked.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void freeCheckPwdLock() {
        synchronized (Constants.synCheckPwdLocked) {
            Constants.isCheckPwdLocked = false;
            Constants.synCheckPwdLocked.notify();
        }
    }
}
