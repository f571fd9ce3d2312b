/*
 * Provides typed setters that pass domain key objects to the binding mechanism inherited from
 * CoreBinds. Almost every key type has two overloads. One takes the key itself. The other takes an
 * IHolder and unwraps it with getValue() when the setter runs. Both call the inherited setObject
 * with the value and a Class and return its String unchanged. Most setters pass a fixed class
 * literal, but the ExtJoin and House pairs pass the value's runtime class and fall back to
 * Long.class when the value is null. The class keeps no binding state of its own, so what the
 * returned string means and in what order calls may be made are decided in CoreBinds.
 */
package ch.local.crm.server.persistence;

import ch.local.crm.shared.address.ILcmHouseKey;
import ch.local.crm.shared.address.LcmCityChangeKey;
import ch.local.crm.shared.address.LcmExtLcmAddressKey;
import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmMunicipalityKey;
import ch.local.crm.shared.address.LcmStreetKey;
import ch.local.crm.shared.auszahlungen.LcmAuszahlungsKey;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;
import ch.local.crm.shared.collection.LcmCollectionChangeKey;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.LcmLockCandidateKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmUcComplaintCategoryProductTypeKey;
import ch.local.crm.shared.complaint.LcmUcComplaintCauseCauserKey;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.cti.model.LcmAgentKey;
import ch.local.crm.shared.cti.model.LcmCtiStateChangeKey;
import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import ch.local.crm.shared.directory.LcmDirectoryKey;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationKey;
import ch.local.crm.shared.external.ILcmExtKubaDataKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentKey;
import ch.local.crm.shared.lbc.LcmOfferContractKey;
import ch.local.crm.shared.lbc.LcmOfferDataKey;
import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;
import ch.local.crm.shared.lead.LcmLeadChangeKey;
import ch.local.crm.shared.lead.LcmLeadContractKey;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.LcmProductTreeMetaKey;
import ch.local.crm.shared.legalentity.LcmCustomerChurningKey;
import ch.local.crm.shared.legalentity.LcmCustomerOnlineChurningKey;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantHistoryKey;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantKey;
import ch.local.crm.shared.legalentity.codetype.LcmJoinSelectionKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.listingrange.LcmListingRangeKey;
import ch.local.crm.shared.log.rest.LcmRestLogKey;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;
import ch.local.crm.shared.novis.LcmNovisDirectoryLocationKey;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusKey;
import ch.local.crm.shared.novis.LcmNovisLetterChannelActionKey;
import ch.local.crm.shared.novis.LcmNovisOfferReplaceKey;
import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;
import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;
import ch.local.crm.shared.novis.LcmNovisSectorKey;
import ch.local.crm.shared.novis.LcmNovisSendInvoiceKey;
import ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey;
import ch.local.crm.shared.novis.LcmSambaCallKey;
import ch.local.crm.shared.person.LcmFirstnameKey;
import ch.local.crm.shared.process.pcase.LcmBackOfficeAssignmentKey;
import ch.local.crm.shared.processframe.LcmCaseFrameResponsibleHistoryKey;
import ch.local.crm.shared.product.LcmCustomerProductKey;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductProductCondensedKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;
import ch.local.crm.shared.receipt.LcmClearingReceiptKey;
import ch.local.crm.shared.receipt.LcmReceiptChangeKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;
import ch.local.crm.shared.sales.LcmCityModifyResponsibleTaskKey;
import ch.local.crm.shared.tour.LcmTourKey;
import ch.local.crm.shared.tour.LcmTourMappingKey;
import ch.local.crm.shared.user.LcmUserLoginKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.holders.IHolder;

/**
 * Adds only methods and the serialization constant to CoreBinds, so every setter here ends in the
 * inherited setObject and all resulting state lives in the superclass.
 */
public class LcmBinds extends CoreBinds {

	/**
	 * Java serialization compares this fixed value when reading a serialized instance back, so
	 * changing it makes earlier serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All three constructors only forward their argument to the matching CoreBinds constructor and
	 * add no setup, so an instance built any way differs from its superclass only by the setters
	 * below.
	 */
	public LcmBinds() {
		super();
	}

	/**
	 * The prefix is handed on unchanged; how it affects the strings returned by setObject is
	 * decided in CoreBinds, not here.
	 */
	public LcmBinds(String prefix) {
		super(prefix);
	}

	/**
	 * Accepts any CoreBinds, including one built without these setters, and wraps it as an
	 * LcmBinds; what is taken over from the argument is up to the superclass constructor.
	 */
	public LcmBinds(CoreBinds coreBinds) {
		super(coreBinds);
	}

	/**
	 * Pattern for every holder overload: the holder itself must not be null, since getValue() on a
	 * null holder throws NullPointerException before setObject runs. A holder whose value is null
	 * passes null on together with the fixed class literal. The value is read once at call time,
	 * so setting the holder to a new value afterwards does not change what was passed to setObject
	 * here.
	 */
	public String setLcmListingKey(IHolder<LcmListingKey> k) {
		return setObject(k.getValue(), LcmListingKey.class);
	}

	/**
	 * Pattern for every direct overload: the class argument is the compile-time literal, so an
	 * instance of a subclass of LcmListingKey would still be passed with LcmListingKey.class, not
	 * with its own runtime class. A null key is passed on as null with the same literal.
	 */
	public String setLcmListingKey(LcmListingKey k) {
		return setObject(k, LcmListingKey.class);
	}

	/**
	 * Binds under the interface IDomainRootKey.class whatever implementation is supplied, unlike
	 * setLcmExtJoinKey and setLcmHouseKey, which pass the runtime class of the value.
	 */
	public String setLcmProductJoinKey(IHolder<IDomainRootKey> k) {
 		return setObject(k.getValue(), IDomainRootKey.class);
	}

	public String setLcmProductJoinKey(IDomainRootKey k) {
		return setObject(k, IDomainRootKey.class);
	}
	
	public String setContractKey(IHolder<ContractKey> k) {
 		return setObject(k.getValue(), ContractKey.class);
	}

	/**
	 * A bare null literal can be ambiguous between the direct and holder overloads of the same
	 * name; casting it to the key type, for example (ContractKey) null, selects this direct form.
	 */
	public String setContractKey(ContractKey k) {
		return setObject(k, ContractKey.class);
	}

	public String setLcmProductKey(IHolder<LcmProductKey> k) {
		return setObject(k.getValue(), LcmProductKey.class);
	}

	public String setLcmProductKey(LcmProductKey k) {
		return setObject(k, LcmProductKey.class);
	}

	public String setLcmProductCondensedKey(IHolder<LcmProductCondensedKey> k) {
		return setObject(k.getValue(), LcmProductCondensedKey.class);
	}

	public String setLcmProductCondensedKey(LcmProductCondensedKey k) {
		return setObject(k, LcmProductCondensedKey.class);
	}

	public String setLcmComplaintKey(IHolder<LcmComplaintKey> k) {
		return setObject(k.getValue(), LcmComplaintKey.class);
	}

	public String setLcmComplaintKey(LcmComplaintKey k) {
		return setObject(k, LcmComplaintKey.class);
	}

	public String setLcmLeadKey(IHolder<LcmLeadKey> k) {
		return setObject(k.getValue(), LcmLeadKey.class);
	}

	public String setLcmLeadKey(LcmLeadKey k) {
		return setObject(k, LcmLeadKey.class);
	}

	/**
	 * This holder form carries a different name from the direct form at setLcmCollectionKey, so
	 * the two are separate methods rather than overloads, and a search for one name finds only one
	 * of them.
	 */
	public String setLcCollectionKey(IHolder<LcmCollectionKey> k) {
		return setObject(k.getValue(), LcmCollectionKey.class);
	}

	public String setLcmCollectionKey(LcmCollectionKey k) {
		return setObject(k, LcmCollectionKey.class);
	}

	public String setLcmInvoiceKey(IHolder<LcmInvoiceKey> k) {
		return setObject(k.getValue(), LcmInvoiceKey.class);
	}

	public String setLcmInvoiceKey(LcmInvoiceKey k) {
		return setObject(k, LcmInvoiceKey.class);
	}

	public String setLcmInvoiceDetailKey(IHolder<LcmInvoiceDetailKey> k) {
		return setObject(k.getValue(), LcmInvoiceDetailKey.class);
	}

	public String setLcmInvoiceDetailKey(LcmInvoiceDetailKey k) {
		return setObject(k, LcmInvoiceDetailKey.class);
	}

	/**
	 * Chooses the class from the value: if the holder contains an object of runtime class C, the
	 * call becomes setObject(value, C.class). If the holder is empty, it becomes setObject(null,
	 * Long.class). getValue() is called up to three times, so the value and its class come from
	 * separate reads of the same holder.
	 */
	public String setLcmExtJoinKey(IHolder<ILcmExtJoinKey> k) {
		return setObject(k.getValue(), k.getValue() != null ? k.getValue().getClass() : Long.class);
	}

	/**
	 * Same rule as the holder form. For a non-null key, k.getClass() is passed, so two different
	 * implementations of ILcmExtJoinKey reach setObject with different classes. For null,
	 * Long.class is passed, so setObject never receives a null class from this method.
	 */
	public String setLcmExtJoinKey(ILcmExtJoinKey k) {
		return setObject(k, k != null ? k.getClass() : Long.class);
	}

	/**
	 * Here the direct overload is declared before the holder overload. Declaration order has no
	 * effect on Java overload resolution, which picks by argument type alone.
	 */
	public String setLcmExtCompanyKey(LcmExtCompanyKey k) {
		return setObject(k, LcmExtCompanyKey.class);
	}

	public String setLcmExtCompanyKey(IHolder<LcmExtCompanyKey> k) {
		return setObject(k.getValue(), LcmExtCompanyKey.class);
	}

	public String setLcmExtPersonKey(LcmExtPersonKey k) {
		return setObject(k, LcmExtPersonKey.class);
	}

	public String setLcmExtPersonKey(IHolder<LcmExtPersonKey> k) {
		return setObject(k.getValue(), LcmExtPersonKey.class);
	}

	/**
	 * Each setter works on its own. Calling two setters makes two separate setObject calls, each
	 * returning its own string, and nothing in this class makes one call depend on an earlier one.
	 */
	public String setLcmAgentKey(LcmAgentKey k) {
		return setObject(k, LcmAgentKey.class);
	}
	public String setLcmAgentKey(IHolder<LcmAgentKey> k) {
		return setObject(k.getValue(), LcmAgentKey.class);
	}
	
	public String setLcmCtiStateChangeKey(LcmCtiStateChangeKey k) {
		return setObject(k, LcmCtiStateChangeKey.class);
	}
	public String setLcmCtiStateChangeKey(IHolder<LcmCtiStateChangeKey> k) {
		return setObject(k.getValue(), LcmCtiStateChangeKey.class);
	}
	
	public String setLcmDirectoryKey(LcmDirectoryKey k) {
		return setObject(k, LcmDirectoryKey.class);
	}
	public String setLcmDirectoryKey(IHolder<LcmDirectoryKey> k) {
		return setObject(k.getValue(), LcmDirectoryKey.class);
	}
	
	public String setLcmDirectoryLocationKey(LcmDirectoryLocationKey k) {
		return setObject(k, LcmDirectoryLocationKey.class);
	}
	public String setLcmDirectoryLocationKey(IHolder<LcmDirectoryLocationKey> k) {
		return setObject(k.getValue(), LcmDirectoryLocationKey.class);
	}
		
	public String setLcmPcTelMapKey(LcmPcTelMapKey k) {
		return setObject(k, LcmPcTelMapKey.class);
	}
	public String setLcmPcTelMapKey(IHolder<LcmPcTelMapKey> k) {
		return setObject(k.getValue(), LcmPcTelMapKey.class);
	}
	
	public String setLcmSelectionKey(LcmSelectionKey k) {
		return setObject(k, LcmSelectionKey.class);
	}
	public String setLcmSelectionKey(IHolder<LcmSelectionKey> k) {
		return setObject(k.getValue(), LcmSelectionKey.class);
	}
	
	public String setLcmJoinSelectionKey(LcmJoinSelectionKey k) {
		return setObject(k, LcmJoinSelectionKey.class);
	}
	public String setLcmJoinSelectionKey(IHolder<LcmJoinSelectionKey> k) {
		return setObject(k.getValue(), LcmJoinSelectionKey.class);
	}
	
	public String setLcmBackOfficeAssignmentKey(LcmBackOfficeAssignmentKey k) {
		return setObject(k, LcmJoinSelectionKey.class);
	}
	public String setLcmBackOfficeAssignmentKey(IHolder<LcmBackOfficeAssignmentKey> k) {
		return setObject(k.getValue(), LcmJoinSelectionKey.class);
	}
	
	
	public String setLcmMunicipalityKey(LcmMunicipalityKey k) {
		return setObject(k, LcmMunicipalityKey.class);
	}
	public String setLcmMunicipalityKey(IHolder<LcmMunicipalityKey> k) {
		return setObject(k.getValue(), LcmMunicipalityKey.class);
	}
	
	
	/**
	 * The result of setObject is returned without caching. Calling the same setter twice with the
	 * same key therefore calls setObject twice, and whether the second call reuses anything is
	 * decided in CoreBinds.
	 */
	public String setLcmNovisSendInvoiceKey(LcmNovisSendInvoiceKey k) {
		return setObject(k, LcmNovisSendInvoiceKey.class);
	}
	
	public String setLcmNovisSendInvoiceKey(IHolder<LcmNovisSendInvoiceKey> k) {
		return setObject(k.getValue(), LcmNovisSendInvoiceKey.class);
	}
	
	public String setLcmNovisPurgeProductActionKey(LcmNovisPurgeProductActionKey k) {
		return setObject(k, LcmNovisPurgeProductActionKey.class);
	}
	
	public String setLcmNovisPurgeProductActionKey(IHolder<LcmNovisPurgeProductActionKey> k) {
		return setObject(k.getValue(), LcmNovisPurgeProductActionKey.class);
	}

	
	public String setLcmListingRangeKey(LcmListingRangeKey k) {
		return setObject(k, LcmListingRangeKey.class);
	}
	public String setLcmListingRangeKey(IHolder<LcmListingRangeKey> k) {
		return setObject(k.getValue(), LcmListingRangeKey.class);
	}

	
	public String setExtProductCondensedKey(ExtProductCondensedKey k) {
		return setObject(k, ExtProductCondensedKey.class);
	}
	
	public String setExtProductCondensedKey(IHolder<ExtProductCondensedKey> k) {
		return setObject(k.getValue(), ExtProductCondensedKey.class);
	}

	public String setLcmNovisOverdueBlockActionKey(LcmNovisOverdueBlockActionKey k){
		return setObject(k, LcmNovisOverdueBlockActionKey.class);
	}
	
	public String setLcmNovisOverdueBlockActionKey(IHolder<LcmNovisOverdueBlockActionKey> k){
		return setObject(k.getValue(), LcmNovisOverdueBlockActionKey.class);
	}
	
	/**
	 * Takes the key directly only, so a caller that holds this key in an IHolder unwraps it with
	 * getValue() before calling.
	 */
	public String setLcmNovisLetterChannelActionKey(LcmNovisLetterChannelActionKey k){
		return setObject(k, LcmNovisLetterChannelActionKey.class);
	}
	
	
	/**
	 * Follows the holder pattern. A null holder throws NullPointerException, and an empty holder
	 * passes null with LcmLeadContractKey.class.
	 */
	public String setLcmLeadContractKey(IHolder<LcmLeadContractKey> k){
		return setObject(k.getValue(), LcmLeadContractKey.class);
	}
	public String setLcmLeadContractKey(LcmLeadContractKey k){
		return setObject(k, LcmLeadContractKey.class);
	} 

	public String setLcmLeadChangeKey(IHolder<LcmLeadChangeKey> k){
		return setObject(k.getValue(), LcmLeadChangeKey.class);
	}
	public String setLcmLeadChangeKey(LcmLeadChangeKey k){
		return setObject(k, LcmLeadChangeKey.class);
	}
	
	public String setLcmCollectionChangeKey(IHolder<LcmCollectionChangeKey> k){
		return setObject(k.getValue(), LcmCollectionChangeKey.class);
	}
	public String setLcmCollectionChangeKey(LcmCollectionChangeKey k){
		return setObject(k, LcmCollectionChangeKey.class);
	}

	
	public String setLcmNovisUpdEntryOverviewKey(IHolder<LcmNovisUpdEntryOverviewKey> k){
		return setObject(k.getValue(), LcmNovisUpdEntryOverviewKey.class);
	}
	public String setLcmNovisUpdEntryOverviewKey(LcmNovisUpdEntryOverviewKey k){
		return setObject(k, LcmNovisUpdEntryOverviewKey.class);
	}
	
	public String setLcmNovisSectorKey(IHolder<LcmNovisSectorKey> k){
		return setObject(k.getValue(), LcmNovisSectorKey.class);
	}
	public String setLcmNovisSectorKey(LcmNovisSectorKey k){
		return setObject(k, LcmNovisSectorKey.class);
	}
	
	public String setLcmNovisDirectoryLocationKey(IHolder<LcmNovisDirectoryLocationKey> k){
		return setObject(k.getValue(), LcmNovisDirectoryLocationKey.class);
	}
	public String setLcmNovisDirectoryLocationKey(LcmNovisDirectoryLocationKey k){
		return setObject(k, LcmNovisDirectoryLocationKey.class);
	}
	
	public String setLcmNovisCreateOfferKey(IHolder<LcmNovisCreateOfferKey> k){
		return setObject(k.getValue(), LcmNovisCreateOfferKey.class);
	}
	public String setLcmNovisCreateOfferKey(LcmNovisCreateOfferKey k){
		return setObject(k, LcmNovisCreateOfferKey.class);
	}
	
	
	public String setLcmNovisOfferReplaceKey(IHolder<LcmNovisOfferReplaceKey> k){
		return setObject(k.getValue(), LcmNovisOfferReplaceKey.class);
	}
	public String setLcmNovisOfferReplaceKey(LcmNovisOfferReplaceKey k){
		return setObject(k, LcmNovisOfferReplaceKey.class);
	}	
	
	
	/**
	 * Because generics are erased, the holder overload's parameter is a plain IHolder at runtime.
	 * It can sit beside the direct overload only because each method name here has exactly one
	 * holder form.
	 */
	public String setLcmOfferKey(LcmOfferKey k){
		return setObject(k, LcmOfferKey.class);
	}
	public String setLcmOfferKey(IHolder<LcmOfferKey> k){
		return setObject(k.getValue(), LcmOfferKey.class);
	}
	
	public String setLcmServiceOverviewKey(LcmServiceOverviewKey k){
		return setObject(k, LcmServiceOverviewKey.class);
	}
	public String setLcmServiceOverviewKey(IHolder<LcmServiceOverviewKey> k){
		return setObject(k.getValue(), LcmServiceOverviewKey.class);
	}
	
	public String setLcmOfferContractKey(LcmOfferContractKey k){
		return setObject(k, LcmOfferContractKey.class);
	}
	public String setLcmOfferContractKey(IHolder<LcmOfferContractKey> k){
		return setObject(k.getValue(), LcmOfferContractKey.class);
	}
	
	public String setLcmNovisLcmActionStatusKey(LcmNovisLcmActionStatusKey k){
		return setObject(k, LcmNovisLcmActionStatusKey.class);
	}
	public String setLcmNovisLcmActionStatusKey(IHolder<LcmNovisLcmActionStatusKey> k){
		return setObject(k.getValue(), LcmNovisLcmActionStatusKey.class);
	}
	
	public String setLcmCorrespondenceKey(LcmCorrespondenceKey k){
		return setObject(k, LcmCorrespondenceKey.class);
	}
	public String setLcmCorrespondenceKey(IHolder<LcmCorrespondenceKey> k){
		return setObject(k.getValue(), LcmCorrespondenceKey.class);
	}
	
	public String setLcmCityChangeKey(LcmCityChangeKey k){
		return setObject(k, LcmCityChangeKey.class);
	}
	public String setLcmCityChangeKey(IHolder<LcmCityChangeKey> k){
		return setObject(k.getValue(), LcmCityChangeKey.class);
	}
	
	public String setLcmOfferDataKey(LcmOfferDataKey k){
		return setObject(k, LcmOfferDataKey.class);
	}
	public String setLcmOfferDataKey(IHolder<LcmOfferDataKey> k){
		return setObject(k.getValue(), LcmOfferDataKey.class);
	}
	
	public String setLcmOfferDocumentKey(LcmOfferDocumentKey k){
		return setObject(k, LcmOfferDocumentKey.class);
	}
	public String setLcmOfferDocumentKey(IHolder<LcmOfferDocumentKey> k){
		return setObject(k.getValue(), LcmOfferDocumentKey.class);
	}
	
	
	public String setLcmCustomerQuadrantKey(LcmCustomerQuadrantKey k){
		return setObject(k, LcmCustomerQuadrantKey.class);
	}

	public String setLcmCustomerQuadrantKey(IHolder<LcmCustomerQuadrantKey> k){
		return setObject(k.getValue(), LcmCustomerQuadrantKey.class);
	}

	/**
	 * No checks are made on the key before it is handed on. Any validation of its content happens
	 * in setObject or in the key type itself.
	 */
	public String setLcmUcComplaintCategoryProductTypeKey(LcmUcComplaintCategoryProductTypeKey k){
		return setObject(k, LcmUcComplaintCategoryProductTypeKey.class);
	}

	public String setLcmUcComplaintCategoryProductTypeKey(IHolder<LcmUcComplaintCategoryProductTypeKey> k){
		return setObject(k.getValue(), LcmUcComplaintCategoryProductTypeKey.class);
	}
	
	public String setLcmUcComplaintCauseCauserKey(LcmUcComplaintCauseCauserKey k){
		return setObject(k, LcmUcComplaintCauseCauserKey.class);
	}
	
	public String setLcmUcComplaintCauseCauserKey(IHolder<LcmUcComplaintCauseCauserKey> k){
		return setObject(k.getValue(), LcmUcComplaintCauseCauserKey.class);
	}
	
	public String setLcmCityModifyResponsibleTaskKey(LcmCityModifyResponsibleTaskKey k){
		return setObject(k, LcmCityModifyResponsibleTaskKey.class);
	}
	
	public String setLcmCityModifyResponsibleTaskKey(IHolder<LcmCityModifyResponsibleTaskKey> k){
		return setObject(k.getValue(), LcmCityModifyResponsibleTaskKey.class);
	}
		
	public String setLcmSambaCallKey(LcmSambaCallKey k){
		return setObject(k, LcmSambaCallKey.class);
	}
	public String setLcmSambaCallKey(IHolder<LcmSambaCallKey> k){
		return setObject(k.getValue(), LcmSambaCallKey.class);
	}
	
	public String setLcmCustomerProductKey(LcmCustomerProductKey k){
		return setObject(k, LcmCustomerProductKey.class);
	}
	public String setLcmCustomerProductKey(IHolder<LcmCustomerProductKey> k){
		return setObject(k.getValue(), LcmCustomerProductKey.class);
	}
	
	public String setLcmProductTreeMetaKey(LcmProductTreeMetaKey k){
		return setObject(k, LcmProductTreeMetaKey.class);
	}
	public String setLcmProductTreeMetaKey(IHolder<LcmProductTreeMetaKey> k){
		return setObject(k.getValue(), LcmProductTreeMetaKey.class);
	}
	
	public String setLcmCustomerQuadrantHistoryKey(LcmCustomerQuadrantHistoryKey k){
		return setObject(k, LcmCustomerQuadrantHistoryKey.class);
	}
	
	public String setLcmCustomerQuadrantHistoryKey(IHolder<LcmCustomerQuadrantHistoryKey> k){
		return setObject(k.getValue(), LcmCustomerQuadrantHistoryKey.class);
	}
	
	public String setLcmUserLoginKey(LcmUserLoginKey k){
		return setObject(k, LcmUserLoginKey.class);
	}
	
	public String setLcmUserLoginKey(IHolder<LcmUserLoginKey> k){
		return setObject(k.getValue(), LcmUserLoginKey.class);
	}
	
	public String setLcmCaseFrameResponsibleHistoryKey(LcmCaseFrameResponsibleHistoryKey k){
		return setObject(k, LcmCaseFrameResponsibleHistoryKey.class);
	}
	
	public String setLcmCaseFrameResponsibleHistoryKey(IHolder<LcmCaseFrameResponsibleHistoryKey> k){
		return setObject(k.getValue(), LcmCaseFrameResponsibleHistoryKey.class);
	}
	
	
	public String setLcmCustomerChurningKey(LcmCustomerChurningKey k){
		return setObject(k, LcmCustomerChurningKey.class);
	}
	
	public String setLcmCustomerChurningKey(IHolder<LcmCustomerChurningKey> k){
		return setObject(k.getValue(), LcmCustomerChurningKey.class);
	}
	
	public String setLcmCustomerOnlineChurningKey(LcmCustomerOnlineChurningKey k){
		return setObject(k, LcmCustomerOnlineChurningKey.class);
	}
	
	public String setLcmCustomerOnlineChurningKey(IHolder<LcmCustomerOnlineChurningKey> k){
		return setObject(k.getValue(), LcmCustomerOnlineChurningKey.class);
	}
	
	
	/**
	 * Even when the value is null, setObject receives the non-null LcmFirstnameKey.class, so the
	 * type information reaches the superclass independently of the value.
	 */
	public String setLcmFirstnameKey(LcmFirstnameKey k){
		return setObject(k, LcmFirstnameKey.class);
	}
	
	public String setLcmFirstnameKey(IHolder<LcmFirstnameKey> k){
		return setObject(k.getValue(), LcmFirstnameKey.class);
	}
	
	public String setLcmExtLcmAddressKey(LcmExtLcmAddressKey k){
		return setObject(k, LcmExtLcmAddressKey.class);
	}
	
	public String setLcmExtLcmAddressKey(IHolder<LcmExtLcmAddressKey> k){
		return setObject(k.getValue(), LcmExtLcmAddressKey.class);
	}
	
	public String setLcmReceiptKey(LcmReceiptKey k){
		return setObject(k, LcmReceiptKey.class);
	}
	
	public String setLcmReceiptKey(IHolder<LcmReceiptKey> k){
		return setObject(k.getValue(), LcmReceiptKey.class);
	}
	
	public String setLcmClearingReceiptKey(LcmClearingReceiptKey k){
		return setObject(k, LcmClearingReceiptKey.class);
	}
	
	public String setLcmClearingReceiptKey(IHolder<LcmClearingReceiptKey> k){
		return setObject(k.getValue(), LcmClearingReceiptKey.class);
	}
	
	public String setLcmReceiptChangeKey(LcmReceiptChangeKey k){
		return setObject(k, LcmReceiptChangeKey.class);
	}
	
	public String setLcmReceiptChangeKey(IHolder<LcmReceiptChangeKey> k){
		return setObject(k.getValue(), LcmReceiptChangeKey.class);
	}
	
	
	/**
	 * Direct form of the lock-candidate key. Its holder counterpart below is declared under a
	 * different method name, so these two do not overload each other.
	 */
	public String setLcmLockCandidateKey(LcmLockCandidateKey k){
		return setObject(k, LcmLockCandidateKey.class);
	}
	
	/**
	 * Takes an IHolder of LcmLockCandidateKey and, like the other holder forms, passes getValue()
	 * with LcmLockCandidateKey.class. Callers with a holder of this key call this name, not
	 * setLcmLockCandidateKey.
	 */
	public String setLcmSambaLockCandidateKey(IHolder<LcmLockCandidateKey> k){
		return setObject(k.getValue(), LcmLockCandidateKey.class);
	}
	
	
	public String setLcmTourKey(LcmTourKey k) {
		return setObject(k, LcmTourKey.class);
	}

	public String setLcmTourKey(IHolder<LcmTourKey> k) {
		return setObject(k.getValue(), LcmTourKey.class);
	}

	public String setLcmTourMappingKey(LcmTourMappingKey k) {
		return setObject(k, LcmTourMappingKey.class);
	}

	public String setLcmTourMappingKey(IHolder<LcmTourMappingKey> k) {
		return setObject(k.getValue(), LcmTourMappingKey.class);
	}
	
	
	public String setLcmRestLogKey(LcmRestLogKey k){
		return setObject(k, LcmRestLogKey.class);
	}
	
	public String setLcmRestLogKey(IHolder<LcmRestLogKey> k) {
		return setObject(k.getValue(), LcmRestLogKey.class);
	}
	
	public String setLcmProductTypeSalesKey(LcmProductTypeSalesKey k){
		return setObject(k, LcmProductTypeSalesKey.class);	}

		public String setLcmProductTypeSalesKey(IHolder<LcmProductTypeSalesKey> k) {
		return setObject(k.getValue(), LcmProductTypeSalesKey.class);
	}
	
	/**
	 * The budgeting setters follow the fixed-literal pattern. A null key passes null with
	 * LcmBudgetingPeriodReferenceGrowthKey.class, and a subclass instance is passed with the same
	 * literal.
	 */
	public String setLcmBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey k){
		return setObject(k, LcmBudgetingPeriodReferenceGrowthKey.class);	}

	public String setLcmBudgetingPeriodReferenceGrowthKey(IHolder<LcmBudgetingPeriodReferenceGrowthKey> k) {
		return setObject(k.getValue(), LcmBudgetingPeriodReferenceGrowthKey.class);
	}
	
	public String setLcmBudgetingPeriodReferenceKey(LcmBudgetingPeriodReferenceKey k){
		return setObject(k, LcmBudgetingPeriodReferenceKey.class);	}

	public String setLcmBudgetingPeriodReferenceKey(IHolder<LcmBudgetingPeriodReferenceKey> k) {
		return setObject(k.getValue(), LcmBudgetingPeriodReferenceKey.class);
	}

	/**
	 * Street and house-number keys are bound with their own fixed literals, unlike setLcmHouseKey
	 * further down, whose class argument depends on the runtime type of the value.
	 */
	public String setLcmStreetKey(LcmStreetKey k){
		return setObject(k, LcmStreetKey.class);
	}

	public String setLcmStreetKey(IHolder<LcmStreetKey> k) {
		return setObject(k.getValue(), LcmStreetKey.class);
	}
	
	public String setLcmHousenumberKey(LcmHousenumberKey k){
		return setObject(k, LcmHousenumberKey.class);
	}

	public String setLcmHousenumberKey(IHolder<LcmHousenumberKey> k) {
		return setObject(k.getValue(), LcmHousenumberKey.class);
	}
	
	public String setLcmCaseFrameImportLogKey(LcmCaseFrameImportLogKey k){
		return setObject(k, LcmCaseFrameImportLogKey.class);
	}

	public String setLcmCaseFrameImportLogKey(IHolder<LcmCaseFrameImportLogKey> k) {
		return setObject(k.getValue(), LcmCaseFrameImportLogKey.class);
	}
	
	public String setLcmHousenumberAlternativeKey(LcmHousenumberAlternativeKey k){
		return setObject(k, LcmHousenumberAlternativeKey.class);
	}

	public String setLcmHousenumberAlternativeKey(IHolder<LcmHousenumberAlternativeKey> k) {
		return setObject(k.getValue(), LcmHousenumberAlternativeKey.class);
	}
	
	/**
	 * Passes the interface literal ILcmExtKubaDataKey.class for every implementation, so all
	 * implementations reach setObject with the same class. This differs from setLcmHouseKey, which
	 * distinguishes implementations by runtime class.
	 */
	public String setLcmExtKubaDataKey(ILcmExtKubaDataKey k) {
		return setObject(k, ILcmExtKubaDataKey.class);
	}
	
	/**
	 * Holder form with the same interface literal. An empty holder passes null with
	 * ILcmExtKubaDataKey.class rather than the Long.class fallback used by the runtime-class
	 * setters.
	 */
	public String setLcmExtKubaDataKey(IHolder<ILcmExtKubaDataKey> k) {
		return setObject(k.getValue(), ILcmExtKubaDataKey.class);
	}
	
	/**
	 * Same runtime-class rule as setLcmExtJoinKey. A held value of runtime class C gives
	 * setObject(value, C.class), and an empty holder gives setObject(null, Long.class). The holder
	 * is read up to three times.
	 */
	public String setLcmHouseKey(IHolder<ILcmHouseKey> k) {
		return setObject(k.getValue(), k.getValue() != null ? k.getValue().getClass() : Long.class);
	}

	/**
	 * For a non-null key, its own getClass() result is passed. For null, Long.class is passed, so
	 * the class argument is never null.
	 */
	public String setLcmHouseKey(ILcmHouseKey k) {
		return setObject(k, k != null ? k.getClass() : Long.class);
	}
	
	public String setLcmProductProductCondensedKey(LcmProductProductCondensedKey k){
		return setObject(k, LcmProductProductCondensedKey.class);
	}
	
	public String setLcmProductProductCondensedKey(IHolder<LcmProductProductCondensedKey> k) {
		return setObject(k.getValue(), LcmProductProductCondensedKey.class);
	}
	
	public String setLcmInstallmentAgreementKey(LcmInstallmentAgreementKey k){
		return setObject(k, LcmInstallmentAgreementKey.class);
	}
	
	public String setLcmInstallmentAgreementKey(IHolder<LcmInstallmentAgreementKey> k) {
		return setObject(k.getValue(), LcmInstallmentAgreementKey.class);
	}
	
	public String setLcmInstallmentKey(LcmInstallmentKey k){
		return setObject(k, LcmInstallmentKey.class);
	}
	
	public String setLcmInstallmentKey(IHolder<LcmInstallmentKey> k) {
		return setObject(k.getValue(), LcmInstallmentKey.class);
	}

	/**
	 * The method name shortens the key type's name. Code that searches by
	 * LcmIbanBankInformationKey finds these setters through the parameter type, not through the
	 * method name.
	 */
	public String setLcmIbanBankInfoKey(LcmIbanBankInformationKey k){
		return setObject(k, LcmIbanBankInformationKey.class);
	}
	
	public String setLcmIbanBankInfoKey(IHolder<LcmIbanBankInformationKey> k) {
		return setObject(k.getValue(), LcmIbanBankInformationKey.class);
	}
	
	/**
	 * Direct form only, with the parameter named key instead of k. A null key is passed on as null
	 * with LcmAuszahlungsKey.class.
	 */
	public String setLcmAuszahlungsKey(LcmAuszahlungsKey key) {
		return setObject(key, LcmAuszahlungsKey.class);
	}


}
