// Stand-in for the host platform's AddressProcessService: reads addresses (BsiAddress with their city) into address beans.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AddressProcessService extends AbstractService implements IAddressProcessService {

  @Override
  public AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException {
    BsiAddress address = addressKey != null ? JPA.get(BsiAddress.class, addressKey) : null;
    return address != null ? toBean(address, null) : null;
  }

  @Override
  public PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException {
    List<BsiAddress> addresses = loadPhysicalAddresses(itemKey, true);
    return addresses.isEmpty() ? null : (PhysicalAddressBean) toBean(addresses.get(0), itemKey);
  }

  @Override
  public PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey, boolean postal, boolean poBox) throws ProcessingException {
    List<PhysicalAddressBean> beans = new ArrayList<PhysicalAddressBean>();
    if (postal || poBox) {
      for (BsiAddress a : loadPhysicalAddresses(itemKey, false)) {
        beans.add((PhysicalAddressBean) toBean(a, itemKey));
      }
    }
    return beans.toArray(new PhysicalAddressBean[beans.size()]);
  }

  private List<BsiAddress> loadPhysicalAddresses(IDomainRootKey itemKey, boolean defaultOnly) {
    if (itemKey == null) {
      return new ArrayList<BsiAddress>();
    }
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select(QL.col(a.ALIAS + ".*")).from(a.TABLE).where(
            QL.eq(a.itemKey_key0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
            QL.eq(a.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)),
            defaultOnly ? QL.eq(a.defaultAddress, binds.setBoolean(true)) : null))).list();
  }

  /**
   * The bean of the domain's type for the address's channel, with the address's values (and its city's).
   */
  protected AbstractAddressBean toBean(BsiAddress address, IDomainRootKey itemKey) {
    return createBean(address, itemKey);
  }

  static AbstractAddressBean createBean(BsiAddress address, IDomainRootKey itemKey) {
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
    AbstractAddressBean bean = domain != null ? domain.createAddressBean(address.getChannelUid()) : null;
    if (bean == null) {
      bean = AddressChannelCodeType.isPhysical(address.getChannelUid()) ? new PhysicalAddressBean() : new ElectronicAddressBean();
      bean.setChannelUid(address.getChannelUid());
    }
    bean.setAddressKey(address.getKey());
    bean.setItemKey(itemKey);
    bean.setDefaultAddress(address.isDefaultAddress());
    if (bean instanceof PhysicalAddressBean) {
      PhysicalAddressBean p = (PhysicalAddressBean) bean;
      p.setCityKey(address.getCityKey());
      p.setCountryUid(address.getCountryUid());
      BsiCity city = address.getCityKey() != null ? JPA.get(BsiCity.class, address.getCityKey()) : null;
      if (city != null) {
        p.setZipCode(city.getZipCode());
        p.setCity(city.getCity());
      }
    }
    else if (bean instanceof ElectronicAddressBean) {
      ((ElectronicAddressBean) bean).setChannelValue(address.getChannelValue());
    }
    return bean;
  }

  @Override
  public AbstractAddressBean[] loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    return SERVICES.getService(IAddressBaseService.class).loadDefaultAddressBeans(itemKey, channelUids).values().toArray(new AbstractAddressBean[0]);
  }
}
