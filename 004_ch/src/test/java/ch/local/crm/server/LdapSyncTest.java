package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ch.local.crm.shared.core.ldap.LcmLdapSpecialGroupSearchPrefixesParameter;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

/**
 * Runs a configured LDAP user sync job (LcmLDAPService) against the directory's replacement, seeded from its LDIF: the
 * group ZRH_L of organizational unit ZRH (a partition code) with the enabled user JMuster, and the group CRM_Admins
 * (special group prefix CRM_) with the disabled user pbeispiel. The update test runs after the creation test (it changes
 * the directory).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LdapSyncTest {
  /**
   * Number of the job definition inserted below. The job is scheduled and its log read under this
   * key too.
   */
  private static final long LDAP_SYNC_JOB = 9100L;
  private static TestServer s_server;
  private static int s_ldapPort;

  @BeforeClass
  public static void startServer() throws Exception {
    Map<String, String> settings = TestServer.outsideServers();
    // A free port, used both by the directory replacement and in the URL LDAPService connects to.
    try (ServerSocket ldap = new ServerSocket(0)) {
      s_ldapPort = ldap.getLocalPort();
    }
    settings.put("outside.ldap.port", String.valueOf(s_ldapPort));
    settings.put("com.drasavo.crm.server.core.ldap.LDAPService#server", "ldap://localhost:" + s_ldapPort);
    s_server = TestServer.start("ldaptest", settings);
    // Semicolon-separated prefixes: CRM_ matches the group CRM_Admins, XYZ_ matches no group.
    s_server.storeParameter(PARAMETERS.get(LcmLdapSpecialGroupSearchPrefixesParameter.class), "XYZ_;CRM_");
    // The HR row is matched on the lower-cased account name and yields K17/4711. Code 9101 with
    // EXT_KEY ZRH is the partition a user of OU ZRH gets.
    s_server.sql("INSERT INTO SOECF002 (EMPSIGN, EMPKEY, EMPNBR) VALUES ('jmuster', 'K17', '4711')",
        "INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, EXT_KEY, IS_ACTIVE) VALUES (9101, 0, 71063, 0, 'ZRH', 1)",
        // the job definition of the LDAP sync job type
        "INSERT INTO BSI_JOB (JOB_NR, DTYPE, NAME, JOB_TYPE_UID) VALUES (" + LDAP_SYNC_JOB + ", 0, 'LDAP user sync', 300691)");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** Runs the sync job now, waits for its end and asserts it finished without an error entry. */
  private static void sync() throws Exception {
    // the operator (admin, not in the directory) is deactivated by each sync
    s_server.sql("UPDATE BSI_USER SET IS_ACTIVE = 1 WHERE USERNAME = 'admin'");
    // as an operator's "run now" (through the service tunnel: the job of the definition is made in that transaction)
    List<String> log = s_server.runJob(LDAP_SYNC_JOB, () -> (Boolean) s_server.call(ISchedulerBaseService.class, "scheduleJobNow", new Class<?>[]{JobKey.class}, JobKey.create(LDAP_SYNC_JOB)));
    // No entry of severity 4 (IStatus.ERROR) and no message starting with Job failed. The offset
    // skips the severity and its space.
    assertTrue(log.toString(), log.stream().noneMatch(e -> e.startsWith("4 ") || e.startsWith("Job failed", e.indexOf(' ') + 1)));
    // Exactly one Job finished entry, so one run completed.
    assertEquals(log.toString(), 1, log.stream().filter(e -> e.startsWith("Job finished", e.indexOf(' ') + 1)).count());
  }

  private static String userRow(String username) throws Exception {
    // Active, locked, employee key and number joined by '/'. For example, 1/1/K17/4711 is an
    // active but locked user.
    return s_server.string("SELECT IS_ACTIVE || '/' || IS_ACCOUNT_LOCKED || '/' || X_SOEC_EMPLOYEE_KEY || '/' || X_SOEC_EMPLOYEE_NO FROM BSI_USER WHERE USERNAME = '" + username + "'");
  }

  /** The e-mail addresses of the user's person, the default one first. */
  private static String mails(String username) throws Exception {
    StringBuilder sb = new StringBuilder();
    try (Statement st = s_server.db().createStatement(); ResultSet rs = st.executeQuery("SELECT a.CHANNEL_VALUE, a.IS_DEFAULT_ADDRESS FROM BSI_ADDRESS a JOIN BSI_USER u ON u.USER_NR = a.ITEM_KEY0_NR "
        + "WHERE u.USERNAME = '" + username + "' AND a.CHANNEL_VALUE LIKE '%@%' ORDER BY a.IS_DEFAULT_ADDRESS DESC, a.CHANNEL_VALUE")) {
      while (rs.next()) {
        sb.append(sb.length() > 0 ? " " : "").append(rs.getString(1)).append(rs.getInt(2) == 1 ? "*" : "");
      }
    }
    return sb.toString();
  }

  /**
   * A directory user not yet known (from an organizational unit's group or a special group) is created locked, with its
   * person (names, mail as default address), its employee, its partitions and the employee key and number of the HR
   * table (matched on the lower-cased account name); users not in the directory are deactivated.
   */
  @Test
  public void syncCreatesNewUsersLockedWithPersonEmployeeAndMail() throws Exception {
    sync();
    assertEquals("1/1/K17/4711", userRow("jmuster"));
    assertEquals("Muster Jana", s_server.string("SELECT p.LAST_NAME || ' ' || p.FIRST_NAME FROM BSI_PERSON p JOIN BSI_USER u ON u.USER_NR = p.PERSON_NR WHERE u.USERNAME = 'jmuster'"));
    assertEquals("jana.muster@crm.local*", mails("jmuster"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_EMPLOYEE e JOIN BSI_USER u ON u.USER_NR = e.EMPLOYEE_NR WHERE u.USERNAME = 'jmuster'"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_USER_PARTITION p JOIN BSI_USER u ON u.USER_NR = p.USER_NR WHERE u.USERNAME = 'jmuster' AND p.PARTITION_UID = 9101"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_USER WHERE USERNAME = 'pbeispiel'"));
    // users missing from the directory are deactivated, except the technical users (e.g. 8)
    assertEquals(0, s_server.count("SELECT IS_ACTIVE FROM BSI_USER WHERE USERNAME = 'admin'"));
    assertEquals(1, s_server.count("SELECT IS_ACTIVE FROM BSI_USER WHERE USER_NR = 8"));
  }

  /**
   * A known user follows the directory: active unless its account is disabled there (userAccountControl 514), and a
   * changed mail becomes the person's new default address while the old one stays as a non-default address.
   */
  @Test
  public void syncUpdatesActiveStateAndDefaultMailOfKnownUsers() throws Exception {
    // The first sync makes sure the user exists with its old mail as default before the directory
    // changes.
    sync();
    // Binds as the sync service account of the seeded directory.
    LDAPConnection ldap = new LDAPConnection("localhost", s_ldapPort, "CN=crmsync,OU=Service,DC=crm,DC=local", "secret");
    try {
      ldap.modify("CN=jmuster,OU=Users,DC=crm,DC=local", new Modification(ModificationType.REPLACE, "mail", "jana.neu@crm.local"));
    }
    finally {
      ldap.close();
    }
    sync();
    // Still locked: the sync changes the active state but leaves the user locked.
    assertEquals("1/1/K17/4711", userRow("jmuster"));
    // Disabled in the directory, so inactive.
    assertTrue(userRow("pbeispiel"), userRow("pbeispiel").startsWith("0/"));
    assertEquals("jana.neu@crm.local* jana.muster@crm.local", mails("jmuster"));
  }
}
