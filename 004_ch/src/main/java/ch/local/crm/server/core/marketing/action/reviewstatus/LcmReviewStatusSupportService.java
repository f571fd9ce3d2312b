/*
 * Customizes review status processing for marketing action recipients. Address filtering keeps
 * default addresses whatever their usages whenever the addressing configuration asks for default
 * addresses. Otherwise each address must have only allowed usages. Duplicate rejection runs one
 * bulk update that marks preselected recipients as rejected when their company's display name is
 * similar enough to that of another preselected company in the same action.
 */
package ch.local.crm.server.core.marketing.action.reviewstatus;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.shared.marketing.action.reviewstatus.LcmReviewMinDuplicateMatchScoreParameter;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ActionAddressingConfiguration;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionAddressing;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

@Priority(2000)
public class LcmReviewStatusSupportService extends ReviewStatusSupportService implements ILcmReviewStatusSupportService {

  /**
   * Removes addresses in place through the iterator. An address goes as soon as one of its usages
   * is outside the allowed set, unless it is a default address and checkForDefaultAddresses is
   * true. An address with no usage uids is kept. Example: allowed set {A}, address usages {A, B}:
   * B fails, so the address is removed unless the default rule applies.
   */
  protected void removeAddressesWithNotEnabledUsages(List<AbstractAddressBean> possibleAddresses, ActionAddressingConfiguration config) {
    Set<Uid> tmpAllowedAddressUsageUidSet = config.getAllowedAddressUsageSet();

    boolean checkForDefaultAddresses = checkForDefaultAddresses(config);

    Iterator<AbstractAddressBean> iterator = possibleAddresses.iterator();
    while (iterator.hasNext()) {
      AbstractAddressBean addressBean = iterator.next();
      for (Uid addressSelectionUid : addressBean.getAddressUsageUids()) {
        // LCM implementation: consider "only default flag" for review status processing
        if (!(checkForDefaultAddresses && addressBean.isDefaultAddress()) && !tmpAllowedAddressUsageUidSet.contains(addressSelectionUid)) {
          // The break is needed because iterator.remove may be called only once per next();
          // without it a second failing usage would throw.
          iterator.remove();
          break;
        }
      }
    }

  }

  /**
   * True as soon as any entry in the addressing usage order has the default flag; an empty order
   * gives false.
   */
  private boolean checkForDefaultAddresses(ActionAddressingConfiguration config) {
    List<BsiActionAddressing> addressingUsageOrder = config.getAddressingUsageOrder();
    for (BsiActionAddressing actionAddressing : addressingUsageOrder) {
      if (actionAddressing.isDefaultAddress()) {
        return true;
      }
    }
    return false;
  }

  /**
   * A single UPDATE on this action's recipients sets the status to rejected, the change user to
   * user key 3 and the change time to now, with row-level constraints disabled. A recipient is hit
   * when its company key appears as c1 among preselected company pairs whose display-name
   * similarity is strictly greater than minMatchScore. The outer condition filters only by action
   * and company, so every recipient row of such a company in the action is updated, whatever its
   * current status.
   */
  @Override
  public void rejectDuplicates(ActionKey actionKey) throws ProcessingException {

    CoreBinds binds = new CoreBinds();
    //min duplicate score
    Integer minMatchScore = PARAMETERS.get(LcmReviewMinDuplicateMatchScoreParameter.class).getValue();
    // The value 88 is used when the parameter has no value.
    if (minMatchScore == null) {
      minMatchScore = Integer.valueOf(88);
    }

    //recipient join
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("ar");
    // c1 and c2 pair every preselected company of the action with every other one. Keeping only
    // c1.key < c2.key drops the mirrored pair, so the lower key of each similar pair is rejected.
    // Example: preselected companies 10, 20 and 30 with mutually similar names give pairs (10,20),
    // (10,30) and (20,30), so 10 and 20 are rejected and 30 stays preselected.
    BsiCompany_aliased company1 = new BsiCompany_aliased("c1");
    BsiCompany_aliased company2 = new BsiCompany_aliased("c2");

    //query
    binds.applyQueryParameters(JPA.createSQL92Query(

        QL
            .update(actionRecipient.TABLE)
            .set(actionRecipient.statusUid, binds.setUid(ActionReviewStatusCodeType.RejectedCode.UID))
            .set(actionRecipient.changeUserKey, binds.setUserKey((UserKey.create(Long.valueOf(3L)))))
            .set(actionRecipient.evtChange, binds.setTime(new Date()))
            .where(
                QL.eq("actionKey", binds.setActionKey(actionKey)),
                //where company in query below
                QL
                    .in(
                        actionRecipient.companyKey,
                        //include 1st (as long as there are selected records that match with others in 2nd)
                        QL
                            .select(company1.key)
                            .from(company1.TABLE)
                            .join(company2.TABLE, QL
                                .in(
                                    company2.key,
                                    //include 2nd (as long as they are selected)
                                    QL
                                        .select("companyKey")
                                        .from("BsiActionRecipient")
                                        .where(
                                            QL.eq("statusUid", binds.setUid(ActionReviewStatusCodeType.PreselectedCode.UID)),
                                            QL.eq("actionKey", binds.setActionKey(actionKey)))))
                            .where(
                                //include 1st (as long as they are selected)
                                QL
                                    .in(
                                        company1.key,
                                        QL
                                            .select("companyKey")
                                            .from("BsiActionRecipient")
                                            .where(
                                                QL.eq("statusUid", binds.setUid(ActionReviewStatusCodeType.PreselectedCode.UID)),
                                                QL.eq("actionKey", binds.setActionKey(actionKey)))),
                                QL.gt(LcmQL.jaroWinklerSimilarity(company1.displayName, company2.displayName), binds.setInteger(minMatchScore)),
                                //and filter out symmetric duplicates.  
                                //Only return the duplicates that belong to the record with the "lowest pk value (c1)" and another company (c2) that have a "higher pk value" 
                                QL.lt(company1.key, company2.key)))))
        .enableRowLevelConstraints(false))
    .executeUpdate();

  }

}
