// Stand-in for the host platform's CaseFramePageService: the contact center inbox (the user's open cases and case frames, each from its own sub query, within one row limit) and the previews of case summary entries.
package com.drasavo.crm.server.core.processframe;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewBean;
import com.drasavo.crm.shared.core.processframe.ICaseFramePageService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;

public class CaseFramePageService extends AbstractService implements ICaseFramePageService {

  /**
   * The open case frames of the user (without end user); the project combines them with the cases.
   */
  @Override
  public AbstractTablePageData getCaseFrameInboxTableData(ContactCenterInboxTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new ContactCenterInboxTablePageCaseFrameSubQuery(param).execute(formData, customColumnDescriptors);
  }

  /**
   * A communication's preview is its text (HTML-encoded); other entries have none (null).
   */
  @Override
  public CaseSummaryPreviewBean getHtmlPreviewForCaseSummaryEntry(IDomainKey domainKey) throws ProcessingException {
    if (!(domainKey instanceof CommunicationKey)) {
      return null;
    }
    BsiCommunication communication = JPA.get(BsiCommunication.class, domainKey);
    CaseSummaryPreviewBean bean = new CaseSummaryPreviewBean();
    bean.setItemKey(domainKey);
    String text = communication != null && communication.getTextLob() != null ? communication.getTextLob() : "";
    bean.setHtmlDisplayValue(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>"));
    return bean;
  }

  /**
   * A sub query of the inbox: its page data is the process frame domain's; it returns at most the maximum outline row
   * count less the rows other sub queries fetched, flagged as limited when there were more.
   */
  protected abstract static class AbstractContactCenterInboxSubQuery extends AbstractTablePageQuery<ContactCenterInboxTablePageData> {
    private final ContactCenterInboxTablePageParam m_param;
    private int m_numberOfRowsFetchedByOtherQueries;

    protected AbstractContactCenterInboxSubQuery(ContactCenterInboxTablePageParam param) {
      m_param = param;
    }

    public ContactCenterInboxTablePageParam getParam() {
      return m_param;
    }

    public void setNumberOfRowsFetchedByOtherQueries(int numberOfRowsFetchedByOtherQueries) {
      m_numberOfRowsFetchedByOtherQueries = numberOfRowsFetchedByOtherQueries;
    }

    @Override
    protected ContactCenterInboxTablePageData createTablePageData() throws ProcessingException {
      return DomainRegistry.getDomain(IProcessFrameDomain.class).createContactCenterInboxTablePageData();
    }

    @Override
    public void fetchTablePageData(HQuery<?> query, ContactCenterInboxTablePageData tablePageData) throws ProcessingException {
      Long maxRows = PARAMETERS.getValue(MaxOutlineRowCountParameter.class);
      int max = (int) Math.max(0, (maxRows != null ? maxRows : 1000L) - m_numberOfRowsFetchedByOtherQueries);
      query.setMaxResults(max + 1);
      super.fetchTablePageData(query, tablePageData);
      if (tablePageData.getRowCount() > max) {
        tablePageData.removeRow(max);
        tablePageData.setLimitedResult(true);
      }
    }
  }

  /**
   * The user's case frames: those without end user that the user or one of the user's teams is responsible for, with
   * their communication, identified person and service line.
   */
  protected static class ContactCenterInboxTablePageCaseFrameSubQuery extends AbstractContactCenterInboxSubQuery {
    private final CaseFrameBuilderParts.ICaseFrameEntityPart m_root;
    private final BsiCommunication_aliased m_communication;
    private final BsiPerson_aliased m_identifiedPerson;
    private final BsiServiceLine_aliased m_serviceLine;

    public ContactCenterInboxTablePageCaseFrameSubQuery(ContactCenterInboxTablePageParam param) {
      super(param);
      m_root = getBuilder().newRootEntityPart(CaseFrameBuilderParts.ICaseFrameEntityPart.class);
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
      m_identifiedPerson = new BsiPerson_aliased(getBuilder().newAlias("ip"));
      m_serviceLine = new BsiServiceLine_aliased(getBuilder().newAlias("sl"));
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiCaseFrame_aliased getCaseFrame() {
      return m_root.getCaseFrame();
    }

    public BsiCommunication_aliased getCommunication() {
      return m_communication;
    }

    public BsiPerson_aliased getIdentifiedPerson() {
      return m_identifiedPerson;
    }

    public BsiServiceLine_aliased getServiceLine() {
      return m_serviceLine;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCaseFrame().key, "caseFrameKey"),
          QL.col(getCaseFrame().evtCreate, "creationDate"),
          QL.col(getCaseFrame().statusUid, "status"),
          QL.col(getIdentifiedPerson().displayName, "person"),
          QL.col(getCommunication().displayName, "subject"))
          .from(getCaseFrame().TABLE)
          .leftOuterJoin(getIdentifiedPerson().TABLE, QL.eq(getIdentifiedPerson().key, getCaseFrame().identifiedPersonKey))
          .where(QL.eq(getCaseFrame().endUserKey, "0"),
              QL.eq(getCaseFrame().responsibleUserKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
              getParam().getCaseFrameKey() == null ? null : QL.eq(getCaseFrame().key, getBinds().setCaseFrameKey(getParam().getCaseFrameKey())))
          .toContribution();
    }

    /**
     * Every inbox query of case frames sees the case frame's communication.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.leftOuterJoin(getCommunication().TABLE, QL.eq(getCommunication().key, getCaseFrame().communicationKey));
    }
  }

  /**
   * The user's open cases (the user is responsible for their current step), with that step.
   */
  protected static class ContactCenterInboxTablePageCasesSubQuery extends AbstractContactCenterInboxSubQuery {
    private final CaseBuilderParts.ICaseEntityPart m_root;

    public ContactCenterInboxTablePageCasesSubQuery(ContactCenterInboxTablePageParam param) {
      super(param);
      m_root = getBuilder().newRootEntityPart(CaseBuilderParts.ICaseEntityPart.class);
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiCase_aliased getCase() {
      return m_root.getCase();
    }

    /**
     * The current step of the case (joined by the root part).
     */
    public BsiCaseStep_aliased getCaseStep() {
      return m_root.getCaseStep();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCase().key, "caseKey"),
          QL.col(getCase().caseFrameKey, "caseFrameKey"),
          QL.col(getCase().evtStart, "creationDate"),
          QL.col(getCase().statusUid, "status"),
          QL.col(getCase().displayName, "person"))
          .from(getCase().TABLE)
          .where(QL.isNull(getCase().evtEnd),
              QL.eq(getCaseStep().responsibleUserKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())))
          .toContribution();
    }
  }
}
