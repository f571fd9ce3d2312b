// Stand-in for the host platform's ParameterEncryptDecrypt: packs the parameters of a reaction portal link into one encrypted, URL-encoded value (Triple DES).
package com.drasavo.crm.server.core.marketing.portal.internal;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class ParameterEncryptDecrypt {

  private ParameterEncryptDecrypt() {
  }

  /**
   * "k1=v1&k2=v2" encrypted with the key (at least 24 characters), Base64 and URL-encoded.
   */
  public static String encryptParameterMapUrl(Map<String, String> parameters, String tripleDesKey) throws ProcessingException {
    StringBuilder plain = new StringBuilder();
    for (Map.Entry<String, String> e : parameters.entrySet()) {
      plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
    }
    try {
      Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(tripleDesKey.getBytes(StandardCharsets.UTF_8))));
      String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8)));
      return URLEncoder.encode(encrypted, "UTF-8");
    }
    catch (Exception e) {
      throw new ProcessingException("cannot encrypt the link parameters", e);
    }
  }
}
