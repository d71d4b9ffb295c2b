package app.auth.token;

import retrofit2.Retrofit;

public final class AuthRequestData {
    public Retrofit first;
    public Retrofit second;

    // Each set bit of mask replaces the matching argument with null
    public AuthRequestData(Retrofit first, Retrofit second, int mask) {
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

    public final Retrofit getSecond() {
        return second;
    }
}
