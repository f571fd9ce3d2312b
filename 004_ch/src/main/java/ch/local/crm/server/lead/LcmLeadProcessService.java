/*
 * Server entry points for the lead form and for bulk lead operations. Apart from
 * getNumberOfUneditedLeads, each method checks a CoreAccess permission and throws VetoException on
 * failure before delegating to ILcmLeadBaseService and related services looked up through
 * SERVICES. The form methods return new LcmLeadFormData objects from DomainRegistry, not the
 * submitted one. getNumberOfUneditedLeads builds and runs its own SQL query instead of delegating.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLeadChange_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.lead.CreateLcmLeadPermission;
import ch.local.crm.shared.lead.DeleteLcmLeadPermission;
import ch.local.crm.shared.lead.ILcmLeadProcessService;
import ch.local.crm.shared.lead.LcmLeadFormData;
import ch.local.crm.shared.lead.LcmLeadFormParam;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.ReadLcmLeadPermission;
import ch.local.crm.shared.lead.UpdateLcmLeadPermission;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmLeadProcessService extends AbstractService implements ILcmLeadProcessService {

	public AbstractFormData prepareCreate(LcmLeadFormParam param) throws ProcessingException {
		// Checks only against the partition from the param; create repeats the check with the
		// responsible user chosen in the form.
		if (!CoreAccess.quickCheck(CreateLcmLeadPermission.class, param.getPartitionUid())) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		AbstractFormData formData = DomainRegistry.newFormData(LcmLeadFormData.class);
		SERVICES.getService(ILcmLeadBaseService.class).prepareCreate(param, formData);
		return formData;
	}

	public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
		LcmLeadFormData leadFormData = (LcmLeadFormData) formData;

		// The permission is built from the responsible user in the form, so whether the caller may
		// create depends on whom the lead is assigned to.
		if (!CoreAccess.check(new CreateLcmLeadPermission(leadFormData.getResponsible().getValue()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		SERVICES.getService(ILcmLeadBaseService.class).create(leadFormData);

		// The reply carries only the lead key, read back from the submitted form after the base
		// service's create; all other fields stay at their defaults.
		LcmLeadFormData retFormData = DomainRegistry.newFormData(LcmLeadFormData.class);
		retFormData.setLeadKey(leadFormData.getLeadKey());
		return retFormData;
	}

	@Override
	public AbstractFormData load(LcmLeadFormParam param) throws ProcessingException {
		if (!CoreAccess.check(new ReadLcmLeadPermission(param.getLeadKey()))) {
			throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
		}

		if (param.getLeadKey() == null) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		LcmLeadFormData formData = DomainRegistry.newFormData(LcmLeadFormData.class);

		// Semaphore.
		if (param.isAcquireLock()) {
			// If the lock is held elsewhere, acquire throws VetoException. The form then gets a
			// null semaphore and a locked-by box filled from the exception, and loading continues,
			// so the caller still receives the data.
			try {
				formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getLeadKey()));
			}
			catch (VetoException e) {
				formData.setSemaphore(null);
				SemaphoreUtility.fillLockedByBoxData(
						formData.getLockedByBox(),
						e);
			}
		}

		ILcmLeadBaseService baseSvc = SERVICES.getService(ILcmLeadBaseService.class);
		baseSvc.loadFlat(param, formData);

		List<Object[]> communications = SERVICES.getService(ILcmComplaintProcessService.class).getCommunicationsForLead(param.getLeadKey());
		for (Object[] row : communications) {
			// Each communication row from the complaint service is appended unchanged to the
			// form's communication table.
			formData.getCommunication().addRow(row);
		}

		// Documents and the change history read the key from the form data rather than the param,
		// so they rely on loadFlat having filled it and must stay after that call.
		SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getLeadKey());

		SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getLeadKey());

		return formData;
	}

	@Override
	public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
		LcmLeadFormData leadFormData = (LcmLeadFormData) formData;

		if (!CoreAccess.check(new UpdateLcmLeadPermission(leadFormData.getLeadKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// Documents.
		SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(leadFormData.getDocumentsBox(), leadFormData.getLeadKey());

		// Flat lead fields are stored after the documents. The method then returns an empty
		// LcmLeadFormData instead of the stored state.
		ILcmLeadBaseService baseSvc = SERVICES.getService(ILcmLeadBaseService.class);
		baseSvc.storeFlat(leadFormData);

		return DomainRegistry.newFormData(LcmLeadFormData.class);
	}

	/*
	 * Counts the leads of an action that were changed by technical users only.
	 */
	public Long getNumberOfUneditedLeads(ActionKey actionKey) throws ProcessingException {
		BsiXLead_aliased lead = new BsiXLead_aliased("l");
		BsiXLeadChange_aliased leadChange = new BsiXLeadChange_aliased("lc");
		LcmBinds binds = new LcmBinds();

		// A lead counts when no change row exists for it whose change user is outside the
		// technical user list, so leads with no change rows at all count too. Example: lead A
		// changed only by technical users and lead B never changed give 2. Lead C, with one change
		// by any other user, is left out.
		return binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL
				.select(
						QL.countDistinct(lead.key))
				.from(lead.TABLE)
				.where(
						QL.eq(lead.actionKey, binds.setActionKey(actionKey)),
						QL.notExists(
								QL.select("0").from(leadChange.TABLE).where(
										QL.eq(leadChange.itemKey, lead.key),
										QL.not(QL.in(leadChange.changeUserKey, binds.setList(new LcmTechnicalUserCodeType().getTechnicalUsers(), UserKey.class)))))))).uniqueResult();
	}

	public void deleteUneditedLeads(ActionKey actionKey) throws ProcessingException {
		if (!CoreAccess.check(new DeleteLcmLeadPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
		}

		SERVICES.getService(ILcmLeadBaseService.class).deleteUneditedLeads(actionKey);
	}

	public int handoverLeadsToTelesales(LcmLeadKey... leadKeys) throws ProcessingException {
		// Null or empty input returns 0 before any permission check.
		if (leadKeys == null || leadKeys.length == 0)
			return 0;

		List<LcmLeadKey> leadIds = new ArrayList<>();
		for (LcmLeadKey id : leadKeys) {
			// Keys the caller may not update are dropped without notice. A veto comes only when
			// none remain, so with three keys of which one is permitted, just that one is handed
			// over.
			if (CoreAccess.check(new UpdateLcmLeadPermission(id))) {
				leadIds.add(id);
			}
		}

		if (leadIds.size() == 0) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// Returns the base service's int result for the permitted keys only.
		return SERVICES.getService(ILcmLeadBaseService.class).handoverLeadsToTelesales(leadIds.toArray(new LcmLeadKey[leadIds.size()]));
	}

}
