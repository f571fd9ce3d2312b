package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ch.local.crm.server.interfaces.LcmDeltaImportSpecificInterfacesJob;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType.PostCode.ImportGeolocationInterfaceCode;
import ch.local.crm.shared.monitoring.LcmInterfaceSpecificInterfacesJobParameter;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

/**
 * The delta import job (115595) over the post directory's interfaces, and the scheduler planning a job by the series
 * pattern an administrator gave it.
 */
public class DeltaImportSchedulerTest {
  private static final long DELTA_IMPORT_JOB = 115595L;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_server = TestServer.start("deltaimporttest", Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * A new city with its street, house number and the house number's coordinates, all waiting in one delta load: each
   * row is imported after the rows it refers to (zip before street before house number before geolocation), whatever
   * the order the interfaces were registered in. Later loads add the street's alternative name and next house numbers.
   */
  @Test
  public void deltaImportTakesANewCityWithItsStreetsHouseNumbersAndCoordinates() throws Exception {
    // Staging rows wait with LOAD_NR 0; a run gives them a load number above 0. The keys chain the
    // rows: ONRP 5301 to the zip, STRID 20501 to the street, HAUSKEY 30501 to the house number.
    s_server.sql("INSERT INTO BSI_X_S1_ZIP (LOAD_NR, LOAD_ROW_NR, ONRPNO, PLZ_TYP, ORTBEZ27, POSTLEITZAHL, KANTON, SPRACHCODE, GILT_AB_DAT) VALUES (0, 1, '5301', '20', 'Thun', '3600', 'BE', '1', '19880101')",
        "INSERT INTO BSI_X_S1_STREET (LOAD_NR, LOAD_ROW_NR, ONRP, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZ2L) VALUES (0, 1, '5301', '20501', '1', 'J', '1', 'Seestrasse')",
        "INSERT INTO BSI_X_S1_HOUSENUMBER (LOAD_NR, LOAD_ROW_NR, HAUSKEY, STRID, HNR, HNRA, HNR_COFF, HOUSENUMBER) VALUES (0, 1, '30501', '20501', '12', 'a', 'J', '12a')",
        "INSERT INTO BSI_X_S1_GEOLOCATION (LOAD_NR, LOAD_ROW_NR, HAUSKEY, RECHTS_KOORD, HOCH_KOORD, HOEHE_KOORD) VALUES (0, 1, '30501', '2614000', '1178000', '560')");
    List<String> log = s_server.runJob(DELTA_IMPORT_JOB, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(com.drasavo.crm.shared.core.common.monitoring.JobKey.create(DELTA_IMPORT_JOB)));
    // The whole log is the failure message. The last line shows the run ended.
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    long city = s_server.count("SELECT CITY_NR FROM BSI_CITY WHERE X_ONRP_NO = '5301'");
    assertTrue(city > 0);
    assertEquals(city, s_server.count("SELECT CITY_NR FROM BSI_X_STREET WHERE STREET_NAME = 'Seestrasse'"));
    // The casts drop any decimals of the stored coordinates, so the text is "12a 2614000 1178000".
    assertEquals("12a 2614000 1178000", s_server.string("SELECT h.HOUSE_NO || ' ' || CAST(h.COORD_X AS BIGINT) || ' ' || CAST(h.COORD_Y AS BIGINT) FROM BSI_X_HOUSENUMBER h"
        + " JOIN BSI_X_STREET s ON s.STREET_NR = h.STREET_NR WHERE s.STREET_NAME = 'Seestrasse'"));
    // later loads: the street's alternative name, which gets copies of its house numbers, then the next house numbers
    // (their copies are compared with those there by house number as a text, "12a")
    s_server.sql("INSERT INTO BSI_X_S1_STREET_ALT (LOAD_NR, LOAD_ROW_NR, STRID_ALT, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZA2L) VALUES (0, 1, '20601', '20501', '1', 'N', '1', 'Lakestreet')");
    // Runs the job once per house number 14, 16 and 18. Each run copies only house numbers that
    // arrived in earlier loads. 18 comes in the last run, so it is not yet on Lakestreet.
    for (int nr = 14; nr <= 18; nr += 2) {
      s_server.sql("INSERT INTO BSI_X_S1_HOUSENUMBER (LOAD_NR, LOAD_ROW_NR, HAUSKEY, STRID, HNR, HNRA, HNR_COFF, HOUSENUMBER) VALUES (0, " + nr + ", '305" + nr + "', '20501', '" + nr + "', '', 'J', '" + nr + "')");
      log = s_server.runJob(DELTA_IMPORT_JOB, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(com.drasavo.crm.shared.core.common.monitoring.JobKey.create(DELTA_IMPORT_JOB)));
      assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    }
    // The order is by text, so "12a" sorts before "14".
    assertEquals("12a,14,16", s_server.string("SELECT LISTAGG(h.HOUSE_NO, ',') WITHIN GROUP (ORDER BY h.HOUSE_NO) FROM BSI_X_HOUSENUMBER h JOIN BSI_X_STREET s ON s.STREET_NR = h.STREET_NR WHERE s.STREET_NAME = 'Lakestreet'"));
  }

  /**
   * The copies of a street's house numbers on its alternative name get their street and house number for the address
   * search, as the house numbers of the street itself.
   */
  @Test
  public void houseNumbersOfAnAlternativeStreetGetTheirStreetAndHouseNumber() throws Exception {
    s_server.sql("INSERT INTO BSI_X_S1_ZIP (LOAD_NR, LOAD_ROW_NR, ONRPNO, PLZ_TYP, ORTBEZ27, POSTLEITZAHL, KANTON, SPRACHCODE, GILT_AB_DAT) VALUES (0, 2, '5302', '20', 'Spiez', '3700', 'BE', '1', '19880101')",
        "INSERT INTO BSI_X_S1_STREET (LOAD_NR, LOAD_ROW_NR, ONRP, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZ2L) VALUES (0, 2, '5302', '20502', '1', 'J', '1', 'Kirchgasse')",
        "INSERT INTO BSI_X_S1_HOUSENUMBER (LOAD_NR, LOAD_ROW_NR, HAUSKEY, STRID, HNR, HNRA, HNR_COFF, HOUSENUMBER) VALUES (0, 2, '30502', '20502', '3', '', 'J', '3')",
        "INSERT INTO BSI_X_S1_STREET_ALT (LOAD_NR, LOAD_ROW_NR, STRID_ALT, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZA2L) VALUES (0, 2, '20602', '20502', '1', 'N', '1', 'Churchlane')");
    List<String> log = s_server.runJob(DELTA_IMPORT_JOB, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(DELTA_IMPORT_JOB)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    // the next load's house number import copies the street's house numbers onto its alternative name
    s_server.sql("INSERT INTO BSI_X_S1_HOUSENUMBER (LOAD_NR, LOAD_ROW_NR, HAUSKEY, STRID, HNR, HNRA, HNR_COFF, HOUSENUMBER) VALUES (0, 3, '30503', '20502', '5', '', 'J', '5')");
    // The copy of house number 3 onto Churchlane happens in this second run, not in the run that
    // loaded it.
    log = s_server.runJob(DELTA_IMPORT_JOB, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(DELTA_IMPORT_JOB)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    // STREET_HOUSE_NO is the lower-cased street name followed by the number with no space,
    // "churchlane" + "3".
    assertEquals("3 churchlane3", s_server.string("SELECT h.HOUSE_NO || ' ' || h.STREET_HOUSE_NO FROM BSI_X_HOUSENUMBER h JOIN BSI_X_STREET s ON s.STREET_NR = h.STREET_NR WHERE s.STREET_NAME = 'Churchlane'"));
  }

  /**
   * The specific delta import (140482) of the geolocation and of an id that is no interface: the id is skipped, and the
   * coordinates of a house key no house number has make no house number.
   */
  @Test
  public void specificImportSkipsANonInterfaceAndMakesNoHouseNumberForAnUnknownKey() throws Exception {
    long houseNumbers = s_server.count("SELECT COUNT(*) FROM BSI_X_HOUSENUMBER");
    // 999999 is not an interface and must be skipped. The geolocation interface alone must still
    // run.
    s_server.storeParameter(PARAMETERS.get(LcmInterfaceSpecificInterfacesJobParameter.class), new Uid[]{Uid.create(999999L), ImportGeolocationInterfaceCode.UID});
    // No house number has HAUSKEY 39999, so the row has nothing to attach coordinates to.
    s_server.sql("INSERT INTO BSI_X_S1_GEOLOCATION (LOAD_NR, LOAD_ROW_NR, HAUSKEY, RECHTS_KOORD, HOCH_KOORD, HOEHE_KOORD) VALUES (0, 2, '39999', '2600000', '1200000', '500')");
    List<String> log = s_server.runJob(LcmDeltaImportSpecificInterfacesJob.JOB_ID,
        () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(LcmDeltaImportSpecificInterfacesJob.JOB_ID)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    // The row was still taken up: it got a load number.
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_S1_GEOLOCATION WHERE HAUSKEY = '39999' AND LOAD_NR > 0"));
    assertEquals(houseNumbers, s_server.count("SELECT COUNT(*) FROM BSI_X_HOUSENUMBER"));
  }

  /**
   * A job without a coded schedule runs when the series pattern an administrator stored for it is due: not before its
   * time, and its next run is the pattern's next day.
   */
  @Test
  public void administratorsSeriesPatternMakesItsJobRun() throws Exception {
    // Three seconds ahead leaves time to store the pattern before it is due. Truncating to seconds
    // matches the second-precision texts compared below.
    LocalDateTime start = LocalDateTime.now().plusSeconds(3).truncatedTo(ChronoUnit.SECONDS);
    // START_TIME is milliseconds into the day, e.g. 14:30:05 gives 52205 * 1000 = 52205000. MERGE
    // sets the pattern on the job whether or not its row exists.
    s_server.sql("INSERT INTO BSI_SERIES_PATTERN (SERIES_PATTERN_NR, DTYPE, PATTERN_START, START_TIME, RECURRENCE_TYPE_UID, ITEM_INTERVAL) VALUES (9101, 0, DATE '"
        + start.toLocalDate() + "', " + start.toLocalTime().toSecondOfDay() * 1000L + ", " + SeriesPatternRecurrenceCodeType.DailyCode.ID + ", 1)",
        "MERGE INTO BSI_JOB (JOB_NR, DTYPE, NAME, SERIES_PATTERN_NR) KEY (JOB_NR) VALUES (" + DELTA_IMPORT_JOB + ", 0, 'Delta Import Job', 9101)");
    List<String> log = s_server.runJob(DELTA_IMPORT_JOB, () -> {
      // The restart runs as a super-user job so the scheduler plans the job again with the pattern
      // just stored.
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("restart scheduler", m -> {
        SERVICES.getService(ISchedulerBaseService.class).restartScheduler(false);
        return Status.OK_STATUS;
      }).runNow(null).getSeverity();
      return true;
    });
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // Texts in yyyy-MM-dd HH:mm:ss order the same as the times, so this checks the job did not
    // start before the pattern's time.
    assertTrue(s_server.string("SELECT TO_CHAR(MAX(EVT_LOG), 'YYYY-MM-DD HH24:MI:SS') FROM BSI_JOB_LOG WHERE JOB_NR = " + DELTA_IMPORT_JOB + " AND MESSAGE = 'Job started'").compareTo(start.format(f)) >= 0);
    // the job is marked idle with its next run in a transaction after its log's last line
    String nextRun = null;
    // Polls up to 50 times with 100 ms between tries, about 5 seconds.
    for (int i = 0; i < 50 && nextRun == null; i++, Thread.sleep(100)) {
      nextRun = s_server.string("SELECT TO_CHAR(EVT_NEXT_RUN, 'YYYY-MM-DD HH24:MI:SS') FROM BSI_JOB WHERE JOB_NR = " + DELTA_IMPORT_JOB);
    }
    // A daily pattern with interval 1 plans the next run one day after the start, at the same
    // time.
    assertEquals(start.plusDays(1).format(f), nextRun);
  }
}
