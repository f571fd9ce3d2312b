// Stand-in for the framework's AbstractFormData: transfer object of a form; holds one instance of each of its inner field and property data classes.
package org.eclipse.scout.rt.shared.data.form;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public abstract class AbstractFormData implements Serializable, Cloneable {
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
   * @return all field data, each once, including those nested in field data (a box's fields after the box)
   */
  public AbstractFormFieldData[] getFields() {
    java.util.Set<AbstractFormFieldData> all = new java.util.LinkedHashSet<AbstractFormFieldData>();
    for (AbstractFormFieldData f : m_fields.values()) {
      all.add(f);
      all.addAll(java.util.Arrays.asList(f.getFields()));
    }
    return all.toArray(new AbstractFormFieldData[0]);
  }

  /**
   * @return the field data of that class, also when nested in field data; null if none
   */
  public <T extends AbstractFormFieldData> T getFieldByClass(Class<T> c) {
    AbstractFormFieldData f = m_fields.get(c);
    for (java.util.Iterator<AbstractFormFieldData> it = m_fields.values().iterator(); f == null && it.hasNext();) {
      f = it.next().getFieldByClass(c);
    }
    return c.cast(f);
  }

  public <T extends AbstractPropertyData<?>> T getPropertyByClass(Class<T> c) {
    return c.cast(m_properties.get(c));
  }

  /**
   * @return a deep copy (made by serialization)
   */
  @Override
  public Object clone() {
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos)) {
        out.writeObject(this);
      }
      try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bos.toByteArray())) {
        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
          return Class.forName(desc.getName(), false, AbstractFormData.this.getClass().getClassLoader());
        }
      }) {
        return in.readObject();
      }
    }
    catch (java.io.IOException | ClassNotFoundException e) {
      throw new IllegalStateException("cannot copy " + getClass().getName(), e);
    }
  }
}
