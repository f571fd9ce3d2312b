// Stand-in for the host platform's CommunicationReactionPageService: the table pages of communication reactions, built on one base query over the reactions and their communications.
package com.drasavo.crm.server.core.communication;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.ICommunicationReactionPageService;
import com.drasavo.crm.shared.core.communication.ReactionCommunicationReactionTablePageParam;

public class CommunicationReactionPageService extends AbstractService implements ICommunicationReactionPageService {

  /**
   * The base query of the reaction pages; subclasses may return their own.
   */
  protected CommunicationReactionTablePageBaseQuery execCreateCommunicationReactionBaseQuery(AbstractCommunicationReactionTablePageParam param) {
    return new CommunicationReactionTablePageBaseQuery(param);
  }

  @Override
  public AbstractTablePageData getReactionCommunicationReactionTableData(ReactionCommunicationReactionTablePageParam param, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new ReactionCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param)).execute(paramFormData, customColumns);
  }

  /**
   * The reactions with their communication, its person, action and the action's campaign; narrowed to the param's
   * action when it has one.
   */
  public static class CommunicationReactionTablePageBaseQuery extends AbstractTablePageBaseQuery<CommunicationReactionTablePageData> {
    private final AbstractCommunicationReactionTablePageParam m_param;
    private final CommunicationBuilderParts.ICommunicationEntityPart m_root;
    private final BsiCommunicationReaction_aliased m_communicationReaction;
    private final BsiPerson_aliased m_person;
    private final BsiAction_aliased m_action;
    private final BsiCampaign_aliased m_campaign;

    public CommunicationReactionTablePageBaseQuery(AbstractCommunicationReactionTablePageParam param) {
      m_param = param;
      m_root = getBuilder().newRootEntityPart(CommunicationBuilderParts.ICommunicationEntityPart.class);
      m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("ca"));
    }

    public AbstractCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CommunicationBuilderParts.ICommunicationEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiCommunication_aliased getCommunication() {
      return m_root.getCommunication();
    }

    public BsiCommunicationReaction_aliased getCommunicationReaction() {
      return m_communicationReaction;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCommunication().key, "communicationKey"),
          QL.col(getCommunication().personKey, "personKey"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getCampaign().displayName, "campaign"),
          QL.col(getAction().displayName, "action"),
          QL.col(getCommunicationReaction().reactionAttributeUid, "reaction"),
          QL.col(getCommunicationReaction().evtCreate, "date"))
          .from(getCommunicationReaction().TABLE)
          .joinImplicit(getCommunicationReaction().joinCommunication, getCommunication().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinAction, getAction().ALIAS)
          .leftOuterJoinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
          .toContribution();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      if (m_param != null && m_param.getActionKey() != null) {
        contrib.where(QL.eq(getCommunicationReaction().actionKey, getBinds().setActionKey(m_param.getActionKey())));
      }
    }
  }

  /**
   * The reactions of one reaction attribute (all when the param names none).
   */
  public static class ReactionCommunicationReactionTablePageQuery extends AbstractTablePageQueryWrapper<CommunicationReactionTablePageData, CommunicationReactionTablePageBaseQuery> {
    private final ReactionCommunicationReactionTablePageParam m_param;

    public ReactionCommunicationReactionTablePageQuery(ReactionCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      if (m_param != null && m_param.getReactionAttributeUid() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getCommunicationReaction().reactionAttributeUid, getBinds().setUid(m_param.getReactionAttributeUid())));
      }
    }
  }
}
