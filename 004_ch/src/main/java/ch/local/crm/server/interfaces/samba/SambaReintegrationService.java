/*
 * Synchronises CRM companies and their addresses with the external Samba customer web service. It
 * can create Samba customers, update them when a company is saved or its lock flag or customer
 * category changes, and link contracts to Samba customer numbers. Creation collects one address
 * key per channel in a SambaAddressTuple, reads the values for all keys in a single SQL query,
 * calls createClient and stores the returned customer number. Updates compare old and new form
 * data to find the changed address keys. They widen those keys to whole Samba customers, then
 * build one header and one merged address payload per join number and call updateClient once for
 * each. Every request header gets a fresh call number from a database sequence, and the only
 * shared instance state is the JAXB object factory.
 */
package ch.local.crm.server.interfaces.samba;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.common.ql.ExternalCallException;
import ch.local.crm.server.communication.ILcmCommunicationBaseService;
import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXContractData_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.webservice.ILcmSambaWebserviceBaseService;
import ch.local.crm.server.webservice.ILcmWebserviceQueueBaseService;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.ILcmAddressDomain;
import ch.local.crm.shared.address.LcmElectronicAddressBean;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAddressesBox.LcmAddressTable;
import ch.local.crm.shared.company.LcmCompanyFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;
import ch.local.crm.shared.webservice.LcmWebserviceTypeCodeType;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCode;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import zalmerex.ms.AddressStateType;
import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.CustomerCategoryCodeType;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientContract;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.LCMcreateClientReply;
import zalmerex.ms.LCMlinkContractContract;
import zalmerex.ms.LCMlinkContractHeader;
import zalmerex.ms.LCMlinkContractReply;
import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;
import zalmerex.ms.LCMupdateClientReply;
import zalmerex.ms.ObjectFactory;
import zalmerex.ms.SambaAddressTypeIdType;
import zalmerex.ms.StatusIdType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no per-call state besides m_factory and constants, so every public method works only from
 * its arguments, the database and the current ServerSession.
 */
public class SambaReintegrationService extends AbstractService implements ILcmSambaReintegrationService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SambaReintegrationService.class);

  /**
   * VAT codes written into the VATCode element: getVATCode sends VAT_WAIVED when the company's
   * vatWaiver flag is true and VAT_MANDATORY when it is false or null.
   */
  private static final String VAT_WAIVED = "10";
  private static final String VAT_MANDATORY = "01";

  /**
   * Builds the JAXBElement wrappers for the optional fields of the create, update and link
   * payloads; every payload builder in this class uses this one instance.
   */
  private final ObjectFactory m_factory = new ObjectFactory();

  @Override
  public void updateSambaLocking(CompanyKey companyKey, boolean lockStatus) throws ProcessingException {
    LcmCompanyFormData formData = loadCompanyFormData(companyKey);
    formData.getLocked().setValue(lockStatus);

    // get all samba address keys of the company
    Set<AddressKey> addressKeys = getAllSambaAddressKeys(formData);
    if (addressKeys == null || addressKeys.size() == 0) {
      // nothing to do if no samba records
      return;
    }
    // A null join number means no filter: every Samba customer of the company is updated, not just
    // one replayed from the queue.
    Map<Integer, LCMupdateClientReply> result = callUpdateClient(formData, null, addressKeys);

    // callUpdateClient has already made every updateClient call by the time this loop runs. An
    // exception here therefore reports the first failing join number but does not stop the updates
    // to the other join numbers. WARNING counts as success here.
    for (Map.Entry<Integer, LCMupdateClientReply> entry : result.entrySet()) {
      if (entry.getValue().getStatusId() != StatusIdType.OK
          && entry.getValue().getStatusId() != StatusIdType.WARNING) {
        throw new ProcessingException("Error updating lock in Samba. JoinNo:" + entry.getKey() + ", companyNr:" + companyKey.unwrap() + ", new lock status:" + lockStatus);
      }
    }
  }

  @Override
  public void update(LcmCompanyFormData oldFormData, final LcmCompanyFormData newFormData, LcmWebserviceQueueKey queueKey, final Integer joinNoFromQueueJob) throws ProcessingException {
    // Runs before change detection and outside the job, so a ProcessingException from it aborts
    // the whole update before anything is scheduled.
    createNewSambaCustomers(newFormData);

    // An empty set means none of the fields Samba receives changed, so neither a communication
    // entry nor a web service call is made.
    final Set<AddressKey> changedAddressKeys = getChangedAddressKeys(oldFormData, newFormData);
    if (changedAddressKeys.size() > 0) {
      // Only execute if change is detected!
      SERVICES.getService(ILcmCommunicationBaseService.class).createEntryCommunication(oldFormData, newFormData);

      // The Samba calls run in a separate ServerJob bound to the current session. update() returns
      // right after schedule(), so failures inside the job do not reach the caller, and the job
      // reads the final captured parameters.
      ServerJob updateJob = new ServerJob("SambaReintegrationService - update", ServerSession.get()) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          // Sends the update for the changed keys, widened inside callUpdateClient to all
          // addresses of the affected Samba customers.
          Map<Integer, LCMupdateClientReply> mapReply = callUpdateClient(newFormData, joinNoFromQueueJob, changedAddressKeys);

          // save recoverable errors into queue
          for (Map.Entry<Integer, LCMupdateClientReply> replyEntry : mapReply.entrySet()) {
            // Hands the status of each reply to the queue service, together with both form data
            // versions, the join number and the queue key. Statuses that are not errors are passed
            // along as well.
            SERVICES.getService(ILcmWebserviceQueueBaseService.class).saveRecoverableErrorIntoQueue(replyEntry.getValue().getStatusId(),
                LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.UpdateCode.UID,
                newFormData, oldFormData, replyEntry.getKey(), queueKey);
          }

          // After the customer update, changed e-mail addresses that serve as a contract's bill-to
          // e-mail are re-linked, so Samba also receives the new e-mail per contract. A key whose
          // address row no longer exists yields null and is skipped.
          for (AddressKey addressKey : changedAddressKeys) {
            BsiXAddress address = JPA.get(BsiXAddress.class, addressKey);
            if (address != null && AddressChannelCodeType.EmailCode.UID.equals(address.getChannelUid())) {

              /* find all joinNo's where the given address is used as BillTo-Address (contract relation) */
              LcmBinds lcmBinds = new LcmBinds();
              BsiXExtContract_aliased c = new BsiXExtContract_aliased("c");
              BsiXContractData_aliased cd = new BsiXContractData_aliased("cd");
              BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
              BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
              // Joins contract data to the contract by contractKey, to the address mapping by the
              // bill-to e-mail key, and to the external join by the mapping's extJoinNr. It yields
              // one (contractNo, joinNo) row per contract and join; an address mapped to two joins
              // gives two rows per contract.
              List<Object[]> contracts = lcmBinds.applyQueryParameters(
                  JPA.createSQL92Query(Object[].class,QL.select(c.contractNo, ej.joinNo)
                      .from(cd.TABLE)
                      .join(c.TABLE, QL.eq(c.key, cd.contractKey))
                      .join(am.TABLE, QL.eq(am.addressKey, cd.billtoEmailAddressKey))
                      .join(ej.TABLE, QL.eq(ej.key_key0, am.extJoinNr))
                      .where(QL.eq(cd.billtoEmailAddressKey, lcmBinds.setAddressKey(address.getKey()))))
                  ).list();

              for (Object[] contract: contracts) {
                // Columns 0 and 1 follow the select order: contract number, then join number.
                String contractNo = TypeCastUtility.castValue(contract[0], String.class);
                Integer joinNo = TypeCastUtility.castValue(contract[1], Integer.class);

                // No queue key is passed, so link failures found here are saved without one.
                linkAddressesAndContracts(contractNo, joinNo, addressKey, null);

              }
            }
          }
          // Returns OK whatever the reply statuses were; failed calls show up only through the
          // queue service.
          return Status.OK_STATUS;
        }
      };
      updateJob.schedule();
    }
  }

  /**
   * Builds and sends one update per Samba join number of the company. Returns a map from join
   * number to reply that holds only the join numbers actually called.
   */
  private Map<Integer, LCMupdateClientReply> callUpdateClient(final LcmCompanyFormData newFormData, final Integer joinNoFromQueueJob, final Set<AddressKey> changedAddressKeys)
      throws ProcessingException {
    // All three maps are keyed by join number, so a company with several Samba customers gets a
    // separate header, address payload and reply for each.
    HashMap<Integer, LCMupdateClientHeader> mapHeader = new HashMap<Integer, LCMupdateClientHeader>();
    HashMap<Integer, LCMupdateClientAddress> mapAddress = new HashMap<Integer, LCMupdateClientAddress>();
    HashMap<Integer, LCMupdateClientReply> mapReply = new HashMap<Integer, LCMupdateClientReply>();

    // all address keys sharing an external join with one of the changed addresses
    LcmBinds lcmBinds = new LcmBinds();
    BsiXAddressMapping_aliased am1 = new BsiXAddressMapping_aliased("am1");
    BsiXAddressMapping_aliased am2= new BsiXAddressMapping_aliased("am2");
    // Widens the changed keys to every address key that shares an external join with one of them,
    // because Samba receives the full customer record. For example, if phone P changed and its
    // external join also maps postal address A and e-mail E, the result is {P, A, E}. P itself is
    // included because am2 also matches its own row.
    List<AddressKey> addressKeyToSend = lcmBinds.applyQueryParameters(
    JPA.createSQL92Query(AddressKey.class,
        QL.selectDistinct(am2.addressKey)
        .from(am1.TABLE)
        .join(am2.TABLE, QL.eq(am2.extJoinNr, am1.extJoinNr))
        .where(QL.in(am1.addressKey,
            lcmBinds.setList(changedAddressKeys, AddressKey.class)))
        )).list();

    // If the widened list is empty, getSambaCompanyData adds no address filter and returns every
    // Samba mapping of the company.
    for (Object[] data : getSambaCompanyData(newFormData.getCompanyKey(),new HashSet<>(addressKeyToSend))) {
      // JOIN_NO, ADDRESS_TYPE_UID and ADDRESS_KEY index the columns in the select order of
      // getSambaCompanyData.
      Integer joinNo = TypeCastUtility.castValue(data[JOIN_NO], Integer.class);
      Uid addressTypeUid = (Uid)data[ADDRESS_TYPE_UID];
      AddressKey addressKey = (AddressKey)data[ADDRESS_KEY];

      // create header and address mapping per joinNo
      doUpdateHeaderDataMapping(mapHeader, joinNo, newFormData.getCompanyKey());
      doUpdateAddressDataMapping(mapAddress, joinNo, addressKey, addressTypeUid, newFormData);
    }

    // and we call all samba-customers
    for (Integer joinNo : mapHeader.keySet()) {
      // When replaying a queued job, only its join number is called, although payloads were built
      // for all join numbers.
      if (joinNoFromQueueJob != null && !joinNoFromQueueJob.equals(joinNo)) {
        continue;
      }
      // The call is synchronous and its reply is stored whatever the status; judging the status is
      // left to the callers.
      LCMupdateClientReply reply = SERVICES.getService(ILcmSambaWebserviceBaseService.class).updateClient(mapHeader.get(joinNo), mapAddress.get(joinNo), joinNo);
      mapReply.put(joinNo, reply);
    }

    return mapReply;
  }

  @Override
  public Integer createSambaCustomer(CompanyKey companyKey, String fallbackLine1) throws ProcessingException {
    Map<Uid, AbstractAddressBean> defaultBeans = SERVICES.getService(ILcmAddressBaseService.class).loadDefaultAddressBeans(companyKey,
        new Uid[]{
            AddressChannelCodeType.AddressCode.UID,
            AddressChannelCodeType.PhoneCode.UID,
            AddressChannelCodeType.FaxCode.UID,
            AddressChannelCodeType.EmailCode.UID,
            AddressChannelCodeType.MobileCode.UID});

    SambaAddressTuple addressKeys = new SambaAddressTuple();
    addressKeys.setFallbackAddressLine1(fallbackLine1);
    for (Map.Entry<Uid, AbstractAddressBean> defaultBean : defaultBeans.entrySet()) {
      // Channels without a default address, or whose default has no key, leave their tuple slot
      // null. A null slot becomes a left join that matches nothing in doCreateAddressDataMapping,
      // so the field is omitted.
      if (defaultBean.getValue() != null && defaultBean.getValue().getAddressKey() != null) {
        AddressKey addressKey = defaultBean.getValue().getAddressKey();
        // A physical default address with a PO box name fills the PO box slot, and it also fills
        // the postal slot only if it has a street. Cases: PO box name and street both set → same
        // key in both slots; PO box name only → PO box slot only; no PO box name → postal slot
        // only.
        if (defaultBean.getKey() == AddressChannelCodeType.AddressCode.UID && defaultBean.getValue() instanceof PhysicalAddressBean) {
          PhysicalAddressBean physicalAddress = (PhysicalAddressBean) defaultBean.getValue();
          if (!StringUtility.isNullOrEmpty(physicalAddress.getPoBoxName())) {
            addressKeys.setPoBoxAddressKey(addressKey);
            if(!StringUtility.isNullOrEmpty(physicalAddress.getStreet())) {
              addressKeys.setPostalAddressKey(addressKey);
            }
          }
          else {
            addressKeys.setPostalAddressKey(addressKey);
          }
        }
        else if (defaultBean.getKey() == AddressChannelCodeType.PhoneCode.UID) {
          addressKeys.setPhoneAddressKey(addressKey);
        }
        else if (defaultBean.getKey() == AddressChannelCodeType.FaxCode.UID) {
          addressKeys.setFaxAddressKey(addressKey);
        }
        else if (defaultBean.getKey() == AddressChannelCodeType.EmailCode.UID) {
          addressKeys.setEmailAddressKey(addressKey);
        }
        else if (defaultBean.getKey() == AddressChannelCodeType.MobileCode.UID) {
          addressKeys.setMobileAddressKey(addressKey);
        }
      }
    }

    // The four-argument overload always requests a contract link; with null form data that becomes
    // the dummy contract number 0.
    return createSambaCustomer(null, null, companyKey, addressKeys);
  }

  @Override
  public String getOrCreateSambaCustomerFromDsmpOrKubaCustomer(ILcmExtJoinKey joinKey, CompanyKey companyKey) throws ProcessingException {
    SambaAddressTuple addresses = collectDsmpOrKubaAddresses(joinKey);
    Integer sambaCustomerNo = isCreationNecessary(addresses);
    if (sambaCustomerNo == null) {
      sambaCustomerNo = createSambaCustomerWithoutContract(companyKey, addresses);
    }

    return StringUtility.valueOf(sambaCustomerNo);
  }

  @Override
  public String getOrCreateSambaCustomerFromAddress(AddressKey addressKey, CompanyKey companyKey) throws ProcessingException {
    // Creates a customer from the postal address alone, with every other channel empty. No check
    // for an existing matching customer is made here.
    SambaAddressTuple addresses = new SambaAddressTuple();
    addresses.setPostalAddressKey(addressKey);

    return StringUtility.valueOf(createSambaCustomerWithoutContract(companyKey, addresses));
  }

  /**
   * For each channel, picks the mapping of the external customer whose address type ranks earliest
   * in mapTypes. Separately, it picks the earliest-ranked PO box mapping on the postal channel.
   */
  private SambaAddressTuple collectDsmpOrKubaAddresses(ILcmExtJoinKey dsmpOrKubaCustomerKey) {
    Map<Uid, SortedMap<Uid, BsiXAddressMapping>> orderedAddresses = new HashMap<Uid, SortedMap<Uid, BsiXAddressMapping>>();
    // Only mappings whose type is in this array take part. The comparator built from the array
    // orders the per-channel TreeMaps, and firstKey() later picks the winner, so the array order
    // decides which type wins.
    Uid[] mapTypes = new Uid[]{
        AddressTypeCodeType.PrimaryAddressCode.UID,
        AddressTypeCodeType.PrivateAddressCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressMutatedCode.UID,
        LcmAddressTypeCodeType.PersonMailingAddressMutatedCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressCode.UID,
        LcmAddressTypeCodeType.PersonMailingAddressCode.UID,
        LcmAddressTypeCodeType.CompanyDeliveryAddressCode.UID,
        LcmAddressTypeCodeType.PersonDeliveryAddressCode.UID,
        LcmAddressTypeCodeType.InvoiceAddressCode.UID,
        LcmAddressTypeCodeType.PersonInvoiceAddressCode.UID};
    Comparator<Uid> addressTypeComparator = LcmUtility.newListComparator(mapTypes);
    // The PO box types have their own ranking because they go to a separate slot of the tuple.
    Uid[] poboxAddressTypes = new Uid[]{
        LcmAddressTypeCodeType.PrimaryAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.PrivateAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressMutatedPoBoxCode.UID,
        LcmAddressTypeCodeType.PersonMailingAddressMutatedPoBoxCode.UID,
        LcmAddressTypeCodeType.CompanyMailingAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.PersonMailingAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.CompanyDeliveryAddressPoxBoxCode.UID,
        LcmAddressTypeCodeType.PersonDeliveryAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.InvoiceAddressPoBoxCode.UID,
        LcmAddressTypeCodeType.PersonInvoiceAddressPoBoxCode.UID};
    Comparator<Uid> poBoxAddressTypeComparator = LcmUtility.newListComparator(poboxAddressTypes);
    SortedMap<Uid, BsiXAddressMapping> poBoxAddress = new TreeMap<Uid, BsiXAddressMapping>(poBoxAddressTypeComparator);

    /* one sorted map per channel, ordered by address type */
    for (BsiXAddressMapping mapping : BsiXAddressMapping.findByExtJoinNr(dsmpOrKubaCustomerKey.unwrap())) {
      BsiXAddress address = JPA.get(BsiXAddress.class, mapping.getAddressKey());
      // Mappings whose address row cannot be loaded are ignored rather than failing the lookup.
      if (address == null) {
        continue;
      }
      
      if (ArrayUtility.containsAny(mapTypes, mapping.getTypeUid())) { // normal
        // A channel's map is created lazily on its first mapping, so every map in orderedAddresses
        // holds at least one entry and firstKey() below cannot fail.
        SortedMap<Uid, BsiXAddressMapping> channelMap = orderedAddresses.get(mapping.getChannelUid());
        if (channelMap == null) {
          channelMap = new TreeMap<Uid, BsiXAddressMapping>(addressTypeComparator);
          orderedAddresses.put(mapping.getChannelUid(), channelMap);
        }

       // Two mappings with the same channel and type share a TreeMap key, so the one read later
       // replaces the earlier one.
       channelMap.put(mapping.getTypeUid(), mapping);
      }

      if (ArrayUtility.containsAny(poboxAddressTypes, mapping.getTypeUid())) { // pobox
        // Only PO box mappings on the postal channel fill the PO box slot.
        if (mapping.getChannelUid() == AddressChannelCodeType.AddressCode.UID) {
          poBoxAddress.put(mapping.getTypeUid(), mapping);
        }
      }
    }

    SambaAddressTuple result = new SambaAddressTuple();
    for (Map.Entry<Uid, SortedMap<Uid, BsiXAddressMapping>> entry : orderedAddresses.entrySet()) {
      // Takes the address of the highest-ranked type in this channel's map.
      AddressKey addressKey = entry.getValue().get(entry.getValue().firstKey()).getAddressKey();
      // Channels not handled by one of these cases are dropped and do not reach the tuple.
      switch (Uid.intValue(entry.getKey())) {
        case 113688: //address
          result.setPostalAddressKey(addressKey);
          break;
        case 113638: //phone
          result.setPhoneAddressKey(addressKey);
          break;
        case 113639: //fax
          result.setFaxAddressKey(addressKey);
          break;
        case 113640: //mobile
          result.setMobileAddressKey(addressKey);
          break;
        case 113641: //email
          result.setEmailAddressKey(addressKey);
          break;
      }
    }

    // The PO box slot stays null unless at least one PO box mapping on the postal channel was
    // found.
    if (!poBoxAddress.isEmpty()) {
      result.setPoBoxAddressKey(poBoxAddress.get(poBoxAddress.firstKey()).getAddressKey());
    }

    return result;
  }

  private Integer createSambaCustomerWithoutContract(final CompanyKey companyKey, SambaAddressTuple addressKeys) throws ProcessingException {
    // createContractLink false sends an empty contract array, so the new customer gets no contract
    // entry at all.
    return createSambaCustomer(null, null, companyKey, addressKeys, false);
  }

  private Integer createSambaCustomer(LcmContractFormData formData, LcmWebserviceQueueKey queueKey, final CompanyKey companyKey, SambaAddressTuple addressKeys) throws ProcessingException {
    // Always links: formData supplies the contract, or a dummy contract numbered 0 is sent when
    // formData is null.
    return createSambaCustomer(formData, queueKey, companyKey, addressKeys, true);
  }

  /**
   * Returns null without calling Samba when companyKey is null. Otherwise it builds the header
   * (taking a new call number) and the address payload, chooses the contract entries and calls
   * createClient. On OK or WARNING it stores the new customer number against the company and its
   * tuple keys and returns it.
   */
  private Integer createSambaCustomer(LcmContractFormData formData, LcmWebserviceQueueKey queueKey, final CompanyKey companyKey, SambaAddressTuple addressKeys, boolean createContractLink) throws ProcessingException {
    if(companyKey == null) {
      return null;
    }

    LCMcreateClientHeader lcmCreateClientHeader = doCreateHeaderDataMapping(addressKeys, companyKey);
    final LCMcreateClientAddress lcmCreateClientAddress = doCreateAddressDataMapping(companyKey, addressKeys);

    /* either contract is given or dummy */
    ArrayOfLCMcreateClientContract arrayOfLCMcreateClientContract = new ArrayOfLCMcreateClientContract();
    // Three outcomes: no link gives an empty array; a link with formData gives one correspondence
    // entry for that contract; a link without formData gives one entry with contract number 0.
    if(createContractLink) {
      arrayOfLCMcreateClientContract = new ArrayOfLCMcreateClientContract();
      if(formData != null) {
        List<LCMcreateClientContract> lcmCreateClientContracts = arrayOfLCMcreateClientContract.getLCMcreateClientContract();
        LCMcreateClientContract lcmCreateClientContract = new LCMcreateClientContract();
        // The e-mail is sent only when a bill-to e-mail is chosen, and the cast requires that
        // value to be an ElectronicAddressBean.
        if(formData.getBilltoCustomerGroupBox().getEmail().getValue()!=null) {
          lcmCreateClientContract.setEmailAddress(m_factory.createLCMcreateClientContractEmailAddress(((ElectronicAddressBean)formData.getBilltoCustomerGroupBox().getEmail().getValue()).getChannelValue()));
        }
        lcmCreateClientContract.setSambaAddressTypeId(SambaAddressTypeIdType.CORRESPONDENCE_ADDRESS);
        // The contract number is held as a string on the form and converted to Integer for the
        // payload.
        lcmCreateClientContract.setSambaContractNumber(TypeCastUtility.castValue(formData.getContractNo().getValue(), Integer.class));
        lcmCreateClientContracts.add(lcmCreateClientContract);
      }
      else {
        LCMcreateClientContract lcmCreateClientContract = new LCMcreateClientContract();
        lcmCreateClientContract.setSambaContractNumber(0);
        arrayOfLCMcreateClientContract.getLCMcreateClientContract().add(lcmCreateClientContract);
      }
    }

    BsiCompany company = JPA.getSuperUser(BsiCompany.class, companyKey);
    // The company number read from the company row is passed along with the three payload parts.
    final LCMcreateClientReply result = SERVICES.getService(ILcmSambaWebserviceBaseService.class).createClient(lcmCreateClientHeader, lcmCreateClientAddress, arrayOfLCMcreateClientContract,company.getCompanyNo());

    // Only contract-driven creations, where formData is given, report their status to the queue
    // service; creations without form data rely on the exception below.
    if(formData != null) {
      SERVICES.getService(ILcmWebserviceQueueBaseService.class).saveRecoverableErrorIntoQueue(
          result.getStatusId(),
          LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.CreateAndLinkCode.UID,
          formData ,
          null, null, queueKey);
    }

    // OK and WARNING both count as success; only then is the Samba customer number stored in the
    // CRM through ILcmSambaBaseService.
    if (StatusIdType.OK == result.getStatusId() || StatusIdType.WARNING == result.getStatusId()) {
      Integer joinNo = result.getSambaCustomerNumber();

      SERVICES.getService(ILcmSambaBaseService.class).storeSambaCustomerInLcm(companyKey, addressKeys, joinNo);

      return joinNo;
    } else {
      // The message is a JAXB element; when it is nil, a generic text is thrown instead.
      if(!result.getMessage().isNil()) {
        throw new ExternalCallException(result.getMessage().getValue(), "Samba");
      }
      throw new ExternalCallException("Unable to create samba customer.", "Samba");
    }
  }

  /**
   * Wraps a single address into minimal contract form data, carrying only the contract number and
   * a bill-to e-mail bean made from the address's stored channel and value. It then delegates to
   * the public link method. Nothing is sent when the address row cannot be loaded.
   */
  private void linkAddressesAndContracts(String contractNo, Integer joinNo, final AddressKey addressKey, LcmWebserviceQueueKey queueKey) throws ProcessingException {
    BsiXAddress lcmAddress = JPA.get(BsiXAddress.class, addressKey);
    if(lcmAddress != null) {
      ElectronicAddressBean electronicAddressBean = DomainRegistry.getDomain(ILcmAddressDomain.class).createElectronicAddressBean(lcmAddress.getChannelUid());
      electronicAddressBean.setChannelValue(lcmAddress.getChannelValue());

      LcmContractFormData formData = new LcmContractFormData();
      formData.getContractNo().setValue(contractNo);
      formData.getBilltoCustomerGroupBox().getEmail().setValue(electronicAddressBean);

      // and link the contractNo with the joinNo
      linkAddressesAndContracts(contractNo, joinNo, new HashSet<>(Arrays.asList(addressKey)), formData, queueKey);
    }
  }

  @Override
  public void linkAddressesAndContracts(String contractNo, Integer joinNo, final Set<AddressKey> addressKeys,
                                         LcmContractFormData formData, LcmWebserviceQueueKey queueKey) throws ProcessingException {

    LCMlinkContractHeader lcmLinkContractHeader = new LCMlinkContractHeader();
    lcmLinkContractHeader.setLcmCallNumber(fetchNewCallNumber());
    lcmLinkContractHeader.setTimeStamp(createNow());
    lcmLinkContractHeader.setSambaCustomerNumber(joinNo);
    lcmLinkContractHeader.setLastChangeUserID(m_factory.createLCMupdateClientHeaderLastChangeUserID(ServerSession.get().getUserId()));

    ArrayOfLCMlinkContractContract lcmLinkContractContracts = new ArrayOfLCMlinkContractContract();
      LCMlinkContractContract addrContr = new LCMlinkContractContract();
    
      // Same rule as on creation: the e-mail is set only if the form has a bill-to e-mail, and
      // that value must be an ElectronicAddressBean.
      if(formData.getBilltoCustomerGroupBox().getEmail().getValue()!=null) {
        addrContr.setEmailAddress(m_factory.createLCMcreateClientContractEmailAddress(((ElectronicAddressBean)formData.getBilltoCustomerGroupBox().getEmail().getValue()).getChannelValue()));
      }
      addrContr.setSambaAddressTypeId(SambaAddressTypeIdType.CORRESPONDENCE_ADDRESS);
      // The contract number string is converted to Integer for the payload, while the string form
      // is also passed to the web service call.
      addrContr.setSambaContractNumber(TypeCastUtility.castValue(contractNo, Integer.class));
      lcmLinkContractContracts.getLCMlinkContractContract().add(addrContr);

      final LCMlinkContractReply result = SERVICES.getService(ILcmSambaWebserviceBaseService.class).linkContract(lcmLinkContractHeader, lcmLinkContractContracts, contractNo, joinNo);

      SERVICES.getService(ILcmWebserviceQueueBaseService.class).saveRecoverableErrorIntoQueue(
          result.getStatusId(),
          LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.CreateAndLinkCode.UID,
          formData ,
          null, joinNo, queueKey);
    
  }

  /**
   * Reads every value of the create payload in one query: the company row, left-joined to each
   * tuple address. Each join is restricted by both key and expected channel, so a null key, or a
   * key of another channel, yields nulls, and the corresponding field is left unset.
   */
  private LCMcreateClientAddress doCreateAddressDataMapping(final CompanyKey companyKey, SambaAddressTuple addressKeys) {
    LcmBinds lcmBinds = new LcmBinds();

    /* one alias per address and contact detail */
    BsiXCompany_aliased co = new BsiXCompany_aliased("co");

    BsiXAddress_aliased a_postal = new BsiXAddress_aliased("a_postal");
    BsiXCity_aliased c_postal = new BsiXCity_aliased("c_postal");
    BsiUcCountry_aliased ctry_postal = new BsiUcCountry_aliased("ctry_postal");

    BsiAddress_aliased a_pobox = new BsiAddress_aliased("a_pobox");
    BsiXCity_aliased c_pobox = new BsiXCity_aliased("c_pobox");

    BsiAddress_aliased a_phone = new BsiAddress_aliased("a_phone");
    BsiAddress_aliased a_fax = new BsiAddress_aliased("a_fax");
    BsiAddress_aliased a_email = new BsiAddress_aliased("a_email");
    BsiAddress_aliased a_mobile = new BsiAddress_aliased("a_mobile");

    /* Fetch all the static values from the according Records  */
    Object[] result = lcmBinds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, QL.selectDistinct(co.languageUid,
            co.name1,
            QL.coalesce(a_postal.postalAdditionalLine1, lcmBinds.setString(addressKeys.getFallbackAddressLine1())),
            c_postal.city,
            c_postal.zipCode6,
            ctry_postal.isoCode,
            a_postal.streetName,
            a_postal.streetHouseNo,
            a_postal.postalDisplayStreet,
            c_postal.onrpNo,
            c_pobox.city,
            c_pobox.zipCode6,
            a_pobox.postalPoBoxText,
            c_pobox.onrpNo,
            a_phone.channelValue,
            a_fax.channelValue,
            a_email.channelValue,
            a_mobile.channelValue,
            co.customerCategoryUid,
            co.vatWaiver)
            .from(co.TABLE)
            .leftOuterJoin(a_postal.TABLE,
                  QL.eq(a_postal.key, lcmBinds.setAddressKey(addressKeys.getPostalAddressKey())),
                  QL.eq(a_postal.channelUid, lcmBinds.setUid(AddressChannelCodeType.AddressCode.UID)))
            .leftOuterJoin(c_postal.TABLE, QL.eq(c_postal.key, a_postal.cityKey))
            .leftOuterJoin(ctry_postal.TABLE, QL.eq(ctry_postal.key, c_postal.countryUid))
            .leftOuterJoin(a_pobox.TABLE,
                  QL.eq(a_pobox.key, lcmBinds.setAddressKey(addressKeys.getPoBoxAddressKey())),
                  QL.eq(a_pobox.channelUid, lcmBinds.setUid(AddressChannelCodeType.AddressCode.UID)))
            .leftOuterJoin(c_pobox.TABLE, QL.eq(c_pobox.key, a_pobox.cityKey))
            .leftOuterJoin(a_phone.TABLE,
                  QL.eq(a_phone.key, lcmBinds.setAddressKey(addressKeys.getPhoneAddressKey())),
                  QL.eq(a_phone.channelUid, lcmBinds.setUid(AddressChannelCodeType.PhoneCode.UID)))
            .leftOuterJoin(a_fax.TABLE,
                  QL.eq(a_fax.key, lcmBinds.setAddressKey(addressKeys.getFaxAddressKey())),
                  QL.eq(a_fax.channelUid, lcmBinds.setUid(AddressChannelCodeType.FaxCode.UID)))
            .leftOuterJoin(a_email.TABLE,
                  QL.eq(a_email.key, lcmBinds.setAddressKey(addressKeys.getEmailAddressKey())),
                  QL.eq(a_email.channelUid, lcmBinds.setUid(AddressChannelCodeType.EmailCode.UID)))
            .leftOuterJoin(a_mobile.TABLE,
                  QL.eq(a_mobile.key, lcmBinds.setAddressKey(addressKeys.getMobileAddressKey())),
                  QL.eq(a_mobile.channelUid, lcmBinds.setUid(AddressChannelCodeType.MobileCode.UID)))
            .where(QL.eq(co.key, lcmBinds.setCompanyKey(companyKey)))
        )
    ).uniqueResult();

    // Optional fields are set only for non-null columns; the language ID, the address state and
    // the rules below always produce a value.
    LCMcreateClientAddress lcmCreateClientAddress = new LCMcreateClientAddress();

    // i walks the select list in order: 0 language, 1 name1, 2 additional line, 3-5 postal city,
    // zip and ISO country, 6-8 street name, house number and display street, 9 postal city number,
    // 10-13 PO box city, zip, text and city number, 14-17 phone, fax, e-mail and mobile, 18
    // category, 19 VAT waiver. Adding a column means adding a read at the same position.
    int i=0;
    lcmCreateClientAddress.setLanguageId(getSambaLanguageId(TypeCastUtility.castValue(result[i++], Uid.class)));

    Object lastName = result[i++];
    if(lastName != null) {
      lcmCreateClientAddress.setLastName(m_factory.createLCMcreateClientAddressLastName(TypeCastUtility.castValue(lastName, String.class)));
    }

    // The state is read from the company entity instead of the query; a locked company maps to
    // DISABLED even if it is active.
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
    lcmCreateClientAddress.setAddressState(getSambaAddressState(company.isLocked(), company.isActive()));

    // Column 2 is the coalesce of the postal additional line and the fallback line, sent as Line2.
    // Without a postal address, or with no additional line, the fallback is used, and if that is
    // null too, Line2 is omitted.
    Object addressLine1 = result[i++];
    if(addressLine1!=null) {
      lcmCreateClientAddress.setLine2(m_factory.createLCMcreateClientAddressLine2(TypeCastUtility.castValue(addressLine1,String.class)));
    }

    Object cityName = result[i++];
    if (cityName != null) {
      lcmCreateClientAddress.setCityName(m_factory.createLCMcreateClientAddressCityName(TypeCastUtility.castValue(cityName, String.class)));
    }

    Object zipCode = result[i++];
    if (zipCode != null) {
      lcmCreateClientAddress.setZIPCode(m_factory.createLCMcreateClientAddressZIPCode(TypeCastUtility.castValue(zipCode, String.class)));
    }

    Object countryCode = result[i++];
    if(countryCode != null) {
      lcmCreateClientAddress.setLcmCountryCode(m_factory.createLCMcreateClientAddressLcmCountryCode(TypeCastUtility.castValue(countryCode, String.class)));
    }

    String streetName = TypeCastUtility.castValue(result[i++], String.class);
    String streetHouseNo = TypeCastUtility.castValue(result[i++], String.class);
    String postalDisplayStreet = TypeCastUtility.castValue(result[i++], String.class);

    // A structured street name takes precedence, and the house number is sent only with it.
    // Without a street name, the display street is split by the address domain into part 0
    // (street) and part 1 (house number).
    if(streetName != null) {
      lcmCreateClientAddress.setStreet(m_factory.createLCMcreateClientAddressStreet(streetName));
      if(streetHouseNo != null) {
        lcmCreateClientAddress.setHouseNumber(m_factory.createLCMcreateClientAddressHouseNumber(streetHouseNo));
      }
    }
    else if(postalDisplayStreet != null) {
      String[] streetParts = DomainRegistry.getDomain(ILcmAddressDomain.class).splitPostalDisplayStreet(postalDisplayStreet);
      lcmCreateClientAddress.setStreet(m_factory.createLCMcreateClientAddressStreet(streetParts[0]));
      lcmCreateClientAddress.setHouseNumber(m_factory.createLCMcreateClientAddressHouseNumber(streetParts[1]));
    }

    Object cityNameId = result[i++];
    if(cityNameId != null) {
      lcmCreateClientAddress.setLcmCityNameId(TypeCastUtility.castValue(cityNameId, Integer.class));
    }

    Object poBoxCityName = result[i++];
    if(poBoxCityName != null) {
      lcmCreateClientAddress.setLcmPOBoxCityName(m_factory.createLCMcreateClientAddressLcmPOBoxCityName(TypeCastUtility.castValue(poBoxCityName, String.class)));
    }

    Object poBoxZipCode = result[i++];
    if(poBoxZipCode != null) {
      lcmCreateClientAddress.setLcmPOBoxZIPCode(m_factory.createLCMcreateClientAddressLcmPOBoxZIPCode(TypeCastUtility.castValue(poBoxZipCode, String.class)));
    }

    Object poBoxNumber = result[i++];
    if(poBoxNumber != null) {
      lcmCreateClientAddress.setPOBoxNumber(m_factory.createLCMcreateClientAddressPOBoxNumber(TypeCastUtility.castValue(poBoxNumber, String.class)));
    }

    Object poBoxCityNameId = result[i++];
    if(poBoxCityNameId != null) {
      lcmCreateClientAddress.setLcmPOBoxCityNameId(TypeCastUtility.castValue(poBoxCityNameId, Integer.class));
    }

    Object phone = result[i++];
    if(phone != null) {
      // Phone and fax are normalised by the listing service with "CH" as the region before
      // sending; e-mail and mobile are sent as stored.
      lcmCreateClientAddress.setLcmPhone(m_factory.createLCMcreateClientAddressLcmPhone(SERVICES.getService(ILcmListingService.class).normalizeLenient(TypeCastUtility.castValue(phone, String.class), "CH", false)));
    }

    Object fax = result[i++];
    if(fax != null) {
      lcmCreateClientAddress.setLcmFax(m_factory.createLCMcreateClientAddressLcmFax(SERVICES.getService(ILcmListingService.class).normalizeLenient(TypeCastUtility.castValue(fax, String.class), "CH", false)));
    }

    Object email = result[i++];
    if(email != null) {
      lcmCreateClientAddress.setLcmEmail(m_factory.createLCMcreateClientAddressLcmEmail(TypeCastUtility.castValue(email, String.class)));
    }

    Object mobile = result[i++];
    if(mobile != null) {
      lcmCreateClientAddress.setLcmMobile(m_factory.createLCMcreateClientAddressLcmMobile(TypeCastUtility.castValue(mobile, String.class)));
    }

    Object customerCategory = result[i++];
    if(customerCategory != null) {
      // A category with no matching Samba value becomes NONE rather than being omitted.
      lcmCreateClientAddress.setCustomerCategoryCode(getCustomerCategoryCodeType(TypeCastUtility.castValue(customerCategory, Uid.class)));
    }

    Object vatWaiver = result[i++];
    if(vatWaiver != null) {
      // Only a non-null waiver column sets VATCode here; getVATCode also treats null as not
      // waived.
      lcmCreateClientAddress.setVATCode(getVATCode(TypeCastUtility.castValue(vatWaiver, Boolean.class)));
    }

    return lcmCreateClientAddress;
  }

  /**
   * Fills the update payload of one join number from the new form data. The first call for a join
   * number creates the payload with name, language and address state. Every call then sets
   * category and VAT, finds the rows whose bean has addressKey and copies that address's fields
   * according to its type or channel.
   */
  private void doUpdateAddressDataMapping(HashMap<Integer, LCMupdateClientAddress> mapAddress, Integer joinNo, final AddressKey addressKey, Uid addressTypeUid, final LcmCompanyFormData newFormData) {
    LCMupdateClientAddress lcmUpdateClientAddress = mapAddress.get(joinNo);

    if (lcmUpdateClientAddress == null) {
      lcmUpdateClientAddress = new LCMupdateClientAddress();
      lcmUpdateClientAddress.setLastName(m_factory.createLCMupdateClientAddressLastName(newFormData.getName().getName1().getValue()));
      lcmUpdateClientAddress.setLanguageId(getSambaLanguageId(newFormData.getLanguage().getValue()));
      lcmUpdateClientAddress.setAddressState(getSambaAddressState(BooleanUtility.nvl(newFormData.getLocked().getValue()), BooleanUtility.nvl(newFormData.getActive().getValue())));
    }

    // Category and VAT come from the same form data on each call, so repeating them per row of the
    // join number sends the same values.
    lcmUpdateClientAddress.setCustomerCategoryCode(getCustomerCategoryCodeType(newFormData.getCustomerCategory().getValue()));
    lcmUpdateClientAddress.setVATCode(getVATCode(newFormData.getVatWaiver().getValue()));

    LcmAddressTable addressTable = newFormData.getAddressesBox().getAddressTable();
    List<LcmAddressTableRowData> rows = new ArrayList<LcmAddressTableRowData>(Arrays.asList(addressTable.getRows()));
    // Duplicate beans become extra rows so that an address stored only as a duplicate can still be
    // matched by its key.
    rows.addAll(addDuplicatedRows(rows));

    for (LcmAddressTableRowData row : rows) {
      AbstractAddressBean addressBean = row.getAddressBean();
      if(addressKey != null && addressKey.equals(addressBean.getAddressKey())) {
        //in case of the deletion of a row, no service call can be done.
        if(row.STATUS_DELETED == row.getRowState()) {
          return;
        }

        if( addressBean instanceof LcmPhysicalAddressBean) {
          LcmPhysicalAddressBean physicalAddressBean = (LcmPhysicalAddressBean) addressBean;
          // Only the primary address type fills the postal fields and only the primary PO box type
          // fills the PO box fields; other physical types match the key but contribute nothing.
          if(AddressTypeCodeType.PrimaryAddressCode.UID.equals(addressTypeUid)) {

            lcmUpdateClientAddress.setLine2(m_factory.createLCMupdateClientAddressLine2(physicalAddressBean.getAdditionalLine1()));
            lcmUpdateClientAddress.setCityName(m_factory.createLCMupdateClientAddressCityName(physicalAddressBean.getCity()));
            lcmUpdateClientAddress.setZIPCode(m_factory.createLCMupdateClientAddressZIPCode(physicalAddressBean.getZipCode6()));

            Uid countryUid = physicalAddressBean.getCountryUid();
            // The country is sent as the ISO code of the CountryCodeType entry for the bean's
            // country Uid.
            CountryCode countryCode = CODES.getCodeType(CountryCodeType.class).getCode(countryUid);
            lcmUpdateClientAddress.setLcmCountryCode(m_factory.createLCMupdateClientAddressLcmCountryCode(countryCode.getIsoCode()));

            if(physicalAddressBean.getStreetName() != null) {
              lcmUpdateClientAddress.setStreet(m_factory.createLCMupdateClientAddressStreet(physicalAddressBean.getStreetName()));
            }

            if(physicalAddressBean.getStreetHouseNo() != null) {
              lcmUpdateClientAddress.setHouseNumber(m_factory.createLCMupdateClientAddressHouseNumber(physicalAddressBean.getStreetHouseNo()));
            }
            lcmUpdateClientAddress.setLcmCityNameId(TypeCastUtility.castValue(physicalAddressBean.getOnrpNo(), Integer.class));
          }

          if(LcmAddressTypeCodeType.PrimaryAddressPoBoxCode.UID.equals(addressTypeUid)) {

            lcmUpdateClientAddress.setLcmPOBoxCityName(m_factory.createLCMupdateClientAddressLcmPOBoxCityName(physicalAddressBean.getCity()));
            lcmUpdateClientAddress.setLcmPOBoxZIPCode(m_factory.createLCMupdateClientAddressLcmPOBoxZIPCode(physicalAddressBean.getZipCode6()));
            lcmUpdateClientAddress.setPOBoxNumber(m_factory.createLCMupdateClientAddressPOBoxNumber(physicalAddressBean.getPoBoxText()));
            lcmUpdateClientAddress.setLcmPOBoxCityNameId(TypeCastUtility.castValue(physicalAddressBean.getOnrpNo(), Integer.class));
          }
        }
        // Each electronic channel fills its own field; the website field is filled here even
        // though the create payload has no website column.
        if( addressBean instanceof ElectronicAddressBean) {
          ElectronicAddressBean electronicAddressBean = (ElectronicAddressBean) addressBean;

          String channelValue = electronicAddressBean.getChannelValue();
          if(AddressChannelCodeType.PhoneCode.UID.equals(electronicAddressBean.getChannelUid())) {
            lcmUpdateClientAddress.setLcmPhone(m_factory.createLCMupdateClientAddressLcmPhone(channelValue));
          }

          if(AddressChannelCodeType.MobileCode.UID.equals(electronicAddressBean.getChannelUid())) {
            lcmUpdateClientAddress.setLcmMobile(m_factory.createLCMupdateClientAddressLcmMobile(channelValue));
          }

          if(AddressChannelCodeType.EmailCode.UID.equals(electronicAddressBean.getChannelUid())) {
            lcmUpdateClientAddress.setLcmEmail(m_factory.createLCMupdateClientAddressLcmEmail(channelValue));
          }

          if(AddressChannelCodeType.WwwCode.UID.equals(electronicAddressBean.getChannelUid())) {
            lcmUpdateClientAddress.setLcmWebsite(m_factory.createLCMupdateClientAddressLcmWebsite(channelValue));
          }

          if(AddressChannelCodeType.FaxCode.UID.equals(electronicAddressBean.getChannelUid())) {
            lcmUpdateClientAddress.setLcmFax(m_factory.createLCMupdateClientAddressLcmFax(channelValue));
          }
        }
      }
      // The payload is put once per row, always the same object, so the map ends up holding it
      // whenever the address table has at least one row.
      mapAddress.put(joinNo,lcmUpdateClientAddress);
    }
  }

  /**
   * Maps the waiver flag to a VAT code; null is read as false, so a company without a value gets
   * VAT_MANDATORY.
   */
  private JAXBElement<String> getVATCode(Boolean vatWaiver) {
    String code = "";
    if(BooleanUtility.nvl(vatWaiver)) {
      code = VAT_WAIVED;
    }
    else {
      code = VAT_MANDATORY;
    }
    return m_factory.createLCMcreateClientAddressVATCode(code);
  }

  // maps the ext key of the LCM customer category to the Samba customer category
  private CustomerCategoryCodeType getCustomerCategoryCodeType(Uid value) {
    // The CRM code's ext key is compared case-insensitively with the names of the Samba enum
    // constants. A null value, or an ext key that matches no constant name, yields NONE.
    if(value != null) {
      String extKey = CODES.getCodeType(ch.local.crm.shared.company.codetype.CustomerCategoryCodeType.class).getCode(value).getExtKey();

      for (CustomerCategoryCodeType code : CustomerCategoryCodeType.values()) {
        if(StringUtility.equalsIgnoreCase(extKey, code.name())) {
          return code;
        }
      }
    }

    return CustomerCategoryCodeType.NONE;
  }

  /**
   * Creates a row for every duplicate address bean of the given rows.
   *
   * @return list of duplicated rows
   */
  private List<LcmAddressTableRowData> addDuplicatedRows(List<LcmAddressTableRowData> originalRows) {
    List<LcmAddressTableRowData> duplicatedRows = new ArrayList<LcmCompanyFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData>();
    // Duplicate rows
    for (LcmAddressTableRowData originalRow : originalRows) {
      if (originalRow.getAddressBean() instanceof ILcmAddressBean) {
        ILcmAddressBean<?> addressBean = (ILcmAddressBean<?>) originalRow.getAddressBean();
        for (ILcmAddressBean<?> bean : addressBean.getDuplicateAddressBeans()) {
          LcmAddressTableRowData rowCopy = new LcmAddressTableRowData();
          // Only the bean is copied; the copy keeps the default row state, so it is never seen as
          // deleted.
          rowCopy.setAddressBean(bean.getSelf());
          duplicatedRows.add(rowCopy);
        }
      }
    }
    return duplicatedRows;
  }

  /**
   * Lists the company's Samba customer numbers, except joinNoToExclude, for the related-customers
   * header field. Null entries are skipped, and a null exclusion keeps all of them. Example:
   * numbers 101, 102 and 103 with 102 excluded give [101, 103].
   */
  private ArrayOfint getOtherJoinNos(CompanyKey companyKey, Integer joinNoToExclude) throws ProcessingException {
    List<String> extJoinNos = SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNosForLegalEntity(companyKey,LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    ArrayOfint otherNos = new ArrayOfint();
    if(extJoinNos != null) {
      for (String extJoinNo : extJoinNos) {
        if(extJoinNo != null) {
          Integer extJoinNoInt = TypeCastUtility.castValue(extJoinNo, Integer.class);
          if(!extJoinNoInt.equals(joinNoToExclude)) {
            otherNos.getInt().add(extJoinNoInt);
          }
        }
      }

      return otherNos;
    }
    return otherNos;
  }

  /**
   * Uses the postal key as the CRM address number, the PO box key when there is no postal key, and
   * leaves it unset when both are null.
   */
  private LCMcreateClientHeader doCreateHeaderDataMapping(SambaAddressTuple addressKeys, final CompanyKey companyKey) throws ProcessingException {
    LCMcreateClientHeader lcmCreateClientHeader = new LCMcreateClientHeader();
    lcmCreateClientHeader.setLcmCallNumber(fetchNewCallNumber());
    lcmCreateClientHeader.setTimeStamp(createNow());
    lcmCreateClientHeader.setLastChangeUserID(m_factory.createLCMupdateClientHeaderLastChangeUserID(ServerSession.get().getUserId()));

    if (addressKeys.getPostalAddressKey() != null) {
      lcmCreateClientHeader.setLcmAddressNumber(addressKeys.getPostalAddressKey().unwrap());
    } else if (addressKeys.getPoBoxAddressKey() != null) {
      lcmCreateClientHeader.setLcmAddressNumber(addressKeys.getPoBoxAddressKey().unwrap());
    }

    // A new customer has no Samba number yet, so nothing is excluded: every existing Samba
    // customer number of the company is listed as related.
    lcmCreateClientHeader.setRelatedSambaCustomerNumbers(m_factory.createLCMupdateClientHeaderRelatedSambaCustomerNumbers(getOtherJoinNos(companyKey, null)));

    return lcmCreateClientHeader;
  }

  /**
   * Creates each join number's header only once, so each Samba customer takes exactly one sequence
   * call number per update.
   */
  private void doUpdateHeaderDataMapping(HashMap<Integer, LCMupdateClientHeader> mapHeader, Integer joinNo, final CompanyKey companyKey) throws ProcessingException {
    // LCMupdateClientHeader entry doesn't exist


    if (!mapHeader.containsKey(joinNo)) {
      LCMupdateClientHeader lcmUpdateClientHeader = createHeader(joinNo, companyKey);
      mapHeader.put(joinNo, lcmUpdateClientHeader);
    }
  }

  /**
   * Unlike creation, the address number comes from the company's default postal address rather
   * than from the changed addresses. Related numbers exclude this header's own join number.
   */
  private LCMupdateClientHeader createHeader(Integer joinNo, final CompanyKey companyKey) throws ProcessingException {
    LCMupdateClientHeader lcmUpdateClientHeader = new LCMupdateClientHeader();
    lcmUpdateClientHeader.setLcmCallNumber(fetchNewCallNumber());
    lcmUpdateClientHeader.setTimeStamp(createNow());
    lcmUpdateClientHeader.setLastChangeUserID(m_factory.createLCMupdateClientHeaderLastChangeUserID(ServerSession.get().getUserId()));
    setLcmAddressNumber(lcmUpdateClientHeader, companyKey);
    lcmUpdateClientHeader.setSambaCustomerNumber(joinNo);
    lcmUpdateClientHeader.setRelatedSambaCustomerNumbers(m_factory.createLCMupdateClientHeaderRelatedSambaCustomerNumbers(getOtherJoinNos(companyKey, joinNo)));

    return lcmUpdateClientHeader;
  }

  /**
   * Column positions in the rows returned by getSambaCompanyData, matching its select order: join
   * number, address key, address type.
   */
  private final int JOIN_NO = 0;
  private final int ADDRESS_KEY = 1;
  private final int ADDRESS_TYPE_UID = 2;

  /**
   * Returns distinct (joinNo, addressKey, typeUid) rows for the company's address mappings that
   * belong to external joins of the Samba address interface. The mapping join is also limited to a
   * fixed joinKey type id. The query is built as a contribution so that an address filter can be
   * appended afterwards.
   */
  private List<Object[]> getSambaCompanyData(CompanyKey companyKey, Set<AddressKey> addressKeys) {


    LcmBinds lcmBinds = new LcmBinds();
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    IContribution contribution =
        QL.selectDistinct(ejj.joinNo,
            am.addressKey,
            am.typeUid)
        .from(ejj.TABLE)
        .join(ej.TABLE, QL.eq(ejj.extJoinKey, ej.key))
        .join(am.TABLE, QL.eq(am.joinKey_key0, ejj.joinNr),
            QL.eq(am.joinKey_typeId, 318594L),
            QL.eq(am.extJoinNr, ejj.extJoinKey_key0))
        .where(QL.eq(ejj.joinNr, lcmBinds.setDomainKey(companyKey)),
            QL.eq(ej.interfaceUid, lcmBinds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)))
        .toContribution();

    // A null or empty key set adds no filter, so all of the company's Samba mappings are returned.
    if(addressKeys != null && !addressKeys.isEmpty()) {
      contribution.where(QL.in(am.addressKey, lcmBinds.setList(addressKeys, AddressKey.class)));
    }

    // The contribution is rendered to SQL text, and the collected binds are applied to the query
    // built from it.
    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, contribution.toString())).list();
  }

  /**
   * returns the join number where the addresses are used, null when a creation is necessary
   */
  private Integer isCreationNecessary(SambaAddressTuple addresses) throws ProcessingException {
    // Null slots are dropped before matching, and the pre-check for an existing master Samba
    // customer is skipped.
    return isCreationNecessary(cleanNullValues(addresses.getPostalAddressKey(),
        addresses.getPoBoxAddressKey(),
        addresses.getPhoneAddressKey(),
        addresses.getMobileAddressKey(),
        addresses.getFaxAddressKey(),
        addresses.getEmailAddressKey()),
        false);
  }

  /**
   * returns the join number where the addresses are used, null when a creation is necessary
   */
  private Integer isCreationNecessary(Set<AddressKey> addressKeys, boolean checkForSambaCustomer) throws ProcessingException {
    // Finds an external Samba join whose addresses equal the searched ones in content. It counts
    // the mappings per external join for every owner of a searched address. Only joins whose count
    // equals the number of searched keys are compared, using a set difference of address content.
    if(checkForSambaCustomer) {
      Integer joinNo = getSambaCustomerNoForAddressKey(addressKeys);
      if(joinNo == null) {
        return null; // we need to create customer
      }
    }

    // (select ALL addresses belonging to customer). If the number of addresses is equal to the number of searched addresses, there could be enough data.
    LcmBinds lcmBinds = new LcmBinds();
    BsiXAddressMapping_aliased am1 = new BsiXAddressMapping_aliased("am1");
    BsiXAddressMapping_aliased am2= new BsiXAddressMapping_aliased("am2");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    List<Object[]> extJoinNrWithNumberOfAddresses = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class
                ,QL.select(am1.extJoinNr, QL.count(am1.joinKey_key0))
                    .from(am1.TABLE)
                    .join(ej.TABLE, QL.eq(am1.extJoinNr, ej.key_key0))
                    .where(QL.in(am1.joinKey_key0,
                            QL.selectDistinct(am2.joinKey_key0)
                                      .from(am2.TABLE)
                                      .where(QL.in(am2.addressKey, lcmBinds.setList(addressKeys, AddressKey.class)))),
                           QL.eq(ej.interfaceUid, lcmBinds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID)))
                     .groupBy(am1.extJoinNr))
            ).list();

    for(Object[] obj : extJoinNrWithNumberOfAddresses) {
      Long extJoinNr = TypeCastUtility.castValue(obj[0], Long.class);
      Integer numberOfAddresses = TypeCastUtility.castValue(obj[1], Integer.class);

      /* We have found data, now check (with except) if contact details differ  */
      if(CompareUtility.equals(addressKeys.size(),numberOfAddresses)) {
        // Binds from the counting query are cleared so they don't end up in the difference query.
        lcmBinds.clear();
        BsiAddress_aliased a1 = new BsiAddress_aliased("a1");
        BsiAddress_aliased a2 = new BsiAddress_aliased("a2");
        // Rows of this external join's addresses that no searched address matches in content.
        // Comparing by content lets separate address rows with identical values count as the same.
        // The rendered native SQL has EXCEPT replaced by MINUS before it runs.
        List<?> list = JPA.createNativeSQLQuery(lcmBinds.applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                QL.select(a1.channelUid, a1.channelValue, a1.postalAdditionalLine1, a1.postalDisplayStreet, a1.postalPoBoxText, a1.cityKey)
                    .from("BsiXAddressMapping")
                    .join(a1.TABLE, QL.eq(a1.key, "addressKey"))
                    .where(QL.in("extJoinNr", lcmBinds.setLong(extJoinNr)))
                    .exceptSelect(a2.channelUid, a2.channelValue, a2.postalAdditionalLine1, a2.postalDisplayStreet, a2.postalPoBoxText, a2.cityKey)
                    .from(a2.TABLE)
                    .where(QL.in(a2.key, lcmBinds.setList(addressKeys, AddressKey.class)))))
            .toNativeSQL(true).replace("EXCEPT", "MINUS"))
            .list();

        /* If no data are in the "except", a matching samba customer exists and we have our joinNo  */
        if(list.size() == 0) {
          // An empty difference means a match; the Samba join number is read from the join link of
          // that external key. uniqueResult expects exactly one link row, and Integer.parseInt
          // throws on a null or non-numeric value.
          lcmBinds.clear();
          String linkJoinNo = lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select("joinNo").from("BsiXExtJoinJoin").where(QL.eq("extJoinKey", lcmBinds.setLcmExtJoinKey(LcmExtCompanyKey.create(extJoinNr))))))
              .uniqueResult();

          return Integer.parseInt(linkJoinNo);
        }
      }
    }

    // No external join had the same count and content, so the caller creates a new customer.
    return null; // must be created
  }

  /**
   * Returns the highest master join number associated with one of the addressKeys,
   * or null if there is none.
   */
  private Integer getSambaCustomerNoForAddressKey(Set<AddressKey> addressKeys) {
    if(addressKeys == null || addressKeys.isEmpty()) {
      return null;
    }

    LcmBinds lcmBinds = new LcmBinds();
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // An aggregate max over master links; when nothing matches, the single row holds null, which
    // is cast to a null result.
    List<Object[]> queryResult = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class
            ,QL.select(QL.max(ejj.joinNo))
                .from(ejj.TABLE)
                .join(am.TABLE, QL.eq(am.joinKey_key0, ejj.joinNr))
                .where(QL.in(am.addressKey, lcmBinds.setList(addressKeys, AddressKey.class)),
                    QL.eq(ejj.master, lcmBinds.setBoolean(true))))
        ).list();

    if(queryResult.size() == 1) {
      return TypeCastUtility.castValue(queryResult.get(0)[0], Integer.class);
    }

    return null;
  }

  /**
   * Collects the keys into a set, dropping nulls and duplicates. For example, postal A, PO box A,
   * phone P and the other slots null give {A, P}, size 2, which is the count compared in
   * isCreationNecessary.
   */
  private Set<AddressKey> cleanNullValues(AddressKey... addressKeys) {
    Set<AddressKey> result = new HashSet<>();

    for(AddressKey addressKey : addressKeys) {
      if(addressKey != null) {
        result.add(addressKey);
      }
    }

    return result;
  }

  /**
   * Locked takes priority over active: locked and active gives DISABLED, unlocked and active gives
   * ACTIVE, and unlocked and inactive gives INACTIVE.
   */
  private AddressStateType getSambaAddressState(boolean locked, boolean active) {
    if(locked) {
      return AddressStateType.DISABLED;
    }
    else if(active) {
      return AddressStateType.ACTIVE;
    }
    else {
      return AddressStateType.INACTIVE;
    }
  }

  // TODO: at least replace with codetype mapping
  private int getSambaLanguageId(Uid languageUid) {
    // Samba language IDs: German 1, French 2, Italian 3, English 5.
    HashMap<Uid, Integer> map = new HashMap<>();
    if(map.isEmpty()) {
      map.put(LanguageCodeType.GermanCode.UID, 1);
      map.put(LanguageCodeType.FrenchCode.UID, 2);
      map.put(LanguageCodeType.ItalianCode.UID, 3);
      map.put(LanguageCodeType.EnglishCode.UID, 5);
    }

    // A null language, or a language not in the map, falls back to German.
    if(languageUid == null || !map.containsKey(languageUid)) {
      languageUid = LanguageCodeType.GermanCode.UID;
    }

    return map.get(languageUid);
  }

  /**
   * Fetch a new unique call number from the database sequence
   *
   * @return a unique call number
   */
  private int fetchNewCallNumber() throws ProcessingException {
    // The range is checked on the Long before narrowing, so a sequence value such as 2147483648
    // raises an error instead of wrapping to a negative int.
    Long result = JPA.generateSequenceNextValue("BSI_X_SAMBA_WS_CALL_NO_SEQ");
    if (result == null || result > Integer.MAX_VALUE || result < Integer.MIN_VALUE) {
      throw new ProcessingException("Illegal value for call number encountered.");
    }
    return TypeCastUtility.castValue(result, int.class);
  }

  private XMLGregorianCalendar createNow() throws ProcessingException {
    try {
      // Current time in the JVM's default time zone, used as the request timestamp; a factory
      // configuration failure is rethrown as ProcessingException.
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
    } catch (DatatypeConfigurationException dce) {
      throw new ProcessingException("Error creating an XMLGregorianCalendar", dce);
    }
  }

  /**
   * Creates a Samba customer for every editable Samba physical address of the company that has no
   * external join yet. Contact details for each one are taken from the existing Samba addresses of
   * a single reference external join.
   */
  private void createNewSambaCustomers(LcmCompanyFormData newFormData) throws ProcessingException {
    ILcmExtJoinKey refSamba = null;
    SambaAddressTuple sambaAddresses = new SambaAddressTuple();
    List<LcmPhysicalAddressBean> newSambaAddresses = new ArrayList<LcmPhysicalAddressBean>();

    // Deleted rows are skipped; each remaining row contributes its bean and all of its duplicate
    // beans.
    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData row : newFormData.getAddressesBox().getAddressTable().getRows()) {
      if (row.getRowState() == row.STATUS_DELETED) {
        continue;
      }

      ILcmAddressBean<?> addressBean0 = (ILcmAddressBean<?>) row.getAddressBean();
      List<ILcmAddressBean<?>> addressBeans = new ArrayList<>(addressBean0.getDuplicateAddressBeans());
      addressBeans.add(addressBean0);

      for (ILcmAddressBean<?> addressBean : addressBeans) {
        if (isNewSambaAdressBean(addressBean)) {
          if (addressBean instanceof LcmPhysicalAddressBean) {
            newSambaAddresses.add((LcmPhysicalAddressBean)addressBean);
          }
          else {
            // A new Samba address that is not physical stops the whole save with this exception
            // before any customer is created.
            throw new ProcessingException("Not implemented");
          }
        }
        else if (isSambaAdressBean(addressBean)) {
          // The reference is the external join of the first existing Samba bean in row order;
          // beans of other external joins are ignored, so all shared slots come from one Samba
          // customer.
          if (refSamba == null) {
            refSamba = addressBean.getExtJoinKey();
          }
          if (refSamba.equals(addressBean.getExtJoinKey())) {
            switch (Uid.intValue(addressBean.getSelf().getChannelUid())) {
              case 113638: //phone
                sambaAddresses.setPhoneAddressKey(addressBean.getSelf().getAddressKey());
                break;
              case 113639: //fax
                sambaAddresses.setFaxAddressKey(addressBean.getSelf().getAddressKey());
                break;
              case 113640: //mobile
                sambaAddresses.setMobileAddressKey(addressBean.getSelf().getAddressKey());
                break;
              case 113641: //email
                sambaAddresses.setEmailAddressKey(addressBean.getSelf().getAddressKey());
                break;
              case 113688: { //address
                // Physical addresses that are neither street-only nor PO-box-only fill no slot.
                if (LcmAddressTypeCodeType.isStreetOnly(addressBean.getTypeUid())) {
                  sambaAddresses.setPostalAddressKey(addressBean.getSelf().getAddressKey());
                }
                else if (LcmAddressTypeCodeType.isPoBoxOnly(addressBean.getTypeUid())) {
                  sambaAddresses.setPoBoxAddressKey(addressBean.getSelf().getAddressKey());
                }
                break;
              }
            }
          }
        }
      }
    }

    for (LcmPhysicalAddressBean newSambaAddress: newSambaAddresses) {
      // Each new address starts from a copy of the shared tuple, so earlier new addresses do not
      // leak into later customers. Example: new street-only N1 and new PO box N2 give customer 1
      // (postal N1, shared PO box) and customer 2 (shared postal, PO box N2).
      SambaAddressTuple newSambaAddressTuple = sambaAddresses.clone();
      if (LcmAddressTypeCodeType.isStreetOnly(newSambaAddress.getTypeUid())) {
        newSambaAddressTuple.setPostalAddressKey(newSambaAddress.getSelf().getAddressKey());
      }
      else {
        newSambaAddressTuple.setPoBoxAddressKey(newSambaAddress.getSelf().getAddressKey());
      }
      // isNewSambaAdressBean required a CompanyKey owner, which is passed as the customer's
      // company; no contract entry is sent.
      createSambaCustomerWithoutContract((CompanyKey) newSambaAddress.getItemKey(), newSambaAddressTuple);
    }
  }

  /**
   * Checks for all Samba relevant company and address changes.
   *
   * @return the keys of the samba addresses to update
   */
  private Set<AddressKey> getChangedAddressKeys(LcmCompanyFormData oldFormData, final LcmCompanyFormData newFormData) throws ProcessingException {
    ICompanyDomain companyDomain = DomainRegistry.getDomain(ICompanyDomain.class);

    // Name, language, lock, category and VAT appear in every Samba payload, so a change to any one
    // of them returns all Samba address keys. These keys come from the old form data, so addresses
    // added in this save are not among them.
    if (CompareUtility.notEquals(oldFormData.getLocked().getValue(), newFormData.getLocked().getValue())) {
      return getAllSambaAddressKeys(oldFormData);
    }
    else if (!CompareUtility.equals(companyDomain.getCompanyNameSingleLined(oldFormData.getName()), companyDomain.getCompanyNameSingleLined(newFormData.getName()))) {
      return getAllSambaAddressKeys(oldFormData);
    }
    else if (!CompareUtility.equals(oldFormData.getLanguage().getValue(), newFormData.getLanguage().getValue())) {
      return getAllSambaAddressKeys(oldFormData);
    }
    else if(!CompareUtility.equals(oldFormData.getCustomerCategory().getValue(),newFormData.getCustomerCategory().getValue())) {
      return getAllSambaAddressKeys(oldFormData);
    }
    else if(!CompareUtility.equals(oldFormData.getVatWaiver().getValue(), newFormData.getVatWaiver().getValue())) {
      return getAllSambaAddressKeys(oldFormData);
    }

    // all relevant company data unchanged. now check the changed addresses

    Set<AddressKey> changedAddressKeys = new HashSet<>();

    Map<AddressKey, ILcmAddressBean<?>> oldAddressBeans = getNotDeletedSambaAddressBeans(oldFormData);
    Map<AddressKey, ILcmAddressBean<?>> newAddressBeans = getNotDeletedSambaAddressBeans(newFormData);

    Set<AddressKey> allAddressKeys = new HashSet<>();
    allAddressKeys.addAll(oldAddressBeans.keySet());
    allAddressKeys.addAll(newAddressBeans.keySet());

    for (AddressKey addressKey : allAddressKeys) {
      if (oldAddressBeans.containsKey(addressKey) && newAddressBeans.containsKey(addressKey)) {
        ILcmAddressBean<?> oldBean = oldAddressBeans.get(addressKey);
        ILcmAddressBean<?> newBean = newAddressBeans.get(addressKey);

        if (oldBean instanceof LcmPhysicalAddressBean && newBean instanceof LcmPhysicalAddressBean) {
          LcmPhysicalAddressBean oldPhysicalAddressBean = (LcmPhysicalAddressBean) oldBean;
          LcmPhysicalAddressBean newPhysicalAddressBean = (LcmPhysicalAddressBean) newBean;

          if (hasPhysicalAddressChanged(oldPhysicalAddressBean, newPhysicalAddressBean)) {
            changedAddressKeys.add(addressKey);
          }
        }
        else if (oldBean instanceof LcmElectronicAddressBean && newBean instanceof LcmElectronicAddressBean) {
          if (hasElectronicAddressChanged((LcmElectronicAddressBean) oldBean, (LcmElectronicAddressBean) newBean)) {
            changedAddressKeys.add(addressKey);
          }
        }
        else {// Changed type
          changedAddressKeys.add(addressKey);
        }
      }
      else {// added or deleted
        changedAddressKeys.add(addressKey);
      }
    }

    return changedAddressKeys;
  }

  /**
   * Maps each address key to its bean for non-deleted rows and their duplicates, keeping only
   * Samba beans that already have a key; a later bean with the same key replaces an earlier one.
   */
  private Map<AddressKey, ILcmAddressBean<?>> getNotDeletedSambaAddressBeans(CompanyFormData formData) {
    Map<AddressKey, ILcmAddressBean<?>> sambaAddressBeans = new HashMap<>();

    for (LcmAddressTableRowData row : ((LcmAddressTable) formData.getAddressesBox().getAddressTable()).getRows()) {
      if (row.getRowState() == row.STATUS_DELETED) {
        continue;
      }

      ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) row.getAddressBean();
      if (isSambaAdressBean(lcmAddressBean) && lcmAddressBean.getSelf().getAddressKey() != null) {
        sambaAddressBeans .put(lcmAddressBean.getSelf().getAddressKey(), lcmAddressBean);
      }

      for (ILcmAddressBean<?> duplicate : lcmAddressBean.getDuplicateAddressBeans()) {
        if (isSambaAdressBean(duplicate) && duplicate.getSelf().getAddressKey() != null) {
          sambaAddressBeans .put(duplicate.getSelf().getAddressKey(), duplicate);
        }
      }
    }
    return sambaAddressBeans;
  }

  /**
   * Only additional line, street, city key, PO box text and PO box name count; a difference in any
   * other field leaves the address unchanged for Samba.
   */
  private boolean hasPhysicalAddressChanged(LcmPhysicalAddressBean oldPhysicalAddressBean, LcmPhysicalAddressBean newPhysicalAddressBean) {
    if (!CompareUtility.equals(oldPhysicalAddressBean.getAdditionalLine1(), newPhysicalAddressBean.getAdditionalLine1())) {
      return true;
    }

    if (!CompareUtility.equals(oldPhysicalAddressBean.getStreet(), newPhysicalAddressBean.getStreet())) {
      return true;
    }

    if (!CompareUtility.equals(oldPhysicalAddressBean.getCityKey(), newPhysicalAddressBean.getCityKey())) {
      return true;
    }

    if (!CompareUtility.equals(oldPhysicalAddressBean.getPoBoxText(), newPhysicalAddressBean.getPoBoxText())) {
      return true;
    }

    if (!CompareUtility.equals(oldPhysicalAddressBean.getPoBoxName(), newPhysicalAddressBean.getPoBoxName())) {
      return true;
    }
    return false;
  }

  private boolean hasElectronicAddressChanged(LcmElectronicAddressBean oldElectronicAddressBean, LcmElectronicAddressBean newElectronicAddressBean) throws ProcessingException {
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);

    // Both values are normalised for their channel first, so two values that normalise to the same
    // string count as unchanged.
    if (!CompareUtility.equals(
        domain.normalizeChannelValue(oldElectronicAddressBean.getChannelUid(), oldElectronicAddressBean.getChannelValue(), null),
        domain.normalizeChannelValue(newElectronicAddressBean.getChannelUid(), newElectronicAddressBean.getChannelValue(), null))) {
      return true;
    }
    return false;
  }

  private boolean isNewSambaAdressBean(ILcmAddressBean<?> bean) {
    // A new Samba address is an editable bean of the Samba address interface, owned by a company
    // and not yet linked to an external join.
    if ((!bean.isBeanReadOnly()) &&
        (bean.getInterfaceUid() == LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID) &&
        (bean.getSelf().getItemKey() instanceof CompanyKey) &&
        (bean.getExtJoinKey() == null)) {
      return true;
    }

    return false;
  }

  private boolean isSambaAdressBean(ILcmAddressBean<?> bean) {
    // Same conditions as isNewSambaAdressBean, except that the bean must already be linked to an
    // external join.
    if ((!bean.isBeanReadOnly()) &&
        (bean.getInterfaceUid()  == LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID) &&
        (bean.getSelf().getItemKey() instanceof CompanyKey) &&
        (bean.getExtJoinKey() != null)) {
      return true;
    }

    return false;
  }

  /**
   * Returns the key of the bean and of each duplicate that is an existing Samba address and has a
   * key.
   */
  private Set<AddressKey> getSambaAddressKeys(ILcmAddressBean<?> bean) {
    Set<AddressKey> keys = new HashSet<>();

    if (isSambaAdressBean(bean) && bean.getSelf().getAddressKey() != null) {
      keys.add(bean.getSelf().getAddressKey());
    }

    for (ILcmAddressBean<?> duplicate : bean.getDuplicateAddressBeans()) {
      if (isSambaAdressBean(duplicate) && duplicate.getSelf().getAddressKey() != null) {
        keys.add(duplicate.getSelf().getAddressKey());
      }
    }

    return keys;
  }

  /**
   * Unlike getNotDeletedSambaAddressBeans, rows are not filtered by state, so deleted rows still
   * contribute keys.
   */
  private Set<AddressKey> getAllSambaAddressKeys(CompanyFormData formData) {
    Set<AddressKey> allAddressKeys = new HashSet<>();

    for (LcmAddressTableRowData row : ((LcmAddressTable) formData.getAddressesBox().getAddressTable()).getRows()) {
      allAddressKeys.addAll(getSambaAddressKeys((ILcmAddressBean<?>) row.getAddressBean()));
    }

    return allAddressKeys;
  }

  @Override
  public void updateCustomerCategory(BsiXCompany company) throws ProcessingException {
    final LcmCompanyFormData formData = loadCompanyFormData(company.getKey());
    formData.getCustomerCategory().setValue(company.getCustomerCategoryUid());

    // get all samba address keys of the company
    Set<AddressKey> addressKeys = getAllSambaAddressKeys(formData);
    if (addressKeys == null || addressKeys.size() == 0) {
      // nothing to do if no samba records
      return;
    }

    Map<Integer, LCMupdateClientReply> mapReply = callUpdateClient(formData, null, addressKeys);

    for (Map.Entry<Integer, LCMupdateClientReply> entry : mapReply.entrySet()) {

      // Stricter than updateSambaLocking: any status other than OK, WARNING included, fails. The
      // reply message is logged and the exception carries the company number.
      if (entry.getValue().getStatusId() != StatusIdType.OK) {
        StringBuilder sb = new StringBuilder();
        sb.append(TEXTS.get("CustomerNo"));
        sb.append(": ");
        sb.append(company.getCompanyNo());
        LOG.error(entry.getValue().getMessage().getValue());
        throw new ProcessingException(sb.toString());
      }
    }
  }

  private LcmCompanyFormData loadCompanyFormData(final CompanyKey companyKey) throws ProcessingException {
    // Loads the flat company fields and the address box for the current partition without
    // acquiring the company lock, so the form data is read only for building payloads.
    CompanyFormParam param = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    param.setCompanyKey(companyKey);
    param.setAcquireLock(false);
    LcmCompanyFormData formData = DomainRegistry.newFormData(LcmCompanyFormData.class);
    SERVICES.getService(ICompanyBaseService.class).loadFlat(param, formData);
    SERVICES.getService(ICompanyBaseService.class).loadAddressBox(param, formData);
    return formData;
  }

  /**
   * Sets the header's CRM address number from the company's default postal address; without a
   * default view or postal key, the field stays unset.
   */
  private void setLcmAddressNumber(LCMupdateClientHeader lcmUpdateClientHeader, CompanyKey companyKey) {
    /* use the postal address of the company's default address view */
    BsiDefaultAddressView defaultAddressView = JPA.get(BsiDefaultAddressView.class, companyKey);
    if (defaultAddressView != null) {
      if (defaultAddressView.getPostalAddressKey() != null) {
        lcmUpdateClientHeader.setLcmAddressNumber(defaultAddressView.getPostalAddressKey().unwrap());
      }
    }
  }
}
