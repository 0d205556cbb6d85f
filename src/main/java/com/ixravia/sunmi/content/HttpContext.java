/*
 * Holds one process-wide string, starting empty, read and replaced statically.
 */
package com.ixravia.sunmi.content;

public class HttpContext {

    public static String CODE_QR = "";

    public static String getCodeQr() {
        return CODE_QR;
    }

    public static void setCodeQr(String codeQr) {
        CODE_QR = codeQr;
    }

}
