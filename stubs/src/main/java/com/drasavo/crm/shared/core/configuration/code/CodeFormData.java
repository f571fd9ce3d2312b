// Stand-in for the host platform's CodeFormData: the form of one code of the code table (code type, parent, owner partition, values, names).
package com.drasavo.crm.shared.core.configuration.code;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_childUid;
  private Uid m_parentUid;
  private Class<?> m_codeTypeClass;
  private Long m_codeTypeId;
  private boolean m_protectedCode;
  private Map<Uid, String> m_names = new HashMap<Uid, String>();
  private Map<Uid, String> m_namesRelation = new HashMap<Uid, String>();

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Class<?> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<?> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * The id of the code type (of the class when the class is set).
   */
  public Long getCodeTypeId() {
    Long id = m_codeTypeClass != null ? CodeTypeRegistry.idOf(m_codeTypeClass) : null;
    return id != null ? id : m_codeTypeId;
  }

  public void setCodeTypeId(Long codeTypeId) {
    m_codeTypeId = codeTypeId;
  }

  public boolean isProtectedCode() {
    return m_protectedCode;
  }

  /**
   * A built-in code (null: not built-in) cannot be deleted.
   */
  public void setProtectedCode(Boolean protectedCode) {
    m_protectedCode = Boolean.TRUE.equals(protectedCode);
  }

  /**
   * The name of the code per language uid.
   */
  public Map<Uid, String> getNames() {
    return m_names;
  }

  public void setNames(Map<Uid, String> names) {
    m_names = names != null ? names : new HashMap<Uid, String>();
  }

  public Map<Uid, String> getNamesRelation() {
    return m_namesRelation;
  }

  public void setNamesRelation(Map<Uid, String> namesRelation) {
    m_namesRelation = namesRelation != null ? namesRelation : new HashMap<Uid, String>();
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public Shortcut getShortcut() {
    return getFieldByClass(Shortcut.class);
  }

  public ExtKey getExtKey() {
    return getFieldByClass(ExtKey.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public ValueUidSmart getValueUidSmart() {
    return getFieldByClass(ValueUidSmart.class);
  }

  public ValueDecimal getValueDecimal() {
    return getFieldByClass(ValueDecimal.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * The partitions the code is active in.
   */
  public AbstractPartitionGroupBoxData getPartitionBox() {
    return getFieldByClass(PartitionBox.class);
  }

  public static class PartitionBox extends AbstractPartitionGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Sortcode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class Shortcut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExtKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ValueUidSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ValueDecimal extends AbstractValueFieldData<java.math.BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
