/*
 * Extends the base action service so an action also carries hide-reactions, high-priority,
 * action-type and parent-action values, optional lead settings and read-only campaign dates.
 * Loading and storing go through fromEntityBeanToFormData and fromFormDataToEntityBean. When the
 * action's output type is the lead key descriptor, ILcmActionLeadBaseService also reads or writes
 * a separate lead record keyed by the action key. storeFlat takes the addressing configuration
 * before and after copying form values, and recomputes recipient addresses only when the two
 * differ. removeExecutedObjects deletes what an execution produced, rolls each executed recipient
 * back to its last non-executed status and drops executed history rows.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.lead.ILcmLeadBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAction;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.LcmLeadKeyDescriptor;
import ch.local.crm.shared.marketing.action.LcmActionFormData;
import ch.local.crm.shared.marketing.action.LcmActionTypeCodeType;
import ch.local.crm.shared.marketing.action.LcmCommunicationReactionAttributeCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.marketing.action.ActionBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IActionReactionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ActionAddressingConfiguration;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionAddressing;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionObjectFacade;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;

@Priority(2000f)
public class LcmActionBaseService extends ActionBaseService implements ILcmActionBaseService {

  @Override
  public void loadFlat(ActionFormParam param, AbstractFormData baseFormData) throws ProcessingException {
    super.loadFlat(param, baseFormData);
    LcmActionFormData formData = (LcmActionFormData) baseFormData;

    // Campaign start and end are copied into the form only; neither storeFlat nor
    // fromFormDataToEntityBean writes them back.
    BsiCampaign campaign = JPA.get(BsiCampaign.class, formData.getCampaign().getValue());
    formData.setStartOfCampaign(campaign.getEvtStart());
    formData.setCloseOfCampaign(campaign.getEvtEnd());

    // Lead fields are loaded only for lead-output actions; if no lead row exists, the lead service
    // leaves the fields as they are.
    if (hasLead(formData)) {
      SERVICES.getService(ILcmActionLeadBaseService.class).loadActionLead(formData);
    }
  }

  /**
   * Step order matters: the old addressing configuration must be read from the entity before the
   * form values are copied into it. If the copy ran first, both snapshots would match and
   * addresses would never be recomputed.
   */
  public void storeFlat(AbstractFormData baseFormData) throws ProcessingException {
    LcmActionFormData formData = (LcmActionFormData) baseFormData;

    IReviewStatusSupportService svc = SERVICES.getService(IReviewStatusSupportService.class);

    // check if we have to recompute
    BsiXAction action = JPA.get(BsiXAction.class, formData.getActionKey());
    // Snapshot of the addressing configuration as currently stored, taken before the entity is
    // changed.
    ActionAddressingConfiguration oldConfig = svc.getActionAddressingConfiguration(action);
    fromFormDataToEntityBean(formData, action);
    action.setPartitionUid(PartitionUid.get());
    storeAddressSelectionSegments(formData);

    // recompute if there is a change
    ActionAddressingConfiguration newConfig = svc.getActionAddressingConfiguration(action);
    // Only a real difference in the compared properties triggers the recompute. For example,
    // toggling only ignoreCompanyAddress recomputes; saving with no addressing change does not.
    if (!isEqual(oldConfig, newConfig)) {
      svc.recomputeAddressesOfAction(action);
    }

    deactivatePossibleJob(formData);

    // The lead record is written before the action entity is persisted, and only for lead-output
    // actions.
    if (hasLead(formData)) {
      SERVICES.getService(ILcmActionLeadBaseService.class).storeActionLead(formData);
    }

    JPA.persist(action);
  }

  @Override
  protected void fromFormDataToEntityBean(ActionFormData baseFormData, BsiAction bsiAction) throws ProcessingException {
    super.fromFormDataToEntityBean(baseFormData, bsiAction);
    if ((baseFormData instanceof LcmActionFormData) && (bsiAction instanceof BsiXAction)) {
      LcmActionFormData formData = (LcmActionFormData) baseFormData;
      BsiXAction bsiXAction = (BsiXAction) bsiAction;
      bsiXAction.setHideReactions(formData.getHideReactions().getValue());
      bsiXAction.setHighPriority(formData.getHighPriority().getValue());
      bsiXAction.setActionTypeUid(formData.getActionType().getValue());
      bsiXAction.setParentActionKey(formData.getParentAction().getValue());
    }
  }

  @Override
  protected void fromEntityBeanToFormData(BsiAction bsiAction, ActionFormData baseFormData) throws ProcessingException {
    super.fromEntityBeanToFormData(bsiAction, baseFormData);
    if ((baseFormData instanceof LcmActionFormData) && (bsiAction instanceof BsiXAction)) {
      LcmActionFormData formData = (LcmActionFormData) baseFormData;
      BsiXAction bsiXAction = (BsiXAction) bsiAction;
      formData.getHideReactions().setValue(bsiXAction.isHideReactions());
      formData.getHighPriority().setValue(bsiXAction.isHighPriority());
      formData.getActionType().setValue(bsiXAction.getActionTypeUid());
      formData.getParentAction().setValue(bsiXAction.getParentActionKey());
    }
  }

  /**
   * Null-safe comparison by value. The same reference, including both null, is equal; one null or
   * different runtime classes are unequal. After that, only the channel uids, the addressing usage
   * order, the interest uid and three flags decide the result.
   */
  private boolean isEqual(ActionAddressingConfiguration oldConfig, ActionAddressingConfiguration newConfig) {
    if (oldConfig == newConfig) {
      return true;
    }
    if (oldConfig == null || newConfig == null) {
      return false;
    }
    if (oldConfig.getClass() != newConfig.getClass()) {
      return false;
    }
    if (oldConfig.getAddressChannelUids() == null) {
      if (newConfig.getAddressChannelUids() != null) {
        return false;
      }
    }
    else if (!oldConfig.getAddressChannelUids().equals(newConfig.getAddressChannelUids())) {
      return false;
    }
    if (oldConfig.getAddressingUsageOrder() == null) {
      if (newConfig.getAddressingUsageOrder() != null) {
        return false;
      }
    }
    else if (newConfig.getAddressingUsageOrder() == null || !isEqual(oldConfig.getAddressingUsageOrder(), newConfig.getAddressingUsageOrder())) {
      return false;
    }
    if (oldConfig.getInterestUid() == null) {
      if (newConfig.getInterestUid() != null) {
        return false;
      }
    }
    else if (!oldConfig.getInterestUid().equals(newConfig.getInterestUid())) {
      return false;
    }
    if (oldConfig.isConsiderOtherAddresses() != newConfig.isConsiderOtherAddresses()) {
      return false;
    }
    if (oldConfig.isIgnoreCompanyAddress() != newConfig.isIgnoreCompanyAddress()) {
      return false;
    }
    if (oldConfig.isManually() != newConfig.isManually()) {
      return false;
    }

    return true;
  }

  /**
   * Compare the addressUsages in given list, considering the order
   */
  private boolean isEqual(List<BsiActionAddressing> oldAddressingUsageOrder, List<BsiActionAddressing> newAddressingUsageOrder) {
    if (oldAddressingUsageOrder.size() != newAddressingUsageOrder.size()) {
      return false;
    }

    for (BsiActionAddressing oldOrder : oldAddressingUsageOrder) {
      // A null sortcode or usage becomes Long.MIN_VALUE, so two null values compare as equal.
      long oldSortcode = NumberUtility.nvl(oldOrder.getSortcode(), Long.MIN_VALUE);
      long oldUsage = (oldOrder.getUsageUid() == null ? Long.MIN_VALUE : oldOrder.getUsageUid().unwrap());

      boolean matched = false;
      for (BsiActionAddressing newOrder : newAddressingUsageOrder) {
        long newSortCode = NumberUtility.nvl(newOrder.getSortcode(), Long.MIN_VALUE);
        long newUsage = (newOrder.getUsageUid() == null ? Long.MIN_VALUE : newOrder.getUsageUid().unwrap());
        if (oldSortcode == newSortCode && oldUsage == newUsage) {
          matched = true;
          break;
        }
      }

      if (!matched) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void create(AbstractFormData baseFormData) throws ProcessingException {
    // The base create runs first. The lead row is then stored under the form's action key as it
    // stands after that call.
    super.create(baseFormData);
    LcmActionFormData formData = (LcmActionFormData) baseFormData;

    if (hasLead(formData)) {
      SERVICES.getService(ILcmActionLeadBaseService.class).storeActionLead(formData);
    }
  }

  /**
   * The descriptor is compared by identity with LcmLeadKey.DESCRIPTOR. A null output type or a
   * null descriptor gives false.
   */
  private boolean hasLead(ActionFormData formData) {
    ActionOutputType outputType = formData.getOutputType().getValue();
    if (outputType != null && outputType.getDomainKeyDescriptor() != null && outputType.getDomainKeyDescriptor() == LcmLeadKey.DESCRIPTOR) {
      return true;
    }
    return false;
  }

  /**
   * Returns without doing anything if the action key matches no action.
   */
  public void removeExecutedObjects(ActionKey actionKey) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action == null) {
      return;
    }
    // The executed items are removed according to the action's output descriptor, compared by
    // identity. For any other descriptor nothing is deleted, but the recipient reset below still
    // runs.
    if (action.getOutputItemKeyDescriptor() == CaseKeyDescriptor.INSTANCE) {
      removeExecutedCases(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == BusinessKeyDescriptor.INSTANCE) {
      removeExecutedBusinesses(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == TaskKeyDescriptor.INSTANCE) {
      removeExecutedTasks(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == CommunicationKeyDescriptor.INSTANCE) {
      removeExecutedCommunications(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == LcmLeadKeyDescriptor.INSTANCE) {
      removeExecutedLeads(actionKey);
    }

    // reset ActionRecipient state to either Preselected or
    // previous state if changed afterwards
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("ap");
    // The history alias h is joined to each recipient, while x and xx are independent aliases used
    // by the nested subqueries.
    BsiActionRecipientHistory_aliased actionRecipientHistory = new BsiActionRecipientHistory_aliased("h");
    BsiActionRecipientHistory_aliased h1 = new BsiActionRecipientHistory_aliased("x");
    BsiActionRecipientHistory_aliased h2 = new BsiActionRecipientHistory_aliased("xx");
    CoreBinds binds = new CoreBinds();

    // For each executed recipient of this action, this query picks one history row: among the rows
    // with a non-executed status, the one with the latest evtChange, and the highest key if
    // several share that time. Example: history S1 at t1, S2 at t2 and Executed at t3 picks the S2
    // row. Results are streamed forward-only with the second-level cache ignored.
    ScrollableResults scrollableResults = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.select(
            actionRecipient.ALIAS,
            actionRecipientHistory.ALIAS)
            .from(actionRecipient.TABLE)
            .joinImplicit(actionRecipient.joinActionRecipientHistories, actionRecipientHistory.ALIAS)
            .where(
                QL.eq(actionRecipient.actionKey,
                    binds.setActionKey(actionKey)),
                QL.eq(actionRecipient.statusUid, ActionReviewStatusCodeType.ExecutedCode.ID),
                QL.in(actionRecipientHistory.key,
                    QL.select(
                        QL.max(h1.key))
                        .from(h1.TABLE)
                        .where(
                            QL.eq(h1.actionRecipientKey, actionRecipient.key),
                            QL.ne(h1.statusUid, ActionReviewStatusCodeType.ExecutedCode.ID),
                            QL.eq(h1.evtChange,
                                QL.select(QL.max(h2.evtChange)).from(h2.TABLE).where(
                                    QL.eq(h2.actionRecipientKey, actionRecipient.key),
                                    QL.ne(h2.statusUid, ActionReviewStatusCodeType.ExecutedCode.ID)))))))).setCacheMode(CacheMode.IGNORE).scroll(ScrollMode.FORWARD_ONLY);
    int batchCount = 0;
    while (scrollableResults.next()) {
      // Each scrolled row holds an Object[] of the recipient and its chosen history entity in its
      // first column.
      BsiActionRecipient crmActionRecipient = (BsiActionRecipient) (((Object[]) scrollableResults.get(0))[0]);
      BsiActionRecipientHistory crmActionRecipientHistory = (BsiActionRecipientHistory) (((Object[]) scrollableResults.get(0))[1]);
      crmActionRecipient.setStatusUid(crmActionRecipientHistory.getStatusUid());
      crmActionRecipient.setChangeUserKey(crmActionRecipientHistory.getChangeUserKey());
      crmActionRecipient.setEvtChange(crmActionRecipientHistory.getEvtChange());
      // The item key is cleared because the item the execution created for this recipient has been
      // removed above.
      crmActionRecipient.setItemKey(null);
      batchCount++;
      // Pending updates are flushed every 500 rows, and the counter then restarts at zero.
      if ((batchCount % 500) == 0) {
        JPA.flush();
        batchCount = 0;
      }
    }

    // Executed recipients that have no other history were left unchanged by the loop and
    // are set to Preselected here.
    binds.clear();
    // The recipient's item key is cleared through its two columns, each set to "0", while the
    // change user and time are set to the current session user and the current moment.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(actionRecipient.TABLE)
            .set(actionRecipient.statusUid, binds.setUid(ActionReviewStatusCodeType.PreselectedCode.UID))
            .set(actionRecipient.changeUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
            .set(actionRecipient.evtChange, binds.setDate(new Date()))
            .set(actionRecipient.itemKey_key0, "0")
            .set(actionRecipient.itemKey_typeId, "0")
            .where(
                QL.eq(actionRecipient.actionKey,
                    binds.setActionKey(actionKey)),
                QL.eq(actionRecipient.statusUid, ActionReviewStatusCodeType.ExecutedCode.ID)))).executeUpdate();

    // Removes the history rows with the executed status, so a later removal finds only the restored
    // states.
    binds.clear();
    // The subquery limits the delete to history rows of recipients that belong to this action.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(actionRecipientHistory.TABLE)
            .where(
                QL.in(actionRecipientHistory.actionRecipientKey,
                    QL.select(
                        actionRecipient.key)
                        .from(actionRecipient.TABLE)
                        .where(
                            QL.eq(actionRecipient.actionKey,
                                binds.setActionKey(actionKey)))),
                QL.eq(actionRecipientHistory.statusUid, ActionReviewStatusCodeType.ExecutedCode.ID)))).executeUpdate();
  }

  /**
   * Collects the keys of every lead whose action key is this action, then hands them all to the
   * lead service's remove in one call with true as the first argument.
   */
  protected void removeExecutedLeads(ActionKey actionKey) throws ProcessingException {
    BsiXLead_aliased lead = new BsiXLead_aliased("l");
    LcmBinds binds = new LcmBinds();
    LcmLeadKey[] leadKeys = binds.applyQueryParameters(JPA.createSQL92Query(LcmLeadKey.class, QL.select(lead.key)
        .from(lead.TABLE)
        .where(QL.eq(lead.actionKey, binds.setActionKey(actionKey))))).arrayResult();

    SERVICES.getService(ILcmLeadBaseService.class).remove(true, leadKeys);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData baseFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    AbstractFormData fd = super.handleFieldChange(baseFormData, changedField);
    if (LcmActionFormData.ActionType.class.isAssignableFrom(changedField) && (fd instanceof LcmActionFormData)) {
      LcmActionFormData actionFd = (LcmActionFormData) fd;

      // Only the customer-feedback action type gets the extra reaction.
      if (LcmActionTypeCodeType.CustomerFeedbackCode.UID.equals(actionFd.getActionType().getValue())) {
        // Add no-feedback reaction

        Uid noFeedbackReaction = LcmCommunicationReactionAttributeCodeType.NoFeedbackParticipationCode.UID;

        // Reaction uids of rows that are not marked deleted. A deleted no-feedback row therefore
        // does not count, and the reaction is added again as a new row.
        Set<Uid> existingReactionUids = new HashSet<Uid>();
        for (LcmActionFormData.ReactionsTable.ReactionsTableRowData row : actionFd.getReactionsTable().getRows()) {
          if (row.getRowState() != LcmActionFormData.ReactionsTable.ReactionsTableRowData.STATUS_DELETED) {
            IActionReactionObjectFacade reaction = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, row.getFormData());
            existingReactionUids.add(reaction.getReactionUid());
          }
        }

        // The check prevents duplicates, so selecting customer feedback repeatedly adds the
        // no-feedback reaction once.
        if (!existingReactionUids.contains(noFeedbackReaction)) {
          ActionReactionFormParam actionReactionFormParam = DomainRegistry.newFormParam(ActionReactionFormParam.class, PartitionUid.get());
          actionReactionFormParam.setActionKey(actionFd.getActionKey());
          actionReactionFormParam.setReactionUid(noFeedbackReaction);

          AbstractFormData reactionFormData = DomainRegistry.newFormData(ActionReactionFormData.class);

          // prepareCreate fills the new reaction form data for this action key and the no-feedback
          // uid.
          SERVICES.getService(IActionReactionBaseService.class).prepareCreate(actionReactionFormParam, reactionFormData);
          // The row is marked as inserted and starts with a count of zero.
          LcmActionFormData.ReactionsTable.ReactionsTableRowData row = actionFd.getReactionsTable().addRow(LcmActionFormData.ReactionsTable.ReactionsTableRowData.STATUS_INSERTED);
          row.setCount(0L);
          row.setFormData(reactionFormData);
        }
      }
    }
    return fd;
  }
}
