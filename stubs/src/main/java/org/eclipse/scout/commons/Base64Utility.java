// Stand-in for the framework's Base64Utility: Base64 encoding and decoding (PingServlet's class loading probe loads it by name).
package org.eclipse.scout.commons;

import java.util.Base64;

public final class Base64Utility {

  private Base64Utility() {
  }

  public static String encode(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }

  public static byte[] decode(String s) {
    return Base64.getMimeDecoder().decode(s);
  }
}
