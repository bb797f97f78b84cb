/*
 * Robolectric tests for the sign-up screen. register fills the number and email fields, taps the
 * register button and returns the current toast. The first test instead launches with an email
 * extra and a referral code, waits for a UID, and compares the backend's stored user with the
 * preferences and the next screen. The second test checks the local refusals, that they sent no
 * request, and the server's refusal of a taken number.
 */
package com.ralretro.inseranse.Activity;

import android.content.Intent;
import android.widget.EditText;

import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.R;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestBase {

    private String register(ActivityRegister register, String number, String email) {
        ((EditText) register.findViewById(R.id.et_MNo)).setText(number);
        ((EditText) register.findViewById(R.id.et_Email)).setText(email);
        register.findViewById(R.id.tv_register).performClick();
        return toast();
    }

    /** Job 4: sign-up with the prefilled email and a referral code creates the user and opens the landing screen. */
    @Test
    public void registerCreatesUserAndLands() throws Exception {
        ActivityRegister register = launch(ActivityRegister.class,
                new Intent(app, ActivityRegister.class).putExtra("email", "new@example.com"));
        ((EditText) register.findViewById(R.id.et_MNo)).setText("9000000001");
        ((EditText) register.findViewById(R.id.et_RCode)).setText("ASHA01");
        register.findViewById(R.id.tv_register).performClick();
        // The UID starts empty and is set by the asynchronous reply, so a non-empty value marks
        // completion.
        until(() -> !Preference.getUID().isEmpty());
        Store.User user = backend.userByMobile("9000000001");
        assertEquals(user.unique_id, Preference.getUID());
        assertEquals("new@example.com", user.email);
        assertEquals("ASHA01", user.referral);
        // The new user's own code must appear in the stored login data, which shows that the reply
        // was saved.
        assertTrue(Preference.getDataLogin().contains(user.refrell_code));
        assertEquals(ActivityFragment.class.getName(), nextScreen(register).getComponent().getClassName());
    }

    /** Job 4: a short number or an empty email is refused; a number already taken shows the server's message. */
    @Test
    public void badSignUpIsRefused() throws Exception {
        ActivityRegister register = launch(ActivityRegister.class);
        assertEquals(register.getString(R.string.enter_mno10), register(register, "90000", "new@example.com"));
        assertEquals(register.getString(R.string.enter_email), register(register, "9000000001", ""));
        settle();
        assertTrue(backend.requests.isEmpty());
        register(register, "9876543210", "new@example.com");
        until(() -> "This mobile number is already registered".equals(toast()));
        // The backend must still hold three users, so the refused sign-up added none.
        assertEquals(3, backend.users.size());
        assertNull(nextScreen(register));
    }
}
