/*
 * Narrows a person search by leaving out people recorded as recipients of selected actions in
 * selected statuses. It contributes only a WHERE clause: createConstraints reads the selection,
 * builds one recipient subselect per action through selectPeopleForActionWithStatus, unions them,
 * and wraps the union in NOT IN on the parent's person key.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionAssignSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.marketing.ActionAssignPersonBuilderParts;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class LcmActionAssignPersonBuilderParts implements DataModelConstants {

  private LcmActionAssignPersonBuilderParts() {
  }

  public static class ActionAssignPersonExcludedFormPart extends
                                                          AbstractColumnPartByForm<ActionAssignPersonBuilderParts.IActionAssignPersonEntityPart, LcmActionAssignSearchFormData> {

    /**
     * Recipient entity under one alias from the builder, reused by every subselect this part
     * builds.
     */
    private final BsiActionRecipient_aliased m_actionRecipient;

    public ActionAssignPersonExcludedFormPart(ActionAssignPersonBuilderParts.IActionAssignPersonEntityPart parent,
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
      // Flat tree selection in which the status Uids chosen under an action follow its ActionKey,
      // e.g. [A1, S1, S2, A2, S3].
      AbstractDomainRootKey[] actions = data.getExcludeCampaignActionTree().getValue();
      if (actions != null && actions.length > 0) {
        IContribution contr = null;
        for (int i = 0; i < actions.length; i++) {
          if (actions[i] instanceof ActionKey) {
            ActionKey actionKey =
                (ActionKey) actions[i];
            // the status uids following an action key belong to that action
            List<Uid> statusKeys = new ArrayList<>();
            // Moving i forward consumes the statuses, so the for loop continues at the next
            // action: A1 gets {S1, S2} and A2 gets {S3}. Any other entries are skipped.
            while (i + 1 < actions.length && actions[i + 1] instanceof Uid) {
              i++;
              statusKeys.add((Uid) actions[i]);
            }
            contr = selectPeopleForActionWithStatus(contr, actionKey, statusKeys);
          }
        }
        // With no ActionKey in the selection, contr stays null and null is returned. The union is
        // inserted as text, and its binds remain on the same builder.
        if (contr != null) {
          QL.ICondition wherePart = QL.not(
                  QL.in(getParent().getPerson().key, contr.toString()));
          return QL.contribution().where(wherePart);
        }
        return null;
      }

      return null;
    }

    private IContribution selectPeopleForActionWithStatus(IContribution contr,
                                                          ActionKey lastKey, List<Uid> status) {
      // Selects recipient person keys for one action, limited to the given statuses, with both
      // values passed as bind parameters.
      IContribution selectPersonKey = QL.select(m_actionRecipient.personKey)
              .from(m_actionRecipient.TABLE)
              .where(
                     QL.eq(m_actionRecipient.actionKey, getBuilder().getBinds().setActionKey(lastKey)),
                     QL.in(
                           m_actionRecipient.statusUid, getBuilder().getBinds().setList(status)))
              .toContribution();
      // The first subselect starts the union, and each later one is added as a UNION branch on the
      // same contr object.
      if (contr == null) {
        contr = selectPersonKey;
      }
      else {
        contr.union().add(selectPersonKey);
      }
      return contr;
    }

  }
}
