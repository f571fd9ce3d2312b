// Stand-in for the host platform's LDAPService: base of the user sync from a directory; searches it over JNDI (settings server, baseDN, username, password of the service class).
package com.drasavo.crm.server.core.ldap;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import org.eclipse.scout.service.AbstractService;

public abstract class LDAPService extends AbstractService implements ILDAPService {
  private String m_server;
  private String m_baseDN;
  private String m_username;
  private String m_password;

  /**
   * e.g. ldap://host:389
   */
  public String getServer() {
    return m_server;
  }

  public void setServer(String server) {
    m_server = server;
  }

  public String getBaseDN() {
    return m_baseDN;
  }

  public void setBaseDN(String baseDN) {
    m_baseDN = baseDN;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getPassword() {
    return m_password;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  /**
   * The context searches run in (relative to the base DN).
   */
  protected abstract InitialLdapContext getDirContext() throws NamingException;

  /**
   * The entries below groupDN (whole subtree) that match the filter: one row each with the values of
   * the attributes in their order; a multi-valued attribute gives its values joined by ";", a missing
   * one null.
   */
  public String[][] getData(String groupDN, String searchFilter, String... attributes) throws NamingException {
    SearchControls controls = new SearchControls();
    controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
    controls.setReturningAttributes(attributes);
    List<String[]> rows = new ArrayList<String[]>();
    NamingEnumeration<SearchResult> results = getDirContext().search(groupDN, searchFilter, controls);
    try {
      while (results.hasMore()) {
        SearchResult result = results.next();
        String[] row = new String[attributes.length];
        for (int i = 0; i < attributes.length; i++) {
          Attribute a = result.getAttributes().get(attributes[i]);
          if (a != null) {
            StringBuilder values = new StringBuilder();
            for (NamingEnumeration<?> e = a.getAll(); e.hasMore();) {
              values.append(values.length() > 0 ? ";" : "").append(e.next());
            }
            row[i] = values.toString();
          }
        }
        rows.add(row);
      }
    }
    finally {
      results.close();
    }
    return rows.toArray(new String[rows.size()][]);
  }
}
