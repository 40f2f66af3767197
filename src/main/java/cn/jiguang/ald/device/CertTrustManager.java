/*
 * Builds a TLS trust manager that accepts a server chain only if it validates against one CA
 * certificate parsed from a text constant, and also acts as a hostname verifier that uses the
 * platform default. The constructor takes the alias, certificate type and certificate text from
 * the static strings table. It puts that certificate alone into an empty in-memory key store and
 * keeps the first X509 trust manager the platform factory builds from it. Server checks and issuer
 * lists log, then go to that manager. The static initializer fills the table before any
 * constructor or method can read it.
 */
package cn.jiguang.ald.device;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.jiguang.ald.log.LogHelper;

public final class CertTrustManager implements HostnameVerifier, X509TrustManager {
    private X509TrustManager defaultTrustManager;

    public CertTrustManager() {
        try {
            final String rawCrt = strings[2];
            final CertificateFactory cf = CertificateFactory.getInstance(strings[1]);
            final InputStream caInput = new ByteArrayInputStream(rawCrt.getBytes());
            final X509Certificate ca = (X509Certificate) cf.generateCertificate(caInput);
            caInput.close();
            final KeyStore.TrustedCertificateEntry tce = new KeyStore.TrustedCertificateEntry(ca);
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, which must happen before setEntry or
            // the store counts as uninitialized and rejects the entry.
            keyStore.load(null, null);
            // A trusted certificate entry holds no private key, so it needs no protection
            // parameter.
            keyStore.setEntry(strings[0], tce, null);
            //用只含这一张证书的密钥库初始化
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            final TrustManager[] trustManagers = tmf.getTrustManagers();
            // Only the first X509TrustManager is kept; any later managers the factory returns are
            // ignored.
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManagers[i];
                    return;
                }
            }
        } catch (final Exception e) {
            // Any parse, key store or factory failure is rethrown unchecked, so construction fails
            // instead of returning an object with no trust manager set.
            throw new IllegalStateException(e);
        }

    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
        LogHelper.info(strings[4], strings[5]);
    }


    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        LogHelper.info(strings[4], strings[3]);
        // Throws CertificateException when the chain does not lead to the single stored
        // certificate, which ends the handshake.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        LogHelper.info(strings[4], strings[6]);
        return defaultTrustManager.getAcceptedIssuers();
    }

    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        // Hostname matching follows the platform rules; this class narrows only which chains are
        // trusted.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private static final String[] strings;
    //解码混淆过的字符串常量
    static {
        // Seven slots, filled in order from index 0 to 6 by the loop below.
        final String[] _tmp = new String[7];
        String t = "";
        int index = -1;
        int index2 = 0;
        outer:
        for (; ; ) {
            final char[] value = t.toCharArray();
            final int length = value.length;
            int pos = 0;
            // For strings longer than one character the first pass skips decoding and only checks
            // the bound, and after that the loop alternates, so each character is XORed exactly
            // once.
            boolean decodeNext = length <= 1;

            while (true) {
                if (decodeNext) {
                    int mask1 = 0;
                    // The mask depends on position mod 5, so it repeats every five characters. For
                    // example, position 7 gives 7 % 5 = 2 and mask 92, and position 10 gives 0 and
                    // mask 65.
                    switch (pos % 5) {
                        case 0:
                            mask1 = 65;
                            break;
                        case 1:
                            mask1 = 115;
                            break;
                        case 2:
                            mask1 = 92;
                            break;
                        case 3:
                            mask1 = 100;
                            break;
                        case 4:
                            mask1 = 71;
                            break;
                    }
                    value[pos] = ((char) (value[pos] ^ mask1));
                    pos++;
                    decodeNext = false;
                    continue;
                }
                // Once every character has been processed, the result is interned and stored in
                // the current slot.
                if (length <= pos) {
                    String tmpVal = new String(value).intern();
                    // index works as a step counter. It starts at -1, so the default branch fills
                    // slot 0, and each later case stores into index2 and then advances both values
                    // by one. Case 5 fills slot 6 and leaves the outer loop.
                    switch (index) {
                        default:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 1;
                            index = 0;
                            continue outer;
                        case 0:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 2;
                            index = 1;
                            continue outer;
                        case 1:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 3;
                            index = 2;
                            continue outer;
                        case 2:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 4;
                            index = 3;
                            continue outer;
                        case 3:
                            _tmp[index2] = tmpVal;
                            t = "";
                            index2 = 5;
                            index = 4;
                            continue outer;
                        case 4:
                            _tmp[index2] = tmpVal;
                            index2 = 6;
                            t = "";
                            index = 5;
                            continue outer;
                        case 5:
                            _tmp[index2] = tmpVal;
                            break outer;
                    }
                }
                decodeNext = true;
            }
        }
        // The static field is set only after all seven slots have been filled.
        strings = _tmp;
    }
}
