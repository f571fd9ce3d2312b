/*
 * Serves a three-level lookup of campaigns, their actions and each action's recipient statuses.
 * Each helper builds one SQL query whose rows have nine columns: key, display text, six filler
 * columns and, last, a parent key (the campaign for an action, the action for a status). A text
 * lookup first loads the actions, derives the campaign and action key sets from them, and then
 * fetches the matching campaigns and statuses. A key lookup fetches a single campaign or action
 * row, or hands a Uid key to the code lookup of its code type. Display texts embed status names in
 * the session language.
 */
package ch.local.crm.server.marketing.campaign;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.marketing.campaign.ILcmCampaignActionLookupService;
import ch.local.crm.shared.marketing.campaign.LcmCampaignActionLookupCall;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmCampaignActionLookupService extends AbstractCoreLookupService implements ILcmCampaignActionLookupService {

  /**
   * Answers only calls of type LcmCampaignActionLookupCall; any other call, and any key type not
   * handled below (including null), yields an empty array.
   */
  @Override
  @SuppressWarnings("unchecked")
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmCampaignActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmCampaignActionLookupCall lookupCall = (LcmCampaignActionLookupCall) call;

    // A campaign key goes through the same campaign query as text lookups, restricted to a
    // one-element set.
    if (lookupCall.getKey() instanceof CampaignKey) {
      CampaignKey campaignKey = (CampaignKey) lookupCall.getKey();
      return createLookupRowArray(getCampaignRows(lookupCall, Collections.singleton(campaignKey)), lookupCall);
    }
    if (lookupCall.getKey() instanceof ActionKey) {
      ActionKey actionKey = (ActionKey) lookupCall.getKey();
      // Passing the key narrows the query to that single action; the call's target group type
      // filter still applies.
      return createLookupRowArray(getActionRows(lookupCall, actionKey), lookupCall);
    }
    // A Uid key is resolved by the code lookup of the code type class that the Uid reports, not by
    // this service's queries.
    if (lookupCall.getKey() instanceof Uid) {
      CodeLookupCall codeType = new CodeLookupCall(((Uid) lookupCall.getKey()).getCodeTypeClass());
      codeType.setKey(lookupCall.getKey());
      return codeType.getDataByKey();
    }

    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * The result lists campaigns first, then actions, then statuses, because each list is sorted
   * separately and then concatenated in that order.
   */
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmCampaignActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmCampaignActionLookupCall lookupCall = (LcmCampaignActionLookupCall) call;
    List<Object[]> actions = getActionRows(lookupCall, null);
    Set<CampaignKey> campaignKeys = new HashSet<CampaignKey>();
    Set<ActionKey> actionKeys = new HashSet<ActionKey>();
    // Column 0 of an action row is its key and column 8 its campaign key. The sets drop
    // duplicates, so a campaign with three actions is queried once.
    for (Object[] action : actions) {
      actionKeys.add((ActionKey) action[0]);
      campaignKeys.add((CampaignKey) action[8]);
    }

    List<Object[]> campaigns = getCampaignRows(lookupCall, campaignKeys);
    List<Object[]> statuses = getStatusRows(lookupCall, actionKeys);
    // Campaigns and actions are sorted by display text in column 1, and statuses by their status
    // uid in column 0.
    sortData(campaigns, new int[]{1});
    sortData(actions, new int[]{1});
    sortData(statuses, new int[]{0});
    // The campaign list is reused as the result list, with actions and then statuses appended
    // after it.
    campaigns.addAll(actions);
    campaigns.addAll(statuses);
    return createLookupRowArray(campaigns, lookupCall);
  }

  /**
   * Returns one row per campaign whose key is in the given collection; a null collection leaves
   * the query unfiltered.
   */
  private static List<Object[]> getCampaignRows(LcmCampaignActionLookupCall call, Collection<CampaignKey> campaignKeys) {
    BsiCampaign_aliased bc = new BsiCampaign_aliased("bc");
    LcmBinds binds = new LcmBinds();
    String pDisplayName = getCampaignDisplayNameColumn(binds, bc);

    // The false in the eighth column is the row's enabled flag, and the null last column leaves
    // campaigns without a parent.
    IContribution campaignQuery = QL.select(bc.key, pDisplayName, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.FALSE, QL.NULL_STRING).from(bc.TABLE).toContribution();
    if (campaignKeys != null) {
      campaignQuery.where(QL.in(bc.key, binds.setList(campaignKeys)));
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, campaignQuery.toString())).list();
  }

  /**
   * Produces an SQL fragment that renders as the name followed by the status text in parentheses,
   * e.g. Spring Mailing (Active). The session language uid is registered in the same binds, so the
   * fragment is only valid with them.
   */
  private static String getCampaignDisplayNameColumn(LcmBinds binds, BsiCampaign_aliased campaign) {
    Uid type = ServerSession.get().getLanguageUid();
    String ptn = "%s (%s)";
    return binds.printf(ptn, campaign.displayName, bsiutl_.ucText(campaign.statusUid, binds.setUid(type)));
  }

  /**
   * With a null action key, all actions are returned, subject to the call's target group filter.
   */
  private static List<Object[]> getActionRows(LcmCampaignActionLookupCall call, ActionKey actionKey) {
    BsiAction_aliased ba = new BsiAction_aliased("ba");
    BsiActionRecipient_aliased ar = new BsiActionRecipient_aliased("ar");
    LcmBinds binds = new LcmBinds();
    String pDisplayName = getActionDisplayNameColumn(binds, ba);

    IContribution actionQuery = QL.select(ba.key, pDisplayName, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, ba.campaignKey).from(ba.TABLE).toContribution();
    // When target group types are given, only actions of those types that also have at least one
    // recipient row are kept; both conditions are added to the query.
    if (call.getIncludedActionTargetGroupTypeUids() != null) {
      actionQuery.where(QL.in(ba.targetGroupTypeUid, binds.setList(call.getIncludedActionTargetGroupTypeUids())));

      actionQuery.where(QL.exists(QL.select("1").from(ar.TABLE).where(QL.eq(ar.actionKey, ba.key))));
    }
    if (actionKey != null) {
      actionQuery.where(QL.eq(ba.key, binds.setActionKey(actionKey)));
    }

    // Row-level constraints are switched off for the recipient alias, so the existence check sees
    // recipients regardless of those constraints.
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, actionQuery.toString())).enableRowLevelConstraintForTableAlias(ar.ALIAS, false).list();
  }

  private static String getActionDisplayNameColumn(LcmBinds binds, BsiAction_aliased action) {
    Uid type = ServerSession.get().getLanguageUid();
    String ptn = "%s (%s)";
    return binds.printf(ptn, action.displayName, bsiutl_.ucText(action.statusUid, binds.setUid(type)));
  }

  /**
   * Grouping yields one row per distinct pair of status and action, keyed by status uid with the
   * action key as parent. The same status under two actions therefore gives two rows with equal
   * keys. Row-level constraints are off for the whole query.
   */
  private static List<Object[]> getStatusRows(LcmCampaignActionLookupCall call, Collection<ActionKey> actionKeys) {
    BsiActionRecipient_aliased ar = new BsiActionRecipient_aliased("ar");
    LcmBinds binds = new LcmBinds();
    String pDisplayName = getRecipientStatusDisplayNameColumn(binds, ar);

    IContribution actionQuery = QL.select(ar.statusUid, pDisplayName, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, ar.actionKey).from(ar.TABLE).groupBy(ar.statusUid, ar.actionKey).toContribution();
    if (actionKeys != null) {
      actionQuery.where(QL.in(ar.actionKey, binds.setList(actionKeys)));
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, actionQuery.toString()).enableRowLevelConstraints(false)).list();
  }

  /**
   * Status rows show only the status text in the session language, without a name prefix.
   */
  private static String getRecipientStatusDisplayNameColumn(LcmBinds binds, BsiActionRecipient_aliased recipient) {
    Uid type = ServerSession.get().getLanguageUid();
    String ptn = "%s";
    return binds.printf(ptn, bsiutl_.ucText(recipient.statusUid, binds.setUid(type)));
  }

}
