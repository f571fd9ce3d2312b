package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.precomputedcustomerdata.LcmComputePrecomputedSystemCustomerDataJob;
import ch.local.crm.server.product.ILcmProductBaseService;
import ch.local.crm.shared.address.ILcmCityProcessService;
import ch.local.crm.shared.address.LcmCityFormData;
import ch.local.crm.shared.backofficeassignment.BackOfficeAssignmentFormData;
import ch.local.crm.shared.backofficeassignment.IBackOfficeAssignmentProcessService;
import ch.local.crm.shared.core.process.LcmProcessSearchPersonBean;
import ch.local.crm.shared.directory.LcmSetLocationSizeFormData;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;
import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessSearchPersonProcessService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;

/**
 * Starts the server in-process and runs the jobs whose SQL relies on what the Oracle database did on its own (its
 * hierarchical queries and outer join marks, its defaults and views), on rows seeded for them.
 */
public class OracleBehaviourJobsTest {
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_server = TestServer.start("oraclebehaviourjobs", Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Runs the job now through the scheduler and waits for its end; returns the messages its run logged (severity and
   * text, one string).
   */
  private static String run(long jobId) throws Exception {
    return String.join("; ", s_server.runJob(jobId, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(jobId))));
  }

  /**
   * Preparing a back-office assignment finds the company's external customer with its phone (an outer join) and its
   * source, the root of the interface code it came from (a hierarchical query).
   */
  @Test
  public void backOfficeAssignmentIsPreparedForACompany() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, PARENT_UID) VALUES (990001, 0)", "INSERT INTO BSI_UC (UC_UID, PARENT_UID) VALUES (990002, 990001)",
        "INSERT INTO BSI_UC (UC_UID, PARENT_UID) VALUES (990003, 990002)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 501, 'C-501', 990003, 246, 'Muster AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 501, 77, 1, 0)",
        "INSERT INTO BSI_X_EXT_ADDRESS (JOIN_TYPE_UID, JOIN_NR, TYPE_UID, ADDRESS_NR, PHONE, STREET, ZIP_CODE, CITY) VALUES (108224, 501, 2315, 1, '044 111 22 33', 'Gasse 1', '8001', 'Zürich')");
    BackOfficeAssignmentFormData form = new BackOfficeAssignmentFormData();
    form.getCompanyPerson().setValue(CompanyKey.create(77L));
    form = (BackOfficeAssignmentFormData) s_server.call(IBackOfficeAssignmentProcessService.class, "prepareCreate", new Class<?>[]{BackOfficeAssignmentFormData.class}, form);
    BackOfficeAssignmentFormData.CompanyPersonIdTable ids = form.getCompanyPersonIdTable();
    assertEquals(1, ids.getRowCount());
    assertEquals("Muster AG", ids.getCustomerName(0));
    assertEquals("044 111 22 33", ids.getMainExtension(0));
    // the form only hands the source on (the client showed it)
    Field source = ids.rowAt(0).getClass().getDeclaredField("m_source");
    source.setAccessible(true);
    assertEquals(Uid.create(990001L), source.get(ids.rowAt(0)));
  }

  /**
   * A city is created through the city form service, gets a location size set on its key and loads back with both and
   * with its registration in the change history.
   */
  @Test
  public void cityIsCreatedGivenALocationSizeAndLoadedBack() throws Exception {
    LcmCityFormData form = new LcmCityFormData();
    form.getZipCode().setValue("3000");
    form.getCity().setValue("Bern");
    CityKey key = ((LcmCityFormData) s_server.call(ILcmCityProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form)).getCityKey();
    LcmSetLocationSizeFormData size = new LcmSetLocationSizeFormData();
    size.setCityKeys(new CityKey[]{key});
    size.getLocationSize().setValue(Uid.create(990010L));
    s_server.call(ILcmCityProcessService.class, "setLocationSize", new Class<?>[]{LcmSetLocationSizeFormData.class}, size);
    CityFormParam param = new CityFormParam();
    param.setCityKey(key);
    form = (LcmCityFormData) s_server.call(ILcmCityProcessService.class, "load", new Class<?>[]{CityFormParam.class}, param);
    assertEquals("Bern", form.getCity().getValue());
    assertEquals(Uid.create(990010L), form.getLocationSize().getValue());
    assertEquals(1, form.getTimemachineBox().getChangesTable().getRowCount());
  }

  /**
   * The precomputed customer data job computes each system column for each company: a company without products gets a
   * row with a sum of 0 and no end date, and every column records a good run.
   */
  @Test
  public void precomputedCustomerDataIsComputedForEachCompany() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (78, 2000, 'Beispiel GmbH')");
    String log = run(LcmComputePrecomputedSystemCustomerDataJob.JOB_ID);
    assertTrue(log, log.endsWith("1 Job finished"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_PRECOMP_CUST_DATA WHERE COMPANY_NR = 78 AND SUM_ENDOF_PRINT = 0 AND MIN_ENDOF_PRINT IS NULL"));
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM BSI_X_UC_PRECOMP_CUST_DATA_COL WHERE STATUS_UID <> " + JobStatusCodeType.OkCode.ID));
  }

  /**
   * The same job takes each customer's quadrant from the quadrant helper and keeps its history: a new quadrant opens a
   * history row; a change on the same day replaces that row instead of closing it. A quadrant other than "potential"
   * makes the company an advertising customer.
   */
  @Test
  public void customerQuadrantIsTakenWithItsHistory() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (79, 2000, 'Quadrant AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 502, 79, 1, 0)",
        "INSERT INTO BSI_X_CUST_QUAD_HELPER VALUES (79, 318594, " + LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.ID + ")");
    run(LcmComputePrecomputedSystemCustomerDataJob.JOB_ID);
    assertEquals((long) LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.ID, s_server.count("SELECT CUSTOMER_QUADRANT_UID FROM BSI_X_CUSTOMER_QUADRANT WHERE CUSTOMER_KEY0_NR = 79"));
    assertEquals(1, s_server.count("SELECT IS_ADVERTISING_CUSTOMER FROM BSI_X_PRECOMP_CUST_DATA WHERE COMPANY_NR = 79"));
    s_server.sql("UPDATE BSI_X_CUST_QUAD_HELPER SET CUSTOMER_QUADRANT_UID = " + LcmCustomerQuadrantCodeType.PotentialCode.ID + " WHERE CUSTOMER_KEY0_NR = 79");
    run(LcmComputePrecomputedSystemCustomerDataJob.JOB_ID);
    assertEquals(LcmCustomerQuadrantCodeType.PotentialCode.ID + " open",
        s_server.string("SELECT LISTAGG(CUSTOMER_QUADRANT_UID || NVL2(EVT_VALID_TO, ' closed', ' open'), ', ') FROM BSI_X_CUST_QUAD_HISTORY WHERE EXT_JOIN_NR = 502"));
    assertEquals(0, s_server.count("SELECT IS_ADVERTISING_CUSTOMER FROM BSI_X_PRECOMP_CUST_DATA WHERE COMPANY_NR = 79"));
  }

  /**
   * The person search finds a company with the phone of its own default address, not that of the person with the same
   * number (persons and companies are numbered apart).
   */
  @Test
  public void companyIsFoundWithItsOwnDefaultAddress() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (80, 2000, 'Telefon AG')",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (8001, 318594, 80, 113638, '031 111 00 00', 1)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (8002, 318596, 80, 113638, '079 999 00 00', 1)");
    LcmProcessSearchPersonBean search = new LcmProcessSearchPersonBean();
    search.setCompanyKey(CompanyKey.create(80L));
    search = (LcmProcessSearchPersonBean) s_server.call(IProcessSearchPersonProcessService.class, "searchPerson", new Class<?>[]{ProcessSearchPersonBean.class}, search);
    assertEquals(1, search.getLcmPersonResultRows().size());
    assertEquals("031 111 00 00", search.getLcmPersonResultRows().get(0).getPhone());
  }

  /** The person search by case numbers (apart by commas) finds the company of the case. */
  @Test
  public void companyIsFoundByItsCaseNumber() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (81, 2000, 'Fall AG')",
        "INSERT INTO BSI_CASE (CASE_NR, DTYPE, CASE_NO, X_COMPANY_NR) VALUES (8101, 2000, '8101', 81)");
    LcmProcessSearchPersonBean search = new LcmProcessSearchPersonBean();
    search.setCaseNo("8101, 8199");
    search = (LcmProcessSearchPersonBean) s_server.call(IProcessSearchPersonProcessService.class, "searchPerson", new Class<?>[]{ProcessSearchPersonBean.class}, search);
    assertEquals(1, search.getLcmPersonResultRows().size());
    assertEquals(CompanyKey.create(81L), search.getLcmPersonResultRows().get(0).getCompanyKey());
  }

  private static final String PRODUCT = "INSERT INTO BSI_X_EXT_PRODUCT (JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR, CONFIRMED_ONLINE, FREE, LINKED, REGULA_HEADING, PRODUCT_NR, TYPE_UID) VALUES (0, 0, 0, 0, 0, 0, 0, 0, ";

  /**
   * The cancellation options of products tell online products (a type below the online code, found by walking the code
   * tree up from each product's type) from the others.
   */
  @Test
  public void cancellationOptionsTellOnlineProducts() throws Exception {
    long online = LcmProductTypeCodeType.AdvertisingCode.OnlineCode.ID;
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID) VALUES (990020, 108580, " + online + ")",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID) VALUES (990021, 108580, 0)",
        PRODUCT + "601, 990020)", PRODUCT + "602, 990021)");
    LcmCancellationOptionFormData form = new LcmCancellationOptionFormData();
    form.setProductKeys(new LcmProductKey[]{LcmProductKey.create(601L), LcmProductKey.create(602L)});
    IStatus loaded = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("cancellation options", m -> {
      SERVICES.getService(ILcmProductBaseService.class).loadCancellationOptionForm(form);
      return Status.OK_STATUS;
    }).runNow(null);
    assertNull(String.valueOf(loaded.getException()), loaded.getException());
    Map<Object, Object> isOnline = new HashMap<Object, Object>();
    for (LcmCancellationOptionFormData.CancellationOptionTable.CancellationOptionTableRowData row : form.getCancellationOptionTable().getRows()) {
      isOnline.put(row.getValues()[0], row.getValues()[2]);
    }
    assertEquals(1, ((Number) isOnline.get(LcmProductKey.create(601L))).intValue());
    assertNull(isOnline.get(LcmProductKey.create(602L)));
  }
}
