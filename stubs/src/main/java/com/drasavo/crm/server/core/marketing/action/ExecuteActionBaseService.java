// Stand-in for the host platform's ExecuteActionBaseService: executes a marketing action: for each recipient in the chosen states an output item (communication, case, task, business) is made, e-mails/SMS are sent, the recipient is marked executed, and exports are written.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.mailmerge.ActionDocumentTemplates;
import com.drasavo.crm.server.core.marketing.mailmerge.ExcelExportActionProcessor;
import com.drasavo.crm.server.core.marketing.mailmerge.IMailMergeBaseService;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeData;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionExecutionExportType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionStatusClientNotification;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.clientnotification.SingleUserFilter;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public abstract class ExecuteActionBaseService extends AbstractService implements IExecuteActionBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ExecuteActionBaseService.class);

  /**
   * The action's settings: execution type and size, output type, no export.
   */
  @Override
  public void load(ExecuteActionFormParam param, AbstractFormData formData0) throws ProcessingException {
    BsiAction action = param.getActionKey() == null ? null : JPA.get(BsiAction.class, param.getActionKey());
    if (action == null) {
      throw new VetoException("action " + param.getActionKey() + " not found");
    }
    ExecuteActionFormData formData = (ExecuteActionFormData) formData0;
    formData.setActionKey(action.getKey());
    formData.setActionOutputType(DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid()));
    formData.getExecutionType().setValue(action.isAutoExecute());
    formData.getExecutionSize().setValue(action.getExecutionSize() != null ? action.getExecutionSize().intValue() : null);
    formData.getAutomaticAssignement().setValue(action.isAutoAssigned());
    formData.getExportTypeBox().setValue(ActionExecutionExportType.NONE);
  }

  @Override
  public int executeAction(ActionKey actionKey, UserKey userKey) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action == null) {
      throw new ProcessingException("No action found for key " + actionKey);
    }
    ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid());
    return createActionExecutor(action, userKey, outputType).execute();
  }

  /**
   * Makes the executor of the action with the creator and processors of its output type.
   */
  protected abstract CoreActionExecutor createActionExecutor(BsiAction action, UserKey executionUserKey, ActionOutputType outputType) throws ProcessingException;

  /**
   * Adds the export of the executed recipients the form asks for (Excel, split by the chosen attributes).
   */
  protected void contributeDocumentExportProcessor(CoreActionExecutor executor, ExecuteActionFormData formData) throws ProcessingException {
    if (formData.getExportTypeBox().getValue() == ActionExecutionExportType.EXCEL) {
      executor.addAllExecutedItemsProcessor(new ExcelExportActionProcessor(executor, getAttributeExternalIds(formData.getDocumentSplittingBox().getAttributes())));
    }
  }

  protected String[] getAttributeExternalIds(ExecuteActionFormData.DocumentSplittingBox.Attributes attributes) {
    return attributes != null && attributes.getValue() != null ? attributes.getValue() : new String[0];
  }

  @Override
  public void sendStatusClientNotification(ExecuteActionStatusClientNotification notification, UserKey userKey) throws ProcessingException {
    BsiUser user = userKey != null ? JPA.get(BsiUser.class, userKey) : null;
    if (user != null && user.getUsername() != null) {
      SERVICES.getService(ICoreClientNotificationService.class).putNotification(notification, new SingleUserFilter(user.getUsername(), 120000L));
    }
  }

  /**
   * The e-mail of the communication as the action made it (its recipient's language), or the page of the reaction.
   */
  @Override
  public MimeMessage getWebPageContent(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    List<BsiActionRecipient> recipients = BsiActionRecipient.find(null, communicationKey);
    if (recipients.isEmpty()) {
      throw new VetoException("no action recipient for communication " + communicationKey);
    }
    BsiActionRecipient r = recipients.get(0);
    BsiAction action = JPA.get(BsiAction.class, r.getActionKey());
    ActionDocumentTemplates templates = SERVICES.getService(IMailMergeBaseService.class).prepareActionTemplates(action, reactionUid, null);
    MailMergeData mmd = templates.getMailMergeData(null);
    ILegalEntityKey legalEntityKey = r.getPersonKey() != null ? r.getPersonKey() : r.getCompanyKey();
    return mmd.createMimeMessageFromTemplate(action, templates.getDocumentDescriptor(), createSender(action), legalEntityKey, r.getAddressKey(), communicationKey, true);
  }

  static RecipientAddressBean createSender(BsiAction action) {
    return new RecipientAddressBean(action.getUserKey() != null ? action.getUserKey().toPersonKey() : null, null);
  }

  /**
   * The rows of the execution query as the processors see them: the values by the aliases of the select items.
   */
  public static class DataView {
    private final List<String> m_aliases;
    private Object[] m_row;

    public DataView(List<String> aliases) {
      m_aliases = aliases;
    }

    public void setRow(Object[] row) {
      m_row = row;
    }

    public Object getValue(String alias) {
      int i = m_aliases.indexOf(alias);
      return i >= 0 && m_row != null && i < m_row.length ? m_row[i] : null;
    }

    public ActionRecipientKey getActionRecipientKey() {
      return ActionRecipientKey.create(TypeCastUtility.castValue(getValue(CoreActionExecutor.ACTION_RECIPIENT_KEY_ALIAS), Long.class));
    }

    public Uid getLanguageUid() {
      return Uid.create(TypeCastUtility.castValue(getValue(CoreActionExecutor.LANGUAGE_UID_ALIAS), Long.class));
    }
  }

  public interface IActionExecutionProcessor {

    /**
     * Adds what the processor needs to the execution query (e.g. columns).
     */
    default void contributeToQuery(IContribution contribution) throws ProcessingException {
    }

    /**
     * Called once after all recipients are processed.
     */
    void afterProcessing() throws ProcessingException;
  }

  public interface IOutputItemCreator extends IActionExecutionProcessor {

    /**
     * The item made for the recipient, null if none is made for it.
     */
    IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException;
  }

  public interface IActionExecutionPostProcessor extends IActionExecutionProcessor {

    void postProcessItem(BsiActionRecipient recipient, IDomainRootKey key, String subject, DataView view) throws ProcessingException;
  }

  public interface IAllExecutedItemsProcessor extends IActionExecutionProcessor {

    void processExecutedItem(BsiActionRecipient recipient, DataView view) throws ProcessingException;
  }

  public abstract static class AbstractActionExecutionProcessor implements IActionExecutionProcessor {
    private final CoreActionExecutor m_parent;

    protected AbstractActionExecutionProcessor(CoreActionExecutor parent) throws ProcessingException {
      m_parent = parent;
    }

    public CoreActionExecutor getParent() {
      return m_parent;
    }

    public BsiAction getAction() {
      return m_parent.getAction();
    }

    public UserKey getUserKey() {
      return m_parent.getUserKey();
    }

    @Override
    public void afterProcessing() throws ProcessingException {
    }
  }

  /**
   * Executes one action: selects its recipients (createQueryContribution), lets the creator make an item for each and
   * the processors work on it.
   */
  public abstract static class CoreActionExecutor {
    public static final String ACTION_RECIPIENT_KEY_ALIAS = "ActionRecipientKeyAlias";
    public static final String LANGUAGE_UID_ALIAS = "LanguageUidAlias";

    private final BsiAction m_action;
    private final UserKey m_userKey;
    private final IQueryBuilder m_builder;
    private final BsiPerson_aliased m_person;
    private final BsiCompany_aliased m_company;
    private IOutputItemCreator m_creator;
    private final List<IActionExecutionPostProcessor> m_postProcessors = new ArrayList<IActionExecutionPostProcessor>();
    private final List<IAllExecutedItemsProcessor> m_allExecutedItemsProcessors = new ArrayList<IAllExecutedItemsProcessor>();
    private String m_defaultSubject;
    private final Map<Uid, String> m_subjects = new HashMap<Uid, String>();

    /**
     * The user is the executing one, else the action's owner, else the user of the session.
     */
    public CoreActionExecutor(BsiAction action, UserKey userKey) {
      m_action = action;
      m_userKey = userKey != null ? userKey : action.getUserKey() != null ? action.getUserKey() : AbstractCoreServerSession.get().getUserKey();
      m_builder = ServerDomainRegistry.newQueryBuilder();
      m_builder.setBuildingRoot(m_builder.newRootEntityPart(ActionBuilderParts.IActionRecipientEntityPart.class));
      m_person = new BsiPerson_aliased(m_builder.newAlias("p"));
      m_company = new BsiCompany_aliased(m_builder.newAlias("c"));
    }

    public BsiAction getAction() {
      return m_action;
    }

    public UserKey getUserKey() {
      return m_userKey;
    }

    public IQueryBuilder getBuilder() {
      return m_builder;
    }

    public com.drasavo.crm.server.core.persistence.CoreBinds getBinds() {
      return m_builder.getBinds();
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return ((ActionBuilderParts.IActionRecipientEntityPart) m_builder.getBuildingRoot()).getActionRecipient();
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public IExecuteActionBaseService getExecuteActionBaseService() {
      return SERVICES.getService(IExecuteActionBaseService.class);
    }

    public IOutputItemCreator getCreator() {
      return m_creator;
    }

    public void setCreator(IOutputItemCreator creator) {
      m_creator = creator;
    }

    public void addPostProcessor(IActionExecutionPostProcessor processor) {
      m_postProcessors.add(processor);
    }

    public List<IActionExecutionPostProcessor> getPostProcessors() {
      return m_postProcessors;
    }

    public void addAllExecutedItemsProcessor(IAllExecutedItemsProcessor processor) {
      m_allExecutedItemsProcessors.add(processor);
    }

    public List<IAllExecutedItemsProcessor> getAllExecutedItemsProcessor() {
      return m_allExecutedItemsProcessors;
    }

    /**
     * The creator, the post processors and the processors of all executed items.
     */
    public List<IActionExecutionProcessor> getProcessors() {
      List<IActionExecutionProcessor> list = new ArrayList<IActionExecutionProcessor>();
      if (m_creator != null) {
        list.add(m_creator);
      }
      list.addAll(m_postProcessors);
      list.addAll(m_allExecutedItemsProcessors);
      return list;
    }

    public void setDefaultSubject(String defaultSubject) {
      m_defaultSubject = defaultSubject;
    }

    /**
     * Reads the texts of the action's subject code (per language on first use) afresh.
     */
    protected void prepareSubjectResolveCacheMap() {
      m_subjects.clear();
    }

    protected String getSubjectText(Uid languageUid) {
      if (m_action.getSubjectUid() == null) {
        return m_defaultSubject;
      }
      if (!m_subjects.containsKey(languageUid)) {
        m_subjects.put(languageUid, languageUid != null ? CoreUtility.getCodeText(m_action.getSubjectUid(), languageUid) : CoreUtility.getCodeText(m_action.getSubjectUid()));
      }
      return m_subjects.get(languageUid);
    }

    /**
     * Milliseconds between two progress notifications to the user.
     */
    protected long getStatusNotificationTimeInterval() {
      return 5000L;
    }

    /**
     * Executes the action for its recipients; the number of items made.
     */
    public abstract int execute() throws ProcessingException;

    /**
     * The recipients to execute: selects the recipient key (alias ACTION_RECIPIENT_KEY_ALIAS) and the language
     * (LANGUAGE_UID_ALIAS), in this order.
     */
    protected abstract IContribution createBaseQuery();

    /**
     * The base query with what the processors add.
     */
    protected IContribution createQueryContribution() throws ProcessingException {
      IContribution contribution = createBaseQuery();
      for (IActionExecutionProcessor p : getProcessors()) {
        p.contributeToQuery(contribution);
      }
      return contribution;
    }

    /**
     * The view over the rows of the query.
     */
    protected DataView prepareProcessing(IContribution contribution) {
      List<String> aliases = new ArrayList<String>();
      for (Object e : contribution.getSelectParts()) {
        aliases.add(((QL.ISelectElement) e).getAlias());
      }
      return new DataView(aliases);
    }

    /**
     * Orders the rows by recipient (the order they were added to the action).
     */
    protected void applySorting(final DataView view, List<Object[]> data) {
      Collections.sort(data, (a, b) -> {
        view.setRow(a);
        ActionRecipientKey ka = view.getActionRecipientKey();
        view.setRow(b);
        ActionRecipientKey kb = view.getActionRecipientKey();
        return ka == null || kb == null ? 0 : ka.unwrap().compareTo(kb.unwrap());
      });
    }
  }

  /**
   * Makes a case for each recipient (a subclass decides how).
   */
  public abstract static class CaseOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {

    public CaseOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }
  }

  /**
   * Makes a business for each recipient, described by the subject.
   */
  public static class BusinessOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {

    public BusinessOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    public BusinessKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      BsiBusiness b = ServerDomainRegistry.newJPAEntity(BsiBusiness.class);
      b.setTextLob(subject);
      JPA.persist(b);
      return b.getKey();
    }
  }

  /**
   * Makes a task for each recipient (of its company), for the executing user.
   */
  public static class TaskOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {

    public TaskOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    public TaskKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      BsiTask t = ServerDomainRegistry.newJPAEntity(BsiTask.class);
      t.setCompanyKey(recipient.getCompanyKey());
      t.setResponsibleUserKey(getUserKey());
      t.setTextLob(subject);
      JPA.persist(t);
      return t.getKey();
    }
  }

  /**
   * Makes a communication of the action's channel for each recipient (not for a control group).
   */
  public static class CommunicationOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {
    private final ActionOutputType m_outputType;

    public CommunicationOutputItemCreator(CoreActionExecutor parent, ActionOutputType outputType) throws ProcessingException {
      super(parent);
      m_outputType = outputType;
    }

    @Override
    public CommunicationKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      if (m_outputType.isControlGroup()) {
        return null;
      }
      BsiCommunication c = ServerDomainRegistry.newJPAEntity(BsiCommunication.class);
      c.setActionKey(getAction().getKey());
      c.setPersonKey(recipient.getPersonKey());
      c.setCompanyKey(recipient.getCompanyKey());
      c.setChannelUid(m_outputType.getMessageChannelUid());
      c.setResponsibleUserKey(getUserKey());
      c.setSubject(subject);
      c.setDisplayName(subject);
      c.setIncoming(false);
      c.setEvtStart(new Date());
      c.setPartitionUid(getAction().getPartitionUid());
      JPA.persist(c);
      return c.getKey();
    }
  }

  /**
   * Marks the recipient executed with the item made for it (and records the state).
   */
  public static class UpdateActionRecipientStatusPostProcessor extends AbstractActionExecutionProcessor implements IActionExecutionPostProcessor {

    public UpdateActionRecipientStatusPostProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    public void postProcessItem(BsiActionRecipient recipient, IDomainRootKey key, String subject, DataView view) throws ProcessingException {
      recipient.setItemKey(key);
      BsiActionRecipientHistory.changeStatus(recipient, ActionReviewStatusCodeType.ExecutedCode.UID, getUserKey());
    }
  }

  /**
   * Sends the action's message (its template in the recipient's language, filled for the recipient) to the address of
   * the recipient, for each communication made.
   */
  public abstract static class AbstractSendElectronicalMessageActionProcessor extends AbstractActionExecutionProcessor implements IActionExecutionPostProcessor {
    private ActionDocumentTemplates m_templates;

    protected AbstractSendElectronicalMessageActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    protected ActionDocumentTemplates getTemplates() throws ProcessingException {
      if (m_templates == null) {
        m_templates = SERVICES.getService(IMailMergeBaseService.class).prepareActionTemplates(getAction(), null, null);
      }
      return m_templates;
    }

    @Override
    public void postProcessItem(BsiActionRecipient recipient, IDomainRootKey key, String subject, DataView view) throws ProcessingException {
      if (!(key instanceof CommunicationKey) || recipient.getAddressKey() == null) {
        return;
      }
      AbstractAddressBean address = SERVICES.getService(IAddressProcessService.class).loadAddressBean(recipient.getAddressKey());
      if (!(address instanceof ElectronicAddressBean)) {
        return;
      }
      ILegalEntityKey legalEntityKey = recipient.getPersonKey() != null ? recipient.getPersonKey() : recipient.getCompanyKey();
      sendMessage(((ElectronicAddressBean) address).getChannelValue(), recipient.getAddressKey(), getTemplates().getMailMergeData(view.getLanguageUid()), legalEntityKey, (CommunicationKey) key, view);
    }

    /**
     * Sends the message in that language to the person's default address of the channel (a test: no communication).
     */
    public void sendTestMessage(PersonKey personKey, Uid languageUid) throws ProcessingException {
      Uid channel = isSms() ? AddressChannelCodeType.MobileCode.UID : AddressChannelCodeType.EmailCode.UID;
      for (AbstractAddressBean a : SERVICES.getService(com.drasavo.crm.server.core.address.IAddressBaseService.class).loadDefaultAddressBeans(personKey, channel).values()) {
        if (a instanceof ElectronicAddressBean) {
          sendMessage(((ElectronicAddressBean) a).getChannelValue(), a.getAddressKey(), getTemplates().getMailMergeData(languageUid), personKey, null, null);
        }
      }
    }

    protected abstract boolean isSms();

    /**
     * Sends the filled message; a failure is reported and does not stop the execution.
     */
    protected abstract void sendMessage(String address, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view);
  }

  public static class SendEmailActionProcessor extends AbstractSendElectronicalMessageActionProcessor {

    public SendEmailActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    protected boolean isSms() {
      return false;
    }

    @Override
    protected void sendMessage(String email, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view) {
      try {
        MimeMessage msg = mmd.createMimeMessageFromTemplate(getAction(), getTemplates().getDocumentDescriptor(), createSender(getAction()), legalEntityKey, addressKey, communicationKey, false);
        msg.setRecipient(MimeMessage.RecipientType.TO, new InternetAddress(email));
        SERVICES.getService(ICoreSmtpService.class).sendMessage(msg);
      }
      catch (ProcessingException e) {
        SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      }
      catch (MessagingException e) {
        SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("cannot send the e-mail to " + email, e));
      }
    }
  }

  /**
   * SMS go to a provider this server has none of: the filled text is written to the log.
   */
  public static class SendSmsActionProcessor extends AbstractSendElectronicalMessageActionProcessor {

    public SendSmsActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    protected boolean isSms() {
      return true;
    }

    @Override
    protected void sendMessage(String mobile, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view) {
      try {
        LOG.info("SMS to " + mobile + ": " + mmd.createTextFromTemplate(getAction(), getTemplates().getDocumentDescriptor(), createSender(getAction()), legalEntityKey, addressKey, communicationKey));
      }
      catch (ProcessingException e) {
        SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      }
    }
  }
}
