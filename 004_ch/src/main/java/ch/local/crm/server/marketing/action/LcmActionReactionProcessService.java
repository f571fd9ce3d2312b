/*
 * Server-side process service for action reactions that imports a whole group of default reactions
 * into an action. After a permission check, it reads every default reaction from the lookup and
 * keeps those whose parent is the given group. For each one it builds a prepared create form
 * through the reaction base service. The method itself stores nothing and returns the prepared
 * forms.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.orm.BsiXUcReaction;
import ch.local.crm.shared.marketing.action.LcmActionReactionFormData;

import com.drasavo.crm.server.core.marketing.action.ActionReactionProcessService;
import com.drasavo.crm.server.core.marketing.action.IActionReactionBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.DefaultReactionLookupCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmActionReactionProcessService extends ActionReactionProcessService {

	@Override
	public AbstractFormData[] importReactionGroup(Uid reactionGroupKey, ActionReactionFormParam formParam) throws ProcessingException {
		// Checks create permission for the current partition before anything is read; without the
		// permission the call ends in a veto.
		if(!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())){
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		List<AbstractFormData> list = new ArrayList<AbstractFormData>();
		IActionReactionBaseService service = SERVICES.getService(IActionReactionBaseService.class);
		DefaultReactionLookupCall lookup = new DefaultReactionLookupCall();
		LookupRow[] rows = lookup.getDataByAll();
		// Matching uses the parent key, so the group's own row and rows of other groups are
		// skipped; when nothing matches, an empty array is returned.
		for (LookupRow lr : rows ) {
			//call the create for every item in the new group
			if ( CompareUtility.equals(lr.getParentKey(), reactionGroupKey)) {
				ActionReactionFormData subFormData = DomainRegistry.newFormData(ActionReactionFormData.class);
				// The fields set after prepareCreate override whatever it put into the
				// predefined-reaction fields.
				service.prepareCreate(formParam, subFormData);
				subFormData.getUsePredefinedReaction().setValue(true);
				subFormData.getPredefinedReaction().setValue((Uid) lr.getKey());
				// Only the extended form data has a mandatory field; when no reaction entity
				// exists for the key, the prepared value stays.
				if ( subFormData instanceof LcmActionReactionFormData) {
					//take the mandatory flag from the reaction entity of this uid
					BsiXUcReaction serialReaction = JPA.get(BsiXUcReaction.class, (Uid) lr.getKey());
					if (serialReaction != null) {
						((LcmActionReactionFormData)subFormData).getMandatory().setValue(serialReaction.isMandatory());
					}
				}
				list.add(subFormData);
			}
		}
		// The order of the array follows the lookup's row order.
		return list.toArray(new AbstractFormData [list.size()]);
	}
}
