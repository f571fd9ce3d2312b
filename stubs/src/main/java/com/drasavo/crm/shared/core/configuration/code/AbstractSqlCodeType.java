// Stand-in for the host platform's AbstractSqlCodeType: a code type whose codes are kept in the code table (BsiUc rows of its code type id, by sort code; a row whose parent is a code of the type is that code's child), read in a server transaction, after any codes it declares as inner classes.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public abstract class AbstractSqlCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    List<ICode<Uid>> codes = super.execCreateCodes();
    BsiUc_aliased u = new BsiUc_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.text, u.extKey, u.active, u.parentUid, u.valueUid).from(u.TABLE)
        .where(QL.eq(u.codeType, binds.setLong(getId()))).orderBy(u.sortcode, u.key))).list();
    Map<Uid, ICode<Uid>> byUid = new LinkedHashMap<Uid, ICode<Uid>>();
    List<CoreCodeRow> codeRows = new ArrayList<CoreCodeRow>();
    for (Object[] row : rows) {
      CoreCodeRow r = new CoreCodeRow();
      r.setKey(Uid.create(((Uid) row[0]).unwrap(), getClass()));
      r.setCodeTypeId(getId());
      r.setText((String) row[1]);
      r.setExtKey((String) row[2]);
      r.setActive(Boolean.TRUE.equals(row[3]));
      r.setParentKey((Uid) row[4]);
      r.setValueUid((Uid) row[5]);
      codeRows.add(r);
      byUid.put(r.getKey(), createCode(r));
    }
    for (CoreCodeRow r : codeRows) {
      ICode<Uid> parent = r.getParentKey() != null ? byUid.get(r.getParentKey()) : null;
      if (parent instanceof AbstractCode && parent != byUid.get(r.getKey())) {
        ((AbstractCode<Uid>) parent).addChildCodeInternal(byUid.get(r.getKey()));
      }
      else {
        codes.add(byUid.get(r.getKey()));
      }
    }
    return codes;
  }

  /**
   * The code of a row of the code table.
   */
  protected ICode<Uid> createCode(CoreCodeRow row) {
    return new SqlCode(row);
  }
}
