// Stand-in for the host platform's AbstractSqlCodeType: a code type whose codes are kept in the code table (BsiUc rows of its code type id, by sort code), read in a server transaction, after any codes it declares as inner classes.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.List;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public abstract class AbstractSqlCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    List<ICode<Uid>> codes = super.execCreateCodes();
    BsiUc_aliased u = new BsiUc_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.text, u.extKey, u.active).from(u.TABLE)
        .where(QL.eq(u.codeType, binds.setLong(getId()))).orderBy(u.sortcode, u.key))).list();
    for (Object[] row : rows) {
      Uid uid = Uid.create(((Uid) row[0]).unwrap(), getClass());
      codes.add(new SqlCode(uid, (String) row[1], (String) row[2], Boolean.TRUE.equals(row[3])));
    }
    return codes;
  }
}
