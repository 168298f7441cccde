package com.bytedance.applog;

/**
 * Part of the replacement for the AppLog analytics SDK (see AppLog): told when the OAID is known.
 */
public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
