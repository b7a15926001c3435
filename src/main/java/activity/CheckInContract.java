package activity;

import cn.syvivia.translator.activity.CheckInActivity;

/**
 * Injection hook that receives the CheckInActivity instance to inject into.
 */
public interface CheckInContract {
    void injectCheckInActivity(CheckInActivity checkInActivity);
}
