// Stand-in for the WNS SDK's native OpenSSL binding (com.tencent.wns.openssl.OpenSSLNative), which no
// registry serves: the ECDH key agreement of an anonymous or third-party login, done with the
// platform's EC keys (P-256). generatePubKeyPro makes this side's key pair and gives its public key
// (X.509); generatePriKeyPro agrees with the server's public key and gives the MD5 of the shared
// secret, the 16-byte key the server's answer is encrypted with. Each gives null when it fails.
package com.tencent.wns.openssl;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

public class OpenSSLNative {

    private KeyPair keyPair;

    /** Whether the platform can do the key agreement. */
    public static boolean isLoaded() {
        try {
            KeyAgreement.getInstance("ECDH");
            KeyPairGenerator.getInstance("EC");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public byte[] generatePubKeyPro(String id) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            keyPair = generator.generateKeyPair();
            return keyPair.getPublic().getEncoded();
        } catch (Exception e) {
            keyPair = null;
            return null;
        }
    }

    public byte[] generatePriKeyPro(byte[] serverPublicKey, String id) {
        if (keyPair == null || serverPublicKey == null) {
            return null;
        }
        try {
            PublicKey server = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(serverPublicKey));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(server, true);
            return MessageDigest.getInstance("MD5").digest(agreement.generateSecret());
        } catch (Exception e) {
            return null;
        }
    }
}
