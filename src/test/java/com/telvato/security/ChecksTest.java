/*
 * Robolectric tests of the security helpers' pure rules: SignatureVerifier.getCode's character
 * shift and DynamicDebugger's debuggable flag and process scan.
 */
package com.telvato.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks' rules; the calls that exit the process are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecksTest {

    @Test
    public void signatureCodeShiftsBelowFiftyUpAndTheRestDown() {
        // '0' and '1' go up three to '3' and '4'; '2' and 'F' go down four to '.' and 'B'.
        assertEquals("34.B", SignatureVerifier.getCode("012F"));
    }

    @Test
    public void debuggableFlagAndFridaScan() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(DynamicDebugger.isDebuggable(app));
        // Setting FLAG_DEBUGGABLE on the live ApplicationInfo is enough to change the result.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(DynamicDebugger.isDebuggable(app));
        assertFalse(DynamicDebugger.isUnderSo(-1, app.getPackageName()));
    }
}
