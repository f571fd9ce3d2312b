/*
 * Loads, stores and queries company advisors that carry the added SPOC flag. loadCompanyTable
 * reads a company's advisors into a table and shows the flag as the string SPOC or as null.
 * storeAdvisorTable turns that string back into a boolean: it first removes records that were
 * deleted or whose key changed, then writes new and changed rows through store and storeCompany.
 * Both of these write phases run with time machine entries skipped. loadLeadAdvisor returns the
 * fieldsales advisor of a company.
 */
package ch.local.crm.server.advisor;

import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAdvisorTable.LcmAdvisorTableRowData;

import com.drasavo.crm.server.core.advisor.AdvisorBaseService;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData.AbstractAdvisorTableRowData;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;

@Priority(2000)
public class LcmAdvisorBaseService extends AdvisorBaseService implements ILcmAdvisorBaseService {
	
	/**
	 * lcmIsSpoc is the bound string SPOC when the flag is true; the CASE has no ELSE, so it is
	 * NULL otherwise. Rows are sorted by the type's code sort code, then by the person's formatted
	 * last and first name. The transformer fills the given table by matching column aliases to row
	 * properties.
	 */
	protected void loadCompanyTable(AbstractAdvisorTableData table, final CompanyKey companyKey) {
		final CoreBinds binds = new CoreBinds();
		final BsiXCompanyAdvisor_aliased ca = new BsiXCompanyAdvisor_aliased("ca");
		final BsiPerson_aliased p = new BsiPerson_aliased("p");
		final BsiUc_aliased u = new BsiUc_aliased("u");
		final IPersonServerDomain personDomain = DomainRegistry.getDomain(IPersonServerDomain.class);

		binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
			.select(
					col(ca.compositeKey, "key"),
					col(ca.advisorUserKey, "advisorUser"),
					col(ca.advisorUid, "type"),
					col(caseWhen()
						.when(eq(ca.spoc, QL.TRUE), binds.setString("SPOC")), "lcmIsSpoc"),
					col(p.active, "advisorPersonActive")
			)
			.from(ca.TABLE)
			.join(u.TABLE, eq(u.key, ca.advisorUid))
			.joinImplicit(ca.joinAdvisorPerson, p.ALIAS)
			.where(
					eq(ca.companyKey, binds.setCompanyKey(companyKey))
			)
			.orderBy(u.sortcode, personDomain.formatPersonLastFirstNameColumn(binds, p))
		)).setResultTransformer(new TableBeanDataResultTransformer(table)).list();
	}
	
	/**
	 * Null input does nothing. Row states follow the loop's comment: 3 means deleted and 0 means
	 * unchanged.
	 */
	public void storeAdvisorTable(ILegalEntityKey entityKey, AbstractAdvisorTableData table) throws ProcessingException {
		if(entityKey == null || table == null) {
			return;
		}
		
		List<ILegalEntityKey> deleteEntityKeys = new ArrayList<ILegalEntityKey>();
		List<UserKey> deleteAdvisorKeys = new ArrayList<UserKey>();
		List<Uid> deleteTypeUids = new ArrayList<Uid>();
		// A row's old record is queued for deletion when the row is deleted, or when the row
		// changed and its current user or type no longer equals the one in its key. For example,
		// switching a row's type removes the old key so that the new combination can be inserted.
		// The three lists stay parallel: one index describes one key.
		for (AbstractAdvisorTableRowData row : table.getRows()) {
			// row state 3 = deleted, 0 = unchanged
			if( (row.getRowState() == 3 && row.getKey() != null)
					|| (row.getRowState() != 0 && row.getKey() != null
							&& (!row.getKey().getAdvisorUserKey().equals(row.getAdvisorUser()) || row.getKey().getAdvisorUid() != row.getType()))
				) {
				deleteEntityKeys.add(row.getKey().getLegalEntityKey());
				deleteAdvisorKeys.add(row.getKey().getAdvisorUserKey());
				deleteTypeUids.add(row.getKey().getAdvisorUid());
			}
		}
		
		//remove old values
		if(deleteEntityKeys.size() > 0) {
			try {
				// The skip is ended in finally, so a failing remove cannot leave time machine
				// entries suppressed.
				TimemachineStatus.beginSkipTimemachineEntries();
				remove(deleteEntityKeys.toArray(new ILegalEntityKey[deleteEntityKeys.size()]),
						deleteAdvisorKeys.toArray(new UserKey[deleteAdvisorKeys.size()]),
						deleteTypeUids.toArray(new Uid[deleteTypeUids.size()]),
						false);
			}
			finally {
				TimemachineStatus.endSkipTimemachineEntries();
			}
		}
		
		//store
		for (AbstractAdvisorTableRowData row : table.getRows()) {
			if(CompareUtility.isOneOf(row.getRowState(), 3, 0)) {
				continue;
			}
			
			if(row.getAdvisorUser() == null) {
				continue;
			}
			
			if(row.getType() == null) {
				continue;
			}
			
			try {
				TimemachineStatus.beginSkipTimemachineEntries();
				if(row instanceof LcmAdvisorTableRowData) {
					// Any non-null lcmIsSpoc value counts as SPOC. Rows of other row classes are
					// stored without SPOC.
					store(entityKey, row.getAdvisorUser(), row.getType(), ((LcmAdvisorTableRowData)row).getLcmIsSpoc() != null?true:false, false);
				}
				else {
					store(entityKey, row.getAdvisorUser(), row.getType(), false, false);
				}
			}
			finally {
				TimemachineStatus.endSkipTimemachineEntries();
			}
			
		}
	}
	
	/**
	 * Dispatches on the key class. Companies go to storeCompany with the SPOC flag and no deletion
	 * of other types. Persons go to storePerson, which receives no SPOC flag. Any other key class
	 * writes nothing. Notifications are sent only when notify is true, and storeAdvisorTable
	 * always passes false.
	 */
	protected void store(ILegalEntityKey entityKey, UserKey advisorUserKey, Uid typeUid, boolean isSpoc, boolean notify) throws ProcessingException {
		if(entityKey instanceof CompanyKey) {
			storeCompany((CompanyKey)entityKey, advisorUserKey, isSpoc, false, typeUid);
		}
		else if(entityKey instanceof PersonKey) {
			storePerson((PersonKey)entityKey, advisorUserKey, false, new Uid[]{typeUid});
		}
		
		if(notify) {
			setNotifications(new ILegalEntityKey[]{entityKey});
		}
	}
	
	/**
	 * With deleteOtherTypes set, this first deletes this user's advisor records on the company
	 * whose type is not in typeList. It then builds a new entity for each listed type, keyed by
	 * company, user and type, sets the SPOC flag on it and hands it to persistOrOverwrite. A null
	 * typeList writes nothing.
	 */
	protected void storeCompany(CompanyKey companyKey, UserKey advisorUserKey, boolean isSpoc, boolean deleteOtherTypes, Uid... typeList) {
		if(deleteOtherTypes) {
			List<BsiCompanyAdvisor> advisors = BsiCompanyAdvisor.find(companyKey, advisorUserKey, null);
			for(BsiCompanyAdvisor advisor : advisors) {
				if(!ArrayUtility.in(advisor.getAdvisorUid(), typeList)) {
					JPA.delete(advisor);
				}
			}
		}
		
		if(typeList != null) {
			for(Uid typeUid : typeList) {
				BsiXCompanyAdvisor companyAdvisor = ServerDomainRegistry.newJPAEntity(BsiXCompanyAdvisor.class);
				companyAdvisor.setCompositeKey(CompanyAdvisorKey.createEx(companyKey, advisorUserKey, typeUid));
				companyAdvisor.setSpoc(isSpoc);
				JPA.persistOrOverwrite(companyAdvisor);
			}
		}
	}
	
	@Override
	public UserKey loadLeadAdvisor(CompanyKey companykey) throws ProcessingException {
		
		// A null key returns null without running a query.
		if(companykey == null) {
			return null;
		}
		
		BsiXCompanyAdvisor_aliased companyAdvisor = new BsiXCompanyAdvisor_aliased("companyAdvisor");
		LcmBinds binds = new LcmBinds();
		// Matches the fieldsales type and the company and expects a single user. validate rejects
		// two rows of the same type, which keeps at most one fieldsales advisor per company when
		// saves go through it.
		return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, select(companyAdvisor.advisorUserKey)
				.from(companyAdvisor.TABLE)
				.where(
						eq(companyAdvisor.advisorUid, binds.setUid(LcmAdvisorCodeType.FieldsalesCode.UID)),
						eq(companyAdvisor.companyKey, binds.setCompanyKey(companykey))
				)
				)
				).uniqueResult();
		
	}


}
