package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.sales.ILcmStructureSalesCodeBaseService;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.lead.LcmLeadKey;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.runtime.Status;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The schema, seed and database functions the server's SQL relies on, on a file database (the server is started again
 * on it once).
 */
public class SchemaTest {
  private static File s_folder;
  private static String s_url;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_folder = Files.createTempDirectory("schematest").toFile();
    s_url = "jdbc:h2:" + new File(s_folder, "crm").getPath() + ";MODE=Oracle;NON_KEYWORDS=VALUE";
    s_server = TestServer.start(s_url, Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** Runs the work in a transaction of the super user; returns what it returns. */
  private static <T> T inTransaction(java.util.concurrent.Callable<T> work) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("schema test", m -> {
      result.set(work.call());
      return Status.OK_STATUS;
    });
    job.runNow(null);
    job.throwOnError();
    return result.get();
  }

  /** A column default of @MetaDefaultValue (sysdate) fills the rows plain SQL inserts without the column. */
  @Test
  public void metaDefaultValuesAreColumnDefaults() throws Exception {
    s_server.sql("INSERT INTO BSI_X_NOVIS_LCM_ACTION_STATUS (LCM_ACTION_STATUS_NR, NOVIS_TYPE) VALUES (1, 'X')");
    assertNotNull(s_server.string("SELECT EVT_STATUS FROM BSI_X_NOVIS_LCM_ACTION_STATUS WHERE LCM_ACTION_STATUS_NR = 1"));
  }

  /**
   * A dynamic root key that is not set is written as 0 in both of its NOT NULL columns and read back as not set; QL's
   * NULL_KEY matches it.
   */
  @Test
  public void unsetKeysAreWrittenAsZeroAndReadAsNotSet() throws Exception {
    LcmComplaintKey key = inTransaction(() -> {
      BsiXComplaint c = ServerDomainRegistry.newJPAEntity(BsiXComplaint.class);
      c.setSubject("no customer");
      return JPA.persist(c).getKey();
    });
    assertEquals("0 0", s_server.string("SELECT EXT_JOIN_TYPE_UID || ' ' || EXT_JOIN_NR FROM BSI_X_COMPLAINT WHERE COMPLAINT_NR = " + key.unwrap()));
    assertNull(inTransaction(() -> JPA.get(BsiXComplaint.class, key).getExtJoinKey()));
    long unset = inTransaction(() -> JPA.createSuperUserSQL92Query(Long.class, QL.select(QL.count("1")).from("BsiXComplaint")
        .where(QL.eq("key", key.unwrap()), QL.eq("extJoinKey.typeId", QL.NULL_KEY))).uniqueResult());
    assertEquals(1, unset);
  }

  /** A lead without case and action (key 0) loads: its eager joins on them find none. */
  @Test
  public void leadWithoutCaseLoads() throws Exception {
    LcmLeadKey key = inTransaction(() -> JPA.persist(ServerDomainRegistry.newJPAEntity(BsiXLead.class)).getKey());
    assertEquals("0 0", s_server.string("SELECT CASE_NR || ' ' || ACTION_NR FROM BSI_X_LEAD WHERE LEAD_NR = " + key.unwrap()));
    assertNull(inTransaction(() -> JPA.get(BsiXLead.class, key).getCaseKey()));
  }

  /** The admin's person has its display name. */
  @Test
  public void seededPersonsHaveTheirDisplayName() throws Exception {
    assertEquals("Administrator", s_server.string("SELECT DISPLAY_NAME FROM BSI_PERSON WHERE PERSON_NR = 1"));
  }

  /** A street with house number compares equal to the street and number as an address shows them. */
  @Test
  public void normalizedStreetWithHouseNumber() throws Exception {
    assertEquals("bahnhofstrasse12a", s_server.string("SELECT NORMALIZE_STREET_HNR('Bahnhofstrasse' || '12a') FROM DUAL"));
    assertEquals("bahnhofstrasse12a", s_server.string("SELECT NORMALIZE_STREET_HNR('Bahnhofstrasse 12 A') FROM DUAL"));
  }

  /** Each new address number is another. */
  @Test
  public void nextAddressNumbersDiffer() throws Exception {
    String first = s_server.string("SELECT GET_NEXT_ADDRESS_NO() FROM DUAL");
    assertTrue(first + " repeated", !first.equals(s_server.string("SELECT GET_NEXT_ADDRESS_NO() FROM DUAL")));
  }

  /** The Jaro-Winkler similarity in percent, as the duplicate rejection of a marketing action compares it. */
  @Test
  public void jaroWinklerSimilarity() throws Exception {
    assertEquals("96", s_server.string("SELECT UTL_MATCH.JARO_WINKLER_SIMILARITY('MARTHA', 'MARHTA') FROM DUAL"));
    assertEquals("100", s_server.string("SELECT UTL_MATCH.JARO_WINKLER_SIMILARITY('Muster AG', 'Muster AG') FROM DUAL"));
    assertEquals("0", s_server.string("SELECT UTL_MATCH.JARO_WINKLER_SIMILARITY('abc', 'xyz') FROM DUAL"));
  }

  /**
   * Recalculating the sales structure refreshes its materialized view: each code with its region, district, users and
   * field sales function; a refresh without a name fails.
   */
  @Test
  public void salesStructureViewIsRefreshed() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (991001, 128562, 0, 131698, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (991002, 128562, 991001, 131698, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (991003, 128562, 991002, 131698, 1)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (991001, 1)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (991002, 6)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (991003, 8)");
    Uid function = inTransaction(() -> {
      ILcmStructureSalesCodeBaseService service = SERVICES.getService(ILcmStructureSalesCodeBaseService.class);
      service.recalculateSalesStructure();
      return service.getFieldSalesFunctionForCode(Uid.create(991003L));
    });
    assertEquals(Long.valueOf(128611), function.unwrap());
    assertEquals("991001 991002 1 6 8", s_server.string("SELECT REGION_STRUCTURE_SALES_UID || ' ' || DISTRICT_STRUCTURE_SALES_UID || ' ' || DIRECTOR_NR || ' ' || LEADER_NR || ' ' || USER_NR "
        + "FROM BSI_X_STRUCTURE_SALES WHERE STRUCTURE_SALES_UID = 991003"));
    assertEquals("991001 0 1", s_server.string("SELECT REGION_STRUCTURE_SALES_UID || ' ' || DISTRICT_STRUCTURE_SALES_UID || ' ' || NVL(LEADER_NR, 1) "
        + "FROM BSI_X_STRUCTURE_SALES WHERE STRUCTURE_SALES_UID = 991001"));
    try {
      s_server.sql("CALL BSI_INDEX.REFRESH_MVIEW('')");
      throw new AssertionError("a refresh without a name passed");
    }
    catch (java.sql.SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("no materialized view"));
    }
  }

  /** Started again on its database, the server keeps its rows and seeds nothing twice. */
  @Test
  public void serverStartsAgainOnItsDatabase() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT) VALUES (991099, 991090, 0, 'Kept')");
    s_server.sql("SHUTDOWN");
    s_server.stop();
    s_server = TestServer.start(s_url, Collections.<String, String> emptyMap());
    assertEquals("Kept", s_server.string("SELECT TEXT FROM BSI_UC WHERE UC_UID = 991099"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_USER WHERE USERNAME = 'admin'"));
    assertEquals("Administrator", s_server.string("SELECT DISPLAY_NAME FROM BSI_PERSON WHERE PERSON_NR = 1"));
  }
}
