package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.complex.LcmComplexPublishProcessJob;
import ch.local.crm.server.interfaces.samba.ILcmSambaReintegrationService;
import ch.local.crm.server.webservice.ILcmWebserviceQueueBaseService;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.lbc.ILcmLbcService;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;
import ch.local.crm.shared.webservice.LcmWebserviceQueueStatusCodeType;
import ch.local.crm.shared.webservice.LcmWebserviceTypeCodeType;
import ch.local.crm.shared.external.ILcmWindreamProcessService;
import ch.local.crm.shared.sl.ILcmSlCreateOfferProcessService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.tools.webservices.GetMultipartWsdlTask;
import com.fasterxml.jackson.databind.JsonNode;

import outside.OutsideServers;
import outside.SambaServer;
import zalmerex.ms.StatusIdType;

/**
 * Starts the server in-process with the replacements of the outside servers and runs the jobs that call them as their
 * users start them; the replacements answer from their default data (stubs/src/main/resources/outside).
 */
public class OutsideServersTest {
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_server = TestServer.start("outsidetest", TestServer.outsideServers());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * The SL offer loads the entry's place, contracts and price from the Silo-Sub2 service, sends the offer to the Samba
   * offer API and stores it: address and contacts, directories, sectors and the price with its reach extensions.
   */
  @Test
  public void slOfferIsLoadedSentAndStored() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, X_COMPLEX_NO, LANGUAGE_UID) VALUES (4201, 2000, 'Holzwerk Muster AG', '4201', 246)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (42011, 0, 318594, 4201, 113641, 'info@holzwerk.example', 1)",
        "INSERT INTO BSI_ADDRESS_USAGE (ADDRESS_NR, USAGE_UID) VALUES (42011, 0)",
        // the default e-mail addresses of another company and of the person with the same number are not the offer's
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (42021, 0, 318594, 4202, 113641, 'info@other.example', 1),"
            + " (42022, 0, 318596, 4201, 113641, 'anna@other.example', 1)",
        "INSERT INTO BSI_ADDRESS_USAGE (ADDRESS_NR, USAGE_UID) VALUES (42021, 0), (42022, 0)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 42012, '100234', 108187, 246, 'Holzwerk Muster AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 42012, 4201, 1, 0)");
    s_server.call(ILcmSlCreateOfferProcessService.class, "loadChangesAndCreateOffer", new Class<?>[]{String.class, CompanyKey.class, CaseKey.class}, "P1000001", CompanyKey.create(4201L), CaseKey.create(4214L));

    List<JsonNode> offers = OutsideServers.getOfferApiServer().getOffers();
    assertEquals(1, offers.size());
    assertEquals(offers.toString(), 4201, offers.get(0).path("customerComplexNumber").asInt());
    assertEquals(offers.toString(), "info@holzwerk.example", offers.get(0).path("emailAddress").asText());
    assertEquals(offers.toString(), 100234, offers.get(0).path("contractAddress").path("sambaCustomerNumber").asInt());
    assertEquals(offers.toString(), 700123, offers.get(0).path("offerPositions").path(0).path("offerPositionReplacements").path(0).path("contractNumber").asInt());
    String offer = "FROM BSI_X_SILOSUB2_CREATE_OFFER WHERE COMPANY_NR = 4201 AND CASE_NR = 4214 AND MAIN_SECTOR_UID = 995601";
    // product SLB 290.00, the second directory city 30.00 and the second category 20.00
    assertEquals("340.00", s_server.string("SELECT TO_CHAR(PRICE, 'FM9990.00') " + offer));
    assertEquals("Holzwerk Muster AG<br>Bahnhofstrasse 11<br>8001 Zürich<br>PHONE: 044 123 45 67<br>EMAIL: info@holzwerk.example*", s_server.string("SELECT ADDRESS " + offer));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_SILOSUB2_OFFER_DIR WHERE DIRECTORY_UID = 995631 AND OFFER_NR = (SELECT CREATE_OFFER_NR " + offer + ")"));
    assertEquals("Swiss List Basic|Zürich, Winterthur|Innenausbau|www.holzwerk.example", s_server.string("SELECT PRODUCT || '|' || DIR_LOCATIONS || '|' || OTHER_SECTORS || '|' || URL " + offer));
  }

  /**
   * The complex publish job posts a waiting company's complex with its Samba customer (ltv) and its directory customer
   * with a correspondence address (sd, KORR) and marks the entry processed.
   */
  @Test
  public void complexPublishPostsTheComplexCustomers() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, X_COMPLEX_NO) VALUES (4301, 2000, 'Beispiel AG', '4301')",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 43011, '100301', 108187, 246, 'Beispiel AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 43011, 4301, 1, 0)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 43012, '200301', 108205, 246, 'Beispiel AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 43012, 4301, 0, 0)",
        "INSERT INTO BSI_X_EXT_ADDRESS (JOIN_TYPE_UID, JOIN_NR, TYPE_UID, ADDRESS_NR, STREET, ZIP_CODE, CITY) VALUES (108224, 43012, 990711, 1, 'Gasse 1', '8001', 'Zürich')",
        "INSERT INTO BSI_X_COMPLEX_PUBLISH (COMPLEX_PUBLISH_NR, DTYPE, EVT_PUBLISH, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_PROCESSED) VALUES (4302, 2000, SYSDATE, 108224, 43011, 4301, 0)");
    List<String> log = s_server.runJob(LcmComplexPublishProcessJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(LcmComplexPublishProcessJob.JOB_ID)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    assertEquals(log.toString(), "{\"sd\":[{\"id\":\"200301\",\"type\":\"KORR\"}],\"ltv\":[{\"id\":\"100301\"}]}", String.valueOf(OutsideServers.getComplexPublishServer().getComplex("4301")));
    assertEquals(1, s_server.count("SELECT IS_PROCESSED FROM BSI_X_COMPLEX_PUBLISH WHERE COMPLEX_PUBLISH_NR = 4302"));
  }

  /**
   * A contract made from an offer of a company that is a Samba customer (200001 of the replacement's customers) is
   * created for that customer, with the offer's entry as its contract key; the offer keeps the contract and customer
   * numbers.
   */
  @Test
  public void sambaContractIsCreatedFromAnOffer() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, COMPANY_NO, NAME1, LANGUAGE_UID) VALUES (4401, 2000, 'Samba Test AG', '4401', 'Samba Test AG', 246)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (108224, 44011, '200001', 108187, 246, 'Samba Test AG', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 44011, 4401, '200001', 1, 0)",
        // the offer names its customer by the customer number of the CRM
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (108224, 44012, '4401', 117306, 246, 'Samba Test AG', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 44012, 4401, '4401', 0, 0)",
        "INSERT INTO BSI_X_NOVIS_CREATE_OFFER (CREATE_OFFER_NR, DTYPE, CREATE_OFFER_NO, CUSTOMER_NO, ENTRY_NO, PRICE, CREDIT_POINTS_SECTOR, CREDIT_POINTS_DIR_LOC, PRODUCT, USERNAME, EVT_CREATE, EVT_ACTION_CREATE, ADDRESS, URL, CASE_NO, NOVIS_ACTION_NO, NOVIS_ORDER_NO, IS_OFFER_ACCEPTED)"
            + " VALUES (4402, 2000, 'O-4402', '4401', 'P1000001', 340, 20, 30, 'SLB', 'admin', SYSDATE, SYSDATE, 'Samba Test AG', '-', '-', '-', '-', 1)");
    s_server.call(ILcmLbcService.class, "createSambaContractFromOffer", new Class<?>[]{LcmOfferKey.class, Date.class, LcmWebserviceQueueKey.class}, LcmOfferKey.create(4402L), new Date(), null);
    // the contract is made in a job of its own
    String contract = "SELECT CONTRACT_NO || '/' || SAMBA_CUSTOMER_NO FROM BSI_X_OFFER_CONTRACT WHERE OFFER_NR = 4402";
    for (int i = 0; i < 100 && s_server.string(contract) == null; i++) {
      Thread.sleep(100);
    }
    assertEquals("500001/200001", s_server.string(contract));
    SambaServer.Contract samba = OutsideServers.getSambaServer().getContract(500001);
    assertEquals(200001, samba.customerNumber);
    assertEquals(Integer.valueOf(4401), samba.lcmCustomerNumber);
    assertEquals("P1000001", samba.contractKey);
  }

  /**
   * A customer of another system whose only address is a PO box becomes a Samba customer with that PO box and, as the
   * company's first Samba customer, its master: the company takes the Samba customer's number.
   */
  @Test
  public void sambaCustomerWithOnlyAPoBoxBecomesTheMaster() throws Exception {
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, ZIP_CODE, X_ZIP_CODE_6, X_ZIP_CODE_TYPE_UID) VALUES (4501, 2000, 'Bern', '3001', '300100', 300221)",
        "INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, COMPANY_NO, NAME1, DISPLAY_NAME, IS_ACTIVE, LANGUAGE_UID, X_IS_LOCKED) VALUES (4501, 2000, '4501', 'Postfach AG', 'Postfach AG', 1, 246, 0)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CITY_NR, COUNTRY_UID, POSTAL_PO_BOX_TEXT, IS_DEFAULT_ADDRESS) VALUES (450101, 2000, 318594, 4501, 113688, 4501, 1001148, 'Postfach 12', 1)",
        // the other system's customer 45011 has the address as its PO box (primary address PO box)
        "INSERT INTO BSI_X_ADDRESS_MAPPING (DTYPE, JOIN_NR, JOIN_TYPE_UID, EXT_JOIN_NR, CHANNEL_UID, TYPE_UID, ADDRESS_NR, ADDRESS_NO) VALUES (0, 4501, 318594, 45011, 113688, 990727, 450101, 'A4501')");
    String customerNo = TestServer.inTransaction(() -> SERVICES.getService(ILcmSambaReintegrationService.class)
        .getOrCreateSambaCustomerFromDsmpOrKubaCustomer(LcmExtCompanyKey.create(45011L), CompanyKey.create(4501L)));
    assertEquals("300100", OutsideServers.getSambaServer().getCustomer(Integer.parseInt(customerNo)).address.get("LcmPOBoxZIPCode"));
    assertEquals(customerNo, s_server.string("SELECT COMPANY_NO FROM BSI_COMPANY WHERE COMPANY_NR = 4501"));
  }

  /**
   * A contract link that Samba answered with a recoverable error waits in the queue with its contract and Samba customer
   * (200003 of the replacement's customers); the queue job links them again and marks the row OK.
   */
  @Test
  public void queuedContractLinkIsSentAgain() throws Exception {
    LcmContractFormData link = new LcmContractFormData();
    link.getContractNo().setValue("500777");
    ILcmWebserviceQueueBaseService queue = SERVICES.getService(ILcmWebserviceQueueBaseService.class);
    TestServer.inTransaction(() -> {
      queue.saveRecoverableErrorIntoQueue(StatusIdType.RECOVERABLE_ERROR, LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.CreateAndLinkCode.UID, link, null, 200003, null);
      return null;
    });
    TestServer.inTransaction(() -> {
      queue.executeWebservicesInQueue();
      return null;
    });
    assertEquals("[500777]", OutsideServers.getSambaServer().getCustomer(200003).contracts.toString());
    assertEquals(LcmWebserviceQueueStatusCodeType.OkCode.ID.longValue(), s_server.count("SELECT STATUS_UID FROM BSI_X_WEBSERVICE_QUEUE WHERE JOIN_NO = 200003"));
  }

  /**
   * The location tool's streets of a place come from the replacement's default street directory.
   */
  @Test
  public void locationToolListsTheStreetsOfAPlace() throws Exception {
    assertEquals("Id: 10001 Name: Bahnhofplatz Language: de\nId: 10002 Name: Bundesplatz Language: de\nId: 10003 Name: Kramgasse Language: de\n",
        s_server.call(ILcmAddressProcessService.class, "testGetStreets", new Class<?>[0]));
  }

  /**
   * A document archive link is the archive's address with the search command as its first parameter.
   */
  @Test
  public void windreamLinkStartsWithTheSearchCommand() throws Exception {
    String link = (String) s_server.call(ILcmWindreamProcessService.class, "getWindreamLinkForCustomer", new Class<?>[]{String.class}, "100234");
    assertTrue(link, link.startsWith("http://localhost:8080/windream?wdSearchCmd="));
  }

  /**
   * The WSDL download task saves two schemas that import each other once each (and the root again under the location
   * the other one names it by), each import pointing to the saved file.
   */
  @Test
  public void wsdlDownloadSavesSchemasThatImportEachOther() throws Exception {
    File dir = Files.createTempDirectory("wsdltest").toFile();
    String schema = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:import schemaLocation=\"%s\"/></xs:schema>";
    Files.write(new File(dir, "a.xsd").toPath(), String.format(schema, "b.xsd").getBytes(StandardCharsets.UTF_8));
    Files.write(new File(dir, "b.xsd").toPath(), String.format(schema, "a.xsd").getBytes(StandardCharsets.UTF_8));
    GetMultipartWsdlTask task = new GetMultipartWsdlTask();
    task.setWsdlUrl(new File(dir, "a.xsd").toURI().toString());
    task.setOutputDir(dir.getPath());
    task.setPrefix("Ws");
    task.execute();
    assertTrue(new String(Files.readAllBytes(new File(dir, "Ws.wsdl").toPath()), StandardCharsets.UTF_8).contains("schemaLocation=\"Ws_1.xsd\""));
    assertTrue(new String(Files.readAllBytes(new File(dir, "Ws_1.xsd").toPath()), StandardCharsets.UTF_8).contains("schemaLocation=\"Ws_2.xsd\""));
    assertTrue(new String(Files.readAllBytes(new File(dir, "Ws_2.xsd").toPath()), StandardCharsets.UTF_8).contains("schemaLocation=\"Ws_1.xsd\""));
  }
}
