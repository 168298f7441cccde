package com.zeus.core.impl.base;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): told when the user agrees to the
 * privacy policy.
 */
public interface PrivatePolicyCallback {

    void onPrivacyPolicyAgree();
}
