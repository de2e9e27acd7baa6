/*
 * Holds one shared encoder for unpadded URL-safe Base64, and the private constructor keeps this
 * holder from ever being instantiated.
 */
package app.auth;

import java.util.Base64;

/**
 * URL-safe Base64 without padding, as PKCE verifiers and challenges use it.
 */
public final class AuthEncoding {
    public static final Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();

    private AuthEncoding() {
    }
}
