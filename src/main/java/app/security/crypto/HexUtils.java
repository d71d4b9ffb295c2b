package app.security.crypto;

public abstract class HexUtils {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Converts a hex-string to bytes:
     *
     * a5fa0134 -> { 0xa5, 0xfa, 0x01, 0x34 }
     *
     * @param hex the hex string we want to convert to bytes
     * @return a byte array
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Converts bytes to an upper-case hexadecimal string:
     *
     * { 0xa5, 0xfa, 0x01, 0x34 } -> A5FA0134
     *
     * @param bytes a byte array
     * @return a hex string
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }
}
