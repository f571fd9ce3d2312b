/*
 * Keeps each person or company linked to its external-join records and to the external copies of
 * its addresses. A BsiXExtJoinJoin row ties a legal entity number to an ext join key, and a
 * BsiXExtJoin row with the same key carries the interface uid and customer data copied from the
 * entity. getExtJoins is the shared lookup, and createExtJoin persists the pair, so the sync,
 * switch and store methods all go through them. Addresses get BsiXAddressMapping rows for non-LCM
 * interfaces and BsiXExtLcmAddress copies for the LCM join. The remaining methods answer lookups
 * by customer number, master flag or key, each building its QL query with a fresh LcmBinds.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtLcmAddress;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.LcmExtLcmAddressKey;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.codetype.LcmCustomerTypeCodeType;
import ch.local.crm.shared.external.LcmAddressMappingKey;
import ch.local.crm.shared.external.LcmCustomerNoOriginBean;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.person.LcmPersonFormData;

import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;

/**
 * Stateless service with no fields: every method builds its own table aliases and LcmBinds, so
 * calls share nothing but the database.
 */
public class LcmExtJoinBaseService extends AbstractService implements ILcmExtJoinBaseService {

  /**
   * Copies person fields onto every LCM-interface join of the person, creating a master LCM join
   * first when the person has none; the form data argument is not read.
   */
  @Override
  public void fromPersonFormDataToPersonEntityBean(BsiXPerson personBean, LcmPersonFormData personFormData) {
    try {
      // All joins are loaded, not only the master, so a person with both an LCM and another join
      // only has the LCM one updated.
      List<BsiXExtJoin> extJoins = getExtJoins(personBean.getKey(), false);
      if (extJoins == null || extJoins.isEmpty()) {
        // Create new lcm join for existing client
        extJoins = Collections.singletonList(createExtJoin(personBean.getKey(), personBean.getPersonNo(), true, false));
      }
      for (BsiXExtJoin extJoin : extJoins) {
        if (extJoin.getInterfaceUid() == LcmInterfaceCodeType.LcmCode.UID) {
          fromPersonToJoin(personBean, extJoin);
        }

      }
    }
    catch (ProcessingException e) {
      // The exception is printed and not rethrown, so callers see a normal return even when the
      // lookup or the insert failed.
      e.printStackTrace();
    }
  }

  /**
   * Works in two phases: first every KuBa person join of the person is converted in the database,
   * then the form's address rows and their duplicates still tagged KuBa are retagged LCM in
   * memory.
   */
  @Override
  public void switchKubaAddressesToLcm(LcmPersonFormData personFormData) throws ProcessingException {
    List<BsiXExtJoin> kubaExtJoins = new ArrayList<BsiXExtJoin>();
    try {
      List<BsiXExtJoin> extJoins = getExtJoins(personFormData.getPersonKey(), false);
      for (BsiXExtJoin extJoin : extJoins) {
        // Only joins with the KuBa person interface are collected; LCM and other interfaces are
        // left untouched.
        if (extJoin.getInterfaceUid() == LcmInterfaceCodeType.KuBaCode.KuBaPersonCode.UID) {
          kubaExtJoins.add(extJoin);
        }
      }
      if (!kubaExtJoins.isEmpty()) {
        for (BsiXExtJoin kubaExtJoin : kubaExtJoins) {
          switchKubaAddresses(kubaExtJoin);
        }

      }

      // Retagging the form rows matters for a later storeAddress: addAddressMapping skips
      // LCM-tagged addresses, so these rows get an BsiXExtLcmAddress copy instead of a new mapping
      // row.
      for (AbstractAddressesBoxData.AddressTable.AddressTableRowData row : personFormData.getAddressesBox().getAddressTable().getRows()) {

        ILcmAddressBean<?> currentAdressBox = (ILcmAddressBean<?>) row.getAddressBean();

        if (currentAdressBox.getInterfaceUid() == LcmInterfaceCodeType.KuBaCode.KuBaPersonCode.UID) {
          // addressBean is still marked as KUBA => switch to LCM
          currentAdressBox.setInterfaceUid(LcmInterfaceCodeType.LcmCode.UID);
          // The type uid is cleared because it was a KuBa address type and has no meaning for the
          // LCM interface.
          currentAdressBox.setTypeUid(null);
        }

        // Duplicate beans are checked on their own, since a row can be LCM while its duplicates
        // are still KuBa.
        for (ILcmAddressBean<?> duplicateAddressBean : currentAdressBox.getDuplicateAddressBeans()) {
          if (duplicateAddressBean.getInterfaceUid() == LcmInterfaceCodeType.KuBaCode.KuBaPersonCode.UID) {
            // addressBean is still marked as KUBA => switch to LCM
            duplicateAddressBean.setInterfaceUid(LcmInterfaceCodeType.LcmCode.UID);
            duplicateAddressBean.setTypeUid(null);
          }
        }

      }

    }
    catch (ProcessingException e) {
      // As in the other sync methods, the failure is only printed and the method returns normally
      // despite its throws clause.
      e.printStackTrace();
    }
  }

  /**
   * Moves one KuBa join over to LCM. It retags the join, clears the ext company key and the
   * join-join hashes, copies every address mapped to this join into BsiXExtLcmAddress, then
   * deletes the join's BsiXExtAddress and mapping rows.
   */
  private void switchKubaAddresses(BsiXExtJoin kubaExtJoin) {
    kubaExtJoin.setInterfaceUid(LcmInterfaceCodeType.LcmCode.UID);
    kubaExtJoin.setExtCompanyKey(null);
    // The join-join row is loaded with the ext join key because both rows share one key, as
    // createExtJoin shows.
    BsiXExtJoinJoin kubaExtJoinJoin = JPA.getSuperUser(BsiXExtJoinJoin.class, kubaExtJoin.getKey());
    kubaExtJoinJoin.setExtJoinHash(null);
    kubaExtJoinJoin.setExtJoinDuplicateHash(null);
    LcmBinds binds = new LcmBinds();
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiXAddress_aliased a = new BsiXAddress_aliased("a");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    // The select reaches the addresses through the mapping table, so the copy has to run before
    // the mapping rows are deleted below; with the order swapped nothing would be copied.
    List<BsiXAddress> kubaAddresses = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BsiXAddress.class,
        QL
            .select(a.ALIAS + ".*")
            .from(a.TABLE)
            .join(am.TABLE, QL.eq(am.addressKey, a.key))
            .join(ej.TABLE, QL.eq(am.extJoinNr, ej.key_key0))
            .where(
                QL.eq(ej.key, binds.setLcmExtJoinKey(kubaExtJoin.getKey()))))).list();
    for (BsiXAddress kubaAddress : kubaAddresses) {
      // Each copy gets a new entity keyed from the address key, and persistOrOverwrite replaces
      // any existing copy for that address.
      BsiXExtLcmAddress extLcmAddress = addressToExtLcmAddressBean(kubaExtJoin.getKey(), kubaAddress,
          ServerDomainRegistry.newJPAEntity(BsiXExtLcmAddress.class));
      JPA.persistOrOverwrite(extLcmAddress);
    }
    // With the addresses copied, the KuBa-specific address rows and mappings of this join are
    // removed so the join keeps only its LCM copies.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom("BsiXExtAddress")
        .where(QL.eq("lcmExtJoinKey", binds.setLcmExtJoinKey(kubaExtJoin.getKey()))))).executeUpdate();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom("BsiXAddressMapping")
        .where(QL.eq("extJoinNr", binds.setLcmExtJoinKey(kubaExtJoin.getKey()))))).executeUpdate();
  }

  /**
   * Company counterpart of the person sync: it creates a master LCM join numbered with the company
   * number when none exists, then copies company fields onto each LCM join.
   */
  @Override
  public void fromCompanyFormDataToCompanyEntityBean(BsiXCompany companyBean, LcmCompanyFormData companyFormData) {
    try {
      List<BsiXExtJoin> extJoins = getExtJoins(companyBean.getKey(), false);
      if (extJoins == null || extJoins.isEmpty()) {
        // Create new lcm join for existing client
        extJoins = Collections.singletonList(createExtJoin(companyBean.getKey(), companyBean.getCompanyNo(), true, false));
      }
      for (BsiXExtJoin extJoin : extJoins) {
        if (extJoin.getInterfaceUid() == LcmInterfaceCodeType.LcmCode.UID) {
          // Only LCM joins get the company data; joins of other interfaces stay as they are.
          fromCompanyToJoin(companyBean, extJoin);
        }

      }
    }
    catch (ProcessingException e) {
      // Printed and swallowed, as in the person variant.
      e.printStackTrace();
    }
  }

  /**
   * Returns the join for the interface, creating one when missing. The new join is master only
   * when interfaceUid is null, so storeAddress, which passes LcmCode, gets a non-master join,
   * filled from the database and numbered from BSI_X_JOIN_NO_SEQ.
   */
  private BsiXExtJoin getOrCreateExtJoinNr(IDomainRootKey legalKey, String joinNo, Uid interfaceUid, boolean createFromDb) throws ProcessingException {
    BsiXExtJoin extJoin = getExtJoin(legalKey, interfaceUid);
    if (extJoin == null) {
      return createExtJoin(legalKey, joinNo, interfaceUid == null, createFromDb);
    }
    else {
      return extJoin;
    }
  }

  /**
   * With a null interfaceUid it searches only master joins and returns the first; otherwise it
   * returns the first join of any master state whose interface equals the given uid, or null when
   * none matches.
   */
  private BsiXExtJoin getExtJoin(IDomainRootKey legalKey, Uid interfaceUid) throws ProcessingException {
    List<BsiXExtJoin> extJoins = getExtJoins(legalKey, interfaceUid == null);
    if (extJoins != null && !extJoins.isEmpty()) {
      if (interfaceUid == null) {
        return extJoins.get(0);
      }
      for (BsiXExtJoin extJoin : extJoins) {
        if (extJoin.getInterfaceUid() == interfaceUid) {
          return extJoin;
        }
      }
      return null;
    }
    else {
      return null;
    }
  }

  /**
   * Selects all BsiXExtJoin columns for joins whose join-join row points at the legal entity
   * number. With onlyMaster set, a master = 1 condition is added to the same contribution before
   * it is rendered, so the binds must be applied after that.
   */
  private List<BsiXExtJoin> getExtJoins(IDomainRootKey legalKey, boolean onlyMaster) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    IContribution contrib = QL
        .select(ej.ALIAS + ".*")
        .from(ejj.TABLE)
        .join(ej.TABLE, QL.eq(ejj.extJoinKey, ej.key))
        .where(
            QL.eq(ejj.joinNr, lcmBinds.setDomainKey(legalKey)))
        .toContribution();
    if (onlyMaster) {
      contrib.where(QL.eq(ejj.master, lcmBinds.setInteger(1)));
    }
    return lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(BsiXExtJoin.class, contrib.toString())).list();
  }

  /**
   * Creates the join-join row and the join row under one key drawn from BSI_SEQ and persists the
   * join-join row first. The join is always tagged LCM whatever the caller later looks for, and
   * with createFromDb it is filled from the stored person or company.
   */
  private BsiXExtJoin createExtJoin(IDomainRootKey legalKey, String joinNo, boolean setMaster, boolean createFromDb) throws ProcessingException {

    BsiXExtJoinJoin ejj = ServerDomainRegistry.newJPAEntity(BsiXExtJoinJoin.class);
    Long extJoinNr = SQL.getSequenceNextval("BSI_SEQ");

    // A null join number gets the next BSI_X_JOIN_NO_SEQ value as text, for example 4711 becomes
    // "4711".
    if (joinNo == null) {
      // Generate ExtJoinNo
      joinNo = SQL.getSequenceNextval("BSI_X_JOIN_NO_SEQ") + "";
    }

    ILcmExtJoinJoinKey extJoinJoinKey;
    // A CompanyKey yields a company ext key, and every other key, persons included, yields a
    // person ext key.
    if (legalKey instanceof CompanyKey) {
      extJoinJoinKey = LcmExtCompanyKey.create(extJoinNr);
    }
    else {
      extJoinJoinKey = LcmExtPersonKey.create(extJoinNr);
    }
    ejj.setExtJoinKey(extJoinJoinKey);
    ejj.setJoinNr(legalKey.unwrap());
    ejj.setJoinNo(joinNo);
    ejj.setMaster(setMaster);
    JPA.persist(ejj);

    BsiXExtJoin ej = ServerDomainRegistry.newJPAEntity(BsiXExtJoin.class);
    // The same key object serves as the join key, so the cast needs the created company or person
    // ext key to implement ILcmExtJoinKey as well; otherwise it throws ClassCastException.
    ej.setKey((ILcmExtJoinKey) extJoinJoinKey);
    ej.setJoinNo(joinNo);
    ej.setInterfaceUid(LcmInterfaceCodeType.LcmCode.UID);
    if (createFromDb) {
      // The entity is read through JPA.get rather than the super-user variant used elsewhere in
      // this class.
      if (legalKey instanceof CompanyKey) {
        BsiXCompany company = JPA.get(BsiXCompany.class, legalKey);
        fromCompanyToJoin(company, ej);
      }
      else {
        BsiXPerson person = JPA.get(BsiXPerson.class, legalKey);
        fromPersonToJoin(person, ej);
      }
    }
    JPA.persist(ej);
    return ej;
  }

  /**
   * Marks the join as a business customer and puts the company's three name lines, joined into one
   * line by the company domain, into the last name.
   */
  private void fromCompanyToJoin(BsiXCompany company, BsiXExtJoin extJoin) {
    extJoin.setCustomerTypeUid(LcmCustomerTypeCodeType.BusinessCustomerCode.UID);
    extJoin.setLastName(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company.getName1(), company.getName2(), company.getName3()));
    extJoin.setActive(company.isActive());
    extJoin.setLanguageUid(company.getLanguageUid());
  }

  /**
   * Marks the join as a residential customer and copies name, status, language, title, birth
   * event, position, partner name, sub-region and area from the person.
   */
  private void fromPersonToJoin(BsiXPerson person, BsiXExtJoin extJoin) {
    extJoin.setCustomerTypeUid(LcmCustomerTypeCodeType.ResidentialCustomerCode.UID);
    extJoin.setFirstName(person.getFirstName());
    extJoin.setLastName(person.getLastName());
    extJoin.setActive(person.isActive());
    extJoin.setLanguageUid(person.getLanguageUid());
    extJoin.setTitle(person.getTitle());
    extJoin.setEvtBirth(person.getEvtBirth());
    extJoin.setPosition(person.getPosition());
    extJoin.setAdditionalName(person.getPartnername());
    extJoin.setSubRegionUid(person.getSubRegionUid());
    extJoin.setAreaUid(person.getAreaUid());
  }

  /**
   * Returns the mapped address key for an ext join, channel and type, or null when any argument is
   * null or no mapping matches.
   */
  @Override
  public AddressKey getAddressKey(ILcmExtJoinKey extJoinKey, Uid channelUid, Uid typeUid) throws ProcessingException {
    if (extJoinKey == null || channelUid == null || typeUid == null) {
      return null;
    }
    LcmBinds binds = new LcmBinds();
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    return binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class, QL
        .select(am.addressKey)
        .from(am.TABLE)
        .where(
            QL.eq(am.extJoinNr, binds.setDomainKey(extJoinKey)),
            QL.eq(am.joinKey_typeId, binds.setInteger(extJoinKey instanceof LcmExtCompanyKey ? 318594 : 318596)),
            QL.eq(am.channelUid, binds.setUid(channelUid)),
            QL.eq(am.typeUid, binds.setUid(typeUid)))))
        .uniqueResult();
  }

  /**
   * Looks up the address key mapped to the entity for the given interface, channel and type. When
   * none exists it inserts a mapping with a new address key and returns that key.
   */
  @Override
  public AddressKey getOrCreateAddressKey(ILegalEntityKey key, Uid interfaceUid, Uid channelUid, Uid typeUid) throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    AddressKey retKey = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class, QL
        .select(am.addressKey)
        .from(am.TABLE)
        .join(ejj.TABLE,
            QL.eq(ejj.joinNr, am.joinKey_key0),
            QL.eq(ejj.extJoinKey_typeId, binds.setInteger((key instanceof PersonKey ? 108236 : 108224))))
        .join(ej.TABLE, QL.eq(ej.key, ejj.extJoinKey))
        .where(
            QL.eq(am.joinKey, binds.setDomainKey(key)),
            QL.eq(ej.interfaceUid, binds.setUid(interfaceUid)),
            QL.eq(am.channelUid, binds.setUid(channelUid)),
            QL.eq(am.typeUid, binds.setUid(typeUid))))).uniqueResult();

    if (retKey == null) {
      // The key is drawn before the insert and is the value returned, since the insert-select does
      // not report the generated row.
      Long addressNr = JPA.generateSequenceNextValue("BSI_SEQ");
      // The lookup's parameters are cleared so the insert starts with its own binds on the reused
      // LcmBinds.
      binds.clear();
      int inserts = binds.applyQueryParameters(JPA.createSQL92Query(
          QL.insertInto("BsiXAddressMapping")
              .columns(
                  "joinKey.key0",
                  "joinKey.typeId",
                  "extJoinNr",
                  "channelUid",
                  "typeUid",
                  "addressKey",
                  "addressNo")
              .select(
                  binds.setDomainKey(key),
                  binds.setLong(key.getDescriptor().getKeyId()),
                  QL.max(ejj.extJoinKey_key0),
                  binds.setUid(channelUid),
                  binds.setUid(typeUid),
                  binds.setLong(addressNr),
                  LcmQL.nextAddressNo())
              .from(ejj.TABLE)
              .join(ej.TABLE, QL.eq(ej.key, ejj.extJoinKey))
              .where(
                  QL.eq(ejj.joinNr, binds.setLong(key.unwrap())),
                  QL.eq(ejj.extJoinKey_typeId, binds.setInteger((key instanceof PersonKey ? 108236 : 108224))),
                  QL.eq(ej.interfaceUid, binds.setUid(interfaceUid))))).executeUpdate();

      // The new key is returned only when the insert affected a row; otherwise the caller gets
      // null.
      return inserts > 0 ? AddressKey.create(addressNr) : null;
    }
    else {
      return retKey;
    }
  }

  /**
   * Gives an address an address number when it has a key but no number or "0". The number comes
   * from its mapping row, then from its BsiXExtLcmAddress copy, and otherwise from
   * BSI_X_ADDRESS_NO_SEQ.
   */
  @Override
  public String addAddressNoFromExternalData(BsiXAddress address) throws ProcessingException {

    if (address != null && address.getKey() != null) {
      if (address.getAddressNo() == null || address.getAddressNo().equals("0")) {
        LcmBinds binds = new LcmBinds();
        // The two scalar subqueries are combined with COALESCE over BsiDual, so the mapping's
        // number wins and the query returns one value, null when neither table has a row.
        String externalAddressNo =
            binds.applyQueryParameters(
                JPA.createSuperUserSQL92Query(
                    String.class, QL
                        .select(
                            QL.coalesce(
                                QL
                                    .select("addressNo")
                                    .from("BsiXAddressMapping")
                                    .where(
                                        QL.eq("addressKey",
                                            binds.setAddressKey(address.getKey()))),
                                QL
                                    .select("addressNo")
                                    .from("BsiXExtLcmAddress")
                                    .where(
                                        QL.eq("key",
                                            binds
                                                .setLcmExtLcmAddressKey(
                                                    LcmExtLcmAddressKey
                                                        .createFromAddressKey(
                                                            address
                                                                .getKey()))))))
                        .from("BsiDual")))
                .uniqueResult();
        // The number is only set on the entity here; persisting it is left to the caller.
        address.setAddressNo(externalAddressNo != null ? externalAddressNo : String.valueOf(SQL.getSequenceNextval("BSI_X_ADDRESS_NO_SEQ")));
        return address.getAddressNo();
      }
      else {
        return address.getAddressNo();
      }
    }
    // A null address gives null, and an address without a key keeps and returns whatever number it
    // has.
    return address == null ? null : address.getAddressNo();
  }

  /**
   * Stores external data for an address that has both an address key and an item key. Mapping rows
   * are added first, then, for every interface except the two listed, an LCM join is ensured for
   * the item and the address entity is copied into BsiXExtLcmAddress.
   */
  @Override
  public void storeAddress(ILcmAddressBean<?> address) throws ProcessingException {
    if (address == null || address.getSelf().getAddressKey() == null || address.getSelf().getItemKey() == null) {
      return;
    }

    addAddressMapping(address);

    if (address.getInterfaceUid() != LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID
        && address.getInterfaceUid() != LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID) {

      // A missing LCM join is created here as a non-master join filled from the person or company,
      // so storing an address can create the entity's first LCM join.
      BsiXExtJoin extJoin = getOrCreateExtJoinNr(address.getSelf().getItemKey(), null, LcmInterfaceCodeType.LcmCode.UID, true);
      BsiXAddress entityAddress = JPA.getSuperUser(BsiXAddress.class, address.getSelf().getAddressKey());
      // The copy is keyed by a key derived from the address key, so an existing copy is reused and
      // overwritten, keeping one copy per address.
      BsiXExtLcmAddress extLcmAddress = JPA.get(BsiXExtLcmAddress.class, LcmExtLcmAddressKey.createFromAddressKey(entityAddress.getKey()));
      if (extLcmAddress == null) {
        extLcmAddress = ServerDomainRegistry.newJPAEntity(BsiXExtLcmAddress.class);
      }
      addressToExtLcmAddressBean(extJoin.getKey(), entityAddress, extLcmAddress);
      JPA.persistOrOverwrite(extLcmAddress);
    }
  }

  /**
   * Adds a mapping row for addresses of a non-LCM interface that carry an ext join key. Nothing is
   * added when any mapping for the address key already exists, so repeated stores never add a
   * second row.
   */
  private void addAddressMapping(ILcmAddressBean<?> address) {

    if (address.getInterfaceUid() != null
        && address.getInterfaceUid() != LcmInterfaceCodeType.LcmCode.UID && address.getExtJoinKey() != null) {
      if (BsiXAddressMapping.findAddressKey(address.getSelf().getAddressKey()).size() == 0) {
        BsiXAddressMapping am = ServerDomainRegistry.newJPAEntity(BsiXAddressMapping.class);
        am.setKey(LcmAddressMappingKey.createEx(address.getSelf().getItemKey(), address.getExtJoinKey(), address.getSelf().getChannelUid(), address.getTypeUid()));
        am.setAddressKey(address.getSelf().getAddressKey());
        am.setAddressNo(address.getAddressNo());
        JPA.persist(am);
      }
    }
  }

  /**
   * Removes only the BsiXExtLcmAddress rows keyed from the address key; mapping rows and the
   * address itself stay.
   */
  @Override
  public void deleteAddress(AddressKey addressKey) throws ProcessingException {
    if (addressKey == null) {
      return;
    }

    LcmBinds binds = new LcmBinds();
    List<BsiXExtLcmAddress> addresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiXExtLcmAddress.class,
        QL
            .select("*")
            .from("BsiXExtLcmAddress")
            .where(
                QL.eq("key", binds
                    .setLcmExtLcmAddressKey(LcmExtLcmAddressKey.createFromAddressKey(addressKey)))))).list();

    if (addresses != null) {
      for (BsiXExtLcmAddress a : addresses) {
        JPA.delete(a);
      }
    }
  }

  /**
   * Fills the given BsiXExtLcmAddress from the address entity and returns the same instance. Its
   * key is derived from the address key and its ext join key is the given one, and the remaining
   * fields are copied one to one.
   */
  private BsiXExtLcmAddress addressToExtLcmAddressBean(
      ILcmExtJoinKey extJoinKey,
      BsiXAddress entity,
      BsiXExtLcmAddress lcmAddress) {
    LcmExtLcmAddressKey extLcmAddressKey = LcmExtLcmAddressKey.createFromAddressKey(entity.getKey());
    lcmAddress.setKey(extLcmAddressKey);
    lcmAddress.setExtJoinKey(extJoinKey);
    lcmAddress.setVersionId(entity.getVersionId());
    lcmAddress.setMasterAddressKey(entity.getMasterAddressKey());
    lcmAddress.setPartitionUid(entity.getPartitionUid());
    lcmAddress.setDefaultAddress(entity.isDefaultAddress());
    lcmAddress.setCompanyKey(entity.getCompanyKey());
    lcmAddress.setCityKey(entity.getCityKey());
    lcmAddress.setChannelUid(entity.getChannelUid());
    lcmAddress.setChannelValue(entity.getChannelValue());
    lcmAddress.setEvtValidFrom(entity.getEvtValidFrom());
    lcmAddress.setEvtValidTo(entity.getEvtValidTo());
    lcmAddress.setPostalAdditionalLine1(entity.getPostalAdditionalLine1());
    lcmAddress.setPostalAdditionalLine2(entity.getPostalAdditionalLine2());
    lcmAddress.setPostalPoBoxGlobalTextKey(entity.getPostalPoBoxGlobalTextKey());
    lcmAddress.setPostalPoBoxText(entity.getPostalPoBoxText());
    lcmAddress.setPostalDisplayStreet(entity.getPostalDisplayStreet());
    lcmAddress.setTextLob(entity.getTextLob());
    lcmAddress.setStreetNo(entity.getStreetNo());
    lcmAddress.setStreetHouseNo(entity.getStreetHouseNo());
    lcmAddress.setStreetName(entity.getStreetName());
    lcmAddress.setStreetLanguage(entity.getStreetLanguage());
    lcmAddress.setAddressNo(entity.getAddressNo());
    lcmAddress.setHouseKey(entity.getHouseKey());
    return lcmAddress;
  }

  /**
   * Same as the three-argument form with inactive joins included.
   */
  @Override
  public List<String> getCustomerNosForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid) throws ProcessingException {
    return getCustomerNosForLegalEntity(legalEntityKey, interfaceUid, false);
  }

  /**
   * Returns the join numbers of the legal entity, ordered with master joins first. A null
   * interface or a false flag removes that filter, and a null key gives an empty list.
   */
  @Override
  public List<String> getCustomerNosForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid, boolean onlyActiveExtJoin) throws ProcessingException {
    if (legalEntityKey == null) {
      return Collections.emptyList();
    }

    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    LcmBinds lcmBinds = new LcmBinds();

    IContribution contrib = QL
        .select(ejj.joinNo)
        .from(ejj.TABLE)
        .join(ej.TABLE, QL.eq(ejj.extJoinKey, ej.key))
        .where(
            QL.eq(ejj.joinNr, lcmBinds.setDomainKey(legalEntityKey)))
        .orderBy(QL.desc(ejj.master)).toContribution();
    if (interfaceUid != null) {
      contrib.where(QL.eq(ej.interfaceUid, lcmBinds.setUid(interfaceUid)));
    }
    if (onlyActiveExtJoin) {
      contrib.where(QL.eq(ej.active, lcmBinds.setBoolean(true)));
    }

    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class, contrib.toString())).list();
  }

  @Override
  public String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid) throws ProcessingException {
    return getCustomerNoForLegalEntity(legalEntityKey, interfaceUid, false);
  }

  /**
   * Takes the first number of the ordered list, so a master join matching the filters wins; null
   * when nothing matches.
   */
  @Override
  public String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid, boolean onlyActiveExtJoin) throws ProcessingException {

    List<String> nos = getCustomerNosForLegalEntity(legalEntityKey, interfaceUid, onlyActiveExtJoin);
    if (nos != null && nos.size() > 0) {
      return nos.get(0);
    }
    return null;
  }

  /**
   * Reads the active flag of the join with this customer number and interface; no row gives false.
   */
  @Override
  public boolean isActiveCustomer(String customerNo, Uid interfaceUid) throws ProcessingException {
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    LcmBinds lcmBinds = new LcmBinds();

    IContribution contrib = QL
        .select(ej.active)
        .from(ej.TABLE)
        .where(
            QL.eq(ej.joinNo, lcmBinds.setString(customerNo)),
            QL.eq(ej.interfaceUid, lcmBinds.setUid(interfaceUid))).toContribution();

    Boolean active = lcmBinds.applyQueryParameters(JPA.createSQL92Query(boolean.class, contrib.toString())).uniqueResult();
    return Boolean.TRUE.equals(active);
  }

  /**
   * Returns the interface uid of the entity's master join, or null for a null key.
   */
  @Override
  public Uid getMasterSourceSystemUid(ILegalEntityKey legalEntityKey) {

    if (legalEntityKey == null) {
      return null;
    }

    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    LcmBinds lcmBinds = new LcmBinds();

    IContribution contrib = QL
        .select(ej.interfaceUid)
        .from(ejj.TABLE)
        .join(ej.TABLE, QL.eq(ejj.extJoinKey, ej.key))
        .where(
            QL.eq(ejj.joinNr, lcmBinds.setDomainKey(legalEntityKey)),
            QL.eq(ejj.master, lcmBinds.setBoolean(true))).toContribution();
    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(Uid.class, contrib.toString()))
            .uniqueResult();
  }

  /**
   * Resolves the legal entity owning an ext join through its join-join row; null for a null key.
   */
  @Override
  public ILegalEntityKey getLegalEntityKeyForExtJoinKey(ILcmExtJoinKey extJoinKey) throws ProcessingException {
    if (extJoinKey == null) {
      return null;
    }
    LcmBinds binds = new LcmBinds();

    return binds.applyQueryParameters(JPA.createSQL92Query(ILegalEntityKey.class,
        QL
            .select("joinKey")
            .from("BsiXExtJoinJoin")
            .where(
                QL.eq("extJoinKey", binds.setLcmExtJoinKey(extJoinKey)))))
        .uniqueResult();
  }

  /**
   * Returns the master ext join key of the entity, filtering the key type id by a fixed number for
   * companies and another for any other key.
   */
  @Override
  public ILcmExtJoinKey getMasterExtJoinKeyForLegalEntityKey(ILegalEntityKey legalEntityKey) throws ProcessingException {
    if (legalEntityKey == null) {
      return null;
    }
    LcmBinds binds = new LcmBinds();

    return binds.applyQueryParameters(JPA.createSQL92Query(ILcmExtJoinKey.class,
        QL
            .select("extJoinKey")
            .from("BsiXExtJoinJoin")
            .where(
                QL.eq("joinNr", binds.setDomainKey(legalEntityKey)),
                QL.eq("extJoinKey.typeId", binds.setInteger(legalEntityKey instanceof CompanyKey
                    ? 108224
                    : 108236)),
                QL.eq("master", QL.TRUE))))
        .uniqueResult();
  }

  /**
   * Returns the legal entity keys for the given customer numbers and their origins. Origins without a match are not
   * contained in the map.
   */
  @Override
  public Map<LcmCustomerNoOriginBean, ILegalEntityKey> getLegalEntityKeysForJoinNos(Set<LcmCustomerNoOriginBean> customerOrigins) throws ProcessingException {
    if (customerOrigins == null || customerOrigins.isEmpty()) {
      return Collections.emptyMap();
    }

    // The icm alias is used by the second branch of the union below.
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXIntfConfigMapping_aliased icm = new BsiXIntfConfigMapping_aliased("icm");

    LcmBinds binds = new LcmBinds();

    // Only the customer numbers go into the query, and numbers shared by several origins are sent
    // once.
    Set<String> joinNos = new HashSet<String>();
    for (LcmCustomerNoOriginBean co : customerOrigins) {
      joinNos.add(co.getCustomerNo());
    }
    // @formatter:off
    Iterator<Object[]> it = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL
            .select(
                ejj.joinKey,
                ej.joinNo,
                ej.interfaceUid)
            .from(ej.TABLE)
            .join(ejj.TABLE, QL.eq(ejj.extJoinKey, ej.key))
            .where(QL.in(ej.joinNo, binds.setList(joinNos)))

            .unionAllSelect(
                ejj.joinKey,
                icm.extKey,
                binds.setUid(LcmInterfaceCodeType.SearchChCode.UID))
            .from(icm.TABLE)
            .join(ejj.TABLE,
                QL.eq(ejj.extJoinKey_key0, icm.mappingKey),
                QL.eq(ejj.extJoinKey_typeId, binds.setInteger(108224)))
            .where(
                QL.eq(icm.ssId, binds.setInteger(130937)),
                QL.eq(icm.typeUid, binds.setInteger(108224)),
                QL.in(icm.extKey, binds.setList(joinNos))))).iterate();
    // @formatter:on

    Map<LcmCustomerNoOriginBean, ILegalEntityKey> retMap = new HashMap<LcmCustomerNoOriginBean, ILegalEntityKey>();
    while (it.hasNext()) {
      Object[] o = it.next();
      LcmCustomerNoOriginBean customerNoOrigin =
          new LcmCustomerNoOriginBean(TypeCastUtility.castValue(o[1], String.class), TypeCastUtility.castValue(o[2], Uid.class));
      // The query matched numbers only, so each row is rebuilt as a number and origin pair and
      // kept only when that pair was requested. For example, input ("100", LCM) with rows ("100",
      // LCM) and ("100", KuBa) keeps just the first. A pair returned twice keeps the later row's
      // key.
      if (customerOrigins.contains(customerNoOrigin)) {
        retMap.put(customerNoOrigin, TypeCastUtility.castValue(o[0], ILegalEntityKey.class));
      }
    }

    return retMap;
  }

  /**
   * Returns the join number of the single master join, null when there is none, and throws when
   * more than one join is flagged master.
   */
  @Override
  public String getCustomerNoOfMasterForLegalEntity(ILegalEntityKey legalEntityKey) throws ProcessingException {
    List<BsiXExtJoin> extJoins = getExtJoins(legalEntityKey, true);
    if (extJoins.size() > 1) {
      throw new ProcessingException("More than one master extJoin");
    }
    if (extJoins.size() > 0) {
      return extJoins.get(0).getJoinNo();
    }
    return null;

  }
}
