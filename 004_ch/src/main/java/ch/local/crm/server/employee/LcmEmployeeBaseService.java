/*
 * Saves an employee's internal phone number by first looking up the person's existing
 * internal-phone address. A null or empty number deletes that address. Any other number is written
 * through an electronic address bean on the internal-phone channel and stored by the address
 * service's keep-one-default store. Processing errors from either branch go to the exception
 * handler service and never reach the caller.
 */
package ch.local.crm.server.employee;

import ch.local.crm.server.core.address.ILcmAddressBaseService;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.employee.EmployeeBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmEmployeeBaseService extends EmployeeBaseService {

  @Override
  public void storeInternalPhoneAddress(PersonKey key, CompanyKey companyKey, String phoneNo) {
    try {
      BsiAddress address = getInternalPhoneAddress(key);
      // A null or empty number means removal; when no address exists yet there is nothing to
      // delete.
      if (StringUtility.isNullOrEmpty(phoneNo)) {
        // Delete address
        if (address != null) {
          SERVICES.getService(ILcmAddressBaseService.class).deleteAddress(address.getKey());
        }
      }
      else {
        ElectronicAddressBean addressBean = (ElectronicAddressBean) DomainRegistry.getDomain(IAddressDomain.class).createAddressBean(
            AddressChannelCodeType.InternalPhoneCode.UID);
        // Reusing the found key makes the store update the existing address, while a null key lets
        // it create a new one.
        addressBean.setAddressKey(address != null ? address.getKey() : null);
        addressBean.setItemKey(key);
        addressBean.setReferencedCompanyKey(companyKey);
        addressBean.setChannelUid(AddressChannelCodeType.InternalPhoneCode.UID);
        addressBean.setChannelValue(phoneNo);
        SERVICES.getService(ILcmAddressBaseService.class).storeAddressKeepingOneDefault(addressBean);
      }
    }
    catch (ProcessingException e) {
      // The method declares no exception, so a failure is only reported through the handler and
      // the caller cannot tell that nothing was saved.
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }
  }
}
