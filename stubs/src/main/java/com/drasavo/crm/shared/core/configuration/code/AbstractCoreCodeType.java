// Stand-in for the host platform's AbstractCoreCodeType: base class of the platform's code types; a code type's id is its static ID field, its codes are keyed by Uid
// and carry the ext keys and texts the code table (BsiUc) holds for them; the code table's other rows of its id are its codes too.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.ArrayList;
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
   * The declared codes, each with the ext key and text its row of the code table holds, and beside them the other rows of
   * the code table of this code type's id (by sort code), each as a code under its parent (a declared code or another
   * row's code), else at the top (read in a server transaction; without one, the declared ones stay).
   */
  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    List<ICode<Uid>> codes = super.execCreateCodes();
    if (ThreadContext.getTransaction() == null) {
      return codes;
    }
    Map<Uid, ICode<Uid>> byUid = new HashMap<Uid, ICode<Uid>>();
    collectCodes(codes, byUid);
    BsiUc_aliased u = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();
    List<CoreCodeRow> codeRows = new ArrayList<CoreCodeRow>();
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.text, u.extKey, u.active, u.parentUid, u.valueUid).from(u.TABLE)
        .where(QL.eq(u.codeType, binds.setLong(getId()))).orderBy(u.sortcode, u.key))).list()) {
      ICode<Uid> declared = byUid.get(row[0]);
      if (declared instanceof AbstractCoreCode) {
        ((AbstractCoreCode) declared).setExtKeyInternal((String) row[2]);
        ((AbstractCoreCode) declared).setTextInternal((String) row[1]);
      }
      else if (declared == null) {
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

  private static void collectCodes(List<ICode<Uid>> codes, Map<Uid, ICode<Uid>> byUid) {
    for (ICode<Uid> c : codes) {
      byUid.put(c.getId(), c);
      if (c instanceof AbstractCode) {
        collectCodes(((AbstractCode<Uid>) c).getAllChildCodes(), byUid);
      }
    }
  }

  /**
   * The code of a row of the code table.
   */
  protected ICode<Uid> createCode(CoreCodeRow row) {
    return new SqlCode(row);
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
