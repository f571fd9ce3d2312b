/*
 * Server service for budgeting-period codes: ICodeBaseService handles the generic code data, and
 * this class adds the start and end dates, kept in BsiXUcBudgetingPeriod, and the reference-date
 * growth rows, kept in BsiXUcBudgetingPeriodReference. create and store call the base service with
 * code-type reloading turned off, then write the dates, then the reference table, and reload the
 * code type once at the end. load follows the same order for reading. loadBudgetingPeriodCodes
 * enriches code-page rows from two table-wide queries.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCode;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormParam;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeRow;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeType;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmBudgetingPeriodCodeBaseService extends AbstractService implements ILcmBudgetingPeriodCodeBaseService {

	@Override
	public void prepareCreate(LcmBudgetingPeriodCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		LcmBudgetingPeriodCodeFormData formData = (LcmBudgetingPeriodCodeFormData) abstractFormData;
		// A template code uid means a copy was requested, which fails with a ProcessingException
		// before anything is prepared.
		if (param.getTemplateCodeUid() != null) {
			throw new ProcessingException("Copying not supported");
		}
		SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);

		LcmBudgetingPeriodCodeType codeType = CODES.getCodeType(LcmBudgetingPeriodCodeType.class);
		LcmBudgetingPeriodCode[] budgetingPeriodCodes = codeType.getCodes();

		// The row is added with state 1, which storeTable treats as inserted, so this proposed row
		// is persisted on create.
		LcmBudgetingPeriodCodeFormData.ReferenceDateTable.ReferenceDateTableRowData initialRow = formData.getReferenceDateTable().addRow(1);
		if (budgetingPeriodCodes == null || budgetingPeriodCodes.length == 0) {

			formData.getBudgetingPeriodStartDate().setValue(DateUtility.truncDate(new Date()));
			formData.getBudgetingPeriodEndDate().setValue(DateUtility.addDays(DateUtility.addYears(formData.getBudgetingPeriodStartDate().getValue(), 1), -1));
			initialRow.setBudgetingPeriodUid(null);
			initialRow.setReferenceDate(formData.getBudgetingPeriodStartDate().getValue());
			initialRow.setGrowthTarget(null);
		} else {
			// Picks the code with the latest end date; because only a strictly later date replaces
			// the candidate, the earliest of several codes with equal end dates wins.
			LcmBudgetingPeriodCode latestPeriod = budgetingPeriodCodes[0];
			for (LcmBudgetingPeriodCode period : budgetingPeriodCodes) {
				if ((latestPeriod == null) || (period.getEndDate().after(latestPeriod.getEndDate()))) {
					latestPeriod = period;
				}
			}
			formData.getBudgetingPeriodStartDate().setValue(DateUtility.addDays(latestPeriod.getEndDate(), 1));
			formData.getBudgetingPeriodEndDate().setValue(DateUtility.addDays(DateUtility.addYears(formData.getBudgetingPeriodStartDate().getValue(), 1), -1));

			initialRow.setBudgetingPeriodUid(null);
			initialRow.setReferenceDate(formData.getBudgetingPeriodStartDate().getValue());
			// The growth target is copied from the last entry of the latest period's references,
			// or null when it has none.
			initialRow.setGrowthTarget(latestPeriod.getReferences() == null || latestPeriod.getReferences().size() <= 0 ? null : latestPeriod.getReferences().get(latestPeriod.getReferences().size() - 1).getGrowthPercent());
		}
		// The German name defaults to the start year, for example "2031" for a period starting in
		// that year.
		formData.getNames().put(LanguageCodeType.GermanCode.UID, String.valueOf(DateUtility.convertDate(formData.getBudgetingPeriodStartDate().getValue()).get(Calendar.YEAR)));
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		LcmBudgetingPeriodCodeFormData formData = (LcmBudgetingPeriodCodeFormData) abstractFormData;
		// Reloading is turned off here so the code type is reloaded once, at the end, after the
		// dates and reference rows are written.
		SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

		storeBudgetingData(formData);

		storeTable(formData.getCodeUid(), formData.getReferenceDateTable());

		CODES.reloadCodeType(LcmBudgetingPeriodCodeType.class);
	}

	@Override
	public void load(LcmBudgetingPeriodCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		LcmBudgetingPeriodCodeFormData formData = (LcmBudgetingPeriodCodeFormData) abstractFormData;
		SERVICES.getService(ICodeBaseService.class).load(param, formData);
		// When no budgeting entity exists for the code, the date fields keep whatever the base
		// load left in them.
		BsiXUcBudgetingPeriod ucBudgetingPeriod = JPA.get(BsiXUcBudgetingPeriod.class, formData.getCodeUid());
		if (ucBudgetingPeriod != null) {
			fromEntityBeanToFormData(ucBudgetingPeriod, formData);
		}
		loadTable(param.getKey(), formData.getReferenceDateTable());

	}

	/**
	 * Fills the reference table for one period; the column aliases match the row properties, so
	 * TableBeanDataResultTransformer can add one row per result, and the list returned by list()
	 * is not used.
	 */
	public void loadTable(Uid budgetingPeriodUid, LcmBudgetingPeriodCodeFormData.ReferenceDateTable referenceDateTable) throws ProcessingException {
		LcmBinds binds = new LcmBinds();
		BsiXUcBudgetingPeriodReference_aliased bpGrowth = new BsiXUcBudgetingPeriodReference_aliased("bpg");
		QL.ISelectStatement stm = QL.select(QL.as(bpGrowth.budgetingPeriodUid, "budgetingPeriodUid"), QL.as(bpGrowth.referenceDate, "referenceDate"), QL.as(bpGrowth.growthPercent, "growthTarget"))
				.from(bpGrowth.TABLE)
				.where(QL.eq(bpGrowth.budgetingPeriodUid, binds.setUid(budgetingPeriodUid)));
		binds.applyQueryParameters(JPA.createSQL92Query(stm)).setResultTransformer(new TableBeanDataResultTransformer(referenceDateTable)).list();

	}

	/**
	 * Writes only rows in state 1 or 2, so rows in any other state, including removed ones, cause
	 * no database change here. An entity is found by the pair of period uid and reference date, so
	 * an updated row whose date changed is stored as a new entity.
	 */
	public void storeTable(Uid budgetingPeriodUid, LcmBudgetingPeriodCodeFormData.ReferenceDateTable referenceDateTable) throws ProcessingException {
		for (LcmBudgetingPeriodCodeFormData.ReferenceDateTable.ReferenceDateTableRowData row : referenceDateTable.getRows()) {
			// only inserted (1) or updated (2) rows
			if (row.getRowState() == 1 || row.getRowState() == 2) {
				LcmBudgetingPeriodReferenceKey key = LcmBudgetingPeriodReferenceKey.createEx(budgetingPeriodUid, row.getReferenceDate());

				BsiXUcBudgetingPeriodReference periodGrowth = JPA.get(BsiXUcBudgetingPeriodReference.class, key);

				boolean isNew = false;
				// A new entity is persisted with the target value already set and then read back
				// by key before the comparison below.
				if (periodGrowth == null) {
					isNew = true;
					periodGrowth = ServerDomainRegistry.newJPAEntity(BsiXUcBudgetingPeriodReference.class);
					periodGrowth.setCompositeKey(key);
					periodGrowth.setGrowthPercent(row.getGrowthTarget());
					JPA.persist(periodGrowth);
					periodGrowth = JPA.get(BsiXUcBudgetingPeriodReference.class, key);
				}
				// For new rows the stored value already equals the target, so isNew is what forces
				// the growth-update service call; the old value is passed as null in that case.
				if (isNew || CompareUtility.notEquals(periodGrowth.getGrowthPercent(), row.getGrowthTarget())) {
					SERVICES.getService(ILcmUpdateBudgetingPeriodReferenceGrowthBaseService.class).updateBudgetReferenceGrowth(LcmBudgetingPeriodReferenceGrowthKey.createEx(periodGrowth.getCompositeKey(), LcmProductTypeSalesKey.createEx(null, null)), isNew ? null : periodGrowth.getGrowthPercent(), row.getGrowthTarget(), 1);
					// update local budget reference
					periodGrowth.setGrowthPercent(row.getGrowthTarget());
				}
			}
		}
	}

	/**
	 * Same sequence as create, but the base service stores the existing code instead of creating
	 * it.
	 */
	@Override
	public void store(AbstractFormData abstractFormData) throws ProcessingException {
		LcmBudgetingPeriodCodeFormData formData = (LcmBudgetingPeriodCodeFormData) abstractFormData;
		SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		storeBudgetingData(formData);
		storeTable(formData.getCodeUid(), formData.getReferenceDateTable());
		CODES.reloadCodeType(LcmBudgetingPeriodCodeType.class);
	}

	@Override
	public void updateBudgetingPeriodReferenceGrowth(LcmBudgetingPeriodReferenceKey budgetingPeriodReferenceKey, BigDecimal newGrowthValue) throws ProcessingException {
		BsiXUcBudgetingPeriodReference periodGrowth = JPA.get(BsiXUcBudgetingPeriodReference.class, budgetingPeriodReferenceKey);
		if (periodGrowth != null && CompareUtility.notEquals(periodGrowth.getGrowthPercent(), newGrowthValue)) {
			periodGrowth.setGrowthPercent(newGrowthValue);
			CODES.reloadCodeType(LcmBudgetingPeriodCodeType.class);
		}
	}

	/**
	 * Get-or-create by code uid: a missing entity is persisted with just its key, and the dates
	 * are copied onto it afterwards in either case.
	 */
	protected void storeBudgetingData(LcmBudgetingPeriodCodeFormData formData) throws ProcessingException {
		Uid uid = formData.getCodeUid();
		BsiXUcBudgetingPeriod ucBudgetingPeriod = JPA.get(BsiXUcBudgetingPeriod.class, uid);
		if (ucBudgetingPeriod == null) {
			ucBudgetingPeriod = ServerDomainRegistry.newJPAEntity(BsiXUcBudgetingPeriod.class);
			ucBudgetingPeriod.setKey(uid);
			JPA.persist(ucBudgetingPeriod);
		}
		fromFormDataToEntityBean(formData, ucBudgetingPeriod);
	}

	protected void fromEntityBeanToFormData(BsiXUcBudgetingPeriod ucBudgetingPeriod, LcmBudgetingPeriodCodeFormData formData) {
		formData.getBudgetingPeriodStartDate().setValue(ucBudgetingPeriod.getEvtStart());
		formData.getBudgetingPeriodEndDate().setValue(ucBudgetingPeriod.getEvtEnd());
	}

	protected void fromFormDataToEntityBean(LcmBudgetingPeriodCodeFormData formData, BsiXUcBudgetingPeriod ucBudgetingPeriod) {
		ucBudgetingPeriod.setEvtStart(formData.getBudgetingPeriodStartDate().getValue());
		ucBudgetingPeriod.setEvtEnd(formData.getBudgetingPeriodEndDate().getValue());
	}

	@Override
	public <T extends LcmBudgetingPeriodCodeRow> List<T> loadBudgetingPeriodCodes(Class<T> codeRowType) throws ProcessingException {
		List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmBudgetingPeriodCodeType.ID, codeRowType);

		Map<Uid, BsiXUcBudgetingPeriod> ucBudgetingPeriodByUid = new HashMap<Uid, BsiXUcBudgetingPeriod>();
		BsiXUcBudgetingPeriod_aliased ucBudgetingPeriod = new BsiXUcBudgetingPeriod_aliased("BP");
		for (BsiXUcBudgetingPeriod budgetinPeriod : JPA.createSQL92Query(BsiXUcBudgetingPeriod.class, QL.select(ucBudgetingPeriod.ALIAS).from(ucBudgetingPeriod.TABLE)).list()) {
			ucBudgetingPeriodByUid.put(budgetinPeriod.getKey(), budgetinPeriod);
		}

		Map<Uid, List<LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference>> ucBudgetingPeriodReferencesByUid = new HashMap<Uid, List<LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference>>();
		BsiXUcBudgetingPeriodReference_aliased ucBudgetingPeriodReference = new BsiXUcBudgetingPeriodReference_aliased("BPR");
		for (BsiXUcBudgetingPeriodReference budgetingPeriodReference : JPA
				.createSQL92Query(BsiXUcBudgetingPeriodReference.class, QL.select(ucBudgetingPeriodReference.ALIAS).from(ucBudgetingPeriodReference.TABLE))
				.list()) {
			// Creates the group list for a period the first time one of its references appears.
			if (!ucBudgetingPeriodReferencesByUid.containsKey(budgetingPeriodReference.getBudgetingPeriodUid())) {
				ucBudgetingPeriodReferencesByUid.put(budgetingPeriodReference.getBudgetingPeriodUid(), new ArrayList<LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference>(4));
			}
			ucBudgetingPeriodReferencesByUid.get(budgetingPeriodReference.getBudgetingPeriodUid()).add(new LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference(budgetingPeriodReference.getReferenceDate(),
					budgetingPeriodReference.getGrowthPercent()));
		}

		for (T row : codeRows) {
			BsiXUcBudgetingPeriod budgetingPeriod = ucBudgetingPeriodByUid.get(row.getKey());
			// Rows with no budgeting entity keep their existing start and end dates.
			if (budgetingPeriod != null) {
				row.setStartDate(budgetingPeriod.getEvtStart());
				row.setEndDate(budgetingPeriod.getEvtEnd());
			}
			List<LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference> refs = ucBudgetingPeriodReferencesByUid.get(row.getKey());
			if (refs != null) {
				// Each group is sorted by the natural order of LcmBudgetingPeriodReference before
				// being attached; rows with no references keep their current reference list.
				Collections.sort(refs);
				row.setReferences(refs);
			}
		}

		return codeRows;
	}

}
