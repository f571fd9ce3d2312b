/*
 * Replaces the code form's load and its partition handling. load reads a single BsiUc row by key
 * and copies its fields onto the form. It then loads names and the partition table. For code types
 * with a child relation, it also loads the child code's UID and names. loadPartitionTable derives
 * each partition row's active flag from BsiUcPartition rows, while the master partition takes the
 * code's own active flag. storePartitionTable writes only the master partition's flag back onto
 * the BsiUc entity. hasChildren answers with a single-row query.
 */
package ch.local.crm.server.core.configuration.code;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcPartition;
import com.drasavo.crm.server.core.configuration.code.CodeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

@Priority(2000)
public class LcmCodeBaseService extends CodeBaseService implements ILcmCodeBaseService {

	@Override
	public void load(CodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		CodeFormData formData = (CodeFormData) abstractFormData;
		// A null key leaves the form's existing code UID untouched, but the query below still uses
		// the param key.
		if (param.getKey() != null) {
			formData.setCodeUid(param.getKey());
		}
		loadLanguages(param, formData);
		LcmBinds artBinds = new LcmBinds();
		// Runs as superuser. Indexes follow the select order: 0 codeType, 1 parentUid, 2 builtin,
		// 3 sortcode, 4 shortcut, 5 extKey, 6 text, 7 valueUid, 8 valueDecimal, 9 partitionUid.
		Object[] values = artBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select(//
				"codeType", "parentUid", "builtin", "sortcode", "shortcut", "extKey", "text", "valueUid", "valueDecimal", "partitionUid")//
				.from("BsiUc")//
				.where(QL.eq("key", artBinds.setUid(param.getKey())))//
		)).uniqueResult();
		// No row for the key means the code does not exist, and the veto message carries the key.
		if (values == null) {
			throw new VetoException("CodeProcessService: invalid codeKey: " + param.getKey());
		}

		// set values onto form
		Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass = DomainRegistry.getCodeTypeClass((Long) values[0]);
		formData.setCodeTypeClass(codeTypeClass);
		formData.setParentUid((Uid) values[1]);
		formData.setProtectedCode((Boolean) values[2]);
		// A null partition is shown as the master partition.
		formData.getOwner().setValue((Uid) (values[9] == null ? PartitionCodeType.MasterPartitionCode.UID : values[9]));
		formData.getSortcode().setValue((Integer) values[3]);
		formData.getShortcut().setValue((String) values[4]);
		formData.getExtKey().setValue((String) values[5]);
		formData.getDescription().setValue((String) values[6]);
		formData.getValueUidSmart().setValue((Uid) values[7]);
		ICoreCodeTypeWithConfiguration codeType = (ICoreCodeTypeWithConfiguration) CODES.getCodeType(codeTypeClass);
		// The raw decimal is not set directly. It goes to setCalcValueDecimal together with the
		// code type's calc value type and lookup flag.
		setCalcValueDecimal(codeType.getCalcValueType(), codeType.isCalcValueLookupCall(), (BigDecimal) values[8], formData);
		formData.setNames(loadNamesMap(param.getKey()));
		loadPartitionTable(formData.getPartitionBox().getPartitionTable(), formData.getCodeUid());
		if (hasChildRelation(formData.getCodeTypeClass())) {
			CoreBinds binds = new CoreBinds();
			// Looks up one code of the same code type whose parent is this code. That code's UID
			// and names fill the relation part of the form.
			Uid childUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key")//
					.from("BsiUc")//
					.where(//
							QL.eq("parentUid", binds.setUid(param.getKey())),//
							QL.eq("codeType", binds.setLong((Long) values[0]))//
					)))//
							.uniqueResult();
			formData.setChildUid(childUid);
			formData.setNamesRelation(loadNamesMap(childUid));
		}
	}

	public void loadPartitionTable(AbstractFormFieldData formFieldData, Uid codeUid) throws ProcessingException {
		AbstractPartitionGroupBoxData.PartitionTable partitionTable = (AbstractPartitionGroupBoxData.PartitionTable) formFieldData;
		LcmBinds artBinds = new LcmBinds();
		// Reads the code's type and its own active flag. Index 1 later serves as the master
		// partition's state.
		Object[] codeTypeValues = artBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select(//
				"codeType", "active")//
				.from("BsiUc")//
				.where(QL.eq("key", artBinds.setUid(codeUid)))//
		)).uniqueResult();
		fillPartitionTable(partitionTable, (((Long) codeTypeValues[0]).longValue() == PartitionCodeType.ID));
		// Maps each partition UID to its saved active flag from the code's BsiUcPartition rows.
		Map<Uid, Boolean> saveMap = new HashMap<Uid, Boolean>();
		for (BsiUcPartition ucPartition : BsiUcPartition.find(codeUid, null)) {
			saveMap.put(ucPartition.getPartitionUid(), ucPartition.isActive());
		}
		// Put after the loop, so the code's own active flag wins over any BsiUcPartition row for
		// the master UID.
		saveMap.put(PartitionCodeType.MasterPartitionCode.UID, (Boolean) codeTypeValues[1]);
		PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
		for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData rowData : partitionTable.getRows()) {
			// The inherited isActive turns each row's partition code and the map into the flag
			// shown in the table.
			boolean active = isActive(partitionCodeType.getCode(rowData.getPartition()), saveMap);
			rowData.setActive(Boolean.valueOf(active));
		}
	}

	@Override
	public void fillPartitionTable(AbstractFormFieldData formFieldData, boolean filteredByActive) throws ProcessingException {
		// Passes true whatever the caller asks, so the table is always filled in its
		// active-filtered form.
		super.fillPartitionTable(formFieldData, true);
	}

	public void storePartitionTable(AbstractFormFieldData formFieldData, Uid codeUid) throws ProcessingException {
		AbstractPartitionGroupBoxData.PartitionTable partitionTable = (AbstractPartitionGroupBoxData.PartitionTable) formFieldData;
		BsiUc bsiUc = JPA.get(BsiUc.class, codeUid);
		Uid partitionUid = bsiUc.getPartitionUid();
		PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
		// The allowed partitions are those that getRecSubDepartmentUids returns for the code's own
		// partition.
		List<Uid> uids = Arrays.asList(partitionCodeType.getRecSubDepartmentUids(partitionUid, true, false));
		Map<Uid, Boolean> saveMap = new HashMap<Uid, Boolean>();
		for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData rowData : partitionTable.getRows()) {
			Uid key = rowData.getPartition();
			Boolean active = rowData.getActive();
			// A row outside that list is forced to false. For example, a row ticked active for a
			// partition outside the code's branch is recorded as inactive.
			if (!uids.contains(key)) {
				active = Boolean.valueOf(false);
			}
			saveMap.put(key, active);
		}
		// Only the master partition's entry reaches the entity. BooleanUtility.nvl turns a missing
		// or null entry into false.
		bsiUc.setActive(BooleanUtility.nvl(saveMap.get(PartitionCodeType.MasterPartitionCode.UID)));
	}

	@Override
	public boolean hasChildren(Uid codeUid) throws ProcessingException {
		// Uses setMaxResults(1), so uniqueResult sees at most one row even when many children
		// exist.
		LcmBinds binds = new LcmBinds();
		// The first child row is enough to answer.
		Uid u = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key")//
				.from("BsiUc")//
				.where(QL.eq("parentUid", binds.setUid(codeUid)))))//
						.setMaxResults(1).uniqueResult();
		if (u != null) {
			return true;
		}
		return false;
	}

}
