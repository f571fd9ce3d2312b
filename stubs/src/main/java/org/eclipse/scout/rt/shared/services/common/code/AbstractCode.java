// Stand-in for the framework's AbstractCode: base class of the codes a code type declares as inner classes.
package org.eclipse.scout.rt.shared.services.common.code;

public abstract class AbstractCode<T> implements ICode<T> {
  private static final long serialVersionUID = 1L;

  private ICodeType<T> m_codeType;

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
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + ", text=" + getText() + "]";
  }
}
