// Stand-in for the framework's AbstractFormData: transfer object of a form; holds one instance of each of its inner field and property data classes.
package org.eclipse.scout.rt.shared.data.form;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public abstract class AbstractFormData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<Class<?>, AbstractFormFieldData> m_fields = new LinkedHashMap<Class<?>, AbstractFormFieldData>();
  private final Map<Class<?>, AbstractPropertyData<?>> m_properties = new LinkedHashMap<Class<?>, AbstractPropertyData<?>>();

  public AbstractFormData() {
    // super classes first, so that an inner class of a subclass extending an inherited one replaces it
    java.util.List<Class<?>> hierarchy = new java.util.ArrayList<Class<?>>();
    for (Class<?> c = getClass(); c != AbstractFormData.class; c = c.getSuperclass()) {
      hierarchy.add(0, c);
    }
    for (Class<?> c : hierarchy) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (!Modifier.isStatic(inner.getModifiers()) || Modifier.isAbstract(inner.getModifiers())) {
          continue;
        }
        if (AbstractFormFieldData.class.isAssignableFrom(inner)) {
          putReplacing(m_fields, inner, (AbstractFormFieldData) newInstance(inner));
        }
        else if (AbstractPropertyData.class.isAssignableFrom(inner)) {
          putReplacing(m_properties, inner, (AbstractPropertyData<?>) newInstance(inner));
        }
      }
    }
  }

  private static <V> void putReplacing(Map<Class<?>, V> map, Class<?> type, V instance) {
    for (Map.Entry<Class<?>, V> e : map.entrySet()) {
      if (e.getKey().isAssignableFrom(type)) {
        e.setValue(instance);
      }
    }
    map.put(type, instance);
  }

  private static Object newInstance(Class<?> c) {
    try {
      Constructor<?> ctor = c.getDeclaredConstructor();
      ctor.setAccessible(true);
      return ctor.newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create form data part " + c.getName(), e);
    }
  }

  /**
   * @return the field data, each once
   */
  public AbstractFormFieldData[] getFields() {
    return new java.util.LinkedHashSet<AbstractFormFieldData>(m_fields.values()).toArray(new AbstractFormFieldData[0]);
  }

  public <T extends AbstractFormFieldData> T getFieldByClass(Class<T> c) {
    return c.cast(m_fields.get(c));
  }

  public <T extends AbstractPropertyData<?>> T getPropertyByClass(Class<T> c) {
    return c.cast(m_properties.get(c));
  }
}
