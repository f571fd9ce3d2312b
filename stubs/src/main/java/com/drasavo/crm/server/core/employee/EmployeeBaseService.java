// Stand-in for the host platform's EmployeeBaseService: keeps the internal phone of an employee as a BsiAddress of channel InternalPhone.
package com.drasavo.crm.server.core.employee;

import java.util.List;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class EmployeeBaseService extends AbstractService implements IEmployeeBaseService {

  @Override
  public void storeInternalPhoneAddress(PersonKey personKey, String phoneNo) throws ProcessingException {
    storeInternalPhoneAddress(personKey, null, phoneNo);
  }

  @Override
  public void storeInternalPhoneAddress(PersonKey personKey, CompanyKey companyKey, String phoneNo) throws ProcessingException {
    BsiAddress address = getInternalPhoneAddress(personKey);
    if (phoneNo == null || phoneNo.isEmpty()) {
      if (address != null) {
        JPA.delete(address);
      }
      return;
    }
    if (address == null) {
      address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
      address.setItemKey(personKey);
      address.setChannelUid(AddressChannelCodeType.InternalPhoneCode.UID);
      address.setChannelValue(phoneNo);
      JPA.persist(address);
    }
    else {
      address.setChannelValue(phoneNo);
    }
  }

  /**
   * The internal phone address of the person, null if it has none.
   */
  protected BsiAddress getInternalPhoneAddress(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    List<BsiAddress> list = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select("a.*").from("BsiAddress AS a").where(QL.eq("a.itemKey.typeId", binds.setLong(PersonKey.DESCRIPTOR.getKeyId())), QL.eq("a.itemKey.key0", binds.setLong(personKey.unwrap())),
            QL.eq("a.channelUid", binds.setUid(AddressChannelCodeType.InternalPhoneCode.UID))))).list();
    return list.isEmpty() ? null : list.get(0);
  }
}
