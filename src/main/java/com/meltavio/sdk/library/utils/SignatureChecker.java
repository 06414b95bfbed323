/*
 * Checks the app's signing certificates at runtime and ends the process on a mismatch.
 * verifySignature MD5-hashes each certificate from PackageManager, turns the digest into uppercase
 * hex with bytesToHex, and compares three slices against expected values produced by
 * AppInfoUtil.decodeIfNotEmpty. SdkConfig flags can skip the check, and it runs only when given an
 * Activity.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;

import java.security.MessageDigest;

public class SignatureChecker {
    /**
     * Masking with 0xFF keeps negative bytes positive, and a leading 0 pads single digits, so
     * {0x0A, (byte)0xF3} becomes "0af3". Null or empty input returns an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if(bytes!=null&&bytes.length>0)
        {
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }else
        {
            return "";
        }
    }

    /**
     * 验证签名是否正确
     */
    public static void verifySignature(Context context){
        // Returns at once without checking when signatureCheck is 0 or signatureMode is 1.
        if(SdkConfig.signatureCheck==0 || SdkConfig.signatureMode==1){
            return;
        }

        PackageInfo packageInfo;
        try {
            // Any other Context, such as an Application, skips the check without notice.
            if(context instanceof Activity)
            {
                Activity activity = (Activity) context;
                packageInfo = activity.getPackageManager().getPackageInfo(
                        activity.getPackageName(), PackageManager.GET_SIGNATURES);
                if (packageInfo.signatures != null) {
                    for (Signature sig : packageInfo.signatures) {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.update(sig.toByteArray());
                        // An MD5 digest is 16 bytes, so this string is 32 characters, and the
                        // slices 0-5, 5-26 and 26-32 cover it exactly.
                        String signature=bytesToHex(md.digest()).toUpperCase();
                        MultiLogUtil.i("signatue", signature);
                        MultiLogUtil.i("signatue",String.valueOf(!AppInfoUtil.decodeIfNotEmpty("UEsDBBQACAgIANxcH08AAAAAAAAAAAAAAAABAAAAMHMztjR2AQBQSwcIHTNvXQcAAAAFAAAA").equalsIgnoreCase(signature.substring(0, 5))));
                        MultiLogUtil.i("signatue",String.valueOf(!AppInfoUtil.decodeIfNotEmpty("UEsDBBQACAgIAPNcH08AAAAAAAAAAAAAAAABAAAAMLN0MXF0cjJycTM0tDAwN3AyMnC2tAQAUEsHCIcojYoXAAAAFQAAAA==").equalsIgnoreCase(signature.substring(5, 26))));
                        // A case-insensitive mismatch in any one slice ends the process. The loop
                        // checks each certificate in turn, so every one must pass.
                        if(!AppInfoUtil.decodeIfNotEmpty("UEsDBBQACAgIANxcH08AAAAAAAAAAAAAAAABAAAAMHMztjR2AQBQSwcIHTNvXQcAAAAFAAAA").equalsIgnoreCase(signature.substring(0, 5))
                                ||!AppInfoUtil.decodeIfNotEmpty("UEsDBBQACAgIAPNcH08AAAAAAAAAAAAAAAABAAAAMLN0MXF0cjJycTM0tDAwN3AyMnC2tAQAUEsHCIcojYoXAAAAFQAAAA==").equalsIgnoreCase(signature.substring(5, 26))
                                ||!AppInfoUtil.decodeIfNotEmpty("UEsDBBQACAgIAPxcH08AAAAAAAAAAAAAAAABAAAAMDN3NTdycQYAUEsHCEIqfQkIAAAABgAAAA==").equalsIgnoreCase(signature.substring(26, 32))
                                )
                        {
                            System.exit(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions, such as a failed package lookup or no MD5 provider, are printed, and the
            // app keeps running.
            e.printStackTrace();
        }
    }

}
