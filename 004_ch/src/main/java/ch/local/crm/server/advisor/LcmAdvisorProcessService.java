/*
 * Answers advisor lookups for companies and persons, and validates an edited advisor table before
 * saving. The fieldsales lookup chooses the company or person fieldsales type from the key's class
 * and delegates to the generic lookup. The generic lookup queries the company or person advisor
 * table by entity key and an optional type. validate collects all errors instead of stopping at
 * the first, except that a table with no remaining rows returns at once with that single error.
 */
package ch.local.crm.server.advisor;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.common.validation.AdvisorValidationError;
import ch.local.crm.shared.common.validation.FieldValidationError;
import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.common.validation.ValidationErrorType;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAdvisorTable;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAdvisorTable.LcmAdvisorTableRowData;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.sales.ILcmSalesDomain;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;

public class LcmAdvisorProcessService extends AbstractService implements ILcmAdvisorProcessService {

	@Override
	public UserKey getFieldsalesAdvisorKeyForLegalEntityKey(ILegalEntityKey entityKey) throws ProcessingException {
		// A null key, or a key that is neither a company key nor a person key, gives null.
		if(entityKey == null) {
			return null;
		}
		else if(entityKey instanceof CompanyKey) {
			return getAdvisorKeyForLegalEntityKey(entityKey, LcmAdvisorCodeType.FieldsalesCode.UID);
		}
		else if(entityKey instanceof PersonKey) {
			return getAdvisorKeyForLegalEntityKey(entityKey, LcmAdvisorCodeType.PersonFieldsalesCode.UID);
		}
		return null;
	}
	
	/**
	 * The query uses plain property and table names rather than the aliased helper classes. A null
	 * advisorUid passes null in place of the type condition.
	 */
	public UserKey getAdvisorKeyForLegalEntityKey(ILegalEntityKey entityKey, Uid advisorUid) throws ProcessingException {
		if(entityKey == null) {
			return null;
		}
		else {
			final LcmBinds binds = new LcmBinds();
			if(entityKey instanceof CompanyKey) {
				return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, select("advisorUserKey")
						.from("BsiCompanyAdvisor")
						.where(
								eq("companyKey", binds.setCompanyKey((CompanyKey)entityKey)),
								advisorUid != null ? eq("advisorUid", binds.setUid(advisorUid)) : null
							)
						)).uniqueResult();
			}
			else if(entityKey instanceof PersonKey) {
				return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, select("advisorUserKey")
						.from("BsiPersonAdvisor")
						.where(
								eq("personKey", binds.setPersonKey((PersonKey)entityKey)),
								advisorUid != null ? eq("advisorUid", binds.setUid(advisorUid)) : null
							)
						)).uniqueResult();
			}
		}
		// Reached only for a key that is neither a company key nor a person key.
		return null;
	}
	
	@Override
	public Collection<? extends IValidationError> validate(LcmAdvisorTable table, Uid structureSalesUid) {
		Collection<IValidationError> validationErrors = new ArrayList<IValidationError>();
		int availableRowCount = 0;
		for(LcmAdvisorTableRowData row : table.getRows()) {
			// row state 3 = deleted
			if(row.getRowState() != 3) {
				availableRowCount++;
			}
		}
		if(availableRowCount == 0) {
			validationErrors.add(new FieldValidationError(TEXTS.get("AtLeastOneAdvisorHastToBeSet"), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "advisors"));
			return validationErrors;
		}
				
		//uids of the types already used; only one advisor per type allowed per customer
		Set<Uid> usedTypes = new HashSet<Uid>();
		// Each remaining row needs a type, and the type must be unique. The first row of a type
		// records it, and each later row of that type adds a duplicate error. For example, three
		// fieldsales rows give two errors.
		for (LcmAdvisorTableRowData row : table.getRows()) {
			if(row.getRowState() == 3) {
				continue;
			}
			Uid typeUid = row.getType();
			if(typeUid == null) {
				validationErrors.add(new AdvisorValidationError(TEXTS.get("AdvisorTypeIdIsNotSet"), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "advisorType"));
			}
			else if(usedTypes.contains(typeUid)) {
				validationErrors.add(new AdvisorValidationError(String.format("multiple values for unique type {%s}", typeUid.unwrap()), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "advisorType"));
			}
			else {
				usedTypes.add(typeUid);
			}
		}
		// The fieldsales type is required even when other types are present. This error also fires
		// when every remaining row lacks a type.
		if(!usedTypes.contains(LcmAdvisorCodeType.FieldsalesCode.UID)) {
			validationErrors.add(new AdvisorValidationError(TEXTS.get("CustomerMustAtLeastHaveOneFiledsales"), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "advisorType"));
		}
		
		
		// SPOC rules: a row of any non-fieldsales type must have lcmIsSpoc equal to the string
		// SPOC. A fieldsales row may skip SPOC only when its user is the zalmerex user that the
		// sales domain returns for structureSalesUid.
		for(LcmAdvisorTableRowData row : table.getRows()) {
			if(row.getRowState() == 3 || row.getType() == null) {
				continue;
			}
			//advisors other than fieldsales must be SPOC
			if(CompareUtility.notEquals(row.getType(), LcmAdvisorCodeType.FieldsalesCode.UID) && CompareUtility.notEquals(row.getLcmIsSpoc(), "SPOC")) {
				validationErrors.add(new AdvisorValidationError(String.format("spoc must be true for type {%s}", row.getType().unwrap()), ValidationErrorType.INVALID_PROPERTY_VALUE.toString(), "spoc"));
			}
			else if(CompareUtility.equals(row.getType(), LcmAdvisorCodeType.FieldsalesCode.UID)) {
				// The sales domain is looked up and queried again for each fieldsales row,
				// including duplicates that were already reported above.
				ILcmSalesDomain salesDomain = DomainRegistry.getDomain(ILcmSalesDomain.class);
				// The zalmerex user for the sales region is the only Fieldsales advisor allowed
				// without SPOC.
				UserKey zalmerexUserKey = salesDomain.getAdvisorForSalesRegionUid(structureSalesUid, LcmTechnicalUserCodeType.ZalmerexUserCode.USER_KEY);
				//if a fieldsales is not the zalmerex user then this user must be spoc
				if(CompareUtility.notEquals(zalmerexUserKey, row.getAdvisorUser()) && CompareUtility.notEquals(row.getLcmIsSpoc(), "SPOC")) {
					validationErrors.add(new AdvisorValidationError(String.format("spoc must be true for type {%s}", row.getType().unwrap()), ValidationErrorType.INVALID_PROPERTY_VALUE.toString(), "spoc"));
				}
			}
		}
		return validationErrors;
	}

}
