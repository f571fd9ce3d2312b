/*
 * Tests the login-free servlets over real HTTP against one shared server. The server and a
 * temporary cache folder are created once before all tests, and the server is stopped after them.
 * Each test seeds rows or parameters through the server, then checks status codes, headers and
 * bodies.
 */
package ch.local.crm.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.marketing.action.LcmCommunicationReactionAttributeCodeType;
import ch.local.crm.shared.monitoring.LcmNoLoginEndTimeParameter;
import ch.local.crm.shared.monitoring.LcmNoLoginStartTimeParameter;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

/**
 * Starts the server in-process and calls the servlets that outside visitors reach without login (plugin.xml): the
 * no-login window, the short-URL redirect, the reaction portal's cached pages, the item summary trigger and the
 * e-mail-opened pixel.
 */
public class PortalServletsTest {
  /**
   * The temporary folder the reaction cache servlet serves from; tests write files into it
   * directly instead of going through the server.
   */
  private static File s_cache;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_cache = Files.createTempDirectory("reactioncache").toFile();
    // The servlet's folder is set as a start setting, so it must exist before the server starts
    // and cannot change during the run.
    s_server = TestServer.start("portaltest", Collections.singletonMap("ch.local.crm.server.marketing.portal.LcmActionReactionCacheServlet#folder", s_cache.getPath()));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Redirects are not followed, so callers see a 302 and its Location header rather than the
   * target page.
   */
  private static HttpURLConnection open(String path) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL(s_server.base + path).openConnection();
    con.setInstanceFollowRedirects(false);
    return con;
  }

  /**
   * Fails the test, with the path as its message, unless the answer is 200, then decodes the whole
   * body as UTF-8.
   */
  private static String get(String path) throws Exception {
    HttpURLConnection con = open(path);
    assertEquals(path, 200, con.getResponseCode());
    try (InputStream in = con.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * The parameters are stored as full dates, but only their hours and minutes come back, start on
   * the first line and end on the second; a window that crosses midnight, 22:00 to 06:30, is
   * written as it is.
   */
  @Test
  public void noLoginTimeWritesStartAndEndTime() throws Exception {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    s_server.storeParameter(PARAMETERS.get(LcmNoLoginStartTimeParameter.class), f.parse("2026-01-01 22:00"));
    s_server.storeParameter(PARAMETERS.get(LcmNoLoginEndTimeParameter.class), f.parse("2026-01-02 06:30"));
    // Carriage returns are removed so the check holds whichever line separator the servlet writes.
    assertEquals("22:00\n06:30\n", get("/nologintime").replace("\r", ""));
  }

  /** No window configured: both times are empty lines. */
  @Test
  public void noLoginTimeWithoutWindowWritesEmptyLines() throws Exception {
    s_server.storeParameter(PARAMETERS.get(LcmNoLoginStartTimeParameter.class), null);
    s_server.storeParameter(PARAMETERS.get(LcmNoLoginEndTimeParameter.class), null);
    assertEquals("\n\n", get("/nologintime").replace("\r", ""));
  }

  @Test
  public void shortUrlRedirectsToItsLongUrl() throws Exception {
    s_server.sql("INSERT INTO BSI_X_SHORT_URL_MAPPING (SHORT_URL_NR, DTYPE, LONG_URL, SHORT_URL_PART) VALUES (1, 2000, 'http://example.ch/offer?id=4', 'aB3x')");
    HttpURLConnection con = open("/s/aB3x");
    assertEquals(302, con.getResponseCode());
    assertEquals("http://example.ch/offer?id=4", con.getHeaderField("Location"));
    // An unknown short part still answers 200, not a 404 or a redirect.
    assertEquals(200, open("/s/unknown").getResponseCode());
  }

  @Test
  public void reactionCacheServesFilesAndFolderIndex() throws Exception {
    File campaign = new File(s_cache, "campaign");
    campaign.mkdirs();
    Files.write(new File(campaign, "page.html").toPath(), "<p>thanks</p>".getBytes(StandardCharsets.UTF_8));
    Files.write(new File(campaign, "index.htm").toPath(), "<p>index</p>".getBytes(StandardCharsets.UTF_8));
    // The same file is reachable both by path and by the part parameter.
    assertEquals("<p>thanks</p>", get("/reactioncache/campaign/page.html"));
    assertEquals("<p>thanks</p>", get("/reactioncache?part=campaign/page.html"));
    // A folder path ending in a slash serves that folder's index.htm.
    assertEquals("<p>index</p>", get("/reactioncache/campaign/"));
    assertEquals(404, open("/reactioncache/campaign/missing.html").getResponseCode());
  }

  @Test
  public void itemSummaryIsShownForAnExistingCustomerOnly() throws Exception {
    // Without any parameters, both the usage message and the missing-customer line are written, so
    // the existence check still runs.
    assertEquals("User and Customer must be specified!\nExample: .../itemsummary/?user=exampleuser&customer=100000001\nSpecified Customer does not Exist!\n",
        get("/itemsummary").replace("\r", ""));
    assertEquals("Specified Customer does not Exist!\n", get("/itemsummary?user=admin&customer=100000001").replace("\r", ""));
    // a customer number of a company (external join type 108224)
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, 1, 42, 42, '100000001', 1)");
    // Once the number is mapped to a company, the body is empty.
    assertEquals("", get("/itemsummary?user=admin&customer=100000001"));
  }

  @Test
  public void emailOpenedPixelStoresTheReaction() throws Exception {
    s_server.sql("INSERT INTO BSI_COMMUNICATION (COMMUNICATION_NR, DTYPE) VALUES (5001, 2000)");
    HttpURLConnection con = open("/emailopened?communication=5001");
    assertEquals(200, con.getResponseCode());
    assertEquals("image/png", con.getContentType());
    try (InputStream in = con.getInputStream()) {
      assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(in.readAllBytes(), 4));
    }
    // the pixel is sent before the servlet's transaction commits
    String reactions = "SELECT COUNT(*) FROM BSI_COMMUNICATION_REACTION WHERE COMMUNICATION_NR = 5001 AND ATTRIBUTE_UID = " + LcmCommunicationReactionAttributeCodeType.LcmEmailOpenedCode.ID;
    // Polls at most 40 times, 50 ms apart, so the test waits about two seconds for the reaction
    // row before the assertion below fails.
    for (int i = 0; i < 40 && s_server.count(reactions) == 0; i++) {
      Thread.sleep(50);
    }
    assertEquals(1, s_server.count(reactions));
    // A numeric communication that has no row and a non-numeric value each still answer 200, which
    // get requires, with their own message.
    assertEquals("Specified Communication does not Exist!\n", get("/emailopened?communication=5002").replace("\r", ""));
    assertEquals("Specified Communication must be a number!\n", get("/emailopened?communication=x").replace("\r", ""));
  }
}
