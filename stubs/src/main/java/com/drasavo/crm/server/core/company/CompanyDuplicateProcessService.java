// Stand-in for the host platform's CompanyDuplicateProcessService: possible duplicates are the companies whose display name contains the given name (case ignored), with the zip and city of their default address.
package com.drasavo.crm.server.core.company;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDuplicateProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CompanyDuplicateProcessService extends AbstractService implements ICompanyDuplicateProcessService {

  @Override
  public AbstractFormData load(CompanyDuplicateFormParam param) throws ProcessingException {
    CompanyDuplicateFormData formData = new CompanyDuplicateFormData();
    if (param == null || param.getName() == null || param.getName().trim().isEmpty()) {
      return formData;
    }
    CoreBinds binds = new CoreBinds();
    List<?> companies = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("c.key", "c.displayName").from("BsiCompany AS c")
            .where(QL.like(QL.upper("c.displayName"), binds.setString("%" + param.getName().trim().toUpperCase() + "%"))))).list();
    for (Object o : companies) {
      Object[] c = (Object[]) o;
      CompanyDuplicateTableRowData row = formData.getCompanyDuplicateTable().addRow();
      row.setId((CompanyKey) c[0]);
      row.setName((String) c[1]);
      CoreBinds b = new CoreBinds();
      List<?> city = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select("ci.zipCode", "ci.city").from("BsiAddress AS a").join("BsiCity AS ci", QL.eq("a.cityKey", "ci.key"))
              .where(QL.eq("a.itemKey.typeId", b.setLong(CompanyKey.DESCRIPTOR.getKeyId())), QL.eq("a.itemKey.key0", b.setLong(((CompanyKey) c[0]).unwrap())), QL.eq("a.defaultAddress", b.setBoolean(true))))).list();
      if (!city.isEmpty()) {
        row.setZipCode((String) ((Object[]) city.get(0))[0]);
        row.setCity((String) ((Object[]) city.get(0))[1]);
      }
    }
    return formData;
  }
}
