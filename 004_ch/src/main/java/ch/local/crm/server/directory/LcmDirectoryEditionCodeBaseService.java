/*
 * Serves directory edition codes, where each edition is a generic code handled by ICodeBaseService
 * plus a BsiXUcDirectoryEdition entity stored under the same uid. That entity holds the edition's
 * dates, year of issue, circulation, placement and issue. create and store run the generic code
 * step first and then write the entity, so the code uid is known before the entity is touched.
 * loadDirectoryEditionCodeRows adds entity values to the code rows in one bulk read.
 * activateDirectoryEdition leaves exactly one edition active among the editions of a directory.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeRow;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeType;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryEditionCodeBaseService extends AbstractService implements ILcmDirectoryEditionCodeBaseService {

	@Override
	public void prepareCreate(LcmDirectoryEditionCodeFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
		LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
		if (formParam.getTemplateCodeUid() == null) {
			SERVICES.getService(ICodeBaseService.class).prepareCreate(formParam, formData);
			formData.getDirectory().setValue(formParam.getDirectoryUid());
			// Every partition row starts inactive, so an edition built from scratch is not active
			// in any listed partition until a user switches it on.
			for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row : formData.getPartitionBox().getPartitionTable().getRows()) {
				row.setActive(false);
			}
		}
		else {
			// copy the template code, but without its identity and edition specific values
			LcmDirectoryEditionCodeFormParam param = DomainRegistry.newFormParam(LcmDirectoryEditionCodeFormParam.class, formParam.getPartitionUid());
			param.setKey(formParam.getTemplateCodeUid());
			load(param, formData);
			// fromFormDataToEntityBean takes the entity key from codeUid. After it is cleared
			// here, codeUid must be set again before create persists the entity.
			formData.setCodeUid(null);
			formData.setChildUid(null);
			formData.getYearOfIssue().setValue(null);
			formData.getRelevantForBudgetFrom().setValue(null);
			formData.getExtKey().setValue(null);
		}
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		// The code type reload is turned off here and done once, at the end of this method, after
		// the entity is persisted.
		SERVICES.getService(ICodeBaseService.class).create(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		BsiXUcDirectoryEdition directoryEdition = ServerDomainRegistry.newJPAEntity(BsiXUcDirectoryEdition.class);
		fromFormDataToEntityBean(abstractFormData, directoryEdition);
		JPA.persist(directoryEdition);
		CODES.reloadCodeType(LcmDirectoryEditionCodeType.class);
	}

	@Override
	public void load(LcmDirectoryEditionCodeFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
		// The generic code data is loaded first and the edition entity is then read by the same
		// key. A code that has no edition entity is rejected with a localized VetoException and is
		// not shown half filled.
		SERVICES.getService(ICodeBaseService.class).load(formParam, abstractFormData);
		BsiXUcDirectoryEdition directoryEdition = JPA.get(BsiXUcDirectoryEdition.class, formParam.getKey());
		if (directoryEdition == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("DirectoryEdition")));
		}
		LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
		fromEntityBeanToFormData(directoryEdition, formData);
	}

	@Override
	public void store(AbstractFormData abstractFormData) throws ProcessingException {
		// The generic code is updated with the reload turned off. The edition entity is then
		// looked up by codeUid and the new values are written onto it; no persist call is made
		// here.
		SERVICES.getService(ICodeBaseService.class).store(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
		BsiXUcDirectoryEdition directoryEdition = JPA.get(BsiXUcDirectoryEdition.class, formData.getCodeUid());
		if (directoryEdition == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("DirectoryEdition")));
		}
		fromFormDataToEntityBean(formData, directoryEdition);
	}

	/**
	 * Copies form fields onto the entity, including its key from codeUid. It must stay in step
	 * with fromEntityBeanToFormData field for field; for example, RelevantForBudgetFrom maps to
	 * evtRelevantForBudget in both directions.
	 */
	private void fromFormDataToEntityBean(AbstractFormData abstractFormData, BsiXUcDirectoryEdition directoryEdition) {
		LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
		directoryEdition.setKey(formData.getCodeUid());
		directoryEdition.setDirectoryUid(formData.getDirectory().getValue());
		directoryEdition.setEvtContractDeadline(formData.getContractDeadline().getValue());
		directoryEdition.setEvtBookClose(formData.getBookClose().getValue());
		directoryEdition.setEvtStartBookShipment(formData.getStartBookShipment().getValue());
		directoryEdition.setEvtEndBookShipment(formData.getEndBookShipment().getValue());
		directoryEdition.setYearOfIssue(formData.getYearOfIssue().getValue());
		directoryEdition.setEvtRelevantForBudget(formData.getRelevantForBudgetFrom().getValue());
		directoryEdition.setMinCirculation(formData.getMinimumCirculation().getValue());
		directoryEdition.setCirculation(formData.getCirculation().getValue());
		directoryEdition.setDirectoryPlacementUid(formData.getPlacement().getValue());
		directoryEdition.setEvtEditorialDeadlineFS(formData.getEditorialDeadlineFS().getValue());
		directoryEdition.setIssue(formData.getIssue().getValue());
	}

	/**
	 * The reverse of fromFormDataToEntityBean. It fills every edition field of the form data,
	 * including codeUid from the entity key.
	 */
	private void fromEntityBeanToFormData(BsiXUcDirectoryEdition directoryEdition, AbstractFormData abstractFormData) {
		LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
		formData.setCodeUid(directoryEdition.getKey());
		formData.getDirectory().setValue(directoryEdition.getDirectoryUid());
		formData.getContractDeadline().setValue(directoryEdition.getEvtContractDeadline());
		formData.getBookClose().setValue(directoryEdition.getEvtBookClose());
		formData.getStartBookShipment().setValue(directoryEdition.getEvtStartBookShipment());
		formData.getEndBookShipment().setValue(directoryEdition.getEvtEndBookShipment());
		formData.getYearOfIssue().setValue(directoryEdition.getYearOfIssue());
		formData.getRelevantForBudgetFrom().setValue(directoryEdition.getEvtRelevantForBudget());
		formData.getMinimumCirculation().setValue(directoryEdition.getMinCirculation());
		formData.getCirculation().setValue(directoryEdition.getCirculation());
		formData.getPlacement().setValue(directoryEdition.getDirectoryPlacementUid());
		formData.getEditorialDeadlineFS().setValue(directoryEdition.getEvtEditorialDeadlineFS());
		formData.getIssue().setValue(directoryEdition.getIssue());
	}

	@Override
	public <T extends LcmDirectoryEditionCodeRow> List<T> loadDirectoryEditionCodeRows(Class<T> codeRowType) throws ProcessingException {
		// first fetch the code rows
		List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmDirectoryEditionCodeType.ID, codeRowType);
		// A null or empty result is returned as it is, without querying the edition table.
		if (codeRows != null && !codeRows.isEmpty()) {
			// now fetch associated Directory Edition beans and set data into the rows
			LcmBinds binds = new LcmBinds();
			// The query has no where clause, so every edition entity is read in one statement
			// rather than one lookup per row.
			BsiXUcDirectoryEdition_aliased ucDirectoryEdition = new BsiXUcDirectoryEdition_aliased("de");

			// fetch all bean data in bulk
			List<BsiXUcDirectoryEdition> directoryEditions = binds.applyQueryParameters(
					JPA.createSQL92Query(BsiXUcDirectoryEdition.class, QL.select(ucDirectoryEdition.ALIAS)
							.from(ucDirectoryEdition.TABLE)))
					.list();

			// create a map of the fetched entity beans
			Map<Uid, BsiXUcDirectoryEdition> directoryEditionMap = new HashMap<>();
			// Indexing by key makes the merge linear. If two entities shared a key, the one later
			// in the list would replace the earlier one.
			for (BsiXUcDirectoryEdition directoryEdition : directoryEditions) {
				directoryEditionMap.put(directoryEdition.getKey(), directoryEdition);
			}

			// now map the values from the directory into the code rows
			for (T row : codeRows) {
				BsiXUcDirectoryEdition directoryEdition = directoryEditionMap.get(row.getKey());
				// Rows with no matching entity keep only their code values. For example, with 3
				// rows and entities for 2 of them, only those 2 rows get edition data.
				if (directoryEdition != null) {
					fromEntityBeanToCodeRow(directoryEdition, row);
				}
			}
		}
		return codeRows;
	}

	/**
	 * Copies only the values the code rows carry. Minimum circulation, contract deadline and issue
	 * are not set here. The method is protected, so a subclass can override it.
	 */
	protected void fromEntityBeanToCodeRow(BsiXUcDirectoryEdition directoryEditionBean, LcmDirectoryEditionCodeRow row) {
		row.setDirectoryUid(directoryEditionBean.getDirectoryUid());
		row.setYearOfIssue(directoryEditionBean.getYearOfIssue());
		row.setRelevantForBudgetDate(directoryEditionBean.getEvtRelevantForBudget());
		row.setCirculation(directoryEditionBean.getCirculation());
		row.setDirectoryPlacementUid(directoryEditionBean.getDirectoryPlacementUid());
		row.setEditorialDeadlineFSDate(directoryEditionBean.getEvtEditorialDeadlineFS());
		row.setBookCloseDate(directoryEditionBean.getEvtBookClose());
		row.setStartBookShipmentDate(directoryEditionBean.getEvtStartBookShipment());
		row.setEndBookShipmentDate(directoryEditionBean.getEvtEndBookShipment());
	}

	@Override
	public void activateDirectoryEdition(Uid directoryEditionUid) throws ProcessingException {
		// A null uid does nothing: no update is run and the code type is not reloaded.
		if (directoryEditionUid == null) {
			return;
		}
		// set active false for all directory editions with the same directory
		LcmBinds binds = new LcmBinds();
		// Deactivates every code whose edition shares a directory with the given edition, the
		// given one included. For example, if directory D has editions A, B and C, activating B
		// first sets A, B and C to inactive. Running this after the second update would switch B
		// off again.
		binds.applyQueryParameters(
				JPA.createSQL92Query(
						QL.update("BsiUc")
								.set("active", QL.FALSE)
								.where(QL.in("key",
										QL.select("key")
												.from("BsiXUcDirectoryEdition")
												.where(QL.eq("directoryUid",
														QL.select("directoryUid")
																.from("BsiXUcDirectoryEdition")
																.where(QL.eq("key", binds.setUid(directoryEditionUid)))))))
								)).executeUpdate();
		// The same binds object is reused, so the uid bound for the first statement is cleared
		// before the second statement binds its own.
		binds.clear();

		// set active true for the directory edition
		binds.applyQueryParameters(
				JPA.createSQL92Query(
						QL.update("BsiUc")
								.set("active", QL.TRUE)
								.where(QL.in("key", binds.setUid(directoryEditionUid)))
								)).executeUpdate();

		// reload the lcm directory edition codes
		CODES.reloadCodeType(LcmDirectoryEditionCodeType.class);
	}
}
