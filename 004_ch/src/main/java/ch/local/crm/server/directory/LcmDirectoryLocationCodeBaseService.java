/*
 * Loads directory location codes by combining two sources. The generic code data comes from
 * ICodeBaseService or ICodePageService. The two directory uids and the two language uids come from
 * BsiXUcDirectoryLocation entities that share the code's uid. A customer's main directory location
 * is found through its default physical address and the city of that address.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormParam;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationCodeRow;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationCodeType;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryLocationCodeBaseService extends AbstractService implements ILcmDirectoryLocationCodeBaseService {
  @Override
  public void load(LcmDirectoryLocationCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    // The generic code fields are filled first, and the code uid is then set again from the
    // entity.
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    BsiXUcDirectoryLocation dl = JPA.get(BsiXUcDirectoryLocation.class, param.getKey());
    // A missing entity is vetoed even though generic code data may already be on formData.
    if (dl == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("DirectoryLocation")));
    }
    fromEntityBeanToFormData(dl, formData);
  }

  private void fromEntityBeanToFormData(BsiXUcDirectoryLocation directoryLocation, AbstractFormData abstractFormData) {
    LcmDirectoryLocationCodeFormData formData = (LcmDirectoryLocationCodeFormData) abstractFormData;
    formData.setCodeUid(directoryLocation.getKey());
    formData.getDirectory1().setValue(directoryLocation.getDirectory1Uid());
    formData.getDirectory2().setValue(directoryLocation.getDirectory2Uid());
  }

  @Override
  public <T extends LcmDirectoryLocationCodeRow> List<T> loadDirectoryLocationCodeRows(Class<T> codeRowType) throws ProcessingException {
    // A null or empty result is returned unchanged, which also skips the entity query.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmDirectoryLocationCodeType.ID, codeRowType);
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }

    LcmBinds binds = new LcmBinds();
    BsiXUcDirectoryLocation_aliased ucDirectoryLocation = new BsiXUcDirectoryLocation_aliased("de");
    // The query has no where clause, so every directory location row is read in one query instead
    // of one lookup per code row.
    List<BsiXUcDirectoryLocation> directoryLocations = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiXUcDirectoryLocation.class, QL.select(ucDirectoryLocation.ALIAS)
            .from(ucDirectoryLocation.TABLE))).list();

    // Indexing by key lets each code row be matched with a single map lookup; if keys repeat, the
    // entity read last wins.
    Map<Uid, BsiXUcDirectoryLocation> directoryLocationMap = new HashMap<>();
    for (BsiXUcDirectoryLocation directoryLocation : directoryLocations) {
      directoryLocationMap.put(directoryLocation.getKey(), directoryLocation);
    }

    for (T row : codeRows) {
      BsiXUcDirectoryLocation directoryLocation = directoryLocationMap.get(row.getKey());
      // Code rows without a matching entity keep only their code page data. For example, with
      // three code rows and entities for two of them, the third row's directory and language uids
      // are not set here.
      if (directoryLocation != null) {
        fromEntityBeanToCodeRow(directoryLocation, row);
      }
    }

    return codeRows;
  }

  /**
   * Protected, so a subclass can copy further entity fields onto its own row type.
   */
  protected void fromEntityBeanToCodeRow(BsiXUcDirectoryLocation directoryLocationBean, LcmDirectoryLocationCodeRow row) {
    row.setDirectory1Uid(directoryLocationBean.getDirectory1Uid());
    row.setDirectory2Uid(directoryLocationBean.getDirectory2Uid());
    row.setLanguage1Uid(directoryLocationBean.getLanguage1Uid());
    row.setLanguage2Uid(directoryLocationBean.getLanguage2Uid());
  }

  @Override
  public Uid getMainDirectoryLocation(ILegalEntityKey customerKey) throws ProcessingException {
    PhysicalAddressBean defaultAddress = SERVICES.getService(ILcmAddressProcessService.class).loadDefaultPhysicalAddressBean(customerKey);
    // Without a default address, or without a city key on it, no location is derived and null is
    // returned.
    if (defaultAddress != null && defaultAddress.getCityKey() != null) {
      CityKey cityKey = defaultAddress.getCityKey();
      BsiXCity city = JPA.get(BsiXCity.class, cityKey);
      // The location is taken from the city record, not from the address itself.
      return city.getDirectoryLocationUid();
    }
    return null;
  }
}
