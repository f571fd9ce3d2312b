// Stand-in for the framework's GlobalTrustManagerService: installs a default SSLContext that trusts the JVM's trust store plus the configured certificates.
package org.eclipse.scout.jaxws.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

public class GlobalTrustManagerService extends AbstractService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(GlobalTrustManagerService.class);

  private String m_certificates;

  /**
   * @return comma separated certificate files (PEM or DER) or folders holding such files
   */
  public String getCertificates() {
    return m_certificates;
  }

  public void setCertificates(String certificates) {
    m_certificates = certificates;
  }

  public void installGlobalTrustManager() throws ProcessingException {
    try {
      List<X509TrustManager> managers = new ArrayList<X509TrustManager>();
      managers.add(trustManager(null));
      KeyStore extra = loadConfiguredCertificates();
      if (extra.size() > 0) {
        managers.add(trustManager(extra));
      }
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(null, new TrustManager[]{new CompositeTrustManager(managers)}, null);
      SSLContext.setDefault(ctx);
      HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
      LOG.info("Global trust manager installed (" + extra.size() + " additional certificates)");
    }
    catch (Exception e) {
      throw new ProcessingException("cannot install global trust manager", e);
    }
  }

  private static X509TrustManager trustManager(KeyStore ks) throws Exception {
    TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    f.init(ks);
    for (TrustManager tm : f.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    throw new IllegalStateException("no X509 trust manager");
  }

  private KeyStore loadConfiguredCertificates() throws Exception {
    KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
    ks.load(null, null);
    CertificateFactory cf = CertificateFactory.getInstance("X.509");
    for (String path : StringUtility.split(m_certificates, ",")) {
      if (!StringUtility.hasText(path)) {
        continue;
      }
      File f = new File(path.trim());
      File[] files = f.isDirectory() ? f.listFiles(File::isFile) : new File[]{f};
      for (File file : files) {
        try (InputStream in = new FileInputStream(file)) {
          int i = 0;
          for (Certificate c : cf.generateCertificates(in)) {
            ks.setCertificateEntry(file.getName() + "#" + (i++), c);
          }
        }
      }
    }
    return ks;
  }

  /**
   * Trusts a chain when any of its trust managers does.
   */
  private static final class CompositeTrustManager implements X509TrustManager {
    private final List<X509TrustManager> m_managers;

    private CompositeTrustManager(List<X509TrustManager> managers) {
      m_managers = managers;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      CertificateException first = null;
      for (X509TrustManager tm : m_managers) {
        try {
          tm.checkClientTrusted(chain, authType);
          return;
        }
        catch (CertificateException e) {
          first = first != null ? first : e;
        }
      }
      throw first;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      CertificateException first = null;
      for (X509TrustManager tm : m_managers) {
        try {
          tm.checkServerTrusted(chain, authType);
          return;
        }
        catch (CertificateException e) {
          first = first != null ? first : e;
        }
      }
      throw first;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      List<X509Certificate> all = new ArrayList<X509Certificate>();
      for (X509TrustManager tm : m_managers) {
        all.addAll(Arrays.asList(tm.getAcceptedIssuers()));
      }
      return all.toArray(new X509Certificate[all.size()]);
    }
  }
}
