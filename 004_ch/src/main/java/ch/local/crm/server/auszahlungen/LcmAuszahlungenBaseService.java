/*
 * Serves a company's bank data, IBAN history and payout records, and provides a static scheduler
 * routine that marks payouts as exported. loadRefundData and storeBankInformation both begin by
 * resolving the company's bank-information key with findBankInformation. They then read or write
 * the BsiXBankInformation entity and its BsiXIban rows through JPA. Each IBAN row carries a status
 * UID. storeBankInformation moves the current actual row to historized, with validTo set to
 * yesterday, and marks the entered IBAN as actual. Queries are built with QL over aliased table
 * descriptors, each with a fresh LcmBinds whose values are set while the query is built and then
 * applied to it.
 */
package ch.local.crm.server.auszahlungen;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAuszahlungen;
import ch.local.crm.server.persistence.orm.BsiXAuszahlungen_aliased;
import ch.local.crm.server.persistence.orm.BsiXBankInformation;
import ch.local.crm.server.persistence.orm.BsiXBankInformation_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXIban;
import ch.local.crm.server.persistence.orm.BsiXIban_aliased;
import ch.local.crm.shared.auszahlungen.AbstractAuszahlungenGroupBoxData;
import ch.local.crm.shared.auszahlungen.LcmAuszahlungenStatusCodeType;
import ch.local.crm.shared.auszahlungen.LcmAuszahlungsKey;
import ch.local.crm.shared.auszahlungen.LcmIbanStatusCodeType;
import ch.local.crm.shared.bankinformation.LcmBankInfoKey;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;
import ch.local.crm.shared.bankinformation.LcmIbanKeyBean;
import ch.local.crm.shared.company.LcmCompanyFormData;

import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

public class LcmAuszahlungenBaseService extends AbstractService implements ILcmAuszahlungenBaseService {

	@Override
	public void loadRefundData(LcmCompanyFormData formData, CompanyKey companyNr) throws ProcessingException {
		// A missing company key is rejected before any query runs.
		if (companyNr == null) {
			throw new ProcessingException("No customerNo provided");
		}
		// uniqueResult gives null when the company has no bank row; the bank and IBAN form fields
		// are then left unchanged.
		LcmBankInfoKey bankInfoKey = findBankInformation(companyNr);
		if (bankInfoKey != null) {
			BsiXBankInformation bankInfo = JPA.get(BsiXBankInformation.class, bankInfoKey);
			formData.getLcmAccountOwner().setValue(bankInfo.getAccountOwner());
			formData.getLcmBankCity().setValue(bankInfo.getBankCity());
			formData.getLcmBankZip().setValue(bankInfo.getBankZip());
			formData.getLcmPostAccount().setValue(bankInfo.getPostKonto());

			// The code shows the first key returned as the current IBAN and the second as the old
			// IBAN with its validTo. Any further keys are not shown.
			List<LcmIbanBankInformationKey> foundCompositeKeys = findIbans(bankInfoKey);
			if (!foundCompositeKeys.isEmpty()) {
				LcmIbanBankInformationKey actualIban = foundCompositeKeys.get(0);
				BsiXIban bsiXIban = JPA.get(BsiXIban.class, actualIban);
				formData.getLcmIban().setValue(bsiXIban.getIbanNo());
				LcmIbanBankInformationKey previousIban = null;
				if (foundCompositeKeys.size() > 1) {
					previousIban = foundCompositeKeys.get(1);
					BsiXIban oldXIban = JPA.get(BsiXIban.class, previousIban);
					formData.getLcmOldIban().setValue(oldXIban.getIbanNo());
					formData.getLcmValidUntil().setValue(oldXIban.getValidTo());
				}
			}
		}
		// Keys come newest first, so get(0) is the payout with the highest key.
		List<LcmAuszahlungsKey> foundRepaymentNumbers = findAuszahlungsNummer(companyNr);
		if ((foundRepaymentNumbers != null) && !foundRepaymentNumbers.isEmpty()) {
			LcmAuszahlungsKey repayKey = foundRepaymentNumbers.get(0);
			BsiXAuszahlungen auszahlungen = JPA.get(BsiXAuszahlungen.class, repayKey);
			getStatusForAuszahlungsNr(repayKey);
		}

	}

	@Override
	public void storeBankInformation(CompanyKey companyKey, LcmCompanyFormData.LcmIban lcmIban, LcmCompanyFormData.LcmAccountOwner lcmAccountOwner, LcmCompanyFormData.LcmPostAccount postAccount, LcmCompanyFormData.LcmBankCity lcmBankCity, LcmCompanyFormData.LcmBankZip lcmBankZip) throws ProcessingException {
		if (companyKey == null) {
			throw new ProcessingException("No customerNo provided");
		}

		// An existing bank row for the company is reused; otherwise a new entity is created, so
		// the company keeps a single bank row.
		LcmBankInfoKey bankKey = findBankInformation(companyKey);
		BsiXBankInformation bankInformation;
		if (bankKey == null) {
			bankInformation = ServerDomainRegistry.newJPAEntity(BsiXBankInformation.class);
		} else {
			bankInformation = JPA.get(BsiXBankInformation.class, bankKey);
		}
		// All five fields are overwritten from the form, including with null where a form field is
		// empty.
		bankInformation.setCompanyKey(companyKey);
		bankInformation.setAccountOwner(lcmAccountOwner.getValue());
		bankInformation.setBankCity(lcmBankCity.getValue());
		bankInformation.setBankZip(lcmBankZip.getValue());
		bankInformation.setPostKonto(postAccount.getValue());
		// The bank row is persisted before the IBAN work because the IBAN composite key needs
		// bankInformation.getKey().
		JPA.persist(bankInformation);
		if (lcmIban.getValue() != null) {
			// The key pairs the compressed IBAN from LcmIbanKeyBean with the bank-information id,
			// so an IBAN already stored for this bank row produces the same key.
			LcmIbanKeyBean ibanBean = LcmIbanKeyBean.getInstance(lcmIban.getValue());
			LcmIbanBankInformationKey biKey = LcmIbanBankInformationKey.create(ibanBean.getIbanCompressed(),
					bankInformation.getKey().unwrap());
			List<LcmIbanBankInformationKey> ibanBIKeyList = findIbans(bankInformation.getKey());
			// When IBAN rows already exist, the current actual row is closed first. Then the
			// entered IBAN is either inserted as a new actual row or, if already known,
			// reactivated.
			if (ibanBIKeyList.size() > 0) {
				// update historized iban status
				LcmIbanBankInformationKey biCurrent = findActualIbanKey(biKey.getBankInformationKey());
				BsiXIban ibanCurrent = JPA.get(BsiXIban.class, biCurrent);
				// validTo becomes yesterday, so the old IBAN's validity ends the day before the
				// new one applies; for example, saving on the 10th sets validTo to the 9th.
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date());
				cal.add(Calendar.DAY_OF_MONTH, -1);
				ibanCurrent.setValidTo(cal.getTime());
				ibanCurrent.setStatusUid(LcmIbanStatusCodeType.HistorizedIbanCode.UID);
				JPA.persist(ibanCurrent);
				// contains compares the composite keys, so an IBAN used earlier for this bank row
				// is matched instead of inserted twice.
				if (!ibanBIKeyList.contains(biKey)) {
					BsiXIban iban = ServerDomainRegistry.newJPAEntity(BsiXIban.class);
					iban.setCompositeKey(biKey);
					iban.setStatusUid(LcmIbanStatusCodeType.ActualIbanCode.UID);
					JPA.persist(iban);
				} else {
					// If the entered IBAN is the one just historized above, this sets it back to
					// actual with no validTo.
					BsiXIban updateIban = JPA.get(BsiXIban.class, biKey);
					updateIban.setValidTo(null);
					updateIban.setStatusUid(LcmIbanStatusCodeType.ActualIbanCode.UID);
					JPA.persist(updateIban);
				}

			} else {
				// First IBAN for this bank row: it is created directly as actual, with nothing to
				// historize.
				if (biKey != null) {
					BsiXIban iban = ServerDomainRegistry.newJPAEntity(BsiXIban.class);
					iban.setCompositeKey(biKey);
					iban.setStatusUid(LcmIbanStatusCodeType.ActualIbanCode.UID);
					JPA.persist(iban);
				}
			}

		}
	}


	/**
	 * Returns the composite keys of all IBAN rows in actual status across every bank row, in no
	 * specified order.
	 */
	@Override
	public List<LcmIbanBankInformationKey> loadIbansInActualStatus() {
		BsiXIban_aliased iban=new BsiXIban_aliased("iban");
		LcmBinds binds=new LcmBinds();
		return binds.applyQueryParameters(JPA.createSQL92Query(LcmIbanBankInformationKey.class, QL.select(iban.compositeKey).from(iban.TABLE).where(QL.eq(iban.statusUid, binds.setUid(LcmIbanStatusCodeType.ActualIbanCode.UID))))).list();
	}

	@SuppressWarnings("null")
	private static LcmIbanBankInformationKey findActualIbanKey(LcmBankInfoKey key) {
		BsiXIban_aliased ibanAlias = new BsiXIban_aliased("iban");
		LcmBinds binds = new LcmBinds();
		HQuery<?> qry=JPA.createSQL92Query(LcmIbanBankInformationKey.class,
				QL.select(ibanAlias.compositeKey).from(ibanAlias.TABLE).where(
					QL.eq(ibanAlias.bankInformationKey, binds.setLong(key.unwrap())),
					QL.eq(ibanAlias.statusUid, binds.setUid(LcmIbanStatusCodeType.ActualIbanCode.UID)),
					QL.isNull(ibanAlias.validTo)));
		System.out.println(qry.getQueryString());
		// The query is built again with the same conditions and the binds applied to it before
		// uniqueResult is read.
		return binds.applyQueryParameters(JPA
				.createSQL92Query(LcmIbanBankInformationKey.class,
						QL.select(ibanAlias.compositeKey).from(ibanAlias.TABLE).where(
								QL.eq(ibanAlias.bankInformationKey, binds.setLong(key.unwrap())),
								QL.eq(ibanAlias.statusUid, binds.setUid(LcmIbanStatusCodeType.ActualIbanCode.UID)),
								QL.isNull(ibanAlias.validTo))))
				.uniqueResult();
	}

	/**
	 * Returns every IBAN key of the bank row regardless of status, ordered by validTo descending.
	 */
	private static List<LcmIbanBankInformationKey> findIbans(LcmBankInfoKey biKey) {
		BsiXIban_aliased ibanAlias = new BsiXIban_aliased("iban");
		LcmBinds binds = new LcmBinds();
		return binds
				.applyQueryParameters(JPA.createSQL92Query(LcmIbanBankInformationKey.class,
						QL.select(ibanAlias.compositeKey).from(ibanAlias.TABLE).where(
								QL.eq(ibanAlias.bankInformationKey, binds.setLong(biKey.unwrap())))
								.orderBy(QL.desc(ibanAlias.validTo))))
				.list();
	}


	private static List<LcmAuszahlungsKey> findAuszahlungsNummer(CompanyKey companyKey) {
		BsiXAuszahlungen_aliased repay = new BsiXAuszahlungen_aliased("repay");
		BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
		BsiXBankInformation_aliased bank = new BsiXBankInformation_aliased("bank");
		LcmBinds binds = new LcmBinds();
		// Links payouts to the company through the ext-join table, whose joinNr must equal the
		// bank row's company key; rows without auszahlungsNo are excluded.
		Query jQry = JPA.createSQL92Query(LcmAuszahlungsKey.class, QL.select(repay.key).from(ejj.TABLE)
				.join(repay.TABLE, QL.eq(repay.extJoinKey, ejj.extJoinKey))
				.join(bank.TABLE, QL.eq(bank.companyKey, ejj.joinNr))
				.where(QL.eq(bank.companyKey, binds.setCompanyKey(companyKey)), QL.not(QL.isNull(repay.auszahlungsNo)))
				.orderBy(QL.desc(repay.key)));
		System.out.println(jQry.toString());
		List<LcmAuszahlungsKey> presel = binds.applyQueryParameters(jQry).list();
		// If the join query finds any row, a new empty list is returned. Only when it finds none
		// are payouts read directly by customerNr, newest key first.
		if ((presel != null) && !presel.isEmpty()) {
			return new ArrayList<LcmAuszahlungsKey>();
		}
		Query rQry = JPA.createSQL92Query(LcmAuszahlungsKey.class,
				QL.select(repay.key).from(repay.TABLE).where(QL.eq(repay.customerNr, binds.setCompanyKey(companyKey)),
						QL.not(QL.isNull(repay.auszahlungsNo))).orderBy(QL.desc(repay.key)));
		System.out.println(rQry.toString());
		return binds.applyQueryParameters(rQry).list();
	}

	/**
	 * Status text of one payout, read in language 246; null if no text row exists.
	 */
	private static String getStatusForAuszahlungsNr(LcmAuszahlungsKey key) {
		BsiXAuszahlungen_aliased repay = new BsiXAuszahlungen_aliased("repay");
		BsiUcText_aliased uct = new BsiUcText_aliased("uct");
		LcmBinds binds = new LcmBinds();
		// Status text comes from joining the text table on statusUid = ucUid, restricted to
		// LanguageCodeType.GermanCode.ID.
		Query qry = JPA.createSQL92Query(String.class,
				QL.select(uct.text).from(uct.TABLE).join(repay.TABLE, QL.eq(repay.statusUid, uct.ucUid))
						.where(QL.eq(repay.key, binds.setLcmAuszahlungsKey(key)),
								QL.eq(uct.languageUid, binds.setBigInteger(BigInteger.valueOf(LanguageCodeType.GermanCode.ID)))));
		System.out.println(qry.toString());
		Object unique = binds.applyQueryParameters(qry).uniqueResult();
		return (unique == null) ? null : unique.toString();
	}

	/**
	 * Reads the raw status UID of one payout as a string; the payout row must exist, because the
	 * result is dereferenced with toString.
	 */
	private static String getStatusIdForAuszahlungsNr(LcmAuszahlungsKey key) {
		BsiXAuszahlungen_aliased repay = new BsiXAuszahlungen_aliased("repay");
		LcmBinds binds = new LcmBinds();
		Query qry = JPA.createSQL92Query(String.class, QL.select(repay.statusUid).from(repay.TABLE)
				.where(QL.eq(repay.key, binds.setLcmAuszahlungsKey(key))));
		System.out.println(qry.toString());
		return binds.applyQueryParameters(qry).uniqueResult().toString();
	}

	/**
	 * A company is expected to have at most one bank row, since uniqueResult is used; null means
	 * none exists.
	 */
	private static LcmBankInfoKey findBankInformation(CompanyKey companyNr) {
		LcmBinds binds = new LcmBinds();
		BsiXBankInformation_aliased alias = new BsiXBankInformation_aliased("a");
		@SuppressWarnings("null")
		HQuery<LcmBankInfoKey> qry = JPA.createSQL92Query(LcmBankInfoKey.class, QL.select(alias.key).from(alias.TABLE)
				.where(QL.eq(alias.companyKey, binds.setCompanyKey(companyNr))));
		System.out.println(qry.getQueryString());
		return binds
				.applyQueryParameters(
						JPA.createSQL92Query(LcmBankInfoKey.class, QL.select(alias.key).from(alias.TABLE)
								.where(QL.eq(alias.companyKey, binds.setCompanyKey(companyNr)))))
				.uniqueResult();
	}

	/*
	 * scheduler methods
	 */

	public static void updateAuszahlungenStatus(IJobRunDesc jobRunDesc, Map<CompanyKey, CustomerBankData> bankDataMap) {
		// Each map entry is handled on its own; only entries whose payout status is
		// RefundEntryReadCode are processed.
		Iterator<Map.Entry<CompanyKey, CustomerBankData>> it = bankDataMap.entrySet().iterator();
		CoreBinds binds = new CoreBinds();
		while (it.hasNext()) {
			Map.Entry<CompanyKey, CustomerBankData> e = it.next();
			CustomerBankData bankData = e.getValue();
			try {
				// The status is held as a string, so it is compared with String.valueOf of the
				// code ID.
				if ((bankData.getAusZahlungenStatus() != null) && String.valueOf(LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID).equals(bankData.getAusZahlungenStatus())) {
					String sql = "SELECT AUSZAHLUNGS_NR FROM BSI_X_AUSZAHLUNGEN "+
							" WHERE JOIN_NO = :customerNumber ";
					// The payout-number filter is added only for numbers longer than three
					// characters: "123" matches all of the customer's payouts, while "1234"
					// narrows them to that one.
					if (bankData.getAuszahlungsNo()!=null && bankData.getAuszahlungsNo().length()>3) {
					sql += " AND AUSZAHLUNGS_NO = :auszahlungsNo ";
					}
					// Rows that are already exported or already notified are excluded, so a later
					// run does not change them again.
					sql += "AND STATUS_UID NOT IN ('"+LcmAuszahlungenStatusCodeType.RefundXMLExportToAbacusCode.ID+"', "
								+"'"+LcmAuszahlungenStatusCodeType.RefundCustomerHasBeenNotifiedCode.ID+"')";

					System.out.println(sql);
					Object[][] result = SQL.select(sql, binds,
							new NVPair("customerNumber", String.valueOf(bankData.getCustomerNumber())),
							new NVPair("auszahlungsNo", bankData.getAuszahlungsNo()));

					// update status in BSI_X_AUSZAHLUNGEN

					Uid repayStatusUid = Uid.create(LcmAuszahlungenStatusCodeType.RefundXMLExportToAbacusCode.ID);
					// All rows updated for this customer share one export timestamp.
					Date exportDate = new Date();
					if ((result != null)&&(result.length>0)) {
						for (Object[] row : result) {
							// AUSZAHLUNGS_NR is read as BigDecimal and converted to a long to form
							// the payout key.
							BigDecimal azNo = (BigDecimal) row[0];
							LcmAuszahlungsKey repayKey = LcmAuszahlungsKey.create(azNo.longValue());
							BsiXAuszahlungen repay = JPA.get(BsiXAuszahlungen.class, repayKey);
							repay.setStatusUid(repayStatusUid);
							repay.setXmlExportDate(exportDate);
							JPA.persist(repay);
						}
					}
					// The log entry is written for every processed customer, even when no payout
					// row matched.
					SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc,
							"Change Auszahlungs-Status for Customer: "+bankData.getCustomerNumber()+" to: "
							+LcmAuszahlungenStatusCodeType.RefundXMLExportToAbacusCode.ID+" (Auszahlungsinfos aus LCM an ABACUS übermittelt)");

				}
			} catch (Exception ex) {
				// A failure for one customer only prints its message, and the loop continues with
				// the next entry.
				System.out.println(ex.getMessage());

			}

		}
	}

	/**
	 * Fills the payments table with the company's payouts and their status text in German.
	 */
	@Override
	public void loadAuszahlungenTable(AbstractAuszahlungenGroupBoxData boxData, CompanyKey companyKey) throws ProcessingException {
		LcmBinds binds = new LcmBinds();
		BsiXAuszahlungen_aliased repay = new BsiXAuszahlungen_aliased("repay");
		BsiUcText_aliased uct = new BsiUcText_aliased("uct");
		// The column aliases are the names TableBeanDataResultTransformer uses to place the values
		// into the rows of boxData's payments table.
		binds.applyQueryParameters(JPA.createSQL92Query(QL.select(
				QL.col(uct.text, "auszahlungsstatus"),
				QL.col(repay.createDate, "auszahlungEvtCreated"),
				QL.col(repay.auszahlungsNo, "auszahlungsNo"),
				QL.col(repay.belegNr, "receiptNo"),
				QL.col(repay.invoiceTotal, "auszahlungInvoiceTotal"),
				QL.col(repay.paymentTotal, "auszahlungPaymentTotal"),
				QL.col(repay.invoiceDate, "invoiceDate"),
				QL.col(repay.comment, "auszahlungenComment"),
				QL.col(repay.xmlExportDate, "auszahlungenXmlExportDate"))
				.from(repay.TABLE).join(uct.TABLE, QL.eq(uct.ucUid, repay.statusUid))
				.where(QL.eq(repay.customerNr, binds.setCompanyKey(companyKey)),
						QL.eq(uct.languageUid, binds.setBigInteger(BigInteger.valueOf(LanguageCodeType.GermanCode.ID))))))
				.setResultTransformer(new TableBeanDataResultTransformer(boxData.getPaymentsTable())).list();
	}

}
