/*
 * Walks the consent flow twice. On the first call the game activity is finished and the
 * UserAgreement screen is opened; confirming there reports state 1 and stores it. On the second
 * call state 1 comes back at once without leaving the game, and userAgreementSet(0, …) then clears
 * it.
 */
package com.telvato.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.SdkTestBase;
import com.telvato.sdk.R;
import com.telvato.wrapper.TelvaToUnityWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent screen, opened through TelvaToUnityWrapper.UserAgreement on a fresh install.
 */
public class UserAgreementTest extends SdkTestBase {

    @Test
    public void consentIsAskedOnceAndKept() {
        UnityPlayerActivity game = startGame();
        List<Integer> states = new ArrayList<>();
        // states::add records every consent state the wrapper reports, across both calls.
        TelvaToUnityWrapper.UserAgreement(game, states::add);
        assertTrue(game.isFinishing());
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(UserAgreement.class.getName(), opened.getComponent().getClassName());

        // The screen is built from the very intent the game started, so it gets whatever extras
        // the wrapper put there.
        UserAgreement screen = Robolectric.buildActivity(UserAgreement.class, opened).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.textLabel)).getText().toString().contains("《用户协议》"));
        screen.findViewById(R.id.confirmButton).performClick();
        assertEquals(List.of(1), states);
        assertTrue(screen.isFinishing());
        // Consent is kept as 1 under "user_agreement" in the private "qin_data" preferences. The
        // second call below reports 1 from that without finishing the game.
        assertEquals(1, game.getSharedPreferences("qin_data", Context.MODE_PRIVATE).getInt("user_agreement", 0));

        UnityPlayerActivity again = startGame();
        TelvaToUnityWrapper.UserAgreement(again, states::add);
        assertEquals(List.of(1, 1), states);
        assertFalse(again.isFinishing());

        // Setting 0 withdraws consent, so isUserAgreement turns false for the same activity.
        TelvaToUnityWrapper.userAgreementSet(0, "keepPlaying");
        assertFalse(TelvaToUnityWrapper.isUserAgreement(again));
    }
}
