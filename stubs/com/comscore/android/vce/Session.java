/* Stand-in for comScore's measurement session: started with a type digit and a duration, stopped on demand. */
package com.comscore.android.vce;

class Session {
    private boolean active;
    private int duration;
    private int type;

    boolean isActive() {
        return active;
    }

    void stop() {
        active = false;
    }

    void setDuration(int duration) {
        this.duration = duration;
    }

    void start(int type) {
        this.type = type;
        active = true;
    }
}
