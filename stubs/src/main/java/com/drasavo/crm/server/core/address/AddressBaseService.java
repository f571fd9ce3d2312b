// Stand-in for the host platform's AddressBaseService: reads the addresses of persons and companies (BsiAddress, keyed by the item's number and type id).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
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
            QL.eq(a.itemKey0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemTypeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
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
            QL.eq(a.itemKey0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemTypeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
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
}
