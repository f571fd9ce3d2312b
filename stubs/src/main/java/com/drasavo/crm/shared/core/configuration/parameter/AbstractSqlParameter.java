// Stand-in for the host platform's AbstractSqlParameter: a configuration parameter whose value is stored in the database; without a stored value its default applies.
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.PartitionUid;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractSqlParameter<T> {

  /**
   * The id the value is stored under: the simple class name.
   */
  public String getId() {
    return getClass().getSimpleName();
  }

  protected T getConfiguredDefaultValue() {
    return null;
  }

  @SuppressWarnings("unchecked")
  public Class<T> getValueType() {
    return (Class<T>) TypeCastUtility.getGenericsParameterClass(getClass(), AbstractSqlParameter.class);
  }

  /**
   * The value stored for the current partition, else the default (also when the stored value cannot
   * be read: the failure is logged).
   */
  public T getValue() {
    IParameterProcessService service = SERVICES.getService(IParameterProcessService.class);
    T value = null;
    try {
      value = service != null ? service.getParameterValue(getId(), PartitionUid.get(), getValueType()) : null;
    }
    catch (ProcessingException e) {
      java.util.logging.Logger.getLogger(AbstractSqlParameter.class.getName()).log(java.util.logging.Level.WARNING, "cannot read parameter " + getId() + ", using its default", e);
    }
    return value != null ? value : getConfiguredDefaultValue();
  }
}
