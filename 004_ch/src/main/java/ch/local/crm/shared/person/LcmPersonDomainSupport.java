package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.PersonDomainSupport;

/**
 * Shared support of the person domain of this project.
 */
public class LcmPersonDomainSupport extends PersonDomainSupport implements ILcmPersonDomain {

  /**
   * The covariant return type gives callers this project's form data without a cast.
   */
  @Override
  public LcmPersonFormData createPersonFormData() {
    return new LcmPersonFormData();
  }
}
