/*
 * Confirms that the APK's signing certificate matches one fixed fingerprint and ends the app
 * otherwise. Check reads the first signature from PackageManager and toSignature parses it as an
 * X.509 certificate. getString hashes the certificate's encoded form with MD5 into upper-case hex,
 * and getCode shifts each character before the comparison with a stored constant. Any failure
 * finishes the activity and calls System.exit(0).
 */
package com.telvato.security;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Check whether the current game has been tampered.
 */
public class SignatureVerifier {
    public static Boolean Check(Activity act) {

        try {
            PackageInfo packageInfo_C =
                    act.getPackageManager().getPackageInfo(
                            act.getApplicationContext().getPackageName(),
                            PackageManager.GET_SIGNATURES);
            // Only the first signer is checked; if the signatures array is missing or empty this
            // throws, which lands in the catch and exits.
            return toSignature(act, packageInfo_C.signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            act.finish();
            System.exit(0);
        }
        return false;
    }


    public static String getCode(String str){
        int[] temp = new int[str.length()];
        char[] temp_char = new char[str.length()];
        char[] str_char = str.toCharArray();
        for(int i = 0 ; i<str_char.length ; i++){

            temp[i] = str_char[i];

            // Each character below code 50 moves up by 3 and every other character moves down by
            // 4, so '0' (48) becomes '3' (51) and 'F' (70) becomes 'B' (66); the output keeps the
            // input's length.
            if (temp[i] < 50) {
                temp[i] = temp[i] + 3;
            } else {
                temp[i] = temp[i] - 4;
            }
            temp_char[i] = (char)temp[i];
        }
        str = new String(temp_char);
        return str;
    }



    private static String getString(byte[] byteArr, String Algorithm) {
        try {
            MessageDigest MD_C = MessageDigest.getInstance(Algorithm);
            if (MD_C != null) {
                byte[] digest = MD_C.digest(byteArr);
                StringBuilder StrBuild_C = new StringBuilder();
                // OR-ing with 0x100 forces a three-digit hex string, so substring(1, 3) keeps
                // exactly two digits with any leading zero; for example, byte 0x0A gives 10a, then
                // 0a, then 0A.
                for (byte b : digest)
                    StrBuild_C.append(Integer.toHexString(
                            (b & 0xFF) | 0x100).substring(1, 3).toUpperCase());
                return StrBuild_C.toString();
            }
        } catch (Exception ign) {
        }
        // Null means the algorithm was unavailable or hashing threw; toSignature treats it as a
        // failed check.
        return null;
    }

    public static Boolean toSignature(Activity act, byte[] signature) {
        try {
            CertificateFactory certFactory =
                    CertificateFactory.getInstance("x.509");
            X509Certificate X509Cert = (X509Certificate)
                    certFactory.generateCertificate(new ByteArrayInputStream(signature));
            String RealSignStr = getString(X509Cert.getEncoded(), "MD5");

            if (RealSignStr == null) {
                act.finish();
                System.exit(0);
                return false;
            }
            // The MD5 hex passes through getCode before the comparison, so the stored constant is
            // in shifted form rather than plain hex.
            if(!getCode(RealSignStr).equals("02B4==3B?>A5.3/?A?2/@2@0/?45AB31")) {
                act.finish();
                System.exit(0);
                return false;
            }
        } catch (CertificateException cert) {
            cert.printStackTrace();
            act.finish();
            System.exit(0);
            return false;
        }
        return true;
    }

}
