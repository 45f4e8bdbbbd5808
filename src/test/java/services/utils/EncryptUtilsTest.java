/*
 * Checks that text encrypted with a password decrypts back unchanged and that repeated plaintext
 * blocks leave no trace.
 */
package services.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

/**
 * Encrypting with a password and decrypting again.
 */
public class EncryptUtilsTest {

    @Test
    public void equalBlocksOfTheTextDoNotShowInTheEncryptedBytes() throws Exception {
        String text = "0123456789abcdef0123456789abcdef";
        byte[] encrypted = EncryptUtils.encrypt("secret", text.getBytes());

        assertEquals(text, new String(EncryptUtils.decrypt("secret", encrypted)));
        // The text is two identical 16-byte halves. Every 16-byte window of the output is compared
        // with the window right after it, and none may match.
        for (int i = 0; i + 32 <= encrypted.length; i++) {
            assertFalse(Arrays.equals(Arrays.copyOfRange(encrypted, i, i + 16),
                    Arrays.copyOfRange(encrypted, i + 16, i + 32)));
        }
    }
}
