// Replacement host of the outside servers the server's clients call (see each servlet): serves them on one Jetty at localhost.
package outside;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Settings: outside.port (0: a free port), outside.users (user=password,... the SAP and Abacus callers log in with),
 * outside.locationtool.streets (the street directory of the location tool: a file or class path resource, default
 * outside/streets.csv), outside.rest.clients (OAuth2 client id=secret,... of the REST targets), outside.rest.tokenSeconds
 * (token lifetime), outside.silosub2.data (the places of the Silo-Sub2 service: a file or class path resource, default
 * outside/silosub2.json), outside.samba.customers (the customers Samba starts with: a file or class path resource,
 * default outside/samba-customers.csv), outside.smtp.port (the mail server's port,
 * none: no mail server), outside.smtp.folder (where received mails are written), outside.ldap.port (the directory's port,
 * none: no directory), outside.ldap.ldif (its LDIF: a file or class path resource, default outside/ldap.ldif),
 * outside.imap.port (the port of the mail server the fetch job reads, none: no such server) and outside.imap.users (its
 * mailboxes, login=password,...). The
 * clients' url settings point at http://localhost:&lt;outside.port&gt;/&lt;path&gt; (paths below).
 */
public final class OutsideServers {
  private static Server s_server;
  private static SapDunningServer s_sap;
  private static SambaServer s_samba;
  private static RestSyncServer s_rest;
  private static OfferApiServer s_offerApi;
  private static ComplexPublishServer s_complexPublish;
  private static SmtpServer s_smtp;
  private static ImapServer s_imap;
  private static LdapServer s_ldap;
  private static AbacusDocumentServer s_abacus;

  private OutsideServers() {
  }

  /**
   * @return the port the servers listen on
   */
  public static synchronized int start(Map<String, String> settings) throws Exception {
    if (s_server != null) {
      return ((ServerConnector) s_server.getConnectors()[0]).getLocalPort();
    }
    Map<String, String> users = map(settings.getOrDefault("outside.users", ""));
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("localhost");
    connector.setPort(Integer.parseInt(settings.getOrDefault("outside.port", "0").trim()));
    server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler();
    s_sap = new SapDunningServer(users);
    context.addServlet(new ServletHolder(s_sap), "/sap/ZCHNGEINVOICEDUNNWEBSERV");
    // the Samba services are called without authentication
    s_samba = new SambaServer(new HashMap<String, String>(), settings.getOrDefault("outside.samba.customers", "outside/samba-customers.csv"));
    ServletHolder samba = new ServletHolder(s_samba);
    context.addServlet(samba, "/samba/LcmAddressSupportService");
    context.addServlet(samba, "/samba/SambaContractService");
    s_abacus = new AbacusDocumentServer(users);
    context.addServlet(new ServletHolder(s_abacus), "/abacus/Document");
    context.addServlet(new ServletHolder(new LocationToolServer(new HashMap<String, String>(), settings.getOrDefault("outside.locationtool.streets", "outside/streets.csv"))), "/locationtool/LocationTool");
    s_rest = new RestSyncServer(users, map(settings.getOrDefault("outside.rest.clients", "")), Long.parseLong(settings.getOrDefault("outside.rest.tokenSeconds", "3600")));
    context.addServlet(new ServletHolder(s_rest), "/rest/*");
    context.addServlet(new ServletHolder(new SiloSub2Server(s_rest, settings.getOrDefault("outside.silosub2.data", "outside/silosub2.json"))), "/silosub2/*");
    s_offerApi = new OfferApiServer();
    context.addServlet(new ServletHolder(s_offerApi), "/samba/offerapi/*");
    s_complexPublish = new ComplexPublishServer();
    context.addServlet(new ServletHolder(s_complexPublish), "/publish/complexes/*");
    server.setHandler(context);
    if (settings.get("outside.smtp.port") != null) {
      String folder = settings.get("outside.smtp.folder");
      s_smtp = new SmtpServer(Integer.parseInt(settings.get("outside.smtp.port").trim()), folder == null ? null : Paths.get(folder));
    }
    if (settings.get("outside.ldap.port") != null) {
      s_ldap = new LdapServer(Integer.parseInt(settings.get("outside.ldap.port").trim()), settings.getOrDefault("outside.ldap.ldif", "outside/ldap.ldif"));
    }
    if (settings.get("outside.imap.port") != null) {
      s_imap = new ImapServer(Integer.parseInt(settings.get("outside.imap.port").trim()), map(settings.getOrDefault("outside.imap.users", "")));
    }
    server.start();
    s_server = server;
    return connector.getLocalPort();
  }

  /**
   * The data file the replacements start from: a file, else a class path resource.
   */
  static InputStream open(String fileOrResource) throws IOException {
    String name = fileOrResource.trim();
    InputStream in = Files.isRegularFile(Paths.get(name)) ? Files.newInputStream(Paths.get(name)) : OutsideServers.class.getClassLoader().getResourceAsStream(name);
    if (in == null) {
      throw new IOException("no file or class path resource " + name);
    }
    return in;
  }

  /**
   * "a=1,b=2" as a map.
   */
  private static Map<String, String> map(String entries) {
    Map<String, String> result = new HashMap<String, String>();
    for (String entry : entries.split(",")) {
      int i = entry.indexOf('=');
      if (i > 0) {
        result.put(entry.substring(0, i).trim(), entry.substring(i + 1).trim());
      }
    }
    return result;
  }

  public static RestSyncServer getRestSyncServer() {
    return s_rest;
  }

  public static OfferApiServer getOfferApiServer() {
    return s_offerApi;
  }

  public static ComplexPublishServer getComplexPublishServer() {
    return s_complexPublish;
  }

  public static SapDunningServer getSapDunningServer() {
    return s_sap;
  }

  public static SambaServer getSambaServer() {
    return s_samba;
  }

  public static AbacusDocumentServer getAbacusDocumentServer() {
    return s_abacus;
  }

  public static SmtpServer getSmtpServer() {
    return s_smtp;
  }

  public static ImapServer getImapServer() {
    return s_imap;
  }

  public static synchronized void stop() throws Exception {
    if (s_imap != null) {
      s_imap.close();
      s_imap = null;
    }
    if (s_ldap != null) {
      s_ldap.close();
      s_ldap = null;
    }
    if (s_smtp != null) {
      s_smtp.close();
      s_smtp = null;
    }
    if (s_server != null) {
      s_server.stop();
      s_server = null;
    }
  }

  /**
   * Runs the servers until the process ends; the arguments key=value override the defaults (port 8090, user admin=admin,
   * REST client crm=secret, mail server at 2525, IMAP server at 3143 with the mailbox crm=secret).
   */
  public static void main(String[] args) throws Exception {
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("outside.port", "8090");
    settings.put("outside.users", "admin=admin");
    settings.put("outside.rest.clients", "crm=secret");
    settings.put("outside.smtp.port", "2525");
    settings.put("outside.imap.port", "3143");
    settings.put("outside.imap.users", "crm=secret");
    for (String arg : args) {
      int i = arg.indexOf('=');
      if (i > 0) {
        settings.put(arg.substring(0, i).trim(), arg.substring(i + 1).trim());
      }
    }
    System.out.println("outside servers at http://localhost:" + start(settings) + (s_smtp != null ? ", mail at localhost:" + s_smtp.getPort() : "")
        + (s_imap != null ? ", IMAP at localhost:" + s_imap.getPort() : ""));
    s_server.join();
  }
}
