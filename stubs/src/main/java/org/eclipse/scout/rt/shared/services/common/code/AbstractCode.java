// Stand-in for the framework's AbstractCode: base class of the codes a code type declares as inner classes.
package org.eclipse.scout.rt.shared.services.common.code;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCode<T> implements ICode<T> {
  private static final long serialVersionUID = 1L;

  private ICodeType<T> m_codeType;
  private ICode<T> m_parentCode;
  private final List<ICode<T>> m_childCodes;

  /**
   * Creates the child codes from the concrete static inner ICode classes.
   */
  public AbstractCode() {
    m_childCodes = AbstractCodeType.createInnerCodes(getClass(), AbstractCode.class);
    for (ICode<T> c : m_childCodes) {
      if (c instanceof AbstractCode) {
        ((AbstractCode<T>) c).m_parentCode = this;
      }
    }
  }

  protected String getConfiguredText() {
    return null;
  }

  protected boolean getConfiguredActive() {
    return true;
  }

  protected String getConfiguredExtKey() {
    return null;
  }

  @Override
  public abstract T getId();

  @Override
  public String getText() {
    return getConfiguredText();
  }

  @Override
  public boolean isActive() {
    return getConfiguredActive();
  }

  @Override
  public String getExtKey() {
    return getConfiguredExtKey();
  }

  @Override
  public ICodeType<T> getCodeType() {
    return m_codeType;
  }

  public void setCodeTypeInternal(ICodeType<T> codeType) {
    m_codeType = codeType;
    for (ICode<T> c : m_childCodes) {
      if (c instanceof AbstractCode) {
        ((AbstractCode<T>) c).setCodeTypeInternal(codeType);
      }
    }
  }

  @Override
  public ICode<T> getParentCode() {
    return m_parentCode;
  }

  /**
   * Adds a child code made after this code (e.g. read from a table).
   */
  public void addChildCodeInternal(ICode<T> child) {
    m_childCodes.add(child);
    if (child instanceof AbstractCode) {
      ((AbstractCode<T>) child).m_parentCode = this;
    }
  }

  /**
   * All child codes, active or not.
   */
  public List<ICode<T>> getAllChildCodes() {
    return m_childCodes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ICode<T>[] getChildCodes() {
    List<ICode<T>> active = new ArrayList<ICode<T>>();
    for (ICode<T> c : m_childCodes) {
      if (c.isActive()) {
        active.add(c);
      }
    }
    return active.toArray(new ICode[active.size()]);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + ", text=" + getText() + "]";
  }
}
