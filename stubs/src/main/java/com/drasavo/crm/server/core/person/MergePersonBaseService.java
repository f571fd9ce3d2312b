// Stand-in for the host platform's MergePersonBaseService: moves the addresses of the old person to the new one, then deletes the old person.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.MergePersonFormData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class MergePersonBaseService extends AbstractService implements IMergePersonBaseService {

  @Override
  public void store(MergePersonFormData formData) throws ProcessingException {
    PersonKey oldKey = formData.getOldPerson().getValue();
    PersonKey newKey = formData.getNewPerson().getValue();
    if (oldKey == null || newKey == null || oldKey.equals(newKey)) {
      throw new VetoException("cannot merge person " + oldKey + " into " + newKey);
    }
    if (JPA.get(BsiPerson.class, newKey) == null) {
      throw new VetoException("person " + newKey + " does not exist");
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiAddress").set("itemKey.key0", binds.setLong(newKey.unwrap()))
        .where(QL.eq("itemKey.typeId", binds.setLong(PersonKey.DESCRIPTOR.getKeyId())), QL.eq("itemKey.key0", binds.setLong(oldKey.unwrap()))))).executeUpdate();
    BsiPerson old = JPA.get(BsiPerson.class, oldKey);
    if (old != null) {
      JPA.delete(old);
    }
  }
}
