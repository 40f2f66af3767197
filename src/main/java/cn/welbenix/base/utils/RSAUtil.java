/*
 * Encrypts a string with an RSA public key read at call time from the build config field
 * RSA_PUBLIC_KEY, and returns the ciphertext as single-line Base64. The key is decoded and parsed
 * again on every call.
 */
package cn.welbenix.base.utils;

import android.util.Base64;

import cn.welbenix.base.config.BaseConfig;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 描述 RSA 公钥加密（给网页传用户身份用）。
 * 公钥取自 BuildConfig 的 RSA_PUBLIC_KEY（Base64 的 X.509 编码）；没有配置时抛出异常，调用方改用原文
 */
public class RSAUtil {

    public static String encryptByPublicKey(String data) throws Exception {
        String key = SysUtils.getBuildConfigStr(BaseConfig.getContext(), "RSA_PUBLIC_KEY");
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("RSA_PUBLIC_KEY is not configured");
        }
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, e.g. 245
        // bytes for a 2048-bit key; longer input throws.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP omits line breaks, so the ciphertext comes back as one line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
