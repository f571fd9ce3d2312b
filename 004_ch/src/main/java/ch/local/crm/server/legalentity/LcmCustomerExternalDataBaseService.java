/*
 * Loads the external customer rows for one legal entity with a single SQL92 query. It joins the
 * link table to the external record table and filters on the entity's domain key and a fixed
 * customer interface UID. It then appends each result row to the customer table of the supplied
 * form data.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormData;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormParam;

import com.drasavo.crm.server.core.persistence.JPA;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class LcmCustomerExternalDataBaseService extends AbstractService implements ILcmCustomerExternalDataBaseService {

  @Override
  public AbstractFormData loadFlat(LcmCustomerExternalDataFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Passing any form data other than LcmCustomerExternalDataFormData fails here with a
    // ClassCastException.
    LcmCustomerExternalDataFormData formData = (LcmCustomerExternalDataFormData) abstractFormData;

    LcmBinds b = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");

    // Bind values registered on b through setDomainKey and setUid are applied to the query by
    // applyQueryParameters. The aliases make columns read as "ejj.joinKey" or "ej.name". Each
    // returned row holds the two selected columns, joinNo and name, in that order.
    List<Object[]> customerData = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(ej.joinNo, ej.name)
            .from(ejj.TABLE)
            .join(ej.TABLE, QL.eq(ejj.extJoinKey, ej.key))
            .where(QL.eq(ejj.joinKey, b.setDomainKey(param.getLegalEntityKey())), QL.eq(ej.interfaceUid, b.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID)))))
        .list();
    // When no row matches, the customer table stays unchanged.
    for (Object[] row : customerData) {
      formData.getCustomerTable().addRow(row);
    }

    return formData;
  }
}
