package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.equinox.launcher.ServerLauncher;
import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService;
import org.eclipse.scout.rt.shared.services.common.security.ILogoutService;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ch.local.crm.shared.cti.LcmCtiStatusCodeType;
import ch.local.crm.shared.cti.forms.LcmCtiSignOnFormData;
import ch.local.crm.shared.cti.forms.LcmCtiStatusIconsFormData;
import ch.local.crm.shared.cti.services.ILcmCtiSignOnProcessService;
import ch.local.crm.shared.cti.services.ILcmStatusCtiService;
import ch.local.crm.shared.cti.services.ILcmStatusIconsProcessService;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The cluster synchronization between two server processes on one broker (this test's server serves it, a second
 * server runs in a JVM of its own), and the CTI sign-on and logout of a user through the service tunnel.
 */
public class ClusterCtiTest {
  private static final String ADAPTER = "com.drasavo.crm.server.core.clustersync.internal.InternalClusterSynchronizationJmsAdapterServiceImpl";
  private static TestServer s_server;
  private static String s_brokerUrl;

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 lets the OS pick a free port. The socket is closed at the end of the try, so the
    // broker can bind that port.
    try (ServerSocket free = new ServerSocket(0)) {
      s_brokerUrl = "tcp://localhost:" + free.getLocalPort();
    }
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("jms.broker.url", s_brokerUrl);
    // The same URL goes to the broker and to the cluster adapter. The second node gets only the
    // adapter's setting on its command line, so both nodes talk through this one broker.
    settings.put(ADAPTER + "#providerUrl", s_brokerUrl);
    s_server = TestServer.start("clustercti", settings);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** An agent registered on this node is registered on the other node too. */
  @Test
  public void ctiRegistrationReachesTheOtherNode() throws Exception {
    File log = File.createTempFile("cluster-node", ".log");
    // Under surefire, java.class.path may hold only the booter jar. surefire.test.class.path has
    // the full test class path that the child JVM needs.
    String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    // HTTP port 0 keeps the second node's web server off the port of this test's server.
    Process other = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath, ServerLauncher.class.getName(),
        "org.osgi.service.http.port=0", ADAPTER + "#providerUrl=" + s_brokerUrl).redirectErrorStream(true).redirectOutput(log).start();
    try {
      // Registration starts only once the other node listens and serves. A message sent before
      // that would not reach it.
      waitFor(log, "Cluster synchronization listens on", other);
      waitFor(log, "Serving ch.local.crm.server", other);
      s_server.call(ILcmStatusCtiService.class, "register", new Class<?>[]{UserKey.class, String.class, String.class, String.class}, UserKey.create(1L), "4711", "dn-31", "sales");
      // the other node's cluster listener hands it to its CTI status service
      String line = waitFor(log, "LcmStatusCtiService - CTI agent 4711", other);
      // Only the end is compared, because the part of the log line before the logger name is not
      // fixed.
      assertTrue(line, line.endsWith("CTI agent 4711 (dn dn-31, group sales) registered for user UserKey[1]"));
    }
    finally {
      // The test waits for the process to end so the log is no longer written when it is deleted.
      other.destroyForcibly().waitFor();
      log.delete();
    }
  }

  /**
   * The sign-on records the user's PC and phone; the logout signs the agent off at the CTI provider when the user
   * telephones through the CTI provider service, and leaves it signed on otherwise.
   */
  @Test
  public void logoutSignsTheCtiAgentOff() throws Exception {
    LcmCtiSignOnFormData signOn = (LcmCtiSignOnFormData) s_server.call(ILcmCtiSignOnProcessService.class, "load", new Class<?>[]{LcmCtiSignOnFormData.class}, new LcmCtiSignOnFormData());
    signOn.getAgentId().setValue("4711");
    signOn.getPhoneInternal().setValue("0312");
    s_server.call(ILcmCtiSignOnProcessService.class, "updatePcTelTable", new Class<?>[]{LcmCtiSignOnFormData.class, String.class}, signOn, "PC-17");
    assertEquals("4711 0312", s_server.string("SELECT AGENT_NO || ' ' || PHONE_INTERNAL FROM BSI_X_CTI_PC_TEL_MAP WHERE PC_NAME = 'PC-17'"));

    // without a CTI service the agent stays signed on
    s_server.call(ICtiProviderService.class, "register", new Class<?>[]{String.class, String.class}, "4711", "0312");
    s_server.call(ILogoutService.class, "logout", new Class<?>[0]);
    assertNull(unregister().getException());

    // With a CTI service set for admin, logout takes the sign-off path. The finally resets it so
    // the other tests see admin without one.
    s_server.sql("UPDATE BSI_USER SET CTI_SERVICE_UID = 991071 WHERE USERNAME = 'admin'");
    try {
      s_server.call(ICtiProviderService.class, "register", new Class<?>[]{String.class, String.class}, "4711", "0312");
      s_server.call(ILogoutService.class, "logout", new Class<?>[0]);
      // Logout has already signed the agent off, so this unregister is vetoed. The veto shows that
      // the logout did it.
      Throwable signedOff = unregister().getException();
      assertTrue(String.valueOf(signedOff), signedOff instanceof VetoException);
    }
    finally {
      s_server.sql("UPDATE BSI_USER SET CTI_SERVICE_UID = NULL WHERE USERNAME = 'admin'");
    }
  }

  /**
   * The agent number stored for a user who has none yet is the user's: the sign-on form loads it back.
   */
  @Test
  public void signOnLoadsTheStoredAgentNo() throws Exception {
    s_server.call(ILcmCtiSignOnProcessService.class, "storeAgentNo", new Class<?>[]{UserKey.class, String.class}, UserKey.create(1L), "4712");
    LcmCtiSignOnFormData signOn = (LcmCtiSignOnFormData) s_server.call(ILcmCtiSignOnProcessService.class, "load", new Class<?>[]{LcmCtiSignOnFormData.class}, new LcmCtiSignOnFormData());
    assertEquals("4712", signOn.getAgentId().getValue());
  }

  /**
   * A CTI status without an icon gets the icon chosen for it.
   */
  @Test
  public void ctiStatusGetsItsFirstIcon() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (120191, 0, " + LcmCtiStatusCodeType.ID + ", 0, 'Pause', 1)");
    LcmCtiStatusIconsFormData icons = new LcmCtiStatusIconsFormData();
    icons.setUcUid(Uid.create(120191L));
    icons.getIconChooser().setValue("coffee");
    s_server.call(ILcmStatusIconsProcessService.class, "store", new Class<?>[]{LcmCtiStatusIconsFormData.class}, icons);
    assertEquals("coffee", s_server.string("SELECT SHORTCUT FROM BSI_UC WHERE UC_UID = 120191"));
  }

  private static ServiceTunnelResponse unregister() throws Exception {
    // This goes through the HTTP tunnel as admin and returns the response as is, so the caller
    // reads any exception from it.
    return TunnelClient.call(new URL(s_server.base + "/process"), "admin", "admin", new ServiceTunnelRequest(ICtiProviderService.class.getName(), "unregister", new Class<?>[0], new Object[0]));
  }

  /** Waits (at most 3 minutes) for the line of the other node's log that contains the text. */
  private static String waitFor(File log, String text, Process process) throws Exception {
    // 1800 rounds of 100 ms give the 3 minutes.
    for (int i = 0; i < 1800; i++) {
      // The whole log is reread each round because the other process keeps appending. ISO-8859-1
      // decodes every byte, so a half-written line can't make the read fail.
      List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1);
      for (String line : lines) {
        if (line.contains(text)) {
          return line;
        }
      }
      // Fails at once if the other node has exited, instead of waiting out the 3 minutes. The log
      // lines show why it ended.
      assertTrue("the other node ended: " + lines, process.isAlive());
      Thread.sleep(100);
    }
    throw new AssertionError("not in the other node's log: " + text + " " + Arrays.asList(Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1)));
  }
}
