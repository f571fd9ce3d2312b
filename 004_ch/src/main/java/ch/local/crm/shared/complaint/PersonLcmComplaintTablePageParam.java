/*
 * Extends the shared complaint page parameter with the person whose complaints are listed. The
 * partition goes to the parent constructor, while the person key is set separately and stays null
 * until set.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Parameter of the page with the complaints of a person.
 */
public class PersonLcmComplaintTablePageParam extends AbstractLcmComplaintTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonLcmComplaintTablePageParam() {
  }

  public PersonLcmComplaintTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
