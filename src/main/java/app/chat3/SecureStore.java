/*
 * Keeps string secrets in a private SharedPreferences file, each value encrypted with AES-GCM
 * under a single key held in the Android keystore. A write takes the IV that the cipher supplies,
 * places it before the ciphertext and Base64-encodes the whole; a read splits the IV back off and
 * decrypts. Every read and write looks the key up, creating it if it is absent.
 */
package app.chat3;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;


public final class SecureStore {
    public final SharedPreferences prefs;

    public SecureStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE; only the preferences object is kept, obtained through the
        // application context.
        this.prefs = context.getApplicationContext().getSharedPreferences("talknova_secure", 0);
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded with a null parameter before getKey can be called on
        // it.
        keyStore.load(null);
        Key key = keyStore.getKey("talknova_api_key_v1", null);
        // Anything under the alias that is not a SecretKey counts as missing, and a new key is
        // generated under the same alias.
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt and decrypt, and the key is limited to GCM with no padding,
        // matching the transformation that both read and write use. If the key is ever
        // regenerated, values written with the old key fail to decrypt and are cleared by
        // getSecureString.
        keyGenerator.init(new KeyGenParameterSpec.Builder("talknova_api_key_v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey key2 = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(key2, "generateKey(...)");
        return key2;
    }

    public final String getSecureString(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences sharedPreferences = this.prefs;
        String str = sharedPreferences.getString(name, null);
        if (str == null) return null;
        try {
            // Flag 2 is NO_WRAP, the same flag used when encoding. The layout is 12 IV bytes
            // followed by the ciphertext with a 128-bit tag; a 5-byte secret takes 12 + 5 + 16 =
            // 33 bytes.
            byte[] decoded = Base64.decode(str, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 decrypts. A value shorter than 12 bytes makes GCMParameterSpec throw
            // IllegalArgumentException, and a wrong key or altered bytes fail in doFinal; both
            // cases reach the catch that removes the entry.
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, decoded, 0, 12));
            byte[] plain = cipher.doFinal(decoded, 12, decoded.length - 12);
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            return new String(plain, Charsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            // Corrupt/unreadable secrets (e.g. keystore key lost or tampered ciphertext)
            // are removed and treated as "no stored secret".
            sharedPreferences.edit().remove(name).apply();
            return null;
        } catch (Exception e) {
            // Any other failure is also treated as "no stored secret".
            return null;
        }
    }

    public final void putSecureString(String name, String str) {
        Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences sharedPreferences = this.prefs;
        // A null value deletes the entry, so a later read returns null.
        if (str == null) {
            sharedPreferences.edit().remove(name).apply();
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 encrypts; no IV is passed, so the cipher picks one, and getIV returns it for
            // storage, since decryption needs it. The read path slices off exactly 12 bytes as
            // that IV.
            cipher.init(1, getOrCreateKey());
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] encrypted = cipher.doFinal(bytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, "doFinal(...)");
            // copyOf extends iv with zeros to the full length, then arraycopy fills the tail with
            // the ciphertext, putting the IV first as the reader expects.
            byte[] combined = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
            Intrinsics.checkNotNull(combined);
            sharedPreferences.edit().putString(name, Base64.encodeToString(combined, 2)).apply();
        } catch (Throwable e) {
            // Any failure during encryption reaches the caller unchanged, and nothing is written.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
