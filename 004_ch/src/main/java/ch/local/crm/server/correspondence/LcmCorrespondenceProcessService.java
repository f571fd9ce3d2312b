/*
 * Loads and saves the correspondence settings form for one company or person. load checks read
 * permission for the key and builds the form data. It then fetches that entity's email addresses,
 * including company ones, and has the base service fill the correspondence box from them. The
 * address list is kept on the form data so that store gets it back. store reads the key from the
 * form, requires both the general and the KAM update permission, and hands box, addresses and a
 * derived correspondence key to the base service.
 */
package ch.local.crm.server.correspondence;

import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.shared.company.UpdateLcmKAMCompanyPermission;
import ch.local.crm.shared.correspondence.ILcmCorrespondenceProcessService;
import ch.local.crm.shared.correspondence.LcmCorrespondenceFormData;
import ch.local.crm.shared.correspondence.LcmCorrespondenceFormParam;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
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

public class LcmCorrespondenceProcessService extends AbstractService implements ILcmCorrespondenceProcessService {

  @Override
  public AbstractFormData load(LcmCorrespondenceFormParam param) throws ProcessingException {

    //check permission
    ILegalEntityKey key = param.getLegalEntityKey();
    // Only company and person keys are checked here; a key of any other type goes on without a
    // read check.
    if (key instanceof CompanyKey) {
      if (!CoreAccess.check(new ReadCompanyPermission((CompanyKey) key))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }
    else if (key instanceof PersonKey) {
      if (!CoreAccess.check(new ReadPersonPermission((PersonKey) key))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    // The form data comes from DomainRegistry rather than plain construction.
    LcmCorrespondenceFormData formData = DomainRegistry.newFormData(LcmCorrespondenceFormData.class);
    formData.getCompanyPerson().setValue(param.getLegalEntityKey());

    // The email addresses are loaded first because loading the box takes them as input.
    List<ElectronicAddressBean> electronicBeans = SERVICES.getService(ILcmAddressBaseService.class).loadElectronicAddressBeansIncludingCompanies(param.getLegalEntityKey(), AddressChannelCodeType.EmailCode.UID);
    // createEx derives the correspondence key from the entity key; store derives it the same way.
    SERVICES.getService(ILcmCorrespondenceBaseService.class).loadLcmCorrespondenceBox(formData.getCorrespondenceBox(), electronicBeans, LcmCorrespondenceKey.createEx(param.getLegalEntityKey()));
    // Keeping the addresses on the form data carries them through to store, which passes them back
    // to the base service.
    formData.setElectronicAddressBeans(electronicBeans);
    return formData;
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // Any other form data type fails this cast with a ClassCastException.
    LcmCorrespondenceFormData formData = (LcmCorrespondenceFormData) abstractFormData;
    // The key comes from the submitted form, so the update check applies to the entity actually
    // being written.
    ILegalEntityKey key = formData.getCompanyPerson().getValue();

    //check permission
    if (key instanceof CompanyKey) {
      // Both permissions are required, and failing either one vetoes the save.
      if (!CoreAccess.check(new UpdateCompanyPermission((CompanyKey) key)) || !CoreAccess.check(new UpdateLcmKAMCompanyPermission((CompanyKey) key))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    else if (key instanceof PersonKey) {
      if (!CoreAccess.check(new UpdatePersonPermission((PersonKey) key)) || !CoreAccess.check(new UpdateLcmKAMPersonPermission((PersonKey) key))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }

    SERVICES.getService(ILcmCorrespondenceBaseService.class).storeLcmCorrespondenceBox(formData.getCorrespondenceBox(), formData.getElectronicAddressBeans(), LcmCorrespondenceKey.createEx(key));
  }

}
