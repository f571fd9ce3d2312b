// Replacement for the directory (LDAP, e.g. Active Directory) the user sync reads: an in-memory directory at localhost, seeded
// from an LDIF file (its first entry is the base entry); binds are checked against the entries' userPassword. No schema is
// checked, so entries may carry the directory's own attributes (sAMAccountName, userAccountControl, ...).
package outside;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldif.LDIFReader;

public class LdapServer {
  private final InMemoryDirectoryServer m_server;

  /**
   * @param ldif
   *          a file, else a class path resource
   */
  public LdapServer(int port, String ldif) throws Exception {
    List<Entry> entries = new ArrayList<Entry>();
    try (LDIFReader reader = new LDIFReader(OutsideServers.open(ldif))) {
      for (Entry e = reader.readEntry(); e != null; e = reader.readEntry()) {
        entries.add(e);
      }
    }
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(entries.get(0).getDN());
    // Without a schema any attribute is accepted, unlike a real directory, which rejects
    // attributes its schema lacks.
    config.setSchema(null);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
    m_server = new InMemoryDirectoryServer(config);
    m_server.addEntries(entries);
    m_server.startListening();
  }

  public int getPort() {
    return m_server.getListenPort();
  }

  public void close() {
    m_server.shutDown(true);
  }
}
