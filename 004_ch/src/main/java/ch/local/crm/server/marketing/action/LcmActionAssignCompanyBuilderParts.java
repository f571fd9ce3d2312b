/*
 * Narrows a company search by leaving out companies recorded as recipients of selected actions in
 * selected statuses. The part adds no column, only a WHERE clause: createConstraints reads the
 * selection, builds one recipient subselect per action through selectCompaniesForActionWithStatus,
 * unions them, and wraps the union in NOT IN on the parent's company key.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionAssignSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.marketing.ActionAssignCompanyBuilderParts;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class LcmActionAssignCompanyBuilderParts implements DataModelConstants {

  private LcmActionAssignCompanyBuilderParts() {
  }

  public static class ActionAssignCompanyExcludedFormPart extends
                                                          AbstractColumnPartByForm<ActionAssignCompanyBuilderParts.IActionAssignCompanyEntityPart, LcmActionAssignSearchFormData> {
    /**
     * Recipient entity under one alias from the builder, shared by every subselect this part
     * builds.
     */
    private final BsiActionRecipient_aliased m_actionRecipient;

    public ActionAssignCompanyExcludedFormPart(ActionAssignCompanyBuilderParts.IActionAssignCompanyEntityPart parent,
                                               LcmActionAssignSearchFormData data) {
      super(parent, data);
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ar"));
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      LcmActionAssignSearchFormData data = getData();
      // Flat tree selection in which each ActionKey is followed by the status Uids chosen under
      // it, e.g. [A1, S1, S2, A2, S3].
      AbstractDomainRootKey[] actions = data.getExcludeCampaignActionTree().getValue();
      if (actions != null && actions.length > 0) {
        IContribution contr = null;
        for (int i = 0; i < actions.length; i++) {
          if (actions[i] instanceof ActionKey) {
            ActionKey actionKey = (ActionKey) actions[i];
            // the status uids following an action key belong to that action
            List<Uid> statusKeys = new ArrayList<>();
            // Advancing i here consumes the statuses, so the for loop resumes at the next action:
            // A1 gets {S1, S2} and A2 gets {S3}. Any other entries are skipped.
            while (i + 1 < actions.length && actions[i + 1] instanceof Uid) {
              i++;
              statusKeys.add((Uid) actions[i]);
            }
            contr = selectCompaniesForActionWithStatus(contr, actionKey, statusKeys);
          }
        }
        // contr stays null when the selection holds no ActionKey, and then null is returned. The
        // union goes in as text, while its binds stay registered on the same builder.
        if (contr != null) {
          QL.ICondition wherePart = QL.not(
                  QL.in(getParent().getCompany().key, contr.toString()));
          return QL.contribution().where(wherePart);
        }
        return null;
      }

      return null;
    }

    private IContribution selectCompaniesForActionWithStatus(IContribution contr,
                                                             ActionKey lastKey, List<Uid> status) {
      // The action key and the statuses are bound as parameters, not inlined into the query text.
      IContribution selectCompanyKey = QL.select(m_actionRecipient.companyKey)
              .from(m_actionRecipient.TABLE)
              .where(
                     QL.eq(m_actionRecipient.actionKey, getBuilder().getBinds().setActionKey(lastKey)),
                     QL.in(
                           m_actionRecipient.statusUid, getBuilder().getBinds().setList(status)))
              .toContribution();
      // The first subselect becomes the accumulator, and later ones are appended to it as UNION
      // branches, so contr changes in place.
      if (contr == null) {
        contr = selectCompanyKey;
      }
      else {
        contr.union().add(selectCompanyKey);
      }
      return contr;
    }

  }

}
