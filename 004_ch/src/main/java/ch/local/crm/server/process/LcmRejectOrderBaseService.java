/*
 * Implements the reject order actions on cases. It finds the user a rejected step goes back to,
 * writes the reject settings and attributes onto the case, and reads them back into the form.
 * rejectOrder and load copy the same four forward-to fields in opposite directions, and both pass
 * the case key to the attribute service.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.persistence.orm.BsiXCase;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.LcmRejectOrderFormData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmRejectOrderBaseService extends AbstractService implements ILcmRejectOrderBaseService {

	/* (non-Javadoc)
	 * @see ch.local.crm.server.process.ILcmRejectOrderBaseService#getPreviousUserKey(com.drasavo.crm.shared.core.process.pcase.CaseStepKey)
	 */
	@Override
	public UserKey getPreviousUserKey(CaseStepKey currentStepKey) throws ProcessingException {
		// Walks up the ancestor steps and returns the first end user who differs from the current
		// step's responsible user, or null once no step is left. Example: responsible A, parent
		// ended by A, grandparent ended by B gives B. With a null responsible user the loop stops
		// after one step and returns the parent's end user, which may itself be null.
		BsiCaseStep currentStep = JPA.get(BsiCaseStep.class, currentStepKey);
		if(currentStep == null)
			return null;

		UserKey responsibleUserKey = currentStep.getResponsibleUserKey();
		UserKey previousUserKey = responsibleUserKey;
		// loop until the previous responsible user is found (!= current responsible user)
		do {
			currentStep = currentStep.getBsiAncestorCaseStep();
			if(currentStep == null)
				return null;
			previousUserKey = currentStep.getEndUserKey();
		}
		while(responsibleUserKey != null && responsibleUserKey.equals(previousUserKey));
		return previousUserKey;
	}

	/* (non-Javadoc)
	 * @see ch.local.crm.server.process.ILcmRejectOrderBaseService#rejectOrder(ch.local.crm.shared.process.LcmRejectOrderFormData)
	 */
	@Override
	public LcmRejectOrderFormData rejectOrder(LcmRejectOrderFormData formData) throws ProcessingException {
		// Marks the case rejected and records where it is forwarded, who rejected it and when. It
		// then saves the form's attribute values on the case and the attribute beans of the case
		// step.
		BsiXCase lcmCase = JPA.get(BsiXCase.class, formData.getCaseKey());
		lcmCase.setRejected(true);

		lcmCase.setRejectToTypeUid(formData.getForwardToType().getValue());
		lcmCase.setRejectToUserKey(formData.getForwardToUser().getValue());
		lcmCase.setRejectToTeamUid(formData.getForwardToTeam().getValue());
		lcmCase.setRejectToTeamRoleUid(formData.getForwardToTeamRole().getValue());
		lcmCase.setRejectByUserKey(AbstractCoreServerSession.get().getUserKey());
		lcmCase.setEvtRejected(CoreUtility.now());

		IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
		svc.storeAttributeBeanValues(formData.getCaseKey(), formData);
		SERVICES.getService(ILcmProcessWizardSupportService.class).storeAttributeBeans(formData.getCaseStepKey());
		return formData;
	}

	/* (non-Javadoc)
	 * @see ch.local.crm.server.process.ILcmRejectOrderBaseService#load(ch.local.crm.shared.process.LcmRejectOrderFormData)
	 */
	@Override
	public LcmRejectOrderFormData load(LcmRejectOrderFormData formData) throws ProcessingException {
		// Fills the form from the reject fields that rejectOrder stored, then loads the case's
		// attribute values into it.
		BsiXCase lcmCase = JPA.get(BsiXCase.class, formData.getCaseKey());
		formData.getForwardToType().setValue(lcmCase.getRejectToTypeUid());
		formData.getForwardToUser().setValue(lcmCase.getRejectToUserKey());
		formData.getForwardToTeam().setValue(lcmCase.getRejectToTeamUid());
		formData.getForwardToTeamRole().setValue(lcmCase.getRejectToTeamRoleUid());

		IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
		svc.loadAttributeBean(formData.getCaseKey(), formData);
		return formData;
	}

}
