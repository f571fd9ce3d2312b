/*
 * Serves the external customer data form for a person or company. It checks permissions, fills the
 * form data and saves the letter-channel settings. The load method checks read permission, has the
 * base service fill the customer table, fetches email addresses and loads the correspondence box
 * with them. It keeps those addresses on the form data, and the store method passes them back when
 * it saves the box. The store method needs both the core and the KAM update permission for the
 * entity.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.correspondence.ILcmCorrespondenceBaseService;
import ch.local.crm.shared.company.UpdateLcmKAMCompanyPermission;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.legalentity.ILcmCustomerExternalDataProcessService;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormData;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormParam;
import ch.local.crm.shared.person.UpdateLcmKAMPersonPermission;

import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.company.UpdateCompanyPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.shared.core.person.UpdatePersonPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCustomerExternalDataProcessService extends AbstractService implements ILcmCustomerExternalDataProcessService {

  @Override
  public AbstractFormData load(LcmCustomerExternalDataFormParam param) throws ProcessingException {
    // A key that is neither a CompanyKey nor a PersonKey, including null, matches neither branch
    // and skips the read checks.
    ILegalEntityKey k = param.getLegalEntityKey();
    if (k instanceof CompanyKey) {
      if (!CoreAccess.check(new ReadCompanyPermission((CompanyKey) k))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }
    else if (k instanceof PersonKey) {
      if (!CoreAccess.check(new ReadPersonPermission((PersonKey) k))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    // The legal entity key is set before filling, because store later reads the key from the form
    // data rather than from a parameter.
    LcmCustomerExternalDataFormData formData = DomainRegistry.newFormData(LcmCustomerExternalDataFormData.class);
    formData.setLegalEntityKey(param.getLegalEntityKey());

    ILcmCustomerExternalDataBaseService legalEntityService = SERVICES.getService(ILcmCustomerExternalDataBaseService.class);
    // The return value is ignored, since the shown implementation fills the passed formData in
    // place.
    legalEntityService.loadFlat(param, formData);

    // Only addresses of the email channel are fetched, and the same list is used both for loading
    // the box and for storing it later.
    List<ElectronicAddressBean> electronicBeans = SERVICES.getService(ILcmAddressBaseService.class)
        .loadElectronicAddressBeansIncludingCompanies(param.getLegalEntityKey(), AddressChannelCodeType.EmailCode.UID);

    // The correspondence box is filled from the email beans just loaded, under a correspondence
    // key derived from the legal entity key.
    SERVICES.getService(ILcmCorrespondenceBaseService.class).loadLcmCorrespondenceBox(
        formData.getLetterChannelBox(), electronicBeans, LcmCorrespondenceKey.createEx(param.getLegalEntityKey()));

    // Keeping the beans on the form data lets store hand the same address list back to
    // storeLcmCorrespondenceBox.
    formData.setElectronicAddressBeans(electronicBeans);

    return formData;
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // The form data must be the type that load produces, otherwise the cast throws.
    LcmCustomerExternalDataFormData formData = (LcmCustomerExternalDataFormData) abstractFormData;

    ILegalEntityKey k = formData.getLegalEntityKey();
    if (k instanceof CompanyKey) {
      // The core update permission and the KAM update permission must both pass, so failing either
      // one vetoes the save.
      if (!CoreAccess.check(new UpdateCompanyPermission((CompanyKey) k)) || !CoreAccess.check(new UpdateLcmKAMCompanyPermission((CompanyKey) k))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    else if (k instanceof PersonKey) {
      // The same pair of checks applies to persons, and any other key type skips them as in load.
      if (!CoreAccess.check(new UpdatePersonPermission((PersonKey) k)) || !CoreAccess.check(new UpdateLcmKAMPersonPermission((PersonKey) k))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }

    // letter box
    SERVICES.getService(ILcmCorrespondenceBaseService.class).storeLcmCorrespondenceBox(formData.getLetterChannelBox(), formData.getElectronicAddressBeans(),
        LcmCorrespondenceKey.createEx(k));

  }
}
