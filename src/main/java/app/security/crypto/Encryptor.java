/*
 * Encrypts a string with AES/CBC/PKCS5Padding and returns Base64 text, and also derives a numeric
 * code from a timestamp. transform drives encrypt, which salts the input with randomHex, derives a
 * key from the SHA-256 of digest, and uses another randomHex value as the IV. The cipher, key and
 * iv fields are shared by every call and overwritten on each one.
 */
package app.security.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
    public enum Mode {
        ENCRYPT,
        DECRYPT
    }

    /**
     * Cipher.getInstance throws checked exceptions, which is why the constructor declares them.
     */
    public Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    public byte[] key = new byte[32];
    public byte[] iv = new byte[16];

    public Encryptor() throws NoSuchAlgorithmException, NoSuchPaddingException {
    }

    /**
     * Prepends a random hex salt to the input and encrypts it with AES/CBC, using the first
     * 32 hex characters of the SHA-256 of {@code digest} as key and a random IV.
     * The result is Base64 encoded. Failures of the platform crypto are rethrown unchecked.
     */
    public String transform(String string, String digest) {
        try {
            return encrypt(string, digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String string, String digest) throws Exception {
        // The random 16-character salt makes equal inputs encrypt to different output.
        String salt = randomHex();
        string = salt + string;

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(digest.getBytes("UTF-8"));
        byte[] sha = md.digest();
        StringBuilder pass = new StringBuilder();
        for (byte aSha : sha) {
            pass.append(String.format("%02x", aSha));
        }
        // The SHA-256 hex string is always 64 characters, so its first 32 are kept; as ASCII these
        // are exactly the 32 key bytes that AES-256 takes.
        if (32 > pass.toString().length()) {
            pass = new StringBuilder(pass.toString());
        } else {
            pass = new StringBuilder(pass.toString().substring(0, 32));
        }

        Mode mode = Mode.ENCRYPT;
        int keylen = pass.toString().getBytes("UTF-8").length;
        // The IV is 16 hex characters from randomHex, whose 16 ASCII bytes fill iv exactly.
        String vi = randomHex();
        int ivlen = vi.getBytes("UTF-8").length;
        if (pass.toString().getBytes("UTF-8").length > key.length) {
            keylen = key.length;
        }
        if (vi.getBytes("UTF-8").length > iv.length) {
            ivlen = iv.length;
        }
        System.arraycopy(pass.toString().getBytes("UTF-8"), 0, key, 0, keylen);
        System.arraycopy(vi.getBytes("UTF-8"), 0, iv, 0, ivlen);

        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(iv);

        byte[] input;
        if (mode.equals(Mode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            input = string.getBytes("UTF-8");
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            input = Base64.decode(string.getBytes(), Base64.DEFAULT);
        }
        byte[] output = cipher.doFinal(input);
        // Base64.DEFAULT wraps long output across lines and ends it with a newline.
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    public String deriveCode(Long timestamp) {
        // The result is (t+65)*754*t + 9476221 in decimal; for t = 1, 66*754 = 49764, and adding
        // 9476221 gives 9525985.
        Long a = (timestamp+65)*754;
        return a * (timestamp) + 9476221 + "";
    }

    /**
     * Returns the first 16 lowercase hex characters of 16 random bytes, which carry 8 bytes of
     * randomness.
     */
    public String randomHex() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte aByte : bytes) {
            hex.append(String.format("%02x", aByte));
        }
        if (16 > hex.toString().length()) {
            return hex.toString();
        }
        return hex.toString().substring(0, 16);
    }

}
