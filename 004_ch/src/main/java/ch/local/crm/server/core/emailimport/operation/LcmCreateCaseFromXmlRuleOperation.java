/*
 * Creates a case from an imported email whose attachment named contact.xml carries the recipient's
 * data as tagged text. run logs its configuration at debug level and resolves the team, using the
 * default team parameter when none is configured. It passes the process only when that process is
 * mapped to the service line, then delegates to the inherited createProcess and logs the run.
 * updateProcessDataBeforeStore loads the attachment by the email message key that run stored
 * first, copies name and address tags into the case data, and may swap in a process found through
 * an external key.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.io.UnsupportedEncodingException;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class LcmCreateCaseFromXmlRuleOperation extends AbstractLcmCreateCaseEmailRuleOperation{

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCreateCaseFromXmlRuleOperation.class);

  /**
   * The attachment is matched case-insensitively, because the query compares the upper-cased
   * fileName column with this name upper-cased; "Contact.XML" matches as well.
   */
  public static final String XML_ATTACHMENT_NAME = "contact.xml";
  public static final String DEFAULT_ENCODING = "UTF-8";
  /**
   * The value inside this tag is an external key of a process code, not its key.
   */
  private static final String TAG_PROCESS = "#_Process_#";

  public LcmCreateCaseFromXmlRuleOperation(LcmEmailRuleOperationConfigBean bean) {
    super(bean);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    // This must come first: updateProcessDataBeforeStore reads this key to find the attachment of
    // the current message.
    setEmailMessageKey(emailMessage.getEmailMessageKey());

    // The code lookups run only when debug is on; a code that is not found is logged as a
    // placeholder such as <team>.
    if(LOG.isDebugEnabled()) {
      String user = CoreUtility.getKeyLookupText(UserLookupCall.class, getUserKey());
      ICode<Uid> team = CODES.getCodeType(TeamCodeType.class).getCode(getTeamUid());
      ICode<?> role = CODES.getCodeType(TeamRoleCodeType.class).getCode(getRoleUid());
      ICode<Uid> process = CODES.getCodeType(ProcessCodeType.class).getCode(getProcessUid());
      LOG.debug(new StringBuilder("start operation '")
          .append(getClass().getSimpleName())
          .append("': assign email ").append(emailMessage.getEmailMessageKey())
          .append(" to team ").append(team == null ? "<team>" : team.getText())
          .append(" (").append(role == null ? "<role>" : role.getText()).append(")")
          .append(" or user ").append(getUserKey() == null ? "<user>" : user)
          .append(" and process ").append(process == null ? "<process>" : process.getText()).toString());
    }

    // nvl below keeps the configured team when it is non-null and otherwise uses this default, so
    // the case always gets the configured team or the default one.
    Uid defaultTeamUid = PARAMETERS.getValue(DefaultTeamParameter.class);
    // When the process is not mapped to the service line, createProcess gets a null process
    // instead of the configured one.
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());
    boolean result = createProcess(emailMessage, getConfiguredInputMessageChannelUid(), belongsProcessToServiceLine ? getProcessUid() : null,
        ProcessAuthorityDescriptor.team(NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));
    // The run is logged whatever createProcess returned.
    logRun(emailMessage.getEmailMessageKey(), automated);

    if(LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("end operation '")
          .append(getClass().getSimpleName())
          .append("' - return ").append(result).toString());
    }

    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    // Cases created by this operation get the web message channel as their input channel, not an
    // email channel.
    return MessageChannelCodeType.WebCode.UID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean addEmailToCommunication() {
    // Answers false for every email this operation handles.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected CaseData updateProcessDataBeforeStore(CaseData caseData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // uniqueResult expects at most one attachment with that name on the message; with none it
    // yields null, which leads to the warning branch.
    byte[] content = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class, QL.select("fileContent").from("BsiEmailMessageAttachment")
        .where(QL.eq("emailMessageKey", binds.setEmailMessageKey(getEmailMessageKey())),
            QL.eq(QL.upper("fileName"), binds.setString(XML_ATTACHMENT_NAME.toUpperCase())))))
        .uniqueResult();
    // A missing or zero-length attachment leaves the case data unchanged here, but the super call
    // below still runs.
    if (content != null && content.length > 0) {
      String utf8Content = null;
      try {
        // The bytes are decoded as UTF-8; on UnsupportedEncodingException the platform default
        // charset is used after logging an error.
        utf8Content = new String(content, DEFAULT_ENCODING);
      }
      catch (UnsupportedEncodingException e) {
        LOG.error("could not encode the attachment using the charset: " + DEFAULT_ENCODING, e);
        utf8Content = new String(content);
      }
      content = null;
      // Each field is taken from the text the named tag encloses in the decoded attachment.
      caseData.setLastName(StringUtility.getTag(utf8Content, "#_RecipientLastName_#"));
      caseData.setFirstName(StringUtility.getTag(utf8Content, "#_RecipientFirstName_#"));
      caseData.setCity(StringUtility.getTag(utf8Content, "#_RecipientCity_#"));
      caseData.setZipCode(StringUtility.getTag(utf8Content, "#_RecipientZipCode_#"));
      caseData.setStreet(StringUtility.getTag(utf8Content, "#_RecipientStreet_#"));

      // The process tag is optional; without text in it the case keeps the process it already has.
      String processExtKey = StringUtility.getTag(utf8Content, TAG_PROCESS);
      if(StringUtility.hasText(processExtKey)) {
        CoreBinds processBinds = new CoreBinds();
        // This resolves the external key to a code key in BsiUc, restricted to the process code
        // type, so a matching key of another code type is ignored.
        Uid processKey = processBinds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key").from("BsiUc")
            .where(
                QL.eq("codeType", ProcessCodeType.ID),
                QL.eq("extKey", processBinds.setString(processExtKey)))))
            .uniqueResult();

        // An external key with no matching process code leaves the process assignment untouched.
        if(processKey != null) {
          caseData.setProcessUidToAssign(processKey);
        }
      }
    }
    else {
      LOG.warn("No xml attachment with name '" + XML_ATTACHMENT_NAME + "' was found in email.");
    }

    // The base class step runs in every path, with or without an attachment.
    return super.updateProcessDataBeforeStore(caseData);
  }

}
