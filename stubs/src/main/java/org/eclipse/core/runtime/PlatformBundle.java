// Stand-in for an OSGi bundle of the host platform: no framework runs, so a bundle is a symbolic name and version whose classes and resources come from the class path.
package org.eclipse.core.runtime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

public class PlatformBundle implements Bundle {
  private static final AtomicLong NEXT_ID = new AtomicLong();

  private final long m_id = NEXT_ID.getAndIncrement();
  private final String m_symbolicName;
  private final Version m_version;
  private final long m_lastModified = System.currentTimeMillis();
  private volatile int m_state = ACTIVE;
  private volatile BundleContext m_context;

  public PlatformBundle(String symbolicName, String version) {
    m_symbolicName = symbolicName;
    m_version = version == null ? Version.emptyVersion : Version.parseVersion(version.trim().replaceFirst("-", "."));
  }

  private static ClassLoader loader() {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : PlatformBundle.class.getClassLoader();
  }

  /**
   * Sets the context the launcher made for this bundle.
   */
  public void setBundleContext(BundleContext context) {
    m_context = context;
  }

  @Override
  public BundleContext getBundleContext() {
    return m_context;
  }

  @Override
  public int getState() {
    return m_state;
  }

  @Override
  public void start(int options) throws BundleException {
    // Only the state changes here; OSGi's start also runs the bundle's activator.
    m_state = ACTIVE;
  }

  @Override
  public void start() throws BundleException {
    start(0);
  }

  @Override
  public void stop(int options) throws BundleException {
    m_state = RESOLVED;
  }

  @Override
  public void stop() throws BundleException {
    stop(0);
  }

  @Override
  public void update(InputStream input) throws BundleException {
    throw new BundleException("bundle " + m_symbolicName + " cannot be updated: it is part of the class path", BundleException.UNSUPPORTED_OPERATION);
  }

  @Override
  public void update() throws BundleException {
    update(null);
  }

  @Override
  public void uninstall() throws BundleException {
    throw new BundleException("bundle " + m_symbolicName + " cannot be uninstalled: it is part of the class path", BundleException.UNSUPPORTED_OPERATION);
  }

  @Override
  public Dictionary<String, String> getHeaders() {
    // Only the symbolic name and version are given, unlike OSGi, which returns every header of the
    // bundle's manifest.
    Hashtable<String, String> h = new Hashtable<String, String>();
    h.put("Bundle-SymbolicName", m_symbolicName);
    h.put("Bundle-Version", m_version.toString());
    return h;
  }

  @Override
  public Dictionary<String, String> getHeaders(String locale) {
    return getHeaders();
  }

  @Override
  public long getBundleId() {
    return m_id;
  }

  @Override
  public String getLocation() {
    return "classpath:" + m_symbolicName;
  }

  @Override
  public ServiceReference<?>[] getRegisteredServices() {
    return null;
  }

  @Override
  public ServiceReference<?>[] getServicesInUse() {
    return null;
  }

  @Override
  public boolean hasPermission(Object permission) {
    return true;
  }

  @Override
  public URL getResource(String name) {
    return loader().getResource(strip(name));
  }

  @Override
  public Enumeration<URL> getResources(String name) throws IOException {
    return loader().getResources(strip(name));
  }

  @Override
  public String getSymbolicName() {
    return m_symbolicName;
  }

  @Override
  public Class<?> loadClass(String name) throws ClassNotFoundException {
    return Class.forName(name, false, loader());
  }

  @Override
  public Enumeration<String> getEntryPaths(String path) {
    // Always null in this stub; OSGi lists the entry paths below the given folder of the bundle.
    return null;
  }

  @Override
  public URL getEntry(String path) {
    return getResource(path);
  }

  @Override
  public long getLastModified() {
    return m_lastModified;
  }

  @Override
  public Enumeration<URL> findEntries(String path, String filePattern, boolean recurse) {
    // Always null here; OSGi searches the bundle and its fragments for entries matching the
    // pattern.
    return null;
  }

  @Override
  public Map<X509Certificate, List<X509Certificate>> getSignerCertificates(int signersType) {
    return Collections.emptyMap();
  }

  @Override
  public Version getVersion() {
    return m_version;
  }

  @Override
  public <A> A adapt(Class<A> type) {
    // Always null here, where OSGi adapts the bundle to types such as BundleWiring.
    return null;
  }

  @Override
  public File getDataFile(String filename) {
    File dir = new File(System.getProperty("java.io.tmpdir"), "bundle-data/" + m_symbolicName);
    dir.mkdirs();
    return new File(dir, filename);
  }

  @Override
  public int compareTo(Bundle o) {
    return Long.compare(m_id, o.getBundleId());
  }

  @Override
  public String toString() {
    return m_symbolicName + "_" + m_version + " [" + m_id + "]";
  }

  private static String strip(String name) {
    return name != null && name.startsWith("/") ? name.substring(1) : name;
  }
}
