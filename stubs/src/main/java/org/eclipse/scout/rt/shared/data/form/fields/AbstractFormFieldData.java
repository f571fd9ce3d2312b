// Stand-in for the framework's AbstractFormFieldData: the data of one form field inside a form data object.
package org.eclipse.scout.rt.shared.data.form.fields;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractFormFieldData implements Serializable {
  private static final long serialVersionUID = 1L;

  private boolean m_valueSet;
  private final Map<Class<?>, AbstractFormFieldData> m_fields = new LinkedHashMap<Class<?>, AbstractFormFieldData>();

  /**
   * Creates one instance of each concrete static inner field data class (of this class and its super classes; an inner
   * class of a subclass that extends an inherited one replaces it).
   */
  public AbstractFormFieldData() {
    List<Class<?>> hierarchy = new ArrayList<Class<?>>();
    for (Class<?> c = getClass(); c != AbstractFormFieldData.class; c = c.getSuperclass()) {
      hierarchy.add(0, c);
    }
    for (Class<?> c : hierarchy) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (!AbstractFormFieldData.class.isAssignableFrom(inner) || !Modifier.isStatic(inner.getModifiers()) || Modifier.isAbstract(inner.getModifiers())
            || inner.isAssignableFrom(getClass()) || getClass().isAssignableFrom(inner)) {
          continue;
        }
        try {
          Constructor<?> ctor = inner.getDeclaredConstructor();
          ctor.setAccessible(true);
          AbstractFormFieldData f = (AbstractFormFieldData) ctor.newInstance();
          for (Map.Entry<Class<?>, AbstractFormFieldData> e : m_fields.entrySet()) {
            if (e.getKey().isAssignableFrom(inner)) {
              e.setValue(f);
            }
          }
          m_fields.put(inner, f);
        }
        catch (ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create field data " + inner.getName(), e);
        }
      }
    }
  }

  /**
   * @return the nested field data, each once, depth first
   */
  public AbstractFormFieldData[] getFields() {
    Set<AbstractFormFieldData> all = new LinkedHashSet<AbstractFormFieldData>();
    for (AbstractFormFieldData f : m_fields.values()) {
      all.add(f);
      all.addAll(java.util.Arrays.asList(f.getFields()));
    }
    return all.toArray(new AbstractFormFieldData[0]);
  }

  /**
   * @return the nested field data of that class (at any depth), null if none
   */
  public <T extends AbstractFormFieldData> T getFieldByClass(Class<T> c) {
    AbstractFormFieldData f = m_fields.get(c);
    for (java.util.Iterator<AbstractFormFieldData> it = m_fields.values().iterator(); f == null && it.hasNext();) {
      f = it.next().getFieldByClass(c);
    }
    return c.cast(f);
  }

  /**
   * Validation rules of the field (rule name to value, e.g. "mandatory" to true, "maxLength" to 4000), as subclasses
   * declare them in {@link #initValidationRules(Map)}.
   */
  public Map<String, Object> getValidationRules() {
    Map<String, Object> rules = new HashMap<String, Object>();
    initValidationRules(rules);
    return rules;
  }

  protected void initValidationRules(Map<String, Object> ruleMap) {
  }

  public String getFieldId() {
    return getClass().getSimpleName();
  }

  public boolean isValueSet() {
    return m_valueSet;
  }

  public void setValueSet(boolean valueSet) {
    m_valueSet = valueSet;
  }
}
