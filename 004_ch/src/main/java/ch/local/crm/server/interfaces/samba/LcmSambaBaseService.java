/*
 * Records a company transferred from the Samba interface and reports external joins whose address
 * is gone. storeSambaCustomerInLcm draws one BSI_SEQ number and writes a config mapping, a join
 * link and an external join under it, then passes the address tuple to storeAddressInformation.
 * storeAddressInformation maps each address, makes the addresses defaults and re-derives the field
 * sales advisors only when the transfer became master, and writes the external address rows.
 * Master status is decided per company before anything is written: checkIsSambaMaster looks for an
 * active Samba master link, and removeOldMaster clears every earlier master flag before the new
 * link takes it.
 */
package ch.local.crm.server.interfaces.samba;

import ch.local.crm.server.advisor.BsiXCompanyAdvisor;
import ch.local.crm.server.external.join.LcmConfigMapping;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXExtAddress;
import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.server.sales.ILcmFieldSalesBaseService;
import ch.local.crm.shared.address.ILcmCityProcessService;
import ch.local.crm.shared.address.LcmExtLcmAddressKey;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.company.ILcmCompanyDomain;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.external.LcmAddressMappingKey;
import ch.local.crm.shared.external.LcmExtAddressKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.LcmConfigMappingKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormData;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSambaBaseService extends AbstractService implements ILcmSambaBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmSambaBaseService.class);

  @Override
  public void storeSambaCustomerInLcm(CompanyKey companyKey,
      SambaAddressTuple addressKeys,
      Integer joinNo) throws ProcessingException {

    boolean doMasterSwitch = !checkIsSambaMaster(companyKey); // Wenn keine Samba Kunde als Innendienst-Mutationsnummer gepflegt ist,
    // dann wird eine neue Mutationsnummer vergeben und die neuste uebertragene wird zum Master.

    Long extJoinNr = SQL.getSequenceNextval("BSI_SEQ");

    // Mapping auf Gelbe Seiten
    LcmConfigMapping cm = ServerDomainRegistry.newJPAEntity(LcmConfigMapping.class);
    // The key is built from the interface code ID, a fixed number and joinNo as text, so a
    // repeated transfer with the same joinNo targets the same key and now points it at the new
    // extJoinNr.
    cm.setCompositeKey(LcmConfigMappingKey.create(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.ID, new Long(108224L), TypeCastUtility.castValue(joinNo, String.class)));
    cm.setJoinNr(extJoinNr);
    JPA.persistOrOverwrite(cm);

    BsiCompany company = JPA.getSuperUser(BsiCompany.class, companyKey);
    if (company == null) {
      throw new ProcessingException("Customer not found " + companyKey);
    }

    // Persist join
    BsiXExtJoinJoin ejj = ServerDomainRegistry.newJPAEntity(BsiXExtJoinJoin.class);
    // The link ties the new external number to the company, whose key value goes into joinNr, and
    // keeps the Samba number as text.
    ejj.setExtJoinKey(LcmExtCompanyKey.create(extJoinNr));
    ejj.setJoinNo(TypeCastUtility.castValue(joinNo, String.class));
    ejj.setJoinNr(companyKey.unwrap());

    // Old master flags are cleared before the new link is marked, so at most this link carries the
    // master flag afterwards; the company number then takes the Samba joinNo.
    if (doMasterSwitch) {
      removeOldMaster(companyKey);
      ejj.setMaster(true);

      company.setCompanyNo(ejj.getJoinNo());
      JPA.persistOrOverwrite(company);
    }
    else {
      ejj.setMaster(false);
    }

    JPA.persistOrOverwrite(ejj);

    String name = DomainRegistry.getDomain(ILcmCompanyDomain.class).getCompanyNameSingleLined(company.getName1(), company.getName2(), company.getName3());

    BsiXExtJoin j = ServerDomainRegistry.newJPAEntity(BsiXExtJoin.class);
    j.setKey(LcmExtCompanyKey.create(extJoinNr));
    j.setJoinNo(TypeCastUtility.castValue(joinNo, String.class));
    j.setInterfaceUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    // Active plus the Samba interface uid is exactly what checkIsActiveSambaCustomer tests, so on
    // the next transfer this join can count as the active master.
    j.setActive(true);
    j.setLanguageUid(company.getLanguageUid());
    j.setLastName(name);

    JPA.persistOrOverwrite(j);

    // Write addresses

    storeAddressInformation(addressKeys, companyKey, extJoinNr, doMasterSwitch);
  }

  /**
   * Writes the address information into an external address to hold the data. <br>
   * If the addresses should be the default addresses, they are marked as default and, when there is a postal address,
   * the field sales structure is updated, which may store a new responsibility for the field sales.
   */
  private void storeAddressInformation(SambaAddressTuple addressKeys, CompanyKey companyKey, Long extJoinNr, boolean storeAsDefaultAddress) throws ProcessingException {
    // Each call returns null when its key is absent or no BsiXAddress exists for it. The mapping
    // key combines company, extJoinNr, channel and address type; postal and PO box share the
    // address channel and differ only in type.
    BsiXAddress postalAddress = insertAddressMapping(addressKeys.getPostalAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.AddressCode.UID, AddressTypeCodeType.PrimaryAddressCode.UID));
    BsiXAddress poBoxAddress = insertAddressMapping(addressKeys.getPoBoxAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.AddressCode.UID, LcmAddressTypeCodeType.PrimaryAddressPoBoxCode.UID));
    BsiXAddress phoneAddress = insertAddressMapping(addressKeys.getPhoneAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.PhoneCode.UID, AddressTypeCodeType.PrimaryAddressCode.UID));
    BsiXAddress faxAddress = insertAddressMapping(addressKeys.getFaxAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.FaxCode.UID, AddressTypeCodeType.PrimaryAddressCode.UID));
    BsiXAddress emailAddress = insertAddressMapping(addressKeys.getEmailAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.EmailCode.UID, AddressTypeCodeType.PrimaryAddressCode.UID));
    BsiXAddress mobileAddress = insertAddressMapping(addressKeys.getMobileAddressKey(), LcmAddressMappingKey.createEx(companyKey, extJoinNr, AddressChannelCodeType.MobileCode.UID, AddressTypeCodeType.PrimaryAddressCode.UID));

    // Only a transfer that became master changes default flags and advisors; a non-master transfer
    // still gets its mappings and external rows.
    if (storeAsDefaultAddress) {
      // Absent addresses go into the list as null; storeAsDefaultAddress skips them.
      List<BsiXAddress> addressList = new ArrayList<>();
      addressList.add(postalAddress);
      addressList.add(poBoxAddress);
      addressList.add(phoneAddress);
      addressList.add(faxAddress);
      addressList.add(emailAddress);
      addressList.add(mobileAddress);

      storeAsDefaultAddress(addressList);

      // The field sales structure is derived from the postal address, so a transfer without one
      // (e.g. a PO box only) leaves it as it is.
      if (postalAddress != null) {
        updateFieldSalesStructure(companyKey, postalAddress);
      }
    }

    BsiXExtAddress extAddress = ServerDomainRegistry.newJPAEntity(BsiXExtAddress.class);
    // This row's key differs from the PO box row's only in its third number, so both rows can
    // exist for one extJoinNr.
    extAddress.setKey(LcmExtAddressKey.create(extJoinNr, Long.valueOf(108224L), Long.valueOf(2315L)));
    // Street, city and zip are written only when the postal address has a city key. If every
    // address is absent, a row holding only its key is still persisted.
    if (postalAddress != null && postalAddress.getCityKey() != null) {
      extAddress.setAddressNr(postalAddress.getCityKey().unwrap());
      extAddress.setCity(postalAddress.getBsiCity().getCity());
      extAddress.setAddName(postalAddress.getPostalAdditionalLine1());
      extAddress.setStreet(postalAddress.getPostalDisplayStreet());
      extAddress.setZipCode(postalAddress.getBsiCity().getZipCode());
    }
    if (phoneAddress != null) {
      extAddress.setPhone(phoneAddress.getChannelValue());
    }
    if (faxAddress != null) {
      extAddress.setFax(faxAddress.getChannelValue());
    }
    if (emailAddress != null) {
      extAddress.setEmail(emailAddress.getChannelValue());
    }
    if (mobileAddress != null) {
      extAddress.setMobile(mobileAddress.getChannelValue());
    }
    if (poBoxAddress != null) {
      BsiXExtAddress poBoxExtAddress = ServerDomainRegistry.newJPAEntity(BsiXExtAddress.class);
      poBoxExtAddress.setKey(LcmExtAddressKey.create(extJoinNr, Long.valueOf(108224L), Long.valueOf(108240L)));
      poBoxExtAddress.setPoBox(poBoxAddress.getPostalPoBoxText());
      // Like the postal branch, the city part is written only when a city key is set.
      if (poBoxAddress.getCityKey() != null) {
        poBoxExtAddress.setAddressNr(poBoxAddress.getCityKey().unwrap());
        poBoxExtAddress.setCity(poBoxAddress.getBsiCity().getCity());
        poBoxExtAddress.setZipCode(poBoxAddress.getBsiCity().getZipCode());
      }
      poBoxExtAddress.setAddName(poBoxAddress.getPostalAdditionalLine1());

      JPA.persistOrOverwrite(poBoxExtAddress);
    }

    JPA.persistOrOverwrite(extAddress);

  }

  /**
   * Derives the sales structure from the city of the postal address, stores it on the company,
   * then moves every non-SPOC field sales advisor to the advisor of that sales region.
   */
  protected void updateFieldSalesStructure(CompanyKey companyKey, BsiXAddress postalAddress) throws ProcessingException {
    final Uid structureSalesUid = SERVICES.getService(ILcmCityProcessService.class).getStructureSalesUid(postalAddress.getCityKey());

    // Unlike the super-user load in storeSambaCustomerInLcm, this uses plain JPA.get.
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
    company.setStructureSalesUid(structureSalesUid);
    JPA.persistOrOverwrite(company);

    // Replace field sales advisors
    List<BsiCompanyAdvisor> advisorList = BsiCompanyAdvisor.find(companyKey, null, null);
    for (BsiCompanyAdvisor advisor : advisorList) {
      BsiXCompanyAdvisor lcmAdvisor = (BsiXCompanyAdvisor) advisor;
      // Uids are compared by value with the code type's constant.
      if (LcmAdvisorCodeType.FieldsalesCode.UID.equals(lcmAdvisor.getAdvisorUid()) && !lcmAdvisor.isSpoc()) {
        UserKey oldAdvisorUserKey = lcmAdvisor.getAdvisorUserKey();
        // The result depends only on structureSalesUid and the technical user key from
        // LcmTechnicalUserCodeType, so every matching advisor in the loop is compared with the
        // same new key. With two non-SPOC field sales advisors, both are replaced by that one
        // user.
        UserKey newAdvisorKey = DomainRegistry.getDomain(ILcmSalesDomain.class).getAdvisorForSalesRegionUid(structureSalesUid, LcmTechnicalUserCodeType.ZalmerexUserCode.USER_KEY);

        // Update advisors if they changed
        if (!oldAdvisorUserKey.equals(newAdvisorKey)) {
          // Transfer the responsibility to the new advisor
          storeSingleCompanyResponsibility(companyKey, newAdvisorKey);

          // The advisor user is part of the composite key, so a change of user means deleting the
          // old row and creating a new one. The advisor uid is taken over and SPOC is reset to
          // false.
          JPA.delete(lcmAdvisor);

          BsiXCompanyAdvisor newLcmAdvisor = ServerDomainRegistry.newJPAEntity(BsiXCompanyAdvisor.class);
          newLcmAdvisor.setCompositeKey(CompanyAdvisorKey.createEx(companyKey, newAdvisorKey, lcmAdvisor.getAdvisorUid()));
          newLcmAdvisor.setSpoc(false);
          JPA.persistOrOverwrite(newLcmAdvisor);
        }
      }
    }
  }

  /**
   * Fills the single-company responsibility form for the new advisor and lets the field sales
   * service store it. Both check boxes are set, and the lead tree holds the child uids of the
   * unqualified and the qualified lead codes.
   */
  private void storeSingleCompanyResponsibility(CompanyKey companyKey, UserKey newAdvisorKey) throws ProcessingException {
    // Create new advisory for Samba companies
    LcmSingleCompanyResponsibilityFormData responsibilityFormData = DomainRegistry.newFormData(LcmSingleCompanyResponsibilityFormData.class);
    responsibilityFormData.setCompanyKey(companyKey);
    responsibilityFormData.getResponsibleUser().setValue(newAdvisorKey);
    responsibilityFormData.getExistingCompanyCheckBox().setValue(true);
    responsibilityFormData.getContactPersonCheckBox().setValue(true);

    List<Long> leadStatusUpdates = new ArrayList<>();
    for (Uid leadStatus : CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class, LcmLeadStatusCodeType.UnqualifiedLeadCode.UID, true, true, false)) {
      leadStatusUpdates.add(leadStatus.unwrap());
    }
    for (Uid leadStatus : CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class, LcmLeadStatusCodeType.QualifiedLeadCode.UID, true, true, false)) {
      leadStatusUpdates.add(leadStatus.unwrap());
    }

    // The array is sized to the list, and an empty list gives an empty array.
    responsibilityFormData.getLeadTreeBox().setValue(leadStatusUpdates.toArray(new Long[leadStatusUpdates.size()]));
    SERVICES.getService(ILcmFieldSalesBaseService.class).storeSingleCompanyResponsibilityForm(responsibilityFormData);
  }

  /**
   * Stores all addresses in the list as default addresses. For each address, the corresponding existing addresses are
   * first marked as non default, then the address itself is marked as default and persisted.
   */
  private void storeAsDefaultAddress(List<BsiXAddress> addressList) {
    // The order per address matters: other defaults in the same item and channel are cleared
    // first, then this one is set. So if the new address is among those found, it still ends up as
    // the default.
    for (BsiXAddress newDefaultAddress : addressList) {
      if (newDefaultAddress != null) {
        // Deactivate old channel address
        storeCorrespondingAddressesAsNonDefault(newDefaultAddress);

        // Add new channel address
        newDefaultAddress.setDefaultAddress(true);

        // Add entry in BSI_X_ADDRESS
        JPA.persistOrOverwrite(newDefaultAddress);
      }
    }
  }

  /**
   * Marks all corresponding addresses in BSI_ADDRESS which belong to the parameter newDefaultAddress as non default.
   */
  private void storeCorrespondingAddressesAsNonDefault(BsiXAddress newDefaultAddress) {
    // The lookup is by the item the address belongs to and by its channel uid.
    List<BsiAddress> addressList = BsiAddress.find(newDefaultAddress.getItemKey(), newDefaultAddress.getChannelUid(), true);
    for (BsiAddress addr : addressList) {
      addr.setDefaultAddress(false);
      JPA.persistOrOverwrite(addr);
    }
  }

  /**
   * Returns true if any link of the company is master and its external join is active and from the
   * Samba interface. The loop continues after a match, and an empty list gives false.
   */
  @Override
  public boolean checkIsSambaMaster(CompanyKey companyKey) {
    boolean isSambaMaster = false;
    List<BsiXExtJoinJoin> customerList = getCustomerListOfComplex(companyKey);
    if (customerList != null) {
      for (BsiXExtJoinJoin ejj : customerList) {
        if (ejj.isMaster() && checkIsActiveSambaCustomer(ejj)) {
          isSambaMaster = true;
        }
      }
      return isSambaMaster;
    }
    else {
      return isSambaMaster;
    }
  }

  /**
   * Loads every join link whose joinKey equals the company key, bound as a query parameter.
   */
  private List<BsiXExtJoinJoin> getCustomerListOfComplex(CompanyKey companyKey) {
    LcmBinds binds = new LcmBinds();

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXExtJoinJoin.class,
        QL.select("*").from("BsiXExtJoinJoin").where(
            QL.eq("joinKey", binds.setCompanyKey(companyKey))))).list();
  }

  /**
   * Every master link is cleared whether or not it is active. For example, an inactive master that
   * checkIsSambaMaster ignored is still reset here.
   */
  private void removeOldMaster(CompanyKey companyKey) {
    List<BsiXExtJoinJoin> customerList = getCustomerListOfComplex(companyKey);
    if (customerList != null) {
      for (BsiXExtJoinJoin ejj : customerList) {
        if (ejj.isMaster()) {
          ejj.setMaster(false);
          JPA.persistOrOverwrite(ejj);
        }
      }
    }
    else {
      return;
    }
  }

  /**
   * A missing external join counts as not active.
   */
  private boolean checkIsActiveSambaCustomer(BsiXExtJoinJoin ejj) {
    BsiXExtJoin extJoin = JPA.get(BsiXExtJoin.class, ejj.getExtJoinKey());

    return extJoin != null
        ? (extJoin.isActive() && LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.equals(extJoin.getInterfaceUid()))
        : false;
  }

  /**
   * Returns null for a null key or an unknown address. Otherwise it deletes the BsiXExtLcmAddress
   * row derived from the address key and writes a mapping under the given key. If a mapping to
   * this address already exists, the mapping points to a copy with a new key and a new address
   * number.
   */
  private BsiXAddress insertAddressMapping(AddressKey addressKey, LcmAddressMappingKey key) throws ProcessingException {
    BsiXAddress lcmAddress = null;
    if (addressKey != null) {
      // Store dedicated address mapping
      lcmAddress = JPA.get(BsiXAddress.class, addressKey);

      if (lcmAddress != null) {
        // Clear the lcm ext address of this address
        LcmBinds binds = new LcmBinds();
        binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom("BsiXExtLcmAddress").where(
            QL.eq("key", binds.setLcmExtLcmAddressKey(LcmExtLcmAddressKey.createFromAddressKey(lcmAddress.getKey())))))).executeUpdate();

        // Check if another mapping to this address already exists -> then the address will get a new id
        if (!BsiXAddressMapping.findAddressKey(lcmAddress.getKey()).isEmpty()) {
          // Detaching first keeps the key change from reaching the stored original; the persist
          // below then writes the copy as a new row, not marked as default.
          JPA.detach(lcmAddress);
          lcmAddress.setKey(AddressKey.create(SQL.getSequenceNextval("BSI_SEQ")));
          lcmAddress.setAddressNo(String.valueOf(SQL.getSequenceNextval("BSI_X_ADDRESS_NO_SEQ")));
          lcmAddress.setDefaultAddress(false);
          // The returned instance is kept so that the mapping below takes the copy's key and
          // number.
          lcmAddress = JPA.persistOrOverwrite(lcmAddress);
        }

        BsiXAddressMapping am = ServerDomainRegistry.newJPAEntity(BsiXAddressMapping.class);
        am.setKey(key);
        am.setAddressKey(lcmAddress.getKey());
        am.setAddressNo(lcmAddress.getAddressNo());
        JPA.persistOrOverwrite(am);
      }
    }

    return lcmAddress;
  }

  @Override
  public List<BsiXExtJoin> reportMissingSambaAddresses() throws ProcessingException {
    return getAllMissingSambaAddresses();
  }

  /**
   * Selects external join numbers for fixed interface and type numbers whose JOIN_NO has no
   * ADDRESS row with that ID, then loads each external join by its key. A null result gives an
   * empty list, and a count of 0 is still logged.
   */
  private List<BsiXExtJoin> getAllMissingSambaAddresses() throws ProcessingException {
    List<BsiXExtJoin> list = new ArrayList<>();

    CoreBinds binds = new CoreBinds();

    String nativeSql = " SELECT EJ.EXT_JOIN_NR  FROM BSI_X_EXT_JOIN EJ  WHERE EJ.INTERFACE_UID = 108187    AND EJ.EXT_JOIN_TYPE_UID = 108224   AND NOT EXISTS                    (SELECT A.ID                      FROM ADDRESS A                      WHERE A.ID = EJ.JOIN_NO                    ) ";

    Object[][] result = SQL.select(nativeSql, new Object[] { binds });

    if (result != null) {
      for (Object row[] : result) {
        // The number column arrives as BigDecimal and is turned into a long for the company key.
        BigDecimal extJoinNr = (BigDecimal) row[0];

        LcmExtCompanyKey primaryKey = LcmExtCompanyKey.create(NumberUtility.toLong(extJoinNr));
        // JPA.get's result is added as is, without a null check.
        BsiXExtJoin ej = JPA.get(BsiXExtJoin.class, primaryKey);
        list.add(ej);
      }
    }

    LOG.info("Found " + list.size() + " missing Samba addresses.");
    return list;
  }
}
