// Stand-in for the framework's AbstractCodeType: a code type whose codes are created from its inner ICode classes (or execCreateCodes).
package org.eclipse.scout.rt.shared.services.common.code;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCodeType<T> implements ICodeType<T> {
  private static final long serialVersionUID = 1L;

  private final Map<T, ICode<T>> m_codes = new LinkedHashMap<T, ICode<T>>();
  private final List<ICode<T>> m_topLevel = new ArrayList<ICode<T>>();

  public AbstractCodeType() {
    for (ICode<T> c : execCreateCodes()) {
      register(c);
    }
  }

  private void register(ICode<T> c) {
    if (c instanceof AbstractCode) {
      ((AbstractCode<T>) c).setCodeTypeInternal(this);
      for (ICode<T> child : ((AbstractCode<T>) c).getAllChildCodes()) {
        registerChild(child);
      }
    }
    m_topLevel.add(c);
    m_codes.put(c.getId(), c);
  }

  private void registerChild(ICode<T> c) {
    m_codes.put(c.getId(), c);
    if (c instanceof AbstractCode) {
      for (ICode<T> child : ((AbstractCode<T>) c).getAllChildCodes()) {
        registerChild(child);
      }
    }
  }

  protected String getConfiguredText() {
    return null;
  }

  /**
   * Creates one instance of each concrete static inner ICode class (of this class and its super classes).
   */
  protected List<ICode<T>> execCreateCodes() {
    return createInnerCodes(getClass(), AbstractCodeType.class);
  }

  @SuppressWarnings("unchecked")
  static <T> List<ICode<T>> createInnerCodes(Class<?> owner, Class<?> stop) {
    List<ICode<T>> list = new ArrayList<ICode<T>>();
    for (Class<?> c = owner; c != null && c != stop; c = c.getSuperclass()) {
      Class<?>[] declared = c.getDeclaredClasses();
      // the compiler lists the member classes last one first: the codes keep the order they are declared in
      for (int i = declared.length - 1; i >= 0; i--) {
        Class<?> inner = declared[i];
        if (ICode.class.isAssignableFrom(inner) && !Modifier.isAbstract(inner.getModifiers()) && Modifier.isStatic(inner.getModifiers()) && !inner.isAssignableFrom(owner)) {
          try {
            java.lang.reflect.Constructor<?> ctor = inner.getDeclaredConstructor();
            ctor.setAccessible(true);
            list.add((ICode<T>) ctor.newInstance());
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create code " + inner.getName(), e);
          }
        }
      }
    }
    return list;
  }

  @Override
  public String getText() {
    return getConfiguredText();
  }

  /**
   * @return the code with that id at any level, null if none
   */
  @Override
  public ICode<T> getCode(Object id) {
    return id == null ? null : m_codes.get(id);
  }

  @Override
  public ICode<T> getCodeByExtKey(Object extKey) {
    for (ICode<T> c : m_codes.values()) {
      if (extKey != null && extKey.equals(c.getExtKey())) {
        return c;
      }
    }
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ICode<T>[] getCodes() {
    List<ICode<T>> active = new ArrayList<ICode<T>>();
    for (ICode<T> c : m_topLevel) {
      if (c.isActive()) {
        active.add(c);
      }
    }
    return active.toArray(new ICode[active.size()]);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + ", codes=" + m_codes.size() + "]";
  }
}
