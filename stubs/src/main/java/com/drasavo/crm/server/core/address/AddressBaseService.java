// Stand-in for the host platform's AddressBaseService: reads the addresses of persons and companies (BsiAddress, keyed by the item's number and type id).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.service.AbstractService;

public class AddressBaseService extends AbstractService implements IAddressBaseService {

  @Override
  public PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException {
    if (itemKey == null) {
      return null;
    }
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    List<BsiAddress> addresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select(QL.col(a.ALIAS + ".*")).from(a.TABLE).where(
            QL.eq(a.itemKey_key0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
            QL.eq(a.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)),
            QL.eq(a.defaultAddress, binds.setBoolean(true))))).list();
    if (addresses.isEmpty()) {
      return null;
    }
    PhysicalAddressBean bean = new PhysicalAddressBean();
    bean.setCountryUid(addresses.get(0).getCountryUid());
    return bean;
  }

  @Override
  public AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException {
    BsiAddress address = addressKey != null ? JPA.get(BsiAddress.class, addressKey) : null;
    return address != null ? AddressProcessService.createBean(address, null) : null;
  }

  @Override
  public ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException {
    if (itemKey == null || channelUid == null) {
      return null;
    }
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    List<BsiAddress> addresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select(QL.col(a.ALIAS + ".*")).from(a.TABLE).where(
            QL.eq(a.itemKey_key0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
            QL.eq(a.channelUid, binds.setUid(channelUid)),
            QL.eq(a.defaultAddress, binds.setBoolean(true))))).list();
    if (addresses.isEmpty()) {
      return null;
    }
    AbstractAddressBean bean = AddressProcessService.createBean(addresses.get(0), itemKey);
    return bean instanceof ElectronicAddressBean ? (ElectronicAddressBean) bean : null;
  }

  @Override
  public void deleteAddress(AddressKey addressKey) throws ProcessingException {
    if (addressKey == null) {
      return;
    }
    for (BsiAddressUsage usage : BsiAddressUsage.find(addressKey, null)) {
      JPA.delete(usage);
    }
    JPA.delete(BsiAddress.class, addressKey);
  }

  /**
   * The addresses of the person or company, of the given channels (all if none given).
   */
  @Override
  public AbstractAddressBean[] loadAddressBeans(IDomainRootKey itemKey, Uid[] channelUids) throws ProcessingException {
    return loadAddressBeans(null, itemKey, false, false, false, channelUids);
  }

  /**
   * The address of the key, or else the addresses of the item, limited to physical or electronic
   * ones, to default addresses and to the given channels as asked; each with its usages.
   */
  public AbstractAddressBean[] loadAddressBeans(AddressKey addressKey, IDomainRootKey itemKey, boolean onlyPhysicalAddresses, boolean onlyElectronicAddresses, boolean defaultAddressesOnly, Uid... allowedAddressChannelUids) throws ProcessingException {
    if (addressKey == null && itemKey == null) {
      return new AbstractAddressBean[0];
    }
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    Uid physical = AddressChannelCodeType.AddressCode.UID;
    List<BsiAddress> addresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select(QL.col(a.ALIAS + ".*")).from(a.TABLE).where(
            addressKey != null ? QL.eq(a.key, binds.setObject(addressKey, AddressKey.class)) : null,
            itemKey != null ? QL.eq(a.itemKey_key0, binds.setLong(itemKey.unwrap())) : null,
            itemKey != null ? QL.eq(a.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId())) : null,
            onlyPhysicalAddresses ? QL.eq(a.channelUid, binds.setUid(physical)) : null,
            onlyElectronicAddresses ? QL.ne(a.channelUid, binds.setUid(physical)) : null,
            defaultAddressesOnly ? QL.eq(a.defaultAddress, binds.setBoolean(true)) : null,
            allowedAddressChannelUids != null && allowedAddressChannelUids.length > 0 ? QL.in(a.channelUid, binds.setList(Arrays.asList(allowedAddressChannelUids), Uid.class)) : null))).list();
    List<AbstractAddressBean> beans = new ArrayList<AbstractAddressBean>();
    for (BsiAddress address : addresses) {
      beans.add(toDataBean(address, itemKey));
    }
    return beans.toArray(new AbstractAddressBean[beans.size()]);
  }

  public PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean[] beans = loadAddressBeans(null, itemKey, true, false, false);
    return Arrays.asList(beans).toArray(new PhysicalAddressBean[beans.length]);
  }

  @Override
  public ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    AbstractAddressBean[] beans = loadAddressBeans(null, itemKey, false, true, false, channelUids);
    return Arrays.asList(beans).toArray(new ElectronicAddressBean[beans.length]);
  }

  @Override
  public Map<Uid, AbstractAddressBean> loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    Map<Uid, AbstractAddressBean> result = new LinkedHashMap<Uid, AbstractAddressBean>();
    for (AbstractAddressBean bean : loadAddressBeans(null, itemKey, false, false, true, channelUids)) {
      result.put(bean.getChannelUid(), bean);
    }
    return result;
  }

  private AbstractAddressBean toDataBean(BsiAddress address, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean bean = DomainRegistry.getDomain(IAddressDomain.class).createAddressBean(address.getChannelUid());
    fromEntityBeanToDataBeanBaseValues(address, bean);
    if (itemKey != null) {
      bean.setItemKey(itemKey);
    }
    if (bean instanceof PhysicalAddressBean) {
      fromEntityBeanToDataBean(address, (PhysicalAddressBean) bean);
    }
    else if (bean instanceof ElectronicAddressBean) {
      ((ElectronicAddressBean) bean).setChannelValue(address.getChannelValue());
    }
    return bean;
  }

  /**
   * Stores the address (new if it has no key yet; the key is then set on the bean) with its usages.
   */
  public void storeAddress(AbstractAddressBean addressBean) throws ProcessingException {
    checkMandatoryAttributes(addressBean);
    BsiAddress address = addressBean.getAddressKey() != null ? JPA.get(BsiAddress.class, addressBean.getAddressKey()) : null;
    boolean isNew = address == null;
    if (isNew) {
      address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
      address.setKey(addressBean.getAddressKey());
    }
    fromDataBeanToEntityBeanBaseValues(addressBean, address);
    if (addressBean instanceof PhysicalAddressBean) {
      fromDataBeanToEntityBean((PhysicalAddressBean) addressBean, address);
    }
    if (isNew) {
      JPA.persist(address);
      addressBean.setAddressKey(address.getKey());
    }
    for (BsiAddressUsage usage : BsiAddressUsage.find(address.getKey(), null)) {
      JPA.delete(usage);
    }
    if (addressBean.getAddressUsageUids() != null) {
      for (Uid usageUid : addressBean.getAddressUsageUids()) {
        BsiAddressUsage usage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
        usage.setCompositeKey(com.drasavo.crm.shared.core.address.AddressUsageKey.createEx(address.getKey(), usageUid));
        JPA.persist(usage);
      }
    }
  }

  /**
   * Owner, channel, default flag and (electronic) value of the address.
   */
  protected void fromDataBeanToEntityBeanBaseValues(AbstractAddressBean dataBean, BsiAddress entityBean) throws ProcessingException {
    if (dataBean.getItemKey() != null) {
      entityBean.setItemKey(dataBean.getItemKey());
    }
    entityBean.setChannelUid(dataBean.getChannelUid());
    entityBean.setDefaultAddress(dataBean.isDefaultAddress());
    entityBean.setMasterAddressKey(dataBean.getMasterAddressKey());
    if (dataBean instanceof ElectronicAddressBean) {
      entityBean.setChannelValue(((ElectronicAddressBean) dataBean).getChannelValue());
    }
  }

  /**
   * The postal values of a physical address.
   */
  protected void fromDataBeanToEntityBean(PhysicalAddressBean dataBean, BsiAddress entityBean) throws ProcessingException {
    entityBean.setPostalAdditionalLine1(dataBean.getAdditionalLine1());
    entityBean.setPostalAdditionalLine2(dataBean.getAdditionalLine2());
    entityBean.setPostalDisplayStreet(dataBean.getStreet());
    entityBean.setPostalPoBoxText(dataBean.getPoBoxText());
    entityBean.setCityKey(dataBean.getCityKey());
    entityBean.setCountryUid(dataBean.getCountryUid());
  }

  /**
   * A physical address needs a city, an electronic one a value.
   */
  public void checkMandatoryAttributes(AbstractAddressBean address) throws VetoException {
    if (address instanceof PhysicalAddressBean ? ((PhysicalAddressBean) address).getCityKey() == null : address instanceof ElectronicAddressBean && isEmpty(((ElectronicAddressBean) address).getChannelValue())) {
      throw new VetoException(TEXTS.get("MandatoryFieldsMissing"));
    }
  }

  private static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  protected void fromEntityBeanToDataBeanBaseValues(BsiAddress crmAddress, AbstractAddressBean addressBean) throws ProcessingException {
    addressBean.setAddressKey(crmAddress.getKey());
    addressBean.setMasterAddressKey(crmAddress.getMasterAddressKey());
    addressBean.setChannelUid(crmAddress.getChannelUid());
    addressBean.setDefaultAddress(crmAddress.isDefaultAddress());
    List<Uid> usages = new ArrayList<Uid>();
    for (BsiAddressUsage usage : BsiAddressUsage.find(crmAddress.getKey(), null)) {
      usages.add(usage.getUsageUid());
    }
    addressBean.setAddressUsageUids(usages.toArray(new Uid[usages.size()]));
  }

  protected void fromEntityBeanToDataBean(BsiAddress entityBean, PhysicalAddressBean dataBean) throws ProcessingException {
    dataBean.setAdditionalLine1(entityBean.getPostalAdditionalLine1());
    dataBean.setAdditionalLine2(entityBean.getPostalAdditionalLine2());
    dataBean.setStreet(entityBean.getPostalDisplayStreet());
    dataBean.setPoBoxText(entityBean.getPostalPoBoxText());
    dataBean.setCityKey(entityBean.getCityKey());
    dataBean.setCountryUid(entityBean.getCountryUid());
    BsiCity city = entityBean.getCityKey() != null ? JPA.get(BsiCity.class, entityBean.getCityKey()) : null;
    if (city != null) {
      dataBean.setZipCode(city.getZipCode());
      dataBean.setCity(city.getCity());
    }
  }

  @Override
  public void storeAddressesBox(AbstractAddressesBoxData box, IDomainRootKey itemKey) throws ProcessingException {
    storeAddressTable(box.getAddressTable(), itemKey);
  }

  /**
   * Stores the rows of an address table of the item: new and changed rows are stored, deleted
   * rows deleted.
   */
  protected void storeAddressTable(AbstractTableFieldBeanData addressTable, IDomainRootKey itemKey) throws ProcessingException {
    for (AbstractTableRowData row : addressTable.getRows()) {
      if (row instanceof AbstractAddressTableData.AbstractAddressTableRowData) {
        storeAddressTableRow((AbstractAddressTableData.AbstractAddressTableRowData) row, itemKey);
      }
    }
  }

  protected void storeAddressTableRow(AbstractAddressTableData.AbstractAddressTableRowData row, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean bean = row.getAddressBean();
    if (row.getRowState() == 3) {
      deleteAddress(bean.getAddressKey());
    }
    else if (row.getRowState() == 1 || row.getRowState() == 2) {
      bean.setItemKey(itemKey);
      storeAddress(bean);
    }
  }
}
