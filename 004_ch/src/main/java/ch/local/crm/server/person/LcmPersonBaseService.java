/*
 * Extends the core person service with local fields. Loading goes through
 * fromEntityBeanToFormData, which copies the extra columns, the master source system and the
 * customer quadrant into the form. Saving goes through fromFormDataToEntityBean, which writes them
 * back. create adds a sequence-based complex number after the core insert. loadCompanyTable fills
 * the person's company table independently of the usual load path.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantKey;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;
import ch.local.crm.shared.person.LcmPersonFormData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.PersonBaseService;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormData.CompanyTable.CompanyTableRowData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000.00f)
public class LcmPersonBaseService extends PersonBaseService implements ILcmPersonBaseService {

	/**
	 * Takes the person number as typed into the form's PersonNo field instead of generating one.
	 * The cast requires formData to be an LcmPersonFormData.
	 */
	protected String getNewPersonNo(PersonFormData formData) throws ProcessingException {
		return ((LcmPersonFormData) formData).getPersonNo().getValue();
	}

	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		// The core insert must run first, because the entity is then re-read by the form's person
		// key, which has to be set by this point.
		super.create(abstractFormData);
		LcmPersonFormData formData = (LcmPersonFormData) abstractFormData;
		BsiXPerson entity = JPA.get(BsiXPerson.class, formData.getPersonKey());
		// The next value of BSI_X_COMPLEX_NO_SEQ is stored as its decimal string. For example, a
		// next value of 42 becomes "42".
		entity.setComplexNo(String.valueOf(JPA.generateSequenceNextValue("BSI_X_COMPLEX_NO_SEQ")));
		// Copies the new number back into the form data so the caller sees it without reloading.
		formData.setComplexNo(entity.getComplexNo());
	}

	@Override
	protected void fromEntityBeanToFormData(BsiPerson entity, PersonFormData formData) {
		super.fromEntityBeanToFormData(entity, formData);
		// Both casts assume the local entity and form data types; any other type fails with a
		// ClassCastException.
		BsiXPerson lcmEntity = (BsiXPerson) entity;
		LcmPersonFormData lcmFormData = (LcmPersonFormData) formData;
		lcmFormData.getPartnername().setValue(lcmEntity.getPartnername());
		lcmFormData.getAdvisoryStatus().setValue(lcmEntity.getAdvisoryStatusUid());
		lcmFormData.getMotherTongue().setValue(lcmEntity.getMotherTongueUid());
		lcmFormData.getPersonNo().setValue(lcmEntity.getPersonNo());
		lcmFormData.setComplexNo(lcmEntity.getComplexNo());
		// The source system is not a person column; it is resolved through the external join
		// service from the person key.
		lcmFormData.setSourceSystem(SERVICES.getService(ILcmExtJoinBaseService.class).getMasterSourceSystemUid(entity.getKey()));
		// Fills the customer quadrant field as the last step of every entity-to-form load.
		loadCustomerStatusTable(entity.getKey(), lcmFormData);
	}

	@Override
	protected void fromFormDataToEntityBean(PersonFormData formData, BsiPerson entity) throws ProcessingException {
		super.fromFormDataToEntityBean(formData, entity);
		BsiXPerson lcmEntity = (BsiXPerson) entity;
		LcmPersonFormData lcmFormData = (LcmPersonFormData) formData;
		lcmEntity.setAdvisoryStatusUid(lcmFormData.getAdvisoryStatus().getValue());
		lcmEntity.setMotherTongueUid(lcmFormData.getMotherTongue().getValue());
		lcmEntity.setPersonNo(lcmFormData.getPersonNo().getValue());
		// After the local columns are set, the external join service gets the chance to copy
		// further form values onto the same entity.
		SERVICES.getService(ILcmExtJoinBaseService.class).fromPersonFormDataToPersonEntityBean(lcmEntity, lcmFormData);
	}

	/**
	 * Rebuilds the company rows for a person. A null key in the parameter keeps whatever key the
	 * form data already holds, and that key is what the query uses.
	 */
	public void loadCompanyTable(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		PersonFormData formData = (PersonFormData) abstractFormData;

		// key
		if (param.getPersonKey() != null) {
			formData.setPersonKey(param.getPersonKey());
		}

		PersonFormData.CompanyTable tbl = formData.getCompanyTable();

		CoreBinds binds = new CoreBinds();
		BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
		BsiCompany_aliased company = new BsiCompany_aliased("c");
		BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
		BsiUc_aliased uc = new BsiUc_aliased("u");

		// The query selects company-person links whose role is flagged useForDisplayName = 1 and
		// whose company key is above "0". Rows are sorted by company display name, then by role
		// sort code (null counts as "0"), then by role text in the session language. Each result
		// is the composite key plus the company's active flag.
		for (Object[] data : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
				QL.select(companyPerson.compositeKey, company.active)
						.from(companyPerson.TABLE)
						// role
						.join(uc.TABLE, QL.eq(uc.key, companyPerson.roleUid))
						// implicit joins
						.joinImplicit(companyPerson.joinCompany, company.ALIAS)
						.joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
						.where(QL.eq(companyPerson.personKey, binds.setPersonKey(formData.getPersonKey())),
								QL.eq(companyPersonRole.useForDisplayName, 1L),
								QL.gt(companyPerson.companyKey, "0"))
						.orderBy(company.displayName,
								QL.coalesce(uc.sortcode, "0"),
								bsiutl_.ucText(companyPerson.roleUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))))
				).list()) {

			// Rows are appended, so any rows already in the table stay in front of the new ones.
			CompanyTableRowData tblRow = tbl.addRow();
			tblRow.setCompany(((CompanyPersonKey) data[0]).getCompanyKey());
			tblRow.setRole(((CompanyPersonKey) data[0]).getRoleUid());
			// A null active flag becomes false through BooleanUtility.nvl.
			tblRow.setCompanyActive(BooleanUtility.nvl((Boolean) data[1]));
		}

		// The keys of the person's companies that are not used for the display name are stored
		// beside the table.
		formData.setNonDisplayNameCompanyKeys(getNonDisplayNameCompanyKeys(formData.getPersonKey()));
	}

	private void loadCustomerStatusTable(PersonKey personKey, LcmPersonFormData formData) {
		// The quadrant record is keyed by a key derived from the person key, so a person has at
		// most one.
		BsiXCustomerQuadrant cq = JPA.get(BsiXCustomerQuadrant.class, LcmCustomerQuadrantKey.createEx(personKey));
		// When no quadrant record exists, the form field keeps its current value.
		if (cq != null) {
			formData.getCustomerQuadrant().setValue(cq.getCustomerQuadrantUid());
		}
	}

	@Override
	public void prepareCreate(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		super.prepareCreate(param, abstractFormData);
		LcmPersonFormData formData = (LcmPersonFormData) abstractFormData;
		// After the core defaults are set, a new person starts as advised by field sales.
		formData.getAdvisoryStatus().setValue(LcmAdvisoryStatusCodeType.AdvisedByFieldsalesCode.UID);
	}

	@Override
	public String getDisplayName(UserKey userKey) {
		// The user key is converted to a person key, and the name comes straight from the core
		// person entity.
		final BsiPerson person = JPA.get(BsiPerson.class, userKey.toPersonKey());
		return person.getDisplayName();
	}

}
