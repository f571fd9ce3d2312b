package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.emailimport.FetchEmailJob;
import com.drasavo.crm.server.core.emailimport.IEmailSupportServerService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import outside.ImapServer;
import outside.OutsideServers;

/**
 * Starts the server in-process with the IMAP replacement of the mail server and runs the registered e-mail fetch job
 * through the scheduler against a mail account of that server.
 */
public class EmailFetchTest {
  private static TestServer s_server;
  private static int s_imapPort;

  @BeforeClass
  public static void startServer() throws Exception {
    Map<String, String> settings = TestServer.outsideServers();
    try (ServerSocket imap = new ServerSocket(0)) {
      settings.put("outside.imap.port", String.valueOf(s_imapPort = imap.getLocalPort()));
    }
    settings.put("outside.imap.users", "crm=secret");
    s_server = TestServer.start("emailfetchtest", settings);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * The job stores each mail of the account's inbox (headers, bodies, attachments, status new, a log entry) and moves it
   * to the account's processed folder; a mail with an HTML body only gets its text as the plain body.
   */
  @Test
  public void fetchJobStoresTheInboxAndMovesItToTheProcessedFolder() throws Exception {
    addAccount();
    ImapServer imap = OutsideServers.getImapServer();
    imap.deliver("crm", "From: Anna Muster <anna@example.ch>\r\nTo: crm@localhost\r\nSubject: Offer\r\nMIME-Version: 1.0\r\n"
        + "Content-Type: multipart/mixed; boundary=b1\r\n\r\n--b1\r\nContent-Type: text/plain\r\n\r\nPlease find the offer.\r\n"
        + "--b1\r\nContent-Type: application/pdf\r\nContent-Disposition: attachment; filename=offer.pdf\r\n\r\n%PDF-1.4\r\n--b1--\r\n");
    imap.deliver("crm", "From: bob@example.ch\r\nTo: crm@localhost\r\nSubject: Html only\r\nMIME-Version: 1.0\r\n"
        + "Content-Type: text/html\r\n\r\n<html><body><p>Call me</p></body></html>\r\n");

    List<String> log = s_server.runJob(FetchEmailJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(FetchEmailJob.JOB_ID)));
    assertEquals(log.toString(), 1, log.stream().filter(e -> e.substring(e.indexOf(' ') + 1).equals("2 e-mail(s) stored")).count());
    assertEquals(log.toString(), 0, log.stream().filter(e -> e.startsWith(IStatus.ERROR + " ")).count());

    String offer = "FROM BSI_EMAIL_MESSAGE WHERE HEADER_SUBJECT = 'Offer' AND HEADER_FROM = 'anna@example.ch' AND IMAP_ACCOUNT = 'crm@localhost'"
        + " AND STATUS_UID = " + EmailStatusCodeType.NewCode.ID;
    assertEquals("Please find the offer.", s_server.string("SELECT TRIM(BODY_PLAIN) " + offer));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_EMAIL_MESSAGE_ATTACHMENT WHERE FILE_NAME = 'offer.pdf' AND FILE_EXTENSION = 'pdf'"
        + " AND EMAIL_MESSAGE_NR = (SELECT EMAIL_MESSAGE_NR " + offer + ")"));
    assertEquals("Call me", s_server.string("SELECT TRIM(BODY_PLAIN) FROM BSI_EMAIL_MESSAGE WHERE HEADER_SUBJECT = 'Html only'"));
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_EMAIL_MESSAGE_LOG"));
    assertEquals(0, imap.count("crm", "INBOX"));
    assertEquals(2, imap.count("crm", "processed"));
  }

  /** The mail account of the IMAP server (once), read by the server as at its start. */
  private static void addAccount() throws Exception {
    s_server.sql("MERGE INTO BSI_EMAIL_ACCOUNT (EMAIL_ACCOUNT_NR, DTYPE, IS_ACTIVE, USERNAME, PASSWORD, HOST, PORT, IS_IMAPS, INBOX_FOLDER, ERROR_FOLDER, PROCESSED_FOLDER, PARTITION_UID)"
        + " KEY (EMAIL_ACCOUNT_NR) VALUES (1, 0, 1, 'crm', 'secret', 'localhost', " + s_imapPort + ", 0, 'INBOX', 'failed', 'processed', 0)");
    // the server reads its mail accounts at its start; again now that there is one
    TestServer.inTransaction(() -> {
      SERVICES.getService(IEmailSupportServerService.class).initAllAdapters();
      return null;
    });
  }

  /**
   * With the bounce rule configured, a fetched delivery failure of a mail about a done case is a bounce: the fetch job
   * runs it through the rules, which reopen the case at a step that holds the bounce and close it again, and the rule's
   * log entry of the mail carries the text of the bounce reason its ext key matched; the mail is processed then.
   */
  @Test
  public void bounceRuleAddsTheBounceToItsCaseAndLogsTheReason() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (106773, 0, 997420, 0, 'Bounces', 1)",
        "INSERT INTO BSI_UC_EMAIL_RULE (EMAIL_RULE_UID, DTYPE, STOP_RUNNING) VALUES (106773, 0, 1)",
        "INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, EXT_KEY, IS_ACTIVE) VALUES (997452, 0, 997450, 0, 'Mailbox unknown', 'user unknown', 1)",
        "INSERT INTO BSI_CASE (CASE_NR, DTYPE, CASE_NO, STATUS_UID, EVT_START, EVT_END) VALUES (990501, 2000, '990501', 991053, SYSDATE, SYSDATE)");
    addAccount();
    OutsideServers.getImapServer().deliver("crm", "From: MAILER-DAEMON@example.ch\r\nTo: crm@localhost\r\nSubject: Undelivered Mail\r\nMIME-Version: 1.0\r\n"
        + "Content-Type: multipart/report; report-type=delivery-status; boundary=b1\r\n\r\n--b1\r\nContent-Type: text/plain\r\n\r\n<anna@example.ch>: User unknown\r\n"
        + "--b1\r\nContent-Type: message/delivery-status\r\n\r\nFinal-Recipient: rfc822; anna@example.ch\r\nAction: failed\r\nStatus: 5.1.1\r\n"
        + "--b1\r\nContent-Type: message/rfc822\r\n\r\nFrom: crm@localhost\r\nTo: anna@example.ch\r\nSubject: Your case\r\n"
        + CoreUtility.getEmailHeaderForBsiDomain(CaseKey.DESCRIPTOR) + ": 990501\r\n\r\nHello\r\n--b1--\r\n");
    List<String> log = s_server.runJob(FetchEmailJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(FetchEmailJob.JOB_ID)));
    assertTrue(log.toString(), log.contains(IStatus.INFO + " 1 e-mail(s) handled by the e-mail rules"));

    assertEquals(ProcessStatusCodeType.DoneCode.ID.longValue(), s_server.count("SELECT STATUS_UID FROM BSI_CASE WHERE CASE_NR = 990501"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_COMMUNICATION WHERE CASE_STEP_NR IN (SELECT CASE_STEP_NR FROM BSI_CASE_STEP WHERE CASE_NR = 990501 AND EVT_END IS NOT NULL)"));
    String bounce = "FROM BSI_EMAIL_MESSAGE WHERE HEADER_SUBJECT = 'Undelivered Mail'";
    assertEquals(990501, s_server.count("SELECT CASE_NR " + bounce));
    assertEquals(EmailStatusCodeType.ProcessedCode.ID.longValue(), s_server.count("SELECT STATUS_UID " + bounce));
    assertEquals("Mailbox unknown", s_server.string("SELECT TEXT_LOB FROM BSI_EMAIL_MESSAGE_LOG WHERE EMAIL_RULE_UID = 106773 AND EMAIL_MESSAGE_NR = (SELECT EMAIL_MESSAGE_NR " + bounce + ")"));
  }
}
