// Stand-in for the host platform's PersonDuplicateProcessService: possible duplicates are the persons with the same last and first name (case ignored), with the zip and city of their default address.
package com.drasavo.crm.server.core.person;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.person.IPersonDuplicateProcessService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData.PersonDuplicateTable.PersonDuplicateTableRowData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PersonDuplicateProcessService extends AbstractService implements IPersonDuplicateProcessService {

  @Override
  public AbstractFormData load(PersonDuplicateFormParam param) throws ProcessingException {
    PersonDuplicateFormData formData = new PersonDuplicateFormData();
    if (param == null || param.getLastName() == null) {
      return formData;
    }
    CoreBinds binds = new CoreBinds();
    QL.ICondition firstName = param.getFirstName() == null ? null : QL.eq(QL.upper("p.firstName"), binds.setString(param.getFirstName().trim().toUpperCase()));
    List<?> persons = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("p.key", "p.firstName", "p.lastName").from("BsiPerson AS p")
            .where(QL.eq(QL.upper("p.lastName"), binds.setString(param.getLastName().trim().toUpperCase())), firstName))).list();
    for (Object o : persons) {
      Object[] p = (Object[]) o;
      PersonDuplicateTableRowData row = formData.getPersonDuplicateTable().addRow();
      row.setPersonKey((PersonKey) p[0]);
      row.setFirstName((String) p[1]);
      row.setLastName((String) p[2]);
      Object[] city = loadDefaultCity((PersonKey) p[0]);
      if (city != null) {
        row.setZipCode((String) city[0]);
        row.setCity((String) city[1]);
      }
    }
    return formData;
  }

  /**
   * @return zip code and city of the person's default address, null if it has none
   */
  protected Object[] loadDefaultCity(PersonKey personKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("c.zipCode", "c.city").from("BsiAddress AS a").join("BsiCity AS c", QL.eq("a.cityKey", "c.key"))
            .where(QL.eq("a.itemKey.typeId", binds.setLong(PersonKey.DESCRIPTOR.getKeyId())), QL.eq("a.itemKey.key0", binds.setLong(personKey.unwrap())), QL.eq("a.defaultAddress", binds.setBoolean(true))))).list();
    return rows.isEmpty() ? null : (Object[]) rows.get(0);
  }
}
