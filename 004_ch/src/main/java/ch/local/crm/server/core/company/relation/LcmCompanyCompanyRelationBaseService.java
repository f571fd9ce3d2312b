/*
 * Checks that a company has at most one parent relation before the inherited store runs. The check
 * casts the form data to the relation form and reads the chosen company's key. It queries
 * BsiCompanyCompany, left-joined twice to the company table: once for the company itself and once
 * for its group company. The relation being edited is excluded by its own key. Any returned row
 * aborts the save with a VetoException that names both companies, so super.store is never reached.
 */
package ch.local.crm.server.core.company.relation;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.relation.CompanyCompanyRelationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmCompanyCompanyRelationBaseService extends CompanyCompanyRelationBaseService {

	@Override
	public void store(AbstractFormData formData) throws ProcessingException {
		// The check must come first: a veto thrown here aborts the whole store before anything is
		// written.
		onlyOneParentAllowed(formData);
		super.store(formData);
	}

	/**
	 * Vetoes when the company already has any row in BsiCompanyCompany other than the relation's
	 * own, so each company can hold at most one parent relation.
	 */
	private void onlyOneParentAllowed(AbstractFormData abstractFormData) throws VetoException {

		// Both casts are unchecked, so form data of another type, or a company value that is not a
		// CompanyKey, fails here with a ClassCastException.
		CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;
		CompanyKey companyKey = (CompanyKey) formData.getCompany().getValue();

		//check if an existing relation with the given company exists
		BsiCompany_aliased cc = new BsiCompany_aliased("cc");
		BsiCompany_aliased cg = new BsiCompany_aliased("cg");
		LcmBinds artBinds = new LcmBinds();

		// Only rows for the same company are matched. A relation that already has a key is
		// excluded by that key. A new relation has no key yet, so QL.NULL_KEY is passed instead.
		Object[] values = artBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(//
				cc.displayName, cg.displayName, cc.companyNo, cg.companyNo)//
				.from("BsiCompanyCompany")//
				.leftOuterJoin(cc.TABLE, QL.eq(cc.key, "companyKey"))
				.leftOuterJoin(cg.TABLE, QL.eq(cg.key, "groupCompanyKey"))
				.where(QL.eq("companyKey", artBinds.setCompanyKey(companyKey)),
						QL.ne("key", formData.getCompanyCompanyKey() != null ? artBinds.setDomainKey(formData.getCompanyCompanyKey()) : QL.NULL_KEY)))).uniqueResult();

		if (!ArrayUtility.isNullOrEmpty(values)) {
			// Indexes follow the select order: 0 and 1 are the display names of company and group
			// company, 2 and 3 their company numbers.
			String companyNo = (String) values[2];
			String cgNo = (String) values[3];
			// A display name with number 42 becomes "<name> (42)". A null or empty number leaves
			// the bare display name.
			String companyDisplayName = values[0] + (StringUtility.isNullOrEmpty(companyNo) ? "" : " (" + companyNo + ")");
			String cgDisplayName = values[1] + (StringUtility.isNullOrEmpty(cgNo) ? "" : " (" + cgNo + ")");
			throw new VetoException(TEXTS.get("TheCompanyIsAlreadyAssignedToAParent"), TEXTS.get("TheCompanyIsAlreadyAssignedToAParentDetails", companyDisplayName, cgDisplayName));
		}
	}

}
