package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.core.report.ILcmDocumentSupportService;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.LcmCaseData;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CommunicationHistoryTableBean;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessSwitchUserStepData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import outside.OutsideServers;

/**
 * Starts the server in-process with a process of two steps and one of a team's step seeded in the code and process
 * tables, and runs cases of them through the case wizard over the service tunnel as the desktop client did.
 */
public class ProcessWizardTest {
  private static final Uid PROCESS = Uid.create(990301L);
  private static final Uid ANSWER = Uid.create(990302L);
  private static final Uid CLOSE = Uid.create(990303L);
  private static File s_files;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    // The temporary directory becomes the root of the remote file service, so the server finds the
    // template archive that the mail test writes below it under templates.
    s_files = Files.createTempDirectory("processwizard").toFile();
    // The settings start from those of the outside servers, because the mail test reads sent mail
    // back from their SMTP server.
    Map<String, String> settings = TestServer.outsideServers();
    settings.put("org.eclipse.scout.rt.server.services.common.file.RemoteFileService#rootPath", s_files.getPath());
    s_server = TestServer.start("processwizard", settings);
    // Process 990301 runs Answer, then Close, by SORTCODE. Process 990311 has a single step given
    // to team 4711 through team responsibility.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, SHORTCUT, IS_ACTIVE) VALUES (990301, 45831, 0, 'Complaint', '1.0', 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_DECIMAL, SORTCODE, IS_ACTIVE) VALUES (990302, 45831, 990301, 'Answer', 101, 1, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_DECIMAL, SORTCODE, IS_ACTIVE) VALUES (990303, 45831, 990301, 'Close', 1, 2, 1)",
        "INSERT INTO BSI_UC_PROCESS (PROCESS_UID, DTYPE, PERSON_REQUIRED, X_IS_COMPANY_REQUIRED, X_IS_COMP_OR_PERS_REQUIRED) VALUES (990301, 2000, 0, 0, 0)",
        "INSERT INTO BSI_UC_STEP (STEP_UID, IS_VISIBLE_IN_STEP_LIST) VALUES (990302, 1)",
        "INSERT INTO BSI_UC_STEP (STEP_UID, IS_VISIBLE_IN_STEP_LIST) VALUES (990303, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, SHORTCUT, IS_ACTIVE) VALUES (990311, 45831, 0, 'Back office', '1.0', 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_DECIMAL, SORTCODE, IS_ACTIVE) VALUES (990312, 45831, 990311, 'Check', 1, 1, 1)",
        "INSERT INTO BSI_UC_PROCESS (PROCESS_UID, DTYPE, PERSON_REQUIRED, X_IS_COMPANY_REQUIRED, X_IS_COMP_OR_PERS_REQUIRED) VALUES (990311, 2000, 0, 0, 0)",
        "INSERT INTO BSI_UC_STEP (STEP_UID, IS_VISIBLE_IN_STEP_LIST, RESPONSIBLE_UID, RESPONSIBLE_TEAM_UID) VALUES (990312, 1, " + ProcessResponsibleCodeType.Team.ID + ", 4711)",
        // an advisor kind of this test only: no earlier test of the run has read or typed its uid
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (990341, " + LcmAdvisorCodeType.ID + ", 0, 'Innendienst', 1)");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Serves wizard operations that take one argument and return the case. The declared parameter
   * type selects which service method is called.
   */
  private static CaseData call(String operation, Class<?> type, Object arg) throws Exception {
    return (CaseData) s_server.call(IProcessWizardSupportService.class, operation, new Class<?>[]{type}, arg);
  }

  private static CaseParam param(Uid processUid) {
    CaseParam param = new CaseParam();
    param.setProcessUid(processUid);
    return param;
  }

  /**
   * A case opened with the process starts at its first step; loaded again it resumes there, and stepping on goes
   * through the second step to the end: the case is done, closed by the user, and both steps are completed.
   */
  @Test
  public void caseIsOpenedResumedAndSteppedToItsEnd() throws Exception {
    // A new case starts at the step with the lowest SORTCODE.
    CaseData caseData = call("createCaseByProcessUid", CaseParam.class, param(PROCESS));
    CaseKey caseKey = caseData.getCaseKey();
    assertNotNull(caseKey);
    assertEquals(ANSWER, caseData.getCurrentStepData().getStepUid());
    assertEquals(ProcessStatusCodeType.InProgressCode.UID, caseData.getStatusUid());

    caseData = (CaseData) s_server.call(IProcessWizardSupportService.class, "loadAndLock", new Class<?>[]{CaseKey.class}, caseKey);
    assertEquals(ANSWER, caseData.getCurrentStepData().getStepUid());
    caseData = call("storeAndNext", CaseData.class, caseData);
    assertEquals(CLOSE, caseData.getCurrentStepData().getStepUid());
    // Close is the last step, so stepping on from it ends the case.
    caseData = call("storeAndNext", CaseData.class, caseData);

    assertNull(caseData.getCurrentCaseStepData());
    assertEquals(ProcessStatusCodeType.DoneCode.UID, caseData.getStatusUid());
    assertEquals(caseData.getCreationUserKey(), ((LcmCaseData) caseData).getCloseUserKey());
    long nr = caseKey.unwrap();
    // count returns the selected value, here the status. The EVT_END condition lets the case row
    // match only once the case has ended.
    assertEquals(ProcessStatusCodeType.DoneCode.ID.longValue(), s_server.count("SELECT STATUS_UID FROM BSI_CASE WHERE CASE_NR = " + nr + " AND EVT_END IS NOT NULL"));
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_CASE_STEP WHERE CASE_NR = " + nr + " AND EVT_END IS NOT NULL AND STEP_UID IN (990302, 990303)"));
  }

  /**
   * A case loaded as the first thing that reads its step's responsible advisor shows the advisor kind's text at that
   * step (which waits behind a switch user step: it is not the user's).
   */
  @Test
  public void stepOfAnAdvisorShowsTheAdvisorKind() throws Exception {
    CaseKey caseKey = call("createCaseByProcessUid", CaseParam.class, param(PROCESS)).getCaseKey();
    // Clears the user on every step of the case, so the responsible text can come only from the
    // advisor code.
    s_server.sql("UPDATE BSI_CASE_STEP SET RESPONSIBLE_USER_NR = NULL, RESPONSIBLE_ADVISOR_UID = 990341 WHERE CASE_NR = " + caseKey.unwrap());
    CaseData caseData = (CaseData) s_server.call(IProcessWizardSupportService.class, "loadAndLock", new Class<?>[]{CaseKey.class}, caseKey);
    // The current step is the switch user step, so the advisor's step is the one after it.
    assertEquals("Innendienst", caseData.getNextCaseStepData(caseData.getCurrentCaseStepData()).getResponsibleDisplayText());
  }

  /**
   * The end step as the next step ends the process at once: the steps ahead are dropped and the case is done.
   */
  @Test
  public void endStepEndsTheProcess() throws Exception {
    CaseData caseData = call("createCaseByProcessUid", CaseParam.class, param(PROCESS));
    // Skips Close, so the case ends from its first step.
    caseData.setNextStepUid(ProcessCodeType.END_PROCESS_STEP_UID);
    caseData = call("storeAndNext", CaseData.class, caseData);
    assertEquals(ProcessStatusCodeType.DoneCode.UID, caseData.getStatusUid());
    assertTrue(caseData.getForecastStepList().isEmpty());
    // Only the first step was ever stored, and Close got no row.
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_CASE_STEP WHERE CASE_NR = " + caseData.getCaseKey().unwrap()));
  }

  /**
   * A step of a team the user is not in is not given to the user: the case shows a switch user step ahead of it, and
   * the step waits for the team.
   */
  @Test
  public void stepOfAnotherTeamIsHandedOver() throws Exception {
    CaseData caseData = call("createCaseByProcessUid", CaseParam.class, param(Uid.create(990311L)));
    assertTrue(caseData.getCurrentStepData() instanceof ProcessSwitchUserStepData);
    CaseStepData<?> waiting = caseData.getNextCaseStepData(caseData.getCurrentCaseStepData());
    assertEquals(Uid.create(990312L), waiting.getStepData().getStepUid());
    assertEquals(Uid.create(4711L), waiting.getResponsibility().getTeamUid());
    // The waiting step belongs to the team alone, with no user picked.
    assertNull(waiting.getResponsibility().getUserKey());
  }

  /**
   * The communication history filtered by person heads each of the person's communications with its state.
   */
  @Test
  public void personFilterHeadsCommunicationsWithTheirState() throws Exception {
    // Only the person number ties this communication to the filter below, and its status is what
    // the row must show.
    s_server.sql("INSERT INTO BSI_COMMUNICATION (COMMUNICATION_NR, DTYPE, PERSON_NR, STATUS_UID, EVT_START, SUBJECT) VALUES (7001, 2000, 701, 991003, "
        + "CURRENT_TIMESTAMP, 'Offerte')");
    String[] rows = history(null, null, PersonKey.create(701L), 3L);
    assertTrue(rows[0], rows[0].contains(" (Erledigt) "));
  }

  /** The rows (their HTML) of the communication history the case frame shows, by filter type. */
  private static String[] history(CaseKey caseKey, CaseFrameKey frame, PersonKey person, long filter) throws Exception {
    Object[] beans = (Object[]) s_server.call(ILcmProcessWizardSupportService.class, "getCommunicationHistoryTableData",
        new Class<?>[]{CaseKey.class, CaseFrameKey.class, PersonKey.class, Long.class}, caseKey, frame, person, filter);
    // The row HTML is read from the bean's private m_name field, so renaming that field makes this
    // throw NoSuchFieldException.
    Field name = CommunicationHistoryTableBean.class.getDeclaredField("m_name");
    name.setAccessible(true);
    String[] rows = new String[beans.length];
    for (int i = 0; i < beans.length; i++) {
      rows[i] = (String) name.get(beans[i]);
    }
    return rows;
  }

  /**
   * The case's history lists the case frame's entry communication with a link to its document, whose location is the
   * large text.
   */
  @Test
  public void historyLinksTheDocumentOfTheFramesCommunication() throws Exception {
    CaseData caseData = call("createCaseByProcessUid", CaseParam.class, param(PROCESS));
    s_server.sql("INSERT INTO BSI_COMMUNICATION (COMMUNICATION_NR, DTYPE, CASE_FRAME_NR) VALUES (990321, 2000, 990320)",
        "INSERT INTO BSI_DOCUMENT (DOCUMENT_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, X_LOCATION_LOB) VALUES (990322, 2000, 990198, 990321, 'Answer.pdf')");
    // Both the case and the frame are passed, with no person.
    String[] rows = history(caseData.getCaseKey(), CaseFrameKey.create(990320L), null, 0L);
    assertEquals(1, rows.length);
    // The document number closes a quoted attribute, so the link points at the document rather
    // than at the communication.
    assertTrue(rows[0], rows[0].contains("990322\">"));
  }

  /**
   * An e-mail template sent to the sender of a case's frame (a user's person, by the address of the frame's entry
   * communication; from admin's address) reaches that address, and the sent mail is listed in the case's history.
   */
  @Test
  public void templateMailToTheFramesSenderIsInTheCaseHistory() throws Exception {
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, DISPLAY_NAME, PERSON_NO, LANGUAGE_UID, IS_ACTIVE) VALUES (990331, 2000, 'Muster', 'Muster Anna', 'P-990331', 246, 1)",
        "INSERT INTO BSI_USER (USER_NR, DTYPE, USERNAME, IS_ACTIVE, IS_ACCOUNT_LOCKED) VALUES (990331, 2000, 'anna', 1, 0)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (990332, 2000, 318596, 990331, 113641, "
            + "'anna@example.org', 1), (990333, 2000, 318596, 1, 113641, 'admin@example.org', 1)",
        "INSERT INTO BSI_CASE_FRAME (CASE_FRAME_NR, DTYPE) VALUES (990330, 2000)",
        "INSERT INTO BSI_COMMUNICATION (COMMUNICATION_NR, DTYPE, CASE_FRAME_NR, LOCATION) VALUES (990334, 2000, 990330, 'anna@example.org')",
        "INSERT INTO BSI_UC_TEMPLATE_LANGUAGE (TEMPLATE_LANGUAGE_NR, DTYPE, TEMPLATE_UID, LANGUAGE_UID, SUBJECT) VALUES (990335, 0, 990336, 246, 'Ihre Anfrage')");
    // The archive is named by the template uid and language uid, matching the template language
    // row, and the server reads document.html from it.
    new File(s_files, "templates").mkdirs();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(s_files, "templates/990336_246.zip")))) {
      zip.putNextEntry(new ZipEntry("document.html"));
      zip.write("<html><body>Danke</body></html>".getBytes(StandardCharsets.UTF_8));
    }
    CaseParam param = param(PROCESS);
    param.setCaseFrameKey(CaseFrameKey.create(990330L));
    // The frame ties the case to the entry communication whose location is the recipient.
    CaseKey caseKey = call("createCaseByProcessUid", CaseParam.class, param).getCaseKey();
    s_server.call(ILcmDocumentSupportService.class, "sendDocumentToCaseFrameSender", new Class<?>[]{Uid.class, CaseKey.class}, Uid.create(990336L), caseKey);
    // The SMTP server keeps mail from every test of the run, so the check matches on recipient and
    // subject rather than on a count.
    assertTrue(OutsideServers.getSmtpServer().getMails().stream().anyMatch(m -> m.to.contains("anna@example.org") && m.data.contains("Ihre Anfrage")));
    String[] rows = history(caseKey, CaseFrameKey.create(990330L), null, 0L);
    // The rows are the entry communication plus the sent mail, which comes first.
    assertEquals(2, rows.length);
    assertTrue(rows[0], rows[0].contains("Ihre Anfrage"));
  }
}
