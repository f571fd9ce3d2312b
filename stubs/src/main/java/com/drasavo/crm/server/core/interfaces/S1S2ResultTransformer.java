// Stand-in for the host platform's S1S2ResultTransformer: turns one stage-1 row and its computed stage-2 values into a stage-2 bean, or into a bad bean when a mandatory target value is missing.
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.transform.ResultTransformer;

public class S1S2ResultTransformer<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean, S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean, SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean>
    implements ResultTransformer {
  private static final long serialVersionUID = 1L;

  private final AbstractInterfacesProcessor<S1B, S2B, SBB> m_processor;

  public S1S2ResultTransformer(AbstractInterfacesProcessor<S1B, S2B, SBB> interfacesProcessor) {
    m_processor = interfacesProcessor;
  }

  public AbstractInterfacesProcessor<S1B, S2B, SBB> getInterfacesProcessor() {
    return m_processor;
  }

  /**
   * @param tuple
   *          the stage-1 bean (alias "s1"), then the stage-2 values
   * @param aliases
   *          "s1", then the stage-2 property names
   */
  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    try {
      Object s1 = tuple[0];
      Object s2 = m_processor.getStage2BeanClass().getConstructor().newInstance();
      AbstractInterfacesProcessor.setProperty(s2, "compositeKey", ((AbstractPersistenceEntityWithCompositeKey<?>) s1).getCompositeKey());
      for (int i = 1; i < tuple.length; i++) {
        AbstractInterfacesProcessor.setProperty(s2, aliases[i], tuple[i]);
      }
      String missing = null;
      for (Method getter : m_processor.getStage2BeanClass().getMethods()) {
        InterfacesTarget t = getter.getAnnotation(InterfacesTarget.class);
        if (t != null && t.isMandatory() && getter.getParameterCount() == 0 && getter.invoke(s2) == null) {
          missing = AbstractInterfacesProcessor.propertyName(getter);
          break;
        }
      }
      return missing == null ? s2 : toBadBean(s1, missing);
    }
    catch (ReflectiveOperationException | ProcessingException e) {
      throw new IllegalStateException("cannot map stage 1 row " + ((IStage1Bean) tuple[0]).getInterfacesRowKey(), e);
    }
  }

  /**
   * A bad row with the raw stage-1 values and the reason in the exception column of the missing property.
   */
  protected Object toBadBean(Object s1, String missingProperty) throws ReflectiveOperationException, ProcessingException {
    Object bad = m_processor.getStageBadBeanClass().getConstructor().newInstance();
    AbstractInterfacesProcessor.setProperty(bad, "compositeKey", ((AbstractPersistenceEntityWithCompositeKey<?>) s1).getCompositeKey());
    for (Method getter : s1.getClass().getMethods()) {
      String property = AbstractInterfacesProcessor.propertyName(getter);
      if (property != null && !AbstractInterfacesProcessor.isKeyProperty(property) && getter.getReturnType() == String.class) {
        AbstractInterfacesProcessor.setProperty(bad, property, getter.invoke(s1));
      }
    }
    AbstractInterfacesProcessor.setProperty(bad, missingProperty + "Exception", "mandatory value " + missingProperty + " missing");
    return bad;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List transformList(List collection) {
    return collection;
  }
}
