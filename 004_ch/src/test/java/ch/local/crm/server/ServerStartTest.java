package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.equinox.launcher.ServerLauncher;
import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the server in-process on an in-memory database and calls it over HTTP as its clients do.
 */
public class ServerStartTest {
  private static String s_base;

  @BeforeClass
  public static void startServer() throws Exception {
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("org.osgi.service.http.port", "0");
    settings.put("ch.local.crm.server.domain.LcmServerDomainService#jdbcUrl", "jdbc:h2:mem:starttest;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
    s_base = "http://localhost:" + ServerLauncher.start(settings);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    ServerLauncher.stop();
  }

  private static String get(String path) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL(s_base + path).openConnection();
    assertEquals(200, con.getResponseCode());
    try (InputStream in = con.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void pingAnswersFiveProbes() throws Exception {
    String table = get("/ping");
    for (String probe : new String[]{"CL: Context", "CL: Bundles", "RegExp Pattern", "Simple Loop", "Ping (ServerJob)"}) {
      assertTrue(table, table.contains(probe));
    }
    assertTrue(table, !table.contains("NOK"));
    String csv = get("/ping?csv").trim();
    assertEquals(csv, 8, csv.split(",").length);
  }

  @Test
  public void tunnelRunsServiceInServerTransaction() throws Exception {
    ServiceTunnelResponse res = TunnelClient.call(new URL(s_base + "/process"), "admin", "admin",
        new ServiceTunnelRequest("com.drasavo.crm.shared.core.user.IUserProcessService", "initializeUserAcl", null, null));
    assertNull(String.valueOf(res.getException()), res.getException());
  }

  @Test
  public void tunnelAnswersUnknownServiceWithException() throws Exception {
    ServiceTunnelResponse res = TunnelClient.call(new URL(s_base + "/process"), "admin", "admin",
        new ServiceTunnelRequest("ch.local.crm.shared.NoSuchService", "any", null, null));
    assertTrue(res.getException() != null);
  }
}
