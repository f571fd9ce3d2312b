/*
 * Reads and writes the signed-on user's CTI identity, which is an agent number stored in the agent
 * table under the session's user key plus an internal phone number held on the server session.
 * load copies both values into the sign-on form. updatePcTelTable uses them with the computer name
 * to find a PC/phone mapping through the mapping page service, stamps it with the current time,
 * and either creates or stores it depending on whether a key came back. The remaining helpers
 * store an agent number, resolve agent number to user key, confirm an agent row exists, and save a
 * shortened internal phone number.
 */
package ch.local.crm.server.cti.services;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAgent;
import ch.local.crm.server.persistence.orm.BsiXAgent_aliased;
import ch.local.crm.shared.cti.forms.LcmCtiSignOnFormData;
import ch.local.crm.shared.cti.forms.LcmPcTelMappingFormData;
import ch.local.crm.shared.cti.model.LcmAgentKey;
import ch.local.crm.shared.cti.services.ILcmCtiSignOnProcessService;
import ch.local.crm.shared.cti.services.ILcmPcTelMappingPageService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.employee.IEmployeeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCtiSignOnProcessService extends AbstractService implements ILcmCtiSignOnProcessService {

	@Override
	public LcmCtiSignOnFormData load(LcmCtiSignOnFormData formData) throws ProcessingException {
		// The agent number is queried by the session's user key, so it may be null when the user
		// has no agent row.
		formData.getAgentId().setValue(getAgentNo());
		formData.getPhoneInternal().setValue(getInternalPhone());
		return formData;
	}

	@Override
	public LcmCtiSignOnFormData updatePcTelTable(LcmCtiSignOnFormData formData, String pcName) throws ProcessingException {
		try {
			ILcmPcTelMappingPageService svc = SERVICES.getService(ILcmPcTelMappingPageService.class);

			// The mapping service returns form data whose key stays null when no row matches all
			// three values, which makes the branch below create a row instead of storing one.
			LcmPcTelMappingFormData pcTelFormData = svc.getAgentPhoneMapping(formData.getAgentId().getValue(), formData.getPhoneInternal().getValue(), pcName);
			if (pcTelFormData != null) {
				pcTelFormData.getAgentNo().setValue(formData.getAgentId().getValue());
				pcTelFormData.getInternalPhone().setValue(formData.getPhoneInternal().getValue());
				pcTelFormData.getComputername().setValue(pcName);
				// The last-login timestamp is the server's current time on every sign-on update.
				pcTelFormData.getLastLogin().setValue(new Date());

				if (pcTelFormData.getLcmPcTelMapKey() == null) {
					svc.create(pcTelFormData);
				}
				else {
					svc.store(pcTelFormData);
				}
			}

			return formData;
		}
		catch (VetoException e) {
			throw new VetoException(TEXTS.get("CouldNotSetPhoneNumber") +
					"\n\n" +
					e.getLocalizedMessage() +
					"\n\n" +
					TEXTS.get("PleaseCheckPermissions"));
		}
	}

	public String getAgentNo() throws ProcessingException {
		BsiXAgent_aliased agent = new BsiXAgent_aliased("a");
		LcmBinds lcmBinds = new LcmBinds();
		// The session user key is bound as a parameter, and uniqueResult expects at most one agent
		// row per user.
		return lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class, QL
				.select(agent.agentNo)
				.from(agent.TABLE)
				.where(QL.eq(agent.key, lcmBinds.setUserKey(AbstractCoreServerSession.get().getUserKey())))))
				.uniqueResult();
	}

	public String getInternalPhone() throws ProcessingException {
		return AbstractCoreServerSession.get().getInternalPhoneNo();
	}

	public void storeAgentNo(UserKey userKey, String agentNo) throws ProcessingException {
		BsiXAgent agent = new BsiXAgent();
		// The agent key reuses the user key's wrapped value, and persistOrOverwrite replaces any
		// existing row with that key.
		agent.setKey(userKey == null ? null : LcmAgentKey.create(userKey.unwrap()));
		agent.setAgentNo(agentNo);
		JPA.persistOrOverwrite(agent);
	}

	public boolean hasCTIUserEntries() throws ProcessingException {
		String agentNo = getAgentNo();
		String internalPhone = getInternalPhone();
		// Returns false only when both values are null or empty; either one being present is
		// enough.
		if ((agentNo == null || agentNo.isEmpty()) && (internalPhone == null || internalPhone.isEmpty())) {
			return false;
		}
		return true;
	}

	public void updatePhoneNumber(UserKey userKey, String phoneNo) throws ProcessingException {
		if (userKey == null || phoneNo == null) {
			return;
		}
		// Keeps at most the last four characters, for example "0441234567" becomes "4567" and
		// "123" stays "123".
		final String storedPhoneNo = phoneNo.length() <= 4 ? phoneNo : phoneNo.substring(phoneNo.length() - 4);

		// The session is made writable for the store, and the finally block sets it back to
		// read-only even if the store throws, regardless of its earlier state.
		AbstractCoreServerSession.get().setReadOnly(false);
		try {
			SERVICES.getService(IEmployeeBaseService.class).storeInternalPhoneAddress(userKey.toPersonKey(), storedPhoneNo);
			// The session value is updated only after the store succeeded, so getInternalPhone
			// then returns the saved number.
			AbstractCoreServerSession.get().setInternalPhoneNo(storedPhoneNo);
		}
		finally {
			AbstractCoreServerSession.get().setReadOnly(true);
		}
	}

	public UserKey getUserKey(String agentNo) throws ProcessingException {
		BsiXAgent_aliased agent = new BsiXAgent_aliased("a");
		BsiUser_aliased user = new BsiUser_aliased("u");
		LcmBinds lcmBinds = new LcmBinds();
		// Joins users to agents on equal keys and filters by agent number to get the owning user
		// key.
		return lcmBinds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, QL
				.select(user.key)
				.from(user.TABLE)
				.join(agent.TABLE, QL.eq(agent.key, user.key))
				.where(QL.eq(agent.agentNo, lcmBinds.setString(agentNo)))))
				.uniqueResult();
	}

	public LcmAgentKey resolveAgentKey(UserKey userKey) {
		if (userKey == null) {
			return null;
		}
		LcmAgentKey agentKey = LcmAgentKey.create(userKey.unwrap());
		// Returns the derived key only when an agent row with it exists, otherwise null.
		if (JPA.exists(BsiXAgent.class, agentKey)) {
			return agentKey;
		}
		return null;
	}
}
