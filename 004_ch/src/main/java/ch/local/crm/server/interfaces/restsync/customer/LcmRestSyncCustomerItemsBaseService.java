/*
 * Turns changed-customer sync items into REST payloads by reading the database with super-user
 * queries. For each item, loadCustomerItems calls loadCustomerItem, which reads the company or
 * person row and then calls the other private loaders for merged numbers, the parent company and
 * the external customers. Every query gets a fresh LcmBinds, except in loadExtCustomerItem, which
 * clears and reuses its binds. Any row that cannot be found throws a ProcessingException, which
 * aborts the whole call. getExtCustomerRefItem works on its own and shares only the reference
 * conversion with the external customer loader.
 */
package ch.local.crm.server.interfaces.restsync.customer;

import ch.local.crm.server.interfaces.restsync.LcmCustomerSyncItem;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplexHistory_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

/**
 * Builds the customer payloads of the REST sync: the customer's complex number and name, the numbers merged into it, its
 * parent company and its external customers with their first address.
 */
public class LcmRestSyncCustomerItemsBaseService extends AbstractService implements ILcmRestSyncCustomerItemsBaseService {

  @Override
  public List<CustomerItem> loadCustomerItems(Collection<LcmCustomerSyncItem> changedCustomerList) throws ProcessingException {
    // A null collection gives an empty list. Items are handled in their given order, and an
    // exception from any one item aborts the call with no partial list.
    List<CustomerItem> customers = new ArrayList<>();
    if (changedCustomerList != null) {
      for (LcmCustomerSyncItem syncItem : changedCustomerList) {
        customers.add(loadCustomerItem(syncItem));
      }
    }
    return customers;
  }

  @Override
  public ExtCustomerRefItem getExtCustomerRefItem(ILcmExtJoinKey extJoinKey) throws ProcessingException {
    // A null key returns null instead of throwing, unlike a key whose row is missing.
    if (extJoinKey == null) {
      return null;
    }
    LcmBinds binds = new LcmBinds();
    BsiXExtJoin_aliased join = new BsiXExtJoin_aliased("j");
    // uniqueResult gives null when no join row matches, and the check below turns that into an
    // exception.
    Object[] data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(join.interfaceUid, join.joinNo).from(join.TABLE).where(QL.eq(join.key, binds.setDomainKey(extJoinKey))))).uniqueResult();
    if (data == null) {
      throw new ProcessingException("External customer not found " + extJoinKey);
    }
    return toExtCustomerRefItem(data[0], data[1]);
  }

  /**
   * The interface uid becomes the string of its unwrapped value, or null when the column is null;
   * the join number is cast to String.
   */
  private static ExtCustomerRefItem toExtCustomerRefItem(Object interfaceUidValue, Object joinNo) {
    Uid interfaceUid = TypeCastUtility.castValue(interfaceUidValue, Uid.class);
    return new ExtCustomerRefItem(interfaceUid == null ? null : String.valueOf(interfaceUid.unwrap()), TypeCastUtility.castValue(joinNo, String.class));
  }

  // internal

  private CustomerItem loadCustomerItem(LcmCustomerSyncItem syncItem) throws ProcessingException {
    ILegalEntityKey customerKey = syncItem.getCustomerKey();
    LcmBinds binds = new LcmBinds();
    Object[] data;
    // The key type picks the table: a CompanyKey reads the company table, and any other legal
    // entity key is read as a person.
    if (customerKey instanceof CompanyKey) {
      BsiXCompany_aliased company = new BsiXCompany_aliased("c");
      data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          QL.select(company.complexNo, company.displayName).from(company.TABLE).where(QL.eq(company.key, binds.setDomainKey(customerKey))))).uniqueResult();
    }
    else {
      BsiXPerson_aliased person = new BsiXPerson_aliased("p");
      data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          QL.select(person.complexNo, person.displayName).from(person.TABLE).where(QL.eq(person.key, binds.setDomainKey(customerKey))))).uniqueResult();
    }
    if (data == null) {
      throw new ProcessingException("Customer not found " + customerKey);
    }
    CustomerItem customer = new CustomerItem();
    customer.setComplexNo(TypeCastUtility.castValue(data[0], String.class));
    customer.setName(TypeCastUtility.castValue(data[1], String.class));
    // This depends on setComplexNo above, because the merged numbers are looked up by the complex
    // number just read; a null number gives an empty list.
    customer.setMergedComplexNoList(loadMergedComplexNos(customer.getComplexNo()));
    // Only companies get a parent, so for persons the parent id is never set.
    if (customerKey instanceof CompanyKey) {
      customer.setParentCompanyId(loadParentComplexNo((CompanyKey) customerKey));
    }
    List<ExtCustomerItem> extCustomers = new ArrayList<>();
    // One external customer is built per join key, in the key order. A key without a join row
    // throws and fails the whole customer.
    for (ILcmExtJoinKey extJoinKey : syncItem.getExtJoinKeys()) {
      extCustomers.add(loadExtCustomerItem(extJoinKey));
    }
    customer.setExternalCustomerList(extCustomers);
    return customer;
  }

  /**
   * The complex numbers the complex history leads from to this one.
   */
  private List<String> loadMergedComplexNos(String complexNo) throws ProcessingException {
    if (complexNo == null) {
      return new ArrayList<>();
    }
    LcmBinds binds = new LcmBinds();
    BsiXComplexHistory_aliased history = new BsiXComplexHistory_aliased("ch");
    // Only direct predecessors are found, as distinct old numbers whose new number equals this
    // one, leaving out self rows and null old numbers. For example, rows (A to C), (B to C), (C to
    // C) and (A to C) give A and B for C. Chains are not followed: with (A to B) and (B to C), C
    // gets only B.
    return binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.selectDistinct(history.oldComplexNo).from(history.TABLE).where(
            QL.eq(history.newComplexNo, binds.setString(complexNo)),
            QL.ne(history.oldComplexNo, history.newComplexNo),
            QL.isNotNull(history.oldComplexNo)))).list();
  }

  /**
   * The complex number of the company's parent (a company has at most one parent relation).
   */
  private String loadParentComplexNo(CompanyKey companyKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiCompanyCompany_aliased relation = new BsiCompanyCompany_aliased("cc");
    BsiXCompany_aliased parent = new BsiXCompany_aliased("pc");
    // The relation is joined to the company table on the group company key, so that the parent's
    // complex number is read rather than its key.
    List<String> parents = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select(parent.complexNo).from(relation.TABLE).join(parent.TABLE, QL.eq(parent.key, relation.groupCompanyKey))
            .where(QL.eq(relation.companyKey, binds.setCompanyKey(companyKey))))).list();
    // The query has no order, so if several rows exist the first row returned is taken. No
    // relation gives null.
    return parents.isEmpty() ? null : parents.get(0);
  }

  private ExtCustomerItem loadExtCustomerItem(ILcmExtJoinKey extJoinKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXExtJoin_aliased join = new BsiXExtJoin_aliased("j");
    // Seven columns are read; the array indexes used below follow this select order, with the
    // interface uid and join number last.
    Object[] data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(join.name, join.locked, join.active, join.evtChanged, join.languageUid, join.interfaceUid, join.joinNo).from(join.TABLE).where(QL.eq(join.key, binds.setDomainKey(extJoinKey))))).uniqueResult();
    if (data == null) {
      throw new ProcessingException("External customer not found " + extJoinKey);
    }
    ExtCustomerItem item = new ExtCustomerItem();
    item.setExtCustomerRef(toExtCustomerRefItem(data[5], data[6]));
    item.setName(TypeCastUtility.castValue(data[0], String.class));
    // A null or non-true value for locked or active becomes false, never null.
    item.setLocked(Boolean.TRUE.equals(TypeCastUtility.castValue(data[1], Boolean.class)));
    item.setActive(Boolean.TRUE.equals(TypeCastUtility.castValue(data[2], Boolean.class)));
    item.setEvtModified(TypeCastUtility.castValue(data[3], Date.class));
    Uid languageUid = TypeCastUtility.castValue(data[4], Uid.class);
    // The language is set only when a uid exists. It carries the uid's unwrapped value and the
    // code's external key.
    if (languageUid != null) {
      item.setLanguage(new LanguageCodeItem(String.valueOf(languageUid.unwrap()), CoreUtility.getCodeExtKey(languageUid)));
    }
    // the external customer's first address
    BsiXExtAddress_aliased address = new BsiXExtAddress_aliased("a");
    // The join key bound for the first query is cleared before the same binds are reused for the
    // address query.
    binds.clear();
    // Addresses are ordered by address number and only the first row is used. Its nine columns map
    // by index to the setters below.
    List<Object[]> addresses = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(address.addName2, address.street, address.zipCode, address.city, address.phone, address.email, address.www, address.fax, address.mobile)
            .from(address.TABLE).where(QL.eq(address.lcmExtJoinKey, binds.setDomainKey(extJoinKey))).orderBy(address.addressNr))).list();
    // Without any address, the physical address and all contact fields stay unset.
    if (!addresses.isEmpty()) {
      Object[] a = addresses.get(0);
      PhysicalAddressItem physicalAddress = new PhysicalAddressItem();
      physicalAddress.setAdditionalLine1((String) a[0]);
      // A null street leaves the street item unset; otherwise the two parts of the split are
      // passed to StreetItem in order.
      if (a[1] != null) {
        String[] street = LcmAddressUtility.splitPostalDisplayStreet((String) a[1]);
        physicalAddress.setStreet(new StreetItem(street[0], street[1]));
      }
      // The city item is always created once an address exists, even when both zip code and name
      // are null.
      CityItem city = new CityItem();
      city.setZipCode((String) a[2]);
      city.setName((String) a[3]);
      physicalAddress.setCity(city);
      item.setPhysicalAddress(physicalAddress);
      item.setPhone((String) a[4]);
      item.setEmail((String) a[5]);
      item.setWww((String) a[6]);
      item.setFax((String) a[7]);
      item.setMobile((String) a[8]);
    }
    return item;
  }
}
