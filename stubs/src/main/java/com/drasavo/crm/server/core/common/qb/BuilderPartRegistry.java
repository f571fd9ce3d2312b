// Stand-in for the platform's registry of query builder parts: the entity, field, form and attribute part classes server domains register.
package com.drasavo.crm.server.core.common.qb;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;

public final class BuilderPartRegistry {
  private static final List<Class<?>> PARTS = new CopyOnWriteArrayList<Class<?>>();

  private BuilderPartRegistry() {
  }

  /**
   * Registers the concrete part classes among the given classes (typically the inner classes of a
   * builder parts class).
   */
  public static void register(Class<?>[] classes) {
    if (classes == null) {
      return;
    }
    for (Class<?> c : classes) {
      if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers()) && !PARTS.contains(c)
          && (AbstractEntityPart.class.isAssignableFrom(c) || AbstractColumnPart.class.isAssignableFrom(c))) {
        PARTS.add(c);
      }
    }
  }

  /**
   * Removes the classes (e.g. platform parts a domain replaces by its own).
   */
  public static void unregister(Class<?>[] classes) {
    if (classes != null) {
      PARTS.removeAll(java.util.Arrays.asList(classes));
    }
  }

  /**
   * The registered entity part implementing the type, created as root with the builder.
   */
  public static <T extends IEntityPart> T createRootEntityPart(IQueryBuilder builder, Class<T> type) {
    Constructor<?> best = null;
    for (Class<?> c : mostSpecific(type)) {
      for (Constructor<?> ctor : c.getDeclaredConstructors()) {
        Class<?>[] p = ctor.getParameterTypes();
        if (p.length == 2 && p[0] == IQueryBuilder.class && (best == null || p[1] == IEntityPart.class)) {
          best = ctor;
        }
      }
    }
    if (best == null) {
      throw new IllegalStateException("no root entity part registered for " + type.getName());
    }
    return type.cast(newInstance(best, builder, null));
  }

  /**
   * The constraints of the registered field and form parts for the search form: each field part
   * whose field is set in the form data and whose parent type accepts the root part.
   */
  public static IContribution createFormConstraints(IEntityPart root, AbstractFormData formData) {
    IContribution result = QL.contribution();
    for (Class<?> c : mostSpecific(AbstractColumnPart.class)) {
      for (Constructor<?> ctor : c.getDeclaredConstructors()) {
        Class<?>[] p = ctor.getParameterTypes();
        if (p.length != 2 || !p[0].isInstance(root)) {
          continue;
        }
        Object data = null;
        if (AbstractColumnPartByForm.class.isAssignableFrom(c) && p[1].isInstance(formData)) {
          data = formData;
        }
        else if (AbstractColumnPartByField.class.isAssignableFrom(c) && AbstractFormFieldData.class.isAssignableFrom(p[1])) {
          AbstractFormFieldData f = formData.getFieldByClass(p[1].asSubclass(AbstractFormFieldData.class));
          if (f != null && f.isValueSet() && hasValue(f)) {
            data = f;
          }
        }
        if (data != null) {
          IContribution constraints = ((AbstractColumnPart<?>) newInstance(ctor, root, data)).createConstraints();
          if (constraints != null) {
            result.addContribution(constraints);
          }
          break;
        }
      }
    }
    return result;
  }

  /**
   * The columns of the custom column descriptors: for each column unit the registered attribute
   * part (whose attribute class is named by the last segment of the unit's attribute external id,
   * e.g. "CompanyEntity/CompanyStatusAttribute") that accepts the root part; its column gets the
   * unit's alias. Units without such a part are left out.
   */
  public static IContribution createCustomColumns(IEntityPart root, List<CustomColumnDescriptor> descriptors) {
    IContribution result = QL.contribution();
    if (descriptors == null) {
      return result;
    }
    for (CustomColumnDescriptor d : descriptors) {
      if (d == null) {
        continue;
      }
      for (CustomColumnUnit u : d.getColumns()) {
        AbstractColumnPart<?> part = createAttributePart(root, u.getAttributeExternalId());
        if (part != null) {
          if (u.getAlias() != null) {
            part.setAlias(u.getAlias());
          }
          part.setOptionalColumn(true);
          IContribution c = part.createColumns();
          if (c != null) {
            result.addContribution(c);
          }
        }
      }
    }
    return result;
  }

  private static AbstractColumnPart<?> createAttributePart(IEntityPart root, String externalId) {
    if (externalId == null) {
      return null;
    }
    String name = externalId.substring(externalId.lastIndexOf('/') + 1);
    for (Class<?> c : mostSpecific(AbstractColumnPartByAttribute.class)) {
      for (Constructor<?> ctor : c.getDeclaredConstructors()) {
        Class<?>[] p = ctor.getParameterTypes();
        if (p.length == 3 && p[0].isInstance(root) && p[1].getSimpleName().equals(name) && p[2] == ComposerAttributeNodeData.class) {
          try {
            Constructor<?> ac = p[1].getDeclaredConstructor();
            ac.setAccessible(true);
            return (AbstractColumnPart<?>) newInstance(ctor, root, ac.newInstance(), new ComposerAttributeNodeData());
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create attribute " + p[1].getName(), e);
          }
        }
      }
    }
    return null;
  }

  private static boolean hasValue(AbstractFormFieldData f) {
    if (!(f instanceof IHolder)) {
      return true;
    }
    Object v = ((IHolder<?>) f).getValue();
    if (v instanceof String) {
      return !((String) v).trim().isEmpty();
    }
    if (v instanceof Object[]) {
      return ((Object[]) v).length > 0;
    }
    if (v instanceof Collection) {
      return !((Collection<?>) v).isEmpty();
    }
    return v != null;
  }

  /**
   * The registered classes of the type, without those a registered subclass replaces.
   */
  private static List<Class<?>> mostSpecific(Class<?> type) {
    List<Class<?>> list = new ArrayList<Class<?>>();
    for (Class<?> c : PARTS) {
      if (type.isAssignableFrom(c)) {
        list.add(c);
      }
    }
    List<Class<?>> result = new ArrayList<Class<?>>();
    for (Class<?> c : list) {
      boolean replaced = false;
      for (Class<?> d : list) {
        replaced |= d != c && c.isAssignableFrom(d);
      }
      if (!replaced) {
        result.add(c);
      }
    }
    return result;
  }

  private static Object newInstance(Constructor<?> ctor, Object... args) {
    try {
      ctor.setAccessible(true);
      return ctor.newInstance(args);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create query part " + ctor.getDeclaringClass().getName(), e);
    }
  }
}
