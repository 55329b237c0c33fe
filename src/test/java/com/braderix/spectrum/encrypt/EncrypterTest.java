package com.braderix.spectrum.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class EncrypterTest
{
    private final Encrypter encrypter = new Encrypter();

    /**
     * The stored form is twelve salt numbers, ":-:" and a hex MD5; the salt is random.
     */
    @Test
    public void hashGivesSaltAndDigest()
    {
        String stored = encrypter.getEncryptedPassword("secret");
        // The stored form doubles as the failure message, showing what failed to match.
        assertTrue(stored, stored.matches("(-?\\d+,){12}:-:[0-9a-f]{32}"));
        // Hashing the same password twice must differ, since each call draws a fresh random salt.
        assertNotEquals(stored, encrypter.getEncryptedPassword("secret"));
    }

    /**
     * A stored form accepts its own password only; one without ":-:" throws.
     */
    @Test
    public void checkAcceptsOnlyItsPassword() throws Exception
    {
        String stored = encrypter.getEncryptedPassword("secret");
        assertTrue(encrypter.authenticatePassword("secret", stored));
        assertFalse(encrypter.authenticatePassword("Secret", stored));
        try
        {
            encrypter.authenticatePassword("secret", "no delimiter");
            // AssertionError is an Error, not an Exception, so the catch below lets it fail the
            // test.
            throw new AssertionError("expected an exception");
        }
        catch (Exception expected)
        {
        }
    }

    /**
     * Parts are trimmed and empty parts kept, for delimiters of any length; null gives an empty list.
     */
    @Test
    public void splitTrimsParts()
    {
        assertEquals(Arrays.asList("a", "b", "", "c"), encrypter.getIndividualString("a, b,,c", ","));
        assertEquals(Arrays.asList("a", "b"), encrypter.getIndividualString(" a, b", ","));
        assertEquals(Arrays.asList("abc"), encrypter.getIndividualString("abc", ","));
        // Four colons hold two "::" delimiters back to back, giving one empty part between.
        assertEquals(Arrays.asList("a", "", "b"), encrypter.getIndividualString("a::::b", "::"));
        assertEquals(Collections.emptyList(), encrypter.getIndividualString(null, ","));
    }
}
