// Stand-in for the host platform's code page service: the codes of a code type read from BsiUc into row beans.
package com.drasavo.crm.server.core.configuration.code;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;

public class CodePageService extends AbstractService implements ICodePageService {

  @Override
  public <T> List<T> loadCodeDataByCodeTypeId(Long codeTypeId, Class<T> rowType) throws ProcessingException {
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();
    List<BsiUc> codes = binds.applyQueryParameters(JPA.createSQL92Query(BsiUc.class,
        QL.select("*").from(uc.TABLE).where(QL.eq(uc.codeType, binds.setObject(codeTypeId, Long.class))).orderBy(uc.sortcode, uc.text).toString())).list();
    List<T> rows = new ArrayList<T>();
    for (BsiUc c : codes) {
      T row;
      try {
        java.lang.reflect.Constructor<T> ctor = rowType.getDeclaredConstructor();
        ctor.setAccessible(true);
        row = ctor.newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new ProcessingException("cannot create code row " + rowType.getName(), e);
      }
      if (row instanceof CoreCodeRow) {
        CoreCodeRow r = (CoreCodeRow) row;
        r.setKey(c.getKey());
        r.setCodeTypeId(c.getCodeType());
        r.setText(c.getText());
        r.setExtKey(c.getExtKey());
        r.setSortcode(c.getSortcode() != null ? c.getSortcode().longValue() : null);
        r.setActive(c.isActive());
        r.setParentKey(c.getParentUid());
        r.setValueDecimal(c.getValueDecimal() != null ? c.getValueDecimal().doubleValue() : null);
        r.setValueUid(c.getValueUid());
      }
      rows.add(row);
    }
    return rows;
  }
}
