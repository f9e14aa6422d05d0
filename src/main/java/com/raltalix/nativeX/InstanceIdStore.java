/*
 * Wraps a private SharedPreferences file and keeps one RSA key pair per subtype string. The pair
 * sits under two keys: the subtype followed by |P| for the public key, and by |K| for the private
 * key, both as Base64 text. createKeyPair writes a fresh pair, loadKeyPair rebuilds it through
 * KeyFactory, and deleteKeyPair removes both entries. Writes use apply, so they reach disk later
 * but are visible at once to reads through the same preferences.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The instance-id side's preferences, where the queue of topic operations and each subtype's key
 * pair are kept.
 */
public final class InstanceIdStore {

    public final SharedPreferences preferences;

    public InstanceIdStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /**
     * The subtype's stored key pair, or null when there is none or it cannot be read.
     */
    public KeyPair loadKeyPair(String subtype) {
        String publicKey = preferences.getString(subtype + "|P|", null);
        String privateKey = preferences.getString(subtype + "|K|", null);
        // Both halves must be present; one alone counts as no key.
        if (publicKey == null || privateKey == null) {
            return null;
        }
        try {
            // X.509 for the public key and PKCS#8 for the private key match the formats getEncoded
            // produces in createKeyPair.
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return new KeyPair(
                    factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64 throws IllegalArgumentException and bad key bytes throw
            // GeneralSecurityException; either way the caller sees null, as for a missing pair.
            return null;
        }
    }

    /**
     * Makes a new RSA key pair for the subtype and stores it in place of any earlier one.
     */
    public KeyPair createKeyPair(String subtype) {
        KeyPair keyPair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // 2048-bit modulus.
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            // Every Java platform must support RSA key generation, so failure here is treated as
            // impossible.
            throw new AssertionError(e);
        }
        // NO_WRAP keeps each value on one line, and the Base64.DEFAULT decode in loadKeyPair reads
        // it back. Both halves go in one edit, so they are replaced together.
        preferences.edit()
                .putString(subtype + "|P|", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                .putString(subtype + "|K|", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                .apply();
        return keyPair;
    }

    public void deleteKeyPair(String subtype) {
        // Both entries are removed in one edit.
        preferences.edit().remove(subtype + "|P|").remove(subtype + "|K|").apply();
    }
}
