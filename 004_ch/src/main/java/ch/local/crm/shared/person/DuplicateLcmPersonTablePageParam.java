/*
 * Page parameter that adds a source and a target PersonKey to the person page parameter base; each
 * setter stores its argument as given, null included, and neither touches the other field.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * The two persons of a duplicate pair.
 */
public class DuplicateLcmPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_sourcePersonKey;
  private PersonKey m_targetPersonKey;

  public PersonKey getSourcePersonKey() {
    return m_sourcePersonKey;
  }

  public void setSourcePersonKey(PersonKey sourcePersonKey) {
    m_sourcePersonKey = sourcePersonKey;
  }

  public PersonKey getTargetPersonKey() {
    return m_targetPersonKey;
  }

  public void setTargetPersonKey(PersonKey targetPersonKey) {
    m_targetPersonKey = targetPersonKey;
  }
}
