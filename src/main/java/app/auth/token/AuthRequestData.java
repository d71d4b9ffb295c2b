package app.auth.token;

import j2.d0;

public final class AuthRequestData {
    public d0 first;
    public d0 second;

    // Each set bit of mask replaces the matching argument with null
    public AuthRequestData(d0 first, d0 second, int mask) {
        // Only bits 1 and 2 are read; for example, mask 3 leaves both fields null.
        if ((mask & 1) != 0) {
            first = null;
        }
        if ((mask & 2) != 0) {
            second = null;
        }
        this.first = first;
        this.second = second;
    }

    public final d0 getSecond() {
        return second;
    }
}
