// Stand-in for the host platform's AttributeBaseService: the user-defined attribute values of an item. The attributes are the active codes of the attribute code type of the item's attribute adapter (BsiUc, field type in the value uid; BsiUcAttribute, the column); a value is that column of the item's row in the adapter's owner table.
package com.drasavo.crm.server.core.configuration.attribute;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Table;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * The form data carries the values as AttributeBean[] (getAttributeBeans/setAttributeBeans); a form
 * without them, or an item without an attribute adapter, carries none.
 */
public class AttributeBaseService extends AbstractService implements IAttributeBaseService {

  @Override
  public void loadAttributeBean(IDomainKey key, AbstractFormData formData) throws ProcessingException {
    AbstractAttributeServerDomainAdapter<?, ?> adapter = DomainRegistry.getAdapter(AbstractAttributeServerDomainAdapter.class, key);
    List<AttributeBean> beans = new ArrayList<AttributeBean>();
    if (adapter != null) {
      for (AttributeDefinition d : definitions(adapter)) {
        beans.add(new AttributeBean(d, column(adapter, key, d.getSqlAttributeName(), false, null)));
      }
    }
    invoke(formData, "setAttributeBeans", new Class<?>[]{AttributeBean[].class}, (Object) beans.toArray(new AttributeBean[beans.size()]));
  }

  @Override
  public void storeAttributeBeanValues(IDomainKey key, AbstractFormData formData) throws ProcessingException {
    AbstractAttributeServerDomainAdapter<?, ?> adapter = DomainRegistry.getAdapter(AbstractAttributeServerDomainAdapter.class, key);
    AttributeBean[] beans = (AttributeBean[]) invoke(formData, "getAttributeBeans", new Class<?>[0]);
    if (adapter == null || beans == null) {
      return;
    }
    for (AttributeBean b : beans) {
      if (b != null && b.getAttributeDefinition() != null) {
        column(adapter, key, b.getAttributeDefinition().getSqlAttributeName(), true, b.getValue());
      }
    }
  }

  private static List<AttributeDefinition> definitions(AbstractAttributeServerDomainAdapter<?, ?> adapter) throws ProcessingException {
    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUcAttribute_aliased a = new BsiUcAttribute_aliased("a");
    CoreBinds b = new CoreBinds();
    List<Object[]> rows = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.valueUid, a.attributeNameSql).from(u.TABLE)
        .join(a.TABLE, QL.eq(a.key, u.key))
        .where(QL.eq(u.codeType, b.setLong(CodeTypeRegistry.idOf(adapter.getAttributeCodeType().getClass()))), QL.eq(u.active, b.setBoolean(true)))
        .orderBy(u.sortcode, u.key))).list();
    List<AttributeDefinition> result = new ArrayList<AttributeDefinition>();
    for (Object[] r : rows) {
      if (r[2] != null) {
        result.add(new AttributeDefinition((Uid) r[0], (String) r[2], (Uid) r[1], null));
      }
    }
    return result;
  }

  /**
   * Reads (or writes) the column of the item's row in the owner table of the adapter, after the session's pending
   * changes are written (an item created in the same transaction is inserted only then).
   */
  private static Object column(AbstractAttributeServerDomainAdapter<?, ?> adapter, IDomainKey key, final String columnName, final boolean write, Object value) throws ProcessingException {
    Class<?> owner = adapter.getOwnerEntity();
    Table table = owner.getAnnotation(Table.class);
    Column keyColumn;
    try {
      keyColumn = owner.getMethod("getKey").getAnnotation(Column.class);
    }
    catch (NoSuchMethodException e) {
      throw new ProcessingException("no key of " + owner.getName(), e);
    }
    if (table == null || keyColumn == null || !columnName.matches("[A-Za-z0-9_]+")) {
      throw new ProcessingException("no attribute column " + columnName + " for " + owner.getName());
    }
    final String sql = write ? "UPDATE " + table.name() + " SET " + columnName + " = ? WHERE " + keyColumn.name() + " = ?" : "SELECT " + columnName + " FROM " + table.name() + " WHERE " + keyColumn.name() + " = ?";
    final Object id = key instanceof IDomainRootKey ? ((IDomainRootKey<?>) key).unwrap() : key;
    final Object v = value instanceof IDomainRootKey ? ((IDomainRootKey<?>) value).unwrap() : value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value instanceof java.util.Date ? new java.sql.Timestamp(((java.util.Date) value).getTime()) : value;
    JPA.flush();
    return JPA.getSession().doReturningWork(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws java.sql.SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
          if (write) {
            ps.setObject(1, v);
            ps.setObject(2, id);
            ps.executeUpdate();
            return null;
          }
          ps.setObject(1, id);
          try (ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
          }
        }
      }
    });
  }

  /**
   * Calls the bean accessor of the form data; null when the form carries no attribute beans.
   */
  private static Object invoke(AbstractFormData formData, String name, Class<?>[] types, Object... args) throws ProcessingException {
    Method m;
    try {
      m = formData.getClass().getMethod(name, types);
    }
    catch (NoSuchMethodException e) {
      return null;
    }
    try {
      return m.invoke(formData, args);
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException(formData.getClass().getSimpleName() + " carries no attribute beans", e);
    }
  }
}
