// Stand-in for the host platform's MergeCompanyBaseService: moves the addresses of the old company to the new one, then deletes the old company.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.MergeCompanyFormData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class MergeCompanyBaseService extends AbstractService implements IMergeCompanyBaseService {

  @Override
  public void store(MergeCompanyFormData formData) throws ProcessingException {
    CompanyKey oldKey = formData.getOldCompany().getValue();
    CompanyKey newKey = formData.getNewCompany().getValue();
    if (oldKey == null || newKey == null || oldKey.equals(newKey)) {
      throw new VetoException("cannot merge company " + oldKey + " into " + newKey);
    }
    if (JPA.get(BsiCompany.class, newKey) == null) {
      throw new VetoException("company " + newKey + " does not exist");
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiAddress").set("itemKey.key0", binds.setLong(newKey.unwrap()))
        .where(QL.eq("itemKey.typeId", binds.setLong(CompanyKey.DESCRIPTOR.getKeyId())), QL.eq("itemKey.key0", binds.setLong(oldKey.unwrap()))))).executeUpdate();
    BsiCompany old = JPA.get(BsiCompany.class, oldKey);
    if (old != null) {
      JPA.delete(old);
    }
  }
}
