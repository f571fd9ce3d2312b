// Stand-in for the host platform's AbstractCoreCodeType: base class of the platform's code types; a code type's id is its static ID field, its codes are keyed by Uid
// and carry the ext keys the code table (BsiUc) holds for them.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public abstract class AbstractCoreCodeType extends AbstractCodeType<Uid> implements ICoreCodeTypeWithConfiguration {
  private static final long serialVersionUID = 1L;

  /**
   * The value of the public static field ID of this code type's class.
   */
  @Override
  public Long getId() {
    try {
      return ((Number) getClass().getField("ID").get(null)).longValue();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass().getName() + " has no static field ID", e);
    }
  }

  /**
   * The declared codes, each with the ext key and text its row of the code table holds (read in a server transaction;
   * without one, the declared ones stay).
   */
  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    List<ICode<Uid>> codes = super.execCreateCodes();
    if (ThreadContext.getTransaction() == null) {
      return codes;
    }
    BsiUc_aliased u = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();
    Map<Uid, Object[]> rows = new HashMap<Uid, Object[]>();
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.extKey, u.text).from(u.TABLE)
        .where(QL.eq(u.codeType, binds.setLong(getId()))))).list()) {
      rows.put((Uid) row[0], row);
    }
    setExtKeysAndTexts(codes, rows);
    return codes;
  }

  private static void setExtKeysAndTexts(List<ICode<Uid>> codes, Map<Uid, Object[]> rows) {
    for (ICode<Uid> c : codes) {
      if (c instanceof AbstractCoreCode && rows.containsKey(c.getId())) {
        ((AbstractCoreCode) c).setExtKeyInternal((String) rows.get(c.getId())[1]);
        ((AbstractCoreCode) c).setTextInternal((String) rows.get(c.getId())[2]);
      }
      if (c instanceof AbstractCode) {
        setExtKeysAndTexts(((AbstractCode<Uid>) c).getAllChildCodes(), rows);
      }
    }
  }

  /**
   * The decimal value of a code is a plain number unless the code type says otherwise.
   */
  @Override
  public Class<? extends Number> getCalcValueType() {
    return java.math.BigDecimal.class;
  }

  @Override
  public boolean isCalcValueLookupCall() {
    return false;
  }

  /**
   * The code with the uid (codes of platform code types are ICoreCodes).
   */
  @Override
  public ICoreCode getCode(Object id) {
    return (ICoreCode) super.getCode(id);
  }

  @Override
  public ICoreCode getCodeByExtKey(Object extKey) {
    return (ICoreCode) super.getCodeByExtKey(extKey);
  }
}
