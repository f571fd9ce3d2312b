/*
 * Replaces the inherited reaction base query with a subclass that adds a company alias, a select
 * over reactions joined to their communication, person, company, action and campaign, and an
 * entity part keyed on the communication key. The factory hook returns this subclass, so the
 * reaction page built by getReactionCommunicationReactionTableData runs on it, and its page query
 * adds the person number as a customer number column after the inherited contribution.
 */
package ch.local.crm.server.communication;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.communication.CommunicationReactionPageService;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.communication.ReactionCommunicationReactionTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

@Priority(2000)
public class LcmCommunicationReactionPageService extends CommunicationReactionPageService {

  public static class LcmCommunicationReactionTablePageBaseQuery extends CommunicationReactionTablePageBaseQuery {

    private final BsiCompany_aliased m_company;

    public LcmCommunicationReactionTablePageBaseQuery(AbstractCommunicationReactionTablePageParam param) {
      super(param);
      // The "company" alias is what the company join and the company display-name column refer to.
      m_company = new BsiCompany_aliased("company");
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    /**
     * An entity part whose primary attribute is the communication key of the outer query's alias.
     */
    private class LcmCommunicationEntityPart extends CommunicationBuilderParts.CommunicationEntityPart {

      public LcmCommunicationEntityPart(IQueryBuilder builder, CommunicationDataModelItems.CommunicationEntity entity) {
        super(builder, entity);
      }

      public BsiCommunication_aliased getCommunication() {
        // The qualified this reaches the enclosing base query, so this part uses the same
        // communication alias as the select.
        return LcmCommunicationReactionTablePageBaseQuery.this.getCommunication();
      }

      @Override
      public String getPrimaryAttribute() {
        return getCommunication().key;
      }
    }

    public HQuery<?> createQuery(IContribution contrib, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The entity part is built with a null entity and passed with the contribution, form filter
      // and custom columns to build the query.
      return JPAOutline.createQuery(new LcmCommunicationEntityPart(getBuilder(), null), contrib, paramFormData, customColumns);
    }

    public IContribution createQueryContribution() {
      // Reactions are inner-joined to their communication, so a reaction without one is dropped,
      // while person, company, action and campaign are left outer joins, so a missing link gives
      // null columns instead of losing the row. The campaign is reached through the action, so a
      // reaction without an action has no campaign either.
      return QL
          .select(
              QL.col(getCommunication().key, "communicationKey"),
              QL.col(getCommunication().personKey, "personKey"),
              QL.col(getPerson().lastName, "lastName"),
              QL.col(getPerson().firstName, "firstName"),
              QL.col(getCompany().displayName, "company"),
              QL.col(getCampaign().displayName, "campaign"),
              QL.col(getAction().displayName, "action"),
              QL.col(getCommunicationReaction().reactionAttributeUid, "reaction"),
              QL.col(getCommunicationReaction().evtCreate, "date"))
          .from(getCommunicationReaction().TABLE)
          .joinImplicit(getCommunicationReaction().joinCommunication, getCommunication().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinCompany, getCompany().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinAction, getAction().ALIAS)
          .leftOuterJoinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
          .toContribution();
    }
  }

  /*
   * Action-Reactions
   */

  public static class LcmReactionCommunicationReactionTablePageQuery extends ReactionCommunicationReactionTablePageQuery {

    public LcmReactionCommunicationReactionTablePageQuery(ReactionCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The inherited contribution is applied first, then the person number is added as an extra
      // "customerNo" column.
      super.adaptContribution(contrib);
      contrib.select(QL.col(getTablePageBaseQuery().getPerson().personNo, "customerNo"));
    }
  }

  /**
   * Hook used by the reaction page below; it swaps in the local base query with its company alias.
   */
  protected CommunicationReactionTablePageBaseQuery execCreateCommunicationReactionBaseQuery(AbstractCommunicationReactionTablePageParam param) {
    return new LcmCommunicationReactionTablePageBaseQuery(param);
  }

  public AbstractTablePageData getReactionCommunicationReactionTableData(ReactionCommunicationReactionTablePageParam param, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The page query wraps the local base query and runs it with the form filter and custom
    // columns.
    LcmCommunicationReactionPageService.LcmReactionCommunicationReactionTablePageQuery pageQuery = new LcmCommunicationReactionPageService.LcmReactionCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param));
    return pageQuery.execute(paramFormData, customColumns);
  }
}
